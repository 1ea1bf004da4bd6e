/*
 * Binds product cards with a thumbnail, price and name, and switches each card between an
 * add-to-cart button and a sold-out marker by comparing the available quantity with its warning
 * level. Tapping add-to-cart while signed in sets the product count to 1, saves it through the
 * ProductDBHelper singleton and asks the hosting FirstActivity to play the add animation from the
 * button's window position. Tapping it while not signed in opens the login screen. The context
 * must be an activity of an App application that implements both cart listener interfaces, because
 * convert casts it on every bind.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.App;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Products;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.Direction;
import com.elbenex.app.sql.ProductDBHelper;

import java.util.List;

public class New_NecessitiesRefreshAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {

    private List<Products> mProductsList;
    private Context context;

    CartProductOperationListener onCartProductsChanged;

    CartItemCountChangedListener onCartItemCountChanged;

    ImageView ImgAddShop;
    ImageView ImgSellOut;


    App app;
    ProductDBHelper productDBHelper;


    public New_NecessitiesRefreshAdapter(Context context, List<Products> mProductsList) {
        super(R.layout.new_necessities_item, mProductsList);
        this.mProductsList = mProductsList;

        this.context = context;

        productDBHelper = ProductDBHelper.getInstance();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Products item) {
        try {
            app = (App) context.getApplicationContext();
            // If the context does not implement the listener interfaces, these casts throw
            // ClassCastException, which is caught below and leaves both buttons hidden.
            onCartItemCountChanged = (CartItemCountChangedListener) context;
            onCartProductsChanged = (CartProductOperationListener) context;
            helper.setIsRecyclable(true);

            // Images are scaled to 300 by 300 pixels and cached on disk in both source and
            // transformed form, with the dialog_loading_img drawable shown on failure.
            Glide.with(context)
                    .load(item.getThumbImage())
                    .fitCenter()
                    .error(R.mipmap.dialog_loading_img)
                    .override(300, 300)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.product_image_view));

            helper.setText(R.id.dailylistBrief, "¥ " + item.getPrice())
                    .setText(R.id.dailylistName, item.getProductName());



            // Both quantities must be integer strings; a non-number or null throws, skips the rest
            // of the binding, including the click handler, and hides both buttons.
            if (Integer.parseInt(item.getAvailableQty()) < Integer.parseInt(item.getAvailableQtyWarning())) {
                // For example, 2 available with a warning level of 5 shows sold out, while 5
                // available with a warning level of 5 shows add to cart.
                helper.setVisible(R.id.ImgAddShop, false);
                helper.setVisible(R.id.ImgSellOut, true);
            } else {
                helper.setVisible(R.id.ImgAddShop, true);
                helper.setVisible(R.id.ImgSellOut, false);
            }

            helper.setOnClickListener(R.id.ImgAddShop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (Rest.getInstance().isSignIn()) {

                        long nowTime = System.currentTimeMillis();

                        // lastClickTime is static, so the delay applies across all cards and
                        // adapter instances. With MIN_CLICK_DELAY_TIME at 0, any click not earlier
                        // than the last one passes.
                        long diffTime = nowTime - lastClickTime;

                        if (diffTime >= MIN_CLICK_DELAY_TIME) {


                            // 点击的是有效点击...
                            lastClickTime = nowTime;
                            item.setProductCount(1);
                            productDBHelper.UpdateProductCount(item);

                            int[] location = new int[2];
                            // The button's window coordinates are the start point handed to the
                            // activity's animation.
                            helper.getView(R.id.ImgAddShop).getLocationInWindow(location);
                            ((FirstActivity)context).setAnim(location, null, Direction.ADD);
                        }


                    } else {
                        Intent intent = new Intent(context, LoginNewActivity.class);
                        context.startActivity(intent);

                    }

                }


            });


        } catch (Exception e) {
            e.printStackTrace();
            helper.setVisible(R.id.ImgAddShop, false);
            helper.setVisible(R.id.ImgSellOut, false);
        }


    }

    /**
     * Shared by every instance and written only from click handlers on the UI thread.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 0;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {


        return mProductsList.size();
    }


}
