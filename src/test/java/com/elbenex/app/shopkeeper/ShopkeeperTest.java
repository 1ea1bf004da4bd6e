/*
 * Drives the shopkeeper and legal-person application screens as a signed-in member and checks both
 * what the screens show and the rows the server keeps. The @Before method gives each test a
 * freshly seeded server, so applications submitted in one test are gone in the next. pick plays
 * the user's part in the photo flow by answering, in order, the gallery pick and the crop that
 * each image tap starts for a result. application then reads the member's newest stored row so the
 * assertions can check the submitted fields.
 */
package com.elbenex.app.shopkeeper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.member.Ui;
import com.elbenex.app.newhjswapp.activitynew.ApplyLegalPersonActivity;
import com.elbenex.app.newhjswapp.activitynew.ApplyShopkeeperBusinessLicenseActivity;
import com.elbenex.app.newhjswapp.activitynew.ApplyShopkeeperIDCardActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import shopserver.Store;

import static com.elbenex.app.AppDriver.alert;
import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Applying to be a shopkeeper (business licence or ID card) or a legal person, with photos; the server keeps the application. */
@RunWith(RobolectricTestRunner.class)
public class ShopkeeperTest {
	private Store store;

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
	}

	/** Taps the image, picks a photo in the gallery and crops it, as the screen asks. */
	private static void pick(AppDriver d, int image) throws Exception {
		// The shadow queues every activity this screen starts for a result; the empty-bodied loop
		// after this line drains what earlier taps left, one entry per call, so the first entry
		// taken after the click is the gallery this tap opens.
		ShadowActivity screen = shadowOf(d.current());
		while (screen.getNextStartedActivityForResult() != null) ;
		d.click(image);
		Intent gallery = screen.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// Answering the gallery makes the screen start the crop, which must be the next queued
		// activity or the following line throws.
		screen.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Ui.photo("picked.png")));
		Intent crop = screen.getNextStartedActivityForResult().intent;
		// The crop's output goes back under UCrop's output-URI extra, not as data; settle lets the
		// screen handle it before the caller taps on.
		screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Ui.photo("cropped.png")));
		d.settle();
	}

	/**
	 * Scans from the last row back, so a member who applied more than once gets the newest
	 * application; with none it gives null and the caller's first field read throws.
	 */
	private static JsonObject application(Store store, String table, String member) {
		List<JsonObject> rows = store.rows(table);
		for (int i = rows.size() - 1; i >= 0; i--) if (member.equals(rows.get(i).get("MemberCode").getAsString())) return rows.get(i);
		return null;
	}

	@Test
	public void aMemberAppliesWithTheBusinessLicenceAndTheApplicationAwaitsAudit() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10001", "abc12345");
		d.start(AppDriver.intent(ApplyShopkeeperBusinessLicenseActivity.class));
		d.type(R.id.etFullName, "张三");
		d.type(R.id.etPhone, "13800000001");
		d.type(R.id.etCollectionAccount, "zhangsan@alipay");
		d.click(R.id.tvConfirm);
		// Name, phone and account are filled, yet confirming is still refused until the
		// business-licence photo is picked.
		assertEquals("请上传营业执照图片!", toast());
		pick(d, R.id.ivBusinessLicense);
		d.click(R.id.tvConfirm);
		assertEquals("申请已提交，请等待审核", alert());
		JsonObject a = application(store, "ApplyShopkeepers", "10001");
		assertEquals("1", a.get("ApplyShopkeeperType").getAsString());
		assertEquals("zhangsan@alipay", a.get("CollectionAccount").getAsString());
		assertFalse(a.get("BusinessLicense").getAsString().isEmpty());
		// The new application is stored unaudited, as the text False.
		assertEquals("False", a.get("IsAudited").getAsString());
		Ui.myTab(d, "10001", "abc12345");
		// Back on the My tab, the apply entry is hidden while this application waits.
		assertFalse("no second application while one awaits audit", d.texts().contains("申请店主"));
	}

	@Test
	public void aMemberAppliesWithTheIdCardPhotos() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10001", "abc12345");
		d.start(AppDriver.intent(ApplyShopkeeperIDCardActivity.class));
		d.type(R.id.etFullName, "张三");
		d.type(R.id.etPhone, "13800000001");
		pick(d, R.id.ivIDCardFront);
		pick(d, R.id.ivIDCardBack);
		d.click(R.id.tvConfirm);
		// Both card sides are not enough: the ID-card screen also requires the business licence.
		assertEquals("请上传营业执照图片!", toast());
		pick(d, R.id.ivBusinessLicense);
		d.click(R.id.tvConfirm);
		assertEquals("申请已提交，请等待审核", alert());
		JsonObject a = application(store, "ApplyShopkeepers", "10001");
		assertFalse(a.get("IDCardFront").getAsString().isEmpty() || a.get("IDCardBack").getAsString().isEmpty());
	}

	@Test
	public void anApprovedShopkeeperSeesItsApplicationReadOnly() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10003", "abc34567");
		d.start(AppDriver.intent(ApplyShopkeeperIDCardActivity.class));
		// Member 10003 is already approved, so the same screen opens read-only: a different title,
		// no confirm button and a disabled name field.
		assertEquals("店主信息", ((TextView) d.view(R.id.toolbar_title)).getText().toString());
		assertEquals(View.GONE, d.view(R.id.tvConfirm).getVisibility());
		assertFalse(d.view(R.id.etFullName).isEnabled());
	}

	@Test
	public void aMemberAppliesToBeALegalPersonWithBothIdCardSides() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10001", "abc12345");
		d.start(AppDriver.intent(ApplyLegalPersonActivity.class));
		d.type(R.id.etFullName, "张三");
		d.type(R.id.etPhone, "13800000001");
		pick(d, R.id.ivIDCardFront);
		d.click(R.id.tvConfirm);
		assertEquals("请上传身份证反面图片!", toast());
		pick(d, R.id.ivIDCardBack);
		d.click(R.id.tvConfirm);
		assertEquals("申请已提交，请等待审核", alert());
		JsonObject a = application(store, "ApplyLegalPersons", "10001");
		assertEquals("张三", a.get("LegalPerson").getAsString());
		// Reopening the form shows the saved phone, so the screen refills from the stored
		// application.
		d.start(AppDriver.intent(ApplyLegalPersonActivity.class));
		assertEquals("13800000001", ((TextView) d.view(R.id.etPhone)).getText().toString());
	}

	@Test
	public void aCroppedPhotoOpensNoSecondCrop() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10001", "abc12345");
		d.start(AppDriver.intent(ApplyLegalPersonActivity.class));
		pick(d, R.id.ivIDCardFront);
		// pick takes only the gallery and one crop off the queue, so any further started activity
		// would still be found here; the check is repeated for all three screens.
		assertNull(shadowOf(d.current()).getNextStartedActivityForResult());
		d.start(AppDriver.intent(ApplyShopkeeperIDCardActivity.class));
		pick(d, R.id.ivIDCardFront);
		assertNull(shadowOf(d.current()).getNextStartedActivityForResult());
		d.start(AppDriver.intent(ApplyShopkeeperBusinessLicenseActivity.class));
		pick(d, R.id.ivBusinessLicense);
		assertNull(shadowOf(d.current()).getNextStartedActivityForResult());
	}
}
