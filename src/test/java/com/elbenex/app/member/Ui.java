package com.elbenex.app.member;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.elbenex.app.AppDriver;

import java.io.File;
import java.io.FileOutputStream;

/** What a user does on the member screens: opens the My tab, picks a picture. */
public final class Ui {
	private Ui() {
	}

	/** Signs in on the mall and opens the footer's "我的" tab. */
	public static Activity myTab(AppDriver d, String user, String password) throws Exception {
		d.signedIn(user, password);
		// Item 4 of the mall footer is the "我的" tab.
		d.tab(4);
		return d.current();
	}

	/** A small photo in the app's cache, as the gallery or the cropper would hand it over. */
	public static Uri photo(String name) throws Exception {
		File file = new File(AppDriver.app().getCacheDir(), name);
		// A 40 by 40 single-colour bitmap keeps the file small. PNG is lossless, so the quality
		// value of 100 has no effect.
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A file URI; callers needing the path take it with getPath().
		return Uri.fromFile(file);
	}
}
