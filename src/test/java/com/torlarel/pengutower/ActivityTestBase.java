package com.torlarel.pengutower;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches MainActivity as Android does and drives it with taps on the game surface and the back key. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {
	Globals globals;
	ActivityController<MainActivity> controller;
	MainActivity activity;

	/** Starts the activity and runs past the splash to the menu. */
	void launch() {
		start();
		idle(1100);
	}

	/** Starts the activity in a fresh process state, ending one already running. */
	void start() {
		destroy();
		try {
			Field instance = Globals.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		globals = Globals.getInst();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Saves through the menu's back key, which finishes the activity, then starts a new one. */
	void relaunch() {
		back();
		launch();
	}

	@After
	public void destroy() {
		if (controller != null && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	/** Makes the companion live wallpaper app installed. */
	void installWallpaperApp() {
		PackageInfo wallpaper = new PackageInfo();
		wallpaper.packageName = "com.torlarel.chubbypengulwp";
		shadowOf(activity.getPackageManager()).installPackage(wallpaper);
	}

	SharedPreferences prefs() {
		return activity.getSharedPreferences(globals.PREFS_NAME, 0);
	}

	GameScene gameScene() {
		return (GameScene) field(sceneManager(), "gameScene");
	}

	/** Puts the moving block dx from the block below it, as a well or badly timed tap would find it, and taps. */
	void land(float dx) {
		IceBlocks blocks = gameScene().iceBlocks;
		Sprite below = blocks.block.get(blocks.getCount() - 2);
		blocks.getCurBlock().setX(below.getX() + dx);
		tap(300, 300);
	}

	/** The first sprite under root that shows the region. */
	static Sprite spriteOf(Entity root, TextureRegion region) {
		for (Entity child : root.getChildren()) {
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == region) {
				return (Sprite) child;
			}
			Sprite found = spriteOf(child, region);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	View surface() {
		return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	/** Sends one touch action at camera coordinates x, y (600x1024) to the game surface. */
	void touch(int action, float x, float y) {
		View view = surface();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 600f, y * view.getHeight() / 1024f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	SceneManager sceneManager() {
		return (SceneManager) field(activity, "mSceneManager");
	}

	SceneManager.AllScenes current() {
		return sceneManager().getCurrentScene();
	}

	Scene shown() {
		return activity.getEngine().getScene();
	}

	/** The texts shown on an entity and its children, in attach order. */
	static String texts(Entity entity) {
		StringBuilder all = new StringBuilder();
		for (Entity child : entity.getChildren()) {
			if (child instanceof Text && child.isVisible()) {
				all.append(((Text) child).getText()).append('|');
			}
			all.append(texts(child));
		}
		return all.toString();
	}

	static Object field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
