/*
 * Robolectric tests of both systems' main screens, each on a fresh server. shownTabs reads the tab
 * fragments a main screen is showing, so tab switches can be checked by fragment tag. The tests
 * also cover the mall's login gate for the cart and My tabs, the popup shown after login, and the
 * route through the old system's own login screen.
 */
package com.elbenex.app.shell;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screens of both systems, the post-login router and the generic confirm popup. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
	private Store store;

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
	}

	/** The tags of the main screen's visible tab fragments. */
	private static List<String> shownTabs(Activity screen) {
		// Fragment tags must be a single digit, so other fragments such as dialogs are ignored.
		// Null entries and hidden tabs are skipped, so the result names only the tabs on screen.
		List<String> shown = new ArrayList<>();
		for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
			if (f != null && f.getTag() != null && f.getTag().matches("\\d") && !f.isHidden()) shown.add(f.getTag());
		}
		return shown;
	}

	@Test
	public void mallFooterSwitchesTabsAndAsksForLoginForCartAndMine() throws Exception {
		AppDriver d = new AppDriver();
		Activity main = d.start(AppDriver.intent(FirstNewActivity.class));
		// A fresh mall main screen shows only tab 0.
		assertEquals("[0]", shownTabs(main).toString());
		d.tab(1);
		assertEquals("[1]", shownTabs(main).toString());
		d.tab(2);
		assertEquals("[2]", shownTabs(main).toString());
		d.tab(3);
		Intent next = d.nextStarted();
		// While signed out, the cart tab starts the login screen and the shown tab stays 2.
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("[2]", shownTabs(main).toString());

		main = d.signIn("10001", "abc12345");
		assertEquals(FirstNewActivity.class, main.getClass());
		// Closes the popup that sign-in leaves open, so the later tab taps reach the footer.
		d.click(R.id.tvClose);
		d.tab(3);
		assertEquals("[3]", shownTabs(main).toString());
		d.tab(4);
		assertEquals("[4]", shownTabs(main).toString());
		// The My tab shows the signed-in member's code.
		assertTrue(d.texts().toString(), d.texts().contains("10001"));
	}

	@Test
	public void theCartTabOpenedByExtraShowsTheCartAlone() throws Exception {
		AppDriver d = new AppDriver();
		d.signIn("10001", "abc12345");
		Activity main = d.start(AppDriver.intent(FirstNewActivity.class).putExtra("TAB", 3));
		// The "TAB" extra 3 opens the cart tab alone. The footer still switches tabs after that.
		assertEquals("[3]", shownTabs(main).toString());
		d.tab(0);
		assertEquals("[0]", shownTabs(main).toString());
	}

	@Test
	public void welfarePopupAfterLoginLeadsToTheFreeProduct() throws Exception {
		AppDriver d = new AppDriver();
		d.signIn("10001", "abc12345");
		// Sign-in leaves the welfare popup open with its claim button.
		assertTrue(d.texts().toString(), d.texts().contains("去领取"));
		d.click(R.id.tvConfirm);
		Intent next = d.nextStarted();
		assertEquals(ProductDetailsNewActivity.class.getName(), next.getComponent().getClassName());
		// The claim opens product details in the free-product mode with a non-empty product code.
		assertTrue(next.getBooleanExtra("IS_0_YUAN_GO", false));
		assertFalse(next.getStringExtra("PRODUCT_CODE").isEmpty());
	}

	@Test
	public void legacySystemSignsInThroughItsOwnLoginAndSwitchesTabs() throws Exception {
		AppDriver d = new AppDriver();
		d.follow(AppDriver.launcherIntent());
		d.tapText("会员专区");
		List<Intent> started = new ArrayList<>();
		// Empties Robolectric's started queue, so the count covers everything that "会员专区" started.
		for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) started.add(i);
		assertEquals(1, started.size());
		Activity login = d.follow(started.get(0));
		assertEquals(LoginNewActivity.class, login.getClass());
		d.logIn("10001", "abc12345");
		Activity main = d.followStarted();
		assertEquals(FirstActivity.class, main.getClass());
		assertTrue(Rest.getInstance().isSignIn());
		assertEquals("[0]", shownTabs(main).toString());
		d.tab(2);
		assertEquals("[2]", shownTabs(main).toString());
		d.tab(3);
		assertEquals("[3]", shownTabs(main).toString());
		// In the old system, switching tabs after login starts no other activity.
		assertNull(d.nextStarted());
	}
}
