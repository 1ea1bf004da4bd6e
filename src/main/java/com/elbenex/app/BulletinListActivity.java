/*
 * Lists bulletins vertically and opens one in BulletinActivity when tapped. Both the first load in
 * onCreate and the adapter's load-more callback call load(). load() fetches page currentPageIndex
 * in the background and appends the results to bulletinList, which the adapter shares.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elbenex.app.adapter.BulletinAdapter;
import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.BulletinWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表：分页列出公告（BulletinAdapter），点击公告打开 BulletinActivity
 */
public class BulletinListActivity extends BaseActivity {

    List<Bulletin> bulletinList = new ArrayList<>();
    BulletinAdapter adapter;
    /**
     * This is the next page to fetch. It advances only after a non-empty page, so a failed request
     * retries the same page.
     */
    int currentPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_list);
        setTitle("公告");
        enableBackPressed();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.screens_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BulletinAdapter(bulletinList, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, BulletinActivity.class);
            // The Bulletin object itself is put into the intent, and BulletinActivity reads it
            // back with getSerializableExtra.
            intent.putExtra("Bulletin", bulletinList.get(position));
            startActivity(intent);
        });
        adapter.setOnLoadMoreListener(() -> load(), recyclerView);
        load();
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                // Empty strings are passed for the three leading arguments, so only the page
                // number varies between calls.
                return new BulletinWebService().doQueryBulletins("", "", "", currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On failure the load-more state is marked failed and the server message is shown.
                if (!result.isSuccess()) {
                    adapter.loadMoreFail();
                    setToastTips(result.getMessage());
                    return;
                }
                List<Bulletin> list = result.getResponseObjectList(Bulletin.class, "content.Bulletins");
                // An empty or null page ends paging through loadMoreEnd. A non-empty page is
                // appended and paging stays open.
                if (list != null && list.size() > 0) {
                    currentPageIndex++;
                    bulletinList.addAll(list);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
