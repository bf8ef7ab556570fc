/* Stand-in for AndEngine's RectangularShape: an entity with a size that can be touched and collide. */
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class RectangularShape extends Entity implements ITouchArea {
	protected float mWidth, mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(final float pWidth) { mWidth = pWidth; }
	public void setHeight(final float pHeight) { mHeight = pHeight; }

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// An axis-aligned box of unscaled size from the local origin, while AndEngine's contains
		// also follows the shape's rotation and scale.
		final float[] origin = convertLocalToSceneCoordinates(0, 0);
		return pX >= origin[0] && pX <= origin[0] + mWidth && pY >= origin[1] && pY <= origin[1] + mHeight;
	}

	/** Whether the two overlap in scene coordinates. */
	public boolean collidesWith(final RectangularShape pOther) {
		// This is the same box test, while AndEngine's collision check also handles rotated
		// shapes.
		final float[] a = convertLocalToSceneCoordinates(0, 0);
		final float[] b = pOther.convertLocalToSceneCoordinates(0, 0);
		return a[0] < b[0] + pOther.mWidth && b[0] < a[0] + mWidth && a[1] < b[1] + pOther.mHeight && b[1] < a[1] + mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Called before each draw; nothing is drawn here. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	public void dispose() {
	}
}
