/*
 * Shows the logged-in member's source materials as a vertical list that loads one page at a time.
 * loadQuery fetches the page at currentPageIndex for the saved member code on a pool thread. It
 * appends the rows and moves to the next page, or marks the end when a page comes back empty. The
 * adapter's load-more callback and onHiddenChanged both call loadQuery; onHiddenChanged first
 * resets to page 1 and clears the list. Tapping a row's layoutAll opens DownloadFindDetailActivity
 * with that row.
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.activitynew.DownloadFindDetailActivity;
import com.elbenex.app.newhjswapp.adapternew.SourceMaterialListAdapter;
import com.elbenex.app.newhjswapp.beannew.SourceMaterial;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.webservice.SourceMaterialWebService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SourceMaterialListFragment extends BaseFragment {

    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefresh;

    private Context mContext;
    private List<SourceMaterial> mSourceMaterialList;
    private SourceMaterialListAdapter mSourceMaterialListAdapter;
    /**
     * The 1-based number of the next page to request. It advances only after a non-empty page
     * arrives.
     */
    private int currentPageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sourcematerial_list, container, false);
        ButterKnife.bind(this, view);
        mContext = getContext();
        mSourceMaterialList = new ArrayList<>();
        // Pull-to-refresh is off. New data comes only from load-more and onHiddenChanged.
        srlRefresh.setEnabled(false);

        mSourceMaterialListAdapter = new SourceMaterialListAdapter(mSourceMaterialList);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setAdapter(mSourceMaterialListAdapter);
        mSourceMaterialListAdapter.notifyDataSetChanged();

        // The adapter calls loadQuery when the list is scrolled to its end, which fetches the next
        // page.
        mSourceMaterialListAdapter.setOnLoadMoreListener(() -> loadQuery(), rvRecyclerView);

        ListNoDataView.getInstance().setEmptyView(getActivity(), mSourceMaterialListAdapter);

        mSourceMaterialListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Class<?> nClass = null;
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.layoutAll:
                        nClass = DownloadFindDetailActivity.class;
                        // The row is passed under "SourceMaterial". The cast means SourceMaterial
                        // must be Serializable, or this tap throws.
                        bundle.putSerializable("SourceMaterial", (Serializable) mSourceMaterialListAdapter.getData().get(position));
                        break;
                }
                if (nClass != null) {
                    Intent intent = new Intent(mContext, nClass);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        loadQuery();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        currentPageIndex = 1;
        mSourceMaterialList.clear();
        mSourceMaterialListAdapter.notifyDataSetChanged();
        loadQuery();
    }

    private void loadQuery() {
        // Read fresh on each call. With no stored code, an empty string is sent.
        String mMemberCode = SharedPreferencesHelper.read(mContext, "MEMBER_CODE", "");
        AsyncTask<Void, Void, Result> asyncTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                SourceMaterialWebService mSourceMaterialWebService = new SourceMaterialWebService();
                return mSourceMaterialWebService.doQuery(mMemberCode, "", "", currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                List<SourceMaterial> list = result.getResponseObjectList(SourceMaterial.class, "content.SourceMaterialList");
                // An empty or missing page ends paging. For example, if pages 1 and 2 have rows
                // and page 3 is empty, currentPageIndex stays at 3 and loadMoreEnd stops further
                // load-more calls until a reset.
                if (null == list || list.size() <= 0) {
                    mSourceMaterialListAdapter.loadMoreEnd();
                } else {
                    currentPageIndex++;
                    // The adapter holds this same list, so rows added here show up once the
                    // adapter is notified.
                    mSourceMaterialList.addAll(list);
                    mSourceMaterialListAdapter.notifyDataSetChanged();
                    // Ends the current load-more so the adapter can ask for the next page.
                    mSourceMaterialListAdapter.loadMoreComplete();
                }
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
