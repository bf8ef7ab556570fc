/*
 * Checks the rules under the game: landing accuracy and trimming, game over, the score multiplier
 * and reward cap, unlock counts sent to the wallpaper app, when the interstitial shows, rejection
 * of edited saved scores, texture map parsing and the offline check. The two helpers restart after
 * a game over and fetch the block just landed.
 */
package com.torlarel.pengutower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The game rules that play, scoring, saving and the menu rest on. */
public class RulesTest extends ActivityTestBase {
	/**
	 * 2.6 s passes the 2.5 s during which the game-over buttons ignore taps; (191, 710) is the new
	 * game button.
	 */
	void restartAfterGameOver() {
		idle(2600);
		tap(191, 710);
	}

	/**
	 * The last block is the new moving one, so the landed block is second to last.
	 */
	static Sprite landed(IceBlocks blocks) {
		return blocks.block.get(blocks.getCount() - 2);
	}

	@Test
	public void landingRules() {
		launch();
		tap(300, 600);
		IceBlocks blocks = gameScene().iceBlocks;
		land(0);
		assertEquals("the first landing is never perfect", 1, globals.mLevelPoints);
		land(2);
		assertEquals("perfect within 2 px", 7, globals.mLevelPoints);
		land(4);
		assertEquals("good within 4 px", 8, globals.mLevelPoints);
		assertEquals(200, landed(blocks).getWidth(), 0);
		Sprite piece = blocks.spritePiece;
		land(30);
		assertEquals("trimmed ahead", 170, landed(blocks).getWidth(), 0.01f);
		assertEquals(30, piece.getWidth(), 0.01f);
		assertEquals(landed(blocks).getX() + 170, piece.getX(), 0.01f);
		float below = landed(blocks).getX();
		// Overhanging behind keeps the landed block at the x of the one below and puts the 30 px
		// piece just before it.
		land(-30);
		assertEquals("trimmed behind", 140, landed(blocks).getWidth(), 0.01f);
		assertEquals(below, landed(blocks).getX(), 0.01f);
		assertEquals(below - 30, piece.getX(), 0.01f);
		// From 140, a dx of 138 leaves 2 px, under the minimum of 3, so no new block is added and
		// the count stays at 7.
		land(138);
		assertEquals("a width under 3 ends the game", 7, blocks.getCount());
		assertFalse(blocks.getCurBlock().isVisible());
		Sprite tab = spriteOf(gameScene(), globals.mTexRegionList1.get(5));
		idle(1000);
		assertEquals(285, tab.getY(), 0.01f);
		int points = globals.mLevelPoints;
		// A tap after game over must neither add a block, score, nor replay the game-over
		// movement.
		tap(300, 300);
		idle(700);
		assertEquals("game over comes once", 285, tab.getY(), 0.01f);
		assertEquals("no block after game over", 7, blocks.getCount());
		assertEquals(points, globals.mLevelPoints);
		idle(1000);
		restartAfterGameOver();
		// 201 is just past the 200 width of the base block, so the first landing of the new game
		// misses.
		land(201);
		assertEquals("a miss ends the game", 2, blocks.getCount());
		assertTrue(spriteOf(gameScene(), globals.mTexRegionList0.get(33)).isVisible());
	}

	@Test
	public void scoringMultiplierAndCap() {
		launch();
		tap(300, 600);
		globals.mMultiplierCheating = 200;
		globals.mRewardPoint = 19700;
		land(3);
		// With the cheat at 200 each landing adds 1 + 200 = 201; the second takes rewards to 19901
		// + 201 = 20102, held at 20100.
		assertEquals(201, globals.mLevelPoints);
		assertEquals(19901, globals.mRewardPoint);
		land(3);
		assertEquals(402, globals.mLevelPoints);
		assertEquals(20100, globals.mRewardPoint);
		land(0);
		assertEquals(20100, globals.mRewardPoint);
		globals.mMultiplierCheating = 0;
	}

	@Test
	public void unlockCountAtGameOverAndForWallpaper() {
		launch();
		installWallpaperApp();
		tap(300, 600);
		// 1499 + 1 from the good landing makes 1500 points, which the game over counts as 4
		// unlocked items and sends to the wallpaper app.
		globals.mRewardPoint = 1499;
		land(3);
		land(300);
		assertEquals(4, globals.mUnlockedItemCount);
		Intent inject = shadowOf(activity).getNextStartedActivity();
		assertEquals("launch_point_reciever_chubby_pengu", inject.getAction());
		assertEquals(4, inject.getIntExtra("key", 0));
		idle(3000);
		assertEquals(180, spriteOf(gameScene(), globals.mTexRegionList1.get(2)).getX(), 0.01f);
		restartAfterGameOver();
		land(300);
		idle(3000);
		// The next game over brings no new item, so the sprite stays at 900 and no intent is sent.
		assertEquals("announced once", 900, spriteOf(gameScene(), globals.mTexRegionList1.get(2)).getX(), 0.01f);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void interstitialOnceAdTimerPasses100() {
		launch();
		tap(300, 600);
		globals.adTimer = 99;
		// At 99 the interstitial stays back; at 100 it shows, the banner hides, the timer goes
		// back to 0 and another ad is loaded.
		land(300);
		assertEquals(0, globals.mInterstitialAd.getShowCount());
		assertEquals(View.VISIBLE, globals.adView.getVisibility());
		idle(2600);
		tap(191, 710);
		globals.adTimer = 100;
		land(300);
		assertEquals(1, globals.mInterstitialAd.getShowCount());
		assertEquals(View.GONE, globals.adView.getVisibility());
		assertEquals(0, globals.adTimer, 0);
		assertTrue("a new ad is loaded", globals.mInterstitialAd.isLoaded());
	}

	@Test
	public void tamperedScoresResetOnLoad() {
		launch();
		Preferences preferences = (Preferences) field(activity, "mPreferences");
		globals.mHighScore = 50;
		globals.mRewardPoint = 600;
		preferences.save();
		// Editing one saved value outside save makes load zero that value only; the untouched
		// reward points keep 600.
		prefs().edit().putInt("mHighScore", 5000).commit();
		preferences.load(activity);
		assertEquals(0, globals.mHighScore);
		assertEquals(600, globals.mRewardPoint);
		prefs().edit().putInt("mRewardPoint", 6000).commit();
		preferences.load(activity);
		assertEquals(0, globals.mRewardPoint);
	}

	@Test
	public void mapValuesCarryAcrossLines() {
		launch();
		TextureMapFile map = new TextureMapFile();
		// Two entries whose numbers run over more than one line still parse into X 1, Y 2, width
		// 3, height 4, and a second height of 8.
		map.ReadFile(activity, "split.txt");
		assertEquals(2, map.GetSize());
		TextureMapFile.Map first = map.GetValue(0);
		assertEquals(1, first.X);
		assertEquals(2, first.Y);
		assertEquals(3, first.Width);
		assertEquals(4, first.Height);
		assertEquals(8, map.GetValue(1).Height);
	}

	@Test
	public void networkStatusHidesBoosterOffline() {
		launch();
		assertTrue(NetworkStatus.getInstance(activity).isOnline(activity));
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(NetworkStatus.getInstance(activity).isOnline(activity));
		tap(300, 600);
		assertFalse(spriteOf(gameScene(), globals.mTexRegionList0.get(24)).isVisible());
	}
}
