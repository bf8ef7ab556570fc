/* Stand-in for AndEngine's ColorModifier (duration, fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue). */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ColorModifier extends EntityModifier {
	private final float mFromRed, mToRed, mFromGreen, mToGreen, mFromBlue, mToBlue;

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration, null);
		mFromRed = pFromRed;
		mToRed = pToRed;
		mFromGreen = pFromGreen;
		mToGreen = pToGreen;
		mFromBlue = pFromBlue;
		mToBlue = pToBlue;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setColor(mFromRed + (mToRed - mFromRed) * pPercentage, mFromGreen + (mToGreen - mFromGreen) * pPercentage,
				mFromBlue + (mToBlue - mFromBlue) * pPercentage);
	}
}
