/*
 * Walks both gesture-password flows through the settings screens while signed in. The newer mall
 * screens create, change and then sign in with a pattern after a login-password change and a
 * logout. The legacy screens do the same, selected by the static request setting and host. Every
 * step goes through one shared AppDriver that starts screens and follows the activities they
 * launch. Each test relies on a fresh store from the setup method, and patterns are entered only
 * through draw.
 */
package com.elbenex.app.account;

import android.app.Activity;
import android.view.ViewGroup;

import com.elbenex.app.AppDriver;
import com.elbenex.app.ChangePasswordFormActivity;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.SetActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.gesture.CreateGestureActivity;
import com.elbenex.app.gesture.GestureLoginActivity;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.SetNewActivity;
import com.elbenex.app.newhjswapp.activitynew.SetPasswordActivity;
import com.elbenex.app.newhjswapp.activitynew.gesture.CreateGestureNewActivity;
import com.elbenex.app.newhjswapp.activitynew.gesture.ExchangeGestureNewActivity;
import com.elbenex.app.newhjswapp.activitynew.gesture.GestureLoginNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Gesture passwords of both systems: set in the settings, used to sign in again after logging out. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {
	private final AppDriver d = new AppDriver();

	private Store store;

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
	}

	/** Taps the points (1..9) in order and confirms. */
	private void draw(String points) {
		// Point '1' maps to child 0 and '9' to child 8, so "1235" clicks children 0, 1, 2 and 4. A
		// character outside 1..9 falls outside the grid, so getChildAt returns null.
		ViewGroup grid = d.view(R.id.screens_gesture_grid);
		for (char p : points.toCharArray()) grid.getChildAt(p - '1').performClick();
		d.click(R.id.screens_gesture_ok);
	}

	@Test
	public void mallGestureIsSetChangedAndSignsInAfterLoggingOut() throws Exception {
		d.signIn("10001", "abc12345");
		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.Gesture);
		assertEquals(CreateGestureNewActivity.class, d.followStarted().getClass());
		// The second drawing differs from the first, so creation is refused with a mismatch toast.
		// The screen stays open until two matching drawings are made.
		draw("1235");
		draw("1236");
		assertEquals("两次绘制不一致，请重新绘制", toast());
		draw("1235");
		draw("1235");
		assertTrue(d.current().isFinishing());

		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.ExchangeGesture);
		assertEquals(ExchangeGestureNewActivity.class, d.followStarted().getClass());
		// Changing the pattern first asks for the old one. A wrong one gives an error toast. The
		// right one, "1235", is then followed by the new pattern twice.
		draw("9875");
		assertEquals("手势密码错误", toast());
		draw("1235");
		draw("14789");
		draw("14789");
		assertTrue(d.current().isFinishing());

		// the login password changes in the settings
		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.Loginpsw);
		// Starts whatever activity the settings click requested, rather than a class named here.
		d.start(d.nextStarted());
		d.click(R.id.screens_send);
		// The SMS code is read back from the store, so it must be requested with the send button
		// first.
		d.type(R.id.screens_code, store.lastSms("13800000001"));
		d.click(R.id.screens_next);
		assertEquals(SetPasswordActivity.class, d.start(d.nextStarted()).getClass());
		d.type(R.id.etPwd, "xyz98765");
		d.click(R.id.tvSendOut);

		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.Loginout);
		// Logging out with a gesture set leads to the gesture sign-in, not the password login, and
		// the session is gone.
		assertEquals(GestureLoginNewActivity.class, d.followStarted().getClass());
		assertFalse(Rest.getInstance().isSignIn());
		// The pattern replaced earlier no longer works.
		draw("1235");
		assertEquals("手势密码错误", toast());
		// The login password was changed after the gesture was set, yet the gesture still signs
		// in.
		draw("14789");
		assertEquals(FirstNewActivity.class, d.followStarted().getClass());
		assertTrue(Rest.getInstance().isSignIn());
	}

	@Test
	public void legacyGestureSignsInAfterLoggingOut() throws Exception {
		// Selects the legacy system for this test only, before its first screen starts. The mall
		// test runs with the defaults.
		SystemParameter.SP_REQUEST = "2";
		ApiConfig.setHost(ApiConfig.SP_API_URL);
		assertEquals(LoginNewActivity.class, d.follow(AppDriver.intent(FirstActivity.class)).getClass());
		d.logIn("10001", "abc12345");
		assertEquals(FirstActivity.class, d.followStarted().getClass());

		d.start(AppDriver.intent(SetActivity.class));
		d.click(R.id.Gesture);
		assertEquals(CreateGestureActivity.class, d.followStarted().getClass());
		draw("2589");
		draw("2589");
		d.start(AppDriver.intent(SetActivity.class));
		d.click(R.id.Loginpsw);
		assertEquals(ChangePasswordFormActivity.class, d.start(d.nextStarted()).getClass());
		d.type(R.id.old_password, "abc12345");
		d.type(R.id.new_password, "new12345");
		d.type(R.id.new_password_repeat, "new12345");
		d.click(R.id.ok_button);
		// Checks the store directly, so the change is known to have reached the server and not
		// just the screen.
		assertTrue(store.member("10001").checkPassword("new12345"));
		d.start(AppDriver.intent(SetActivity.class));
		d.click(R.id.Loginout);
		assertEquals(GestureLoginActivity.class, d.followStarted().getClass());
		assertFalse(Rest.getInstance().isSignIn());
		draw("2589");
		assertEquals(FirstActivity.class, d.followStarted().getClass());
		assertTrue(Rest.getInstance().isSignIn());
	}
}
