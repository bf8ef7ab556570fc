/*
 * Stand-in for the BaseGameUtils GameHelper sign-in helper: no sign-in service is reached. Sign-in
 * succeeds when the device has a connected network and fails otherwise; onStop signs out.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 0x01;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient mApiClient = new GoogleApiClient();
	private GameHelperListener mListener;
	private boolean mSignedIn, mDebugLog;

	/**
	 * Both arguments are ignored here, while BaseGameUtils keeps the activity and the requested
	 * client flags for building its client.
	 */
	public GameHelper(final Activity pActivity, final int pClientsToUse) {
	}

	/**
	 * Only stored here; nothing is ever logged.
	 */
	public void enableDebugLog(final boolean pEnabled) {
		mDebugLog = pEnabled;
	}

	public void setup(final GameHelperListener pListener) {
		mListener = pListener;
	}

	public void onStart(final Activity pActivity) {
		final NetworkInfo network = ((ConnectivityManager) pActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		mSignedIn = network != null && network.isConnected();
		if (mSignedIn) {
			mListener.onSignInSucceeded();
		} else {
			mListener.onSignInFailed();
		}
	}

	public void onStop() {
		mSignedIn = false;
	}

	/**
	 * Empty here; BaseGameUtils uses it to carry on a sign-in once the resolution screen returns
	 * with this helper's request code.
	 */
	public void onActivityResult(final int pRequestCode, final int pResponseCode, final Intent pData) {
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}
}
