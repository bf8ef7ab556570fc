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
	private boolean mStarted;
	/** Set by onManagedUpdate once the modifier has run to its end. */
	protected boolean mFinished;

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
		final float secondsLeft = onManagedUpdate(pSecondsElapsed, pEntity);
		if (mFinished) {
			onModifierFinished(pEntity);
		}
		return secondsLeft;
	}

	/** Advances by up to pSecondsElapsed, sets mFinished at the end and returns the seconds not used. */
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		mFinished = mSecondsElapsed >= mDuration;
		final float share = mFinished ? 1 : mSecondsElapsed / mDuration;
		onSetValue(pEntity, mEaseFunction == null ? share : mEaseFunction.getPercentage(share, 1));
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
