/* Stand-in for AndEngine's GLState: no GL here, so its switches only are kept. */
package org.andengine.opengl.util;

public class GLState {
	private boolean mDither;

	public void enableDither() {
		mDither = true;
	}
}
