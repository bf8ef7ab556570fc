/*
 * Places two helper lines and a tap hint on the given entity, invisible at first, and plays a
 * short fade-and-tap animation on them each time preview is called.
 */
package com.torlarel.pengutower;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Tutorial {
	
	Globals globals = Globals.getInst();

	public Tutorial(Entity pEntity, 
							VertexBufferObjectManager pVertexBufferObjectManager)
	{

		// add left helper line
		spriteHelpLineLeft = new Sprite(190, 734, globals.mTexRegionList0.get(30), pVertexBufferObjectManager) {
			@Override
		    public void setAlpha(final float pAlpha) {
		        super.setAlpha(pAlpha);
		        super.setColor(pAlpha, pAlpha, pAlpha);
		    }		
		};
		pEntity.attachChild(spriteHelpLineLeft);	
		
		// add right helper line
		spriteHelpLineRight = new Sprite(400, 734, globals.mTexRegionList0.get(30), pVertexBufferObjectManager) {
			@Override
		    public void setAlpha(final float pAlpha) {
		        super.setAlpha(pAlpha);
		        super.setColor(pAlpha, pAlpha, pAlpha);
		    }		
		};
		pEntity.attachChild(spriteHelpLineRight);			
		
		// add tap sprite		
		spriteTap = new Sprite(245, 920, globals.mTexRegionList0.get(31), pVertexBufferObjectManager) {
			@Override
		    public void setAlpha(final float pAlpha) {
		        super.setAlpha(pAlpha);
		        super.setColor(pAlpha, pAlpha, pAlpha);
		    }		
		};
		pEntity.attachChild(spriteTap);	
		
		// These calls go through the override, so all three sprites start fully transparent and
		// black.
		spriteHelpLineLeft.setAlpha(0.0f);	
		spriteHelpLineRight.setAlpha(0.0f);	
		spriteTap.setAlpha(0.0f);			
	}	
	
	public void preview() {
		// Each line fades in over 0.3 s, holds for 2 s and fades out over 0.3 s, 2.6 s in all.
		spriteHelpLineLeft.registerEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.3f, 0.0f, 1.0f), new DelayModifier(2.0f),
				new AlphaModifier(0.3f, 1.0f, 0.0f)));	
		spriteHelpLineRight.registerEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.3f, 0.0f, 1.0f), new DelayModifier(2.0f),
				new AlphaModifier(0.3f, 1.0f, 0.0f)));			

		// Reset because each preview leaves the tap sprite 100 units higher, at 820. Its sequence,
		// 0.3 + 0.5 + 0.1 + 0.1 + 1.3 + 0.3, also totals 2.6 s, so all three finish together; the
		// two scale steps squash it to 0.7 and back like a press.
		spriteTap.setPosition(245, 920);
		spriteTap.registerEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.3f, 0.0f, 1.0f), 
				new MoveYModifier(0.5f, 920, 820),
				new ScaleModifier(0.1f, 1, 0.7f), new ScaleModifier(0.1f, 0.7f, 1f), 
				new DelayModifier(1.3f), 
				new AlphaModifier(0.3f, 1.0f, 0.0f)));		
	}
	
	Sprite spriteHelpLineLeft;
	Sprite spriteHelpLineRight;
	Sprite spriteTap;
}
