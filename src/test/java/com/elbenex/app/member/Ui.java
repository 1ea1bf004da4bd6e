package com.elbenex.app.member;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** What a user does on the member screens: taps what they read, opens the My tab, picks a picture. */
public final class Ui {
	private Ui() {
	}

	/** Taps the text the user reads (in the showing dialog, else on the screen): its nearest clickable view. */
	public static void tap(AppDriver d, String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : d.current().getWindow().getDecorView();
		View v = find(root, text);
		if (v == null) throw new AssertionError("no \"" + text + "\" in " + d.texts());
		while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
		d.click(v);
	}

	private static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Signs in on the mall and closes the welcome popup the home screen shows. */
	public static Activity signIn(AppDriver d, String user, String password) throws Exception {
		Activity screen = d.signIn(user, password);
		closePopup();
		return screen;
	}

	/** Closes the popup a screen shows on arrival (the home screens' welcome gift). */
	public static void closePopup() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}

	/** Signs in on the mall and opens the footer's "我的" tab. */
	public static Activity myTab(AppDriver d, String user, String password) throws Exception {
		signIn(d, user, password);
		GridView footer = d.view(R.id.grid);
		footer.performItemClick(footer.getChildAt(4), 4, 4);
		d.settle();
		return d.current();
	}

	public static String alert() {
		return org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** A small photo in the app's cache, as the gallery or the cropper would hand it over. */
	public static Uri photo(String name) throws Exception {
		File file = new File(AppDriver.app().getCacheDir(), name);
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}
}
