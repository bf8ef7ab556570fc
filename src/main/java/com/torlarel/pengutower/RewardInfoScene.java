/*
 * Builds a full-screen reward information overlay in the constructor: a background, a translucent
 * layer, a title, explanatory text and a checkbox Button tied to mShowRewardInfoMessage. Most
 * drawn parts hang off infoEntity, so moving that single entity moves them together.
 */
package com.torlarel.pengutower;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

public class RewardInfoScene extends Scene {

	private Entity infoEntity;
	private Globals mGlobals = Globals.getInst();	
	private VertexBufferObjectManager vbom;
	private Camera camera;
	private BaseGameActivity activity;
	private Button buttonCheckBox;
	private Button buttonCancel;
	
	public RewardInfoScene(BaseGameActivity pActivity, Camera pCamera, VertexBufferObjectManager pVbom) {
		activity = pActivity;
		camera = pCamera;
		vbom = pVbom;
		
		//----
		
		infoEntity = new Entity(); {
			// Every child of infoEntity is drawn shifted by (-20, -40); the backgrounds make up for it.
			infoEntity.setPosition(-20, -40);
			attachChild(infoEntity);
		}
		
		//----
		
		Sprite spriteInfoBg0 = new Sprite(20, 40, mGlobals.mTexRegionList0.get(5), vbom); {
			// Placed at (20, 40) inside infoEntity, which puts it at the screen origin after the
			// entity's offset; it is sized to the camera.
			spriteInfoBg0.setSize(camera.getWidth(), camera.getHeight());
			infoEntity.attachChild(spriteInfoBg0);
		}
		
		Sprite spriteInfoBg = new Sprite(15, 35, mGlobals.mTexRegionList0.get(16), vbom); {
			// Grows 5 px past each edge so the translucent layer still covers the camera from -5 on screen.
			spriteInfoBg.setSize(camera.getWidth() + 10, camera.getHeight() + 10);
			spriteInfoBg.setAlpha(0.7f);
			infoEntity.attachChild(spriteInfoBg);
		}
		
		// Children at entity coordinates appear 20 px left and 40 px higher on screen, so the
		// title at (125, 210) shows at (105, 170).
		Text rewardInfoTitle = new Text(125, 210, mGlobals.mFont, "Rewards Info", vbom); {
			rewardInfoTitle.setScale(1.1f);
			infoEntity.attachChild(rewardInfoTitle);
		}
		
		Sprite gift = new Sprite(445, 206, Globals.getInst().mTexRegionList0.get(15), vbom); {
			infoEntity.attachChild(gift);		
		}
		
		Text rewardInfo = new Text(0, 280, mGlobals.mFont, "All the unlocked items and\nfeatures are used for Chubby\nPengu Live Wallpaper.\n\nMake sure to download and\ninstall Chubby Pengu Live\nWallpaper to enjoy all the\nunlocked items and\nfeatures!", vbom); {
			rewardInfo.setScale(0.7f);
			infoEntity.attachChild(rewardInfo);
		}		
		
		// Given this scene itself rather than infoEntity. Its callbacks write the setting that
		// Preferences saves under mShowRewardInfoMssage, so unticking it persists across launches
		// once saved.
		buttonCheckBox = new Button(this, 60, 760, 0, 0, 18, 19, 0, activity, mGlobals.mShowRewardInfoMessage) {
			
			//---- On button on callback
			@Override
			public void onButtonOn() {
				mGlobals.mShowRewardInfoMessage = true;
			}
			
			//---- On button off callback
			@Override
			public void onButtonOff() {
				mGlobals.mShowRewardInfoMessage = false;
			}	
			
			
		};	
		
		// Because it sits inside infoEntity, this label appears at (105, 760) on screen.
		Text textCheckBox = new Text(125, 800, mGlobals.mFont, "Show info next time", vbom); {
			textCheckBox.setScale(0.8f);
			infoEntity.attachChild(textCheckBox);
		}
		
		//---- Set scene touch listener
		setOnSceneTouchListener((IOnSceneTouchListener)activity);
	}
}
