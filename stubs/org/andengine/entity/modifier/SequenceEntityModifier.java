/* Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after the other. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;
	private int mCurrent;

	/**
	 * An empty list fails only at the first update here; AndEngine's constructor throws
	 * IllegalArgumentException.
	 */
	public SequenceEntityModifier(final EntityModifier... pModifiers) {
		super(0, null);
		mModifiers = pModifiers;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrent = 0;
		for (final EntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, final IEntity pEntity) {
		do {
			pSecondsElapsed = mModifiers[mCurrent].onUpdate(pSecondsElapsed, pEntity);
			if (!mModifiers[mCurrent].isFinished()) {
				return 0;
			}
		} while (++mCurrent < mModifiers.length && pSecondsElapsed > 0);
		mFinished = mCurrent == mModifiers.length;
		return pSecondsElapsed;
	}
}
