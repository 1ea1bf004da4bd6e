/*
 * Tests the member's own data screens under Robolectric against a fresh store: replacing the head
 * image through the gallery and clip screens, completing name and ID card, and the fans list.
 * Results from the picture screens are returned by hand with receiveResult. Each test then checks
 * the store's member record or the texts shown.
 */
package com.elbenex.app.member;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elbenex.app.AppDriver;
import com.elbenex.app.ClipImageActivity;
import com.elbenex.app.R;
import com.elbenex.app.SelectPictureActivity;
import com.elbenex.app.newhjswapp.activitynew.ExchangeMemberInformationActivity;
import com.elbenex.app.newhjswapp.activitynew.FansListActivity;
import com.elbenex.app.newhjswapp.activitynew.PinformationNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import shopserver.Member;
import shopserver.Store;

import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's own data: profile and head image, name and ID card, fans. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	/**
	 * Reset before every test; the profile test edits member 10002 in it.
	 */
	private Store store;

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
	}

	@Test
	public void aNewHeadImageFromTheGalleryIsCroppedAndUploaded() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10001", "abc12345");
		Activity screen = d.start(AppDriver.intent(PinformationNewActivity.class));
		assertTrue(d.texts().containsAll(java.util.Arrays.asList("10001", "张三", "13800000001")));
		// Kept to prove the upload changed the address.
		String before = store.member("10001").get("HeadImgUrl");
		d.click(R.id.layoutHeadImg);
		// The head-image dialog's first item picks from the gallery.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent gallery = d.nextStarted();
		assertEquals(SelectPictureActivity.class.getName(), gallery.getComponent().getClassName());
		String path = Ui.photo("picked.png").getPath();
		// The picker's answer uses result code 2 with the path in an imagePath extra; the screen
		// then starts the clip screen on that same path.
		shadowOf(screen).receiveResult(gallery, 2, new Intent().putExtra("imagePath", path));
		Intent clip = d.nextStarted();
		assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
		assertEquals(path, clip.getData().getPath());
		// Returning the cropped image makes the screen upload it at once.
		shadowOf(screen).receiveResult(clip, Activity.RESULT_OK, new Intent().setData(Ui.photo("cropped.png")));
		d.settle();
		assertEquals("头像上传成功", toast());
		String after = store.member("10001").get("HeadImgUrl");
		// The new head image is stored under /Images/Head/ at a different address than before.
		assertTrue(after, after.startsWith("/Images/Head/") && !after.equals(before));
	}

	@Test
	public void aMemberWithoutNameIsAskedForItAfterSignInAndItIsKeptReadOnly() throws Exception {
		Member m = store.member("10002");
		m.profile().addProperty("MobilePhone", "13800000002");
		AppDriver d = new AppDriver();
		// Member 10002 has no name, so signing in lands on the information form.
		Activity screen = d.signIn("10002", "abc23456");
		assertEquals(ExchangeMemberInformationActivity.class, screen.getClass());
		d.type(R.id.tvName, "李四");
		// This ID has 17 characters; the empty nickname is reported first, then the ID format.
		d.type(R.id.IDCard, "11010119900101123");
		d.click(R.id.Save);
		assertEquals("昵称不能为空!", toast());
		d.type(R.id.etNickName, "小李");
		d.click(R.id.Save);
		assertEquals("身份证号码格式不正确", toast());
		// Refused saves leave FullName empty in the store.
		assertEquals("", m.get("FullName"));
		d.type(R.id.IDCard, "11010119900101123X");
		d.click(R.id.Save);
		assertEquals("保存成功", toast());
		assertTrue(screen.isFinishing());
		assertEquals("李四", m.get("FullName"));
		assertEquals("11010119900101123X", m.get("IDCard"));
		d.start(AppDriver.intent(ExchangeMemberInformationActivity.class));
		EditText name = d.view(R.id.tvName);
		assertEquals("李四", name.getText().toString());
		// Once saved, the name is shown but can no longer be edited.
		assertFalse(name.isFocusable());
	}

	@Test
	public void theFansAreTheMembersTheMemberRecommended() throws Exception {
		AppDriver d = new AppDriver();
		d.signedIn("10001", "abc12345");
		d.start(AppDriver.intent(FansListActivity.class));
		List<String> texts = d.texts();
		// 10001's fans are 10003, shown with a name, and 10002, shown with an empty one.
		assertTrue(texts.toString(), texts.contains("王五（10003）") && texts.contains("（10002）"));
		d.signedIn("10003", "abc34567");
		d.start(AppDriver.intent(FansListActivity.class));
		// 10003 recommended no one, so no member code appears in that form.
		assertFalse(d.texts().toString().contains("（1000"));
	}
}
