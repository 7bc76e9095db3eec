package com.lanroro.moneytracker1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric: launches the manifest's launcher, follows it to the
 * screen it opens and saves that screen as target/start.png; then saves a profile through that
 * form as a user would, starts the app again and saves the screen it opens as target/restart.png.
 * Run with: mvn -q test-compile exec:java
 */
public class RunApp {

	/**
	 * Runs Start outside the test task, prints each failure's trace, and exits 0 only if it
	 * passed.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Fixes the screen at 360x640 dp, xhdpi (2x), so every run saves 720x1280 pixel images.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public static class Start {

		@Test
		public void start() throws Exception {
			// The first launch, with no profile, shows the profile form.
			save(App.follow(App.launch()), "start.png");
			App.createProfile();
			// Once a profile is saved, launching opens a different screen.
			save(App.follow(App.launch()), "restart.png");
		}

		private static void save(Activity screen, String name) throws Exception {
			View root = screen.getWindow().getDecorView();
			// createBitmap throws on a zero width or height, so the screen must already be laid
			// out.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// The "screenshot.dir" property replaces "target". The directory must already exist.
			File file = new File(System.getProperty("screenshot.dir", "target"), name);
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG is lossless, so the quality value of 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(screen.getClass().getSimpleName() + " shown, saved to " + file.getAbsolutePath());
		}
	}
}
