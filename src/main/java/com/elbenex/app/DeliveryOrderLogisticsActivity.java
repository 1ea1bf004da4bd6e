/*
 * Shows the shipping trail of one delivery order: the carrier, the waybill number, a thumbnail, an
 * item count and a list of tracking steps. onCreate binds the views, reads the order details
 * passed in the starting Intent and calls load. load fetches the tracking data off the main thread
 * and fills the screen from the returned JSON. The Intent values are kept in fields because the
 * background task reads them after onCreate returns. Tracking steps are added to the logistics
 * list, and the adapter shows that list once it holds at least one step.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.adapter.LogisticsAdapter;
import com.elbenex.app.bean.LogisticsInfo;
import com.elbenex.app.bean.Result;
import com.elbenex.app.custom.CustomNodeListView;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.DeliveryOrderWebService;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryOrderLogisticsActivity extends BaseActivity {

    @Bind(R.id.listview)
    CustomNodeListView listView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout loadingViewLayout;

    @Bind(R.id.SmartImageView)
    SmartImageView smartImageView;

    @Bind(R.id.ShipperCode)
    TextView ShipperCode;

    @Bind(R.id.LogisticCode)
    TextView LogisticCode;

    @Bind(R.id.layout_logistics)
    ScrollView layout_logistics;


    @Bind(R.id.Count)
    TextView count;

    LoadingView loadingView;

    LogisticsAdapter logisticsAdapter;

    List<LogisticsInfo> logistics = new ArrayList<>();

    final DeliveryOrderWebService service = new DeliveryOrderWebService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_logistics);
        // Binding must come before the LoadingView is built, since it wraps the bound
        // loadingViewLayout and load uses it straight away.
        ButterKnife.bind(this);

        loadingView = new LoadingView(loadingViewLayout);

        this.setTitle("订单物流详情");
        enableBackPressed();

        Intent intent = this.getIntent();

        // getStringExtra returns null when the extra is absent, replacing the empty default on
        // ThumbImage; Count falls back to 0.
        ThumbImage = intent.getStringExtra("ThumbImage");
        ExpressCompany = intent.getStringExtra("ExpressCompany");
        ExpressSerialCode = intent.getStringExtra("ExpressSerialCode");
        Count = intent.getIntExtra("Count", 0);

        load();

    }

    String ThumbImage = "", ExpressCompany, ExpressSerialCode;
    int Count = 0;

    public void load() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                // The details block stays hidden until a non-empty waybill number arrives in the
                // response.
                layout_logistics.setVisibility(View.GONE);
            }

            @Override
            protected Result doInBackground(Void... params) {
                // Runs on a worker thread; the carrier and serial code come from the Intent extras
                // read in onCreate.
                return new DeliveryOrderWebService().doGetOrderLogistic(ExpressCompany, ExpressSerialCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                smartImageView.setImageUrl(ThumbImage);

                count.setText(Count + "件商品");

                JSONObject jsonObject = result.getResponseJSONObject();
                try {
                    // getString throws JSONException if either key is missing, which jumps to the
                    // alert in the catch block and skips the rest.
                    String _LogisticCode = jsonObject.getString("LogisticCode");
                    String _ShipperCode = jsonObject.getString("ShipperCode");

                    LogisticCode.setText("运单编号：" + _LogisticCode);
                    ShipperCode.setText("承运公司：" + _ShipperCode);

                    if (_LogisticCode.length() > 0 && _LogisticCode != null)
                        layout_logistics.setVisibility(View.VISIBLE);

                    JSONArray jsonArray = jsonObject.getJSONArray("Traces");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject traces = jsonArray.getJSONObject(i);

                        String AcceptStation = traces.getString("AcceptStation");
                        String AcceptTime = traces.getString("AcceptTime");

                        logistics.add(new LogisticsInfo(AcceptStation, AcceptTime));
                    }
                    // Reverses the order the traces arrived in, so traces received as [A, B, C]
                    // are listed as C, B, A.
                    Collections.reverse(logistics);

                    // An empty Traces array gives the same alert as a parse failure, and no
                    // adapter is set on the list.
                    if (logistics.size() == 0) {
                        DialogHelper.alert(DeliveryOrderLogisticsActivity.this, "没有查询到订单相关的物流信息！");
                    } else {
                        logisticsAdapter = new LogisticsAdapter(logistics, DeliveryOrderLogisticsActivity.this);
                        listView.setAdapter(logisticsAdapter);
                    }

                } catch (JSONException e) {
                    DialogHelper.alert(DeliveryOrderLogisticsActivity.this, "没有查询到订单相关的物流信息！");
                    e.printStackTrace();
                }
            }
        }.execute();

    }
}
