/*
 * Boots an AndEngine game in a fixed portrait view and hands scene control to SceneManager, with
 * banner and interstitial ads and Google Play Games sign-in alongside. AndEngine calls the
 * overrides in a fixed order: onCreateEngineOptions, then onCreateResources, then onCreateScene,
 * then onPopulateScene. onCreateResources fills the shared Globals instance with texture regions,
 * fonts, sounds, music and preferences, and each later step relies on that state. onCreateScene
 * shows a splash scene, and a one-second timer then builds the remaining scenes and switches to
 * the menu. The lifecycle methods pause and resume the banner, mute music and clear the texture
 * lists.
 */
package com.torlarel.pengutower;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;

public class MainActivity extends BaseGameActivity
				 implements GameHelper.GameHelperListener, IOnSceneTouchListener{	
	
	final int RC_RESOLVE = 5000;
    
    //---------------------------------------------------
    //configuration--------------------------------------
    //---------------------------------------------------
	final static int GAME_SPEED = 300;
	
	/**
	 * World size of the camera in units; FillResolutionPolicy stretches this 600x1024 area over
	 * the whole surface, so the aspect can differ from the device's.
	 */
	private static final int CAMERA_HEIGHT = 1024;	 
	final static int CAMERA_WIDTH = 600;
	
		
	//texture
	private BitmapTextureAtlas mMainTexture0, mMainTexture1,  mStrokeFontTexture;
	private TextureRegion mTextureRegion0, mTextureRegion1;
	private Camera mCamera;
	/**
	 * Base name shared by the atlas image (material0.png) and its region map (material0.txt) in
	 * onCreateResources.
	 */
	private final String TEX_FILE0 = "material0";
	private final String TEX_FILE1 = "material1";
	/**
	 * Each map file lists sub-rectangles of one atlas; they are read in onCreateResources and
	 * cleared in onDestroy.
	 */
	private TextureMapFile mTextureMapFile0, mTextureMapFile1;
	
	//scene manager
	private SceneManager mSceneManager;
	
	final static int COMING_SOON_COUNT = 3;
	
	//google games
	private GameHelper mGameHelper;
	/**
	 * Selects the Games API client when the GameHelper is constructed in onCreate.
	 */
	static public final int CLIENT_GAMES = GameHelper.CLIENT_GAMES; 
	/**
	 * Request code for the leaderboard screen; its result reaches GameHelper through
	 * onActivityResult.
	 */
	static final int RC_UNUSED = 5001;
	
	static public final boolean DEBUG = false;
	
	//global vars
	private Globals globals = Globals.getInst();
	
	//utils
	private Utils mUtils = Utils.getInst();
	
	//preferences
	private Preferences mPreferences;
	
	/**
	 * Seconds the splash scene stays before the timer in onPopulateScene swaps in the menu.
	 */
	final static float SPLASH_DURATION = 1f;
	
	/**
	 * Equals the last and largest entry of ITEM_UNLOCK_POINTS (20100).
	 */
	static final int MAX_REWARD_POINTS = 20100;
	/**
	 * Both arrays below hold exactly 44 entries, so one index selects one threshold and one title.
	 */
	static final int ITEM_COUNT = 44;
	
	/**
	 * Ascending thresholds; for example index 0 pairs 300 with "Snow Hat" and index 43 pairs 20100
	 * with "Tuxedo".
	 */
	static final int[] ITEM_UNLOCK_POINTS = new int[]{300,700,1200,1500,1900,2400,2700,3100,3600,3900,
															 4300,4800,5100,5500,6000,6300,6700,7200,7500,7900,
															 8400,8700,9100,9600,9900,10300,10800,11100,11500,12000,
															 12300,12700,13200,13500,13900,14400,14700,15300,16100,17100, 
															 17700, 18500, 19500, 20100};

	
	static final String[] ITEM_TITLES = new String[]{"Snow Hat" ,"Orange Eyes" ,"Snow" ,"Sunset" ,"Tummy Heart" ,"Orange Hat" ,"Shake Action" ,"Shades" ,"Purple Eyes" ,
														  "Blue Float" ,"Baseball Hat" ,"Sand" ,"Heart Glasses" ,"Purple Sky" ,"Hunt Action" ,"Red Scarf" ,"Snowfall" ,
														  "Gold Eyes" ,"Blue Underwater Mask" ,"Santa Hat" ,"Headphones" ,"Sakura" ,"Red Float" ,"Egg Shell Hat" ,
														  "Red Underwater Mask" ,"Pink Eyes" ,"Orange Scarf" ,"Summer" ,"Fly Action" ,"Bat-Pengu Hat" ,"Teal Blue Eyes" ,
														  "Purple Scarf" ,"Octo Squid Hat" ,"Monochrome" ,"Icy Eyes" ,"Twinkle Star Song" ,"Coffee!" ,"Yellow BG" ,
														  "Red Eyes" ,"Caribbean BG" ,"Frog Hat" ,"Brown Eyes" ,"Red Hat"   ,"Tuxedo"};
	
	
	//----------------------------------------------------------------------------
	//----------------------------------------------------------------------------
	//----------------------------------------------------------------------------
	//overrides
	//----------------------------------------------------------------------------	
	//----------------------------------------------------------------------------
	//----------------------------------------------------------------------------
	public MainActivity() {
		// Built in the constructor rather than in onCreateResources, so the fields are non-null
		// whenever onDestroy calls Clear on them.
		mTextureMapFile0 = new TextureMapFile();
		mTextureMapFile1 = new TextureMapFile();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// Create the gameHelper.
        if (mGameHelper == null) {
            // The null guard keeps an existing helper and creates one only on first use.
            mGameHelper = new GameHelper(this, CLIENT_GAMES);
            mGameHelper.enableDebugLog(false);
        }
        // Registers this activity as the listener, so GameHelper calls onSignInSucceeded or
        // onSignInFailed below.
        mGameHelper.setup(this);
	}
	
	@Override
	protected void onSetContentView() {
		
		// Replaces AndEngine's default content view with a FrameLayout that stacks the render
		// surface and a banner ad.
		globals.adView = new AdView(this);
		globals.adView.setAdUnitId(getString(R.string.admob_id));
		globals.adView.setAdSize(AdSize.SMART_BANNER); 
		
		//AndEngine
	    final FrameLayout frameLayout = new FrameLayout(this);
	    final FrameLayout.LayoutParams frameLayoutLayoutParams = 
	      new FrameLayout.LayoutParams(
	        FrameLayout.LayoutParams.FILL_PARENT,
	        FrameLayout.LayoutParams.FILL_PARENT);
	        
	    
	    // The banner wraps its content at the top centre; it is added after the surface, so
	    // FrameLayout draws it on top.
	    final FrameLayout.LayoutParams adViewLayoutParams =
	      new FrameLayout.LayoutParams(
	        FrameLayout.LayoutParams.WRAP_CONTENT,
	        FrameLayout.LayoutParams.WRAP_CONTENT,
	        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	    
	    // Assigned to the inherited field and bound to mEngine, so the base activity still drives
	    // this surface through its lifecycle.
	    this.mRenderSurfaceView = new RenderSurfaceView(this);
	    mRenderSurfaceView.setRenderer(mEngine, this);
	           
			    
	    // Reuses the engine's own surface layout params so the resolution policy still sizes the
	    // view.
	    final RelativeLayout.LayoutParams surfaceViewLayoutParams =
	      new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());

	    
	    frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	    frameLayout.addView(globals.adView, adViewLayoutParams);


		    
	    // One request object serves both the banner here and the interstitial further down.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    globals.adView.loadAd(adRequest);
	    
	    
	    this.setContentView(frameLayout, frameLayoutLayoutParams);
	  
	    // The banner keeps loading but stays hidden until something makes it visible again.
	    this.setAdMobInvisible();
	    
	    //interstitial ads
	    globals.mInterstitialAd = new InterstitialAd(this);
	    globals.mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id)); 
	    globals.mInterstitialAd.loadAd(adRequest);
	   

	}
	
	@Override
    public void onStart() {
        super.onStart();
    }
	
	@Override
	public EngineOptions onCreateEngineOptions() {
	
		// Set here because this runs before onCreateResources, where Preferences is constructed.
		Globals.getInst().PREFS_NAME = getString(R.string.pref_file);
		
		// Falls back to 0 for the code and null for the name if the package lookup fails.
		Globals.getInst().NEW_APP_VERSION  = getAppVersionCode();
		Globals.getInst().APP_VERSION_NAME = getAppVersionName();
		
		//get camera
		mCamera = new Camera(0,0,CAMERA_WIDTH,  CAMERA_HEIGHT);
		
		//options
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED , new FillResolutionPolicy(), mCamera);
		// Sound and music support must be enabled here for the SoundFactory and MusicFactory calls
		// in onCreateResources.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		// Keeps the screen on while the game runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getTouchOptions().setNeedsMultiTouch(false);
		engineOptions.getRenderOptions().setDithering(true);
		
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		
		//load textures
		//create bittext region using factory and path to image EXACT!!!
		mMainTexture0 = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Places the whole image at 0,0, so the atlas must be at least as large as the image
		// (1024x1024 here, 1024x512 for the second).
		mTextureRegion0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMainTexture0, this, TEX_FILE0 + ".png", 0, 0); 
		
		mMainTexture1 = new BitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMainTexture1, this, TEX_FILE1 + ".png", 0, 0); 

		
		//load texture data from map file
		mTextureMapFile0.ReadFile(this, TEX_FILE0 + ".txt");
		// Each map entry n becomes the region at position n of the list, so list order follows
		// line order in the map file and the list is only appended to.
		this.mEngine.getTextureManager().loadTexture(mMainTexture0);
		for (int n=0; n<mTextureMapFile0.GetSize(); n++)
		{
			TextureMapFile.Map map = mTextureMapFile0.GetValue(n);
			Globals.getInst().mTexRegionList0.add(new TextureRegion(this.mTextureRegion0.getTexture(), map.X, map.Y, map.Width, map.Height));
		}
		
		//load texture data from map file
		mTextureMapFile1.ReadFile(this, TEX_FILE1 + ".txt");
		this.mEngine.getTextureManager().loadTexture(mMainTexture1);
		for (int n=0; n<mTextureMapFile1.GetSize(); n++)
		{
			TextureMapFile.Map map = mTextureMapFile1.GetValue(n);
			Globals.getInst().mTexRegionList1.add(new TextureRegion(this.mTextureRegion1.getTexture(), map.X, map.Y, map.Width, map.Height));
		}
		

		//cleanup textures
		mTextureRegion0 = null;
		// Together with the line above, drops the full-atlas regions; the atlases stay reachable
		// through the sub-regions in the Globals lists.
		mTextureRegion1 = null;

		
		//fonts load
		globals.mFont = FontFactory.createFromAsset(mEngine.getFontManager(), mEngine.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, this.getAssets(), "kronika.ttf", 43f, true, Color.WHITE_ABGR_PACKED_INT);
		// Uploads the glyph texture; the font is 43 px, antialiased and white, in its own 512x512
		// atlas.
		globals.mFont.load();
		
		//stroke
        mStrokeFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Stroke font at 48 px with a white fill, a 2 px blue outline and its own 256x256 atlas.
        globals.mStrokeFont = new StrokeFont(this.mEngine.getFontManager(), mStrokeFontTexture, Typeface.createFromAsset(this.getAssets(), "kronika.ttf"), 48, true, Color.WHITE, 2, new Color(0.17f, 0.45f, 0.65f));
        
        globals.mStrokeFont.load();
		
		
        //sounds
		try{
			// These loads share one try, so a failing asset skips every load after it in the
			// block, and the error is only logged.
			Globals.getInst().mSoundBlip     = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/sfx_blip.wav");
			Globals.getInst().mSoundIce      = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/ice.ogg");
			Globals.getInst().mSoundPowerUp  = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/sfx_powerup.wav");
			Globals.getInst().mSoundCash  = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/sfx_cash.mp3");
			Globals.getInst().mSoundPerfect  = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/perfect.mp3");
			Globals.getInst().mMusicGameplay = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/sfx_music.mp3");
			Globals.getInst().mMusicMenu     = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/sfx_music_title.mp3");
		   
		} catch (final IOException e) {
			mUtils.log("problēma ar skaņu " + e);
		}
		
		 
		//load preferences
		mPreferences = new Preferences(this);
		// Preferences are loaded before SceneManager is built, so the scenes start from the stored
		// values.
		mPreferences.load(this);
		
		
		//create main scene manager
		mSceneManager = new SceneManager(this, mEngine, mCamera,  mPreferences, mGameHelper, globals.adView);
		
		// Signals AndEngine to move on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	}


	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)	throws Exception {
		// Only the splash scene exists at this point; the other scenes are built once the timer in
		// onPopulateScene fires.
		pOnCreateSceneCallback.onCreateSceneFinished(mSceneManager.createSplashScene());
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		
		//---------------------------------------------------------------------
		//after the splash, create the scenes and switch to the menu
		//---------------------------------------------------------------------		
		mEngine.registerUpdateHandler(new TimerHandler(SPLASH_DURATION, 
														new ITimerCallback(){

															@Override
															public void onTimePassed(TimerHandler pTimerHandler) {
																// Removes the timer from the engine's update list
																// once it has fired, so the scene setup runs once.
																mEngine.unregisterUpdateHandler(pTimerHandler);
																// Every scene is created before setCurrentScene
																// switches to the menu.
																mSceneManager.createInfoScene();
																mSceneManager.createMenuScene();
																mSceneManager.createRewardScene();
																mSceneManager.createGameScene();	
																mSceneManager.createRewardInfoScene();
																mSceneManager.setCurrentScene(SceneManager.AllScenes.MENU);
																
																//set up music play
																globals.mMusicMenu.play();
																//set up looping
																globals.mMusicMenu.setLooping(true);
																// Both tracks loop, but only the menu track is
																// started here.
																globals.mMusicGameplay.setLooping(true);

															}
														}));

		
		// Returns at once; the scene switch happens later on the engine's update thread when the
		// timer fires.
		pOnPopulateSceneCallback.onPopulateSceneFinished();			
	}
	
	@Override
    public void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        // GameHelper needs these results to finish sign-in and its resolution flows.
        mGameHelper.onActivityResult(request, response, data);
    }
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Resets the status and then sets it from the action; other actions, such as a cancel,
		// leave "none". Coordinates are stored for every event.
		globals.mTouchStatus = "none";
		
		globals.mTouchX = pSceneTouchEvent.getX();
		globals.mTouchY = pSceneTouchEvent.getY();
		
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			globals.mTouchStatus = "up";	
		}
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
			globals.mTouchStatus = "move";
		}
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			globals.mTouchStatus = "down";
		}
		// Returning false leaves the touch unconsumed.
		return false;
	}
	
	
	//-----------------------------------------------------------
	//on back key pressed------------------------------------------
	//-----------------------------------------------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // The back key goes to SceneManager, and a NullPointerException from it is logged. The
	  // method returns false for every key without calling super.
	  if (keyCode == KeyEvent.KEYCODE_BACK) {
		  try{
			  mSceneManager.onBackKeyPressed();
		  }
		  catch(NullPointerException ne){
			mUtils.log("The current scene is null" + ne);
		  }
	  }
	  
	  return false;
	}
	
	//-----------------------------------------------------------
	//resume------------------------------------------
	//-----------------------------------------------------------
	@Override
	public synchronized void onResumeGame() {
		// Resumes only once the engine exists.
		if (this.mEngine!= null)
			  super.onResumeGame();
	}
	
	@Override
    public void onResume() {
		super.onResume();
		if (globals.adView != null)
			globals.adView.resume();
		
		// Music volume comes back only when the sound setting is 1; any other value keeps the 0
		// set in onPause.
		if (globals.mSound == 1)
			getEngine().getMusicManager().setMasterVolume(1.0f);
    }
	
	@Override
    public void onPause() {
		if (globals.adView != null)
			globals.adView.pause();
		super.onPause();

		// Mutes music while paused; onResume restores it depending on the sound setting.
		getEngine().getMusicManager().setMasterVolume(0.0f);
    }
	
	@Override
    public void onStop() {
        super.onStop();
        // Lets GameHelper react to the activity stopping.
        mGameHelper.onStop();
        
    }
	
	@Override
	public void onDestroy() {
		// Destroy the adView.
		if (globals.adView != null)
			globals.adView.destroy();
		super.onDestroy();
		
		// onCreateResources only appends to these shared lists, so they are emptied here before
		// another start adds its regions.
		Globals.getInst().mTexRegionList0.clear();
		mTextureMapFile0.Clear();
		
		Globals.getInst().mTexRegionList1.clear();
		mTextureMapFile1.Clear();
		
	}
	 //----------------------------------------------------------------------------
	 //----------------------------------------------------------------------------
	 //----------------------------------------------------------------------------
	 //end of override
	//----------------------------------------------------------------------------
	//----------------------------------------------------------------------------
	//----------------------------------------------------------------------------

	
	
	//----------------------------------------------------------------------------
	//private methods
	//----------------------------------------------------------------------------	
	//----------------------------------------------------------------------------
	
	private int getAppVersionCode(){
		// Returned unchanged if the package lookup fails.
		int versionCode = 0;
		
   		try {
   			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
	    } 
   		catch (final PackageManager.NameNotFoundException e) {}		
   		
   		return versionCode;
	}
	
	private String getAppVersionName(){
		// Stays null if the package lookup fails; the error message is logged.
		String versionName = null;
		
   		try {
   			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
	    } 
   		catch (final PackageManager.NameNotFoundException e) {
   			mUtils.log(e.getMessage());
   		}		
   		
   		return versionName;
	}
	
	//------------------------------------------------------------------
	//game helper stuff
	//------------------------------------------------------------------
	@Override
	public void onSignInFailed() {
		// Tells the player sign-in failed, shown for the long duration.
		Toast.makeText(
				getApplicationContext(), "Unable connect to server! Rrestart game and try again...",
                Toast.LENGTH_LONG).show();
		
	}

	@Override
	public void onSignInSucceeded() {
		// After a successful sign-in, the stored high score is submitted and then the leaderboard
		// list opens, both on the UI thread.
		Toast.makeText(getApplicationContext(), "onSignInSucceeded", Toast.LENGTH_SHORT).show();
		try{
			runOnUiThread(new Runnable() {

			    public void run() {
			
			    	//Last score
					Games.Leaderboards.submitScore(mGameHelper.getApiClient(), getString(R.string.leaderboard_high_score), globals.mHighScore);
									
					// Opens all leaderboards; the result comes back under RC_UNUSED.
					startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGameHelper.getApiClient()), RC_UNUSED);
						
					
					}
				 });
			
			
		}
		catch(Exception ex) {

		}
	}
	
	
	
    //--------------------------------------------------------------
	//dialogs
	//--------------------------------------------------------------
    protected Dialog onCreateDialog(final int resId) {
        // For ids 1 and 2 the dialog is built and shown here; for every id the base class result
        // is returned.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (resId) {

            case 1:
                builder.setTitle("Rewards");
                builder.setMessage("Item is now available for Fluffy Chu Live Wallpaper!");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new OkOnClickListener1());
                final AlertDialog alert1 = builder.create();
                alert1.show();
            	
            break;
            case 2:
                builder.setTitle("Info");
                builder.setMessage("Fluffy Chu Live Wallpaper is already installed!");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new OkOnClickListener2());
                final AlertDialog alert2 = builder.create();
                alert2.show();
            break;

        }
        return super.onCreateDialog(resId);
    }
      
   /**
    * Both OK listeners only dismiss their dialog.
    */
   private final class OkOnClickListener1 implements DialogInterface.OnClickListener {
       public void onClick(final DialogInterface dialog, final int which) {
           dialog.dismiss();        
       }
   }
   
   private final class OkOnClickListener2 implements DialogInterface.OnClickListener {
       public void onClick(final DialogInterface dialog, final int which) {
           dialog.dismiss();
       }
   }
   
   
   public void setAdMobInvisible()
   {
	   // Posted to the UI thread because views may only change there, and this public method can
	   // be called off that thread.
	   runOnUiThread(new Runnable() {
           @Override
           public void run() {
           	globals.adView.setVisibility(View.INVISIBLE);
           }
       });

   }

}
