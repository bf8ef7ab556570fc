/*
 * Stand-in for AndEngine's entity modifiers' common base: it runs for its duration on one
 * entity, hands the elapsed share through its ease function to onSetValue, calls
 * onModifierStarted on its first update (again after each reset) and onModifierFinished at its end.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	protected boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	/** Runs up to pSecondsElapsed and returns the seconds left over once it has finished. */
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (mFinished) {
			return pSecondsElapsed;
		}
		if (!mStarted) {
			mStarted = true;
			onSetInitialValues(pEntity);
			onModifierStarted(pEntity);
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		final boolean done = mSecondsElapsed >= mDuration;
		final float share = done ? 1 : mSecondsElapsed / mDuration;
		onSetValue(pEntity, mEaseFunction == null ? share : mEaseFunction.getPercentage(share, 1));
		if (done) {
			mFinished = true;
			onModifierFinished(pEntity);
		}
		return pSecondsElapsed - used;
	}

	protected void onSetInitialValues(final IEntity pEntity) {
	}

	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}
}
