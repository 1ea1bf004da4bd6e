/*
 * Exercises the member's address list against a fresh fake server, starting signed in on
 * MyAddressActivity. Adding an address goes through the address form, whose region button runs
 * three picker screens in turn: province, city, then county. The last picker's intent returns to
 * the form as a new intent, because the form is single-task. Each save is checked through the
 * alert it raises and through the server's Addresses rows, and the list's edit, default and delete
 * controls are checked the same way.
 */
package com.elbenex.app.checkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elbenex.app.AppDriver;
import com.elbenex.app.MyAddressActivity;
import com.elbenex.app.R;
import com.elbenex.app.ShippingAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's addresses (MyAddressActivity, from the My tab): add one with the region pickers, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	private Store store;
	private final AppDriver driver = new AppDriver();

	@Before
	public void signedInOnMyAddresses() throws Exception {
		store = AppDriver.freshServer();
		driver.signIn("10001", "abc12345");
		driver.start(AppDriver.intent(MyAddressActivity.class));
	}

	private List<JsonObject> addresses() {
		List<JsonObject> out = new ArrayList<>();
		// Keeps only the server's address rows for member 10001, in the store's own order.
		for (JsonObject a : store.rows("Addresses")) if (a.get("MemberCode").getAsString().equals("10001")) out.add(a);
		return out;
	}

	/** Picks the row named text on a picker screen opened by the intent, and returns what that starts. */
	private Intent pick(Intent intent, String text) throws ClassNotFoundException {
		// Creates the picker activity named by the intent and runs it through setup. It then
		// clicks every adapter row whose label equals text, and the next started intent is either
		// the following picker or the return to the form.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity picker = Robolectric.buildActivity(type, intent).setup().get();
		driver.settle();
		ListView list = picker.findViewById(R.id.listView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with a null convert view builds a fresh row only to read its label. The
			// click goes to the list at that position.
			TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1);
			if (row.getText().toString().equals(text)) list.performItemClick(row, i, i);
		}
		return driver.nextStarted();
	}

	private String dialogMessage() {
		// Reads the latest alert's message and dismisses the alert before returning the message.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return message;
	}

	@Test
	public void anAddressAddedWithTheRegionPickersIsStored() throws Exception {
		driver.click(R.id.addAddress);
		Activity form = driver.start(driver.nextStarted());
		// A new form comes prefilled with the member's name.
		assertEquals("张三", ((TextView) driver.view(R.id.Consignee)).getText().toString());
		driver.type(R.id.Address, "科技园南路18号");
		driver.click(R.id.btnSave);
		// Saving with a street but no region is refused before any other check.
		assertEquals("收货地区不能为空!", dialogMessage());

		driver.click(R.id.btn_selectAddress);
		Intent back = pick(pick(pick(driver.nextStarted(), "广东省"), "深圳市"), "南山区");
		assertEquals(ShippingAddressActivity.class.getName(), back.getComponent().getClassName());
		ActivityInfo info = form.getPackageManager().getActivityInfo(back.getComponent(), 0);
		// Because the form is single-task, the picked region reaches the existing form through
		// onNewIntent, which the next line calls directly.
		assertEquals("the picked region returns to the open form", ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
		InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(form, back);
		assertEquals("广东省深圳市南山区", ((TextView) driver.view(R.id.btn_selectAddress)).getText().toString());

		driver.type(R.id.Address, "南山");
		driver.click(R.id.btnSave);
		// A two-character street is below the five-character minimum the form enforces.
		assertEquals("详情地址长度不能小于5位!", dialogMessage());
		driver.type(R.id.Address, "科技园南路18号");
		driver.click(R.id.btnSave);
		assertEquals("保存成功", dialogMessage());
		// The member starts with two addresses, so the added one is at index 2 when the store
		// appends it. Its phone number comes from the member, not from typing.
		JsonObject added = addresses().get(2);
		assertEquals("南山区", added.get("County").getAsString());
		assertEquals("科技园南路18号", added.get("Address").getAsString());
		assertEquals("13800000001", added.get("MobilePhone").getAsString());
	}

	@Test
	public void editDefaultAndDeleteFromTheList() throws Exception {
		ListView list = driver.view(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is the second address, AddressId 2, and the form opens with its region already
		// filled.
		driver.click(list.getChildAt(1).findViewById(R.id.TheEditor));
		driver.start(driver.nextStarted());
		assertEquals("广东省广州市天河区", ((TextView) driver.view(R.id.btn_selectAddress)).getText().toString());
		driver.type(R.id.Address, "天河路385号办公楼6层");
		driver.click(R.id.btnSave);
		assertEquals("保存成功", dialogMessage());
		assertEquals("天河路385号办公楼6层", store.find("Addresses", "AddressId", "2").get("Address").getAsString());
		assertEquals(2, addresses().size());

		// A fresh list screen, so its rows reflect the edited store.
		Activity mine = driver.start(AppDriver.intent(MyAddressActivity.class));
		list = driver.view(R.id.listView);
		driver.click(list.getChildAt(1).findViewById(R.id.IsDefault));
		// Making one address the default clears the flag on the other one.
		assertEquals("True", store.find("Addresses", "AddressId", "2").get("IsDefault").getAsString());
		assertEquals("False", store.find("Addresses", "AddressId", "1").get("IsDefault").getAsString());

		list = driver.view(R.id.listView);
		driver.click(list.getChildAt(1).findViewById(R.id.Delete));
		// Delete asks for confirmation. After OK, both the server and the open list hold a single
		// address.
		driver.ok();
		assertEquals(1, addresses().size());
		assertEquals(1, ((ListView) mine.findViewById(R.id.listView)).getAdapter().getCount());
	}
}
