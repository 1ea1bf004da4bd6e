package com.elbenex.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import shopserver.ShopServer;

/**
 * The start: runs the app in its host, Robolectric, against the server stand-in. Launches the manifest's
 * LAUNCHER activity (or -Dactivity=<class>, as Android's `am start` would), follows the activities it starts,
 * prints the screen it settles on and saves it as target/screens/<class>.png.
 * Run: mvn -q test -Dtest=Launch [-Dactivity=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {
	@Test
	public void start() throws Exception {
		// The server is started before the app, whose first screen already talks to it.
		ShopServer.start();
		// With -Dlog set, Robolectric's log output goes to stdout next to the report.
		if (System.getProperty("log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
		// A name starting with "." is short for a class in the app's package, e.g.
		// ".FirstActivity" becomes the package name plus ".FirstActivity"; any other name is used
		// whole.
		String name = System.getProperty("activity", "");
		Intent intent = name.isEmpty() ? AppDriver.launcherIntent()
				: new Intent().setComponent(new ComponentName(AppDriver.app(),
						name.startsWith(".") ? AppDriver.app().getPackageName() + name : name));
		AppDriver driver = new AppDriver();
		Activity screen = driver.follow(intent);
		File png = driver.savePng(screen.getClass().getSimpleName());
		StringBuilder out = new StringBuilder("\n== Screen: " + screen.getClass().getName() + "\n");
		// Line breaks inside a text are flattened so every text prints as one indented line.
		for (String text : driver.texts()) out.append("  ").append(text.replace('\n', ' ')).append('\n');
		out.append("== Saved: ").append(png.getPath()).append('\n');
		System.out.print(out);
		System.out.flush();
	}
}
