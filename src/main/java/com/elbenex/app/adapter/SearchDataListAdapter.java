/*
 * Fills each search-result row with a Glide-loaded thumbnail, a price prefixed with a currency
 * sign, and the product name. It then shows either the add-to-cart or the sold-out icon by
 * comparing available quantity with its warning level. A signed-in user's add tap writes the
 * product with count one through ProductDBHelper and shows a confirmation toast.
 */
package com.elbenex.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.App;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.SearchActivity;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Products;
import com.elbenex.app.sql.ProductDBHelper;

import java.util.List;

/**
 * RecyclerView adapter for search results (SearchActivity, SearchDataActivity); it closes the
 * screen after sending the user to log in.
 */
public class SearchDataListAdapter extends BaseQuickAdapter<Products,BaseViewHolder> {
    /**
     * Kept so getItemCount reports the size of the list given to the constructor.
     */
    private List<Products> mProductsList;
    /**
     * An Activity, not a plain Context, because the add handler calls finish().
     */
    private android.app.Activity context;
    ImageView ImgAddShop,ImgSellOut;
    App app;
    ProductDBHelper productDBHelper;

    public SearchDataListAdapter(android.app.Activity context, List<Products> list) {
        super(R.layout.new_necessities_item, list);
        this.mProductsList = list;
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Products item) {
        // Any exception, such as a non-numeric quantity, is printed and hides both buttons on the
        // row.
        try {
            app = (App) context.getApplicationContext();
            // Re-fetched on every bind; the add handler writes through this singleton.
            productDBHelper = ProductDBHelper.getInstance();
            holder.setIsRecyclable(true);
            Glide.with(context).load(item.getThumbImage()).fitCenter()
                    .error(R.mipmap.dialog_loading_img).override(300,300).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((ImageView) (holder.getView(R.id.product_image_view))));
            holder.setText(R.id.dailylistBrief,"\u00A5 "+item.getPrice())
                    .setText(R.id.dailylistName,item.getProductName());
            // With available 3 and warning 5, 3 < 5 shows the sold-out icon and hides the add
            // icon. Equal values such as 5 and 5 show the add icon.
            if(Integer.parseInt(item.getAvailableQty())<Integer.parseInt(item.getAvailableQtyWarning())){
                holder.setVisible(R.id.ImgAddShop,false);
                holder.setVisible(R.id.ImgSellOut,true);
            }else{
                holder.setVisible(R.id.ImgAddShop,true);
                holder.setVisible(R.id.ImgSellOut,false);
            }

            holder.setOnClickListener(R.id.ImgAddShop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Rest.getInstance().isSignIn()){
                        // The count is set to one on the row's Products object before it is passed
                        // to UpdateProductCount, so every tap carries a count of one.
                        item.setProductCount(1);
                        productDBHelper.UpdateProductCount(item);
                        Toast.makeText(context,item.getProductName()+"加入购物车成功",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent InLogin=new Intent(context, LoginNewActivity.class);
                        context.startActivity(InLogin);
                        context.finish();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            holder.setVisible(R.id.ImgAddShop,false);
            holder.setVisible(R.id.ImgSellOut,false);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not product identities.
        return position;
    }

    @Override
    public int getItemCount() {
        return mProductsList.size();
    }

}
