/* Stand-in for AndEngine's MoveByModifier: moves by a distance from where the entity stood. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveByModifier extends EntityModifier {
	private final float mX, mY;
	private float mFromX, mFromY;

	public MoveByModifier(final float pDuration, final float pX, final float pY) {
		super(pDuration, null);
		mX = pX;
		mY = pY;
	}

	@Override
	protected void onSetInitialValues(final IEntity pEntity) {
		mFromX = pEntity.getX();
		mFromY = pEntity.getY();
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setPosition(mFromX + mX * pPercentage, mFromY + mY * pPercentage);
	}
}
