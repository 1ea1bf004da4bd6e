/*
 * Renders search-result product rows with image, price and name, and picks either an add-to-cart
 * button or a sold-out badge from the stock counts. A tap on add-to-cart by a signed-in user
 * stores the product in the local LitePal table. If a row with the same product code already
 * exists, its saved count goes up by one instead, and a toast confirms the add. A user who is not
 * signed in is sent to the login screen, and the hosting activity's finishs is called. The row
 * count comes from the same list the constructor hands to the base adapter.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.App;
import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.SearchNewActivity;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.ui.MyToast;

import java.util.List;

import org.litepal.LitePal;

/**
 * 必备清单
 */
public class SearchDataListAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {

    ImageView ImgAddShop;
    ImageView ImgSellOut;

    /**
     * Hosting activity, used for Glide, the toast, starting the login screen and calling finishs.
     */
    private SearchNewActivity context;
    App app;

    /**
     * The same list object passed to the base adapter. getItemCount reads its size, so changes
     * must go to this object to keep count and rows in step.
     */
    private List<Products> mProductsList;

    public SearchDataListAdapter(SearchNewActivity context, List<Products> list) {
        super(R.layout.new_necessities_item, list);
        mProductsList = list;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Products item) {

        try {
            app = (App) context.getApplicationContext();
            helper.setIsRecyclable(true);
            // The image is fitted to the view and decoded at 300 by 300. Both source and resized
            // forms are kept in the disk cache, and the loading drawable is shown if the load
            // fails.
            Glide.with(context)
                    .load(item.getThumbImage())
                    .fitCenter()
                    .error(R.mipmap.dialog_loading_img)
                    .override(300, 300)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.product_image_view));

            helper.setText(R.id.dailylistBrief, "¥ " + item.getPrice())
                    .setText(R.id.dailylistName, item.getProductName());

            // Both quantities are parsed as integers, so a null or non-numeric value throws, and
            // the catch below hides both buttons on the row. The stock is "sold out" when strictly
            // below the warning level; equal counts still show the add-to-cart button.
            if (Integer.parseInt(item.getAvailableQty()) < Integer.parseInt(item.getAvailableQtyWarning())) {
                helper.setVisible(R.id.ImgAddShop, false);
                helper.setVisible(R.id.ImgSellOut, true);
            } else {
                helper.setVisible(R.id.ImgAddShop, true);
                helper.setVisible(R.id.ImgSellOut, false);
            }

            // If parsing above throws, this listener is never attached for the row, because
            // control jumps straight to the catch.
            helper.setOnClickListener(R.id.ImgAddShop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Rest.getInstance().isSignIn()) {

                        // A product saved as a new row therefore starts at a count of one; the
                        // existing-row path ignores this and uses the stored count.
                        item.setProductCount(1);

                        List<Products> md = LitePal.findAll(Products.class);
                        if (md.size() > 0) {
                            // 已在购物车中则数量加一，否则新增
                            boolean exists = false;
                            for (Products products : md) {
                                if (products.getProductCode().equals(item.getProductCode())) {
                                    exists = true;
                                    // The stored row for this code is read again and written back
                                    // with its count plus one. For example, a saved count of 2
                                    // becomes 3, while a code not found in the table falls through
                                    // to save the item as a new row with count 1.
                                    List<Products> allProducts = LitePal.where("productcode=?", item.getProductCode()).find(Products.class);
                                    ContentValues values = new ContentValues();
                                    values.put("productcount", allProducts.get(0).getProductCount() + 1);
                                    LitePal.updateAll(Products.class, values, "productCode=?", products.getProductCode());
                                }
                            }
                            if (!exists) {
                                item.save();
                            }
                        } else {
                            item.save();
                        }

                        MyToast.getInstance().onTips(context,item.getProductName()+"加入购物车成功");

                    } else {
                        // Not signed in: the login screen is opened, then finishs is called on the
                        // search activity.
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishs();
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
     * Ids equal positions, so an item's id changes whenever rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The count is exactly the list size, with nothing added for extra rows.
     */
    @Override
    public int getItemCount() {
        return mProductsList.size();
    }
}
