/*
 * Exercises the discover tab and the source-material screen under Robolectric against a fresh shop
 * server. The discover test follows rows on the tab's first and second pages to a web page, a
 * video and a detail screen. The add test answers the gallery pick and the crop by hand with
 * receiveResult, because Robolectric starts no other activity, then checks the stored material and
 * that it shows in the member's own list. The validation test checks each submit message in turn.
 */
package com.elbenex.app.material;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.VideoDetailsActivity;
import com.elbenex.app.WebViewActivity;
import com.elbenex.app.newhjswapp.activitynew.DownloadFindDetailActivity;
import com.elbenex.app.newhjswapp.activitynew.SourceMaterialActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.Store;

import static com.elbenex.app.AppDriver.last;
import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discover (好物馆 / 种草圈) and source material (素材): browsing, and adding a material with a picked, cropped image. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest {
	/**
	 * Reset before every test; holds the materials and uploads the app sends.
	 */
	private Store store;
	private final AppDriver d = new AppDriver();

	@Before
	public void signIn() throws Exception {
		store = AppDriver.freshServer();
		d.signedIn("10001", "abc12345");
	}

	/**
	 * The tag must match a fragment already added, otherwise findFragmentByTag returns null and
	 * this throws.
	 */
	private static ViewPager pager(Activity screen, String tag) {
		return ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.vpViewpager);
	}

	@Test
	public void discoverShowsGoodThingsAndTheGrassCircle() throws Exception {
		// Kept so its tab fragment can still be found after other screens have been started from
		// it.
		Activity home = d.current();
		d.tab(2);
		assertTrue(d.texts().containsAll(java.util.Arrays.asList("五谷杂粮的健康吃法", "春季护肤小课堂")));
		// The first good-things row opens the web screen; its URL is checked for the item's page
		// under /GoodMuseum/.
		d.tapRow(0, R.id.layoutAll);
		Intent web = d.nextStarted();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("URL"), web.getStringExtra("URL").endsWith("/GoodMuseum/2.aspx"));

		// Page 1 is the grass circle; false skips the scroll animation, and settle lets its list
		// load before rows are tapped.
		pager(home, "2").setCurrentItem(1, false);
		d.settle();
		d.tapRow(0, R.id.layoutAll);
		// Row 0 is a video post, so it starts the video screen with the clip's address instead of
		// the detail screen that row 1 leads to.
		Intent video = d.nextStarted();
		assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
		assertTrue(video.getStringExtra("PicHref").endsWith("sm2.mp4"));
		d.tapRow(1, R.id.layoutAll);
		assertEquals(DownloadFindDetailActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().contains("补水面膜使用心得，敷完皮肤水润透亮"));
		assertEquals("title, time and both images", 4, ((LinearLayout) d.view(R.id.screens_images)).getChildCount());
	}

	@Test
	public void addAMaterialWithAPickedAndCroppedImage() throws Exception {
		Activity screen = d.start(AppDriver.intent(SourceMaterialActivity.class));
		// Tapping the image cell starts a gallery pick for a result, which is read back as pick.
		d.tapRow(0, R.id.ivImg);
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// A real small JPEG is written, since the screen crops and uploads the file and must be
		// able to read it.
		File image = new File(screen.getCacheDir(), "picked.jpg");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Answering the pick with the file's address makes the screen start the crop, with an
		// output address it chooses itself.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		d.settle();
		ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
		// The picked file is moved to the crop's output path, so the crop result below points at
		// an existing image.
		assertTrue(image.renameTo(new File(cropped.getPath())));
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
		d.settle();

		d.type(R.id.etTitle, "洁面乳使用一周的变化");
		d.click(R.id.tvConfirm);
		// Success is shown in a dialog, read with ok(), and the screen closes itself.
		assertEquals("提交成功，请等待审核", d.ok());
		assertTrue(screen.isFinishing());
		JsonObject material = last(store.rows("SourceMaterials"));
		// A new material belongs to the signed-in member and is stored as not yet audited.
		assertEquals("洁面乳使用一周的变化 10001 False", Store.str(material, "Title") + " " + Store.str(material, "MemberCode") + " " + Store.str(material, "IsAudited"));
		// The upload named in the record must hold bytes, proving the cropped image reached the
		// server.
		assertTrue(store.upload(material.getAsJsonArray("Images").get(0).getAsString()).length > 0);

		// A fresh screen's second page lists the member's own materials, including the unaudited
		// one.
		Activity mine = d.start(AppDriver.intent(SourceMaterialActivity.class));
		((ViewPager) mine.findViewById(R.id.vpViewpager)).setCurrentItem(1, false);
		d.settle();
		assertTrue("my materials show the pending one: " + d.texts(), d.texts().contains("洁面乳使用一周的变化"));
	}

	@Test
	public void aMaterialNeedsATextOfUnder100CharactersAndAnImage() throws Exception {
		d.start(AppDriver.intent(SourceMaterialActivity.class));
		d.click(R.id.tvConfirm);
		assertEquals("请填写描述文字", toast());
		d.type(R.id.etTitle, "只有文字没有图片");
		d.click(R.id.tvConfirm);
		assertEquals("缺少图片", toast());
		// One character repeated 100 times; with no image chosen, the length message shows the
		// length check runs before the image check and that 100 already fails it.
		d.type(R.id.etTitle, new String(new char[100]).replace('\0', '字'));
		d.click(R.id.tvConfirm);
		assertEquals("文字描述已超出100字", toast());
		// All three refused submits leave the store at its 3 seeded materials.
		assertEquals(3, store.rows("SourceMaterials").size());
	}
}
