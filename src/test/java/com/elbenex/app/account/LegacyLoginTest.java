/*
 * Drives the old member system through AppDriver against a fresh server Store created before each
 * test, and checks both the screens the app reaches and the records the Store holds. Every sign-in
 * goes through oldSignIn, which sets the request mode and host before it opens FirstActivity and
 * types the credentials. The tests cover a wrong and a right password and the screens the server's
 * answer routes to, and logout ending the server session. They also cover binding a phone,
 * changing it with the password and an SMS code, and registering with a captcha.
 */
package com.elbenex.app.account;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.NewPhoneActivity;
import com.elbenex.app.R;
import com.elbenex.app.RegisterActivity;
import com.elbenex.app.SetActivity;
import com.elbenex.app.SetPhoneActivity;
import com.elbenex.app.SettingPwdProtectActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.blankj.utilcode.util.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import cz.msebera.android.httpclient.cookie.Cookie;
import shopserver.Member;
import shopserver.Store;
import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The old system's login (LoginNewActivity), its routes, phone binding and change, and registration. */
@RunWith(RobolectricTestRunner.class)
public class LegacyLoginTest {
	/**
	 * Rebuilt by server() before each test; assertions read members, sessions, SMS codes and
	 * captchas from it.
	 */
	private Store store;

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
	}

	/** Opens the old system as the mall's home does (FirstActivity, which asks for its login) and signs in. */
	static Activity oldSignIn(AppDriver d, String user, String password) throws Exception {
		// Mode and host are set before FirstActivity opens, and the next line expects that screen
		// to hand over straight to LoginNewActivity.
		SystemParameter.SP_REQUEST = "2";
		ApiConfig.setHost(ApiConfig.SP_API_URL);
		assertEquals(LoginNewActivity.class, d.follow(AppDriver.intent(FirstActivity.class)).getClass());
		d.logIn(user, password);
		// Returns the activity the login started, which is where the server's answer sent the
		// member.
		return d.followStarted();
	}

	/**
	 * Three accounts give three outcomes: a wrong password keeps the login screen with its error
	 * text, the right one reaches FirstActivity, and account 10003 is sent to
	 * SettingPwdProtectActivity.
	 */
	@Test
	public void signsInOnBothHostsAndRoutesByTheServersAnswer() throws Exception {
		AppDriver d = new AppDriver();
		assertEquals(LoginNewActivity.class, oldSignIn(d, "10001", "abc1234").getClass());
		assertTrue(d.texts().contains("登录失败，用户名或密码不正确!"));

		d = new AppDriver();
		assertEquals(FirstActivity.class, oldSignIn(d, "10001", "abc12345").getClass());
		// Collects the domain of every Web.Member cookie; the set counts each host once, so a size
		// of 2 means the session cookie is held for two distinct hosts.
		Set<String> hosts = new HashSet<>();
		for (Cookie c : Rest.getInstance().getCookieStore().getCookies()) {
			if (c.getName().equals("Web.Member")) hosts.add(c.getDomain());
		}
		assertEquals(2, hosts.size());
		// One login must leave both the old and the new sign-in flags true in preferences.
		assertTrue(SPStaticUtils.getBoolean("isOldSignIn") && SPStaticUtils.getBoolean("isNewSignIn"));

		assertEquals(SettingPwdProtectActivity.class, oldSignIn(new AppDriver(), "10003", "abc34567").getClass());
	}

	@Test
	public void loggingOutEndsTheSessionAndReturnsToTheLogin() throws Exception {
		AppDriver d = new AppDriver();
		oldSignIn(d, "10001", "abc12345");
		// The token is read before logging out so the Store can be asked afterwards whether that
		// session still exists.
		String token = Rest.getInstance().getCookie("Web.Member").getValue();
		d.start(AppDriver.intent(SetActivity.class));
		d.click(R.id.Loginout);
		assertEquals(LoginNewActivity.class, d.followStarted().getClass());
		assertFalse(Rest.getInstance().isSignIn());
		// A null session shows the logout reached the server and did not just clear the local
		// cookie.
		assertNull(store.session(token));
	}

	@Test
	public void aMemberWithoutPhoneBindsOne() throws Exception {
		AppDriver d = new AppDriver();
		// Member 10002 has no phone on record, so the login routes to NewPhoneActivity rather than
		// FirstActivity.
		assertEquals(NewPhoneActivity.class, oldSignIn(d, "10002", "abc23456").getClass());
		// A seven-digit number is refused with a toast and no screen change; the full eleven-digit
		// number then goes through.
		d.type(R.id.editNewPhone, "1390000");
		d.click(R.id.btnSubmit);
		assertEquals("手机号码不正确！", toast());
		d.type(R.id.editNewPhone, "13900000002");
		d.click(R.id.btnSubmit);
		assertEquals(FirstActivity.class, d.followStarted().getClass());
		// The bound number is checked on the server's member record, not on the screen.
		assertEquals("13900000002", store.member("10002").get("MobilePhone"));
	}

	/**
	 * Changing a phone takes two screens: NewPhoneActivity checks the login password, then
	 * SetPhoneActivity needs the captcha and the code sent to the new number.
	 */
	@Test
	public void thePhoneIsChangedWithTheLoginPasswordAndTheCodeSentToTheNewPhone() throws Exception {
		AppDriver d = new AppDriver();
		oldSignIn(d, "10001", "abc12345");
		d.start(AppDriver.intent(SetActivity.class));
		d.click(R.id.setPhone);
		assertEquals(NewPhoneActivity.class, d.followStarted().getClass());
		d.type(R.id.editNewPhone, "13900000001");
		d.type(R.id.editLoginPsw, "wrong123");
		d.click(R.id.btnSubmit);
		assertEquals("登录密码不正确", toast());
		d.type(R.id.editLoginPsw, "abc12345");
		d.click(R.id.btnSubmit);
		assertEquals(SetPhoneActivity.class, d.followStarted().getClass());
		// Keeps the code sent when SetPhoneActivity opened, to compare after the screen is left
		// and resumed.
		String sms = store.lastSms("13900000001");
		// Pausing and resuming stand in for leaving and returning; settle lets any pending work
		// run so that a second send would show in lastSms.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(d.current());
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(d.current());
		d.settle();
		assertEquals("returning to the screen sends no second code", sms, store.lastSms("13900000001"));
		// Both the captcha and the SMS code are read from the Store, which records what it last
		// issued.
		d.type(R.id.editValidatecode, store.lastCaptcha());
		d.type(R.id.editSMS, sms);
		d.click(R.id.btnSubmit);
		assertEquals("13900000001", store.member("10001").get("MobilePhone"));
	}

	/**
	 * Registration is refused twice before it succeeds: once for a full name that is not Chinese,
	 * once for a wrong captcha.
	 */
	@Test
	public void registersANewMemberWithTheCaptcha() throws Exception {
		AppDriver d = new AppDriver();
		// No oldSignIn here, so the host is set directly before RegisterActivity opens.
		ApiConfig.setHost(ApiConfig.SP_API_URL);
		d.start(AppDriver.intent(RegisterActivity.class));
		d.type(R.id.Name, "Wang");
		d.type(R.id.Phone, "13900000009");
		d.type(R.id.UserName, "wang");
		d.type(R.id.PassWord, "pass1234");
		d.type(R.id.pwsIsTrue, "pass1234");
		d.type(R.id.Validatecode, store.lastCaptcha());
		d.click(R.id.Register);
		assertTrue(d.texts().contains("姓名请输入中文!"));
		d.type(R.id.Name, "王五");
		// Picks a code that cannot match the current captcha: 1111 when the captcha is 0000, else
		// 0000.
		d.type(R.id.Validatecode, "0000".equals(store.lastCaptcha()) ? "1111" : "0000");
		d.click(R.id.Register);
		assertTrue(d.texts().contains("验证码不正确"));
		// Tapping the image asks for a new captcha, so lastCaptcha is read again after the click.
		d.click(R.id.image_code);
		d.type(R.id.Validatecode, store.lastCaptcha());
		d.click(R.id.Register);
		// Logging in on the Store with the new credentials proves the member exists; its code is
		// then matched against the success message.
		Member added = store.login("wang", "pass1234");
		assertNotNull(added);
		assertEquals("王五", added.get("FullName"));
		assertTrue(d.texts().contains("注册成功，您的会员编号为" + added.code()));
	}
}
