/*
 * Starts the activity without waiting and checks the splash scene, the banner placed in the same
 * layout as the render surface, the loaded fonts and region lists. It then checks that the menu
 * follows with looping music and its high score text.
 */
package com.torlarel.pengutower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;

public class StartTest extends ActivityTestBase {
	/** The splash shows first; 1 s later the menu is current and its music loops. */
	@Test
	public void startShowsSplashThenMenuWithLoopingMusic() {
		start();
		Scene splash = shown();
		assertTrue(spriteOf(splash, globals.mTexRegionList0.get(4)) != null);
		assertTrue(surface() instanceof RenderSurfaceView);
		ViewGroup content = (ViewGroup) surface().getParent();
		assertSame(globals.adView, content.getChildAt(1));
		assertEquals(View.INVISIBLE, globals.adView.getVisibility());
		assertTrue(globals.mFont != null && globals.mStrokeFont != null);
		assertEquals(43, globals.mTexRegionList0.size());
		assertEquals(66, globals.mTexRegionList1.size());
		// 1.1 s lets the 1 s splash end.
		idle(1100);
		assertEquals(SceneManager.AllScenes.MENU, current());
		assertTrue(shown() != splash);
		assertTrue(globals.mMusicMenu.isPlaying());
		assertTrue(globals.mMusicMenu.isLooping() && globals.mMusicGameplay.isLooping());
		// texts joins the visible texts with '|', so the menu's first one is the high score.
		String texts = texts(shown());
		System.out.println("Scene shown: " + current() + "; menu texts: " + texts);
		assertTrue(texts.startsWith("High Score 0|"));
	}
}
