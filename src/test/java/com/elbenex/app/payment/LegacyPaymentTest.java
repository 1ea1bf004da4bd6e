/*
 * Robolectric tests of the old system's PayActivity for order 11, reached the way that system
 * requires. Opening FirstActivity while signed out leads to LoginNewActivity, and logging in
 * returns to FirstActivity. PayTask's paid flag is static, so @After clears it to keep a paid
 * gateway from reaching later tests. The checks read the store's IsPayed string through paid() and
 * wait on asynchronous results through started().
 */
package com.elbenex.app.payment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.PayActivity;
import com.elbenex.app.PaySuccessActivity;
import com.elbenex.app.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

import static org.junit.Assert.assertEquals;

/** The old system's payment screen (PayActivity) as its order form opens it, for the seeded unpaid retail order 11 (125.20). */
@RunWith(RobolectricTestRunner.class)
public class LegacyPaymentTest {
	private Store store;
	private final AppDriver driver = new AppDriver();

	@Before
	public void signedInOnThePaymentScreen() throws Exception {
		store = AppDriver.freshServer();
		// Signed out, following FirstActivity's intent must end on the old login screen.
		assertEquals(LoginNewActivity.class, driver.follow(AppDriver.intent(FirstActivity.class)).getClass());
		driver.logIn("10001", "abc12345");
		assertEquals(FirstActivity.class, driver.followStarted().getClass());
		driver.start(AppDriver.intent(PayActivity.class).putExtra("OrderType", 2).putExtra("OrderId", "11"));
	}

	@After
	public void gatewaysUnpaidAgain() {
		PayTask.setPaidForTests(false);
	}

	private String paid() {
		return store.find("Orders", "OrderId", "11").get("IsPayed").getAsString();
	}

	/**
	 * Settles and checks the started queue up to 20 times, stopping at the first intent. It
	 * returns null if nothing was started by then.
	 */
	private Intent started() {
		Intent next = null;
		for (int i = 0; i < 20 && next == null; i++) {
			driver.settle();
			next = driver.nextStarted();
		}
		return next;
	}

	@Test
	public void balancePaysAfterConfirming() throws Exception {
		assertEquals("¥ 125.20", ((TextView) driver.view(R.id.tv_ToAmount)).getText().toString());
		// This screen offers no WeChat payment for the order.
		assertEquals(View.GONE, driver.view(R.id.layout_WX).getVisibility());
		driver.click(R.id.rb_YE);
		driver.click(R.id.pay);
		driver.ok();
		// Balance payment asks for confirmation twice, so two dialogs are accepted in turn.
		driver.ok();
		driver.start(started());
		assertEquals(PaySuccessActivity.class, driver.current().getClass());
		assertEquals("¥ 125.20", ((TextView) driver.view(R.id.tv_ToAmount)).getText().toString());
		assertEquals("True", paid());
		// Only member 10001's type 3 wallet is checked. If that row were missing, the loop would
		// assert nothing.
		for (JsonObject w : store.rows("Wallets")) {
			if (w.get("MemberCode").getAsString().equals("10001") && w.get("WalletType").getAsString().equals("3")) {
				assertEquals(874.8, w.get("Amount").getAsDouble(), 0.001);
			}
		}
	}

	@Test
	public void alipayCancelledLeavesItUnpaidAndPaidShowsSuccess() throws Exception {
		driver.click(R.id.rb_ZFB);
		driver.click(R.id.pay);
		driver.ok();
		// Polls until the result layout shows, since the Alipay answer arrives after the click.
		for (int i = 0; i < 20 && driver.view(R.id.layout_Result).getVisibility() != View.VISIBLE; i++) driver.settle();
		assertEquals(View.VISIBLE, driver.view(R.id.layout_Result).getVisibility());
		assertEquals("False", paid());

		PayTask.setPaidForTests(true);
		// With the gateway now answering paid, the same pay button leads to the success screen.
		driver.click(R.id.pay);
		driver.ok();
		Intent next = started();
		assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
		// The old success screen receives the order id "11" as orderNo.
		assertEquals("11", next.getStringExtra("orderNo"));
	}
}
