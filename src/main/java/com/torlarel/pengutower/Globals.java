/*
 * Process-wide singleton, created lazily by the synchronized getInst, that holds the state every
 * scene shares: fonts, sounds and music, texture region lists, scores, ad objects, pause state and
 * the last touch position.
 */
package com.torlarel.pengutower;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.TextureRegion;

public class Globals
{
		Font mFont;
		StrokeFont mStrokeFont;
		
		Sound mSoundIce, mSoundCash, mSoundBlip, mSoundPowerUp, mSoundPerfect;
		Music mMusicMenu, mMusicGameplay;
		
		private static Globals instance;
		String APP_VERSION_NAME = "";
		String PREFS_NAME;
		int mAvarageMemoryHS;
		int mAvarageMemoryRW;
		int mSound;
		int mHighScore;
		int mRewardPoint; 
		int mUnlockedItemCount;
		/**
		 * Current round score. GameScene resets it in setRestart and adds to it on each landing.
		 */
		int mLevelPoints;
		boolean mNewSaveSystem = false;
		
		public final int HIGHSCORE_ADD_VALUE = 755166682;
		public final int REWARDPOINTS_ADD_VALUE = 178871587; 
		
		/**
		 * Added to every normal landing's points in GameScene.
		 */
		int mMultiplierCheating;
		boolean mGamePaused = true;
		int mMessageId = 0;
		int dayTime;
		boolean mNewSignInfo;		
		int mCurAppVersion;
		boolean mNewItemsAdded;
		int NEW_APP_VERSION;
		
		AdView adView = null;
		InterstitialAd mInterstitialAd;
		/**
		 * Starts at 50 and is raised by one per tap in GameScene.
		 */
		public float adTimer = 50f;
		public static int adChoise = 0; 
		boolean mShowRewardInfoMessage;
		
		private Globals()
		{}
		
		public static synchronized Globals getInst()
		{
			if(instance == null){instance = new Globals();}
			return instance;
		}

		float mFPSFactor = 0.1f;
		int mCameraX, mCameraY;
		/**
		 * Index-addressed lists, so GameScene depends on the fixed order in which regions are
		 * added.
		 */
		ArrayList<TextureRegion> mTexRegionList0 = new ArrayList<TextureRegion>();
		ArrayList<TextureRegion> mTexRegionList1 = new ArrayList<TextureRegion>();

		/* Touch variables */
		float mTouchX, mTouchY, mTouchXFactor, mTouchYFactor;
		String mTouchStatus = "";
	
}
