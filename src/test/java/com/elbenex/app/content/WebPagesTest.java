package com.elbenex.app.content;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.WebViewActivity;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.WebViewNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's web pages: registering from the login screen (its page closes through the JS bridge), the share code and its share popup. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	private final AppDriver d = new AppDriver();

	@Test
	public void registerPageOpensFromLoginAndClosesThroughItsBridge() throws Exception {
		AppDriver.freshServer();
		d.start(AppDriver.intent(LoginActivity.class));
		TextView register = d.view(R.id.tvRegister);
		((Spanned) register.getText()).getSpans(0, register.length(), ClickableSpan.class)[0].onClick(register);
		Activity page = d.followStarted();
		assertEquals(WebViewActivity.class, page.getClass());
		assertTrue(d.texts().contains("注册"));
		ShadowWebView web = shadowOf((WebView) d.view(R.id.webview));
		assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("/member/register.aspx"));
		((WebViewActivity.AndroidtoJs) web.getJavascriptInterface("appContainer")).openLogin();
		assertTrue(page.isFinishing());
	}

	@Test
	public void shareCodeSharesItsImageToWeChat() throws Exception {
		AppDriver.freshServer();
		d.signedIn("10001", "abc12345");
		String url = "http://app.service-b.example/QRCode.aspx?memberprofileid=1";
		d.start(AppDriver.intent(WebViewNewActivity.class).putExtra("URL", url).putExtra("Flag", "QRCODE").putExtra("memberid", "1"));
		assertTrue(d.texts().contains("分享码"));
		assertEquals(url, shadowOf((WebView) d.view(R.id.webview)).getLastLoadedUrl());
		d.click(R.id.right_more);
		assertTrue(d.texts().containsAll(Arrays.asList("微信好友", "朋友圈")));
		d.click(R.id.layoutWXSceneSession);
		assertEquals("请先下载安装微信客户端！", d.ok());
		assertEquals("share sent to WeChat", "2", SharedPreferencesHelper.readWx(d.current(), "", ""));
	}
}
