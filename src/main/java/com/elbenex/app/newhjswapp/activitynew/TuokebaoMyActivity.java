/*
 * Lists the user's TuoKeBaoDetails from TuoKeBaoWebService.doGetMyTuoKeBao and lets a row be
 * turned into an order. onCreate only binds the views and builds the adapter. The list itself is
 * fetched in onResume, so it is reloaded each time the screen comes back to the front. The
 * right-more toolbar button opens TuokebaoDetailActivity. Tapping a row's child view wraps that
 * row in a one-item Products list and starts OrderFormNewActivity with it, marked as a
 * TuoKeBaoOrder order.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.elbenex.app.newhjswapp.adapternew.TuokebaoMyAdapter;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.newhjswapp.beannew.TuoKeBaoDetails;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.util.IntentUtil;
import com.elbenex.app.webservice.TuoKeBaoWebService;
import com.elbenex.app.webservice.type.OrderTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看我的拓客包
 */
public class TuokebaoMyActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    RecyclerView rvIncludeRecyclerView;

    private Context mContext;

    /**
     * Starting list given to the adapter. After a load, setNewData hands the adapter a new list,
     * so row lookups go through getData() and not this field.
     */
    private List<TuoKeBaoDetails> mTuoKeBaosList;

    private TuokebaoMyAdapter mTuokebaoAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuo_ke_bao_my);
        ButterKnife.bind(this);
        setTitle("我的拓客包");
        enableBackPressed();
        // This activity is the click listener only for the view that enableRightMore returns, so
        // onClick does not check which view was tapped.
        enableRightMore().setOnClickListener(this);
        mContext = this;
        mTuoKeBaosList = new ArrayList<>();
        initRv();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already built the adapter by now, so onPostExecute can always reach
        // mTuokebaoAdapter. The load runs on the first resume and again on each later one.
        loadGetMyTuoKeBao();
    }

    private void loadGetMyTuoKeBao() {
        new AsyncTask<Void, Void, Result>(){

            @Override
            protected Result doInBackground(Void... params) {
                return new TuoKeBaoWebService().doGetMyTuoKeBao();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try{
                    if(result.isSuccess()){
                        List<TuoKeBaoDetails> listData = result.getResponseObjectList(TuoKeBaoDetails.class, "content.TuoKeBaoDetails");
                        // An empty or missing list clears what the adapter shows (setNewData
                        // takes null as empty). A null result or a parse error is swallowed by
                        // the catch.
                        mTuokebaoAdapter.setNewData(listData);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initRv() {
        mTuokebaoAdapter = new TuokebaoMyAdapter(mTuoKeBaosList);
        rvIncludeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvIncludeRecyclerView.setNestedScrollingEnabled(false);
        rvIncludeRecyclerView.setAdapter(mTuokebaoAdapter);
        mTuokebaoAdapter.setOnItemChildClickListener(this);
        ListNoDataView.getInstance().setEmptyView(this,mTuokebaoAdapter);
    }

    @Override
    public void onClick(View v) {
        // Opens the paged detail screen. v is ignored because the right-more button is the only
        // view registered with this listener.
        IntentUtil.goActivity(mContext,TuokebaoDetailActivity.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter, so it indexes getData() directly.
        TuoKeBaoDetails details = mTuokebaoAdapter.getData().get(position);

        // The order screen takes a list of Products, so the single tapped row is wrapped in a
        // one-element list.
        List<Products> pList = new ArrayList<>();
        Products mProducts = new Products();
        mProducts.setProductName(details.getProductName());
        mProducts.setProductCode(details.getProductCode());
        mProducts.setImage(details.getImage());
        // The product is passed with discount price "0.00", a count of 1 and PV "0", and not with
        // values from the row.
        mProducts.setDiscountPrice("0.00");
        mProducts.setProductCount(1);
        mProducts.setPV("0");
        pList.add(mProducts);

        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, OrderFormNewActivity.class);
        // The cast holds because pList is an ArrayList, which is Serializable.
        bundle.putSerializable("ProductNew", (Serializable) pList);
        // The order type travels beside the product list, under its own key, in the same Bundle.
        bundle.putInt("ACTIVITY_ORDER", OrderTypeEnum.TuoKeBaoOrder.getOrderType());
        intent.putExtras(bundle);
        this.startActivity(intent);
    }
}
