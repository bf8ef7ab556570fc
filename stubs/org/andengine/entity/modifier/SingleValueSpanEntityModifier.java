/* Stand-in for AndEngine's SingleValueSpanEntityModifier: one value taken from a start to an end. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mFromValue, mToValue;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		onSetValue(pEntity, pPercentage, mFromValue + (mToValue - mFromValue) * pPercentage);
	}

	protected abstract void onSetValue(IEntity pEntity, float pPercentage, float pValue);
}
