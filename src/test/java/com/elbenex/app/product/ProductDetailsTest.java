/*
 * Robolectric tests of the mall's product details, each starting from a fresh server. The screen
 * is opened by product code. Add to cart, buy now and their SKU dialog are then checked against
 * the LitePal Products table that serves as the device's cart, and against the intents the screen
 * starts. A sold-out SKU and a signed-out user must leave that table empty.
 */
package com.elbenex.app.product;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.OrderFormNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's product details: what the server holds, the SKU dialog, add to cart (the device's cart store) and buy now. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {
	private AppDriver driver;

	@Before
	public void server() throws Exception {
		AppDriver.freshServer();
		driver = new AppDriver();
	}

	private void open(String code) throws Exception {
		// Details are keyed by the "PRODUCT_CODE" extra.
		driver.start(AppDriver.intent(ProductDetailsNewActivity.class).putExtra("PRODUCT_CODE", code));
	}

	@Test
	public void detailsShowTheServersProductAndAChosenSkuLandsInTheCart() throws Exception {
		assertEquals(FirstNewActivity.class, driver.signedIn("10001", "abc12345").getClass());
		open("P001");
		List<String> texts = driver.texts();
		assertTrue(texts.toString(), texts.contains("玻尿酸补水面膜"));
		assertTrue(texts.toString(), texts.contains("¥99"));
		// The Banner's first child is the ViewPager that holds the images.
		ViewPager images = (ViewPager) ((Banner) driver.view(R.id.banner)).getChildAt(0);
		assertEquals("P001's 3 images, and the loop's copy of each end", 5, images.getAdapter().getCount());
		driver.click(R.id.btAddShopping);
		driver.click(driver.byText("20片装"));
		// Choosing the 20-piece SKU switches the shown price to that SKU's ¥189.00.
		assertTrue(driver.texts().toString(), driver.texts().contains("¥189.00"));
		// One tap on the plus control raises the quantity to the 2 asserted below.
		driver.click(R.id.tvSkuAdd);
		driver.click(R.id.btSkuConfirm);
		// Confirming writes one cart row with the chosen SKU's code, not the product's.
		List<Products> cart = LitePal.findAll(Products.class);
		assertEquals(1, cart.size());
		assertEquals("P001-B", cart.get(0).getProductCode());
		assertEquals(2, cart.get(0).getProductCount());
		assertEquals("2", ((TextView) driver.view(R.id.tvProductCount)).getText().toString());

		// The cart badge must show the stored count. The cart link must then start exactly one
		// activity: the main screen with TAB 3, the cart tab.
		driver.click(R.id.layoutShopping);
		List<Intent> started = new ArrayList<>();
		// getNextStartedActivity removes each intent it returns, so the loop empties the queue and
		// counts everything started.
		for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) started.add(i);
		assertEquals(1, started.size());
		assertEquals(FirstNewActivity.class.getName(), started.get(0).getComponent().getClassName());
		assertEquals(3, started.get(0).getIntExtra("TAB", 0));
	}

	@Test
	public void buyNowTakesTheChosenSkuToTheOrderForm() throws Exception {
		assertEquals(FirstNewActivity.class, driver.signedIn("10001", "abc12345").getClass());
		open("P004");
		driver.click(R.id.btBuy);
		driver.click(driver.byText("白色"));
		driver.click(R.id.btSkuConfirm);
		// Buy now skips the cart. It hands the chosen SKU to the order form as a Serializable list
		// under "ProductNew".
		Intent next = driver.started(OrderFormNewActivity.class);
		List<?> lines = (List<?>) next.getSerializableExtra("ProductNew");
		assertEquals("P004-W", ((Products) lines.get(0)).getProductCode());
		driver.start(next);
		// The order form shows the product's name followed by the SKU name.
		assertTrue(driver.texts().toString(), driver.texts().contains("竹纤维毛巾三条装 白色"));
	}

	@Test
	public void aSoldOutSkuOrASignedOutUserAddsNothing() throws Exception {
		assertEquals(FirstNewActivity.class, driver.signedIn("10001", "abc12345").getClass());
		open("P004");
		driver.click(R.id.btAddShopping);
		// The grey SKU is the sold-out one; confirming it must store nothing.
		driver.click(driver.byText("灰色"));
		driver.click(R.id.btSkuConfirm);
		assertEquals(0, LitePal.findAll(Products.class).size());

		new AppDriver();
		open("P002");
		driver.click(R.id.btAddShopping);
		// When signed out, add to cart starts the login screen and stores nothing.
		driver.started(LoginActivity.class);
		assertEquals(0, LitePal.findAll(Products.class).size());
	}
}
