/*
 * Shows a list of group-buy products below a header image, requesting pages from the advertisement
 * web service on the thread-pool executor and appending each page to the list. The adapter's
 * load-more callback calls load again, and currentPageIndex advances only after a successful,
 * non-empty page, so a failed page is retried with the same index. Tapping an item child opens the
 * product detail screen and closes this list.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.TogetherProductListAdapter;
import com.elbenex.app.newhjswapp.beannew.GroupBuyProducts;
import com.elbenex.app.webservice.AdvertisementWebService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一起拼  界面
 */
public class TogetherProductListActivity extends BaseActivity {
    /**
     * Next page to request, starting at 1; raised in onPostExecute only when a page returns items.
     */
    private int currentPageIndex = 1;
    Context mContext;
    @Bind(R.id.rvProductList)
    RecyclerView rvProductList;
    @Bind(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * The adapter is built over this same list instance, so addAll on it followed by
     * notifyDataSetChanged updates what is shown.
     */
    List<GroupBuyProducts> mProductList;//产品列表
    TogetherProductListAdapter mTogetherProductListAdapter;//一起拼产品列表 适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_together_product_list);
        ButterKnife.bind(this);

        setTitle("一起拼");
        enableBackPressed();

        this.mContext = this;
        this.mProductList = new ArrayList<>();

        // Pull-to-refresh is turned off, so the list only grows through load-more.
        this.srlRefresh.setEnabled(false);
        this.rvProductList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        this.rvProductList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        this.mTogetherProductListAdapter = new TogetherProductListAdapter(this.mProductList);
        this.rvProductList.setAdapter(this.mTogetherProductListAdapter);
        // The header is added before the first load, so it sits above the product rows.
        addHeadView();

        // The first page is requested here; the load-more listener is attached afterwards and asks
        // for the following pages.
        load();

        this.mTogetherProductListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load();
            }
        }, this.rvProductList);

        this.mTogetherProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
                // Both the whole product, cast to Serializable, and its code are passed; finish
                // closes this list, so going back from the detail screen does not return here.
                intent.putExtra("SGROUPBUYPRODUCTS", (Serializable) mTogetherProductListAdapter.getData().get(position));
                intent.putExtra("PRODUCT_CODE", mTogetherProductListAdapter.getData().get(position).getProductCode());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 增加头图
     */
    private void addHeadView() {
        // Inflated against the RecyclerView's parent without attaching, so layout params resolve
        // while the adapter, not that parent, holds the view.
        View headView = getLayoutInflater().inflate(R.layout.view_together_head_img, (ViewGroup) this.rvProductList.getParent(), false);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.mTogetherProductListAdapter.addHeaderView(headView);
    }

    /**
     * 加载
     */
    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // Passes 5 and the current page index; this runs off the main thread, so it must
                // not touch views.
                Result result = new AdvertisementWebService().doQueryGroupBuyProducts(5, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    // Three outcomes: items are appended and load-more is marked complete, an
                    // empty page ends load-more, or a failed request marks it failed. Example:
                    // pages 1 and 2 return items and page 3 returns none, so currentPageIndex
                    // stops at 3 and loadMoreEnd stops further requests.
                    if (result.isSuccess()) {
                        List<GroupBuyProducts> productList = result.getResponseObjectList(GroupBuyProducts.class, "content.GroupBuyProducts");
                        if (null != productList && productList.size() > 0) {
                            currentPageIndex++;
                            mTogetherProductListAdapter.loadMoreComplete();
                            mProductList.addAll(productList);
                            mTogetherProductListAdapter.notifyDataSetChanged();
                        } else {
                            mTogetherProductListAdapter.loadMoreEnd();
                        }
                    } else {
                        mTogetherProductListAdapter.loadMoreFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
