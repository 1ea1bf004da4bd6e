/*
 * Covers the top-up-by-remittance form, its records list and the detail where a pending top-up can
 * be cancelled, checking the server's Remittings rows. @Before keeps the list activity because the
 * test passes the form's result back to it by hand: the first test starts the form itself from the
 * request intent and later delivers the form's result code and intent to the list. The seed holds
 * two top-ups, the first pending and the second already audited.
 */
package com.elbenex.app.wallet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.RemittingListActivity;
import com.elbenex.app.newhjswapp.activitynew.RemittingListContentActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Store;

import static com.elbenex.app.AppDriver.last;
import static com.elbenex.app.wallet.Taps.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Top-up by remittance (充值申请): the form with payment type and date, the records, cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpTest {
	private Store store;
	private final AppDriver d = new AppDriver();
	/**
	 * The list screen the form is started from; results reach it only through receiveResult.
	 */
	private Activity list;

	@Before
	public void signIn() throws Exception {
		store = AppDriver.freshServer();
		d.signedIn("10001", "abc12345");
		list = d.start(AppDriver.intent(RemittingListActivity.class));
	}

	@Test
	public void topUpWithAPaymentTypeAndADate() throws Exception {
		d.click(R.id.create);
		// Taken without opening it, so the same intent can be passed to receiveResult later.
		Intent request = d.nextStarted();
		Activity form = d.start(request);
		assertTrue("the member and the company account: " + d.texts(), d.texts().containsAll(java.util.Arrays.asList("张三", "13800000001", "示例商贸有限公司")));
		d.click(R.id.PaymentType);
		choose(d, 1);
		d.type(R.id.remittingAmount, "500");
		d.click(R.id.remittingDate);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month 2 is stored as 03 in RemittingDate.
		picker.updateDate(2025, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle();
		d.click(R.id.button_ok);
		assertEquals("汇款信息已提交，请等待审核", d.ok());
		JsonObject top = last(store.rows("Remittings"));
		// Payment type index 1 is stored as its label, and the company account as id 1.
		assertEquals("支付宝转账 2025-03-05 500.00 1 待审核", Store.str(top, "PaymentType") + " " + Store.str(top, "RemittingDate") + " "
				+ Store.str(top, "RemittingAmount") + " " + Store.str(top, "CompanyBankAccountId") + " " + Store.str(top, "Status"));
		assertTrue(form.isFinishing());
		// Delivers the form's result to the list; the list then reloads and shows the two seeded
		// rows plus the new one.
		shadowOf(list).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		d.settle();
		assertEquals(3, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
	}

	@Test
	public void theFormAsksForWhatIsMissing() throws Exception {
		d.click(R.id.create);
		d.followStarted();
		// A seven-digit phone is refused; after that each missing field gets its own alert, in the
		// order phone, payment type, amount.
		d.type(R.id.MobilePhone, "1380000");
		d.click(R.id.button_ok);
		assertEquals("请输入11位手机号码!", d.ok());
		d.type(R.id.MobilePhone, "13800000001");
		d.click(R.id.button_ok);
		assertEquals("请选择付款的方式!", d.ok());
		d.click(R.id.PaymentType);
		choose(d, 0);
		d.click(R.id.button_ok);
		assertEquals("请输入汇款金额!", d.ok());
		// Still only the two seeded rows, so none of the refused forms reached the server.
		assertEquals(2, store.rows("Remittings").size());
	}

	@Test
	public void aPendingTopUpCanBeCancelledAnAuditedOneCannot() throws Exception {
		ListView rows = d.view(R.id.listView);
		// Row 1 is audited, so its detail hides the cancel button.
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		d.followStarted();
		assertEquals(View.GONE, d.view(R.id.InvalidOrder).getVisibility());
		d.start(AppDriver.intent(RemittingListActivity.class));
		rows = d.view(R.id.listView);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		assertEquals(RemittingListContentActivity.class, d.followStarted().getClass());
		d.tapText("取消充值");
		// The first ok confirms the cancel prompt; the second reads the result.
		d.ok();
		assertEquals("汇款已取消", d.ok());
		assertEquals("已取消", Store.str(store.rows("Remittings").get(0), "Status"));
	}
}
