/*
 * Covers the mall system's sign-in against a fresh seeded store. It checks the routes after
 * sign-in: home, binding a phone for a member who has none, and completing member information. It
 * also checks logging out and resetting a forgotten password by SMS. Each outcome is confirmed
 * both on screen and in the Rest session or the store. Signing in and out repeatedly within one
 * test relies on the driver and the session state of Rest.getInstance(), which the steps share.
 */
package com.elbenex.app.account;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.activitynew.ExchangeMemberInformationActivity;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ForgetPassWordNewActivity;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.NewPhoneNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ResetPasswordNewActivity;
import com.elbenex.app.newhjswapp.activitynew.SetLoginPasswordByPhoneNewActivity;
import com.elbenex.app.newhjswapp.activitynew.SetNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mall's sign-in, the routes after it, and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class MallAccountTest {
	private Store store;
	private final AppDriver d = new AppDriver();

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
	}

	@Test
	public void theRightPasswordLandsOnTheMallHomeSignedIn() throws Exception {
		Activity home = d.signIn("10001", "abc12345");
		assertEquals(FirstNewActivity.class, home.getClass());
		assertTrue(Rest.getInstance().isSignIn());
		// The member code is kept in shared preferences under MEMBER_CODE, read here with an empty
		// default.
		assertEquals("10001", SharedPreferencesHelper.read(home, "MEMBER_CODE", ""));
	}

	@Test
	public void loggingOutEndsTheSessionAndReturnsToTheLogin() throws Exception {
		d.signIn("10001", "abc12345");
		// The session token is the value of the Web.Member cookie. Logging out must remove it from
		// the server as well as from the client.
		String token = Rest.getInstance().getCookie("Web.Member").getValue();
		assertNotNull(store.session(token));
		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.Loginout);
		assertEquals(LoginActivity.class, d.followStarted().getClass());
		assertFalse(Rest.getInstance().isSignIn());
		assertNull(store.session(token));
	}

	@Test
	public void signInIsRefusedWithoutTheTermsOrWithAWrongPassword() throws Exception {
		d.start(AppDriver.intent(LoginActivity.class));
		Spanned terms = (Spanned) ((CheckBox) d.view(R.id.cbTerms)).getText();
		// Both linked terms in the checkbox label carry a ForegroundColorSpan, so exactly two
		// spans are expected.
		assertEquals("both terms are coloured", 2, terms.getSpans(0, terms.length(), ForegroundColorSpan.class).length);
		d.type(R.id.etUserName, "10001");
		d.type(R.id.etPassword, "abc12345");
		// The terms box is unchecked, so the login is refused with a toast before any sign-in.
		d.click(R.id.layoutLogin);
		assertEquals("请阅读并同意勾选用户协议和隐私政策!", toast());
		assertFalse(Rest.getInstance().isSignIn());

		d.type(R.id.etPassword, "");
		((CheckBox) d.view(R.id.cbTerms)).setChecked(true);
		d.click(R.id.layoutLogin);
		// With the terms accepted, an empty password is caught locally as a field error on the
		// password box.
		assertEquals("请填写密码!", ((EditText) d.view(R.id.etPassword)).getError().toString());

		// One character short of the real password. The server refusal shows as text, and nothing
		// is started.
		d.type(R.id.etPassword, "abc1234");
		d.click(R.id.layoutLogin);
		assertTrue(d.texts().contains("登录失败，用户名或密码不正确!"));
		assertEquals(null, d.nextStarted());
		assertFalse(Rest.getInstance().isSignIn());
	}

	@Test
	public void aMemberWithoutPhoneBindsOneAndThenFillsInTheInformation() throws Exception {
		assertEquals(NewPhoneNewActivity.class, d.signIn("10002", "abc23456").getClass());
		// Reuses member 10001's phone, so the binding is refused. The store keeps 10002's phone
		// empty and the session is ended.
		d.type(R.id.editNewPhone, store.member("10001").get("MobilePhone"));
		d.click(R.id.btnSubmit);
		assertTrue(d.texts().contains("该手机号码已被使用"));
		assertEquals("", store.member("10002").get("MobilePhone"));
		assertFalse("the failed binding ends the session", Rest.getInstance().isSignIn());

		assertEquals(NewPhoneNewActivity.class, d.signIn("10002", "abc23456").getClass());
		d.type(R.id.editNewPhone, "13900000002");
		d.click(R.id.btnSubmit);
		assertEquals(FirstNewActivity.class, d.followStarted().getClass());
		assertEquals("13900000002", store.member("10002").get("MobilePhone"));
		assertTrue("signed in as after a plain login", Rest.getInstance().isSignIn());
		d.start(AppDriver.intent(SetNewActivity.class));
		d.click(R.id.Loginout);

		// With a phone bound, the next sign-in goes to the information form. Saving a full name
		// finishes it and keeps the session.
		assertEquals(ExchangeMemberInformationActivity.class, d.signIn("10002", "abc23456").getClass());
		d.type(R.id.tvName, "王小明");
		d.type(R.id.etNickName, "小明");
		d.click(R.id.Save);
		assertTrue(d.current().isFinishing());
		assertEquals("王小明", store.member("10002").get("FullName"));
		assertTrue(Rest.getInstance().isSignIn());
	}

	@Test
	public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
		d.start(AppDriver.intent(LoginActivity.class));
		d.click(R.id.tvForgetPassword);
		assertEquals(ForgetPassWordNewActivity.class, d.followStarted().getClass());
		d.type(R.id.InputID, "10001");
		// Types a captcha that cannot match: "1111" if the current one is "0000", otherwise
		// "0000".
		d.type(R.id.editValidatecode, "0000".equals(store.lastCaptcha()) ? "1111" : "0000");
		d.click(R.id.btnSubmit);
		assertEquals("验证码不正确", toast());
		// Tapping the image is followed by reading lastCaptcha again, so the retry uses the
		// captcha that is current after the tap.
		d.click(R.id.image_code);
		d.type(R.id.editValidatecode, store.lastCaptcha());
		d.click(R.id.btnSubmit);
		assertEquals(SetLoginPasswordByPhoneNewActivity.class, d.followStarted().getClass());

		// The SMS code is looked up by the member's stored phone rather than a fixed number.
		String phone = store.member("10001").get("MobilePhone");
		d.click(R.id.tvSendOut);
		d.type(R.id.editValidatecode, store.lastCaptcha());
		d.type(R.id.editSMS, store.lastSms(phone));
		d.click(R.id.btnSubmit);
		assertEquals(ResetPasswordNewActivity.class, d.followStarted().getClass());
		d.type(R.id.InputPassword, "new12345");
		// The repeat differs by one digit, so the reset screen refuses it and stays open for the
		// corrected entry.
		d.type(R.id.AgainInputPassword, "new12346");
		d.click(R.id.btnSubmit);
		assertTrue(d.texts().contains("两次输入的密码不一样，请重新输入！"));
		d.type(R.id.AgainInputPassword, "new12345");
		d.click(R.id.btnSubmit);
		d.ok();
		assertTrue(store.member("10001").checkPassword("new12345"));
		assertEquals(LoginActivity.class, d.followStarted().getClass());
		// Proves the reset end to end by signing in with the new password.
		assertEquals(FirstNewActivity.class, d.signIn("10001", "new12345").getClass());
	}
}
