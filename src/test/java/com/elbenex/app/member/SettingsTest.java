package com.elbenex.app.member;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.PinformationNewActivity;
import com.elbenex.app.newhjswapp.activitynew.SetNewActivity;
import com.elbenex.app.newhjswapp.activitynew.gesture.CreateGestureNewActivity;
import com.elbenex.app.newhjswapp.activitynew.gesture.GestureLoginNewActivity;

import com.elbenex.app.bean.SwitchUserNameBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mall's settings screen: gesture password, log out, switching between saved accounts, clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void server() throws Exception {
		Ui.fresh();
	}

	/** Taps the gesture points (1 to 9) and confirms. */
	private static void draw(AppDriver d, int... points) {
		ViewGroup grid = d.view(R.id.screens_gesture_grid);
		for (int p : points) grid.getChildAt(p - 1).performClick();
		d.click(R.id.screens_gesture_ok);
	}

	@Test
	public void aGesturePasswordSetInTheSettingsSignsInAgainAfterLoggingOut() throws Exception {
		AppDriver d = new Driver();
		Ui.signIn(d, "10001", "abc12345");
		d.start(AppDriver.intent(SetNewActivity.class));
		assertEquals(View.VISIBLE, d.view(R.id.Gesture).getVisibility());
		assertEquals(View.GONE, d.view(R.id.ExchangeGesture).getVisibility());
		d.click(R.id.Gesture);
		Activity create = d.start(d.nextStarted());
		assertEquals(CreateGestureNewActivity.class, create.getClass());
		draw(d, 1, 2, 3, 6);
		draw(d, 1, 2, 3, 6);
		assertTrue(create.isFinishing());
		d.start(AppDriver.intent(SetNewActivity.class));
		assertEquals(View.GONE, d.view(R.id.Gesture).getVisibility());
		assertEquals(View.VISIBLE, d.view(R.id.ExchangeGesture).getVisibility());

		d.click(R.id.Loginout);
		assertFalse(Rest.getInstance().isSignIn());
		Activity login = d.start(d.nextStarted());
		assertEquals(GestureLoginNewActivity.class, login.getClass());
		draw(d, 1, 2, 3, 5);
		assertEquals("手势密码错误", Ui.toast());
		draw(d, 1, 2, 3, 6);
		assertEquals(FirstNewActivity.class, d.followStarted().getClass());
		assertTrue(Rest.getInstance().isSignIn());
	}

	@Test
	public void signedOutTheMyTabOffersTheGestureSignInOnlyWhenOneIsSet() throws Exception {
		AppDriver d = new Driver();
		d.start(AppDriver.intent(FirstNewActivity.class));
		GridView footer = d.view(R.id.grid);
		footer.performItemClick(footer.getChildAt(4), 4, 4);
		assertEquals(com.elbenex.app.newhjswapp.activitynew.LoginActivity.class.getName(), d.nextStarted().getComponent().getClassName());
		com.elbenex.app.util.cache.ACache.get(d.current()).put("GesturePasswordMall", "1236");
		footer.performItemClick(footer.getChildAt(4), 4, 4);
		assertEquals(GestureLoginNewActivity.class.getName(), d.nextStarted().getComponent().getClassName());
	}

	@Test
	public void switchingToAnotherSavedAccountSignsThatOneInAndAnAccountCanBeRemovedFromTheList() throws Exception {
		AppDriver d = new Driver();
		Ui.signIn(d, "10003", "abc34567");
		Ui.signIn(d, "10001", "abc12345");
		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.layoutSwitchUserName);
		List<String> accounts = d.texts();
		assertTrue(accounts.toString(), accounts.contains("10001") && accounts.contains("10003"));
		Ui.tap(d, "10003");
		Ui.tap(d, "确定");
		assertTrue(Rest.getInstance().isSignIn());
		d.start(AppDriver.intent(PinformationNewActivity.class));
		assertTrue(d.texts().toString(), d.texts().contains("王五"));

		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.layoutSwitchUserName);
		ViewGroup list = d.view(R.id.rvIncludeRecyclerView);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if ("10001".equals(((TextView) row.findViewById(R.id.tvUserName)).getText().toString())) d.click(row.findViewById(R.id.ivClose));
		}
		Ui.tap(d, "确定");
		List<SwitchUserNameBean> saved = LitePal.findAll(SwitchUserNameBean.class);
		assertEquals(1, saved.size());
		assertEquals("10003", saved.get(0).getUserName());
	}

	@Test
	public void clearingTheCacheEmptiesIt() throws Exception {
		AppDriver d = new Driver();
		Ui.signIn(d, "10001", "abc12345");
		File cached = new File(Ui.photo("old.png").getPath());
		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.Clear_cache);
		assertEquals("清除成功", Ui.toast());
		assertFalse(cached.exists());
	}
}
