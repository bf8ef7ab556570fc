/*
 * Builds the game's scenes and switches the engine between them, tying menu and game button
 * callbacks to scene changes, music swaps, ad visibility, leaderboard display and sharing. Each
 * create method stores its scene in a field that setCurrentScene and the anonymous callbacks read
 * later, so it must run before any switch to that scene or any button that touches it. The current
 * scene value is also what onBackKeyPressed uses to decide where back leads. Banner and
 * interstitial changes are posted to the UI thread. The ad timer in the shared globals decides
 * when an interstitial may show.
 */
package com.torlarel.pengutower;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.BaseGameActivity;

public class SceneManager {
	
	/**
	 * One value per screen; setCurrentScene maps each to the scene object the engine should show,
	 * and the value last set drives back-key handling.
	 */
	enum AllScenes {
		SPLASH, MENU, GAME, REWARD, INFO, REWARDINFO
	}

	private BaseGameActivity activity;
	private MenuScene menuScene;
	private GameScene gameScene;
	private InfoScene infoScene;
	private RewardScene rewardScene;
	private RewardInfoScene rewardInfoScene;
	private AllScenes currentScene;
	private Globals globals = Globals.getInst();
	private Camera camera;
	private Engine engine;
	private GameHelper gameHelper;
	private Random random = new Random();
	private Scene splashScene;
	private AdView adView;
	private Preferences preferences;
	
	public SceneManager(BaseGameActivity pActivity, Engine pEngine, Camera pCamera, Preferences pPreferences, 
											GameHelper pGameHelper, AdView pAdView) {
		this.activity = pActivity;
		this.engine = pEngine;
		this.camera = pCamera;
		this.gameHelper = pGameHelper;
		this.adView = pAdView;
		this.preferences = pPreferences;
		// The sound flag is passed straight through as the music master volume, so a value of 1
		// plays music at full level and 0 silences it.
		this.activity.getEngine().getMusicManager().setMasterVolume(globals.mSound);
	}
	
	/**
	 * Centers the splash sprite in the camera view: with a 480-wide camera and a 200-wide sprite,
	 * x is 240 - 100 = 140. The scene is kept in a field so setCurrentScene can show it for
	 * SPLASH.
	 */
	public Scene createSplashScene() {
		splashScene = new Scene();		
		splashScene.setBackground(new Background(1.0f, 1.0f, 1.0f));
		Sprite splashScreen = new Sprite(0, 0, Globals.getInst().mTexRegionList0.get(4), activity.getVertexBufferObjectManager());
		splashScreen.setPosition(camera.getWidth() / 2.0f - splashScreen.getWidth() / 2.0f, 
												camera.getHeight() / 2.0f - splashScreen.getHeight() / 2.0f);
		splashScene.attachChild(splashScreen);
		return splashScene;
	}
	
	//
	// creates the  scene with info
	//
	public Scene createInfoScene() {			
	
		infoScene = new InfoScene(activity, camera, activity.getVertexBufferObjectManager());
		return infoScene.create();
	}
	
	//
	// creates the main menu and wires its buttons
	//
	public Scene createMenuScene() {
			
		// The anonymous subclass routes menu buttons back here; Play needs gameScene to exist
		// already, since it restarts that scene right after switching to it.
		menuScene = new MenuScene(activity, camera, activity.getVertexBufferObjectManager(), gameHelper) {		
			public void onPlayButton() {
				setCurrentScene(AllScenes.GAME);
				gameScene.setRestart();								
    		    // Music is only swapped when sound is on; the gameplay track is rewound so each
    		    // round starts it from the beginning.
    		    if ( globals.mSound == 1) {
    		    	globals.mMusicMenu.pause();
    				globals.mMusicGameplay.seekTo(0);
    		    	globals.mMusicGameplay.play();
    		    }
			}		
			public void onRewardButton() {
				// While the shared flag is set, the reward button leads to the reward info screen
				// instead of the rewards themselves.
				if (globals.mShowRewardInfoMessage) {
					setCurrentScene(AllScenes.REWARDINFO);
				} else {
					setCurrentScene(AllScenes.REWARD);
				}
			}		
			public void onInfoButton() {
				setCurrentScene(AllScenes.INFO);
			}
			public void onShareButton() {
				shareIt();
			}	
			public void onLeaderboardButton() {
				getLeaderBoard();
			}
		};
		
		return menuScene.create();
	}
	

	
	//
	// creates the reward scene
	//
	public Scene createRewardScene() {
		
		// The banner is shown when the reward scene reports that it has started; leaving the scene
		// with back hides it again.
		rewardScene = new RewardScene(activity, engine, camera, activity.getVertexBufferObjectManager()) {
			public void onStart() {
				setAdMobVisible();
			}
		};
		
		return rewardScene.create();
	}

