package com.torlarel.pengutower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends ActivityTestBase {
	/** The saved high score is shown centred at the top, over a sky with moving arrows. */
	@Test
	public void menuShowsSavedHighScoreCentred() {
		launch();
		globals.mHighScore = 42;
		relaunch();
		Text highScore = (Text) shown().getChildren().get(8);
		assertEquals("High Score 42", highScore.getText().toString());
		assertEquals(300 - highScore.getWidth() / 2, highScore.getX(), 0.01f);
		assertEquals(30, highScore.getY(), 0.01f);
		assertEquals(600, ((Sprite) shown().getChildren().get(0)).getWidth(), 0.01f);
		Sprite leftArrow = spriteOf(shown(), globals.mTexRegionList0.get(38));
		idle(200);
		assertTrue(leftArrow.getX() < 157 && leftArrow.getX() >= 137);
	}

	/** The booster notice shows until its close button is pressed; the saved id keeps it hidden. */
	@Test
	public void noticeClosesAndStaysClosedAfterSave() {
		launch();
		Sprite notice = spriteOf(shown(), globals.mTexRegionList1.get(3));
		Sprite close = spriteOf(shown(), globals.mTexRegionList1.get(0));
		assertTrue(notice.isVisible() && close.isVisible());
		tap(300, 740);
		assertFalse(notice.isVisible() || close.isVisible());
		assertEquals(5, globals.mMessageId);
		relaunch();
		assertFalse(spriteOf(shown(), globals.mTexRegionList1.get(3)).isVisible());
	}

	/** The sound toggle mutes and pauses the menu music, and its saved state comes back. */
	@Test
	public void soundToggleMutesAndIsSaved() {
		launch();
		tap(540, 56);
		assertEquals(0, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		assertFalse(globals.mMusicMenu.isPlaying());
		assertEquals(0, globals.mSound);
		relaunch();
		assertEquals(0, prefs().getInt("mSound", 1));
		assertTrue(spriteOf(shown(), globals.mTexRegionList0.get(12)).isVisible());
		assertFalse(spriteOf(shown(), globals.mTexRegionList0.get(11)).isVisible());
		tap(540, 56);
		assertEquals(1, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		assertTrue(globals.mMusicMenu.isPlaying());
		assertEquals(1, globals.mSound);
	}

	/** The info button shows the info scene; five sound-on presses first turn on the x200 multiplier. */
	@Test
	public void infoSceneAndMultiplierCheat() {
		launch();
		tap(56, 56);
		assertEquals(SceneManager.AllScenes.INFO, current());
		assertEquals(0, globals.mMultiplierCheating);
		back();
		assertEquals(SceneManager.AllScenes.MENU, current());
		for (int i = 0; i < 10; i++) {
			tap(540, 56);
		}
		int powerUps = globals.mSoundPowerUp.getPlayCount();
		tap(56, 56);
		assertEquals(200, globals.mMultiplierCheating);
		assertEquals(powerUps + 1, globals.mSoundPowerUp.getPlayCount());
	}

	/** Share opens a chooser for a plain-text store link with the subject line. */
	@Test
	public void shareSendsStoreLink() {
		launch();
		int blips = globals.mSoundBlip.getPlayCount();
		tap(427, 920);
		assertEquals(blips + 1, globals.mSoundBlip.getPlayCount());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.torlarel.pengutower", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("I'm playing now Pengu Tower <3", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	/** rateIt opens this app's store page. */
	@Test
	public void rateOpensStorePage() {
		launch();
		sceneManager().rateIt();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.torlarel.pengutower", view.getDataString());
	}

	/** Dialogs 1 and 2 show their message with an OK button that closes them. */
	@Test
	public void infoDialogsCloseWithOk() {
		launch();
		String[] messages = { "Item is now available for Fluffy Chu Live Wallpaper!", "Fluffy Chu Live Wallpaper is already installed!" };
		for (int id = 1; id <= 2; id++) {
			activity.showDialog(id);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(messages[id - 1], shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle(10);
			assertFalse(dialog.isShowing());
		}
	}
}
