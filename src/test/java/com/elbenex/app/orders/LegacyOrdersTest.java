/*
 * Signs in to the old member system on a fresh Store before each test by setting the SP host and
 * request mode "2", and restores the mall's host and mode "1" after it, since both settings are
 * static. The tests open TopLayoutActivity's tabs, OrderDetailsNewActivity and OrderListActivity
 * directly with the extras the app's screens pass, then check the texts shown and the Orders rows
 * in the Store. Some change the Store directly and restart the screen to see it refresh. The last
 * test blocks the serial AsyncTask executor to deliver replies after the activities are gone.
 */
package com.elbenex.app.orders;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elbenex.app.AppDriver;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.LogisticsActivity;
import com.elbenex.app.OrderDetailsNewActivity;
import com.elbenex.app.OrderListActivity;
import com.elbenex.app.R;
import com.elbenex.app.RenewalListActivity;
import com.elbenex.app.TopLayoutActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.newhjswapp.adapternew.TopNewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import shopserver.Store;

import static com.elbenex.app.AppDriver.closePopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The old member system's orders: TopLayoutActivity's tabs, OrderDetailsNewActivity, OrderListActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LegacyOrdersTest {
	/**
	 * Set by signIn; tests read and edit its Orders rows.
	 */
	private Store store;
	private final AppDriver driver = new AppDriver();

	/** Switches to the old system as MyFragment's "tvGoSELLER" does and signs in on its login screen. */
	@Before
	public void signIn() throws Exception {
		store = AppDriver.freshServer();
		// The host and request mode are set before the login screen opens, as in the old login
		// tests.
		ApiConfig.setHost(SystemParameter.SP_API_URL);
		SystemParameter.SP_REQUEST = "2";
		driver.start(AppDriver.intent(LoginNewActivity.class));
		driver.logIn("10001", "abc12345");
		driver.followStarted();
		// Closes the popup left open after sign-in so later clicks reach the screen.
		closePopup();
	}

	/** Back to the mall, as the app starts, for the tests that follow in this JVM. */
	@After
	public void backToTheMall() {
		// Without this, later tests in the same JVM would still talk to the old system's host.
		ApiConfig.setHost(SystemParameter.SP_API_URL_MALL);
		SystemParameter.SP_REQUEST = "1";
	}

	@Test
	public void pendingPaymentTabListsUnpaidOrdersAndRenewals() throws Exception {
		// New_MineFragment's "layout_PendingPayment"
		driver.start(AppDriver.intent(TopLayoutActivity.class).putExtra("category", 1));
		ViewPager pager = driver.view(R.id.top_view_pager);
		assertEquals(1, pager.getCurrentItem());
		// Texts are read from the tab fragment's own view: one unpaid renewal and one unpaid order
		// appear, while order 1002 does not.
		List<String> shown = AppDriver.texts(((TopNewAdapter) pager.getAdapter()).getItem(1).getView());
		assertTrue(shown.toString(), shown.contains("R202503051000111011"));
		assertTrue(shown.toString(), shown.contains("O202503031200061006"));
		assertFalse(shown.toString(), shown.contains("O202503020930021002"));
	}

	private RecyclerView allOrdersList() throws Exception {
		driver.start(AppDriver.intent(TopLayoutActivity.class).putExtra("category", 0));
		ViewPager pager = driver.view(R.id.top_view_pager);
		// Returns the list inside the first tab's fragment.
		return ((TopNewAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.mRecyclerView);
	}

	/**
	 * The method's qualifiers replace the class's height with 3200dp, so the RecyclerView lays out
	 * more rows at once.
	 */
	@Test
	@Config(qualifiers = "w360dp-h3200dp")
	public void allOrdersTabListsOnlyOrdersWhoseDetailsOpen() throws Exception {
		RecyclerView list = allOrdersList();
		List<Intent> opened = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Rows without a ProductName view are skipped; only rows with one are clicked.
			if (list.getChildAt(i).findViewById(R.id.ProductName) == null) continue;
			list.getChildAt(i).performClick();
			opened.add(driver.nextStarted());
		}
		// Four rows open details, and each details screen must show the order code its own intent
		// carried.
		assertEquals("1 order and 3 renewals", 4, opened.size());
		for (Intent details : opened) {
			driver.start(details);
			driver.assertShows("订单号：" + details.getStringExtra("orderCode"));
		}
	}

	@Test
	public void theMineTabsShortcutsOpenTheTabsOfTheirNames() throws Exception {
		// Tab 3 is the mine tab with the order shortcuts.
		driver.tab(3);
		String[] shortcuts = {"待付款", "待发货", "待收货", "已完成"};
		List<Intent> opened = new ArrayList<>();
		for (String shortcut : shortcuts) {
			driver.tapText(shortcut);
			opened.add(driver.nextStarted());
		}
		// Each shortcut must open the tab that bears its own label, in the same order.
		for (int i = 0; i < shortcuts.length; i++) assertEquals(shortcuts[i], MallOrdersTest.selectedTab(driver, opened.get(i)));
	}

	@Test
	public void cancelUnpaidOrdersOfBothKindsFromTheirDetails() throws Exception {
		// An unpaid renewal opened with the orderType its tab passes must offer cancelling but
		// neither receipt nor shipment.
		details("R202503051000111011", 4);
		assertFalse("an unpaid order offers no receipt nor shipment: " + driver.texts(), driver.texts().contains("确认收货") || driver.texts().contains("查看物流"));
		driver.tapText("取消订单");
		driver.ok();
		// Cancelling must mark the order invalid in the Store.
		assertEquals("False", order("R202503051000111011", "IsValid"));
		details("O202503031200061006", 1);
		driver.click(R.id.tv_Cancel);
		driver.ok();
		assertEquals("False", order("O202503031200061006", "IsValid"));
	}

	@Test
	public void onceOrdersArePaidTheirDetailsOfferNeitherCancelNorPayOnReturn() throws Exception {
		String[][] orders = {{"R202503051000111011", "4"}, {"O202503031200061006", "1"}};
		for (String[] o : orders) {
			details(o[0], Integer.parseInt(o[1]));
			assertEquals(View.VISIBLE, driver.view(R.id.tv_Cancel).getVisibility());
			// Marks the order paid straight in the Store; the restart makes the screen load again,
			// and settle lets that reply arrive before the buttons are checked.
			store.find("Orders", "OrderCode", o[0]).addProperty("IsPayed", "True");
			InstrumentationRegistry.getInstrumentation().callActivityOnRestart(driver.current());
			driver.settle();
			// Once paid, both the cancel and the pay button must be gone.
			assertEquals(o[0], View.GONE, driver.view(R.id.tv_Cancel).getVisibility());
			assertEquals(o[0], View.GONE, driver.view(R.id.Determine).getVisibility());
		}
	}

	@Test
	public void confirmReceiptOfAShippedRenewalAndFollowItsShipment() throws Exception {
		details("R202502251000121012", 8);
		driver.tapText("查看物流");
		// The shipment screen gets the order's express serial.
		Intent next = driver.nextStarted();
		assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("SF1300000000003", next.getStringExtra("ExpressSerialCode"));
		driver.tapText("确认收货");
		driver.ok();
		// Confirming receipt must set IsReceived on the order in the Store.
		assertEquals("True", order("R202502251000121012", "IsReceived"));
	}

	@Test
	@Config(qualifiers = "w360dp-h3200dp")
	public void eachShippedOrdersLogisticsShowsItsOwnShipment() throws Exception {
		RecyclerView list = allOrdersList();
		List<String> serials = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View logistics = list.getChildAt(i).findViewById(R.id.logistics);
			// Rows without a visible logistics button are skipped.
			if (logistics == null || logistics.getVisibility() != View.VISIBLE) continue;
			driver.click(logistics);
			serials.add(driver.nextStarted().getStringExtra("ExpressSerialCode"));
		}
		// Exactly two shipped orders, each opening its own serial, in list order.
		assertEquals("[SF1300000000003, YT2000000000004]", serials.toString());
	}

	@Test
	public void orderListShowsTheMembersOrders() throws Exception {
		// MineFragment's "OrderList"
		driver.start(AppDriver.intent(OrderListActivity.class));
		List<String> shown = driver.texts();
		assertTrue(shown.toString(), shown.contains("会员体验礼包"));
		assertTrue(shown.toString(), shown.contains("待付款"));
	}

	@Test
	public void aListLeftBeforeItsReplyComesIsNoCrash() throws Exception {
		AppDriver.freshServer(); // the server no longer knows this login, so each list gets result 100
		// SERIAL_EXECUTOR runs one task at a time in order, so this waiting task holds back every
		// AsyncTask the activities queue until the latch is released.
		CountDownLatch left = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				left.await(); // the replies come after the user has left
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		// Both activities run their whole lifecycle to destroy while their requests are held back.
		Robolectric.buildActivity(OrderListActivity.class).setup().pause().stop().destroy();
		Robolectric.buildActivity(RenewalListActivity.class).setup().pause().stop().destroy();
		// Releasing the latch lets the replies run against destroyed activities; the test passes
		// if settle throws nothing.
		left.countDown();
		driver.settle();
	}

	/** As the order tabs open them. */
	private void details(String orderCode, int orderType) throws Exception {
		// orderType is passed through as the tabs pass it; the details screen depends on both
		// extras.
		driver.start(AppDriver.intent(OrderDetailsNewActivity.class).putExtra("orderCode", orderCode).putExtra("orderType", orderType));
	}

	private String order(String code, String field) {
		// Reads one field of the order row with that code from the Store.
		return Store.str(store.find("Orders", "OrderCode", code), field);
	}
}
