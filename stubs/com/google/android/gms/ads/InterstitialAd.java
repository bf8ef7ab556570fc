/* Stand-in for Google Mobile Ads' InterstitialAd: a load makes it ready, a show counts and uses it up. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private boolean mLoaded;
	private int mShowCount;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) { mAdUnitId = pAdUnitId; }
	public void loadAd(final AdRequest pAdRequest) { mLoaded = true; }
	public boolean isLoaded() { return mLoaded; }

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			mShowCount++;
		}
	}

	public int getShowCount() { return mShowCount; }
}
