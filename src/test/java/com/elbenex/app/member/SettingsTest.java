/*
 * Robolectric tests of the mall's settings screen, each starting from a fresh server. The gesture
 * check puts a gesture password and its owner into ACache, then reads which gesture rows the
 * screen shows. The account switch relies on every signedIn call adding the member to the saved
 * accounts that the switch dialog lists and LitePal stores. The cache test writes a PNG into the
 * app's cache directory and expects clearing to delete it.
 */
package com.elbenex.app.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.PinformationNewActivity;
import com.elbenex.app.newhjswapp.activitynew.SetNewActivity;
import com.elbenex.app.newhjswapp.activitynew.gesture.GestureLoginNewActivity;

import com.elbenex.app.bean.SwitchUserNameBean;
import com.elbenex.app.util.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mall's settings screen: gesture password rows, switching between saved accounts, clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void server() throws Exception {
		// Runs before every test so that orders, members and saved state from one test do not
		// reach the next.
		AppDriver.freshServer();
	}

	@Test
	public void theGestureRowsAndTheSignedOutMyTabFollowTheMallsGesturePassword() throws Exception {
		AppDriver d = new AppDriver();
		d.start(AppDriver.intent(FirstNewActivity.class));
		GridView footer = d.view(R.id.grid);
		// Position 4 is the footer's fifth item, the My tab. While signed out with no gesture in
		// the cache, tapping it starts LoginActivity.
		footer.performItemClick(footer.getChildAt(4), 4, 4);
		assertEquals(LoginActivity.class.getName(), d.nextStarted().getComponent().getClassName());
		ACache cache = ACache.get(d.current());
		// The cache writes must come before the second tap. With a mall gesture password and its
		// user name cached, the same tap starts GestureLoginNewActivity instead.
		cache.put("GesturePasswordMall", "1236");
		cache.put("SP_USERNAME_MALL", "10001");
		footer.performItemClick(footer.getChildAt(4), 4, 4);
		assertEquals(GestureLoginNewActivity.class.getName(), d.nextStarted().getComponent().getClassName());

		d.signedIn("10003", "abc34567");
		// The cached gesture belongs to 10001, so for 10003 the change row is hidden and only the
		// set row is offered.
		d.start(AppDriver.intent(SetNewActivity.class));
		assertEquals("another member's gesture is not offered for change", View.GONE, d.view(R.id.ExchangeGesture).getVisibility());
		assertEquals(View.VISIBLE, d.view(R.id.Gesture).getVisibility());
		d.signedIn("10001", "abc12345");
		// The screen is reopened after each sign-in so its rows are built for the member now
		// signed in.
		d.start(AppDriver.intent(SetNewActivity.class));
		assertEquals(View.VISIBLE, d.view(R.id.ExchangeGesture).getVisibility());
		assertEquals(View.GONE, d.view(R.id.Gesture).getVisibility());
	}

	@Test
	public void switchingToAnotherSavedAccountSignsThatOneInAndAnAccountCanBeRemovedFromTheList() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10003", "abc34567");
		d.signedIn("10001", "abc12345");
		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.layoutSwitchUserName);
		// Both accounts are listed because each of the two signedIn calls above saved one.
		List<String> accounts = d.texts();
		assertTrue(accounts.toString(), accounts.contains("10001") && accounts.contains("10003"));
		d.tapText("10003");
		// The account tap only chooses; "确定" confirms the switch, after which 10003 is signed in.
		d.tapText("确定");
		assertTrue(Rest.getInstance().isSignIn());
		d.start(AppDriver.intent(PinformationNewActivity.class));
		// The profile screen must show the name that belongs to 10003, which proves the switch
		// took the other member.
		assertTrue(d.texts().toString(), d.texts().contains("王五"));

		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.layoutSwitchUserName);
		ViewGroup list = d.view(R.id.rvIncludeRecyclerView);
		// Only the row whose name reads 10001 gets its close icon tapped, so 10003 stays in the
		// list.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if ("10001".equals(((TextView) row.findViewById(R.id.tvUserName)).getText().toString())) d.click(row.findViewById(R.id.ivClose));
		}
		d.tapText("确定");
		// After confirming, the LitePal table must hold exactly one saved account, 10003.
		List<SwitchUserNameBean> saved = LitePal.findAll(SwitchUserNameBean.class);
		assertEquals(1, saved.size());
		assertEquals("10003", saved.get(0).getUserName());
	}

	@Test
	public void clearingTheCacheEmptiesIt() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10001", "abc12345");
		// The File is kept so its deletion can be checked once the cache is cleared.
		File cached = new File(Ui.photo("old.png").getPath());
		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.Clear_cache);
		assertEquals("清除成功", toast());
		assertFalse(cached.exists());
	}
}
