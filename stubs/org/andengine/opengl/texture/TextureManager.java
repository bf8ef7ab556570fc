/* Stand-in for AndEngine's TextureManager: keeps the textures loaded. */
package org.andengine.opengl.texture;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final ArrayList<BitmapTextureAtlas> mTexturesLoaded = new ArrayList<BitmapTextureAtlas>();

	/**
	 * This only records the texture and nothing goes to GL, unlike AndEngine.
	 */
	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		if (mTexturesLoaded.contains(pTexture)) {
			return false;
		}
		return mTexturesLoaded.add(pTexture);
	}
}
