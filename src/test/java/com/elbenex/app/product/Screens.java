package com.elbenex.app.product;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** What the shop tests do on a screen: sign in, find a shown text, tap a list row. */
public final class Screens {
	private Screens() {
	}

	/** Signs in as the full member and closes the home screen's welfare prompt. */
	public static void signIn(AppDriver driver) throws Exception {
		driver.signIn("10001", "abc12345");
		if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
	}

	/** The shown view (the showing dialog's, else the screen's) whose text is the given one. */
	public static View byText(AppDriver driver, String text) {
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : driver.current().getWindow().getDecorView();
		View found = find(root, text);
		assertNotNull("nothing shows " + text + " in " + driver.texts(), found);
		return found;
	}

	private static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		}
		return null;
	}

	/** Taps, in the list row showing text, the view with the given id (the row itself or a child of it). */
	public static void clickRow(AppDriver driver, String text, int id) {
		for (View v = byText(driver, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			View target = v.getId() == id ? v : v.findViewById(id);
			if (target != null) {
				driver.click(target);
				return;
			}
		}
		throw new AssertionError("no view " + id + " in the row of " + text);
	}

	/** Taps the list item (of a RecyclerView or an AdapterView) showing text. */
	public static void clickItem(AppDriver driver, String text) {
		for (View v = byText(driver, text); v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				driver.settle();
				return;
			}
			if (v.getParent() instanceof RecyclerView) {
				driver.click(v);
				return;
			}
		}
		throw new AssertionError(text + " is in no list");
	}

	/** The activity the app started last, checked to be the given screen. */
	public static Intent started(AppDriver driver, Class<?> screen) {
		Intent next = driver.nextStarted();
		assertNotNull("nothing started", next);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}
}
