/* Stand-in for AndEngine's StrokeFont: a font whose letters get an outline. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

public class StrokeFont extends Font {
	public StrokeFont(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias,
			final Color pColor, final float pStrokeWidth, final Color pStrokeColor) {
		super(pFontManager, pTypeface, pSize, pAntiAlias);
	}
}
