/*
 * Hosts the shopping screen. Five tab fragments share one content container, and the footer
 * fragment switches between them by hiding the visible one and showing the chosen one. The first
 * tab comes from the TAB intent extra. The tab fragments are created once and tagged by position,
 * or found again by those tags after the activity is recreated. Cart totals reach the footer from
 * the cart fragment, from onResume and from the end of the add-to-cart fly animation; the last two
 * sum the product counts stored through LitePal. Back handling either clears saved consignee data
 * and ends the process, or asks for a second press before exiting.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

import com.elbenex.app.App;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.BulletinActivity;
import com.elbenex.app.BulletinListActivity;
import com.elbenex.app.DeliveryOrderListActivity;
import com.elbenex.app.EditProfileFormActivity;
import com.elbenex.app.MyCommissionListActivity;
import com.elbenex.app.MyPVSummaryActivity;
import com.elbenex.app.OrderListActivity;
import com.elbenex.app.R;
import com.elbenex.app.RenewalListActivity;
import com.elbenex.app.WalletBillListActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.ActivityManagerUtils;
import com.elbenex.app.helper.LoginTimeAdministration;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.Direction;
import com.elbenex.app.listener.FooterItemClickListener;
import com.elbenex.app.listener.NavigationItemClickListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.listener.ViewBulletinListener;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.newhjswapp.fragmentnew.ClassificationFragment;
import com.elbenex.app.newhjswapp.fragmentnew.DownloadFindFragment;
import com.elbenex.app.newhjswapp.fragmentnew.FooterNewFragment;
import com.elbenex.app.newhjswapp.fragmentnew.HomeNewFragment2;
import com.elbenex.app.newhjswapp.fragmentnew.MyFragment;
import com.elbenex.app.newhjswapp.fragmentnew.ShoppingCartFragment;
import com.elbenex.app.newhjswapp.listener.ViewProductListener;
import com.elbenex.app.util.cache.ACache;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirstNewActivity extends BaseActivity
        implements ViewBulletinListener
        , NavigationItemClickListener
        , ViewProductListener
        , FooterItemClickListener
        , CartProductOperationListener, CartItemCountChangedListener
{
    /**
     * Intent extra key for the tab index (0 to 4) to show first; onCreate reads it.
     */
    public static final String TAB = "TAB";
    public static final String TGA="TGA";

    public static final String ND = "ND";
    public static final String PRODUCT_CODE = "PRODUCT_CODE";
    private static final String TAG = FirstNewActivity.class.getSimpleName();


    private ACache aCache;

    Logger logger = LoggerFactory.getLogger(getClass());


    HomeNewFragment2 mHomeFragment;
    DownloadFindFragment mDownloadFindFragment;
    MyFragment mineFragment;
    ClassificationFragment productListFragment;
    FooterNewFragment footerFragment;
    /**
     * Tag position of the tab now visible; onFooterItemClick hides the fragment with this tag
     * before showing the new one.
     */
    private int currentFragment = 0;
    ShoppingCartFragment cartFragment;

    /**
     * True for one second after the first back press. exit2Click exits only when it is already
     * true, and a Timer thread sets it back to false.
     */
    private boolean flag;
    int loading = 0;

    Context context;
     App app;
    private ViewGroup anim_mask_layout;
    int endX = 0;

    /**
     * Tab index from the TAB extra. Values 1 to 4 pick that tab, and any other value falls back to
     * the home fragment.
     */
    int which = 0;
    CartItemCountChangedListener mCartItemCountChangedListener = null;




    public void setCartItemCountChangedListener(
            CartItemCountChangedListener cartItemCountChangedListener) {
        mCartItemCountChangedListener = cartItemCountChangedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        aCache = ACache.get(this);
        // Points API calls at the mall host. onResume repeats this, so the host is set again each
        // time the screen comes back.
        ApiConfig.setHost(SystemParameter.SP_API_URL_MALL);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        which = getIntent().getIntExtra(TAB, 0);
        // The footer is built fresh on every creation with the chosen tab, so its selected item
        // matches the fragment shown below it.
        footerFragment = FooterNewFragment.newInstance(which);
        // After recreation the fragment manager has already restored the five tagged fragments, so
        // they are looked up by tag rather than created again; adding new ones would put
        // duplicates in the container.
        if (savedInstanceState != null) {
            mHomeFragment = (HomeNewFragment2) fragmentManager.findFragmentByTag("0");
            productListFragment = (ClassificationFragment) fragmentManager.findFragmentByTag("1");
            mDownloadFindFragment = (DownloadFindFragment) fragmentManager.findFragmentByTag("2");
            cartFragment = (ShoppingCartFragment) fragmentManager.findFragmentByTag("3");
            mineFragment = (MyFragment) fragmentManager.findFragmentByTag("4");
        } else {
            mHomeFragment = HomeNewFragment2.newInstance();
            productListFragment = ClassificationFragment.newInstance();//商品列表
            cartFragment = ShoppingCartFragment.newInstance();//购物车
            mineFragment = MyFragment.newInstance();
            mDownloadFindFragment = DownloadFindFragment.newInstance();
        }
        // Set on every creation, restore included, so count changes from the cart fragment reach
        // this activity instance and then the footer.
        cartFragment.setCartItemCountChangedListener(this);
        app = (App) getApplication();
        loading = 0;
        context = this;

        getIntent().getBooleanExtra("OutTimeToLogin", false);
        getIntent().getStringExtra("OutTimeMessage");

        ActivityManagerUtils.getInstance().addActivity(FirstNewActivity.this);

        SharedPreferencesHelper.write(context, "ForTheFirstTime", "1");


        // Tags are the footer positions looked up in onFooterItemClick
        if (savedInstanceState == null) {
        fragmentTransaction.add(R.id.layer_content, mHomeFragment, "0");
        fragmentTransaction.add(R.id.layer_content, productListFragment, "1");
        fragmentTransaction.add(R.id.layer_content, mDownloadFindFragment, "2");
        fragmentTransaction.add(R.id.layer_content, cartFragment, "3");
        fragmentTransaction.add(R.id.layer_content, mineFragment, "4");
        }
        // replace swaps out any footer restored with the saved state for the one just built.
        fragmentTransaction.replace(R.id.layer_footer, footerFragment);

        currentFragment = which;
        // All five tabs are hidden first, so only the tab picked below is visible, whatever
        // visibility was restored.
        fragmentTransaction.hide(mHomeFragment);
        fragmentTransaction.hide(productListFragment);
        fragmentTransaction.hide(mDownloadFindFragment);
        fragmentTransaction.hide(cartFragment);
        fragmentTransaction.hide(mineFragment);
        System.out.println("*****************currentFragment="+currentFragment+"   which="+which);

        // Example: TAB=3 shows the cart, while TAB=0, a missing extra or TAB=9 all show home.
        if (which == 1) {
            fragmentTransaction.show(productListFragment);
        }
        else if (which == 2) {
            fragmentTransaction.show(mDownloadFindFragment);
        }
        else if (which == 3) {
            fragmentTransaction.show(cartFragment);
        }
        else {
            if (which == 4)
                fragmentTransaction.show(mineFragment);
            else {
                fragmentTransaction.show(mHomeFragment);
            }
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onViewBulletin(Bulletin bulletin) {
        logger.info("bulletin-id={};subject={}", bulletin.getBulletinId(), bulletin.getSubject());
        Bundle bundle = new Bundle();
        bundle.putSerializable(Bulletin.class.getSimpleName(), bulletin);
        ActivityHelper.gotoActivity(this, BulletinActivity.class, bundle);
    }

    @Override
    public void onNavigationItemClick(long id) {
        Class<? extends Activity> activityClass = null;
        Bundle bundle = new Bundle();
        switch ((int) id) {
            case R.drawable.icon_1: activityClass = OrderListActivity.class; break;
            case R.drawable.icon_2: activityClass = RenewalListActivity.class; break;
            case R.drawable.icon_3: activityClass = DeliveryOrderListActivity.class; break;
            case R.drawable.icon_4: activityClass = WalletBillListActivity.class; break;
            case R.drawable.icon_5: activityClass = MyCommissionListActivity.class; break;
            case R.drawable.icon_6: activityClass = MyPVSummaryActivity.class; break;
            case R.drawable.icon_7: activityClass = BulletinListActivity.class; break;
            case R.drawable.icon_8: activityClass = EditProfileFormActivity.class; break;
        }
        if (activityClass != null) {
            ActivityHelper.gotoActivity(this, activityClass, bundle);
        } else {
            Toast.makeText(this, String.format("GridMenu.Id=%s", id), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onFooterItemClick(int position) {
        logger.info("Bottom Menu item {} clicked!", position);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tags are the position as a string, so position 3 finds the cart fragment added under
        // "3".
        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(position));
        Fragment fragment0 = fragmentManager.findFragmentByTag(String.valueOf(currentFragment));
        // If either lookup fails, nothing changes, and that includes currentFragment.
        if (fragment == null || fragment0 == null) return;
        transaction.hide(fragment0);
        transaction.show(fragment);
        transaction.commit();
        // Recorded after commit so the next click hides this tab.
        currentFragment = position;
        // Tabs that implement ReloadListener refresh their data on every selection, even when they
        // are already visible.
        if (fragment instanceof ReloadListener) ((ReloadListener) fragment).reload();
    }

    @Override
    public void onCartItemCountChanged(int cartItemCount) {
        // Forwards the total to the footer. Counts arrive here from the cart fragment, from
        // onResume and from the end of the fly animation.
        footerFragment.onCartItemCountChanged(cartItemCount);

    }

    @Override
    public void onViewProduct(Products product) {
        // 无需实现
    }

    @Override
    public void onCartProductsChanged(Direction direction, String products) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApiConfig.setHost(SystemParameter.SP_API_URL_MALL);
        // Recounts the cart from the local LitePal table on every resume. With rows whose counts
        // are 2 and 3 the footer gets 5, and an empty table gives 0.
        List<Products> productsList = LitePal.findAll(Products.class);
        int ProductCount = 0;
        for (Products products: productsList) {
            ProductCount += products.getProductCount();
        }
        onCartItemCountChanged(ProductCount);
        LoginTimeAdministration.onAutomaticLogin(this);


    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the saved consignee preferences are cleared and the
        // process is ended with System.exit(0).
        super.onBackPressed();
        ClearConsigneeInformation();
        FirstNewActivity.this.finish();
        System.exit(0);

    }


    /**
     * Asks the footer fragment to select the given item.
     */
    public void CartToLogin(int which) {
        footerFragment.select(which);
    }

    public void ClearConsigneeInformation() {
        SharedPreferences mSharedPreferences = this.getSharedPreferences(
                "SaveAddressInformation", MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.clear();
        // commit writes synchronously, so the cleared preferences are stored before onBackPressed
        // goes on to end the process.
        edit.commit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press goes through the two-press exit check. The method returns false for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit2Click();
        }
        return false;

    }
    private void exit2Click() {
        if (!flag) {
            flag = true;
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            // The reset runs on the Timer's own thread after 1000 ms. A second back press within
            // that second closes every activity tracked by ActivityManagerUtils and then ends the
            // process.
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

    /**
     * @Description: 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The layer is added to the window's decor view, so it covers the whole window above both
        // the content and the footer. Each call adds a new layer.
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
     * @Description: 设置执行动画的view在动画层中的位置
     *
     * @param vg 动画运行的层
     * @param view 要执行动画的view
     * @param location 开始位置
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The view is placed with margins equal to the start coordinates, so it starts where the
        // tapped item was. For location {120, 640} it sits 120 px from the left and 640 px from
        // the top.
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 准备动画
     *
     * @param startLocation
     *            开始位置
     * @param pro
     *            商品
     * @param direction
     *            判断 +1 ，-1
     */
    public void setAnim(int[] startLocation, Products pro,
                        Direction direction) {
        // Flies a small image from startLocation toward the footer and refreshes the cart badge
        // when it lands.
        anim_mask_layout = createAnimLayout();
        final ImageView buyImg = new ImageView(this);
        buyImg.setImageResource(R.drawable.yuan);// 设置buyImg的图片
        // 在创建的LinearLayout中添加商品view,设置位置
        anim_mask_layout.addView(buyImg);
        final View view = addViewToAnimLayout(anim_mask_layout, buyImg, startLocation);

        int[] endLoc = new int[2];// 存储结束时的坐标
        // 最终对象在底部
        View addshoppingView = footerFragment.getView()
                .findViewById(R.id.grid);
        addshoppingView.getLocationInWindow(endLoc);
        // Only the y target comes from the footer grid; the x target is fixed at three fifths of
        // the screen width. On a 1080 px wide screen that is 648, so a start x of 120 gives an x
        // offset of 528.
        endLoc[0] = getResources().getDisplayMetrics().widthPixels*3/5;

        // 计算动画偏移量
        int endX = endLoc[0] - startLocation[0];
        int endY = endLoc[1] - startLocation[1];
        // 生成一个动画 ，x的变化
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());// 匀速变化
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        // 生成一个动画 ，y的变化
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,
                0, endY);
        translateAnimationY
                .setInterpolator(new AccelerateInterpolator());//加速变化
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);
        // false lets each child keep its own interpolator. The 800 ms duration set below applies
        // to both children.
        AnimationSet set = new AnimationSet(false);// false表示参数不共享
        // With fill-after off on the set, the view is not held at the end point; onAnimationEnd
        // hides it instead.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间

        // 为驱动对象设定我们设置的动画，Animation 开始动画。
        // 监听动画的开始，完成，重复。
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                buyImg.setVisibility(View.VISIBLE);
            }
            // 动画的结束
            @Override
            public void onAnimationEnd(Animation arg0) {
                buyImg.setVisibility(View.GONE);
                // The count is read again from LitePal after the flight, so the badge changes when
                // the image reaches the footer.
                List<Products> productses = LitePal.findAll(Products.class);
                int ProductCount = 0;
                for(Products products: productses){
                    ProductCount = ProductCount + products.getProductCount();
                }
                onCartItemCountChanged(ProductCount);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

}
