package com.torlarel.pengutower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LeaderboardTest extends ActivityTestBase {
	/** The first press signs in, then submits and opens the boards; later presses, also on game over, go straight there. */
	@Test
	public void leaderboardSignsInSubmitsAndOpens() {
		launch();
		globals.mHighScore = 12;
		tap(299, 920);
		assertEquals("onSignInSucceeded", ShadowToast.getTextOfLatestToast());
		ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5001, opened.requestCode);
		assertEquals(12, opened.intent.getLongExtra("leaderboard-high-score", 0));
		tap(300, 600);
		land(0);
		land(0);
		land(300);
		idle(2600);
		tap(440, 600);
		assertEquals(1, ShadowToast.shownToastCount());
		opened = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5001, opened.requestCode);
		assertEquals(12, opened.intent.getLongExtra("leaderboard-high-score", 0));
	}

	/** With no network, sign-in fails with the "Unable connect" toast and nothing opens. */
	@Test
	public void leaderboardOfflineShowsFailure() {
		launch();
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(299, 920);
		assertEquals("Unable connect to server! Rrestart game and try again...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
