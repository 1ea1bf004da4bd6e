/*
 * Lists the open group buys for one product, ten per page, and lets a signed-in user open one of
 * them. onCreate reads the product and the group buy product from the launching intent, loads page
 * 1, and registers a load-more listener that calls the same load for each further page.
 * mCurrentPageIndex carries the next page number between calls. Tapping an item either sends the
 * user to login or opens AssembleDetailsActivity, and either way this activity finishes.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.GroupBuysAdapternew;
import com.elbenex.app.newhjswapp.beannew.GroupBuyProducts;
import com.elbenex.app.newhjswapp.beannew.GroupBuys;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.GroupBuyWebService;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyProductMoreActivity extends BaseActivity {

    SwipeRefreshLayout srlRefresh;
    RecyclerView rvProductList;

    Context mContext;
    GroupBuysAdapternew mGroupBuysAdapternew;
    List<GroupBuys> mGroupBuysList;

    /**
     * Next page to request; it advances only when a page comes back with rows, so after a failed
     * page the next load-more asks for the same page again. Example: pages 1 and 2 return rows,
     * making it 3, and an empty page 3 ends loading with the index still 3.
     */
    int mCurrentPageIndex = 1;

    Products products = null;
    GroupBuyProducts mGroupBuyProducts = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupbuy_list_more);
        ButterKnife.bind(this);

        mContext = this;

        setTitle("参团列表");
        enableBackPressed();

        mGroupBuysList = new ArrayList<>();
        // load reads both this extra and SGROUPBUYPRODUCTS inside doInBackground, so the launching
        // intent has to supply both.
        products = (Products) getIntent().getSerializableExtra("Products");
        mGroupBuysAdapternew = new GroupBuysAdapternew(mGroupBuysList);
        rvProductList.setLayoutManager(new GridLayoutManager(mContext, 1));
        rvProductList.setAdapter(mGroupBuysAdapternew);
        mGroupBuyProducts = (GroupBuyProducts) getIntent().getSerializableExtra("SGROUPBUYPRODUCTS");

        // Pull to refresh is switched off, so pages arrive only through the adapter's load-more
        // listener.
        srlRefresh.setEnabled(false);

        mCurrentPageIndex = 1;
        load();

        mGroupBuysAdapternew.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load();
            }
        }, rvProductList);

        mGroupBuysAdapternew.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When goLogin returns true it has already started the login screen and finished
                // this activity, so the tap must stop here.
                if (goLogin() == true) {
                    return;
                }
                Bundle bundle = new Bundle();
                Intent i = new Intent(mContext, AssembleDetailsActivity.class);
                i.putExtras(bundle);
                bundle.putSerializable("Products", products);
                i.putExtra("mGroupBuyId", mGroupBuysAdapternew.getData().get(position).getGroupBuyId());
                i.putExtra("mGroupBuyId",mGroupBuysAdapternew.getData().get(position).getGroupBuyId());
                // putExtras copies the bundle's entries as they are at the moment of the call, so
                // Products reaches the intent through this second call, made after
                // putSerializable.
                i.putExtras(bundle);
                startActivity(i);
                // Finishing here means that pressing back on the details screen skips this list.
                finish();
            }
        });
    }

    /**
     * Returns true only when no user is signed in, after starting LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and finishing this activity.
     */
    private Boolean goLogin() {
        Boolean flag = false;
        if (Rest.getInstance().isSignIn() == false) {
            Intent i = new Intent(mContext, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            flag = true;
        }
        return flag;
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                GroupBuyWebService groupBuyWebService = new GroupBuyWebService();
                return groupBuyWebService.doQueryGroupBuyList(mGroupBuyProducts.getGroupBuyProductId(), products.getProductCode(), 10, mCurrentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // A non-empty page advances the page index, ends the loading state and appends the
                // rows to the list the adapter was built with. An empty or null page calls
                // loadMoreEnd, and a failed request calls loadMoreFail; neither changes the index.
                if (result.isSuccess()) {
                    List<GroupBuys> mGroupBuysGrouplist = result.getResponseObjectList(GroupBuys.class, "content.GroupBuys");
                    if (null != mGroupBuysGrouplist && mGroupBuysGrouplist.size() > 0) {
                        mCurrentPageIndex += 1;
                        mGroupBuysAdapternew.loadMoreComplete();
                        mGroupBuysList.addAll(mGroupBuysGrouplist);
                        mGroupBuysAdapternew.notifyDataSetChanged();
                    } else {
                        mGroupBuysAdapternew.loadMoreEnd();
                    }
                } else {
                    mGroupBuysAdapternew.loadMoreFail();
                }
                mGroupBuysAdapternew.notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
