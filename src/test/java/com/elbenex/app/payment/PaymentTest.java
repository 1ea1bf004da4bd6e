/*
 * Robolectric tests of the mall's PayNewActivity for order 1 as member 10001. Each path goes
 * through pay(), which picks a method, presses pay and accepts the dialog that must show the
 * delivery address. Results are checked through the store's IsPayed string and the type 6 wallet
 * that mallBalance() reads. The WeChat test starts WXPayEntryActivity by hand and passes it a
 * PayResp. @After clears PayTask's static paid flag so a paid gateway does not leak into later
 * tests.
 */
package com.elbenex.app.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.PayNewActivity;
import com.elbenex.app.newhjswapp.activitynew.PaySuccessNewActivity;
import com.elbenex.app.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

import static com.elbenex.app.AppDriver.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mall's payment screen (PayNewActivity) as the order form opens it, for the seeded unpaid order 1 (217.00). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	private Store store;
	private final AppDriver driver = new AppDriver();

	@Before
	public void signedInOnThePaymentScreen() throws Exception {
		store = AppDriver.freshServer();
		driver.signIn("10001", "abc12345");
		driver.start(AppDriver.intent(PayNewActivity.class).putExtra("OrderType", 2).putExtra("OrderId", "1"));
	}

	@After
	public void gatewaysUnpaidAgain() {
		PayTask.setPaidForTests(false);
	}

	private String paid() {
		return store.find("Orders", "OrderId", "1").get("IsPayed").getAsString();
	}

	private double mallBalance() {
		for (JsonObject w : store.rows("Wallets")) {
			// Reads member 10001's type 6 wallet, the one the test treats as the mall balance. It
			// returns -1 if that row is missing, which fails any balance assertion.
			if (w.get("MemberCode").getAsString().equals("10001") && w.get("WalletType").getAsString().equals("6")) return w.get("Amount").getAsDouble();
		}
		return -1;
	}

	/** Chooses a way to pay, presses pay and confirms the address. */
	private void pay(int way) {
		driver.click(way);
		driver.click(R.id.pay);
		// ok() accepts the dialog and returns its text, so this fails if the address confirmation
		// is missing.
		assertTrue(driver.ok().contains("建国路88号"));
	}

	@Test
	public void balanceWithTheSecondPasswordOnlyPays() throws Exception {
		assertEquals("¥ 217.00", ((TextView) driver.view(R.id.tv_ToAmount)).getText().toString());
		pay(R.id.rb_YE);
		// A wrong second password gives an alert, and the order stays unpaid.
		driver.type(R.id.etPayPassword, "111111");
		driver.click(R.id.tvPayConfirm);
		assertEquals("二级密码错误", alert());
		assertEquals("False", paid());

		pay(R.id.rb_YE);
		driver.type(R.id.etPayPassword, "654321");
		driver.click(R.id.tvPayConfirm);
		// The right password starts the success screen, which is then opened to read its amount.
		Activity success = driver.start(driver.nextStarted());
		assertEquals(PaySuccessNewActivity.class, success.getClass());
		assertEquals("¥ 217.00", ((TextView) driver.view(R.id.tv_ToAmount)).getText().toString());
		assertEquals("True", paid());
		// 217.00 taken from this wallet leaves 1783.00 only if it held 2000.00 before paying, as
		// this check assumes.
		assertEquals(1783.0, mallBalance(), 0.001);
	}

	@Test
	public void gatewaysAnswerCancelledAndTheOrderStaysUnpaid() throws Exception {
		pay(R.id.rb_WX);
		// The WeChat choice ends in an alert about the WeChat client, and the test moves on to
		// Alipay.
		assertTrue(alert().contains("微信客户端"));
		pay(R.id.rb_ZFB);
		// Polls until the Alipay answer shows the result layout.
		for (int i = 0; i < 20 && driver.view(R.id.layout_Result).getVisibility() != View.VISIBLE; i++) driver.settle();
		assertEquals(View.VISIBLE, driver.view(R.id.layout_Result).getVisibility());
		assertEquals("False", paid());

		PayTask.setPaidForTests(true);
		pay(R.id.rb_ZFB);
		Intent next = null;
		// Settles and checks the started queue up to 20 times. A null intent after that fails on
		// getComponent.
		for (int i = 0; i < 20 && next == null; i++) {
			driver.settle();
			next = driver.nextStarted();
		}
		assertEquals(PaySuccessNewActivity.class.getName(), next.getComponent().getClassName());
		// Here orderNo carries the order's code, not its id.
		assertEquals(store.find("Orders", "OrderId", "1").get("OrderCode").getAsString(), next.getStringExtra("orderNo"));
	}

	@Test
	public void weChatsAnswerReachesTheOrder() throws Exception {
		String code = store.find("Orders", "OrderId", "1").get("OrderCode").getAsString();
		// commit() stores the order code and id synchronously, before the entry screen starts and
		// handles the answer.
		driver.current().getSharedPreferences("PayOrderNo", 0).edit().putString("payOrderNo", code).putString("OrderId", "1").commit();
		PayResp cancelled = new PayResp();
		// The test uses -2 as WeChat's cancelled answer. The entry screen must send the user back
		// to PayNewActivity with id "1", and the order stays unpaid.
		cancelled.errCode = -2;
		((WXPayEntryActivity) driver.start(AppDriver.intent(WXPayEntryActivity.class))).onResp(cancelled);
		Intent back = driver.nextStarted();
		assertEquals(PayNewActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("1", back.getStringExtra("OrderId"));
		assertEquals("False", paid());

		PayResp ok = new PayResp();
		// An answer of 0 marks the order paid. settle() lets that finish before the success screen
		// is checked.
		ok.errCode = 0;
		((WXPayEntryActivity) driver.start(AppDriver.intent(WXPayEntryActivity.class))).onResp(ok);
		driver.settle();
		assertEquals(PaySuccessNewActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
		assertEquals("True", paid());
	}
}
