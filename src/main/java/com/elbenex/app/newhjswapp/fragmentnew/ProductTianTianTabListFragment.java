/*
 * Shows a paged list of group-buy details for one status, which comes from a serialized bean in
 * the fragment arguments. onViewCreated builds the adapter over a list, installs the item-child
 * click and load-more listeners, and requests page 1. Each loadProducts call fetches the page
 * named by currentPageIndex on a pool thread, then on the main thread appends the rows and moves
 * to the next page only when that page is non-empty. An empty page ends load-more, and a failed
 * result marks load-more as failed without advancing, so the same page is asked for again. Tapping
 * an item child opens a group-buy order detail screen.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.newhjswapp.activitynew.MyOrderDetailGroupBuyActivity;
import com.elbenex.app.newhjswapp.adapternew.TianTianTabListAdapter;
import com.elbenex.app.newhjswapp.beannew.GroupBuyDetails;
import com.elbenex.app.newhjswapp.beannew.TianTianTuanBean;
import com.elbenex.app.webservice.GroupBuyWebService;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

public class ProductTianTianTabListFragment extends BaseFragment {
    /**
     * Taken from the view's context in onViewCreated and used for the layout manager and the
     * detail intent.
     */
    Context mContext;
    @Bind(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @Bind(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * List handed to the adapter; each fetched page is appended here and the adapter is then
     * notified.
     */
    List<GroupBuyDetails> mGroupBuyDetailsList;

    TianTianTuanBean mTianTianTuanBean;
    TianTianTabListAdapter mTianTianTabListAdapter;

    /**
     * One-based page number sent to the service; because it advances only after a non-empty page,
     * it always names the next page to request.
     */
    int currentPageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_producttablist, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPagerItem.getPosition(getArguments());
        mContext = view.getContext();
        ButterKnife.bind(this, view);


        mGroupBuyDetailsList = new ArrayList<>();

        // The caller must store the bean under this key, and its status is sent with every page
        // request.
        mTianTianTuanBean = (TianTianTuanBean) getArguments().getSerializable("TIANTIANTUANBEAN");


        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTianTianTabListAdapter = new TianTianTabListAdapter(mGroupBuyDetailsList);
        rvRecyclerView.setAdapter(mTianTianTabListAdapter);

        currentPageIndex = 1;
        onAdapterClicks();

        // Pull-to-refresh is switched off, so scrolling to the end is the only way more rows
        // arrive.
        srlRefresh.setEnabled(false);

        // 加载第一页
        currentPageIndex = 1;
        loadProducts();

        // The adapter calls this when the list nears its end, and the request fetches whatever
        // page currentPageIndex names at that moment.
        mTianTianTabListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadProducts();
            }
        }, rvRecyclerView);

    }

    private void onAdapterClicks(){
        mTianTianTabListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MyOrderDetailGroupBuyActivity.class);
                // position indexes the adapter's current data, so the extras come from the tapped
                // row.
                intent.putExtra("ordercode", mTianTianTabListAdapter.getData().get(position).getOrderCode());
                intent.putExtra("orderid", mTianTianTabListAdapter.getData().get(position).getGroupBuyId());
                startActivity(intent);
            }
        });
    }

    private void loadProducts(){
        // The thread-pool executor lets this load run alongside other AsyncTasks instead of
        // waiting on the serial default.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                Result result = new Result();
                GroupBuyWebService webService = new GroupBuyWebService();
                // Runs off the main thread and reads currentPageIndex when the request starts.
                result = webService.doQueryGroupBuyDetailList(mTianTianTuanBean.getStatus(), currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try{
                    if(result.isSuccess()){
                        List<GroupBuyDetails> mTempGroupBuyDetailsList =
                                result.getResponseObjectList(GroupBuyDetails.class, "content.GroupBuyDetails");
                        // For example, if page 1 returns 10 rows, the index becomes 2 and those
                        // rows are appended; a later empty page calls loadMoreEnd and leaves the
                        // index unchanged.
                        if(mTempGroupBuyDetailsList != null && mTempGroupBuyDetailsList.size() > 0){
                            currentPageIndex ++;

                            // Completing the load first lets the adapter accept the next load-more
                            // request.
                            mTianTianTabListAdapter.loadMoreComplete();

                            mGroupBuyDetailsList.addAll(mTempGroupBuyDetailsList);

                            mTianTianTabListAdapter.notifyDataSetChanged();
                        } else {
                            mTianTianTabListAdapter.loadMoreEnd();
                        }
                    } else {
                        mTianTianTabListAdapter.loadMoreFail();
                    }

                    mTianTianTabListAdapter.notifyDataSetChanged();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }
}