	//
	// creates the reward info scene
	//
	public void createRewardInfoScene() {
				
		rewardInfoScene = new RewardInfoScene(activity, camera, activity.getVertexBufferObjectManager());
	}	
	
	//
	// creates the main game scene
	//
	public void createGameScene() {
				
		// Game callbacks handle restart, return to menu, game over ads and unlocks; restart and
		// menu hide the banner that game over may have shown.
		gameScene = new GameScene(activity, camera, activity.getVertexBufferObjectManager()) {
			public void onRestartButton() {
				gameScene.setRestart();
				setAdMobInvisible();
			}
			public void onMenuButton() {
				setCurrentScene(AllScenes.MENU);
				setAdMobInvisible();
    		    if ( globals.mSound == 1) {
    		    	globals.mMusicGameplay.pause();
    		    	globals.mMusicMenu.play();
    		    }
			}	
			public void onLeaderboardButton() {
				getLeaderBoard();
			}	
			public void onShowGameOver() {
				preferences.save();
				// When an interstitial is about to show, the banner is hidden. This test must come before
				// showInterstitials, which resets adTimer to 0.
				if (globals.adTimer > AD_DELAY) {
					setAdMobInvisible();
				} else {
					setAdMobVisible();
				}
				showInterstitials();
			}
			// Gameplay music is playing at this point, so it is paused and menu music resumed when
			// sound is on.
			public void onNewItemUnlockedButton() {
				setCurrentScene(AllScenes.REWARD);
				
	    		    
	    		    if ( globals.mSound == 1) {
	    		    	globals.mMusicGameplay.pause();
	    		    	globals.mMusicMenu.play();
	    		    }			
			}
			//after the player unlocks new item in the game
			public void onUnlockedNewItem() {
				preferences.saveToLWP();
			}
		};

	}
	
	public AllScenes getCurrentScene() {
		return currentScene;
	}
	
	//
	// switches the current scene
	//
	public void setCurrentScene(AllScenes pNextScene) {

    	// The field is set before the engine switch, so getCurrentScene and back handling see the
    	// new value at once. The MENU, REWARD and INFO cases call methods on fields filled by
    	// their create methods, so switching to them before those calls throws a
    	// NullPointerException.
    	currentScene = pNextScene;

    	switch(pNextScene) {
			case SPLASH:
				engine.setScene(splashScene);
				break;				
			case MENU:
				// The scene is shown first and then its onResetScene hook runs, on every switch to
				// it.
				engine.setScene(menuScene.getScene());
				menuScene.onResetScene();
				break;
			case GAME:
				engine.setScene(gameScene);
				break;
			case REWARD:
				engine.setScene(rewardScene.getScene());
				rewardScene.onResetScene();
				break;	
			case INFO:
				engine.setScene(infoScene.getScene());
				infoScene.onResetScene();
				break;	
			case REWARDINFO:
				engine.setScene(rewardInfoScene);
				break;				
    	}
		
	}
	
