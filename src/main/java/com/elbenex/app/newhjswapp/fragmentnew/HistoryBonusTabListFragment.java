/*
 * Shows a paged, one-column list of DualCommissions records from CommissionWebService, filtered by
 * startDate and endDate. onCreateView inflates and binds the layout. onViewCreated then builds the
 * shared list and adapter and calls onAdapterClicks, which wires item taps, requests the first
 * page and registers load-more. Each load-more calls load for the next page. Tapping an item child
 * opens CommissionContentActivity carrying the whole record.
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
import com.elbenex.app.newhjswapp.activitynew.CommissionContentActivity;
import com.elbenex.app.newhjswapp.adapternew.CommissionNewAdapter;
import com.elbenex.app.newhjswapp.beannew.DualCommissions;
import com.elbenex.app.webservice.CommissionWebService;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryBonusTabListFragment extends BaseFragment {
    RecyclerView rvGuessYouLikeIt;
    SwipeRefreshLayout srlRefresh;
    Context mContext;
    /**
     * The adapter is built on this list, and load appends each fetched page to it.
     */
    List<DualCommissions> mDualCommissionsList;
    /**
     * Page to request next. It advances only after a successful page that has items.
     */
    int currentPageIndex = 1;
    CommissionNewAdapter mCommissionAdapter=null;
    /**
     * Both are sent as date filters on every query, and both start empty here.
     */
    String startDate="";
    String endDate ="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_historybonustab, container, false);

        ButterKnife.bind(this,view);
        return view;

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        FragmentPagerItem.getPosition(bundle);
        mContext = view.getContext();
        ButterKnife.bind(this, view);
        mDualCommissionsList = new ArrayList<>();
        // A grid with one column lays the records out as a single vertical list.
        rvGuessYouLikeIt.setLayoutManager(new GridLayoutManager(mContext, 1));
        rvGuessYouLikeIt.setNestedScrollingEnabled(false);
        // The list must exist before the adapter, since the adapter is given this same instance.
        mCommissionAdapter = new CommissionNewAdapter(mDualCommissionsList);
        rvGuessYouLikeIt.setAdapter(mCommissionAdapter);
        onAdapterClicks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    private void onAdapterClicks() {
        mCommissionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CommissionContentActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires DualCommissions to implement Serializable, because the record
                // travels whole inside the bundle.
                bundle.putSerializable("DualCommissions", (Serializable) mCommissionAdapter.getData().get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

    });
        // Pull-to-refresh is off, so rows arrive only from this first load and from load-more.
        srlRefresh.setEnabled(false);
        // The page is reset before the first load so that page 1 is requested.
        currentPageIndex=1;
        load();
        // Each load-more request calls load with the current page index. Until a page succeeds,
        // that index stays the same.
        mCommissionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load();
            }
        }, rvGuessYouLikeIt);

}
    private void load(){
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result doInBackground(Void... params) {
                CommissionWebService service = new CommissionWebService();
                // The page number is sent as a string, for example "1" and then "2".
                return service.doQuery(startDate,endDate,currentPageIndex+"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    // There are three outcomes. A success with items advances the page and appends
                    // the items. A success with no items ends load-more. A failure calls
                    // loadMoreFail without advancing, so the next load asks for the same page.
                    if (result.isSuccess()) {
                        List<DualCommissions> list = result.getResponseObjectList(DualCommissions.class, "content.DualCommissions");
                        if (list != null && list.size() > 0) {
                            currentPageIndex++;
                            mCommissionAdapter.loadMoreComplete();
                            mDualCommissionsList.addAll(list);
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
}
