package com.torlarel.pengutower;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * A sprite button attached to a scene and registered there as a touch area. A touch released on
 * it calls onButtonUp, or, for a toggle, flips its state and calls onButtonOn or onButtonOff.
 * Every touch on an active, visible button is consumed. The on-button callbacks are empty hooks
 * for the creator to override.
 */
public class Button {

	private Sprite spriteOn;
	// Only a toggle has an off sprite; it is shown in place of spriteOn while the toggle is off.
	private Sprite spriteOff;
	private boolean on = true;
	private boolean visible = true;
	private boolean active = true;

	public Button(Scene scene, float x, float y, float width, float height, int region, int list, BaseGameActivity activity) {
		spriteOn = createSprite(scene, x, y, width, height, region, list, activity);
	}

	public Button(Scene scene, float x, float y, float width, float height, int onRegion, int offRegion, int list, BaseGameActivity activity, boolean on) {
		spriteOn = createSprite(scene, x, y, width, height, onRegion, list, activity);
		spriteOff = createSprite(scene, x, y, width, height, offRegion, list, activity);
		this.on = on;
		setVisible(true);
	}

	//---- On button callbacks
	public void onButtonUp() {}
	public void onButtonOn() {}
	public void onButtonOff() {}

	public Sprite getSprite() {
		return spriteOn;
	}

	// An inactive button lets touches pass as if it were not there.
	public void setActive(boolean active) {
		this.active = active;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		spriteOn.setVisible(visible && on);
		if (spriteOff != null) {
			spriteOff.setVisible(visible && !on);
		}
	}

	public void setPosition(float x, float y) {
		spriteOn.setPosition(x, y);
		if (spriteOff != null) {
			spriteOff.setPosition(x, y);
		}
	}

	private Sprite createSprite(Scene scene, float x, float y, float width, float height, int region, int list, BaseGameActivity activity) {
		ArrayList<TextureRegion> regions = (list == 0) ? Globals.getInst().mTexRegionList0 : Globals.getInst().mTexRegionList1;
		Sprite sprite = new Sprite(x, y, regions.get(region), activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return onTouch(this, pSceneTouchEvent);
			}
		};
		// A width and height of 0 keep the region's own size.
		if (width != 0 && height != 0) {
			sprite.setSize(width, height);
		}
		scene.attachChild(sprite);
		scene.registerTouchArea(sprite);
		return sprite;
	}

	private boolean onTouch(Sprite sprite, TouchEvent touchEvent) {
		// The toggle's hidden sprite lets the touch through to the shown one.
		if (!active || !sprite.isVisible()) {
			return false;
		}
		if (touchEvent.getAction() == TouchEvent.ACTION_UP) {
			Globals.getInst().mSoundBlip.play();
			if (spriteOff == null) {
				onButtonUp();
			} else {
				on = !on;
				setVisible(visible);
				if (on) {
					onButtonOn();
				} else {
					onButtonOff();
				}
			}
		}
		return true;
	}
}
