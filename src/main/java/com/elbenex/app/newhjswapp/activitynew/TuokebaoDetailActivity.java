/*
 * Shows a paged list of TuoKeBaoDetails records loaded from TuoKeBaoWebService.doQueryDetail.
 * onCreate binds the views, builds the adapter and its load-more listener in initRv, then loads
 * page 1. Each load runs the query on the AsyncTask thread pool with the current pageIndex. On the
 * main thread it then fills the adapter and moves pageIndex forward only after a non-empty page,
 * so the adapter's next load-more request asks for the following page. Tapping a row's child view
 * copies that row's order code.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.TuokebaoDetailAdapter;
import com.elbenex.app.newhjswapp.beannew.TuoKeBaoDetails;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.util.MyUtils;
import com.elbenex.app.webservice.TuoKeBaoWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来显示拓客包的明细
 */
public class TuokebaoDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefresh;
    private Context mContext;

    private TuokebaoDetailAdapter mTuokebaoDetailAdapter;

    /**
     * The next page to request, starting at 1. A failed or empty response leaves it unchanged, so
     * a later load-more asks for the same page again.
     */
    private int pageIndex = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_srl_rv_titlte);
        // Must run before initRv, which uses srlRefresh and rvRecyclerView; both are null until
        // bound.
        ButterKnife.bind(this);
        setTitle("拓客包明细");
        enableBackPressed();
        mContext = this;
        initRv();

        loadQueryDetail();
    }

    private void loadQueryDetail() {
        new AsyncTask<Void, Void, Result>(){

            @Override
            protected Result doInBackground(Void... params) {
                // Runs off the main thread and reads pageIndex at that moment, so the page asked
                // for is the one current when the task starts.
                return new TuoKeBaoWebService().doQueryDetail(pageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try{
                    // A null result throws here and is swallowed by the catch below, and then no
                    // load-more state is set on the adapter.
                    if(result.isSuccess()){
                        List<TuoKeBaoDetails> listData = result.getResponseObjectList(TuoKeBaoDetails.class, "content.TuoKeBaoDetails");
                        if(listData != null && listData.size() > 0){
                            // The first page replaces the list; later pages are appended to it.
                            if(pageIndex == 1){
                                mTuokebaoDetailAdapter.setNewData(listData);
                            }else{
                                mTuokebaoDetailAdapter.addData(listData);
                            }
                            // For example, after page 1 returns rows, pageIndex becomes 2, so the
                            // next onLoadMoreRequested fetches page 2.
                            pageIndex ++;
                            mTuokebaoDetailAdapter.loadMoreComplete();
                        }else{
                            // No rows on this page, so the adapter is told there is no more data
                            // to load.
                            mTuokebaoDetailAdapter.loadMoreEnd();
                        }
                    }else{
                        // The page number stays the same, so a retry asks for the same page.
                        mTuokebaoDetailAdapter.loadMoreFail();
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initRv() {
        // Pull-to-refresh is switched off; later pages are loaded by the adapter's load-more.
        srlRefresh.setEnabled(false);
        mTuokebaoDetailAdapter = new TuokebaoDetailAdapter(new ArrayList<>());
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setAdapter(mTuokebaoDetailAdapter);
        mTuokebaoDetailAdapter.setOnItemChildClickListener(this);
        // The listener is bound to rvRecyclerView, and each request re-enters loadQueryDetail
        // using whatever pageIndex the previous page left.
        mTuokebaoDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadQueryDetail();
            }
        }, rvRecyclerView);
        ListNoDataView.getInstance().setEmptyView(this,mTuokebaoDetailAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TuoKeBaoDetails details = mTuokebaoDetailAdapter.getData().get(position);
        // Passes the tapped row's order code to MyUtils.doCopy. position comes from the adapter,
        // so it indexes getData() directly.
        MyUtils.doCopy(this,details.getOrderCode());
    }
}
