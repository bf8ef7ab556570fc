/*
 * Runs the stacking mechanic of a tower game. Each call to create stops the moving top block and
 * compares it with the block below. It trims any overhang into a falling piece, then spawns a new
 * block that sweeps sideways above. Blocks live in the block list, oldest first, and are drawn
 * inside one group entity attached to the entity passed to the constructor. Outcomes are reported
 * through empty hook methods, and reset rebuilds the tower from scratch.
 */
package com.torlarel.pengutower;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

public class IceBlocks
{
	// ===========================================================
	// Constants
	// ===========================================================
	final int ACC_GOOD = 4;
	final int ACC_PERF = 2;

	// ===========================================================
	// Fields
	// ===========================================================
	Globals globals = Globals.getInst();
	Utils utils = Utils.getInst();

	public ArrayList<Sprite> block = new ArrayList<Sprite>();
	/**
	 * Duration in seconds of each sweep leg, so a smaller value means a faster block.
	 */
	float speed = 2;
	Entity group = new Entity();
	VertexBufferObjectManager vbom;
	/**
	 * One reusable sprite shows the piece cut from a block; each cut resizes and re-animates it
	 * instead of creating a new sprite.
	 */
	Sprite spritePiece;
	/**
	 * Once set, blocks further blocks and repeated game-over callbacks until reset clears it.
	 */
	private boolean gameOver;
	
	public IceBlocks(BaseGameActivity pActivity, Entity pEntity, VertexBufferObjectManager pVbom)
	{
		vbom = pVbom;
		pEntity.attachChild(group);
		
		spritePiece = new Sprite(0, 0, globals.mTexRegionList0.get(8), pVbom)
		{
			@Override
			public void setAlpha(float pAlpha)
			{
				super.setAlpha(pAlpha);
				// Also sets RGB to the alpha value, so the falling piece darkens toward black as
				// it fades.
				super.setColor(pAlpha, pAlpha, pAlpha);
			};
		};
		group.attachChild(spritePiece);
		
		// Hidden until the first cut gives it a size and a fade-out.
		spritePiece.setAlpha(0);
	}

