/*
 * Drives MainActivity through the back key in each scene, a save and load of the stored progress,
 * and the pause, resume and destroy callbacks, checking scene, sound, banner and saved values
 * after each step. Every test begins with launch from the base class, which resets Globals, so no
 * state carries over from one test to the next.
 */
package com.torlarel.pengutower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class LifecycleTest extends ActivityTestBase {
	/** Back goes info to menu, reward info to rewards to menu, does nothing in a game, and leaves from the menu. */
	@Test
	public void backKeyPerScene() {
		launch();
		installWallpaperApp();
		tap(56, 56);
		back();
		assertEquals(SceneManager.AllScenes.MENU, current());
		// The reward info setting starts true, so the reward button opens the info scene first,
		// and back from there leads to the rewards, not the menu.
		tap(173, 920);
		back();
		assertEquals(SceneManager.AllScenes.REWARD, current());
		back();
		assertEquals(SceneManager.AllScenes.MENU, current());
		assertEquals(View.GONE, globals.adView.getVisibility());
		tap(300, 600);
		back();
		assertEquals(SceneManager.AllScenes.GAME, current());
		assertFalse(activity.isFinishing());
		// A dx of 300 puts the block wholly past the 200-wide one below, a miss that ends the
		// game; 2.6 s passes the wait before the game-over buttons answer.
		land(300);
		idle(2600);
		globals.mRewardPoint = 700;
		tap(191, 560);
		// Clears the intents started earlier, so the next one read is the one the back key sends
		// on leaving.
		shadowOf(activity).clearNextStartedActivities();
		back();
		assertTrue(activity.isFinishing());
		assertEquals(700, prefs().getInt("mRewardPoint", 0));
		Intent inject = shadowOf(activity).getNextStartedActivity();
		assertEquals("launch_point_reciever_chubby_pengu", inject.getAction());
		// 700 reward points go out to the wallpaper app as an item count of 2.
		assertEquals(2, inject.getIntExtra("key", 0));
	}

	/** What save stores, load gives back. */
	@Test
	public void saveThenLoadKeepsProgress() {
		launch();
		Preferences preferences = (Preferences) field(activity, "mPreferences");
		globals.mHighScore = 321;
		globals.mRewardPoint = 4321;
		globals.mUnlockedItemCount = 9;
		globals.mMessageId = 5;
		globals.mSound = 0;
		globals.mShowRewardInfoMessage = false;
		preferences.save();
		globals.mHighScore = globals.mRewardPoint = globals.mUnlockedItemCount = globals.mMessageId = 0;
		globals.mSound = 1;
		globals.mShowRewardInfoMessage = true;
		preferences.load(activity);
		assertEquals(321, globals.mHighScore);
		assertEquals(4321, globals.mRewardPoint);
		assertEquals(9, globals.mUnlockedItemCount);
		assertEquals(5, globals.mMessageId);
		assertEquals(0, globals.mSound);
		assertFalse(globals.mShowRewardInfoMessage);
	}

	/** Pause mutes and stops frames, resume restores music only with sound on; destroy frees the banner and regions. */
	@Test
	public void pauseResumeDestroy() {
		launch();
		controller.pause();
		assertEquals(0, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		assertTrue(globals.adView.isPaused());
		assertFalse(activity.getEngine().isRunning());
		controller.resume();
		assertEquals(1, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		assertFalse(globals.adView.isPaused());
		assertTrue(activity.getEngine().isRunning());
		tap(540, 56);
		controller.pause().resume();
		assertEquals(0, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		controller.pause().stop().destroy();
		assertTrue(globals.adView.isDestroyed());
		assertTrue(globals.mTexRegionList0.isEmpty() && globals.mTexRegionList1.isEmpty());
	}
}
