/* Stand-in for AndEngine's IEntity: what entity modifiers change on an entity. */
package org.andengine.entity;

public interface IEntity {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getRotation();
	void setRotation(float pRotation);
	void setScale(float pScale);
	void setAlpha(float pAlpha);
	void setColor(float pRed, float pGreen, float pBlue);
}
