/*
 * Builds a vertical list of category sections, each with a title, a more button and a horizontal
 * carousel of that category's top products. For every bound section a background task returns the
 * cached Result for the category id, or else queries the product web service. Back on the UI
 * thread it caches a successful result and installs a fresh inner adapter with paging snap. The
 * category is stored as a tag on the nested RecyclerView, so a late result for a view that has
 * been rebound is discarded.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class Home_Product_List_Adapter extends BaseQuickAdapter<ProductCategorys, BaseViewHolder> {
    private Context context;
    List<Products> mProductsList;
    LruResultCacheHelper lruResultCacheHelper;

    public Home_Product_List_Adapter(Context context, List<ProductCategorys> productCategorysList, List<Products> mProductsList, LruResultCacheHelper lruResultCacheHelper) {
        super(R.layout.item_recycler_more, productCategorysList);
        this.mProductsList = mProductsList;
        this.context = context;
        this.lruResultCacheHelper = lruResultCacheHelper;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductCategorys item) {
        helper.setText(R.id.tvTitle, item.getCategory());
        // Each bind starts a new load, so a section scrolled back into view goes to the cache or
        // the network again.
        loadList(item, (RecyclerView) helper.getView(R.id.recyclerView));
        helper.addOnClickListener(R.id.tvMore);
    }


    public void loadList(final ProductCategorys productCategorysList, final RecyclerView recyclerView) {
        // Marks which category this RecyclerView now shows. onPostExecute compares against this
        // tag by identity.
        recyclerView.setTag(R.id.recyclerView, productCategorysList);
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... Void) {
                ProductWebService productWebService = new ProductWebService();
                // The cache key is the text CategoryId followed by the id, so id 12 gives
                // CategoryId12. The same key is written after a successful response.
                if (lruResultCacheHelper.getResultFromCache("CategoryId" + productCategorysList.getProductCategoryId()) != null) {
                    return lruResultCacheHelper.getResultFromCache("CategoryId" + productCategorysList.getProductCategoryId());
                } else {
                    // On a cache miss the network call runs on the thread pool executor, so
                    // several sections can load at once.
                    return productWebService.doQueryTopProducts(productCategorysList.getProductCategoryId());
                }
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    List<Products> mList_good = new ArrayList<>();
                    // A failed result still reaches the view and leaves an empty carousel. A null
                    // result throws and is swallowed by the catch below.
                    if (result.isSuccess()) {

                        lruResultCacheHelper.addResultToCache("CategoryId" + productCategorysList.getProductCategoryId(), result);

                        List<Products> productSearchInfos = result.getResponseObjectList(Products.class, "content.Products");

                        if (productSearchInfos != null && productSearchInfos.size() > 0) {
                            mList_good.addAll(productSearchInfos);

                        }

                    }

                    // If the view was rebound to another category while the task ran, the old
                    // result is dropped so it does not overwrite the newer section.
                    if (recyclerView.getTag(R.id.recyclerView) != productCategorysList) {
                        return;
                    }

                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    Home_Product_List_Adapter.Product_List_Adapter product_list_adapter = new Home_Product_List_Adapter.Product_List_Adapter(context, mList_good);
                    recyclerView.setAdapter(product_list_adapter);

                    SnapHelper snapHelper = new PagerSnapHelper();
                    // Clears any fling listener left by an earlier snap helper, because
                    // attachToRecyclerView throws IllegalStateException when one is already set on
                    // a reused view.
                    recyclerView.setOnFlingListener(null);
                    snapHelper.attachToRecyclerView(recyclerView);
                    product_list_adapter.notifyDataSetChanged();

                    //点击推荐商品事件
                    product_list_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Child clicks come only from the product image, which the inner
                            // adapter registers.
                            Products item = (Products) adapter.getData().get(position);
                            Intent intent = new Intent(context, ProductDetailsActivity.class);
                            intent.putExtra("PRODUCT_CODE", item.getProductCode());
                            context.startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //推荐商品
    private class Product_List_Adapter extends BaseQuickAdapter<Products, BaseViewHolder> {
        private Context context;

        public Product_List_Adapter(Context context, List<Products> list_good) {
            super(R.layout.item_recycler_product_more, list_good);
            this.context = context;

        }

        @Override
        protected void convert(BaseViewHolder helper, Products item) {
            // A failed image load shows the pictures_no drawable instead.
            Glide.with(context)
                    .load(item.getImage())
                    .error(R.drawable.pictures_no)
                    .fitCenter()
                    .into((ImageView) helper.getView(R.id.itemImg));

            helper.setText(R.id.tvProductName, item.getProductName())
                    .setText(R.id.tvProductSimple, item.getTip());
            // Registers the image for child clicks, so the listener set in loadList opens the
            // product details.
            helper.addOnClickListener(R.id.itemImg);

        }
    }
}