	public void create()
	{
		// Stops the sweep so the block stays where it was when create was called.
		if(block.size() > 0)
			getCurBlock().clearEntityModifiers();
		
		if (block.size() > 1)
		{
			float curBlockRightSide = getCurBlock().getX() + getCurBlock().getWidth();
			float prevBlockRightSide = getPrevBlock().getX() + getPrevBlock().getWidth();

			// --------------------------------------------------------------------
			//
			// ICE CHECK
			//
			// --------------------------------------------------------------------

			// ----------------------------------------
			// PERFECT LANDING
			if (getCurBlock().getX() >= getPrevBlock().getX() - ACC_PERF
					&& getCurBlock().getX() <= getPrevBlock().getX() + ACC_PERF)
			{
				// The perfect callback is held back for the first moving block, which lands with
				// only the base below it.
				if(block.size() > 2 && ! gameOver)
					onPerfectLanding();
			}
			// ----------------------------------------
			// GOOD LANDING
			else if (getCurBlock().getX() >= getPrevBlock().getX() - ACC_GOOD && getCurBlock().getX() <= getPrevBlock().getX() + ACC_GOOD)
			{
				onGoodLanding();
			}

			// ----------------------------------------
			// TOO AHEAD
			if ((curBlockRightSide) > (ACC_GOOD + prevBlockRightSide))
			{
				getCurBlock().setSize(getCurBlock().getWidth() - ((curBlockRightSide) - (prevBlockRightSide)), getPrevBlock().getHeight());

				spritePiece.clearEntityModifiers();
				
				// The piece is capped at the lower block's width when the top block overhangs by
				// more than that.
				if((curBlockRightSide) - (prevBlockRightSide) < getPrevBlock().getWidth())
					spritePiece.setSize((curBlockRightSide) - (prevBlockRightSide), getCurBlock().getHeight());
				else
					spritePiece.setSize(getPrevBlock().getWidth(), getCurBlock().getHeight());
				
				spritePiece.setColor(getCurBlock().getColor());
				spritePiece.setRotation(0);
				spritePiece.setPosition(getCurBlock().getX() + getCurBlock().getWidth(), getCurBlock().getY());

				// Over one second the piece drifts 10 right and 80 down, fades out and turns 30
				// degrees.
				spritePiece.registerEntityModifier(new MoveByModifier(1, 10, 80));
				spritePiece.registerEntityModifier(new AlphaModifier(1, 1, 0));
				spritePiece.registerEntityModifier(new RotationByModifier(1, 30));
			}

			// ----------------------------------------
			// TOO BEHIND
			if (getCurBlock().getX() < getPrevBlock().getX() - ACC_GOOD)
			{
				spritePiece.clearEntityModifiers();
				
				// Mirrors the overhang case on the left: the piece is the stretch from the top
				// block's left edge to the lower block's left edge.
				if(getPrevBlock().getX() - getCurBlock().getX() < getPrevBlock().getWidth())
					spritePiece.setSize(getPrevBlock().getX() - getCurBlock().getX(), getCurBlock().getHeight());
				else
					spritePiece.setSize(getPrevBlock().getWidth(), getCurBlock().getHeight());
				
				spritePiece.setColor(getCurBlock().getColor());
				spritePiece.setRotation(0);
				spritePiece.setPosition(getCurBlock().getX(), getCurBlock().getY());

				spritePiece.registerEntityModifier(new MoveByModifier(1, -10, 80));
				spritePiece.registerEntityModifier(new AlphaModifier(1, 1, 0));
				spritePiece.registerEntityModifier(new RotationByModifier(1, -30));

				// Keeps only the part over the lower block: the new width is the old right edge
				// minus the lower left edge, and the block moves to that edge.
				getCurBlock().setSize((curBlockRightSide) - (getPrevBlock().getX()), getCurBlock().getHeight());
				getCurBlock().setPosition(getPrevBlock().getX(), getCurBlock().getY());
			}

			// A block that no longer overlaps the one below, or was trimmed under 3 pixels, ends
			// the game; it is hidden and no new block follows.
			if (getCurBlock().getX() > getPrevBlock().getX() + getPrevBlock().getWidth() || getCurBlock().getX() + getCurBlock().getWidth() < getPrevBlock().getX()
					|| getCurBlock().getWidth() < 3)
			{
				if ( ! gameOver )
					onGameOver();
				
				gameOver = true;
				
				getCurBlock().setVisible(false);
			}
		}

		if(! gameOver)
		{

			// Plays only when two or more blocks already exist, so the two calls made by reset are
			// silent.
			if(getCount() > 1)
				globals.mSoundIce.play();
			
			// --------------------------------------------------------------------
			//
			// Create new block
			//
			// --------------------------------------------------------------------
			block.add(new Sprite(0, 0, globals.mTexRegionList0.get(8), vbom));

			int side = (int) (utils.randomSign() * 150);
			
			float width;
			if(block.size() == 1)
				width = 200;
			else
				width = getPrevBlock().getWidth();
			
			// Centres a block on x 300: the 200-wide base sits at x 200, while each later block
			// takes the width below it and starts side away from that centre.
			float middle = 300 - (width / 2);
			
			float x;
			if(block.size() == 1)
				x = middle;
			else
				x = middle + side;
				
			getCurBlock().setSize(width, 80);
			// Each block sits 80 higher than the last: the base at y 847, the next at 767, and so
			// on.
			getCurBlock().setPosition(x, -80 * (getCount()-1) + 847);
			getCurBlock().setColor(	utils.randomInRange(0.9f, 1.0f), utils.randomInRange(0.9f, 1.0f), utils.randomInRange(0.9f, 1.0f),1);
						
			// The first moving block gets the tutorial sweep. Others loop from their start (middle
			// + side) to middle - side and back.
			if(getCount() == 2)
			{
				getCurBlock().registerEntityModifier(getTutorialAction(middle, side));
			}
			else
				getCurBlock().registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(speed, getCurBlock().getX(), middle - side), new MoveXModifier(speed, (middle - side), (side + middle)))));
				
			
			group.attachChild(block.get(block.size() - 1));
	
			onLanding();
	
			// Each new block shortens the sweep by 0.025 seconds until the duration is no longer
			// above 1.2.
			if(speed > 1.2f)
				speed -= 0.025f;
		}
	}

	/**
	 * The first create lays the base block and the second spawns the first moving block.
	 */
	public void reset()
	{
		gameOver = false;
		speed = 2;
		
		utils.log("reset: block size " + block.size());
		if (block != null)
		{
			for (int i = 0; i < block.size(); i++)
			{
				block.get(i).detachSelf();
				block.get(i).dispose();
			}

			utils.log("reset: clear ");
			block.clear();

			utils.log("reset: block size " + block.size());
			create();
			create();
			utils.log("reset: block size " + block.size());
		}
	}

	/**
	 * Throws on an empty list; create calls it only when a block exists.
	 */
	public Sprite getCurBlock()
	{
		return block.get(block.size() - 1);
	}

	/**
	 * Needs at least two blocks; create calls it only in that case or after adding a block to a
	 * non-empty list.
	 */
	private Sprite getPrevBlock()
	{
		return block.get(block.size() - 2);
	}

	public int getCount()
	{
		return block.size();
	}

	// --------------------------------------------------------------------
	//
	// CALLBACK
	//
	// --------------------------------------------------------------------
	public void onGameOver(){};
	/**
	 * Hooks called from create that do nothing unless a subclass overrides them.
	 */
	public void onLanding(){};
	public void onGoodLanding(){};
	public void onPerfectLanding(){};
	public void onPreviewTutorial(){};
	
	/**
	 * Legs here take half the normal duration. Reaching middle fires onPreviewTutorial, then a
	 * 3-second pause follows. The whole sequence loops, so both repeat on every pass.
	 */
	private LoopEntityModifier getTutorialAction(float middle, float side)
	{
		return new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(speed * 0.5f, middle - side, middle)
				{
					@Override
					protected void onModifierFinished(IEntity pItem)
					{
						super.onModifierFinished(pItem);
						onPreviewTutorial();
					}
					
				},
				new DelayModifier(3),
				new MoveXModifier(speed * 0.5f, 200, (middle - side)),
				new MoveXModifier(speed, (middle - side), (middle + side)),
				new MoveXModifier(speed, (middle + side), (middle - side))
				));
	}

}
