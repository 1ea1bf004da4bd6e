/*
 * Hosts the main tabbed screen. A footer fragment picks which of five content fragments is
 * visible; all five share one container and are tagged "0" to "4". The activity also relays cart
 * events between fragments, opens feature screens from a navigation grid and plays a fly-to-cart
 * animation. onCreate adds every content fragment, hides them all and shows only the one chosen by
 * the TAB intent extra. onFooterItemClick later swaps visibility by looking fragments up by tag
 * and records the visible one in currentFragment. The cart badge count is read from
 * ProductDBHelper on resume and after each animation.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.bean.Products;
import com.elbenex.app.fragment.CartFragment;
import com.elbenex.app.fragment.FooterFragment;
import com.elbenex.app.fragment.LoginFragment;
import com.elbenex.app.fragment.MineFragment;
import com.elbenex.app.fragment.NewShopFragment;
import com.elbenex.app.fragment.New_MineFragment;
import com.elbenex.app.fragment.ProductListFragment;
import com.elbenex.app.fragment.newhometop.NewDefaultFragment;
import com.elbenex.app.gesture.GestureLoginActivity;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.ActivityManagerUtils;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.Direction;
import com.elbenex.app.listener.FooterItemClickListener;
import com.elbenex.app.listener.NavigationItemClickListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.listener.ViewBulletinListener;
import com.elbenex.app.listener.ViewProductListener;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.util.cache.ACache;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirstActivity
        extends BaseActivity
        implements ViewBulletinListener,
        NavigationItemClickListener,
        ViewProductListener,
        FooterItemClickListener,
        CartProductOperationListener,
        CartItemCountChangedListener {

    public final static String PRODUCT_CODE = "PRODUCT_CODE";

    private final static String TAG = "FirstActivity";

    public final static String ND = "ND";

    public final static String TGA = "TGA";

    public final static String TAB = "TAB";

    FooterFragment footerFragment;

    CartFragment cartFragment;

    NewDefaultFragment newDefaultFragment;

    NewShopFragment productListFragment;

    New_MineFragment mineFragment;

    LoginFragment loginFragment;

    ProductDBHelper productDBHelper;

    Context context;

    Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Tag index of the visible content fragment. It is kept at 3 when tab 4 is requested, because
     * tag "4" belongs to the login fragment while tab 4 actually shows the mine fragment.
     */
    private int currentFragment = 0;

    App app;

    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // The cache is read below to check for a saved gesture password.
        aCache = ACache.get(this);
        // The API host is set before any fragment is created, and set again in onResume.
        ApiConfig.setHost(SystemParameter.SP_API_URL);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The TAB extra (default 0) is stored in the field which and passed to the footer, so the
        // highlighted footer item matches the fragment shown below.
        footerFragment = FooterFragment.newInstance(which = getIntent().getIntExtra("TAB", 0));
        newDefaultFragment = NewDefaultFragment.newInstance();
        productListFragment = NewShopFragment.newInstance();
        cartFragment = CartFragment.newInstance();
        mineFragment = New_MineFragment.newInstance();
        loginFragment = LoginFragment.newInstance();

        app=(App) getApplication();
        // When not signed in, the login screen is started on top, but setup continues so the tabs
        // exist once the user comes back.
        if(!Rest.getInstance().isSignIn()){
            Intent intent = new Intent(this, LoginNewActivity.class);
            startActivity(intent);
        }
        loading = 0;
        context = this;
        productDBHelper = ProductDBHelper.getInstance();
        boolean OutTimeToLogin = getIntent().getBooleanExtra("OutTimeToLogin", false);
        String OutTimeMessage = getIntent().getStringExtra("OutTimeMessage");
        ActivityManagerUtils.getInstance().addActivity(this);
        // Writes "1" under ForTheFirstTime every time this screen is created.
        SharedPreferencesHelper.write(context, "ForTheFirstTime", "1");
        // fragments are tagged with their footer index
        fragmentTransaction.add(R.id.layer_content, newDefaultFragment,"0");
        fragmentTransaction.add(R.id.layer_content, productListFragment,"1");
        fragmentTransaction.add(R.id.layer_content, cartFragment,"2");
        fragmentTransaction.add(R.id.layer_content, mineFragment,"3");
        fragmentTransaction.add(R.id.layer_content, loginFragment,"4");

        // The footer lives in its own container, separate from the content fragments.
        fragmentTransaction.replace(R.id.layer_footer, footerFragment);
        // Example: which=2 gives 2, and which=4 gives 3. Keeping 4 would make the next footer tap
        // hide the login fragment instead of the mine fragment that is actually on screen.
        currentFragment = which == 4 ? 3 : which;
        // Everything is hidden first so that only the fragment picked by the switch is visible.
        // Without this, all five added fragments would show stacked in the container.
        fragmentTransaction.hide(newDefaultFragment);
        fragmentTransaction.hide(productListFragment);
        fragmentTransaction.hide(cartFragment);
        fragmentTransaction.hide(mineFragment);
        fragmentTransaction.hide(loginFragment);

        System.out.println("*****************currentFragment=" + currentFragment + "   which=" + which);
        switch (which) {
            case ProductListFragment.POSITION:
                fragmentTransaction.show(productListFragment);
                break;
            case CartFragment.POSITION:
                fragmentTransaction.show(cartFragment);
                break;
            // Tab 4 falls through to the mine case. When not logged in, the gesture login screen
            // opens if a gesture password is cached, otherwise the password login screen. The mine
            // fragment is shown underneath in both cases.
            case 4:
            case MineFragment.POSITION:
                Intent intent;
                if(isLogin()){
                    fragmentTransaction.show(mineFragment);
                }else{
                    if (!TextUtils.isEmpty(aCache.getAsString("GesturePassword"))){
                        intent = new Intent(context, GestureLoginActivity.class);
                    }else{
                        intent = new Intent(context, LoginNewActivity.class);
                    }
                    startActivity(intent);
                    fragmentTransaction.show(mineFragment);
                }
                break;
            // Tab 0 and any unmatched index show the home fragment.
            default:
                fragmentTransaction.show(newDefaultFragment);
                break;
        }

        // One commit applies the adds, the replace, the hides and the show together.
        fragmentTransaction.commit();
    }

    @Override
    public void onViewBulletin(Bulletin bulletin) {
        // Opens BulletinActivity with the bulletin passed as a Serializable extra under the key
        // "Bulletin".
        logger.info("bulletin-id={};subject={}", bulletin.getBulletinId(), bulletin.getSubject());
        Bundle extras = new Bundle();
        extras.putSerializable("Bulletin", bulletin);
        ActivityHelper.gotoActivity(this, BulletinActivity.class, extras);
    }

    @Override
    public void onNavigationItemClick(long id) {
        Bundle args = new Bundle();
        Class clazz = null;
        // The item id is a drawable resource id, cast to int and matched against the icon ids to
        // choose the activity. args stays empty for every target.
        switch ((int) id) {
            case R.drawable.icon_1://订单
                clazz = OrderListActivity.class;
                break;
            case R.drawable.icon_2://续保
                clazz = RenewalListActivity.class;
                break;
            case R.drawable.icon_3://送货
                clazz = DeliveryOrderListActivity.class;
                break;
            case R.drawable.icon_4://钱包
                clazz = WalletBillListActivity.class;
                break;
            case R.drawable.icon_5://我的佣金
                clazz = MyCommissionListActivity.class;
                break;
            case R.drawable.icon_6://我的分销
                clazz = MyPVSummaryActivity.class;
                break;
            case R.drawable.icon_7://公告
                clazz = BulletinListActivity.class;
                break;
            case R.drawable.icon_8://个人信息
                clazz = EditProfileFormActivity.class;
                break;
            default:
                clazz = null;
                break;
        }

        if (clazz != null)
            ActivityHelper.gotoActivity(this, clazz, args);
        else {
            // An unknown id only shows a toast with the raw id; no screen opens.
            Toast.makeText(this, String.format("GridMenu.Id=%s", id), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onFooterItemClick(int which) {
        logger.info("Bottom Menu item {} clicked!", which);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Lookups use the string tags given in onCreate, so which and currentFragment must be in
        // 0..4. Any other value yields null and the click changes nothing.
        Fragment fragment = fm.findFragmentByTag(String.valueOf(which));
        Fragment currentFragmentObj = fm.findFragmentByTag(String.valueOf(currentFragment));
        // Tapping the current tab returns early. Only tab 3 runs a transaction, which keeps the
        // mine fragment shown and hides the login fragment first when logged in.
        if(which==currentFragment){
            if(which==3){
                if(isLogin()){
                    fragmentTransaction.hide(loginFragment);
                    fragmentTransaction.show(mineFragment);
                }else {
                    fragmentTransaction.hide(mineFragment);
                }
                fragmentTransaction.show(mineFragment);
                fragmentTransaction.commit();
            }
            return;//点击当前页时只刷新“我的”页
        }
        // The previous fragment is hidden and the target shown, with the mine fragment used for
        // tab 3. currentFragment is updated after commit, and a target implementing ReloadListener
        // then has reload() called.
        if (fragment != null && currentFragmentObj != null) {
            fragmentTransaction.hide(currentFragmentObj);
            if(which==3){
                if(isLogin()){
                    fragmentTransaction.show(mineFragment);
                }
                fragmentTransaction.show(mineFragment);
            }else{
                fragmentTransaction.show(fragment);
            }
            fragmentTransaction.commit();
            currentFragment = which;
            if (fragment instanceof ReloadListener) {
                ((ReloadListener) fragment).reload();
            }
        }
    }

    @Override
    public void onCartProductsChanged(Direction which, String productCode) {
        // Forwards the product code and change direction to the cart fragment.
        cartFragment.onCartProductsChanged(which, productCode);
    }

    @Override
    public void onCartItemCountChanged(int productCount) {
        // Forwards the count to the footer, which owns the badge.
        footerFragment.onCartItemCountChanged(productCount);
    }

    @Override
    public void onViewProduct(Products product) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApiConfig.setHost(SystemParameter.SP_API_URL);
        // Re-reads the cart count from the database on every resume, so the badge reflects what is
        // stored at that moment.
        onCartItemCountChanged(productDBHelper.queryAllProductCodeByCount());
    }

    @Override
    public void onBackPressed() {
        // After default back handling, saved consignee address data is cleared and System.exit(0)
        // ends the whole process, not only this activity.
        super.onBackPressed();
        ClearConsigneeInformation();
        finish();
        System.exit(0);
    }

    public void CartToLogin(int i) {
        // Moves the footer selection to tab i.
        footerFragment.select(i);
    }

    public void ClearConsigneeInformation() {
        SharedPreferences information = getSharedPreferences("SaveAddressInformation", MODE_PRIVATE);
        // commit() writes synchronously, so the cleared preferences reach storage before
        // onBackPressed kills the process.
        information.edit().clear().commit();
    }

    int loading = 0, endX = 0;
    int which = 0;

    /**
     * 按返回键时需在1秒内再按一次才退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exit2Click; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit2Click();
        }
        return false;
    }

    /**
     * The first press sets flag, shows the press-again toast and schedules a Timer to clear flag
     * after 1000 ms on the timer's own thread. A press while flag is still true closes every
     * activity tracked by ActivityManagerUtils and ends the process. Example: presses 0.6 s apart
     * exit, while presses 1.2 s apart only show the toast twice.
     */
    private void exit2Click() {
        if (!flag) {
            flag = true;
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    flag = false;
                }
            }, 1000);
        } else {
            ActivityManagerUtils.getInstance().exit();
            System.exit(0);
        }
    }

    private boolean flag;

    //加入购物车时商品飞入动画
    private ViewGroup anim_mask_layout;//动画层

    /**
     * Adds a full-screen transparent LinearLayout to the window's decor view, so the flying image
     * can cross all content, including the footer. Each call adds a new layer.
     */
    private ViewGroup createAnimLayout() {//创建动画层
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(R.id.animLayoutId);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places the view using margins equal to the start window coordinates. For example, location
     * {200, 900} gives leftMargin 200 and topMargin 900.
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {//设置执行动画的view在动画层中的位置
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * loading holds the start point in window coordinates. The end Y comes from the footer grid's
     * window position, while the end X is replaced by three fifths of the screen width.
     */
    public void setAnim(int[] loading, Products products, Direction direction) {//设置动画参数并执行动画
        anim_mask_layout = createAnimLayout();
        final ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.yuan);
        anim_mask_layout.addView(view);
        View buyImg = addViewToAnimLayout(anim_mask_layout, view, loading);
        int[] end_location = new int[2];//存储动画结束位置的X、Y坐标
        footerFragment.getView().findViewById(R.id.grid).getLocationInWindow(end_location);//动画结束位置
        // Example: screen width 1080 gives end X 648. With a start of {200, 900} and a grid Y of
        // 1800, endX is 448 and endY is 900.
        end_location[0] = getResources().getDisplayMetrics().widthPixels * 3 / 5;//widthPixels 屏幕宽
        int endX = end_location[0] - loading[0];//动画位移的X坐标
        int endY = end_location[1] - loading[1];//动画位移的y坐标
        // X moves at constant speed while Y speeds up. Over the same 800 ms, the dot follows a
        // curve that steepens toward the footer.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);//x轴方向移动
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);//y轴方向移动
        translateAnimationY.setInterpolator(new AccelerateInterpolator());//指定变化的速度（开始慢然后加快）
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // With AnimationSet(false), each child keeps its own interpolator. The set's 800 ms
        // duration is applied to both children.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);//y轴移动慢慢地变快
        set.addAnimation(translateAnimationX);//x轴移动匀速
        set.setDuration(800);//动画时间
        buyImg.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                buyImg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the dot lands, it is hidden and the badge is recounted from the database.
                buyImg.setVisibility(View.GONE);
                onCartItemCountChanged(productDBHelper.queryAllProductCodeByCount());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
