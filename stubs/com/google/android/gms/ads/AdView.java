/* Stand-in for Google Mobile Ads' AdView: a plain banner view that fetches nothing and keeps its state. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId;
	private AdSize mAdSize;
	private boolean mLoaded, mPaused, mDestroyed;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(final String pAdUnitId) { mAdUnitId = pAdUnitId; }
	public void setAdSize(final AdSize pAdSize) { mAdSize = pAdSize; }
	public void loadAd(final AdRequest pAdRequest) { mLoaded = true; }
	public void pause() { mPaused = true; }
	public void resume() { mPaused = false; }
	public void destroy() { mDestroyed = true; }
	public boolean isPaused() { return mPaused; }
	public boolean isDestroyed() { return mDestroyed; }
}