	public void onBackKeyPressed() {
	
        // These are separate ifs read in order, so a branch that changes the scene can trigger a
        // later one. REWARD is tested before REWARDINFO, so back from reward info stops at REWARD;
        // with the order swapped, one press would go on to MENU. On MENU both save calls run
        // before the activity closes.
        if (getCurrentScene() == AllScenes.MENU) {
				preferences.save();
				preferences.saveToLWP();
				activity.finish();
        }	
        
        if (getCurrentScene() == AllScenes.REWARD) {
	   				setAdMobInvisible();
	   				setCurrentScene(AllScenes.MENU);
        }
        if (getCurrentScene() == AllScenes.REWARDINFO) {
	   				setCurrentScene(AllScenes.REWARD);
        }
        
        if (getCurrentScene() == AllScenes.GAME) {
		}
		
        if (getCurrentScene() == AllScenes.INFO) {
			setCurrentScene(AllScenes.MENU);
		}        
        
        
	}
	
    //
    // displays the google high scores
    //
    private void getLeaderBoard() {
    	    
		// When signed in, the high score is submitted and then the all-leaderboards screen is
		// opened, both posted to the UI thread.
		if (gameHelper.isSignedIn()) {
			try {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						//adds the best score to the online leaderboard
						Games.Leaderboards.submitScore(gameHelper.getApiClient(),
								activity.getString(R.string.leaderboard_high_score), globals.mHighScore);	
						//displays the leaderboards inside the game
						activity.startActivityForResult(
								Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient()), MainActivity.RC_UNUSED);
					}
				});
			} catch (final Exception ex) {}
			
		} else {
			// Not signed in: the helper is started instead, and no leaderboard is shown on this
			// tap.
			gameHelper.onStart(activity);
		}
    	
    }
    
    //
    // remove admob banner
    //
	public void setAdMobInvisible() {
		// Android views may only be changed on the UI thread, and the callers here are engine
		// scene callbacks, so the change is posted there.
		activity.runOnUiThread(new Runnable() {
            public void run() {
        		adView.setVisibility(View.GONE);
            }
		});	    	
	}
    
    //
    // show admob banner
    //
	public void setAdMobVisible() {
		activity.runOnUiThread(new Runnable() {
            public void run() {
        		globals.adView.setBackgroundColor(Color.BLACK);
         		adView.setVisibility(View.VISIBLE);
            }
		});	    	
	}	    
	
    //
    // shows an interstitial once the ad timer passes the delay
    //
	private void showInterstitials() {
		// The comparison is strict, so a timer of exactly 100 shows nothing. The timer is reset
		// before the load check, so the next interstitial waits a full delay again even when none
		// was ready to show.
		if (globals.adTimer > AD_DELAY) {
			globals.adTimer = 0.f;
			showAdMobInterstitial();
		}
	}	
    private void showAdMobInterstitial() {
		activity.runOnUiThread(new Runnable() {
            public void run() {
           		// An ad is shown only if one is loaded; right after showing, a new request starts
           		// so another can be ready for a later game over.
           		if (globals.mInterstitialAd != null) {
            		if (globals.mInterstitialAd.isLoaded()) {
            			globals.mInterstitialAd.show();
            			AdRequest interstitialRequest = new AdRequest.Builder().build();
            			globals.mInterstitialAd.loadAd(interstitialRequest);
            		}		
            	}
            }
		});	    	
	}	
    
    //
    // shares the game
    //
    private void shareIt() {
    	
        // Shares a plain-text store link built from the package name resource, with a subject
        // line, through the system chooser.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);   
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=" + activity.getString(R.string.app_package);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        String shareSub = "I'm playing now Pengu Tower <3";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    	
    }

    //
    // ask somebody to rate our app
    //    
    public void rateIt() {
        
    	// Opens the app's store page with a view intent and lets the system pick the handler.
    	Intent i = new Intent(Intent.ACTION_VIEW);  
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getString(R.string.app_package)));  
        activity.startActivity(i);  
    } 
    
    private static final int AD_COUNT = 1;
	/**
	 * Threshold the shared ad timer must exceed before an interstitial shows; onShowGameOver and
	 * showInterstitials both compare against it.
	 */
	private static final int AD_DELAY = 100;
}
