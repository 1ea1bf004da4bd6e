/*
 * Drives the mall order form against a fresh fake server, signed in with an empty LitePal cart.
 * openForm saves two cart rows and starts the form with them, as the cart does. submit presses
 * next and finds the created order through the OrderId handed to the payment screen. The tests
 * cover the default address and totals, choosing another address through SelectAddressActivity's
 * result, and the refusals when no address or no pay password exists, checking both server rows
 * and cart contents.
 */
package com.elbenex.app.checkout;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.SelectAddressActivity;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.activitynew.OrderFormNewActivity;
import com.elbenex.app.newhjswapp.activitynew.PayNewActivity;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import shopserver.Store;

import static com.elbenex.app.AppDriver.alert;
import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's order form (OrderFormNewActivity[activitynew]) as the cart opens it: address, totals, submit. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
	private Store store;
	private final AppDriver driver = new AppDriver();

	@Before
	public void signedIn() throws Exception {
		store = AppDriver.freshServer();
		driver.signIn("10001", "abc12345");
		// Keeps rows saved by earlier tests out of the cart, whose emptying is checked after
		// ordering.
		LitePal.deleteAll(Products.class);
	}

	/** The order form as the cart starts it: every cart row (saved in the cart store), Type 2. */
	private Activity openForm() throws Exception {
		List<Products> rows = new ArrayList<>();
		// The order is P001 × 2 and P012 × 1. The form's asserted total fits 2 × 99.00 + 19.90 =
		// 217.90.
		for (String[] line : new String[][]{{"P001", "2"}, {"P012", "1"}}) {
			Products p = new Products();
			p.setProductCode(line[0]);
			p.setProductName(store.find("Products", "ProductCode", line[0]).get("ProductName").getAsString());
			p.setDiscountPrice(store.find("Products", "ProductCode", line[0]).get("DiscountPrice").getAsString());
			p.setProductCount(Integer.parseInt(line[1]));
			// Rows are saved as well as passed, so the emptied-cart check after ordering has rows
			// to remove.
			p.save();
			rows.add(p);
		}
		// Type 2 and the ProductNew list are the extras the cart sends.
		return driver.start(AppDriver.intent(OrderFormNewActivity.class).putExtra("Type", 2).putExtra("ProductNew", (Serializable) rows));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Submits and returns the new order on the server, checking that payment opens for it. */
	private JsonObject submit(Activity form) {
		// Clicks the view on the given activity and settles, so the order request completes before
		// the started intent is read.
		form.findViewById(R.id.next).performClick();
		driver.settle();
		Intent pay = driver.nextStarted();
		assertEquals(PayNewActivity.class.getName(), pay.getComponent().getClassName());
		return store.find("Orders", "OrderId", pay.getStringExtra("OrderId"));
	}

	@Test
	public void theDefaultAddressAndTotalsAreShownAndTheOrderIsStored() throws Exception {
		Activity form = openForm();
		// The default address fills the header, with the middle of the phone number masked.
		assertTrue(text(form, R.id.tv_NameAndPhone).contains("张三    138****0001"));
		assertTrue(text(form, R.id.tv_Address).contains("北京市市辖区朝阳区建国路88号"));
		assertEquals("¥ 217.90", text(form, R.id.ProductTotalPrice).trim());
		assertEquals("合计：¥ 217.90", text(form, R.id.Prices).trim());
		driver.type(R.id.Remarks, "工作日送货");

		JsonObject order = submit(form);
		assertEquals("217.90", order.get("TotalAmount").getAsString());
		assertEquals("工作日送货", order.get("Remark").getAsString());
		assertEquals("朝阳区", order.get("County").getAsString());
		List<String> lines = new ArrayList<>();
		for (JsonObject d : store.rows("OrderDetails")) {
			// JsonElement equality matches the detail rows to this order's id.
			if (d.get("OrderId").equals(order.get("OrderId"))) lines.add(d.get("ProductCode").getAsString() + "x" + d.get("Qty").getAsString());
		}
		assertEquals("[P001x2, P012x1]", lines.toString());
		assertTrue("ordered rows leave the cart", LitePal.findAll(Products.class).isEmpty());
	}

	@Test
	public void anotherAddressChosenIsTheOneOrderedTo() throws Exception {
		Activity form = openForm();
		driver.click(R.id.layoutAddress);
		Intent pick = driver.nextStarted();
		Activity select = driver.start(pick);
		assertEquals(SelectAddressActivity.class, select.getClass());
		ListView list = driver.view(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		// Chooses the second address. The picker is expected to finish itself with a result.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(select.isFinishing());
		// The shadow delivers the picker's result code and intent to the form's onActivityResult
		// for the pick request.
		shadowOf(form).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertTrue(text(form, R.id.tv_Address).contains("天河路385号"));

		JsonObject order = submit(form);
		assertEquals("广东省", order.get("Province").getAsString());
		assertEquals("天河路385号办公楼5层", order.get("Address").getAsString());
	}

	@Test
	public void withoutAnAddressOrAPayPasswordNoOrderIsMade() throws Exception {
		int orders = store.rows("Orders").size();
		// Removing the member's addresses on the server leaves the form with only the add-address
		// prompt.
		store.rows("Addresses").removeIf(a -> a.get("MemberCode").getAsString().equals("10001"));
		Activity form = openForm();
		assertEquals("添加收货地址", text(form, R.id.tv_NameAndPhone));
		driver.click(R.id.next);
		assertNull(driver.nextStarted());
		assertEquals("请填写收货地址", toast());

		// Records in preferences that no pay password is set, so the second press brings up the
		// pay-password alert. Neither press creates an order.
		SharedPreferencesHelper.write(form, "IsSetSecPwd", "False");
		driver.click(R.id.next);
		assertTrue(alert().contains("尚未设置支付密码"));
		assertEquals(orders, store.rows("Orders").size());
	}
}
