/*
 * Shows a paged list of range-commission records in a one-column RecyclerView and opens a detail
 * screen for a tapped record. onViewCreated creates the backing list and adapter and then calls
 * onAdapterClicks. That method wires the item tap, turns off pull-to-refresh, starts the first
 * load and registers load-more. Each load fetches page currentPageIndex on a background thread. On
 * success with rows, it appends them to the list shared with the adapter and advances the page.
 * The adapter's load-more state is set to complete, end or fail from each response.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.newhjswapp.activitynew.CommissionMonth_ContentActivity;
import com.elbenex.app.newhjswapp.adapternew.CommissionMonthNewAdapter;
import com.elbenex.app.newhjswapp.beannew.RangeCommissions;
import com.elbenex.app.webservice.CommissionWebService;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryMounthBonusTabListFragment extends BaseFragment {
    Context mContext;
    RecyclerView rvGuessYouLikeIt;
    SwipeRefreshLayout srlRefresh;
    /**
     * Next page to request, starting at 1. It advances only after a page returns rows, so after a
     * failed page the next load asks for the same page again.
     */
    int currentPageIndex = 1;
    List<RangeCommissions> mDualCommissionsList;
    CommissionMonthNewAdapter mCommissionAdapter = null;

    /**
     * Both dates are passed unchanged to the commission query. Nothing in this class assigns them
     * anything but the empty string.
     */
    String startDate="";
    String endDate="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_month_historybonustab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPagerItem.getPosition(getArguments());
        mContext = view.getContext();
        ButterKnife.bind(this, view);
        // The list must exist before the adapter is built, because the adapter is given this same
        // list. load later appends into it and then calls notifyDataSetChanged.
        mDualCommissionsList=new ArrayList<>();
        rvGuessYouLikeIt.setLayoutManager(new GridLayoutManager(mContext, 1));
        rvGuessYouLikeIt.setNestedScrollingEnabled(false);
        mCommissionAdapter = new CommissionMonthNewAdapter(mDualCommissionsList);
        rvGuessYouLikeIt.setAdapter(mCommissionAdapter);
        onAdapterClicks();
    }
    private void onAdapterClicks() {
        mCommissionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent sellerSettledItem = new Intent(mContext, CommissionMonth_ContentActivity.class);
                Bundle bundle = new Bundle();
                // The record is read from the adapter's data at the tapped position and sent whole
                // under the key "RangeCommissions" for the detail activity.
                bundle.putSerializable("RangeCommissions", (Serializable) mCommissionAdapter.getData().get(position));
                sellerSettledItem.putExtras(bundle);
                startActivity(sellerSettledItem);
            }

        });
        // Paging happens only through load-more; the swipe-to-refresh gesture stays off.
        srlRefresh.setEnabled(false);
        // Resetting to page 1 before the first load makes sure the list starts from the first
        // page.
        currentPageIndex=1;
        load();

        // The adapter calls this when the list is scrolled to its end. Each call requests the
        // current page, so pages arrive in order: 1, then 2, and so on.
        mCommissionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load();
            }
        }, rvGuessYouLikeIt);
    }
    private void load() {
        // Runs on the thread-pool executor, so this request does not wait behind other AsyncTasks
        // queued on the default serial executor.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... v) {
                CommissionWebService commissionWebService= new CommissionWebService();
                Result result = new Result();
                // The page number is sent as its decimal string, e.g. page 3 becomes "3".
                return commissionWebService.doQueryRangeCommission(startDate,endDate,currentPageIndex+"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    // A null result throws inside the try and is only printed, which leaves the
                    // adapter's load-more state unchanged.
                    if (result.isSuccess()) {
                        List<RangeCommissions> mRangeCommissionsList = result.getResponseObjectList(RangeCommissions.class, "content.RangeCommissions");
                        // Example: page 1 returns 10 records, so the page becomes 2 and the list
                        // grows by 10. Page 2 returns none, so loadMoreEnd stops further requests
                        // and the page stays 2.
                        if (mRangeCommissionsList != null && mRangeCommissionsList.size() > 0) {
                            currentPageIndex++;
                            mCommissionAdapter.loadMoreComplete();
                            mDualCommissionsList.addAll(mRangeCommissionsList);
                            mCommissionAdapter.notifyDataSetChanged();
                        } else {
                            mCommissionAdapter.loadMoreEnd();
                        }
                    } else {
                        mCommissionAdapter.loadMoreFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which sets both view fields back to null.
        ButterKnife.unbind(this);
    }
}
