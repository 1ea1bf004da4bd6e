/*
 * Shows one order line's product header and its parcel tracking history. onCreate binds the views,
 * then init copies the Intent extras into fields and header text views. load is called only after
 * that, with the courier and tracking values that init read. load queries DeliveryOrderWebService
 * on a background thread and turns each entry of the reply's Traces array into a LogisticsInfo in
 * the shared logistics list. It then reverses that list and hands it to a LogisticsAdapter, or
 * shows an alert when nothing usable comes back.
 */
package com.elbenex.app;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.adapter.LogisticsAdapter;
import com.elbenex.app.bean.LogisticsInfo;
import com.elbenex.app.bean.Result;
import com.elbenex.app.custom.CustomNodeListView;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.DeliveryOrderWebService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsActivity extends BaseActivity {

    @Bind(R.id.listview)
    CustomNodeListView listView;

    @Bind(R.id.ProductName)
    TextView ProductName;

    @Bind(R.id.Specifications)
    TextView Specifications;

    @Bind(R.id.Price)
    TextView Price;

    @Bind(R.id.Count)
    TextView Count;

    @Bind(R.id.layout_logistics)
    ScrollView layout_logistics;

    Context context;

    LogisticsAdapter logisticsAdapter;

    @Bind(R.id.productImage)
    SimpleDraweeView productImage;


    @Bind(R.id.tvExpressCompany)
    TextView tvExpressCompany;

    @Bind(R.id.tvExpressSerialCode)
    TextView tvExpressSerialCode;

    String mProductName;
    String mSpecifications;
    String mPrice;
    String mCount;
    String image;


    /**
     * These hold empty strings until init replaces them with the Intent extras, which are null
     * when the caller did not supply them; unlike the product fields, they are not reset to empty.
     */
    String expressCompany = "";
    String expressSerialCode="";


    /**
     * Filled in onPostExecute and never cleared, so each completed load appends to it; onCreate
     * runs load once.
     */
    List<LogisticsInfo> logistics = new ArrayList<>();




    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);

        setTitle("物流详情");

        enableBackPressed();

        context = this;

        listView=(CustomNodeListView)findViewById(R.id.listview);

        init();
        // Must follow init: the arguments are read at call time, so calling load first would send
        // the empty defaults.
        load( expressCompany,expressSerialCode);





    }

    public void init() {

        image = getIntent().getStringExtra("Image");

        if (image!=null) {

            Uri uri = Uri.parse(image);
            productImage.setImageURI(uri);

        }

        expressCompany = getIntent().getStringExtra("ExpressCompany");
        expressSerialCode = getIntent().getStringExtra("ExpressSerialCode");
        mProductName = getIntent().getStringExtra("ProductName");
        mSpecifications = getIntent().getStringExtra("Specification");
        mPrice = getIntent().getStringExtra("Price");
        mCount = getIntent().getStringExtra("Count");



        // Missing text extras become empty strings so the prefixed labels below still render; for
        // example, a missing price shows just "¥".
        if (mProductName==null){
            mProductName="";
        }
        if (mSpecifications==null){
            mSpecifications="";
        }
        if (mPrice==null){
            mPrice="";
        }
        if (mCount==null){
            mCount="";
        }
        
        ProductName.setText(mProductName);
        Specifications.setText(mSpecifications);

        // The currency sign and the multiplication sign are prepended, so Price "12.50" and Count
        // "2" display as "¥12.50" and "×2".
        Price.setText("¥" + mPrice);
        Count.setText("×" + mCount);

        tvExpressCompany.setText(expressCompany);
        tvExpressSerialCode.setText(expressSerialCode);

    }

    /**
     * The parameters are final because the anonymous AsyncTask reads them in doInBackground on a
     * worker thread. All list and view work happens in onPostExecute on the UI thread.
     */
    public void load(final String ExpressCompany,final String ExpressSerialCode) {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result doInBackground(Void... params) {
                DeliveryOrderWebService orderWebService = new DeliveryOrderWebService();
                Result result = orderWebService.doGetOrderLogistic(ExpressCompany,ExpressSerialCode);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                JSONObject jsonObject = result.getResponseJSONObject();
                try {
                    // Both fields are required; a missing one means no usable logistics data
                    jsonObject.getString("LogisticCode");
                    jsonObject.getString("ShipperCode");

                    // Each trace adds one row from its AcceptStation and AcceptTime. A trace
                    // missing either key throws and drops to the catch, and rows added before it
                    // stay in the list.
                    JSONArray specificationList = jsonObject.getJSONArray("Traces");
                    for (int i = 0; i < specificationList.length(); i++) {
                        JSONObject specification = specificationList.getJSONObject(i);
                        String AcceptStation = specification.getString("AcceptStation");
                        String AcceptTime = specification.getString("AcceptTime");

                       logistics.add(new LogisticsInfo(AcceptStation,AcceptTime));

                    }

                    // Flips the server's order, so traces A, B, C are displayed as C, B, A.
                    Collections.reverse(logistics);

                    // An empty Traces array parses without error but yields no rows, so it gets
                    // the same alert as a parse failure.
                    if (logistics.size() == 0) {

                        DialogHelper.alert(context, "没有查询到订单相关的物流信息！");

                    } else {

                        logisticsAdapter=new LogisticsAdapter(logistics,context);
                        listView.setAdapter(logisticsAdapter);

                    }

                } catch (JSONException e) {

                    // Any missing key or wrong type above ends here, and no adapter is set, so the
                    // list shows nothing.
                    DialogHelper.alert(context, "没有查询到订单相关的物流信息！");
                    e.printStackTrace();
                }

            }
        }.execute();

    }


}
