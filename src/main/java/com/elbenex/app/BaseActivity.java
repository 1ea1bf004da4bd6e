/*
 * Shared base for the app's activities. It finds the toolbar, title, back and right-side views in
 * the current layout, manages a loading overlay, and offers toast, login and reload helpers. The
 * toolbar helpers call getToolbar first, which looks the view up by id, so they only work after
 * setContentView. setLayoutLoadingClick must store the overlay before loadingShow and loadingHide
 * have any effect. As a LoginWatchListener, it sends the user to the login screen when a result
 * reports that the login cookie has expired.
 */
package com.elbenex.app;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.LoginWatchListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.ui.MyToast;
import com.elbenex.app.ui.TypefaceUtil;

public class BaseActivity extends AppCompatActivity implements LoginWatchListener {

    private ImageView back;
    private View right_more;
    private Toolbar toolbar;
    public static final String TAG = "TAG";

    /**
     * Null until setLayoutLoadingClick finds the overlay. While it is null, loadingShow and
     * loadingHide do nothing.
     */
    private RelativeLayout layoutLoading;

    @Override
    public void setTitle(CharSequence title) {
        // With a toolbar, the title goes into its toolbar_title text view and the action bar's own
        // title is hidden, so the title is not shown twice. Without a toolbar, the platform title
        // is used.
        getToolbar();
        if (toolbar != null) {
            TextView textView = (TextView) findViewById(R.id.toolbar_title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            textView.setText(title);
        } else {
            super.setTitle(title);
        }

    }


    /**
     * Caches the first non-null lookup. A null result is tried again on the next call, so calling
     * this before setContentView does not leave it stuck at null.
     */
    protected Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
        }
        return toolbar;
    }

    /**
     * Does nothing when the layout has no toolbar. Otherwise a tap on the left_back image runs the
     * normal back behavior.
     */
    public void enableBackPressed() {
        getToolbar();
        if (toolbar != null) {
            ((ImageView) findViewById(R.id.left_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 按钮右侧图片，默认隐藏，如果使用此方法则转为显示
     */
    public View enableRightMore() {
        // right_more is looked up once and cached. It must exist in the layout, because it is
        // shown without a null check.
        getToolbar();
        if (right_more == null) {
            right_more = findViewById(R.id.right_more);
        }
        right_more.setVisibility(View.VISIBLE);
        return right_more;
    }

    public View getBack() {
        getToolbar();
        if (back == null) {
            back = (ImageView) findViewById(R.id.left_back);
        }
        return back;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 登录已失效时跳转到登录页
     *
     * @param result 操作结果
     */
    @Override
    public void gotoLoginPage(Result result) {
        // Only an expired-cookie result leads to the login screen; null and other results are
        // ignored. This screen is then finished, so pressing back does not return to it.
        if (result != null) {
            if (result.isLogicCookieExpired()) {
                ActivityHelper.gotoActivity(this, LoginNewActivity.class);
                this.finish();
            }
        }
    }

    /**
     * 添加重新加载功能的监听方法
     *
     * @param errorView 包含刷新图标的View
     */
    public void addDataReloadListener(View errorView, final ReloadListener listener) {
        // Only an ImageView with id img_refresh inside errorView gets the listener. A missing
        // view, or a view of another type whose cast throws, is skipped without notice.
        if (errorView != null) {
            ImageView icon = null;

            try {
                icon = (ImageView) errorView.findViewById(R.id.img_refresh);
            } catch (Throwable throwable) {
            }

            if (icon != null) {
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener is checked when the click happens, so with a null listener the
                        // click does nothing.
                        if (listener != null) {
                            listener.reload();
                        }
                    }
                });
            }
        }
    }

    /**
     * Does the same as the overload above, but searches the whole activity layout for img_refresh.
     */
    public void addDataReloadListener(final ReloadListener listener) {
        ImageView icon = null;

        try {
            icon = (ImageView) findViewById(R.id.img_refresh);
        } catch (Throwable throwable) {
        }

        if (icon != null) {
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.reload();
                    }
                }
            });
        }
    }

    public String getLoginMemberCode() {
        // Returns the member code saved under MEMBER_CODE, or an empty string when none is stored.
        return SharedPreferencesHelper.read(this, "MEMBER_CODE", "");
    }

    public boolean isLogin() {
        return Rest.getInstance().isSignIn();
    }

    /**
     * 获取App，同时设置默认字体
     */
    public App getApp() {
        // Replaces the default font again on every call, then returns the Application cast to App.
        TypefaceUtil.replaceFont(this, "fonts/msyh.ttf");//设置默认字体
        return (App) super.getApplication();
    }

    /**
     * 输出Toast
     */
    public void Toast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置LayoutLoading为不可点击
     */
    public void setLayoutLoadingClick() {
        // Stores the overlay and removes its click listener. If no such view exists, the second
        // lookup also returns null, so the field stays null and the show and hide calls do
        // nothing.
        layoutLoading = (RelativeLayout) findViewById(R.id.layoutLoading);
        if (layoutLoading != null) {
            layoutLoading.setOnClickListener(null);
        } else {
            layoutLoading = (RelativeLayout) findViewById(R.id.layoutLoading);
        }
    }

    /**
     * 加载框显示  (异步数据变换提示)
     */
    public void loadingShow() {
        if (layoutLoading != null) {
            layoutLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载框消失
     */
    public void loadingHide() {
        if (layoutLoading != null) {

            // Blocks the calling thread for 300 ms before hiding, so the overlay stays visible
            // that much longer after the work ends. Callers such as onPostExecute run this on the
            // main thread.
            try {
                Thread.currentThread();
                Thread.sleep(300);
            } catch (Exception e) {
            }
            layoutLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 吐丝提示
     */
    public void setToastTips(String msg) {
        MyToast.getInstance().onTips(this, msg);
    }

    /**
     * 吐丝提示
     */
    public void setToastTips(Context context, String msg) {
        MyToast.getInstance().onTips(context, msg);
    }

    /**
     * 吐丝提示
     */
    public void MyToast(String msg) {
        MyToast.getInstance().onTips(this, msg);
    }

    /**
     * 返回是否搜索内容
     */
    public boolean isSearch(String searchWords) {
        // Returns true for any non-null string, including an empty one.
        if (null != searchWords) {
            return true;
        } else {
            return false;
        }
    }

}
