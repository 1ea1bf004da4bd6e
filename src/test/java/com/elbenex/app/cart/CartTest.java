/*
 * Drives the mall cart through Robolectric against a fresh fake shop server. Setup signs in,
 * clears the LitePal cart table, saves two products copied from the server's product rows, closes
 * the home popup and switches the footer to the cart tab. The tests then click controls in the
 * cart's RecyclerView rows and read the item-count, selected-number and total labels, which the
 * cart recomputes from the counts and check boxes. The asserted totals fit unit prices of 99.00
 * for P001 and 19.90 for P012, so each step can be traced by hand.
 */
package com.elbenex.app.cart;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.OrderFormNewActivity;
import com.elbenex.app.newhjswapp.beannew.Products;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopserver.Store;

import static com.elbenex.app.AppDriver.closePopup;
import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mall cart (ShoppingCartFragment on FirstNewActivity's cart tab): counts, selection, total, delete, checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CartTest {
	private Store store;
	private final AppDriver driver = new AppDriver();

	@Before
	public void signedInWithTwoProductsInTheCart() throws Exception {
		store = AppDriver.freshServer();
		driver.signIn("10001", "abc12345");
		// Clearing the table first keeps rows saved by an earlier test from adding to the counts
		// and totals asserted below.
		LitePal.deleteAll(Products.class); // the cart store outlives a test
		put("P001", 1);
		put("P012", 2);
		closePopup(); // the home tab's welfare tip
		GridView footer = driver.view(R.id.grid);
		// Footer item 3 is the cart tab. Settling lets the fragment load and lay out its rows
		// before any test reads them.
		footer.performItemClick(null, 3, 3);
		driver.settle();
	}

	/** A product in the app's cart store, as the product screen's "add to cart" saves it. */
	private void put(String code, int count) {
		// Copies the name and discount price from the server's row for the code, so the cart
		// totals follow the fixture's prices.
		Products p = new Products();
		p.setProductCode(code);
		p.setProductName(store.find("Products", "ProductCode", code).get("ProductName").getAsString());
		p.setDiscountPrice(store.find("Products", "ProductCode", code).get("DiscountPrice").getAsString());
		p.setProductCount(count);
		p.save();
	}

	private View row(int position, int id) {
		RecyclerView list = driver.view(R.id.rvShopProduct);
		// findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
		// relies on both rows fitting on the configured screen.
		return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) driver.view(id)).getText().toString();
	}

	@Test
	public void countsSelectionAndTotalGoToCheckout() throws Exception {
		assertTrue(driver.texts().contains("玻尿酸补水面膜"));
		// 3 is the sum of the counts 1 and 2, and 138.80 is 99.00 + 2 × 19.90.
		assertEquals("共 3 件宝贝", text(R.id.tvShopNumber));
		assertTrue(text(R.id.tvToAmount).endsWith("138.80"));

		driver.click(row(0, R.id.tvIncrease));
		driver.click(row(1, R.id.tvDecrease));
		// The counts are now 2 and 1, so the total is 2 × 99.00 + 19.90 = 217.90.
		assertTrue(text(R.id.tvToAmount).endsWith("217.90"));

		driver.click(row(1, R.id.editCount));
		// Tapping the count opens an input dialog. Its EditText is found by walking the dialog's
		// view tree, because the test uses no id for it.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText number = findEditText(dialog.getWindow().getDecorView());
		number.setText("5");
		driver.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("5", ((TextView) row(1, R.id.editCount)).getText().toString());
		// 2 × 99.00 + 5 × 19.90 = 297.50.
		assertTrue(text(R.id.tvToAmount).endsWith("297.50"));

		driver.click(row(0, R.id.cbSelected));
		assertTrue(text(R.id.tvToAmount).endsWith("99.50"));
		// Only row 1 is selected now, so the total is 5 × 19.90 = 99.50 and the selected number is
		// 5.
		assertEquals(" ( 5 )", text(R.id.tvTotalProductNumber));

		driver.click(R.id.layoutSubmission);
		Intent checkout = driver.nextStarted();
		assertEquals(OrderFormNewActivity.class.getName(), checkout.getComponent().getClassName());
		// The cart hands both rows to the order form even though row 0 is deselected. Type 2 is
		// also the value the checkout tests start the form with.
		List<Products> handed = (List<Products>) checkout.getSerializableExtra("ProductNew");
		assertEquals(2, handed.size());
		assertEquals(2, checkout.getIntExtra("Type", 0));
	}

	@Test
	public void nothingSelectedIsRefusedAndDeleteRemovesTheSelected() throws Exception {
		// Both rows start selected, so this one toggle clears every selection.
		driver.click(R.id.cbAllelection);
		assertTrue(text(R.id.tvToAmount).endsWith("0.00"));
		driver.click(R.id.layoutSubmission);
		assertNull(driver.nextStarted());
		assertEquals("请选择要结算的商品！", toast());

		// This reselects P012 alone. Edit mode shows the delete control, and deleting removes P012
		// from the LitePal store, leaving P001 with its count of 1.
		driver.click(row(1, R.id.cbSelected));
		driver.click(R.id.tvEditShopCart);
		assertEquals(View.VISIBLE, driver.view(R.id.tvDeleteProduct).getVisibility());
		driver.click(R.id.tvDeleteProduct);
		List<Products> left = LitePal.findAll(Products.class);
		assertEquals(1, left.size());
		assertEquals("P001", left.get(0).getProductCode());
		assertEquals("共 1 件宝贝", text(R.id.tvShopNumber));
	}

	/**
	 * Depth-first search that returns the first EditText under v, or null when the tree holds
	 * none.
	 */
	private static EditText findEditText(View v) {
		if (v instanceof EditText) return (EditText) v;
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				EditText e = findEditText(g.getChildAt(i));
				if (e != null) return e;
			}
		}
		return null;
	}
}
