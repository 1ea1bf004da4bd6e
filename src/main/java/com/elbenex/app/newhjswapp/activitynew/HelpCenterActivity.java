/*
 * Shows help-center categories in a list and opens a category's articles when a row is tapped.
 * onCreate creates the backing list, hands it to the adapter and starts a background fetch. When
 * the fetch succeeds, the same list is refilled with only the categories that have articles, then
 * passed back to the adapter. A tap reads that row's category name and article list from the
 * shared list and sends both to HelpCenterListActivity as intent extras.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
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
import com.elbenex.app.newhjswapp.adapternew.HelpCenterAdapter;
import com.elbenex.app.newhjswapp.beannew.ArticleItems;
import com.elbenex.app.webservice.BulletinWebService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {


    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefresh;
    Toolbar toolbar;
    ImageView leftBack;
    TextView toolbarTitle;
    private HelpCenterAdapter mHelpCenterAdapter;
    /**
     * The adapter and the click handler share this reference, so a row position indexes the same
     * entry in both.
     */
    private List<ArticleItems> mHelpCenterBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenter);
        ButterKnife.bind(this);
        srlRefresh.setEnabled(false);
        enableBackPressed();
        setTitle("帮助中心");
        // Must run before the adapter is built, because it creates the list the adapter wraps.
        getData();

        mHelpCenterAdapter = new HelpCenterAdapter(mHelpCenterBeans);
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerView.setAdapter(mHelpCenterAdapter);
        mHelpCenterAdapter.notifyDataSetChanged();

        mHelpCenterAdapter.setOnItemChildClickListener(this);
        loadHelpCenter();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(HelpCenterActivity.this, HelpCenterListActivity.class);
        Bundle bundle = new Bundle();
        // The keys title and HelpCenterItem are the ones HelpCenterListActivity reads. The cast
        // needs the article list to be Serializable at runtime.
        bundle.putString("title", mHelpCenterBeans.get(position).getCategory());
        bundle.putSerializable("HelpCenterItem", (Serializable) mHelpCenterBeans.get(position).getArticleItems());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取帮助中心模版数据(公告列表分类)
     */
    public void loadHelpCenter() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                return new BulletinWebService().doQueryArticleCategoryAllChild();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<ArticleItems> scrollResults = result.getResponseObjectList(ArticleItems.class, "content");
                        // An empty or failed response keeps the old rows instead of clearing them.
                        // Example: if three categories come back and one has no articles, the list
                        // ends with two rows.
                        if (scrollResults != null && scrollResults.size() > 0) {
                            mHelpCenterBeans.clear();
                            for (ArticleItems items : scrollResults) {
                                if (items.getArticleItems()!=null&&items.getArticleItems().size()>0)
                                mHelpCenterBeans.add(items);
                            }
                            mHelpCenterAdapter.setNewData(mHelpCenterBeans);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    private void getData() {
        mHelpCenterBeans = new ArrayList<>();
    }
}
