/*
 * Runs one round of the tower game: it builds the sky, parallax hills and clouds, a scrolling
 * ice-block group, score text and a hidden game-over panel, then drives play from a scene touch
 * listener and a per-frame update handler. Each tap asks IceBlocks for a new block, and IceBlocks
 * calls back on landings, perfect landings and game over to add points in the shared Globals or
 * start the game-over animation. setRestart returns every sprite and flag to its start state
 * before a new round. The empty on... hooks are for whoever creates the scene to override.
 */
package com.torlarel.pengutower;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class GameScene extends Scene
{
	final int BOOSTER_POSITION = 15;
	private BaseGameActivity activity;
	private Camera camera;
	private VertexBufferObjectManager vbom;
	
	/**
	 * Shared singleton holding scores, sounds, fonts and texture lists, so changes made here are
	 * seen by every other scene.
	 */
	private Globals globals = Globals.getInst();
	private Utils utils = Utils.getInst();

	private boolean gameOver = false;
	private int scoreMultiplier = 1;

	private Sprite 	background, spriteHills, spriteCloud1, spriteCloud2, 
					spriteCloud3, spriteCloud4;
	
	/**
	 * Parent of the ground, the blocks and the booster, so moving this one entity scrolls the
	 * whole tower at once.
	 */
	Entity groupIceBlocks;
	private Sprite spriteGround;
	IceBlocks iceBlocks;

	private Sprite spriteBooster;
	private boolean boosterSelected;
	
	Tutorial tutorial;

	private Text textPoints, textPerfect;

	private Sprite gameOverBg;
	private Button buttonMenu, buttonRestart, buttonLeaderboard, buttonNewItemUnlocked;
	private Sprite gameOverTab;
	private Text textGameOverScore, textGameOverHighScore, newRecord;

	/**
	 * Children are attached in draw order: sky, hills, clouds, tower, penguin, text and finally
	 * the game-over layer, which then covers everything attached before it.
	 */
	public GameScene(BaseGameActivity pActivity, Camera pCamera, VertexBufferObjectManager pVbom)
	{
		activity = pActivity;
		camera = pCamera;
		vbom = pVbom;

		//BACKGROUND
		background = Utils.getInst().makeDitheredSprite(0,0, globals.mTexRegionList0.get(0), pVbom);
		background.setSize(camera.getWidth(), camera.getHeight());
		attachChild(background); 

		//_HILLS
		spriteHills = Utils.getInst().makeDitheredSprite(0, 641, globals.mTexRegionList0.get(40),pVbom);
		attachChild(spriteHills);
		Utils.getInst().resizeSpriteSize(spriteHills, 2f);

		//_CLOUD 1-4
		spriteCloud1 = Utils.getInst().makeDitheredSprite(350, -320, globals.mTexRegionList0.get(41),pVbom);
		attachChild(spriteCloud1);

		spriteCloud2 = Utils.getInst().makeDitheredSprite(0, -100, globals.mTexRegionList0.get(41),pVbom);
		attachChild(spriteCloud2);

		spriteCloud3 = Utils.getInst().makeDitheredSprite(200, 100, globals.mTexRegionList0.get(41),pVbom);
		attachChild(spriteCloud3);

		spriteCloud4 = Utils.getInst().makeDitheredSprite(50, 300, globals.mTexRegionList0.get(41),pVbom);
		attachChild(spriteCloud4);

		//_ICE BLOCKS
		attachChild(groupIceBlocks = new Entity());
		groupIceBlocks.attachChild(spriteGround = new Sprite( 0, 926, globals.mTexRegionList0.get(3),pVbom));
		Sprite spritePengu =  new Sprite( 60, 140, globals.mTexRegionList0.get(42),pVbom);
		attachChild(spritePengu);
		spritePengu.setRotationCenter(spritePengu.getWidth()/2, 50);

		// Two independent loops run together, a 6-second sway between -5 and 5 degrees and a
		// 10-second bob between y 100 and 160, so the penguin never repeats exactly in step.
		spritePengu.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(3f, -5, 5, EaseCubicInOut.getInstance()), 
				new RotationModifier(3f, 5, -5, EaseCubicInOut.getInstance()) )));
		spritePengu.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveYModifier(5f, 100, 160, EaseCubicInOut.getInstance()), 
				new MoveYModifier(5f, 160, 100, EaseCubicInOut.getInstance()) )));
		
		// These callbacks use textPerfect and tutorial, which are assigned further down, so
		// IceBlocks must not call them before the constructor finishes.
		iceBlocks = new IceBlocks(activity, groupIceBlocks, vbom) {
			public void onPerfectLanding(){
				earnExtraPoints();
				globals.mSoundPerfect.play();
				// Clearing first restarts the fade from full opacity when perfect landings come
				// faster than the one-second fade.
				textPerfect.clearEntityModifiers();
				textPerfect.setAlpha(1f);
				textPerfect.registerEntityModifier(new AlphaModifier(1f, 1f, 0f));
			}
			public void onLanding(){
				earnPoint();
			}
			public void onGameOver(){
				gameOver = true;	
				previewGameOver();
			}
			public void onPreviewTutorial() {
				tutorial.preview();
			}
		};

		// The booster is a child of the tower group so it scrolls with the blocks until it is
		// picked up.
		groupIceBlocks.attachChild(spriteBooster = new Sprite( 270, -300, globals.mTexRegionList0.get(24), vbom));
		utils.log("spriteBooster.getY " + spriteBooster.getY());

		//_TUTORIAL
		tutorial = new Tutorial(this, vbom);

		//_TEXT
		textPoints = new Text(180, 50, globals.mStrokeFont, "1234567890", activity.getVertexBufferObjectManager());
		textPoints.setScale(2);
		attachChild(textPoints);

		textPerfect = new Text(150, 400, globals.mFont, "Perfect! +5 pts", activity.getVertexBufferObjectManager()){
			// Setting the colour to the alpha value as well makes the fade also darken the text
			// towards black.
			@Override
			public void setAlpha(float pAlpha){
				super.setAlpha(pAlpha);
				super.setColor(pAlpha, pAlpha, pAlpha);
			}  
		};
		textPerfect.setScale(1.4f);
		textPerfect.setAlpha(0f);
		attachChild(textPerfect);

		//_GAME OVER 

		gameOverBg = new Sprite(-25, -25, Globals.getInst().mTexRegionList0.get(33), vbom){
			@Override
			public void setAlpha(float pAlpha){
				super.setAlpha(pAlpha);
				super.setColor(pAlpha, pAlpha, pAlpha);
			} 
		};
		// Oversized by 25 pixels on every side, matching the -25 offset, so the dimming layer
		// fully covers the camera.
		gameOverBg.setSize(camera.getWidth() + 50, camera.getHeight() + 50);
		// Through the overridden setAlpha this also tints the layer to 0.7 grey.
		gameOverBg.setAlpha(0.7f);
		gameOverBg.setVisible(false);
		attachChild(gameOverBg);

		// Menu and restart start off-screen to the left, and leaderboard and new-item start
		// off-screen to the right; previewGameOver slides them in.
		buttonMenu = new Button(this, -300, 500, 0,0, 1,1, activity){
			public void onButtonUp(){	onMenuButton();}
		};

		buttonRestart = new Button(this, -300, 650, 0, 0,4,1, activity){
			public void onButtonUp(){	onRestartButton(); }
		};

		buttonLeaderboard = new Button(this, 1200, 550, 0, 0, 7,0, activity){
			public void onButtonUp(){	onLeaderboardButton();}
		};

		buttonNewItemUnlocked = new Button(this, 180, 800, 0, 0, 2,1, activity){
			public void onButtonUp(){	onNewItemUnlockedButton();}
		};

		// The panel waits above the screen at y -500 until game over drops it in.
		gameOverTab = new Sprite(66, -500,  Globals.getInst().mTexRegionList1.get(5), vbom);
		gameOverTab.setSize(460, 135);
		attachChild(gameOverTab);

		final Text gameOverText = new Text(120, -150, globals.mFont, "Game Over", activity.getVertexBufferObjectManager());
		gameOverText.setScale(1.5f);
		gameOverTab.attachChild(gameOverText);

		final Text text = new Text(-50, 8, globals.mFont, "Score             High Score", activity.getVertexBufferObjectManager());
		text.setScale(.6f);
		gameOverTab.attachChild(text);

		textGameOverScore = new Text(70, 60, globals.mFont, "9999", activity.getVertexBufferObjectManager());
		textGameOverScore.setScale(1.2f);
		gameOverTab.attachChild(textGameOverScore);

		textGameOverHighScore = new Text(300, 60, globals.mFont, "9999", activity.getVertexBufferObjectManager());
		textGameOverHighScore.setScale(1.2f);
		gameOverTab.attachChild(textGameOverHighScore);

		newRecord =  new Text(320, 670, globals.mFont, "New Record!", activity.getVertexBufferObjectManager());
		newRecord.setScale(.7f);
		newRecord.setVisible(false);
		attachChild(newRecord);

		//_TOUCH LISTENER AND UPDATE HANDLER
		setOnSceneTouchListener(new IOnSceneTouchListener(){	
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent){
				globals.mTouchX = pSceneTouchEvent.getX();
				globals.mTouchY = pSceneTouchEvent.getY();			
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_DOWN:
					// Every tap advances the shared ad counter, even taps on a finished round.
					globals.adTimer = globals.adTimer + 1;
					iceBlocks.create();

					// Scrolling starts only once more than six blocks exist. For example, at 7
					// blocks the tower group moves to y 7*80-420 = 140 and the hills to 7*40+401 =
					// 681, so the hills move half as far per block as the tower, giving parallax.
					if(iceBlocks.getCount() > 6)
					{
						groupIceBlocks.registerEntityModifier(new MoveYModifier(1f, groupIceBlocks.getY(), iceBlocks.getCount()*80-420) );				
						spriteHills.registerEntityModifier(new MoveYModifier(1f, spriteHills.getY(), iceBlocks.getCount()*40+401) );

						// Clouds drift down 50 pixels per tap regardless of block count, a smaller
						// step than the tower.
						spriteCloud1.registerEntityModifier(new MoveYModifier(1f, spriteCloud1.getY(), spriteCloud1.getY() + 50) );
						spriteCloud2.registerEntityModifier(new MoveYModifier(1f, spriteCloud2.getY(), spriteCloud2.getY() + 50) );
						spriteCloud3.registerEntityModifier(new MoveYModifier(1f, spriteCloud3.getY(), spriteCloud3.getY() + 50) );
						spriteCloud4.registerEntityModifier(new MoveYModifier(1f, spriteCloud4.getY(), spriteCloud4.getY() + 50) );

						// A cloud below y 1000 is off-screen, so it is moved back above the top at
						// y -260 to be reused.
						if(spriteCloud1.getY() > 1000){  spriteCloud1.clearEntityModifiers();  spriteCloud1.setPosition(350, -260); }
						if(spriteCloud2.getY() > 1000){  spriteCloud2.clearEntityModifiers();  spriteCloud2.setPosition(0, -260); }
						if(spriteCloud3.getY() > 1000){  spriteCloud3.clearEntityModifiers();  spriteCloud3.setPosition(200, -260); }
						if(spriteCloud4.getY() > 1000){  spriteCloud4.clearEntityModifiers();  spriteCloud4.setPosition(50, -260); }

						// Each scrolling tap darkens every colour channel by 0.015 until red is no
						// longer above 0.4, so the sky dims gradually as the tower grows.
						if(background.getRed() > 0.4f){
							background.registerEntityModifier(new ColorModifier(
									1f,//duration
									background.getRed(),
									background.getRed() - 0.015f,
									background.getGreen(),
									background.getGreen() - 0.015f,
									background.getBlue(),
									background.getBlue() - 0.015f));
						}
					}
					break;
				}
				// Returning true consumes every touch action, not only ACTION_DOWN.
				return true;
			}
		});

		createUpdateHandler(this);
	}
	
	/**
	 * Empty hooks: the button callbacks call the ...Button methods, while previewGameOver calls
	 * onShowGameOver and onUnlockedNewItem.
	 */
	public void onRestartButton(){};	
	public void onMenuButton(){};
	public void onLeaderboardButton(){};
	public void onShowGameOver(){};
	public void onNewItemUnlockedButton(){};
	public void onUnlockedNewItem(){};
	
	/**
	 * Positions here must match those used in the constructor, since the round reuses the same
	 * sprites instead of rebuilding the scene.
	 */
	public void setRestart(){
		Utils.getInst().log("GAME RESET");
		scoreMultiplier = 1;
		globals.mLevelPoints = -2;
		gameOver = false;
		boosterSelected = false;
		iceBlocks.reset();
		spriteGround.setPosition(0, 926);
		groupIceBlocks.setPosition( 0, 0);

		spriteHills.setPosition(0, 641);
		spriteCloud1.setPosition(350, -320);
		spriteCloud2.setPosition(0, -100);
		spriteCloud3.setPosition(200, 100);
		spriteCloud4.setPosition(50, 300);

		//----------
		spriteBooster.detachSelf();
		groupIceBlocks.attachChild(spriteBooster);
		spriteBooster.setPosition(270, -300);
		// The booster is shown only while the device reports a network connection, so offline
		// rounds cannot get the double multiplier.
		spriteBooster.setVisible(NetworkStatus.getInstance(activity).isOnline(activity));
		//----------

		background.setColor(1, 1, 1, 1f);

		buttonMenu.getSprite().setPosition(-300, 500);
		buttonRestart.getSprite().setPosition(-300, 650);

		buttonLeaderboard.getSprite().setPosition(1000, 550);
		// Stops the new-record pulse started by previewGameOver.
		buttonLeaderboard.getSprite().unregisterEntityModifier(loopEntityModifier);

		buttonNewItemUnlocked.getSprite().setPosition(900, buttonNewItemUnlocked.getSprite().getY() );

		gameOverTab.setPosition(66, -500);
		gameOverBg.setVisible(false);

		// Leaves the shared pause flag set, so the round starts paused.
		globals.mGamePaused = true;
		newRecord.setPosition(900, newRecord.getY());
	}


	private void earnPoint(){
		// Each landing scores the multiplier plus mMultiplierCheating. Reward points are capped at
		// 20100.
		globals.mLevelPoints += scoreMultiplier + globals.mMultiplierCheating;
		globals.mRewardPoint += scoreMultiplier + globals.mMultiplierCheating;
		if(globals.mRewardPoint > MainActivity.MAX_REWARD_POINTS){globals.mRewardPoint = MainActivity.MAX_REWARD_POINTS;}
	}

	/**
	 * A perfect landing adds 5 points on top of the normal landing score, with the same
	 * reward-point cap.
	 */
	private void earnExtraPoints(){
		globals.mLevelPoints = globals.mLevelPoints + 5;
		globals.mRewardPoint = globals.mRewardPoint + 5;
		if(globals.mRewardPoint > MainActivity.MAX_REWARD_POINTS){globals.mRewardPoint = MainActivity.MAX_REWARD_POINTS;}
	}

	private void previewGameOver(){
		// Stops any scroll tween in progress, so the tower freezes where the last tap left it.
		groupIceBlocks.clearEntityModifiers();
		spriteHills.clearEntityModifiers();
		spriteCloud1.clearEntityModifiers();
		spriteCloud2.clearEntityModifiers();
		spriteCloud3.clearEntityModifiers();
		spriteCloud4.clearEntityModifiers();

		// The new high score is stored immediately, before the panel shows it.
		if(globals.mLevelPoints > globals.mHighScore )
		{
			newRecord.setVisible(true);
			newRecord.registerEntityModifier(new SequenceEntityModifier(
					new DelayModifier(1.5f), 
					new MoveModifier (0.5f, 900, 320, newRecord.getY(), newRecord.getY()) ));
			loopEntityModifier = new LoopEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.2f, 1f, 1.3f), 
					new ScaleModifier(0.2f, 1.3f, 1f) ));
			buttonLeaderboard.getSprite().registerEntityModifier(loopEntityModifier);
				if(globals.mLevelPoints > globals.mHighScore){globals.mHighScore = globals.mLevelPoints;}
		}
		else{  newRecord.setVisible(false);}

		onShowGameOver();
		Utils.getInst().log("onShowGameOver");
		
		gameOverBg.setVisible(true);
		// Staggered timeline: the panel drops at 0.5 s, then menu at 1.7 s, leaderboard at 1.8 s,
		// restart at 1.9 s and the new-item button at 2.1 s. Each button overshoots its target and
		// then settles back, giving a small bounce.
		gameOverTab.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(0.5f), 
				new MoveModifier (0.4f, 66, 66, -300, 285) ));

		buttonMenu.getSprite().registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1.7f), 
				new MoveModifier (0.35f, -300, 170, 500, 500), 
				new MoveModifier (0.1f, 170, 66, 500, 500) 
				));

		buttonRestart.getSprite().registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1.9f), 
				new MoveModifier (0.35f, -300, 170, 650, 650), 
				new MoveModifier (0.1f, 170, 66, 650, 650) 
				));

		buttonLeaderboard.getSprite().registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1.8f), 
				new MoveModifier (0.5f, 1000, 320, 550, 550), 
				new MoveModifier (0.15f, 320, 390, 550, 550) 
				));

		textGameOverHighScore.setText("" + globals.mHighScore);
		pointCounter = 0;
		textGameOverScore.setText("0");
		// Count the shown score up from 0 to the level points
		textGameOverScore.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(0.5f), 
				new LoopEntityModifier(
						new DelayModifier(0.8f / globals.mLevelPoints){
							@Override
							protected void onModifierStarted(IEntity pItem){
								super.onModifierStarted(pItem);
								textGameOverScore.setText("" + pointCounter);
								pointCounter++;
							}
						}, 
						globals.mLevelPoints+1)
				));

		int unlockedCount = 0;
		// Counts how many item thresholds the reward points reach; only a count above the stored
		// one triggers the unlock animation.
		for(int i=0; i<MainActivity.ITEM_COUNT; i++){
			if(globals.mRewardPoint >= MainActivity.ITEM_UNLOCK_POINTS[i]){
				unlockedCount++;}
		}
		if(unlockedCount > globals.mUnlockedItemCount)
		{	
			onUnlockedNewItem();
			globals.mUnlockedItemCount = unlockedCount;
			buttonNewItemUnlocked.getSprite().registerEntityModifier(new SequenceEntityModifier(
					new DelayModifier(2.1f), 
					new MoveModifier (0.5f, 900, 120, 800, 800), 
					new MoveModifier (0.15f, 120, 180, 800, 800)){
				// Plays the cash sound and a short pulse once the button has settled.
				protected void onModifierFinished(IEntity pItem){
					globals.mSoundCash.play();
					buttonNewItemUnlocked.getSprite().registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.08f, 1f, 1.2f), 
							new DelayModifier(0.2f), 
							new ScaleModifier(0.15f, 1.2f, 1f) ));
				}
			});
		}

		// This delay only gates input: all four buttons are disabled for 2.5 s so taps cannot land
		// before the buttons have slid into place.
		gameOverBg.registerEntityModifier(new DelayModifier(2.5f) {
			@Override
			protected void onModifierStarted(IEntity pItem){
				super.onModifierStarted(pItem);
				buttonRestart.setActive(false);
				buttonMenu.setActive(false);
				buttonLeaderboard.setActive(false);
				buttonNewItemUnlocked.setActive(false);
			}
			@Override
			protected void onModifierFinished(IEntity pItem){
				super.onModifierFinished(pItem);
				buttonRestart.setActive(true);
				buttonMenu.setActive(true);
				buttonLeaderboard.setActive(true);
				buttonNewItemUnlocked.setActive(true);
			}});
	}

	private LoopEntityModifier loopEntityModifier;
	private int pointCounter;

	private void createUpdateHandler(Scene sceneIn)
	{
		sceneIn.registerUpdateHandler(new IUpdateHandler() 
		{
			@Override
			public void reset()
			{}
			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				textPoints.setPosition((camera.getWidth() * 0.5f) - (textPoints.getWidth() * 0.5f) -30, 40);
				textPoints.setText("" + globals.mLevelPoints);

				// Checked each frame, but only until the booster is taken or while it is hidden.
				if(spriteBooster.isVisible() && (!boosterSelected))
				{
					if(iceBlocks.getCurBlock().collidesWith(spriteBooster))
					{
						boosterSelected = true;
						scoreMultiplier = 2;
						globals.mSoundPowerUp.play();
						// The scene position is read before reparenting because the tower group is
						// offset by its scroll. Without this, the booster would jump by the
						// group's y offset when attached to the scene.
						float worldCoordinates[] = spriteBooster.convertLocalToSceneCoordinates(0, 0);
						spriteBooster.detachSelf();
						attachChild(spriteBooster);
						spriteBooster.setPosition(worldCoordinates[0], worldCoordinates[1]);							
						// Flies the collected booster to the top of the screen near x 500, y 20.
						spriteBooster.registerEntityModifier(new MoveModifier(0.5f, spriteBooster.getX(), 500, spriteBooster.getY(),20));
					}	
				}
			}
		});
	}
}
