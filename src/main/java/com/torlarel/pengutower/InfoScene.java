/*
 * Builds a static information screen. create makes a new scene on each call and layers a
 * full-screen background and a translucent overlay. It then adds a title, several text blocks, a
 * power-up icon and credits at fixed positions. getScene returns the scene built by the last call
 * to create, and onResetScene only clears a flag in the shared Globals.
 */
package com.torlarel.pengutower;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

public class InfoScene
{
	// ===========================================================
	// Fields
	// ===========================================================
	private Globals mGlobals = Globals.getInst();
	private BaseGameActivity activity;
	private Scene scene;
	private Camera camera;
	private VertexBufferObjectManager vbom;

	public InfoScene(BaseGameActivity pActivity, Camera pCamera, VertexBufferObjectManager pVbom)
	{
		activity = pActivity;
		camera = pCamera;
		vbom = pVbom;
		
	}

	/**
	 * Each call builds a fresh scene and replaces the stored one; the earlier scene is not
	 * detached or disposed here.
	 */
	public Scene create()
	{
		// Create scene
		scene = new Scene();

		// ----------------------------------------
		// background 0
		final Sprite spriteInfoBg0 = new Sprite(0, 0, mGlobals.mTexRegionList0.get(5), vbom);
		// Stretched to the camera size so the background fills the whole view.
		spriteInfoBg0.setSize(camera.getWidth(), camera.getHeight());
		scene.attachChild(spriteInfoBg0);

		// ----------------------------------------
		// transparent layer
		final Sprite spriteInfoBg = new Sprite(-5, -5, mGlobals.mTexRegionList0.get(16), vbom);
		// Starts 5 pixels outside each edge and is 10 larger than the camera, so it covers the
		// full view; at 0.8 alpha the background shows through faintly.
		spriteInfoBg.setSize(camera.getWidth() + 10, camera.getHeight() + 10);
		spriteInfoBg.setAlpha(0.8f);
		scene.attachChild(spriteInfoBg);

		// ----------------------------------------
		// title
		final Text textInfoTitle = new Text(0, 0, mGlobals.mFont, "Information", vbom);
		textInfoTitle.setScale(1.8f);
		// Centres the title horizontally using its width, 50 pixels from the top.
		textInfoTitle.setPosition(camera.getWidth() / 2 - (textInfoTitle.getWidth() / 2), 50);
		scene.attachChild(textInfoTitle);

		// ----------------------------------------
		// info text
		String text = "This game is directly\n" + "connected to Chubby Pengu Live\n" + "Wallpaper! You can unlock lots\n" + "of items and features for Chubby\n"
				+ "Pengu Live Wallpaper by playing\n" + "this game.\n               Have fun!";

		// Text scales below 1 shrink each block about its own centre, so the visible text starts
		// to the right of its negative x.
		final Text textInfo = new Text(-65, 70, mGlobals.mFont, text, vbom);
		textInfo.setScale(0.7f);
		scene.attachChild(textInfo);

		// ----------------------------------------
		// Gameplay extra items title
		text = "Gameplay extra items:";

		final Text textExtraItems = new Text(-32, 470, mGlobals.mFont, text, vbom);
		textExtraItems.setScale(0.7f);
		scene.attachChild(textExtraItems);

		// ----------------------------------------
		// pow2
		final Sprite sprite_pow2 = new Sprite(50, 545, mGlobals.mTexRegionList0.get(24), vbom);
		// Shrinks the icon through Utils before it is attached.
		Utils.getInst().resizeSpriteSize(sprite_pow2, 0.8f);
		scene.attachChild(sprite_pow2);

		// ----------------------------------------
		// Gameplay extra pow2 title
		text = "Powerup to double point count.\nINTERNET must be ON!";

		final Text textPow2 = new Text(-32, 520, mGlobals.mFont, text, vbom);
		textPow2.setScale(0.5f);
		scene.attachChild(textPow2);

		// ----------------------------------------
		// Soundtrack credits title
		text = "Soundtrack credits:";

		final Text textCredit = new Text(-40, 800, mGlobals.mFont, text, vbom);
		textCredit.setScale(0.7f);
		scene.attachChild(textCredit);

		// ----------------------------------------
		// credits info
		text = "'Happy Boy End Theme' and 'Fensters Explanation'\n" 
				+ "by Kevin MacLeod (incompetech.com)\n" 
				+ "Licensed under Creative Commons: By Attribution 3.0\n" 
				+ "http://creativecommons.org/licenses/by/3.0/";

		final Text textCredits = new Text(-275, 800, mGlobals.mFont, text, vbom);
		textCredits.setScale(0.48f);
		scene.attachChild(textCredits);

		return scene;
	}

	public void onResetScene()
	{
		// Only the shared flag in Globals changes; the scene itself is left as built.
		mGlobals.mNewSignInfo = false;
	}		

	public Scene getScene()
	{
		// Null until create has run.
		return scene;
	}
}
