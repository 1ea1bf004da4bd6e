/*
 * Runs the help centre, bulletin and message screens against a fresh fake server with member 10001
 * signed in. Each test starts a list screen directly, taps a row, follows the activity it starts
 * and reads its texts. It then checks the server rows the visit changed: an article's click count,
 * or a new message. The message test also passes the add screen's result back to the list so that
 * the list reloads.
 */
package com.elbenex.app.content;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.BulletinActivity;
import com.elbenex.app.BulletinListActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.activitynew.HelpCenterActivity;
import com.elbenex.app.newhjswapp.activitynew.HelpCenterListActivity;
import com.elbenex.app.newhjswapp.activitynew.HelpCenterWebDetailActivity;
import com.elbenex.app.newhjswapp.activitynew.MessageListActivity;
import com.elbenex.app.newhjswapp.activitynew.MessageListContentActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import shopserver.Store;

import static com.elbenex.app.AppDriver.last;
import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help centre (帮助中心), bulletins (公告) and messages to the company (我的留言). */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	private Store store;
	private final AppDriver d = new AppDriver();

	@Before
	public void signIn() throws Exception {
		store = AppDriver.freshServer();
		d.signedIn("10001", "abc12345");
	}

	@Test
	public void readAHelpArticleWhichCountsTheClick() throws Exception {
		d.start(AppDriver.intent(HelpCenterActivity.class));
		assertTrue(d.texts().containsAll(Arrays.asList("新手指南", "订单与配送", "账户与安全")));
		// Row 2 is the third help category, 账户与安全.
		d.tapRow(2, R.id.tvTitle);
		assertEquals(HelpCenterListActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().containsAll(Arrays.asList("账户与安全", "忘记登录密码怎么办")));
		d.tapRow(0, R.id.Subject);
		assertEquals(HelpCenterWebDetailActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().contains("忘记登录密码怎么办"));
		// The article body is loaded into the WebView as data, so its HTML is read from the
		// shadow's last loadDataWithBaseURL call.
		String page = shadowOf((WebView) d.view(R.id.webView)).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("可通过手机验证码或密保问题重置密码"));
		// Opening the article is expected to leave its click count on the server at 18.
		assertEquals("18", Store.str(store.find("Articles", "ArticleId", "5"), "ClickedCount"));
	}

	@Test
	public void bulletinsNewestFirstAndOneOpened() throws Exception {
		d.start(AppDriver.intent(BulletinListActivity.class));
		assertTrue(d.texts().containsAll(Arrays.asList("系统升级维护公告", "会员积分规则调整说明", "关于春节期间发货安排的通知")));
		// The withdrawn bulletin is left out of the list, and row 0 is then tapped to open it.
		assertTrue("a withdrawn bulletin is not listed", !d.texts().contains("已撤回的公告"));
		d.tapRow(0, View.NO_ID);
		assertEquals(BulletinActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().containsAll(Arrays.asList("系统升级维护公告", "3月10日凌晨0点至4点系统升级，期间暂停服务。")));
	}

	@Test
	public void readARepliedMessageAndLeaveANewOne() throws Exception {
		Activity list = d.start(AppDriver.intent(MessageListActivity.class));
		ListView rows = d.view(R.id.listView);
		// Row 1 is a message that already has a reply.
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		assertEquals(MessageListContentActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().containsAll(Arrays.asList("面膜什么时候补货", "已回复", "您好，该商品已于3月5日补货，欢迎选购。")));

		// A fresh list instance; it is the one that later receives the add screen's result.
		list = d.start(AppDriver.intent(MessageListActivity.class));
		d.click(R.id.create);
		Intent request = d.nextStarted();
		Activity add = d.start(request);
		d.click(R.id.Save);
		// Validation checks the subject first and then the content, refusing each with a toast.
		assertEquals("留言标题不能为空!", toast());
		d.type(R.id.Subject, "退货流程");
		d.click(R.id.Save);
		assertEquals("留言内容不能为空!", toast());
		d.type(R.id.Content, "收到的商品有破损，如何退货？");
		d.click(R.id.Save);
		assertEquals("留言成功，我们会尽快回复您", toast());
		// The new message is the last server row, saved as unreplied for this member.
		JsonObject message = last(store.rows("Messages"));
		assertEquals("10001 退货流程 False", Store.str(message, "MemberCode") + " " + Store.str(message, "Subject") + " " + Store.str(message, "IsReplied"));
		assertTrue(add.isFinishing());
		// Delivering the add screen's result makes the list reload, after which it holds 3
		// messages.
		shadowOf(list).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		d.settle();
		assertEquals(3, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
	}
}
