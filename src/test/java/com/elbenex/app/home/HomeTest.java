/*
 * Opens the mall's home from the launcher intent on a fresh server before each test, on a
 * 2000dp-tall screen configuration, and follows each home entry to the screen it starts. Most
 * tests tap a row or image, read the recorded intent with driver.started, check its extras, and
 * start it only when the next screen must be checked too. openedProduct reads the product code
 * sent to ProductDetailsNewActivity. The tests cover the product list and banner, the hot list,
 * the activity zone and a late reply after it closes, the new-member zone, flash sales up to the
 * order form, and the welfare prompt.
 */
package com.elbenex.app.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.ActivityZoneActivity;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.MoreProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.NewMemberWelfareZoneActivity;
import com.elbenex.app.newhjswapp.activitynew.OrderFormNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductTabListActivity;
import com.elbenex.app.newhjswapp.beannew.FlashSales;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's home tab: its banner, zones and lists, and the screens their taps open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest {
	/**
	 * Created in home() after the server is reset, so every test starts from a fresh home screen.
	 */
	private AppDriver driver;

	@Before
	public void home() throws Exception {
		AppDriver.freshServer();
		driver = new AppDriver();
		driver.follow(AppDriver.launcherIntent());
	}

	private String openedProduct() {
		// Reads PRODUCT_CODE from the ProductDetailsNewActivity intent the last tap started.
		return driver.started(ProductDetailsNewActivity.class).getStringExtra("PRODUCT_CODE");
	}

	@Test
	public void productListAndBannerOpenTheirProducts() throws Exception {
		driver.assertShows("玻尿酸补水面膜", "氨基酸洁面乳", "五谷杂粮礼盒", "竹纤维毛巾三条装", "新春护肤礼盒");
		driver.tapRow("氨基酸洁面乳", R.id.layoutAll);
		assertEquals("P002", openedProduct());

		// The Banner's first child is its ViewPager, whose pages are clicked directly.
		ViewPager pages = (ViewPager) ((Banner) driver.view(R.id.banner)).getChildAt(0);
		Set<String> codes = new TreeSet<>();
		// Pages 1 to 3 are selected without animation, every child view is clicked, and every
		// started intent is drained; the TreeSet sorts and removes duplicates, so views clicked
		// more than once add no extra code.
		for (int page = 1; page <= 3; page++) {
			pages.setCurrentItem(page, false);
			for (int i = 0; i < pages.getChildCount(); i++) pages.getChildAt(i).performClick();
			// getNextStartedActivity returns null once no started intent is left, which ends the
			// loop.
			for (Intent next; (next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) codes.add(next.getStringExtra("PRODUCT_CODE"));
		}
		assertEquals("[P001, P003, P005]", codes.toString());
	}

	@Test
	public void hotListShowsTheCatalogue() throws Exception {
		driver.tapText("热卖");
		// started returns the recorded intent, and start opens it.
		driver.start(driver.started(MoreProductListActivity.class));
		driver.assertShows("热门榜单", "保湿精华乳", "全棉四件套");
		driver.tapRow("全棉四件套", R.id.layoutAll);
		assertEquals("P009", openedProduct());
	}

	@Test
	public void activityZoneShowsShopkeeperOffersAndFlashSaleSlots() throws Exception {
		driver.tapText("活动专区");
		driver.start(driver.started(ActivityZoneActivity.class));
		driver.assertShows("精华液试用装", "10:00场", "全天场");
		driver.tapRow("精华液试用装", R.id.layoutAll);
		assertEquals("P006", openedProduct());
		// The 全天场 slot, found by its label, opens a ProductTabListActivity.
		driver.click(driver.byText("全天场"));
		driver.started(ProductTabListActivity.class);

		// left before its picture loads: the late reply must not crash the app
		Robolectric.buildActivity(ActivityZoneActivity.class).create().destroy();
		// settle delivers the reply to the destroyed activity; the test passes if nothing throws.
		driver.settle();
	}

	@Test
	public void newMemberZoneOpensItsProductWithoutTheCart() throws Exception {
		driver.click(R.id.ivImg);
		Intent zone = driver.started(NewMemberWelfareZoneActivity.class);
		// The zone is given its header image path as an extra.
		assertTrue(zone.getStringExtra("img").endsWith("/Images/AD/newmember.png"));
		driver.start(zone);
		driver.tapRow("精华液试用装", R.id.layoutAll);
		Intent details = driver.started(ProductDetailsNewActivity.class);
		assertTrue(details.getBooleanExtra("IS_NEW_MEMBER_SPECIAL_ZONE", false));
		driver.start(details);
		driver.assertShows("精华液试用装");
		// A product opened from the new-member zone hides its add-to-cart button.
		assertEquals(View.GONE, driver.view(R.id.btAddShopping).getVisibility());
	}

	@Test
	public void flashSaleTabsListTheSalesAndOpenOneAtItsPrice() throws Exception {
		driver.click(R.id.ivLooting);
		driver.start(driver.started(ProductTabListActivity.class));
		driver.assertShows("限时疯抢", "正在疯抢", "即将开抢", "明日预告", "保湿精华乳");
		driver.tapRow("保湿精华乳", R.id.layoutAll);
		Intent details = driver.started(ProductDetailsNewActivity.class);
		// The sale travels to the details screen as a Serializable extra.
		FlashSales sale = (FlashSales) details.getSerializableExtra("FlashSales");
		assertNotNull(sale);
		assertEquals("P007", details.getStringExtra("PRODUCT_CODE"));
		// The list screen finishes itself after opening the sale.
		assertTrue(driver.current().isFinishing());
		driver.start(details);
		driver.assertShows("¥69");
		assertEquals(View.GONE, driver.view(R.id.btAddShopping).getVisibility());
	}

	@Test
	public void aFlashSaleIsBoughtOneAtItsPrice() throws Exception {
		assertEquals(FirstNewActivity.class, driver.signedIn("10001", "abc12345").getClass());
		driver.click(R.id.ivLooting);
		driver.start(driver.started(ProductTabListActivity.class));
		driver.tapRow("保湿精华乳", R.id.layoutAll);
		driver.start(driver.started(ProductDetailsNewActivity.class));
		driver.click(R.id.btBuy);
		// The add tap is made, yet the order line must still hold one item at the sale price.
		driver.click(R.id.tvSkuAdd);
		driver.click(R.id.btSkuConfirm);
		Intent order = driver.started(OrderFormNewActivity.class);
		// The sale's id reaches the order form with its line.
		assertEquals("4", order.getStringExtra("FlashSaleId"));
		// The form's lines arrive as a Serializable list; the first is the sale product.
		Products line = (Products) ((List<?>) order.getSerializableExtra("ProductNew")).get(0);
		assertEquals("P007", line.getProductCode());
		assertEquals("69.00", line.getDiscountPrice());
		assertEquals(1, line.getProductCount());
	}

	@Test
	public void theWelfarePromptOpensTheFreeProduct() throws Exception {
		driver.signIn("10001", "abc12345");
		// After sign-in the home shows a welfare prompt whose 去领取 button opens the free product
		// with the IS_0_YUAN_GO flag.
		driver.click(driver.byText("去领取"));
		Intent details = driver.started(ProductDetailsNewActivity.class);
		assertEquals("P006", details.getStringExtra("PRODUCT_CODE"));
		assertTrue(details.getBooleanExtra("IS_0_YUAN_GO", false));
	}
}
