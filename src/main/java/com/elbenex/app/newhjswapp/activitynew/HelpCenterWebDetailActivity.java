/*
 * Shows one help-center article as HTML in a WebView and reports the view to the server. onCreate
 * takes the article bean from the ArticleItemsBean extra and uses its subject as the title. It
 * then widens images and tables in the content, loads the HTML and applies the WebView settings.
 * Last, it starts a background click-count update for the article's id.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.beannew.ArticleItems;
import com.elbenex.app.webservice.BulletinWebService;

/**
 * 帮助中心详情
 */
public class HelpCenterWebDetailActivity extends BaseActivity {

    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenterwebdetail);
        ButterKnife.bind(this);
        enableBackPressed();
        ArticleItems.ArticleItemsBean articleItemsBean = (ArticleItems.ArticleItemsBean) getIntent().getSerializableExtra("ArticleItemsBean");
        setTitle(articleItemsBean.getSubject());
        String data = articleItemsBean.getContent();
        // Adds an inline style with width 100% at the start of each img and table tag, so they
        // scale to the view width. The replace is case-sensitive, so tags written in upper case
        // are not matched.
        data = data.replace("<img", "<img style=\"display:        ;width:100%;\"").replace("<table", "<table style=\"display:        ;width:100%;\"");
        // Using the host as the base URL lets relative links and image paths in the content
        // resolve against the server.
        webView.loadDataWithBaseURL(ApiConfig.getHost(), data, "text/html", "utf-8", null);
        initWebView(webView);
        loadUpdateClickedCountById(articleItemsBean.getArticleId());
    }

    /**
     * 根据articleId修改公告点击次数
     */
    public void loadUpdateClickedCountById(final String articleId) {
        // Only doInBackground is overridden, so the returned Result is never read. The serial
        // executor queues this task behind any others submitted to that executor.
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                return new BulletinWebService().doUpdateClickedCountById(articleId);
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

    }

    private void initWebView(WebView webView) {
        webView.getSettings().setUseWideViewPort(true);//支持viewport
        webView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕宽度
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webView.getSettings().setJavaScriptEnabled(true);//允许加载JS
        webView.getSettings().setBuiltInZoomControls(true);//显示缩放工具栏,有些网页不支持缩放
        webView.getSettings().setDisplayZoomControls(false);//隐藏缩放控件
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);

    }
}
