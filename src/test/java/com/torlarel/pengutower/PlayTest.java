/*
 * Plays the game scene through taps: starting from the menu, stacking blocks with well or badly
 * placed landings, taking the booster and ending on a miss. It then checks score, block widths,
 * tower scroll, music, banner and the game-over buttons. The land helper sets the moving block's
 * offset from the one below before each tap, so results do not depend on frame timing.
 */
package com.torlarel.pengutower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class PlayTest extends ActivityTestBase {
	/** Play starts a fresh game and the gameplay music from its start. */
	@Test
	public void playStartsFreshGame() {
		launch();
		// Moving the gameplay music away from 0 first lets the position check below show that play
		// rewinds it.
		globals.mMusicGameplay.seekTo(5000);
		tap(300, 600);
		assertEquals(SceneManager.AllScenes.GAME, current());
		assertSame(gameScene(), shown());
		assertEquals(2, gameScene().iceBlocks.getCount());
		assertEquals(0, globals.mLevelPoints);
		assertFalse(globals.mMusicMenu.isPlaying());
		assertTrue(globals.mMusicGameplay.isPlaying());
		assertEquals(0, globals.mMusicGameplay.getPosition());
	}

	/** Taps stop the moving block, score, trim overhangs, show "Perfect!" and scroll the tower. */
	@Test
	public void tapsStackBlocks() {
		launch();
		tap(300, 600);
		IceBlocks blocks = gameScene().iceBlocks;
		idle(1300);
		assertTrue(gameScene().tutorial.spriteTap.getAlpha() > 0);
		Sprite moving = blocks.getCurBlock();
		land(0);
		float stopped = moving.getX();
		idle(100);
		assertEquals(stopped, moving.getX(), 0);
		assertEquals(3, blocks.getCount());
		assertEquals(1, globals.mLevelPoints);
		// The first landing scores 1; a perfect one after it adds 6, so 1 + 6 = 7.
		land(1);
		assertEquals(7, globals.mLevelPoints);
		Text perfect = (Text) field(gameScene(), "textPerfect");
		assertEquals(1, perfect.getAlpha(), 0);
		idle(500);
		assertTrue(perfect.getAlpha() < 1 && perfect.getAlpha() > 0);
		// The 30 px overhang is cut off, leaving 200 - 30 = 170, and the good landing adds 1 to
		// make 8.
		land(30);
		assertEquals(170, blocks.block.get(3).getWidth(), 0.01f);
		assertEquals(8, globals.mLevelPoints);
		land(0);
		idle(1100);
		assertEquals(0, gameScene().groupIceBlocks.getY(), 0);
		land(0);
		idle(1100);
		// With 6 blocks the tower has not moved; with 7 it has scrolled by 7 * 80 - 420 = 140, and
		// the block speed is 2 - 0.025 * 7 = 1.825.
		assertEquals(7 * 80 - 420, gameScene().groupIceBlocks.getY(), 0.01f);
		assertEquals(2 - 0.025f * 7, blocks.speed, 0.001f);
	}

	/** The moving block that touches the booster doubles the score and sends it to the corner. */
	@Test
	public void boosterDoublesPoints() {
		launch();
		tap(300, 600);
		Sprite booster = spriteOf(gameScene(), globals.mTexRegionList0.get(24));
		assertTrue(booster.isVisible());
		// Thirteen good landings raise the tower; 1.5 s later the booster is expected at (500,
		// 20), still in the game scene.
		for (int i = 0; i < 13; i++) {
			land(3);
		}
		idle(1500);
		assertSame(gameScene(), booster.getParent());
		assertEquals(500, booster.getX(), 0.01f);
		assertEquals(20, booster.getY(), 0.01f);
		int points = globals.mLevelPoints;
		land(3);
		// A good landing normally adds 1; with the booster taken it adds 2.
		assertEquals(points + 2, globals.mLevelPoints);
	}

	/** A miss ends the game: overlay, counted score, new record, saved high score, banner shown. */
	@Test
	public void missShowsGameOver() {
		launch();
		// An ad timer of 50 stays under the 100 that brings the interstitial, so only the banner
		// shows at game over.
		globals.adTimer = 50;
		tap(300, 600);
		land(0);
		land(0);
		land(300);
		assertTrue(spriteOf(gameScene(), globals.mTexRegionList0.get(33)).isVisible());
		idle(2000);
		assertEquals(285, spriteOf(gameScene(), globals.mTexRegionList1.get(5)).getY(), 0.01f);
		// The two landings score 1 and 6, and the total of 7 beats the starting high score of 0,
		// so it is shown as a record and saved.
		assertEquals("7", ((Text) field(gameScene(), "textGameOverScore")).getText().toString());
		assertEquals("7", ((Text) field(gameScene(), "textGameOverHighScore")).getText().toString());
		assertTrue(((Text) field(gameScene(), "newRecord")).isVisible());
		assertEquals(7, globals.mHighScore);
		assertEquals(7, prefs().getInt("mHighScore", 0));
		assertEquals(View.VISIBLE, globals.adView.getVisibility());
		assertEquals(0, globals.mInterstitialAd.getShowCount());
	}

	/** The game-over buttons wait 2.5 s, then give a new item scene, a new game and the menu. */
	@Test
	public void gameOverButtons() {
		launch();
		tap(300, 600);
		// 299 plus the 1 of the good landing makes 300 reward points before the miss, which the
		// tap at (300, 850) expects to lead to the reward scene.
		globals.mRewardPoint = 299;
		land(3);
		land(300);
		// 2.3 s is still inside the 2.5 s wait, so the menu tap does nothing; 0.4 s more passes
		// it.
		idle(2300);
		tap(191, 560);
		assertEquals("the menu button is in place but inactive", SceneManager.AllScenes.GAME, current());
		idle(400);
		tap(300, 850);
		assertEquals(SceneManager.AllScenes.REWARD, current());
		assertTrue(globals.mMusicMenu.isPlaying());
		assertFalse(globals.mMusicGameplay.isPlaying());
		back();
		tap(300, 600);
		land(300);
		idle(2600);
		tap(191, 710);
		assertEquals(2, gameScene().iceBlocks.getCount());
		assertEquals(0, globals.mLevelPoints);
		assertFalse(spriteOf(gameScene(), globals.mTexRegionList0.get(33)).isVisible());
		land(300);
		idle(2600);
		tap(191, 560);
		assertEquals(SceneManager.AllScenes.MENU, current());
		assertEquals(View.GONE, globals.adView.getVisibility());
		assertTrue(globals.mMusicMenu.isPlaying());
		assertFalse(globals.mMusicGameplay.isPlaying());
	}
}
