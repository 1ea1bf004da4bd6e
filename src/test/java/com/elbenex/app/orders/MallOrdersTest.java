/*
 * Robolectric tests of the mall's orders as member 10001 on a fresh store: the state tabs of the
 * order list, the actions that an order's details offer, logistics and the retry screen after a
 * failed WeChat payment. Each test drives a screen through the shared driver and then checks the
 * effect in the Store's rows. Order flags are read back as the strings "True" or "False" through
 * order(), and balances through wallet().
 */
package com.elbenex.app.orders;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.LogisticsActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.MyOrderDetailNewActivity;
import com.elbenex.app.newhjswapp.activitynew.OrderDetailsNewNewActivity;
import com.elbenex.app.newhjswapp.activitynew.PayNewActivity;
import com.elbenex.app.newhjswapp.activitynew.TopLayoutMallActivity;
import com.elbenex.app.newhjswapp.adapternew.TopNewAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mall's orders: the list by state (TopLayoutMallActivity), an order's details and what they offer. */
@RunWith(RobolectricTestRunner.class)
public class MallOrdersTest {
	private Store store;
	/**
	 * JUnit makes a new instance for every test, so each test gets its own driver.
	 */
	private final AppDriver driver = new AppDriver();

	@Before
	public void signIn() throws Exception {
		store = AppDriver.freshServer();
		driver.signedIn("10001", "abc12345");
	}

	@Test
	public void pendingPaymentTabListsTheUnpaidOrders() throws Exception {
		// MyFragment's "待支付" entry
		driver.start(AppDriver.intent(TopLayoutMallActivity.class).putExtra("category", 1));
		// The "category" extra 1 must open the pager on page 1, the unpaid tab.
		ViewPager pager = driver.view(R.id.top_view_pager);
		assertEquals(1, pager.getCurrentItem());
		// The page's texts are read from the fragment that the adapter holds for position 1, not
		// from the whole screen, so orders on other pages cannot match.
		List<String> shown = AppDriver.texts(((TopNewAdapter) pager.getAdapter()).getItem(1).getView());
		assertTrue(shown.toString(), shown.contains("订单号：O202503031200061006"));
		assertTrue(shown.toString(), shown.contains("订单号：O202503010930011001"));
		// An order that is paid or cancelled must not appear on the unpaid page.
		assertFalse(shown.toString(), shown.contains("订单号：O202503020930021002"));
		assertFalse("cancelled", shown.contains("订单号：O202501050930051005"));
		// Taps the row's layoutAll area in the row showing that product. The started details must
		// be keyed by the lowercase "ordercode" extra.
		driver.tapRow("会员体验礼包", R.id.layoutAll);
		Intent details = driver.nextStarted();
		assertEquals(MyOrderDetailNewActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("O202503031200061006", details.getStringExtra("ordercode"));
	}

	@Test
	public void theMyTabsShortcutsOpenTheTabsOfTheirNames() throws Exception {
		// Both shortcut intents are taken off the started queue before either is opened. Opening
		// one first would queue further activities between them.
		driver.tab(4);
		driver.tapText("待收货");
		Intent receipt = driver.nextStarted();
		driver.tapText("待发货");
		Intent shipment = driver.nextStarted();
		// The "待收货" shortcut opens the tab titled "已发货", not a tab of its own name.
		assertEquals("已发货", selectedTab(driver, receipt));
		assertEquals("待发货", selectedTab(driver, shipment));
	}

	/** The title of the tab the order list opens on. */
	static String selectedTab(AppDriver driver, Intent list) throws Exception {
		driver.start(list);
		ViewPager pager = driver.view(R.id.top_view_pager);
		return pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString();
	}

	@Test
	public void cancelAnUnpaidOrderFromItsDetails() throws Exception {
		details("O202503010930011001");
		// An unpaid order offers cancelling but not a rollback.
		assertEquals(View.VISIBLE, driver.view(R.id.tvCancel).getVisibility());
		assertEquals(View.GONE, driver.view(R.id.tvRollBack).getVisibility());
		driver.click(R.id.tvCancel);
		driver.ok();
		assertEquals("False", order("O202503010930011001", "IsValid"));
		// Once the order is invalid, the whole button bar is hidden.
		assertEquals(View.GONE, driver.view(R.id.layoutButton).getVisibility());
	}

	@Test
	public void confirmReceiptOfAShippedOrderWhichCannotBeRolledBack() throws Exception {
		details("O202502200930031003");
		// A shipped order cannot be cancelled. Its rollback request is confirmed but refused, so
		// IsRollBack stays "False".
		assertEquals(View.GONE, driver.view(R.id.tvCancel).getVisibility());
		driver.click(R.id.tvRollBack);
		driver.ok();
		assertEquals("shipped: refused", "False", order("O202502200930031003", "IsRollBack"));
		driver.click(R.id.tvConfirmationOfReceipt);
		assertEquals("True", order("O202502200930031003", "IsReceived"));
		// Confirming receipt marks the order received, and the screen shows it as completed.
		assertEquals("已完成", ((TextView) driver.view(R.id.tvOrderStatus)).getText().toString());
	}

	@Test
	public void rollBackAPaidOrderNotShipped() throws Exception {
		details("O202503020930021002");
		// A paid order that is not shipped offers no receipt confirmation, and its rollback
		// succeeds.
		assertEquals(View.GONE, driver.view(R.id.tvConfirmationOfReceipt).getVisibility());
		driver.click(R.id.tvRollBack);
		driver.ok();
		assertEquals("True", order("O202503020930021002", "IsRollBack"));
		// The wallet type 6 row must then hold the amount asserted here, read as a string.
		assertEquals("refunded to the mall balance", "2138.00", Store.str(wallet("6"), "Amount"));
	}

	@Test
	public void logisticsShowTheShipmentTrace() throws Exception {
		details("O202502200930031003");
		driver.click(R.id.layoutLogistic);
		Intent next = driver.nextStarted();
		assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());
		driver.start(next);
		List<String> shown = driver.texts();
		assertTrue(shown.toString(), shown.contains("SF1300000000001") && shown.contains("×2"));
		// The newer trace entry is listed above the older one; the test compares the two lines'
		// positions in the text list.
		assertTrue(shown.toString(), shown.indexOf("【北京朝阳】快件正在派送中") < shown.indexOf("【北京】快件已揽收"));
	}

