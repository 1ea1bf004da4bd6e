/*
 * Signs member 10001 in to the member system on a fresh server and opens product P001's details
 * before each test. One test sets the count and adds to the cart, then checks the device cart
 * store and the details screen's count. Another tries buy now with one and then two units, where
 * the order must reach 100 after the rate, and checks the order form. The last test buys a
 * zero-yuan product.
 */
package com.elbenex.app.product;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.OrderFormNewActivity;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.sql.ProductDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The member system's product details: the product, add to cart (the device's cart store) and buy now with its order-amount rule. */
@RunWith(RobolectricTestRunner.class)
public class LegacyProductTest {
	private final AppDriver driver = new AppDriver();

	@Before
	public void signedIn() throws Exception {
		AppDriver.freshServer();
		// The member system must be open and signed in before ProductDetailsActivity is started.
		driver.openMemberSystem("10001", "abc12345");
		driver.start(AppDriver.intent(ProductDetailsActivity.class).putExtra("PRODUCT_CODE", "P001"));
	}

	@Test
	public void detailsShowTheProductAndTheChosenCountLandsInTheCart() throws Exception {
		assertTrue(driver.texts().toString(), driver.texts().contains("玻尿酸补水面膜"));
		assertTrue(driver.texts().toString(), driver.texts().contains("¥ 99.00"));
		driver.click(R.id.shopping_cart);
		EditText count = driver.view(R.id.product_count);
		// Clearing the field while focused, then dropping focus, makes the app handle an empty
		// count before add is tapped.
		count.requestFocus();
		count.setText("");
		count.clearFocus();
		driver.click(R.id.add);
		driver.click(R.id.button_ok);
		assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("加入购物车成功"));
		// One add tap after blanking the field must leave 2 units of P001 in the device cart,
		// while the screen's product_Count shows 1.
		assertEquals("2", ProductDBHelper.getInstance().queryProductCount("P001"));
		assertEquals("1", ((TextView) driver.current().findViewById(R.id.product_Count)).getText().toString());
	}

	@Test
	public void buyNowNeedsAnOrderOfAtLeast100AfterTheRateAndItsFormHoldsTheProduct() throws Exception {
		driver.click(R.id.buy_immediately);
		// One unit is refused with an alert and starts no screen: 99.00 × 0.9 is 89.10, under 100.
		driver.click(R.id.button_ok);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		assertEquals(null, driver.nextStarted());

		// The buy sheet, tagged buyProducts, is still open after the alert and is used again.
		DialogFragment sheet = (DialogFragment) ((FragmentActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("buyProducts");
		driver.click(sheet.getDialog().findViewById(R.id.add));
		driver.click(sheet.getDialog().findViewById(R.id.button_ok));
		Intent form = driver.started(OrderFormNewActivity.class);
		// The form is opened with Type 2.
		assertEquals(2, form.getIntExtra("Type", 0));
		driver.start(form);
		assertTrue(driver.texts().toString(), driver.texts().contains("玻尿酸补水面膜") && driver.texts().contains("x 2"));
		// Two units make 198.00, and 198.00 × 0.9 = 178.20, which passes the 100 rule and is the
		// total the form shows.
		assertEquals("¥ 178.20", ((TextView) driver.view(R.id.ProductTotalPrice)).getText().toString().trim());
	}

	@Test
	public void zeroYuanBuyOpensTheFormWithTheProduct() throws Exception {
		// With IS_0_YUAN_GO set, buy now opens the form straight away with one unit of P008.
		driver.start(AppDriver.intent(ProductDetailsActivity.class).putExtra("PRODUCT_CODE", "P008").putExtra("IS_0_YUAN_GO", true));
		driver.click(R.id.buy_immediately);
		driver.start(driver.started(OrderFormNewActivity.class));
		assertTrue(driver.texts().toString(), driver.texts().contains("特级初榨橄榄油") && driver.texts().contains("x 1"));
	}
}
