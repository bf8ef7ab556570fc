/*
 * Holds shared helpers behind a lazily built singleton: random numbers, sprite resizing, a
 * distance measure, and sprites that draw with dithering.
 */
package com.torlarel.pengutower;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Utils {

	private Utils() {

	}

	/**
	 * Synchronized so that two threads calling it for the first time cannot each build an
	 * instance.
	 */
	public static synchronized Utils getInst() {
		if (instance == null) {
			instance = new Utils();
		}

		return instance;
	}

	Sprite makeDitheredSprite(int pX, int pY, TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		Sprite sprite = new Sprite(pX, pY, pTextureRegion,
				pVertexBufferObjectManager) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Dithering is enabled in the GL state just before each draw of this sprite.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		};

		return sprite;
	}

	public void resizeSpriteSize(Sprite pSprite, float pSize) {
		// Scales from the current size, so calls compound: 0.5 applied twice leaves a quarter.
		pSprite.setWidth(pSprite.getWidth() * pSize);
		pSprite.setHeight(pSprite.getHeight() * pSize);
	}

	public float randomInRange(float min, float max) {
		// The result lies in [min, max), since nextFloat never returns 1.
		return (max - min) * mRandom.nextFloat() + min;
	}

	public void log(String str) {
	}	

	public int randomSign() {
		int point = mRandom.nextInt(2);
		if (point == 0) {
			point = -1;
		}
		return point;
	}

	//
	// function for calculating random number between min and max range
	//
	public int randomInt(int min, int max) {

		// Both ends are included: min 3 and max 5 give range 3 and results 3 to 5. If max is below
		// min the range is zero or negative, and nextInt then throws.
		int range = (max - min) + 1;
		return mRandom.nextInt(range) + min;

	}
	//
	// gets two values and returns the floating point distance
	//
	public float getAbsDifference(float a, float b) {
		// Compares magnitudes only, so -3 and 5 give 2, not 8.
		return Math.abs(Math.abs(a) - Math.abs(b));
	}
	private Globals mGlobals = Globals.getInst();
	private Random mRandom = new Random();
	int mTapCounter;
	long mFirstTapTime = 0;
	long mSecondTapTime = 0;

	private static Utils instance;

}
