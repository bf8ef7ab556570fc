/*
 * Builds the main menu scene: a layered backdrop, two looping arrow animations, a centred
 * high-score label, several Button instances whose touches call overridable callbacks, and a
 * notification overlay that can be dismissed. create must run before onResetScene or getScene,
 * because create assigns scene and textHighScore. The scene shares state through the Globals
 * singleton. The sound button writes mSound, the close button writes mMessageId, and the info
 * button sets mMultiplierCheating from cheatActivateCounter, which the sound button raises and
 * onResetScene clears.
 */
package com.torlarel.pengutower;

import com.google.example.games.basegameutils.GameHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public class MenuScene {	
	
	private Scene scene;
	private Camera camera;
	private BaseGameActivity activity;
	private VertexBufferObjectManager vbom;
	private Text textHighScore;
	/**
	 * The same Globals.getInst() object that Preferences loads into and saves from, so the values
	 * the callbacks write here are the ones that get persisted.
	 */
	private Globals mGlobals = Globals.getInst();
	/**
	 * Counts how many times the sound button has been switched on since the last onResetScene. The
	 * info button acts only when this equals exactly 5.
	 */
	private int cheatActivateCounter;
	private Sprite spriteNotification;
	private Button buttonClose;
	
	/**
	 * Only stores references; nothing is built until create runs.
	 */
	public MenuScene(BaseGameActivity pActivity, Camera pCamera, VertexBufferObjectManager pVbom, GameHelper pGameHelper) {
		activity = pActivity;
		camera = pCamera;
		vbom = pVbom;
	}
	
	/**
	 * Children attach in order, so later ones draw over earlier ones: the sky first, then the
	 * hills, icebergs, arrows and hint sprites, and last the overlay from
	 * notificationFor4xBooster. Each call builds a fresh Scene and replaces the field.
	 */
	public Scene create() {				
		scene = new Scene();
		
		Sprite spriteSky = new Sprite(0, 0, Globals.getInst().mTexRegionList0.get(0), vbom); {
			// Stretched to the camera size so the sky fills the whole view whatever the texture's
			// own size.
			spriteSky.setSize(camera.getWidth(), camera.getHeight());
			scene.attachChild(spriteSky);
		}
	
		// Hills
		Sprite spriteHill = new Sprite(0, 641, Globals.getInst().mTexRegionList0.get(40), vbom);
		scene.attachChild(spriteHill);
		
		Utils.getInst().resizeSpriteSize(spriteHill, 2);
		
		Sprite spriteIceberg0 = new Sprite(70, 220, Globals.getInst().mTexRegionList0.get(5), vbom); {
			scene.attachChild(spriteIceberg0);
		}
		
		Sprite spriteIceberg1 = new Sprite(129, 323, Globals.getInst().mTexRegionList0.get(13), vbom); {
			scene.attachChild(spriteIceberg1);
		}			
		
	    //---- Left arrow-------------------------------
		Sprite spriteArrowLeft = new Sprite(157, 592, Globals.getInst().mTexRegionList0.get(38), vbom); {
			scene.attachChild(spriteArrowLeft);
					
		        // -- Animation
				SequenceEntityModifier seqMod = new SequenceEntityModifier(
						new MoveModifier(0.3f, 157, 137, spriteArrowLeft.getY(), spriteArrowLeft.getY(), EaseExponentialOut.getInstance()),
				        new MoveModifier(0.3f, 137, 157, spriteArrowLeft.getY(), spriteArrowLeft.getY(), EaseExponentialIn.getInstance())
				);
				// Loops forever. The arrow eases out from x 157 to 137 over 0.3 s, then eases in
				// back to 157, nudging 20 px left every 0.6 s while y stays fixed. The start x
				// values repeat the constructor's x, so changing one without the other makes the
				// arrow jump on the first frame.
				spriteArrowLeft.registerEntityModifier(new LoopEntityModifier(seqMod));
		}
		
		//---- Right arrow------------------------------
	    Sprite spriteArrowRight = new Sprite(424, 592, Globals.getInst().mTexRegionList0.get(39), vbom); {
	    	scene.attachChild(spriteArrowRight);
	    		
	    		// -- Animation
	    		SequenceEntityModifier seqMod = new SequenceEntityModifier(
	    				new MoveModifier(0.3f, 424, 444, spriteArrowRight.getY(), spriteArrowRight.getY(), EaseExponentialOut.getInstance()),
	    				new MoveModifier(0.3f, 444, 424, spriteArrowRight.getY(), spriteArrowRight.getY(), EaseExponentialIn.getInstance()) );
	    		// Mirror of the left arrow: it moves from 424 to 444 and back, 20 px right in each
	    		// 0.6 s cycle.
	    		spriteArrowRight.registerEntityModifier(new LoopEntityModifier(seqMod));	
	    }
		
	    //---- Info--------------------------------------
		Sprite spriteInfoButton = new Sprite(193, 847, Globals.getInst().mTexRegionList0.get(8), vbom); {
			scene.attachChild(spriteInfoButton);
		}
		
		//---- Music Hint--------------------------------------
		Sprite spriteMusicHint = new Sprite(148, 689, Globals.getInst().mTexRegionList0.get(37), vbom); {
			scene.attachChild(spriteMusicHint);
		}		
		
		
		//---- High score text--------------------------
		textHighScore = new Text(0, 0, mGlobals.mFont, "High Score: 1234567890000", vbom); {
			// AndEngine sizes a Text's buffer from the string it is built with, so this long
			// initial string limits how many characters onResetScene can later write into the
			// label.
			textHighScore.setScale(0.7f);
			scene.attachChild(textHighScore);
		}			
		
		
		//---- Buttons-----------------------------------------------------------------------------------
		
		//---- Info------------------------------
		Button buttonInfo = new Button(scene, 16, 16, 80, 80, 6, 0, activity) {
			
			//---- On touch up callback
			@Override
			public void onButtonUp() {
				// onInfoButton runs first, then the multiplier is set. It becomes 200, with the
				// power-up sound, only when the sound button has been switched on exactly five
				// times since the last reset; otherwise it becomes 0. Example: five on-toggles
				// then an info tap gives 200, and a second tap still gives 200. A sixth toggle, or
				// a reset, makes the next tap give 0.
				onInfoButton();
				
				// Activate multiplier cheat if possible
				if(cheatActivateCounter == 5) {
					mGlobals.mMultiplierCheating = 200;
					mGlobals.mSoundPowerUp.play();
				} else {
					mGlobals.mMultiplierCheating = 0;
				}
			}		
		}; {
			
		}
		
		//---- Sound------------------------------
		Utils.getInst().log("mSound: " + mGlobals.mSound);
		// The final argument is true when the stored setting mSound is 1.
		Button buttonSound = new Button(scene, 500, 16, 80, 80, 11, 12, 0, activity, mGlobals.mSound == 1) {
			
			//---- On button on callback
			@Override
			public void onButtonOn() {
				// Turning sound on both restores the master volume and resumes the menu track. It
				// also records mSound so Preferences.save persists the choice. Each call counts
				// toward the info-button multiplier.
				activity.getEngine().getMusicManager().setMasterVolume(1f);
				mGlobals.mMusicMenu.play();
				mGlobals.mSound = 1;
				
				cheatActivateCounter++;
			}
			
			//---- On button off callback
			@Override
			public void onButtonOff() {
				// Mutes by volume and pauses rather than stops the track, so onButtonOn can resume
				// it with play.
				activity.getEngine().getMusicManager().setMasterVolume(0f);
				mGlobals.mMusicMenu.pause();
				mGlobals.mSound = 0;
			}	
			
			
		}; {
			
		}
		
		//---- Play------------------------------
		Button buttonPlay = new Button(scene, 207, 530, 0, 0, 1, 0, activity) {
			
			//---- On touch up callback
			@Override
			public void onButtonUp() {
				onPlayButton();
			}		
		}; {
			
		}
		
		//---- Reward------------------------------
		Button buttonReward = new Button(scene, 123, 870, 0, 0, 9, 0, activity) {
			
			//---- On touch up callback
			@Override
			public void onButtonUp() {
				onRewardButton();
			}		
		}; {
			
		}		
	
		//---- Leaderboard------------------------------
		Button buttonLeaderboard = new Button(scene, 249, 870, 0, 0, 7, 0, activity) {
			
			//---- On touch up callback
			@Override
			public void onButtonUp() {
				onLeaderboardButton();
			}			
		}; {
		
			
		}			
		
		//---- Share------------------------------
		Button buttonShare = new Button(scene, 377, 870, 0, 0, 10, 0, activity) {
			
			//---- On touch up callback
			@Override
			public void onButtonUp() {
				onShareButton();
			}
		}; {

		}

		createUpdateHandler(scene);	
		
		// Added after every other child, so the overlay and its close button sit above the whole
		// menu.
		notificationFor4xBooster();
		
		//---- Set scene touch listener
		scene.setOnSceneTouchListener((IOnSceneTouchListener)activity);		
		
		return scene;		
	}		
		
	//---- On button callbacks
	public void onPlayButton() {}
	/**
	 * These callbacks are empty here, so the buttons that call them do nothing unless a subclass
	 * overrides them.
	 */
	public void onRewardButton() {}
	public void onInfoButton() {}
	public void onShareButton() {}
	public void onLeaderboardButton() {}

	//---- On menu reset event
	public void onResetScene() {
		// Refreshes the label from mHighScore, then re-centres it at y 30 using the new text
		// width. For example, a 600-wide camera and a 300-wide text give x = 300 - 150 = 150.
		textHighScore.setText("High Score " + mGlobals.mHighScore);
		textHighScore.setPosition(camera.getWidth()/2 - textHighScore.getWidth()/2, 30);	
		
		// Clearing the counter here means the five sound toggles must happen again after each
		// reset to arm the info-button multiplier.
		cheatActivateCounter = 0;
	}	
	
	
	//---- Get menu scene
	public Scene getScene() {
		// Null until create has run.
		return scene;
	}
	

	//-- Update handler
	private void createUpdateHandler(Scene sceneIn) {
		//---- Create new update handler
		sceneIn.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
			}

			@Override
			public void reset() {
			}
		});
	}	
	
	
	//---- Notification
	private void notificationFor4xBooster() {
		// Transparent layer
		Sprite spriteNotificationLayer = new Sprite(-3, -3, Globals.getInst().mTexRegionList0.get(17), vbom); {
			// Placed at -3 and grown by 3, the translucent layer runs from just off the top-left
			// to exactly the camera's right and bottom edges. All three overlay parts are visible
			// only while mMessageId is not 5.
			spriteNotificationLayer.setSize(camera.getWidth() + 3, camera.getHeight() + 3);
			spriteNotificationLayer.setAlpha(0.7f);		
			spriteNotificationLayer.setVisible(mGlobals.mMessageId != 5);
			scene.attachChild(spriteNotificationLayer);
		// Notification
			spriteNotification = new Sprite(40, 400, Globals.getInst().mTexRegionList1.get(3), vbom); {
				Utils.getInst().resizeSpriteSize(spriteNotification, 1.5f);
				spriteNotification.setVisible(mGlobals.mMessageId != 5);
				scene.attachChild(spriteNotification);
			}
				
			// Close button
			buttonClose = new Button(scene, 177, 700, 0, 0, 0, 1, activity) {
				
				// Dismissing sets mMessageId to 5, the same value the visibility checks compare
				// against. Once Preferences.save stores it under mNewMessageId, later create calls
				// start with the overlay hidden. The parts are only hidden, not detached.
				@Override
				public void onButtonUp() {
					mGlobals.mMessageId = 5;
					spriteNotification.setVisible(false);
					buttonClose.setVisible(false);
					spriteNotificationLayer.setVisible(false);
				}
			};
			buttonClose.setVisible(mGlobals.mMessageId != 5);
		}						
	}	
}
