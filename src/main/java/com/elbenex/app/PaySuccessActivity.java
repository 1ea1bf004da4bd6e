/*
 * Shows the price breakdown of a paid order and lets the user open its detail screen. onCreate
 * starts LoadOrderProductToAmount with the "orderNo" intent extra. That background lookup fills
 * the product price, delivery fee and total views and stores orderCode and orderType. When no
 * single order comes back, it hands over to LoadRenewalProductToAmount. onViewClicked sends those
 * two fields to OrderDetailsNewActivity, so they keep their defaults until a lookup has finished.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.bean.Order;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;

import java.util.List;

/**
 * 功能： 支付成功页界面
 */
public class PaySuccessActivity extends BaseActivity {
    Context context;
    /**
     * Defaults used until a lookup succeeds: tapping OK earlier sends an empty orderCode and
     * orderType 0.
     */
    String orderNo="",orderCode="";
    int orderType=0;
    Bundle bundle;
    @Bind(R.id.left_back)
    ImageView leftBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text1)
    LinearLayout text1;
    @Bind(R.id.button_ok)
    Button buttonOk;
    @Bind(R.id.tv_ProductPrice)
    TextView tvProductPrice;
    @Bind(R.id.tv_Fee)
    TextView tvFee;
    @Bind(R.id.tv_ToAmount)
    TextView tvToAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        ButterKnife.bind(this);
        setTitle("支付成功");
        context = this;
        enableBackPressed();

        try {
            orderNo= getIntent().getStringExtra("orderNo");
            // Only starts the asynchronous lookup; an exception thrown while starting it is
            // logged, and the price views keep their layout text.
            LoadOrderProductToAmount(orderNo);//根据订单号获取商品价格、运费、总价

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick({R.id.left_back, R.id.button_ok})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.button_ok:
                intent = new Intent(context,OrderDetailsNewActivity.class);
                Log.i("TGA","orderCode---"+orderCode);
                break;
            case R.id.left_back:
                finish();
                break;
        }
        // Only the OK button creates an intent; the back icon just finishes, so nothing is started
        // for it.
        if(intent!=null){
            intent.putExtra("orderCode",orderCode);
            intent.putExtra("orderType",orderType);
            startActivity(intent);
        }
    }



    /**
     * Fetches the order off the main thread and applies the result in onPostExecute on the main
     * thread. Success with exactly one order fills the views. Success with a null list, an empty
     * one or several orders falls back to the renewal lookup. Failure falls back only when
     * getResult() equals 1; otherwise nothing is shown.
     */
    public void LoadOrderProductToAmount(String orderId) throws Exception {
        new AsyncTask<Void, Void,Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... arg0) {
                OrderWebService service = new OrderWebService();
                return service.doGetOrderById(orderId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {

                    if(result.isSuccess()){
                        List<Order> orders = result.getResponseObjectList(
                                Order.class, "content.Orders");
                        if(orders!=null&&orders.size()==1) {
                            tvProductPrice.setText("¥ "+orders.get(0).getProductAmount());
                            tvFee.setText("¥ "+orders.get(0).getDeliveryFee());
                            tvToAmount.setText("¥ "+orders.get(0).getTotalAmount());
                            orderCode = orders.get(0).getOrderCode();
                            // parseInt throws for a non-numeric type, which the catch below logs,
                            // but the three texts and orderCode are already set by then; an order
                            // type of "2" gives orderType 2.
                            orderType=Integer.parseInt(orders.get(0).getOrderType());
                        }else{
                            // Passes the orderNo field, not orderId; onCreate gives both the same
                            // intent value.
                            LoadRenewalProductToAmount(orderNo);//根据续费单号获取商品价格、运费、总价
                        }
                    } else {
                        if(result.getResult()==1){
                            LoadRenewalProductToAmount(orderNo);//根据续费单号获取商品价格、运费、总价
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.execute();

    }

    /**
     * Follows the same pattern against renewals. Only a successful result with exactly one renewal
     * updates the views, and its renewal code is stored as orderCode. Any other outcome leaves the
     * screen unchanged, with no further fallback.
     */
    public void LoadRenewalProductToAmount(String renewalId) throws Exception {
        new AsyncTask<Void, Void,Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... arg0) {
                RenewalWebService service = new RenewalWebService();
                return service.doGetRenewalById(renewalId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {

                    if(result.isSuccess()){
                        List<Renewal> renewals = result.getResponseObjectList(
                                Renewal.class, "content.Renewals");
                        if(renewals!=null&&renewals.size()==1) {
                            tvProductPrice.setText("¥ "+renewals.get(0).getProductAmount());
                            tvFee.setText("¥ "+renewals.get(0).getDeliveryFee());
                            tvToAmount.setText("¥ "+renewals.get(0).getTotalAmount());
                            orderCode = renewals.get(0).getRenewalCode();
                            orderType=Integer.parseInt(renewals.get(0).getOrderType());
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.execute();

    }
}
