/*
 * Drives the older cart fragment on FirstActivity against a fresh fake server. Setup checks that a
 * signed-out launch lands on the login screen, logs in, refills the ProductDBHelper cart store
 * with two selected products and opens footer tab 2. The tests click children of the cart's
 * ListView and read the price and PV totals. The asserted price totals fit unit prices of 128.00
 * for P001 and 29.00 for P012, and the order form receives a serialised Cart built from the
 * selection.
 */
package com.elbenex.app.cart;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.OrderFormNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Cart;
import com.elbenex.app.bean.Products;
import com.elbenex.app.sql.ProductDBHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import shopserver.Store;

import static com.elbenex.app.AppDriver.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The old system's cart (CartFragment on FirstActivity's cart tab): counts, selection, totals, delete, next. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class LegacyCartTest {
	private Store store;
	private final AppDriver driver = new AppDriver();

	@Before
	public void signedInWithTwoProductsInTheCart() throws Exception {
		store = AppDriver.freshServer();
		// Starting FirstActivity while signed out is expected to redirect to login. followStarted
		// then opens whatever the login started.
		assertEquals(LoginNewActivity.class, driver.follow(AppDriver.intent(FirstActivity.class)).getClass());
		driver.logIn("10001", "abc12345");
		assertEquals(FirstActivity.class, driver.followStarted().getClass());
		// Emptied before the puts so that rows from an earlier test do not leak into the totals.
		ProductDBHelper.getInstance().deleteAll(); // the cart store outlives a test
		put("P001", 1);
		put("P012", 2);
		GridView footer = driver.view(R.id.grid);
		footer.performItemClick(null, 2, 2);
		driver.settle();
	}

	/** A product in the old cart store, as the old product dialog adds it. */
	private void put(String code, int count) {
		JsonObject row = store.find("Products", "ProductCode", code);
		Products p = new Products();
		p.setProductCode(code);
		p.setProductName(row.get("ProductName").getAsString());
		p.setPrice(row.get("Price").getAsString());
		p.setDiscountPrice(row.get("DiscountPrice").getAsString());
		p.setPV(row.get("PV").getAsString());
		p.setIsCanDiscount(row.get("IsCanDiscount").getAsString());
		p.setProductCount(count);
		// Saved as selected, so both rows count in the totals when the tab opens.
		p.setSelected("true");
		ProductDBHelper.getInstance().UpdateProductCount(p);
	}

	private void clickInRow(int position, int id) {
		// ListView children are only the visible rows, indexed from the first visible one. The
		// position therefore equals the child index only while the list is unscrolled and fits the
		// tall configured screen.
		ListView list = driver.view(R.id.list_view);
		driver.click(list.getChildAt(position).findViewById(id));
	}

	private String text(int id) {
		return ((TextView) driver.view(id)).getText().toString();
	}

	@Test
	public void countsSelectionAndTotalsGoToTheOrderForm() throws Exception {
		// 128.00 + 2 × 29.00 = 186.00.
		assertEquals("¥ 186.00", text(R.id.total_price));
		assertEquals("¥ 60.00", text(R.id.total_pv));
		clickInRow(0, R.id.increase);
		clickInRow(1, R.id.decrease);
		// The counts become 2 and 1, giving 2 × 128.00 + 29.00 = 285.00. Deselecting row 1 then
		// leaves 2 × 128.00 = 256.00.
		assertEquals("¥ 285.00", text(R.id.total_price));
		clickInRow(1, R.id.selected);
		assertEquals("¥ 256.00", text(R.id.total_price));
		// Leaving the tab and coming back rebuilds the list from the store. An unchanged total
		// therefore shows that the deselection was saved, not only displayed.
		driver.tab(0); // away and back: the list is rebuilt from the cart store
		driver.tab(2);
		assertEquals("¥ 256.00", text(R.id.total_price));

		driver.click(R.id.next);
		Intent form = driver.nextStarted();
		assertEquals(OrderFormNewActivity.class.getName(), form.getComponent().getClassName());
		assertEquals(2, form.getIntExtra("Type", 0));
		Cart cart = (Cart) form.getSerializableExtra(Cart.NAME);
		// The Cart carries the selected total, with P001 first at its raised count of 2.
		assertEquals(256.0, cart.getTotalPrice(), 0.001);
		assertEquals(2, cart.getCartItemList().get(0).getProductCount());
	}

	@Test
	public void nothingSelectedIsRefusedAndDeleteRemovesTheSelected() throws Exception {
		((CheckBox) driver.view(R.id.select_all_1)).performClick();
		driver.settle();
		// Select-all starts checked because both rows were saved as selected, so one click clears
		// every row.
		assertEquals("¥ 0.00", text(R.id.total_price));
		driver.click(R.id.next);
		assertNull(driver.nextStarted());
		// The refusal is an alert that quotes the zero total. It is dismissed before the row
		// clicks that follow.
		assertTrue(alert().contains("0.00"));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		clickInRow(1, R.id.selected);
		// Deletes only the selected row, P012. P001 stays in the store but is still deselected, so
		// the total reads 0.00.
		driver.click(R.id.delete_from_cart);
		List<Products> left = ProductDBHelper.getInstance().queryAllProducts();
		assertEquals(1, left.size());
		assertEquals("P001", left.get(0).getProductCode());
		assertEquals("¥ 0.00", text(R.id.total_price));
	}
}
