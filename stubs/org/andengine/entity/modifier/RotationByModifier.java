/* Stand-in for AndEngine's RotationByModifier: turns by an angle from where the entity stood. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationByModifier extends EntityModifier {
	private final float mRotation;
	private float mFrom;

	public RotationByModifier(final float pDuration, final float pRotation) {
		super(pDuration, null);
		mRotation = pRotation;
	}

	@Override
	protected void onSetInitialValues(final IEntity pEntity) {
		mFrom = pEntity.getRotation();
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setRotation(mFrom + mRotation * pPercentage);
	}
}
