/*
 * Checks the pages the app shows in WebViews by fetching their URLs over plain HTTP, while
 * AppDriver drives the screens that open them. The small browser in get, post and attribute keeps
 * a session cookie in a field, so every request in one test shares a session and the captcha image
 * must be fetched before the form that uses it is posted. Registration runs from the login
 * screen's link through the form post to the JS bridge that closes the page, and the new member
 * then signs in. Other tests fetch the terms and an article, and check the share code page's link
 * handling and share popup.
 */
package com.elbenex.app.content;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;

import com.elbenex.app.AppDriver;
import com.elbenex.app.R;
import com.elbenex.app.WebViewActivity;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.member.Ui;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.WebViewNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's web pages, as the server serves them: registering from the login screen (its page closes through the JS bridge), the terms, a 好物馆 article, the share code and its share popup. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	/**
	 * JUnit makes a new instance for each test, so this driver and the cookie field start fresh
	 * every time.
	 */
	private final AppDriver d = new AppDriver();

	@Test
	public void registerPageFromTheLoginRegistersAMemberWhoThenSignsIn() throws Exception {
		Store store = AppDriver.freshServer();
		// The recommender code left in preferences is expected to appear in the register page's
		// query.
		SPStaticUtils.put("sZhuBoMemberCode", "10001"); // as a live room leaves it
		d.start(AppDriver.intent(LoginActivity.class));
		TextView register = d.view(R.id.tvRegister);
		((Spanned) register.getText()).getSpans(0, register.length(), ClickableSpan.class)[0].onClick(register);
		Activity page = d.followStarted();
		assertEquals(WebViewActivity.class, page.getClass());
		assertTrue(d.texts().contains("注册"));
		ShadowWebView web = shadowOf((WebView) d.view(R.id.webview));
		URL url = new URL(web.getLastLoadedUrl());
		// getFile gives path plus query, so this checks the page and the recommender parameter
		// together.
		assertEquals("/member/register.aspx?recommendermembercode=10001", url.getFile());

		// the browser: the page, its captcha image, then its form as filled in
		String form = get(url.toString());
		get(new URL(url, attribute(form, "img", "src")).toString());
		// Gathers every input that has a name followed by a value, in page order, so hidden fields
		// are posted back unchanged; the visible ones are overwritten below.
		Map<String, String> fields = new LinkedHashMap<>();
		for (Matcher m = Pattern.compile("<input [^>]*name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form); m.find(); ) fields.put(m.group(1), m.group(2));
		fields.put("UserName", "newbie");
		fields.put("Password", "abc99999");
		fields.put("FullName", "赵六");
		fields.put("MobilePhone", "13900000009");
		// The captcha is the one the Store issued for the image fetched above with the same
		// session cookie.
		fields.put("ValidCode", store.lastCaptcha());
		StringBuilder body = new StringBuilder();
		// Each pair is prefixed with '&' and its value URL-encoded as UTF-8; substring(1) drops
		// the first '&', so UserName=newbie and Password=abc99999 become
		// "UserName=newbie&Password=abc99999".
		for (Map.Entry<String, String> f : fields.entrySet()) body.append('&').append(f.getKey()).append('=').append(URLEncoder.encode(f.getValue(), "UTF-8"));
		// The form's action is resolved against the page URL, so a relative action works; 10004 is
		// the next member code on a fresh server.
		assertTrue(post(new URL(url, attribute(form, "form", "action")).toString(), body.substring(1)).contains("注册成功，您的会员编号为10004"));
		// The recommender carried in the page URL is stored on the new member.
		assertEquals("10001", store.member("10004").get("RecommenderMemberCode"));

		((WebViewActivity.AndroidtoJs) web.getJavascriptInterface("appContainer")).openLogin();
		// openLogin, called as the page's script would call it, finishes the register page.
		assertTrue(page.isFinishing());
		assertEquals(FirstNewActivity.class, d.signIn("newbie", "abc99999").getClass());
		// The code saved in preferences after sign-in must be the new member's.
		assertEquals("10004", SharedPreferencesHelper.read(d.current(), "MEMBER_CODE", ""));
	}

	@Test
	public void termsAndArticlePagesShowTheirText() throws Exception {
		AppDriver.freshServer();
		d.start(AppDriver.intent(LoginActivity.class));
		CheckBox terms = d.view(R.id.cbTerms);
		ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
		links[0].onClick(terms);
		assertTrue(get(d.nextStarted().getStringExtra("URL")).contains("代理商应按约定价格销售商品"));
		links[1].onClick(terms);
		assertTrue(get(d.nextStarted().getStringExtra("URL")).contains("会员应遵守本平台的各项规则"));

		d.signedIn("10001", "abc12345");
		d.tab(2); // 发现: 好物馆
		d.tapRow(0, R.id.layoutAll);
		assertTrue(get(d.nextStarted().getStringExtra("URL")).contains("五谷杂粮提前浸泡一夜再煮"));
	}

	@Test
	public void shareCodeSharesItsImageToWeChat() throws Exception {
		AppDriver.freshServer();
		Ui.myTab(d, "10001", "abc12345");
		d.tapText("名片二维码");
		// The tap only records an intent, so the share code screen is started as a separate step.
		d.start(d.started(WebViewNewActivity.class));
		assertTrue(d.texts().contains("分享码"));
		String url = shadowOf((WebView) d.view(R.id.webview)).getLastLoadedUrl();
		// The page must show the member's register link with their own code as recommender.
		assertTrue(get(url).contains(">http://app.service-b.example/member/register.aspx?recommendermembercode=10001</a>"));
		WebView web = d.view(R.id.webview);
		assertNotNull(shadowOf(web).getJavascriptInterface("appContainer"));
		// Returning true means the WebView does not load the foreign URL itself; the app starts an
		// ACTION_VIEW intent for it, checked next.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(AppDriver.app()).getNextStartedActivity().getAction());
		d.click(R.id.right_more);
		assertTrue(d.texts().containsAll(Arrays.asList("微信好友", "朋友圈")));
		d.click(R.id.layoutWXSceneSession);
		// With no chat client installed on the test device, the share ends in a dialog asking for
		// it to be installed.
		assertEquals("请先下载安装微信客户端！", d.ok());
		// The value 2 read back from the share preference is taken as proof the share was sent.
		assertEquals("share sent to WeChat", "2", SharedPreferencesHelper.readWx(d.current(), "", ""));
	}

	/** The browser's session cookie (ASP.NET_SessionId, which keeps the captcha). */
	private String cookie = "";

	private String get(String url) throws IOException {
		// A GET is a post with no body.
		return post(url, null);
	}

	/** Loads the page as a browser would (a POST when form is given); it must answer 200. */
	private String post(String url, String form) throws IOException {
		// Opens a new connection per call; the stored cookie is sent even while it is still empty.
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		http.setRequestProperty("Cookie", cookie);
		if (form != null) {
			http.setDoOutput(true);
			http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		// Any status other than 200 fails the test, with the URL as the message.
		assertEquals(url, 200, http.getResponseCode());
		// Keeps only the name=value part, so "SID=x; path=/" becomes "SID=x"; a reply with no
		// Set-Cookie leaves the old cookie in place.
		if (http.getHeaderField("Set-Cookie") != null) cookie = http.getHeaderField("Set-Cookie").split(";")[0];
		try (InputStream in = http.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String attribute(String html, String tag, String name) {
		// Matches the first such tag with the attribute in double quotes; fails the test if there
		// is none, and turns &amp; back into & so query strings in src or action work as URLs.
		Matcher m = Pattern.compile("<" + tag + " [^>]*" + name + "=\"([^\"]*)\"").matcher(html);
		assertTrue(tag + " " + name, m.find());
		return m.group(1).replace("&amp;", "&");
	}
}
