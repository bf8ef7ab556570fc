/* Stand-in for AndEngine's TextureOptions: filtering settings, not acted on. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
