/*
 * Lists the articles of one help-center category and opens one article on tap. The title and the
 * article list both come from the extras HelpCenterActivity stores under title and HelpCenterItem.
 * The list is shown through the adapter. The tapped position then indexes that list to send the
 * chosen article, under ArticleItemsBean, to HelpCenterWebDetailActivity.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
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
import com.elbenex.app.newhjswapp.adapternew.HelpCenterListAdapter;
import com.elbenex.app.newhjswapp.beannew.ArticleItems;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心列表
 */
public class HelpCenterListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {


    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefresh;
    Toolbar toolbar;
    ImageView leftBack;
    TextView toolbarTitle;
    private HelpCenterListAdapter mHelpCenterListAdapter;
    private List<ArticleItems.ArticleItemsBean> mHelpCenterItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenterlist);
        ButterKnife.bind(this);
        // Pull-to-refresh is switched off, so the list holds only what arrived in the intent.
        srlRefresh.setEnabled(false);
        enableBackPressed();
        mHelpCenterItems = new ArrayList<>();
        setTitle(getIntent().getStringExtra("title"));
        // The unchecked cast relies on the sender having stored a list of ArticleItemsBean.
        // Nothing here reloads the list from the server.
        mHelpCenterItems = (List<ArticleItems.ArticleItemsBean>) getIntent().getSerializableExtra("HelpCenterItem");
        mHelpCenterListAdapter = new HelpCenterListAdapter(mHelpCenterItems);
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerView.setAdapter(mHelpCenterListAdapter);
        mHelpCenterListAdapter.notifyDataSetChanged();
        mHelpCenterListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(HelpCenterListActivity.this, HelpCenterWebDetailActivity.class);
        Bundle bundle = new Bundle();
        // This position matches the adapter's rows, because the same list reference backs both.
        bundle.putSerializable("ArticleItemsBean", mHelpCenterItems.get(position));
        intent.putExtras(bundle);
        startActivity(intent);

    }
}
