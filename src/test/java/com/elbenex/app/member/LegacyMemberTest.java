/*
 * Tests the older member system's "我的" tab and its settings screens under Robolectric. mine signs
 * in on the mall, enters the old system through its member-area button, logs in there a second
 * time and opens tab 3; settings builds on it to reach SetActivity. Each test drives one settings
 * form, checks the alert it shows, then checks the change in the fresh store's member record.
 */
package com.elbenex.app.member;

import android.widget.Spinner;

import com.elbenex.app.*;
import com.elbenex.app.fragment.New_MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

import static com.elbenex.app.AppDriver.alert;
import static com.elbenex.app.AppDriver.closePopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old member/seller system's "我的" tab and its settings: passwords, pay password, security questions. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMemberTest {
	/**
	 * Reset before every test, so password changes never leak between tests.
	 */
	private Store store;

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
	}

	/** From the mall's home "会员专区" into the old system, signed in there, on its "我的" tab. */
	private static AppDriver mine() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10001", "abc12345");
		// The old system needs its own login, even though the member is already signed in on the
		// mall.
		d.click(R.id.layoutMember);
		assertEquals(LoginNewActivity.class, d.followStarted().getClass());
		d.logIn("10001", "abc12345");
		assertEquals(FirstActivity.class, d.followStarted().getClass());
		// The old home opens a popup on arrival; it is closed before switching tabs.
		closePopup();
		d.tab(3);
		// Name and balance confirm the tab loaded for member 10001.
		assertTrue(d.texts().toString(), d.texts().contains("张三") && d.texts().contains("1000.00"));
		return d;
	}

	private static AppDriver settings() throws Exception {
		AppDriver d = mine();
		d.click(R.id.layout_set);
		// Started by hand from the captured intent, since Robolectric does not launch started
		// activities on its own.
		assertEquals(SetActivity.class, d.start(d.nextStarted()).getClass());
		return d;
	}

	/**
	 * Pay passwords are entered on an on-screen digit pad: the field is focused, then each digit's
	 * key is tapped by its text, e.g. "975310" taps 9, 7, 5, 3, 1, 0.
	 */
	private static void pin(AppDriver d, int field, String digits) {
		d.click(field);
		for (char c : digits.toCharArray()) d.tapText(String.valueOf(c));
	}

	@Test
	public void theRowsOfTheMineTabLeadToTheirScreens() throws Exception {
		AppDriver d = mine();
		Class<?>[] screens = {PinformationActivity.class, MyAddressActivity.class, BulletinListActivity.class, TopLayoutActivity.class,
				ActivationProductListActivity.class, com.elbenex.app.newhjswapp.activitynew.FirstNewActivity.class, SetActivity.class};
		String[] rows = {"个人信息", "收货地址", "公告", "全部订单", "激活商品", "进入商城", "设置"};
		// Each row's intent is compared with the class at the same index; a row that starts
		// nothing gives null and fails naming that row.
		for (int i = 0; i < rows.length; i++) {
			d.tapText(rows[i]);
			android.content.Intent next = d.nextStarted();
			assertEquals(rows[i], screens[i].getName(), next == null ? null : next.getComponent().getClassName());
		}
	}

	@Test
	public void theLoginAndPayPasswordsChangeWhenTheOldOneIsRight() throws Exception {
		AppDriver d = settings();
		d.click(R.id.Loginpsw);
		assertEquals(ChangePasswordFormActivity.class, d.start(d.nextStarted()).getClass());
		// A wrong old password is refused first; then only the old field is retyped, keeping the
		// new ones.
		d.type(R.id.old_password, "abc00000");
		d.type(R.id.new_password, "new12345");
		d.type(R.id.new_password_repeat, "new12345");
		d.click(R.id.ok_button);
		assertEquals("原登录密码不正确", alert());
		d.type(R.id.old_password, "abc12345");
		d.click(R.id.ok_button);
		assertEquals("登录密码修改成功", alert());
		assertTrue(store.member("10001").checkPassword("new12345"));

		d.start(AppDriver.intent(SetActivity.class));
		d.click(R.id.Paypsw);
		assertEquals(ChangePayFormActivity.class, d.start(d.nextStarted()).getClass());
		shadowOf(d.current()).setCurrentFocus(d.view(R.id.old_password));
		d.type(R.id.old_password, "123456");
		pin(d, R.id.new_password, "975310");
		pin(d, R.id.new_password_repeat, "975310");
		d.click(R.id.ok_button);
		assertEquals("支付密码修改成功", alert());
		// The pay password is checked against the store, not the alert alone.
		assertTrue(store.member("10001").check("PayPassword", "975310"));
	}

	@Test
	public void aForgottenPayPasswordIsSetAgainAfterTheSecurityQuestions() throws Exception {
		AppDriver d = settings();
		d.click(R.id.foundPaypsw);
		assertEquals(SelectQuestionActivity.class, d.start(d.nextStarted()).getClass());
		d.type(R.id.edtResultOne, "北京");
		d.type(R.id.edtResultTwo, "李梅");
		d.type(R.id.edtResultThree, "实验小学");
		d.click(R.id.Save);
		assertEquals(SetPayPasswordActivity.class, d.start(d.nextStarted()).getClass());
		pin(d, R.id.new_password, "135790");
		// The repeat differs in its last digit, so the form must refuse before the matching repeat
		// is entered.
		pin(d, R.id.new_password_repeat, "135791");
		d.click(R.id.ok_button);
		assertEquals("两次密码不一致!", alert());
		pin(d, R.id.new_password_repeat, "135790");
		d.click(R.id.ok_button);
		assertEquals("支付密码设置成功", alert());
		assertTrue(store.member("10001").check("PayPassword", "135790"));
	}

	@Test
	public void theSecurityQuestionsAreReplaced() throws Exception {
		AppDriver d = settings();
		d.click(R.id.Question);
		assertEquals(SettingPwdProtectActivity.class, d.start(d.nextStarted()).getClass());
		int[] ids = {R.id.SpinnerOne, R.id.SpinnerTwo, R.id.SpinnerThree};
		// Entries 4, 5 and 6 are three different questions; entry 4 of the first spinner is the
		// text checked as Q1 below.
		for (int i = 0; i < 3; i++) ((Spinner) d.view(ids[i])).setSelection(i + 4);
		d.type(R.id.edtResultOne, "王强");
		d.type(R.id.edtResultTwo, "2000-01-01");
		d.type(R.id.edtResultThree, "英雄");
		// Lets the spinner selections reach the form before Save reads them.
		d.settle();
		d.click(R.id.Save);
		assertEquals("密保问题设置成功", alert());
		assertEquals("您父亲的姓名是？", store.member("10001").qa().get("Q1").getAsString());
	}
}
