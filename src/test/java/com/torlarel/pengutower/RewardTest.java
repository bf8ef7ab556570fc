/*
 * Opens the reward scenes from the menu and checks the info checkbox and its saved setting, the
 * points bar, locked items, the wallpaper download button, banner visibility and drag scrolling of
 * the item list. rewardPart reads a named field of the reward scene's named part by reflection.
 */
package com.torlarel.pengutower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class RewardTest extends ActivityTestBase {
	Object rewardPart(String name) {
		return field(field(sceneManager(), "rewardScene"), name);
	}

	/** The reward button shows the info first; its checkbox turns that off, saved; back goes to the rewards. */
	@Test
	public void rewardInfoCheckbox() {
		launch();
		tap(173, 920);
		assertEquals(SceneManager.AllScenes.REWARDINFO, current());
		assertTrue(shown() instanceof RewardInfoScene);
		assertTrue(spriteOf(shown(), globals.mTexRegionList0.get(18)).isVisible());
		tap(90, 790);
		assertFalse(globals.mShowRewardInfoMessage);
		assertTrue(spriteOf(shown(), globals.mTexRegionList0.get(19)).isVisible());
		back();
		assertEquals(SceneManager.AllScenes.REWARD, current());
		back();
		// With the info turned off, the same button now goes straight to the rewards.
		tap(173, 920);
		assertEquals(SceneManager.AllScenes.REWARD, current());
		back();
		relaunch();
		assertFalse(prefs().getBoolean("mShowRewardInfoMssage", true));
	}

	/** Points bar and total, locked and unlocked items, download link, banner, drag scrolling, back. */
	@Test
	public void rewardSceneShowsProgress() {
		launch();
		globals.mRewardPoint = 1500;
		globals.mShowRewardInfoMessage = false;
		tap(173, 920);
		assertEquals(View.VISIBLE, globals.adView.getVisibility());
		assertEquals("1500", ((Text) field(rewardPart("statusbar"), "rewardPoints")).getText().toString());
		// The bar is 450 wide at the cap of 20100 points, so 1500 points give 1500 * 450 / 20100,
		// about 33.6.
		assertEquals(1500 * 450 / 20100f, spriteOf(shown(), globals.mTexRegionList0.get(21)).getWidth(), 0.01f);
		Sprite[] locked = (Sprite[]) field(rewardPart("items"), "spriteLocked");
		// At 1500 points items 0 to 3 are unlocked and item 4 is still locked.
		assertFalse(locked[3].isVisible());
		assertTrue(locked[4].isVisible());
		assertEquals(918, spriteOf(shown(), globals.mTexRegionList0.get(14)).getY(), 0);
		tap(300, 958);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.torlarel.chubbypengulwp", store.getDataString());

		Entity list = (Entity) field(rewardPart("items"), "entity");
		// The list follows the finger one to one: 400 down takes it to 345 and then 600 up to
		// -255, so it started at -55.
		touch(MotionEvent.ACTION_DOWN, 300, 500);
		idle(20);
		touch(MotionEvent.ACTION_MOVE, 300, 900);
		idle(100);
		assertEquals(345, list.getY(), 0);
		touch(MotionEvent.ACTION_DOWN, 300, 900);
		idle(20);
		touch(MotionEvent.ACTION_MOVE, 300, 300);
		idle(20);
		assertEquals(-255, list.getY(), 0.01f);
		touch(MotionEvent.ACTION_UP, 300, 300);
		// After release the list keeps moving upward for a while but goes no lower than -4725.
		idle(3000);
		assertTrue(list.getY() < -255 && list.getY() >= -4725);
		back();
		assertEquals(SceneManager.AllScenes.MENU, current());
		assertEquals(View.GONE, globals.adView.getVisibility());
	}

	/** With the wallpaper app installed the download button leaves the screen; a full total keeps the bar inside its frame. */
	@Test
	public void installedWallpaperAndFullBar() {
		launch();
		installWallpaperApp();
		globals.mRewardPoint = 20100;
		globals.mShowRewardInfoMessage = false;
		tap(173, 920);
		// Once the app is installed, the download button moves to y 1200, below the 1024-high
		// camera.
		assertEquals(1200, spriteOf(shown(), globals.mTexRegionList0.get(14)).getY(), 0);
		// At the full 20100 the bar width is 450 - 25 = 425 rather than 450, which keeps it inside
		// the frame.
		assertEquals(450 - 25, spriteOf(shown(), globals.mTexRegionList0.get(21)).getWidth(), 0.01f);
		Sprite[] locked = (Sprite[]) field(rewardPart("items"), "spriteLocked");
		// Item 43 is unlocked at the full total.
		assertFalse(locked[43].isVisible());
	}
}
