/*
 * Shows the member's bank cards and lets the user add or remove one. load runs in onResume, so the
 * list is fetched again each time the screen comes to the front, including after BankCardActivity
 * finishes. Each successful fetch builds a new BankCardAdapter over content.BankCards and wires
 * its delete child view to setDelect. setDelect calls the service in the background and then
 * reloads.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.BankCardAdapter;
import com.elbenex.app.newhjswapp.beannew.MyBankCard;
import com.elbenex.app.ui.MyToast;
import com.elbenex.app.webservice.BankCardWebService;

import java.util.List;

public class BankCardListActivity extends BaseActivity {
    RecyclerView listView;
    BankCardAdapter myBankCardAdapter;
    /**
     * Replaced on each successful load; the delete listener reads positions from it.
     */
    List<MyBankCard> bankCardList;
    PhotoView pvImageView;
    FrameLayout layoutParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        ButterKnife.bind(this);
        setTitle("我的银行卡");
        enableBackPressed();
        setLayoutLoadingClick();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate picks up a card added through BankCardActivity.
        load();
    }
    public void toAddBankCard(View view){
        // Clicks forwarded from layoutParent carry a different id and are ignored.
        if(view.getId()==R.id.addBankCard){
            startActivity(new Intent(this,BankCardActivity.class));
        }
    }
    private void load() {
        new AsyncTask<Void,Void,Result>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }
            @Override
            protected Result doInBackground(Void... voids) {
                BankCardWebService service=new BankCardWebService();
                return service.doGetBankCard();
            }
            @Override
            protected void onPostExecute(Result s) {
                super.onPostExecute(s);
                loadingHide();
                // On failure the current adapter stays in place and no message is shown.
                if(s.isSuccess()){
                    bankCardList = s.getResponseObjectList(MyBankCard.class,"content.BankCards");
                    if(bankCardList!=null){
                        myBankCardAdapter = new BankCardAdapter(bankCardList);
                        // The layout manager and the child-click listener are set again for every
                        // new adapter.
                        listView.setLayoutManager(new LinearLayoutManager(BankCardListActivity.this));
                        listView.setAdapter(myBankCardAdapter);
                        myBankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only taps on tvDelete act; position indexes bankCardList, the
                                // same list the adapter was built from.
                                if(view.getId()==R.id.tvDelete){
                                    setDelect(bankCardList.get(position).getBankCardId());
                                }
                            }
                        });
                        myBankCardAdapter.notifyDataSetChanged();
                    }else{
                        // A null list detaches the adapter so the old cards are no longer shown.
                        listView.setAdapter(null);
                    }
                }
            }
        }.execute();
    }

    /**
     * Sends the card id through doIsValidBankCard with no loading indicator, toasts the server
     * message whether or not the call succeeded, then calls load to redraw the list.
     */
    private void setDelect(final String bankCardId) {
        new AsyncTask<Void,Void,Result>(){
            @Override
            protected Result doInBackground(Void... voids) {
                BankCardWebService service=new BankCardWebService();
                return service.doIsValidBankCard(bankCardId);
            }

            @Override
            protected void onPostExecute(Result s) {
                super.onPostExecute(s);
                MyToast.getInstance().onTips(BankCardListActivity.this,s.getMessage());
                load();
            }
        }.execute();
    }
}
