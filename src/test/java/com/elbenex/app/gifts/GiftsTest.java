/*
 * Signs member 10001 in on a fresh Store before each test, then drives the gift screens on a tall
 * 360x1600dp screen configuration and checks both the texts shown and the Store's rows. An order
 * placed through OrderFormNewActivity is verified by finding the gift or package row, reading its
 * OrderCode, and looking up that order's type and amount. The TuoKeBao tests follow a pack to its
 * claim details and order a received gift, the gift package test goes from My Gifts through the
 * product and SKU sheet to the form, and the zone test checks the product codes and flag each
 * entry passes on.
 */
package com.elbenex.app.gifts;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.GiftBagCouponActivity;
import com.elbenex.app.newhjswapp.activitynew.GiftBagForMembersActivity;
import com.elbenex.app.newhjswapp.activitynew.MyGiftActivity;
import com.elbenex.app.newhjswapp.activitynew.OrderFormNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.TuokebaoActivity;
import com.elbenex.app.newhjswapp.activitynew.TuokebaoDetailActivity;
import com.elbenex.app.newhjswapp.activitynew.TuokebaoMyActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Gifts: TuoKeBao packs and the gifts received from them, gift packages, member gift zones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GiftsTest {
	/**
	 * Set by signIn before each test and read afterwards to check what the screens wrote.
	 */
	private Store store;
	private final AppDriver driver = new AppDriver();

	@Before
	public void signIn() throws Exception {
		store = AppDriver.freshServer();
		driver.signedIn("10001", "abc12345");
	}

	@Test
	public void tuokebaoShowsTheGiftsLeftAndWhoClaimedThem() throws Exception {
		driver.start(AppDriver.intent(TuokebaoActivity.class));
		List<String> shown = driver.texts();
		// Passing shown.toString() as the message lists every visible text on failure; the pack
		// must show 3 left, a 30-day countdown and its gift.
		assertTrue(shown.toString(), shown.contains("3") && shown.contains("倒计时：30天") && shown.contains("精华液试用装"));
		driver.click(R.id.tvDetail);
		// The returned activity is not used; current() is read instead.
		driver.followStarted();
		assertEquals(TuokebaoDetailActivity.class, driver.current().getClass());
		shown = driver.texts();
		assertTrue(shown.toString(), shown.contains("王五") && shown.contains("未使用"));
		assertTrue(shown.toString(), shown.contains("订单编号：O202502101000151015"));
	}

	@Test
	public void aReceivedTuokebaoGiftIsOrderedFreeOnce() throws Exception {
		// Counted before ordering so the test can require exactly one new order.
		int orders = store.rows("Orders").size();
		orderTuokebaoGift();
		// Detail row 3 is the gift the helper orders.
		JsonObject gift = store.find("TuoKeBaoDetails", "TuoKeBaoDetailId", "3");
		assertEquals("True", Store.str(gift, "IsUsed"));
		JsonObject order = store.find("Orders", "OrderCode", Store.str(gift, "OrderCode"));
		// The free gift order must carry type 9 and a total of 0.00.
		assertEquals("9", Store.str(order, "OrderType"));
		assertEquals("0.00", Store.str(order, "TotalAmount"));
		assertEquals(orders + 1, store.rows("Orders").size());
		driver.start(AppDriver.intent(TuokebaoMyActivity.class));
		View offered = driver.view(R.id.layoutAll);
		// Passes whether the list row is absent or present but hidden.
		assertFalse("a used gift is not offered again", offered != null && offered.isShown());
		// The detail list stays reachable from the header button even when no gift is left to
		// offer.
		driver.click(R.id.right_more);
		assertEquals(TuokebaoDetailActivity.class, driver.followStarted().getClass());
	}

	@Test
	public void myGiftsOrderAGiftPackage() throws Exception {
		driver.start(AppDriver.intent(MyGiftActivity.class));
		List<String> shown = driver.texts();
		assertTrue(shown.toString(), shown.contains("2025/03/18") && shown.contains("精华液试用装"));
		// Opening the package row stores its code under GiftPackageCode, which the order form
		// relies on.
		driver.tapRow("GP202501010001", R.id.layoutAll);
		assertEquals(ProductDetailsNewActivity.class, driver.followStarted().getClass());
		assertEquals("GP202501010001", SPStaticUtils.getString("GiftPackageCode"));
		driver.click(R.id.btBuy);
		// Buy opens the SKU sheet, and confirming it starts the order form.
		driver.click(R.id.btSkuConfirm);
		assertEquals(OrderFormNewActivity.class, driver.followStarted().getClass());
		driver.click(R.id.next);
		JsonObject pack = store.find("GiftPackages", "GiftPackageCode", "GP202501010001");
		assertEquals("True", Store.str(pack, "IsUsed"));
		// The package's order must carry type 11.
		assertEquals("11", Store.str(store.find("Orders", "OrderCode", Store.str(pack, "OrderCode")), "OrderType"));
	}

	@Test
	public void giftZonesOpenTheirProducts() throws Exception {
		driver.start(AppDriver.intent(GiftBagForMembersActivity.class));
		driver.click(R.id.ivLabel99);
		Intent details = driver.nextStarted();
		assertEquals(ProductDetailsNewActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(Store.str(store.find("Products", "ProductName", "会员体验礼包"), "ProductCode"), details.getStringExtra("PRODUCT_CODE"));
		// Products opened from the member gift zone carry the IS_MEMBER_Gift_SPECIAL_ZONE flag.
		assertTrue(details.getBooleanExtra("IS_MEMBER_Gift_SPECIAL_ZONE", false));
		driver.tapRow("新春护肤礼盒", R.id.layoutAll);
		assertEquals(Store.str(store.find("Products", "ProductName", "新春护肤礼盒"), "ProductCode"), driver.nextStarted().getStringExtra("PRODUCT_CODE"));
		// The coupon gift page's image also leads to product details.
		driver.start(AppDriver.intent(GiftBagCouponActivity.class));
		driver.click(R.id.ivImg1);
		assertEquals(ProductDetailsNewActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
	}

	/** From TuokebaoMyActivity (MyFragment's "我的拓客包") through the order form. */
	private void orderTuokebaoGift() throws Exception {
		driver.start(AppDriver.intent(TuokebaoMyActivity.class));
		driver.tapRow("精华液试用装", R.id.layoutAll);
		assertEquals(OrderFormNewActivity.class, driver.followStarted().getClass());
		driver.click(R.id.next);
	}
}
