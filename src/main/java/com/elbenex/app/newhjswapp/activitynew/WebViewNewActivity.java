/*
 * Hosts a WebView whose page and title are chosen by the "Flag" and "URL" intent extras, and links
 * JavaScript on the app's own host to native actions. onCreate first stores the extras in fields.
 * For five of its six named flags it then calls init, which sets up the WebView and may register
 * the AndroidtoJs bridge, before loading the URL. init reads the static stURL, so the extra must
 * be stored before it runs. Pages call the bridge to open login, close the screen, record an image
 * path or show a QR code image that loadImg fetches in an AsyncTask. Under the QRCODE flag a
 * toolbar button runs toShare, which gives WxAppInstalledHelper a QR image URL and shares the
 * bitmap it returns once the user confirms.
 */
package com.elbenex.app.newhjswapp.activitynew;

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

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.helper.WxAppInstalledHelper;
import com.elbenex.app.listener.IGetShareLoad;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class WebViewNewActivity extends BaseActivity {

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
    View view;
    /**
     * Filled by the helper's loadingBitmap callback and read when the share input is confirmed;
     * while it is still null, confirming shares nothing.
     */
    Bitmap mBitmap;

    /**
     * Selects the screen mode in onCreate; a missing extra becomes an empty string, which matches
     * no branch, so no URL is loaded.
     */
    private String Flag = "";
    private String zxyzsImg = "";

    private String mQRCodeImg = "";
    /**
     * Static, so the value is shared by every instance of this activity and the latest onCreate
     * overwrites it; init tests it to decide whether the bridge is added.
     */
    private static String stURL = "";
    private String mMemberid = "";

    private WxAppInstalledHelper mWxAppInstalledHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewnew);
        ButterKnife.bind(this);
        enableBackPressed();
        setLayoutLoadingClick();

        mContext = this;

        try {
            Flag = getIntent().getStringExtra("Flag");
            stURL = getIntent().getStringExtra("URL");
            mMemberid = getIntent().getStringExtra("memberid");
            // Without this, the string concatenation in toShare would put the text "null" into the
            // image path.
            if (mMemberid == null) {
                mMemberid = "";
            }

            Log.i("TAG", "onPostExecute: ==============>" + stURL);

            pbLoad.setVisibility(View.VISIBLE);

            if (Flag == null) Flag = "";

            // Only YYSZ skips init, so its page loads with the WebView's default settings and
            // without the appContainer bridge.
            if (Flag.equals("YYSZ")) {
                //会员协议
                setTitle("会员协议");
                webView.loadUrl(stURL);
            } else if (Flag.equals("QRCODE")) {
                //用户分享
                init();
                setTitle("分享码");
                webView.loadUrl(stURL);
                // enableRightMore returns the toolbar's right-side view, which serves here as the
                // share button.
                view = enableRightMore();

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShare();
                    }
                });
            } else if (Flag.equals("TLZF")) {
                //在线充值
                init();
                setTitle("在线充值");
                webView.loadUrl(stURL);
            } else if (Flag.equals("ZC")) {
                //注册
                init();
                setTitle("注册");
                webView.loadUrl(stURL);
            } else if (Flag.equals("HOME")) {
                //首页
                init();
                setTitle("");
                webView.loadUrl(stURL);
            } else if (Flag.equals("WelcomeActivity")) {
                //启动页
                init();
                setTitle("");
                // The launch screen hides the toolbar so the page fills the window.
                toolbar.setVisibility(View.GONE);
                webView.loadUrl(stURL);
            }

            // Set after init, so it replaces the plain WebChromeClient installed there; it is also
            // attached when no flag matched.
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        pbLoad.setVisibility(View.GONE);
                    } else {
                        // Progress under 30 is shown as 30 so the bar looks started: 12 shows 30,
                        // 55 shows 55, and 100 hides the bar.
                        if (newProgress < 30) {
                            pbLoad.setProgress(30);
                        } else {
                            pbLoad.setProgress(newProgress);
                        }
                        pbLoad.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            Log.i("TGA", "-------------------------" + e);
            e.printStackTrace();
        }
    }


    private void onShare() {
        toShare();
    }

    private void toShare() {
        // A new helper is created on each tap; its callbacks drive the shared loading overlay and
        // hand over the downloaded bitmap.
        mWxAppInstalledHelper = new WxAppInstalledHelper(mContext, new IGetShareLoad() {
            @Override
            public void loadingShareShows() {
                loadingShow();
            }

            @Override
            public void loadingShareHides() {
                loadingHide();
            }

            @Override
            public void loadingBitmap(Bitmap bitmap) {
                mBitmap = bitmap;
            }
        }, new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {

                if (mBitmap != null) {
                    // The confirmed text must be a decimal integer, since Integer.parseInt throws
                    // NumberFormatException otherwise; its value is passed as the second argument.
                    mWxAppInstalledHelper.toWxShareQRCode(mBitmap, Integer.parseInt(text));
                }
            }
        });


        mWxAppInstalledHelper.isWXAppInstalled();

        // For memberid "42" the image path is host + "/Images/QRCode/42.jpg", the same layout that
        // openQRCodeMaxImg builds from a member code.
        mWxAppInstalledHelper.setLoadShareImg(ApiConfig.getHost() + "/Images/QRCode/" + mMemberid + ".jpg");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The parameter shadows the static stURL, so the fetch uses the QR image address, not the page
     * URL; execute gets no arguments and doInBackground ignores params.
     */
    private void loadImg(final String stURL) {
        new AsyncTask<String, Void, Bitmap>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // A null bitmap, from a failed connection or a response that cannot be decoded,
                // shows no dialog.
                if (bitmap != null) {
                    ImageView image = new ImageView(mContext);
                    image.setImageBitmap(bitmap);
                    new AlertDialog.Builder(mContext).setView(image).show();
                }
            }

            @Override
            protected Bitmap doInBackground(String... params) {
                Bitmap bitmap = null;
                try {
                    URL url = new URL(stURL);
                    URLConnection conn = url.openConnection();
                    InputStream is = conn.getInputStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    bitmap = BitmapFactory.decodeStream(bis);
                    is.close();
                    bis.close();

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
        }.execute();
    }

    //----------------------------------------js----------------------------------------
    private void init() {
        WebSettings settings = webView.getSettings();
        webView.setWebViewClient(new WebViewClient() {
            // A link to another site opens in the browser, away from the app's bridge.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Because of the trailing slash, a match needs a path under the host, so a URL
                // that only shares the host string as a prefix opens outside the app.
                if (url.startsWith(ApiConfig.getHost() + "/")) return false;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false); // 不允许访问文件
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮

        // Only the app's own host pages get the bridge.
        if (stURL != null && stURL.startsWith(ApiConfig.getHost() + "/")) {
            // Pages reach these methods as window.appContainer; any method without
            // @JavascriptInterface stays hidden from them.
            webView.addJavascriptInterface(new AndroidtoJs(), "appContainer");
        }
        // 有javascript时 必须设置
        webView.getSettings().setJavaScriptEnabled(true);
        //解决网页出现乱码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        //在内容太多的时候会有一个收缩显示的功能
        settings.setLoadWithOverviewMode(true);
    }

    public class AndroidtoJs {


        @JavascriptInterface
        public void openOrderDetail(String OrderCode) {

        }

        @JavascriptInterface
        public void openLogin() {
            // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing LoginActivity in the
            // task, and finish then closes this screen.
            Intent intent = new Intent(mContext, LoginActivity.class);

            //设置Intent的Flag属性
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            //启动新的Activity
            startActivity(intent);

            finish();
        }

        //获取图片
        @JavascriptInterface
        public void openQRCodeMaxImg(String MemberCode) {
            // For example, member code "42" gives host + "/Images/QRCode/42.jpg", which loadImg
            // downloads and shows in a dialog.
            mQRCodeImg = ApiConfig.getHost() + "/Images/QRCode/" + MemberCode + ".jpg";
            Log.i("TAG", "openQRCodeMaxImg: =====》》》》》》》》》》" + mQRCodeImg);
            loadImg(mQRCodeImg);
        }


        @JavascriptInterface
        public void openReturns() {
            Log.i("TAG", "openReturns: ==============>");
            // Lets the page close this screen, returning to whatever activity lies beneath it.
            finish();
        }

        //记录图片地址
        @JavascriptInterface
        public void openImg(String zxyzsImg) {
            // The page supplies a path that is appended to the host, so "/a.png" becomes host +
            // "/a.png".
            WebViewNewActivity.this.zxyzsImg = ApiConfig.getHost() + zxyzsImg;
        }
    }

    //----------------------------------------js----------------------------------------

}
