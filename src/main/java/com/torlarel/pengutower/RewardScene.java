/*
 * Builds and refreshes a reward screen: a dimmed background, a vertically scrolling list of items
 * that unlock at reward-point thresholds, a bar showing current points, and a button that opens a
 * store page for the package named in a string resource. create() builds every sprite and must run
 * before onResetScene(), which reads the Items, StatusBar, button and bottom mask that create()
 * assigns. Scrolling has no touch handler of its own: the container entity polls touch state and
 * coordinates in the shared Globals singleton on each frame, and that state is written elsewhere.
 */
package com.torlarel.pengutower;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public class RewardScene {
	private BaseGameActivity activity;
	private Engine engine;
	private Camera camera;
	private VertexBufferObjectManager vbom;
	private Scene scene;
	/**
	 * Shared singleton supplying textures, the font, reward points and the touch state that the
	 * scroll container reads each frame.
	 */
	private Globals mGlobals = Globals.getInst();
	private Items items;
	private StatusBar statusbar;
	private Button buttonDownload;
	private Text textTotalPoints;
	
	private AlertDialog.Builder builder;
	private AlertDialog alertDialog;
	
	public RewardScene (BaseGameActivity activity, Engine engine, Camera camera, VertexBufferObjectManager vbom) {
		this.activity = activity;
		this.engine = engine;
		this.camera = camera;
		this.vbom = vbom;
	}
	public Scene create() {
		scene = new Scene();
		
		Sprite sprite = new Sprite(0, 0, Globals.getInst().mTexRegionList0.get(0), vbom);
		sprite.setSize(camera.getWidth(), camera.getHeight());
		scene.attachChild(sprite);
		Sprite shade = new Sprite(0, 0, Globals.getInst().mTexRegionList0.get(16), vbom);
		shade.setSize(camera.getWidth(), camera.getHeight());
		shade.setAlpha(0.5f);
		scene.attachChild(shade);
		
		items = new Items(scene);
		
		// Masks above and below the scrolling item list
		Sprite spriteMask1 = new Sprite(-10, -30, Globals.getInst().mTexRegionList0.get(16), vbom);
		spriteMask1.setSize(camera.getWidth()+20, 365);
		scene.attachChild(spriteMask1);
		spriteBottomLayer = new Sprite(-10, 900, Globals.getInst().mTexRegionList0.get(16), vbom);
		spriteBottomLayer.setSize(camera.getWidth()+20, 310);
		scene.attachChild(spriteBottomLayer);

		// Opens a view intent on the store URL for the package named by assigned_lwp_package;
		// onResetScene moves this button off screen when that package is installed.
		buttonDownload = new Button(scene, 96, 918, 0, 0, 14, 0, activity) {
			@Override
			public void onButtonUp() {
				String url = "https://play.google.com/store/apps/details?id="+activity.getString(R.string.assigned_lwp_package);

				Intent intent = new Intent(Intent.ACTION_VIEW);
				
				intent.setData(Uri.parse(url));
				activity.startActivity(intent);
			}
		};
		
		Text textRewardPrograms = new Text(0, 0, mGlobals.mFont, "Rewards", vbom);
		// The title is drawn at 1.5x scale, so it is shifted 40 px left of the unscaled centre,
		// and the fish icon is then placed 50 px past its unscaled right edge.
		textRewardPrograms.setPosition(camera.getWidth()/2 - textRewardPrograms.getWidth()/2 - 40, 130);
		textRewardPrograms.setScale(1.5f);
		scene.attachChild(textRewardPrograms);
		Sprite spriteFish = new Sprite(textRewardPrograms.getX()+textRewardPrograms.getWidth() + 50, 125, Globals.getInst().mTexRegionList0.get(15), vbom);
		scene.attachChild(spriteFish);

		statusbar = new StatusBar(scene);
		
		// The cast throws ClassCastException unless the activity implements IOnSceneTouchListener,
		// which receives touches for this scene.
		scene.setOnSceneTouchListener((IOnSceneTouchListener) activity);
		return scene;
	}
	public Scene getScene() {
		return scene;
	}
	/**
	 * Call each time the screen is shown, after create(); it repositions the download button,
	 * recomputes the bar and lock states from the current points, then clears the new-items flag.
	 */
	public void onResetScene() {
		// Show the download button only when the live wallpaper is not installed
		if ( !isPackageInstalled(activity.getString(R.string.assigned_lwp_package),
									activity.getApplicationContext()) ) {
			buttonDownload.setPosition(96, 918);
			spriteBottomLayer.setPosition(-5, 900);
		} else {
			// y=1200 is below the visible area, which hides the button and its backing strip
			// without detaching them.
			buttonDownload.setPosition(96, 1200);
			spriteBottomLayer.setPosition(-5, 1200);
		}
		statusbar.updateStatusbar();
		items.updateItems();
		
		mGlobals.mNewItemsAdded = false;
		onStart();
	}
	public void onStart() {
	}
	private class StatusBar {
		private Sprite status;
		private Sprite hud;
		private Text rewardPoints;
		
		public StatusBar (Scene scene) {
			status = new Sprite(40, 210, Globals.getInst().mTexRegionList0.get(21), vbom);
			scene.attachChild(status);
			hud = new Sprite(28, 200, Globals.getInst().mTexRegionList0.get(23), vbom);
			scene.attachChild(hud);
			rewardPoints = new Text(0, 0, mGlobals.mFont, "0123456789", vbom);
			rewardPoints.setScale(1f);
			scene.attachChild(rewardPoints);
			
		}
		public void updateStatusbar() {
			// Width grows linearly with points: with a hud 450 wide and a maximum of 900 points,
			// 300 points give 300 * 0.5 = 150.
			float width = mGlobals.mRewardPoint * (hud.getWidth()/MainActivity.MAX_REWARD_POINTS);
			// Past hud width minus 18 the bar is clamped to hud width minus 25, so it stays inside
			// the hud frame even when points exceed the maximum.
			if ( width > hud.getWidth() - 18 )
				width = hud.getWidth() - 25;
			status.setSize(width, 90);
			rewardPoints.setText(""+mGlobals.mRewardPoint);
			// Centres the number using its width after setText, so the position follows the digit
			// count.
			rewardPoints.setPosition(camera.getWidth()/2 - rewardPoints.getWidth()/2, 230);
			
			Utils.getInst().log("mRewardPoint " + mGlobals.mRewardPoint);
			Utils.getInst().log("450 / MAX_GAME_POINTS " + hud.getWidth()/MainActivity.MAX_REWARD_POINTS);
			Utils.getInst().log("status width "+width);
		}
	}
	private class Items {
		/**
		 * One icon region per item, 44 entries, so ITEM_COUNT must not exceed 44 or the
		 * constructor indexes past the end.
		 */
		private int iconIndex[] = {22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37,
								   38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53,
								   54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65,
								   };

		private Sprite bg[] = new Sprite[MainActivity.ITEM_COUNT];
		private Sprite icon[] = new Sprite[MainActivity.ITEM_COUNT];
		private Sprite spriteLocked[] = new Sprite[MainActivity.ITEM_COUNT];
		private Text textTitles[] = new Text[MainActivity.ITEM_COUNT];
		private Text textPts[] = new Text[MainActivity.ITEM_COUNT];
		private Text textLock[] = new Text[MainActivity.ITEM_COUNT];
		private Text textAvailable[] = new Text[MainActivity.ITEM_COUNT];
		
		private Sprite iconComingSoon[] = new Sprite[MainActivity.COMING_SOON_COUNT];
		private Sprite bgComingSoon[] = new Sprite[MainActivity.COMING_SOON_COUNT];
		private Text textTitlesComingSoon[] = new Text[MainActivity.COMING_SOON_COUNT];
		
		/**
		 * Row pitch in pixels; row i sits at y = 120*i inside the scrolling entity, and
		 * coming-soon rows continue after the last item row.
		 */
		int space = 120;
		long timer;
		/**
		 * Last sampled finger speed in pixels per 50 ms; it sets both the length and the duration
		 * of the glide after release.
		 */
		float speed = 100;
		float entityY;
		float previousTouchY;
		float downY;
		
		// Scrollable container: follows touch drags and glides on release
		private Entity entity = new Entity() {
			@Override
			public void onManagedUpdate(float pSecondselapsed) {
				super.onManagedUpdate(pSecondselapsed);
				
				// A new press stops any running glide and records the finger's offset from the
				// list top, so the list does not jump when the drag starts.
				if ( mGlobals.mTouchStatus.equals("down") ) {
					entity.clearEntityModifiers();
					readyToShowItemInfo = true;
					
					entityY = mGlobals.mTouchY - entity.getY();
					downY = mGlobals.mTouchY;
				}
				else if ( mGlobals.mTouchStatus.equals("up") ) {
					// Zero would give a zero-length, zero-duration glide, so it is raised to 1.
					if ( speed == 0 )
						speed = 1;
					float fromY = mGlobals.mTouchY - entityY;
					
					// The finger ended above where it went down, so the list keeps moving up. With
					// speed 50 the glide travels 2*50 = 100 px over 0.014*50 = 0.7 s, easing out.
					if ( downY > mGlobals.mTouchY) {
						entity.registerEntityModifier(new MoveModifier(0.014f*speed, entity.getX(), entity.getX(), fromY, fromY - 2*speed, EaseExponentialOut.getInstance()));
					} else {
						entity.registerEntityModifier(new MoveModifier(0.014f*speed, entity.getX(), entity.getX(), fromY, fromY + 2*speed, EaseExponentialOut.getInstance()));
					}
					// Consuming the release here keeps the glide from being registered again on
					// the next frame.
					mGlobals.mTouchStatus = "none";
				}
				else if ( mGlobals.mTouchStatus.equals("move") ) {
					readyToShowItemInfo = false;
					entity.setPosition(0, mGlobals.mTouchY - entityY);
					// Speed is sampled at most every 50 ms as the distance moved since the
					// previous sample, so it measures recent motion rather than the whole drag.
					if (System.currentTimeMillis() - timer > 50){
						timer = System.currentTimeMillis();
						speed = Utils.getInst().getAbsDifference(previousTouchY, mGlobals.mTouchY);
						if ( speed == 0 ) {
							Utils.getInst().log("speed = 0");
							speed = 0.1f;
						}
						previousTouchY = mGlobals.mTouchY;
					}
				}
				// Keep the list within its scroll range
				if ( entity.getY() > 345 )
					entity.setY(345);
				if ( entity.getY() < -5700+975 )
					entity.setY(-5700+975);
			}
		};
		public Items(Scene scene) {
			entity.setPosition(0, 345);
			scene.attachChild(entity);
			
			for (int i = 0; i < MainActivity.ITEM_COUNT; i++) {
				bg[i] = new Sprite(35, space*i, Globals.getInst().mTexRegionList0.get(22), vbom);
				bg[i].setSize(529, 103);
				bg[i].setAlpha(0.7f);
				entity.attachChild(bg[i]);
				scene.registerTouchArea(bg[i]);
				
				icon[i] = new Sprite(58, space*i + 16, Globals.getInst().mTexRegionList1.get(iconIndex[i]), vbom);
				entity.attachChild(icon[i]);
				
				textTitles[i] = new Text(110, space*i + 25, mGlobals.mFont, MainActivity.ITEM_TITLES[i], vbom);
				textTitles[i].setScale(0.7f);
				// With scale 0.7 this is 150 - 0.15*w, so a title 200 wide starts at x=120; titles
				// 18, 24 and 35 use scale 0.5 and 150 - 0.25*w.
				textTitles[i].setPosition(150 - (textTitles[i].getWidth()*1.3f - textTitles[i].getWidth())/2, space*i + 25);
				if ( i == 18 || i == 24 || i == 35) {
					textTitles[i].setScale(0.5f);
					textTitles[i].setPosition(150 - (textTitles[i].getWidth()*1.5f - textTitles[i].getWidth())/2, space*i + 25);
				}
				entity.attachChild(textTitles[i]);
				
				spriteLocked[i] = new Sprite(38, space*i, Globals.getInst().mTexRegionList0.get(22), vbom);
				spriteLocked[i].setVisible(true);
				spriteLocked[i].setSize(bg[i].getWidth(), bg[i].getHeight());
				spriteLocked[i].setAlpha(0.6f);
				entity.attachChild(spriteLocked[i]);
				
				// AndEngine sizes a Text's buffer from its initial string, so these placeholder
				// strings reserve room for the longer values that updateItems sets later.
				textLock[i] = new Text(363, space*i+18	, mGlobals.mFont, "Loooocked", vbom);
				textLock[i].setScale(0.75f);
				entity.attachChild(textLock[i]);
				
				textPts[i] = new Text(425, space*i+47, mGlobals.mFont, "0123456789 p a o i n t spts", vbom);
				textPts[i].setScale(0.8f);
				entity.attachChild(textPts[i]);
				
				textAvailable[i] = new Text(320, space*i-35, mGlobals.mFont, "Available in\nChubby Pengu\nLWP!", vbom);
				textAvailable[i].setScale(0.4f);
				entity.attachChild(textAvailable[i]);
			}
			
			for (int i = 0; i < MainActivity.COMING_SOON_COUNT; i++) {
				bgComingSoon[i] = new Sprite(35, space*(i+MainActivity.ITEM_COUNT), Globals.getInst().mTexRegionList0.get(22), vbom);
				bgComingSoon[i].setSize(529, 103);
				bgComingSoon[i].setAlpha(0.7f);
				entity.attachChild(bgComingSoon[i]);
				
				iconComingSoon[i] = new Sprite(58, space*(i+MainActivity.ITEM_COUNT) + 16, Globals.getInst().mTexRegionList1.get(7), vbom);
				entity.attachChild(iconComingSoon[i]);
				
				textTitlesComingSoon[i] = new Text(110, space*(i+MainActivity.ITEM_COUNT) + 25, mGlobals.mFont, "Coming Soon!", vbom);
				textTitlesComingSoon[i].setScale(0.7f);
				
				entity.attachChild(textTitlesComingSoon[i]);
			}
		}
		/**
		 * Every row is first reset to the locked look, then unlocked when points reach its
		 * threshold; equality counts as reached, so a 100-point item unlocks at exactly 100
		 * points.
		 */
		public void updateItems () {
			for (int i = 0; i < MainActivity.ITEM_COUNT; i++) {
				textPts[i].setText(""+MainActivity.ITEM_UNLOCK_POINTS[i]);
				spriteLocked[i].setVisible(true);
				textLock[i].setPosition(400, space*i + 10);
				textLock[i].setText("Locked!");
				textAvailable[i].setText("");
				if ( mGlobals.mRewardPoint >= MainActivity.ITEM_UNLOCK_POINTS[i] ) {
					spriteLocked[i].setVisible(false);
					textPts[i].setText("");
					textLock[i].setText("");
					textAvailable[i].setText("Available in\nChubby Pengu\nLWP!");
				}
			}
		}
	}

	Sprite spriteBottomLayer;
	/**
	 * Returns true when the package manager can resolve the given package name.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
	    PackageManager pm = context.getPackageManager();
	    try {
	        // Only the lookup's success matters, and NameNotFoundException means the package is not
	        // installed.
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	    } catch(PackageManager.NameNotFoundException e) {
	        return false;
	    }
	    return true;
	}
	/**
	 * Set to true when a touch goes down and to false once it moves, which separates a tap from a
	 * drag.
	 */
	private boolean readyToShowItemInfo;
}
