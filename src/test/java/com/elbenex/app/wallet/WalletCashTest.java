/*
 * Walks the withdrawal flow from member 10001's mall bonus wallet (wallet type 5): the form, a
 * confirm screen, the second-password entry, then the records list and its detail, where a pending
 * withdrawal can be cancelled. Each test starts from a freshly seeded server in which that wallet
 * holds 300 and the member has at least one bank card, and reads balances and ApplyCashs rows
 * straight from the store. The checks cover the form's validation, the server's refusals and the
 * rule that only pending withdrawals can be cancelled.
 */
package com.elbenex.app.wallet;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.ApplyCashActivity;
import com.elbenex.app.newhjswapp.activitynew.ApplyCashListActivity;
import com.elbenex.app.newhjswapp.activitynew.ApplyCashListContentActivity;
import com.elbenex.app.newhjswapp.activitynew.BankCardActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

import static com.elbenex.app.AppDriver.last;
import static com.elbenex.app.AppDriver.toast;
import static com.elbenex.app.wallet.Taps.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Withdrawal (申请提现) from the mall bonus wallet to a bank card: form, second password, records, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class WalletCashTest {
	private Store store;
	private final AppDriver d = new AppDriver();

	@Before
	public void signIn() throws Exception {
		store = AppDriver.freshServer();
		d.signedIn("10001", "abc12345");
	}

	private void openForm() throws Exception {
		d.start(AppDriver.intent(ApplyCashListActivity.class));
		d.click(R.id.create);
		assertEquals(ApplyCashActivity.class, d.followStarted().getClass());
	}

	private String mallBonus() {
		return Taps.wallet(store, "10001", "5");
	}

	@Test
	public void withdrawToACardWithTheSecondPasswordThenCancelIt() throws Exception {
		openForm();
		// The 1% fee rate and the 300 balance show before anything is entered.
		assertTrue("fee rate and mall bonus balance: " + d.texts(), d.texts().contains("1%") && d.texts().contains("300"));
		d.click(R.id.BankCard);
		choose(d, 0);
		// The chosen card shows its bank and only its last four digits.
		assertEquals("招商银行 (***1234)", ((android.widget.TextView) d.view(R.id.BankCard)).getText().toString());
		d.type(R.id.amount, "100");
		// This button_ok opens the confirm screen; that screen's button_ok brings up the
		// second-password entry, and tvPayConfirm submits.
		d.click(R.id.button_ok);
		d.followStarted();
		d.click(R.id.button_ok);
		d.type(R.id.etPayPassword, "654321");
		d.click(R.id.tvPayConfirm);
		assertEquals("提现申请已提交，请等待审核", d.ok());
		JsonObject cash = last(store.rows("ApplyCashs"));
		// Worked example: 100.00 at a 1% fee gives a 1.00 fee and 99.00 paid out, and the request
		// stays pending.
		assertEquals("100.00 1.00 99.00 1 待审核", Store.str(cash, "Amount") + " " + Store.str(cash, "TaxAmount") + " "
				+ Store.str(cash, "IssueAmount") + " " + Store.str(cash, "BankCardId") + " " + Store.str(cash, "Status"));
		// The full 100.00 is taken off at once (300.00 down to 200.00), not just the 99.00 paid
		// out.
		assertEquals("200.00", mallBonus());

		assertEquals(ApplyCashListActivity.class, d.followStarted().getClass());
		d.tapText("提现金额：¥" + Store.str(cash, "Amount"));
		assertEquals(ApplyCashListContentActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().contains(Store.str(cash, "ApplyCashCode")));
		d.tapText("取消提现");
		assertEquals("提现已取消", d.ok());
		assertEquals("已取消", Store.str(cash, "Status"));
		// Cancelling puts the 100.00 back, giving 300.00 again.
		assertEquals("300.00", mallBonus());
	}

	@Test
	public void theFormAndTheServerRefuseWhatIsWrong() throws Exception {
		openForm();
		d.click(R.id.button_ok);
		assertEquals("请选择需要提现的银行卡号!", toast());
		d.click(R.id.BankCard);
		choose(d, 0);
		d.type(R.id.amount, "0");
		d.click(R.id.button_ok);
		assertEquals("提现金额不能为0!", toast());
		d.type(R.id.amount, "500");
		d.click(R.id.button_ok);
		d.followStarted();
		// Counted after the form checks pass, to show the server refusal below adds no row.
		int before = store.rows("ApplyCashs").size();
		d.click(R.id.button_ok);
		d.type(R.id.etPayPassword, "111111");
		d.click(R.id.tvPayConfirm);
		// After a wrong second password the flow can be retried from the confirm screen.
		assertTrue(toast(), toast().contains("二级密码"));
		d.click(R.id.button_ok);
		d.type(R.id.etPayPassword, "654321");
		d.click(R.id.tvPayConfirm);
		// 500 is more than the 300 balance, so the server refuses even with the right password.
		assertEquals("商城奖金账户余额不足", d.ok());
		assertEquals(before, store.rows("ApplyCashs").size());
		assertEquals("300.00", mallBonus());
	}

	@Test
	public void anAmountTooLongForAWholeNumberGetsATip() throws Exception {
		openForm();
		d.click(R.id.BankCard);
		choose(d, 0);
		// Ten billion is above the largest int, 2147483647; the form answers with the empty-amount
		// tip rather than accepting it.
		d.type(R.id.amount, "10000000000");
		d.click(R.id.button_ok);
		assertEquals("请输入提现金额!", toast());
	}

	@Test
	public void aPaidOutWithdrawalCannotBeCancelled() throws Exception {
		d.start(AppDriver.intent(ApplyCashListActivity.class));
		// Row 0 of the seeded records is already paid out.
		d.tapRow(0, R.id.layoutApplyCash);
		d.followStarted();
		d.click(R.id.InvalidOrder);
		assertEquals("该提现已审核或已取消", d.ok());
		assertEquals("已发放", Store.str(store.rows("ApplyCashs").get(0), "Status"));
	}

	@Test
	public void aMemberWithoutACardIsAskedToAddOneFirst() throws Exception {
		// With every card removed before the list loads, create asks for a card first and then
		// opens the add-card form.
		store.rows("BankCards").clear();
		d.start(AppDriver.intent(ApplyCashListActivity.class));
		d.click(R.id.create);
		assertTrue(d.ok().contains("需要银行卡才能进行提现"));
		assertEquals(BankCardActivity.class, d.followStarted().getClass());
	}
}
