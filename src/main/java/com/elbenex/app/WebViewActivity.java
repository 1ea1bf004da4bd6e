/*
 * Hosts a single web page in an activity, chosen by the "Flag" and "URL" intent extras. onCreate
 * picks a title and, for most flags, calls init before loading the URL, then attaches a chrome
 * client that drives the progress bar. init enables JavaScript and keeps navigation to the app
 * host inside the WebView while sending other links to an external viewer. It also exposes
 * AndroidtoJs to page script as "appContainer" when the starting URL is on that host. Page scripts
 * call back through AndroidtoJs to close the activity or to show a QR-code image, which loadImg
 * downloads off the main thread and shows in a dialog.
 */
package com.elbenex.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.api.ApiConfig;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class WebViewActivity extends BaseActivity {
    /**
     * Page type from the intent extra, compared against fixed codes in onCreate; a missing extra
     * becomes an empty string.
     */
    private String Flag = "";
    /**
     * Static, so one value is shared by every instance of this activity; init reads it to decide
     * on the bridge, so it must be set before init runs.
     */
    private static String stURL = "";

    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    RelativeLayout layoutLoading;
    ProgressBar pbLoad;
    WebView webView;

    CheckBox cbRead;
    TextView tvButton;
    RelativeLayout layoutButton;
    RelativeLayout layoutZhenShu;


    Context mContext;
    private String zxyzsImg = "";
    /**
     * Last QR-code image address built by openQRCodeMaxImg.
     */
    private String mQRCodeImg = "";
    private String mMemberid = "";

    View view;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        ButterKnife.bind(this);
        enableBackPressed();
        setLayoutLoadingClick();
        mContext = this;

        try {
            this.Flag = getIntent().getStringExtra("Flag");
            stURL = getIntent().getStringExtra("URL");
            mMemberid =getIntent().getStringExtra("memberid");
            // A missing memberid extra becomes an empty string.
            if(mMemberid == null)mMemberid="";
            Log.i("TAG", "onPostExecute: ==============>" + stURL);
            pbLoad.setVisibility(View.VISIBLE);
            // Normalizing before the equals chain keeps a missing Flag from throwing; an empty or
            // unknown flag matches no branch, so no URL is loaded.
            if(this.Flag == null)this.Flag = "";

            // YYSZ skips init, so this page loads with default WebView settings, with no host
            // check on links and no bridge.
            if (this.Flag.equals("YYSZ")) {
                this.setTitle("会员协议");
                this.webView.loadUrl(stURL);
            }
            else
                if (this.Flag.equals("QRCODE")) {
                init();
                this.setTitle("分享码");
                webView.loadUrl(stURL);
            }
            else if (this.Flag.equals("TLZF")) {
                init();
                this.setTitle("在线充值");
                this.webView.loadUrl(stURL);
            }
            else if (this.Flag.equals("ZC")) {
                init();
                this.setTitle("注册");
                this.webView.loadUrl(stURL);
            }
            else if (this.Flag.equals("HOME")) {
                init();
                this.setTitle("");
                this.webView.loadUrl(stURL);
            } else if (this.Flag.equals("WelcomeActivity")) {
                init();
                this.setTitle("");
                // For the welcome-screen flag the page fills the window, with the toolbar hidden.
                this.toolbar.setVisibility(View.GONE);
                this.webView.loadUrl(stURL);
            }

            // Set after init because init installs a plain WebChromeClient; reversing the order
            // would drop this progress handling.
            this.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        pbLoad.setVisibility(View.GONE);
                    } else {
                        // Progress under 30 is shown as 30 so the bar is visibly started; for
                        // example 10 shows 30, 55 shows 55, and 100 hides the bar.
                        if (newProgress < 30) {
                            pbLoad.setProgress(30);
                        } else
                            pbLoad.setProgress(newProgress);
                        pbLoad.setVisibility(View.VISIBLE);
                    }
                }
            });

        }catch (Exception e){
            // Any failure during setup is only logged; the activity stays open with whatever was
            // configured before the throw.
            Log.i("TGA","-------------------------"+e);
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Downloads the image at the given address and shows it in a dialog; the parameter hides the
     * static stURL field, so the task uses this address, not the page URL.
     */
    private void loadImg(String stURL) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // A null bitmap, from an I/O error or data that cannot be decoded, shows no
                // dialog.
                if (bitmap != null) {
                    ImageView image = new ImageView(mContext);
                    image.setImageBitmap(bitmap);
                    new AlertDialog.Builder(mContext).setView(image).show();
                }
            }

            @Override
            protected Bitmap doInBackground(String... urlStr) {
                Bitmap bitmap = null;
                try {
                    URL url = new URL(stURL);
                    URLConnection connection = url.openConnection();
                    InputStream fis = connection.getInputStream();

                    BufferedInputStream in = new BufferedInputStream(fis);
                    bitmap = BitmapFactory.decodeStream(in);

                    fis.close();
                    in.close();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return bitmap;
            }
        }.execute();

    }

    private void init() {
        WebSettings mWebSettings = webView.getSettings();
        webView.setWebViewClient(new WebViewClient() {
            // A link to another site opens in the browser, away from the app's bridge.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself; only addresses starting
                // with the host followed by a slash count as local.
                if (url.startsWith(ApiConfig.getHost() + "/")) return false;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        //设置是否允许 JS 自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置是否允许访问文件
        mWebSettings.setAllowFileAccess(false);

        //设置是否支持页面缩放
        mWebSettings.setSupportZoom(true);

        //设置是否显示内置的页面缩放控制器
        mWebSettings.setBuiltInZoomControls(true);

        //WebView 添加 js 接口
        // Only the app's own host pages get the bridge.
        if (stURL != null && stURL.startsWith(ApiConfig.getHost() + "/")) {
            // The host check is made once, on the starting URL.
            webView.addJavascriptInterface(new AndroidtoJs(),"appContainer");
        }

        // Both the interface and JavaScript are in place before onCreate calls loadUrl after init
        // returns.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // 将页面设置为自适应手机屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
    }

    public class AndroidtoJs{
        //当 Js 调用登录接口时关闭页面
        @JavascriptInterface
        public void openLogin(){
            finish();
        }
        @JavascriptInterface
        public void openQRCodeMaxImg(String stImg){
            // For a name such as abc this builds the host plus /Images/QRCode/abc.jpg and hands it
            // to loadImg to show enlarged.
            mQRCodeImg= ApiConfig.getHost() + "/Images/QRCode/" + stImg + ".jpg";
            Log.i("TAG", "openQRCodeMaxImg: =====》》》》》》》》》》"+mQRCodeImg);
            loadImg(mQRCodeImg);
        }
        @JavascriptInterface
        public void openImg(String stImg){
            zxyzsImg= ApiConfig.getHost() + stImg;
        }
        @JavascriptInterface
        public void openOrderDetail(String stUrl){

        }
        @JavascriptInterface
        public void openReturns(){
            Log.i("TAG", "openReturns: ==============>");
            // Like openLogin, this closes the activity.
            finish();
        }
    }
}
