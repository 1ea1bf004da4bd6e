/*
 * Drives the transfer form, where the first tap on next looks the payee up and shows its name and
 * the second tap submits, then the records list and a transfer's detail. Every test opens the form
 * from the list on a freshly seeded server, and balances are read from wallet type 3, where member
 * 10001 starts with 1000.00. The second test runs refused cases through the same two taps and
 * checks that no row was added and no money moved.
 */
package com.elbenex.app.wallet;

import android.widget.EditText;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.WalletExchangeActivity;
import com.elbenex.app.newhjswapp.activitynew.WalletExchangeListActivity;
import com.elbenex.app.newhjswapp.activitynew.WalletExchangeListContentActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

import static com.elbenex.app.AppDriver.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Transfers (转账): the two-step form (payee looked up, then submitted), the records and their detail. */
@RunWith(RobolectricTestRunner.class)
public class WalletTransferTest {
	private Store store;
	private final AppDriver d = new AppDriver();

	@Before
	public void openTheForm() throws Exception {
		store = AppDriver.freshServer();
		d.signedIn("10001", "abc12345");
		d.start(AppDriver.intent(WalletExchangeListActivity.class));
		d.click(R.id.create);
		assertEquals(WalletExchangeActivity.class, d.followStarted().getClass());
	}

	private void fill(String to, String amount) {
		d.type(R.id.toMemberCode, to);
		d.type(R.id.amount, amount);
		d.type(R.id.remark, "货款");
	}

	@Test
	public void transferToAnotherMemberAfterSeeingTheirName() throws Exception {
		fill("10003", "100");
		d.click(R.id.next);
		// The first tap only confirms: it shows the payee's name and turns the button into submit.
		assertEquals("请再次确认转账信息后再提交转账!", d.ok());
		assertTrue(d.texts().containsAll(java.util.Arrays.asList("王五", "提交转账")));
		d.click(R.id.next);
		assertEquals("转账成功", d.ok());
		assertTrue(d.current().isFinishing());
		JsonObject e = last(store.rows("WalletExchanges"));
		assertEquals("10001 10003 100.00 货款", Store.str(e, "FromMemberCode") + " " + Store.str(e, "ToMemberCode") + " "
				+ Store.str(e, "Amount") + " " + Store.str(e, "Remark"));
		// Sending 100.00 leaves 1000.00 - 100.00 = 900.00 in the payer's wallet type 3.
		assertEquals("900.00", Taps.wallet(store, "10001", "3"));
		assertEquals("900.00", Taps.wallet(store, "10003", "3"));

		d.start(AppDriver.intent(WalletExchangeListActivity.class));
		d.tapRow(0, R.id.layoutAll);
		assertEquals(WalletExchangeListContentActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().containsAll(java.util.Arrays.asList(Store.str(e, "WalletExchangeCode"), "100.00", "王五")));
	}

	@Test
	public void theFormAndTheServerRefuseWhatIsWrong() throws Exception {
		d.click(R.id.next);
		// An empty payee is caught by the field's error text.
		assertEquals("请填写接受方编号!", String.valueOf(((EditText) d.view(R.id.toMemberCode)).getError()));
		int before = store.rows("WalletExchanges").size();
		// Each case is payee, amount and the message after the second tap; an unknown payee gets
		// the confirm-again message once more instead of a result, while paying oneself or more
		// than the 1000.00 balance is refused.
		String[][] cases = {{"99999", "100", "请再次确认转账信息后再提交转账!"}, {"10001", "100", "不能转账给自己"}, {"10003", "5000", "奖金账户余额不足"}};
		for (String[] c : cases) {
			fill(c[0], c[1]);
			d.click(R.id.next);
			// Dismisses the first tap's alert before the second tap.
			d.ok();
			d.click(R.id.next);
			assertEquals(c[2], d.ok());
		}
		assertEquals(before, store.rows("WalletExchanges").size());
		assertEquals("1000.00", Taps.wallet(store, "10001", "3"));
	}
}
