/*
 * Shows a paged list of the user's messages fetched from MessageWebService. Pull-down reloads from
 * page one and pull-up appends the next page. Both gestures set a refresh flag and the shared
 * currentPageIndex, then call load. load queries that page in the background and, on completion,
 * appends results to messagesList (the list the adapter wraps) and stops whichever indicator is
 * flagged. Tapping a row opens the detail screen with that Messages item, and an OK result from
 * the create screen reloads from page one.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.adapternew.MyMessageAdapter;
import com.elbenex.app.newhjswapp.beannew.Messages;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.MessageWebService;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Overwritten with result.getPageCount() after each successful load.
     */
    int totalPageCount = 1;
    /**
     * 1-based page sent to the server: reset to 1 by a header refresh and incremented by a footer
     * refresh.
     */
    int currentPageIndex = 1;
    //整体刷新，加载（上拉，下拉）
    boolean isHeaderRefreshing = false;
    /**
     * These tell load's completion which PullToRefreshView indicator to stop; each handler sets
     * one and clears the other, so at most one is true.
     */
    boolean isFooterRefreshing = false;

    MyMessageAdapter messageAdapter = null;
    List<Messages>messagesList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        setTitle("我的留言");
        enableBackPressed();
        setLayoutLoadingClick();
        loadingShow();
        //初始化 刷新，加载监听事件
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);

        //初始化 消息信息列表
        messagesList = new ArrayList<Messages>();
        // The adapter keeps this same list instance, so later addAll or clear on messagesList plus
        // notifyDataSetChanged updates the rows without a new adapter.
        messageAdapter = new MyMessageAdapter(messagesList,this);
        listView.setAdapter(messageAdapter);

        load();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MessageListActivity.this, MessageListContentActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("Messages",messageAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Detaches the empty view while the request runs so the no-data view does not show
                // over the list before results arrive; onPostExecute attaches it again.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                MessageWebService messageWebService = new MessageWebService();

                // currentPageIndex is read on the worker thread when the task runs, after the
                // refresh handler has already changed it.
                Result result = messageWebService.doQuery("1",""+currentPageIndex);

                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<Messages> objectList = result.getResponseObjectList(Messages.class,"content.Messages");
                    if(objectList!=null){
                        // Results are appended, not replaced; for a header refresh the list was
                        // cleared beforehand in onHeaderRefresh, so page 1 starts from empty.
                        messagesList.addAll(objectList);
                        messageAdapter.notifyDataSetChanged();
                    }
                } else {
                    DialogHelper.alert(MessageListActivity.this, result.getMessage());
                }

                // Runs after both success and failure, so the pulled indicator is always stopped.
                if (isHeaderRefreshing) {
                    isHeaderRefreshing = false;
                    pullToRefreshView.onHeaderRefreshComplete();
                }
                if (isFooterRefreshing) {
                    isFooterRefreshing = false;
                    pullToRefreshView.onFooterRefreshComplete();
                }

            }
        }.execute();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        // For example, after pages 1 and 2 are shown, pulling up requests page 3 and appends its
        // rows below.
        currentPageIndex++;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        // Clears the rows before the request so the reloaded page 1 is not added on top of old
        // rows.
        messagesList.clear();
        messageAdapter.notifyDataSetChanged();
        load();
    }
    @OnClick(R.id.create)
    public void create(){
        Intent intent = new Intent(this, MessageAddActivity.class);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the one create() uses; code 1 or 2 with RESULT_OK reloads the list from page
        // one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onHeaderRefresh(pullToRefreshView);
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            this.onHeaderRefresh(pullToRefreshView);
        }
    }
}
