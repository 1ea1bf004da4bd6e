/*
 * Exercises the add-card form reached from the bank-card list, its province and city pickers, and
 * removal from the list, checking the server's BankCards rows. @Before opens the form for every
 * test. The first test walks the whole path from picking a place to deleting a card; the second
 * submits repeatedly to hit each check in turn, ending on a number the seeded data already holds.
 */
package com.elbenex.app.wallet;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.BankCardActivity;
import com.elbenex.app.newhjswapp.activitynew.BankCardListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import shopserver.Store;

import static com.elbenex.app.AppDriver.last;
import static com.elbenex.app.AppDriver.toast;
import static com.elbenex.app.wallet.Taps.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My bank cards (我的银行卡): add one with its bank, branch, province and city; remove one. */
@RunWith(RobolectricTestRunner.class)
public class WalletBankCardTest {
	private Store store;
	private final AppDriver d = new AppDriver();

	@Before
	public void signIn() throws Exception {
		store = AppDriver.freshServer();
		d.signedIn("10001", "abc12345");
		d.start(AppDriver.intent(BankCardListActivity.class));
		d.click(R.id.addBankCard);
		assertEquals(BankCardActivity.class, d.followStarted().getClass());
	}

	/**
	 * Clicks a row along ListView's item-click path; getChildAt only sees rows on screen, so the
	 * position must be visible.
	 */
	private static void pickRow(ListView list, int pos) {
		list.performItemClick(list.getChildAt(pos), pos, pos);
	}

	@Test
	public void addACardWithItsProvinceThenRemoveIt() throws Exception {
		// Kept because the picker screens become current; the form's views are reached through
		// this reference from here on, not through the driver.
		BankCardActivity form = (BankCardActivity) d.current();
		// Province picker, then city picker, taking the first row of each.
		d.click(R.id.btn_selectProvinces);
		d.followStarted();
		pickRow(d.view(R.id.listView), 0);
		d.followStarted();
		pickRow(d.view(R.id.listView), 0);
		Intent back = d.nextStarted();
		// BankCardActivity is singleTask: the picked city comes back to the open form.
		ReflectionHelpers.callInstanceMethod(form, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
		// The button joins province and city without a space, while the stored card keeps them as
		// separate Province and City fields.
		assertEquals("北京市市辖区", ((TextView) form.findViewById(R.id.btn_selectProvinces)).getText().toString());
		form.findViewById(R.id.BankName).performClick();
		choose(d, 1);
		((TextView) form.findViewById(R.id.BankBranchName)).setText("朝阳支行");
		((TextView) form.findViewById(R.id.BankAccountName)).setText("张三");
		((TextView) form.findViewById(R.id.BankAccountNumber)).setText("6217000000005678");
		d.click(form.findViewById(R.id.btnSave));
		assertEquals("银行卡添加成功", toast());
		JsonObject card = last(store.rows("BankCards"));
		assertEquals("中国建设银行 朝阳支行 张三 6217000000005678 北京市 市辖区", Store.str(card, "BankName") + " " + Store.str(card, "BankBranchName") + " "
				+ Store.str(card, "BankAccountName") + " " + Store.str(card, "BankAccountNumber") + " " + Store.str(card, "Province") + " " + Store.str(card, "City"));

		assertEquals(BankCardListActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().contains("6217000000005678"));
		// Row 0 is the card the seed already had, not the one just added.
		d.tapRow(0, R.id.tvDelete);
		assertEquals("银行卡已删除", toast());
		// Deleting keeps the row and marks it IsValid False; the list then stops showing that
		// number.
		assertEquals("False", Store.str(store.rows("BankCards").get(0), "IsValid"));
		assertFalse(d.texts().contains("6225880000001234"));
	}

	@Test
	public void anIncompleteOrKnownCardIsRefused() throws Exception {
		// Each save stops at the first failing check, in this order: bank, branch, an account name
		// of at least two characters, then a number already on file.
		d.click(R.id.btnSave);
		assertEquals("开户银行不能为空!", toast());
		d.click(R.id.BankName);
		choose(d, 4);
		d.click(R.id.btnSave);
		assertEquals("开户支行不能为空!", toast());
		d.type(R.id.BankBranchName, "建国路支行");
		d.type(R.id.BankAccountName, "张");
		d.click(R.id.btnSave);
		assertEquals("户名长度不能少于2位!", toast());
		d.type(R.id.BankAccountName, "张三");
		d.type(R.id.BankAccountNumber, "6225880000001234");
		d.click(R.id.btnSave);
		assertEquals("该银行卡已添加", toast());
		// Only the seeded card remains, so the refused duplicate added no row.
		assertEquals(1, store.rows("BankCards").size());
	}
}
