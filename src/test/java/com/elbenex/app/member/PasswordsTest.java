/*
 * Drives the mall's settings screens under Robolectric: the phone number, the second password, the
 * security questions, pay password recovery and the login password. Every test resets the store,
 * opens settings signed in, and walks one form through a refused attempt before a good one. The
 * store's member record then confirms the change, and SMS codes are read back from the store's
 * record of what it sent.
 */
package com.elbenex.app.member;

import android.app.Activity;
import android.widget.Spinner;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Member;
import shopserver.Store;

import static com.elbenex.app.AppDriver.alert;
import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the mall's settings: phone number, passwords and security questions. */
@RunWith(RobolectricTestRunner.class)
public class PasswordsTest {
	/**
	 * Reset before every test, so each starts from the seeded members and passwords.
	 */
	private Store store;

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
	}

	/** Signs in and opens the settings, as the "设置" tile does. */
	private AppDriver settings(String user, String password) throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn(user, password);
		d.start(AppDriver.intent(SetNewActivity.class));
		return d;
	}

	@Test
	public void thePhoneNumberChangesAfterTheSecondPasswordAndAnSmsToTheNewNumber() throws Exception {
		AppDriver d = settings("10001", "abc12345");
		// The phone row asks for the second password in a dialog first; 111111 is refused for
		// 10001 and 654321 accepted.
		d.click(R.id.setPhone);
		d.type(R.id.etPayPassword, "111111");
		d.click(R.id.tvPayConfirm);
		assertEquals("二级密码不正确", alert());
		// The dialog is opened again after the refused try.
		d.click(R.id.setPhone);
		d.type(R.id.etPayPassword, "654321");
		d.click(R.id.tvPayConfirm);
		assertEquals(NewModifyPhoneNewActivity.class, d.start(d.nextStarted()).getClass());
		// A number already held by another member is refused.
		d.type(R.id.editNewPhone, "13800000003");
		d.click(R.id.tvSendOut);
		assertEquals("该手机号码已被使用", alert());
		d.type(R.id.editNewPhone, "13900000001");
		d.click(R.id.tvSendOut);
		// The code the store issued for the new number is typed back, as a member would from the
		// SMS.
		d.type(R.id.editSMS, store.lastSms("13900000001"));
		d.click(R.id.btnSubmit);
		assertEquals("手机号码修改成功", toast());
		assertEquals("13900000001", store.member("10001").get("MobilePhone"));
	}

	@Test
	public void aMemberWithoutSecondPasswordSetsOneOnceOnly() throws Exception {
		// Member 10003 starts without a second password, so the row opens the form to set one.
		AppDriver d = settings("10003", "abc34567");
		d.click(R.id.layoutSetTwoPassword);
		assertEquals(PasswordOldMembersActivity.class, d.start(d.nextStarted()).getClass());
		d.type(R.id.etPayPassword, "246810");
		d.type(R.id.etPayPasswordTwo, "246811");
		d.click(R.id.btnSave);
		assertEquals("两次输入的支付密码不一样，请重新输入!", toast());
		d.type(R.id.etPayPasswordTwo, "246810");
		d.click(R.id.btnSave);
		assertEquals("设置密码成功", toast());
		assertTrue(store.member("10003").check("SecondPassword", "246810"));
		// Reopening with setPayPwd true tries to set it again; the message must say it is already
		// set and the stored value stays 246810.
		d.start(AppDriver.intent(PasswordOldMembersActivity.class).putExtra("setPayPwd", true));
		d.type(R.id.etPayPassword, "135790");
		d.type(R.id.etPayPasswordTwo, "135790");
		d.click(R.id.btnSave);
		assertTrue(toast(), toast().startsWith("二级密码已设置"));
		assertTrue(store.member("10003").check("SecondPassword", "246810"));
	}

	@Test
	public void theSecurityQuestionsAreReplacedByThreeDifferentOnes() throws Exception {
		AppDriver d = settings("10001", "abc12345");
		d.click(R.id.Question);
		Activity screen = d.start(d.nextStarted());
		assertEquals(SettingPwdProtectNewActivity.class, screen.getClass());
		// Indexes 4, 5, 4 repeat a question, so the first save is refused; changing the third
		// spinner to 6 gives three different ones.
		int[] choice = {4, 5, 4};
		int[] ids = {R.id.SpinnerOne, R.id.SpinnerTwo, R.id.SpinnerThree};
		for (int i = 0; i < 3; i++) ((Spinner) d.view(ids[i])).setSelection(choice[i]);
		d.type(R.id.edtResultOne, "王强");
		d.type(R.id.edtResultTwo, "2000-01-01");
		d.type(R.id.edtResultThree, "英雄");
		d.settle();
		d.click(R.id.Save);
		assertEquals("问题不能一样！", alert());
		((Spinner) d.view(R.id.SpinnerThree)).setSelection(6);
		d.settle();
		d.click(R.id.Save);
		assertEquals("密保问题设置成功", alert());
		Member m = store.member("10001");
		assertEquals("您父亲的姓名是？", m.qa().get("Q1").getAsString());
		// A3 holds the third answer, typed into edtResultThree.
		assertEquals("英雄", m.qa().get("A3").getAsString());
	}

	@Test
	public void aForgottenPayPasswordIsSetAgainAfterTheSecurityQuestions() throws Exception {
		AppDriver d = settings("10001", "abc12345");
		d.click(R.id.foundPaypsw);
		assertEquals(SelectQuestionNewActivity.class, d.start(d.nextStarted()).getClass());
		// The screen shows the member's stored questions; one wrong answer of the three fails the
		// whole check.
		assertTrue(d.texts().contains("您母亲的姓名是？"));
		d.type(R.id.edtResultOne, "北京");
		d.type(R.id.edtResultTwo, "李梅");
		d.type(R.id.edtResultThree, "育才小学");
		d.click(R.id.Save);
		assertEquals("密保答案不正确", toast());
		d.type(R.id.edtResultThree, "实验小学");
		d.click(R.id.Save);
		assertEquals(SetPayPasswordNewActivity.class, d.start(d.nextStarted()).getClass());
		// The pay password is entered on the digit pad, one key tap per digit.
		d.click(R.id.new_password);
		for (char c : "246810".toCharArray()) d.tapText(String.valueOf(c));
		d.click(R.id.new_password_repeat);
		for (char c : "246810".toCharArray()) d.tapText(String.valueOf(c));
		d.click(R.id.ok_button);
		assertEquals("支付密码设置成功", alert());
		assertTrue(store.member("10001").check("PayPassword", "246810"));
	}

	@Test
	public void theLoginPasswordChangesWithAnSmsCodeToTheMembersPhone() throws Exception {
		AppDriver d = settings("10001", "abc12345");
		d.click(R.id.Loginpsw);
		assertEquals(InputVerificationCodeActivity.class, d.start(d.nextStarted()).getClass());
		// The code goes to the member's own stored phone, 13800000001, where the test reads it.
		d.click(R.id.screens_send);
		d.type(R.id.screens_code, store.lastSms("13800000001"));
		d.click(R.id.screens_next);
		assertEquals(SetPasswordActivity.class, d.start(d.nextStarted()).getClass());
		d.type(R.id.etPwd, "xyz98765");
		d.click(R.id.tvSendOut);
		// Saving the new password both stores it and returns to the settings screen.
		assertTrue(store.member("10001").checkPassword("xyz98765"));
		assertEquals(SetNewActivity.class.getName(), d.nextStarted().getComponent().getClassName());
	}
}
