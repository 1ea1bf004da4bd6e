package com.elbenex.app.product;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the shop tests do on a screen: sign in, find a shown text, tap a list row. */
public final class Screens {
	private Screens() {
	}

	/** A driver for a test (AppDriver resets the app's process state). */
	public static AppDriver driver() {
		return new AppDriver();
	}

	/** Signs in as the full member and closes the home screen's welfare prompt. */
	public static void signIn(AppDriver driver) throws Exception {
		driver.start(AppDriver.intent(com.elbenex.app.newhjswapp.activitynew.LoginActivity.class));
		logIn(driver);
		assertEquals(FirstNewActivity.class, driver.followStarted().getClass());
		if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
	}

	/** Switches from the mall's home to the member system (FirstActivity) as the user does, and signs in there as 10001. */
	public static void openMemberSystem(AppDriver driver) throws Exception {
		signIn(driver);
		driver.click(R.id.layoutMember);
		List<Intent> started = new ArrayList<>();
		for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) started.add(i);
		assertEquals("FirstActivity is started once", 1, started.size());
		driver.start(started.get(0));
		driver.start(started(driver, LoginNewActivity.class));
		logIn(driver);
		assertEquals(FirstActivity.class, driver.followStarted().getClass());
		if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
	}

	/** Logs in as 10001 on the login screen shown. */
	private static void logIn(AppDriver driver) {
		driver.type(R.id.etUserName, "10001");
		driver.type(R.id.etPassword, "abc12345");
		((CheckBox) driver.view(R.id.cbTerms)).setChecked(true);
		driver.click(R.id.layoutLogin);
	}

	/** The shown view (the showing dialog's, else the screen's) whose text is the given one. */
	public static View byText(AppDriver driver, String text) {
		List<View> found = allByText(driver, text);
		assertFalse("nothing shows " + text + " in " + driver.texts(), found.isEmpty());
		return found.get(0);
	}

	private static List<View> allByText(AppDriver driver, String text) {
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : driver.current().getWindow().getDecorView();
		List<View> found = new ArrayList<>();
		find(root, text, found);
		return found;
	}

	private static void find(View v, String text, List<View> found) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) found.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, found);
		}
	}

	/** Taps, in the list row showing text, the view with the given id (the row itself or a view in it). */
	public static void clickRow(AppDriver driver, String text, int id) {
		for (View v : allByText(driver, text)) {
			while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
			View target = v.getId() == id ? v : v.findViewById(id);
			if (v.getParent() instanceof RecyclerView && target != null) {
				driver.click(target);
				return;
			}
		}
		throw new AssertionError("no row showing " + text + " has view " + id);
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
