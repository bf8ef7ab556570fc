/* Stand-in for AndEngine's LoopEntityModifier: restarts its modifier forever or a given count of times. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private static final int LOOP_CONTINUOUS = -1;
	private final EntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final EntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(final EntityModifier pModifier, final int pLoopCount) {
		super(0, null);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mModifier.reset();
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, final IEntity pEntity) {
		do {
			// This stub's onUpdate returns the seconds left over, unlike AndEngine's modifiers,
			// whose onUpdate returns the seconds used.
			pSecondsElapsed = mModifier.onUpdate(pSecondsElapsed, pEntity);
			if (!mModifier.isFinished()) {
				return 0;
			}
			if (mLoopCount != LOOP_CONTINUOUS && ++mLoop >= mLoopCount) {
				mFinished = true;
				return pSecondsElapsed;
			}
			mModifier.reset();
		} while (pSecondsElapsed > 0);
		return 0;
	}
}
