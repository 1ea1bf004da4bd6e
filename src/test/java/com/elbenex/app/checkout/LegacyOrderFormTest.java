/*
 * Checks the old system's order form, opened the way its cart tab opens it, against a fresh fake
 * server. Setup logs in through the login redirect and fills the ProductDBHelper cart with P001 ×
 * 2 and P012 × 1, both selected. openForm switches to the cart tab, presses next and starts the
 * recorded OrderFormNewActivity. The tests read the shown totals and address, then check the
 * created order and its detail rows on the server. When the member has no address, they check
 * instead that nothing is ordered and the cart is kept.
 */
package com.elbenex.app.checkout;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.OrderFormNewActivity;
import com.elbenex.app.PayActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Products;
import com.elbenex.app.sql.ProductDBHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.Store;

import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The old system's order form (OrderFormNewActivity[app]) as its cart opens it: a retail order at the renewal rate. */
@RunWith(RobolectricTestRunner.class)
public class LegacyOrderFormTest {
	private Store store;
	private final AppDriver driver = new AppDriver();

	@Before
	public void signedInWithACart() throws Exception {
		store = AppDriver.freshServer();
		assertEquals(LoginNewActivity.class, driver.follow(AppDriver.intent(FirstActivity.class)).getClass());
		driver.logIn("10001", "abc12345");
		assertEquals(FirstActivity.class, driver.followStarted().getClass());
		ProductDBHelper.getInstance().deleteAll();
		for (String[] line : new String[][]{{"P001", "2"}, {"P012", "1"}}) {
			JsonObject row = store.find("Products", "ProductCode", line[0]);
			Products p = new Products();
			// Calls setX(String) by reflection to copy six string fields from the server row. A
			// setter missing from Products would throw NoSuchMethodException.
			for (String f : new String[]{"ProductCode", "ProductName", "Price", "DiscountPrice", "PV", "IsCanDiscount"}) {
				p.getClass().getMethod("set" + f, String.class).invoke(p, row.get(f).getAsString());
			}
			p.setProductCount(Integer.parseInt(line[1]));
			// Only selected rows reach the form, so both rows are marked selected.
			p.setSelected("true");
			ProductDBHelper.getInstance().UpdateProductCount(p);
		}
	}

	/** The cart tab's "next", which opens the order form. */
	private Activity openForm() throws Exception {
		((GridView) driver.view(R.id.grid)).performItemClick(null, 2, 2);
		// Settling loads the cart fragment before next is pressed.
		driver.settle();
		driver.click(R.id.next);
		Intent form = driver.nextStarted();
		assertEquals(OrderFormNewActivity.class.getName(), form.getComponent().getClassName());
		return driver.start(form);
	}

	private String text(int id) {
		return ((TextView) driver.view(id)).getText().toString().trim();
	}

	@Test
	public void theRetailOrderIsStoredAtTheRenewalRate() throws Exception {
		openForm();
		assertTrue(text(R.id.tv_Address).contains("建国路88号"));
		// The goods total here is lower than the 2 × 128.00 + 29.00 = 285.00 the cart shows. A
		// 10.00 fee is then added, giving 196.11 + 10.00 = 206.11.
		assertEquals("¥ 196.11", text(R.id.ProductTotalPrice));
		assertEquals("¥ 10.00", text(R.id.Fee));
		assertEquals("¥ 206.11", text(R.id.ToAmount));

		driver.click(R.id.next);
		Intent pay = driver.nextStarted();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		JsonObject order = store.find("Orders", "OrderId", pay.getStringExtra("OrderId"));
		// The stored order carries type 4 and the total including the fee, not the goods total.
		assertEquals("4", order.get("OrderType").getAsString());
		assertEquals("206.11", order.get("TotalAmount").getAsString());
		List<String> lines = new ArrayList<>();
		for (JsonObject d : store.rows("OrderDetails")) {
			if (d.get("OrderId").equals(order.get("OrderId"))) lines.add(d.get("ProductCode").getAsString() + "x" + d.get("Qty").getAsString());
		}
		assertEquals("[P001x2, P012x1]", lines.toString());
		assertTrue("ordered rows leave the cart", ProductDBHelper.getInstance().queryAllProducts().isEmpty());
	}

	@Test
	public void withoutAnAddressNoOrderIsMade() throws Exception {
		int orders = store.rows("Orders").size();
		store.rows("Addresses").removeIf(a -> a.get("MemberCode").getAsString().equals("10001"));
		openForm();
		assertEquals("添加收货地址", text(R.id.tv_NameAndPhone));
		driver.click(R.id.next);
		assertNull(driver.nextStarted());
		assertEquals("请填写收货地址", toast());
		assertEquals(orders, store.rows("Orders").size());
		// A refused order leaves both cart rows in place.
		assertEquals(2, ProductDBHelper.getInstance().queryAllProducts().size());
	}
}
