/* Stand-in for AndEngine's Music: keeps its playing state, looping and position; nothing is heard. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private int mPosition;

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void seekTo(final int pMilliseconds) { mPosition = pMilliseconds; }
	public int getPosition() { return mPosition; }
	public void setLooping(final boolean pLooping) { mLooping = pLooping; }
	public boolean isLooping() { return mLooping; }
}
