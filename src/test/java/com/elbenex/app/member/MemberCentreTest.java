/*
 * Checks the mall's member centre under Robolectric: the data and tiles it shows for three kinds
 * of member, where each tile leads, and the help-desk chat opened from two tabs. Ui.myTab signs a
 * member in and opens this tab. Tests tap by text and compare the next started intent with the
 * expected screen without launching it, so the tab stays current for the next tap.
 */
package com.elbenex.app.member;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elbenex.app.AppDriver;
import com.elbenex.app.BulletinListActivity;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.MyAddressActivity;
import com.elbenex.app.R;
import com.elbenex.app.WalletBillListActivity;
import com.elbenex.app.newhjswapp.activitynew.*;
import com.elbenex.app.newhjswapp.fragmentnew.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's member centre (the "我的" tab): the member's data, and where each tile leads. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {
	/**
	 * Reset before every test; one test edits a member's profile in it.
	 */
	private Store store;

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
	}

	@Test
	public void eachTileOpensItsScreen() throws Exception {
		AppDriver d = new AppDriver();
		Ui.myTab(d, "10001", "abc12345");
		List<String> texts = d.texts();
		// Name, member code and the 2000 figure show the tab loaded member 10001.
		assertTrue(texts.toString(), texts.contains("张三") && texts.contains("10001") && texts.contains("2000"));
		// A LinkedHashMap keeps insertion order, so tiles are tapped in the listed order and a
		// failure names the tile.
		Map<String, Class<? extends Activity>> tiles = new LinkedHashMap<>();
		tiles.put("个人信息", PinformationNewActivity.class);
		tiles.put("我的粉丝", FansListActivity.class);
		tiles.put("拓客宝", TuokebaoActivity.class);
		tiles.put("我的礼物", MyGiftActivity.class);
		tiles.put("兑换明细", WalletExchangeListActivity.class);
		tiles.put("申请提现", ApplyCashListActivity.class);
		tiles.put("我的余额", WalletBillListActivity.class);
		tiles.put("历史奖金", HistoryBonusTabActivity.class);
		tiles.put("商城公告", BulletinListActivity.class);
		tiles.put("我的地址", MyAddressActivity.class);
		tiles.put("名片二维码", WebViewNewActivity.class);
		tiles.put("设置", SetNewActivity.class);
		tiles.put("素材", com.elbenex.app.newhjswapp.activitynew.SourceMaterialActivity.class);
		tiles.put("帮助中心", HelpCenterActivity.class);
		tiles.put("激活商品", com.elbenex.app.ActivationProductListActivity.class);
		for (Map.Entry<String, Class<? extends Activity>> tile : tiles.entrySet()) {
			d.tapText(tile.getKey());
			Intent next = d.nextStarted();
			// A tile that starts nothing gives null here, so the assertion fails with the tile's
			// name instead of a NullPointerException.
			assertEquals(tile.getKey(), tile.getValue().getName(), next == null ? null : next.getComponent().getClassName());
			// The card QR code opens a web page for this member's profile id 1.
			if (tile.getKey().equals("名片二维码")) assertTrue(next.getStringExtra("URL").endsWith("/QRCode.aspx?memberprofileid=1"));
		}
		// The shopkeeper tile first offers a choice; the business-licence option starts its own
		// form.
		d.tapText("申请店主");
		d.tapText("营业执照申请店主");
		assertEquals(ApplyShopkeeperBusinessLicenseActivity.class.getName(), d.nextStarted().getComponent().getClassName());
	}

	@Test
	public void aServiceCentreWithoutIdCardMayGoToTheSellerSystemButMustCompleteItsProfileBeforeWithdrawing() throws Exception {
		AppDriver d = new AppDriver();
		Ui.myTab(d, "10003", "abc34567");
		List<String> texts = d.texts();
		assertFalse("no shopkeeper application for a service centre", texts.contains("申请店主"));
		// Withdrawing asks for confirmation, then sends the member to complete the profile.
		d.tapText("申请提现");
		d.tapText("确定");
		assertEquals(ExchangeMemberInformationActivity.class.getName(), d.nextStarted().getComponent().getClassName());
		// The seller switch stays shown and usable for this member even with the profile
		// incomplete.
		View seller = d.view(R.id.tvGoSELLER);
		assertEquals(View.VISIBLE, seller.getVisibility());
		d.click(seller);
		assertEquals(FirstActivity.class.getName(), d.nextStarted().getComponent().getClassName());
	}

	@Test
	public void anOrdinaryMemberSeesNoWithdrawalNorSellerSwitch() throws Exception {
		// Setting MemberBand to 0 before sign-in makes 10001 an ordinary member for this test
		// only, since the store is reset each time.
		store.member("10001").profile().addProperty("MemberBand", "0");
		AppDriver d = new AppDriver();
		Ui.myTab(d, "10001", "abc12345");
		assertFalse(d.texts().contains("申请提现"));
		assertEquals(View.GONE, d.view(R.id.tvGoSELLER).getVisibility());
	}

	@Test
	public void customerServiceOnTheMyAndHomeTabsOpensTheChatWithItsServiceNumber() throws Exception {
		AppDriver d = new AppDriver();
		Ui.myTab(d, "10001", "abc12345");
		d.tapText("联系客服");
		// The my tab and the home tab pass different service numbers to the same chat screen.
		assertEquals("kefuchannelimid_XXXXXX", chatStarted().getStringExtra("im_number"));
		d.tab(0);
		d.click(R.id.ivKeFu);
		assertEquals("YOUR_KEFU_IM_NUMBER", chatStarted().getStringExtra("im_number"));
	}

	/** The help desk's chat screen intent (IntentBuilder's), started last. */
	private static Intent chatStarted() {
		// Drains every intent the application started and keeps the last with the help-desk chat
		// action; draining empties the queue, so the second call sees only the home tab's chat.
		Intent chat = null;
		for (Intent i; (i = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) {
			if ("com.hyphenate.helpdesk.CHAT".equals(i.getAction())) chat = i;
		}
		assertNotNull("no chat screen started", chat);
		return chat;
	}
}