	@Test
	public void afterAFailedWeChatPaymentTheDetailsOfferPayingAgainOrCancelling() throws Exception {
		// as WXPayEntryActivity opens them
		driver.start(AppDriver.intent(OrderDetailsNewNewActivity.class).putExtra("orderCode", "O202503010930011001"));
		assertTrue(driver.texts().toString(), driver.texts().contains("玻尿酸补水面膜 10片装"));
		driver.click(R.id.Determine);
		Intent pay = driver.nextStarted();
		assertEquals(PayNewActivity.class.getName(), pay.getComponent().getClassName());
		// The pay intent carries the order's numeric id "1", not its code.
		assertEquals("1", pay.getStringExtra("OrderId"));
		driver.click(R.id.tv_Cancel);
		driver.ok();
		assertEquals("False", order("O202503010930011001", "IsValid"));
	}

	/** The details as the order list opens them. */
	private void details(String orderCode) throws Exception {
		driver.start(AppDriver.intent(MyOrderDetailNewActivity.class).putExtra("ordercode", orderCode));
	}

	/**
	 * Returns the first wallet row of member 10001 with the given type, or null if there is none.
	 */
	private JsonObject wallet(String type) {
		for (JsonObject w : store.rows("Wallets")) if (Store.str(w, "MemberCode").equals("10001") && Store.str(w, "WalletType").equals(type)) return w;
		return null;
	}

	/**
	 * Looks the order up by its code and returns one field as a string.
	 */
	private String order(String code, String field) {
		return Store.str(store.find("Orders", "OrderCode", code), field);
	}
}
