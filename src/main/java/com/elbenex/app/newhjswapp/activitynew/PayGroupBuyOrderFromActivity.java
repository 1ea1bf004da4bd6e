/*
 * Checkout screen for opening or joining a group buy. It reads the cart, the group-buy ids and an
 * optional order id from the launching Intent, shows the cart totals, loads the default delivery
 * address in the background, and lets the user pick another one through SelectAddressActivity.
 * mAddress is the shared state: load or onActivityResult fill it, and JSON copies it into the
 * request. Submitting goes from onViewClicked to doSave to JSON and then to one of two
 * GroupBuyWebService calls, chosen by whether mGroupBuyId is empty. On success the returned order
 * id and code go with the cart to PayNewActivity, and this screen finishes.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.SelectAddressActivity;
import com.elbenex.app.bean.Cart;
import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.PayOrderFromAdapter;
import com.elbenex.app.newhjswapp.beannew.CartNew;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.util.MyUtils;
import com.elbenex.app.webservice.AddressWebService;
import com.elbenex.app.webservice.GroupBuyWebService;
import com.elbenex.app.zfbapi.PayResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * @decription: 支付订单
 */
public class PayGroupBuyOrderFromActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields through the generated binder in the same
     * package, which assigns them directly.
     */
    TextView tvConsignee;
    TextView tvPhone;
    LinearLayout layoutCartAddress;
    TextView tvAddress;
    RelativeLayout layoutAddress;
    RecyclerView rvProductList;
    TextView tvImportTax;
    TextView tvProductToPrice;
    TextView tvTotalProductAmount;
    TextView tvToAmount;
    TextView tvTotalPrice;
    TextView next;
    TextView tvFee;
    TextView tvBVToAmount;
    EditText etRemark;
    ImageView ivRight;

    Context context;

    MyAddress mAddress;

    /**
     * Set in onCreate to the newest instance of this screen.
     */
    public static PayGroupBuyOrderFromActivity sPayGroupBuyOrderFromActivity;
    PayOrderFromAdapter mPayOrderFromAdapter;

    /**
     * A non-empty mOrderId from the Intent locks the address row; both ids are overwritten with
     * the server's values after a save, and the payment handler sends mOrderCode on.
     */
    String mOrderCode = "";
    String mOrderId = "";

    /**
     * The caller passes this under Cart.NAME; init reads its products and totals without a null
     * check.
     */
    CartNew cart = null;

    private IWXAPI iwxapi;

    private int mPayType = -1;
    /**
     * Product codes whose local Products rows are deleted after a successful save.
     */
    List<String> listCode;

    String mGroupBuyId = "";    //开团ID
    String mGroupBuyProductsId = "";    //开团产品ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_from);
        // Binding has to come before init, which reads ivRight, rvProductList and the price views.
        ButterKnife.bind(this);
        setTitle("结算");
        enableBackPressed();
        context = this;
        sPayGroupBuyOrderFromActivity = this;

        setLayoutLoadingClick();

        //开团ID
        mGroupBuyId = getIntent().getStringExtra("mGroupBuyId");

        //开团产品ID
        mGroupBuyProductsId = getIntent().getStringExtra("SGROUPBUYPRODUCTSID");

        // getStringExtra returns null when the extra is absent, and making it empty lets the
        // equals checks here and in doSave run without a null guard. For example, with no
        // mGroupBuyId extra the title becomes 开团 and doSave uses the open-group call.
        if (mGroupBuyId==null){
            mGroupBuyId = "";
        }

        if (!mGroupBuyId.equals("")){
            //参团
            setTitle("参团");
        }else {
            //开团
            setTitle("开团");
        }

        init();
        load();
    }

    private void init() {

        //已经传过来
        cart = (CartNew) getIntent().getSerializableExtra(Cart.NAME);
        listCode = new ArrayList<>();

        mOrderId = getIntent().getStringExtra("orderId");
        // Normalised the same way; a non-empty order id hides the arrow and makes the address row
        // ignore taps.
        if(mOrderId == null){
            mOrderId = "";
        }

        if(mOrderId != null && !mOrderId.equals("")){
            ivRight.setVisibility(View.GONE);
        }else{
            ivRight.setVisibility(View.VISIBLE);
        }

        rvProductList.setLayoutManager(new LinearLayoutManager(context));
        rvProductList.setNestedScrollingEnabled(false);
        mPayOrderFromAdapter = new PayOrderFromAdapter(cart.getProductsList());
        rvProductList.setAdapter(mPayOrderFromAdapter);
        mPayOrderFromAdapter.notifyDataSetChanged();


        DecimalFormat df = new DecimalFormat("#0.00");
        double mPV = cart.getTotalPV();
        // The total price is turned into text and passed through MyUtils.onRemoveDecimal, and that
        // one string is shown in all five price views, with the fee fixed at zero.
        String mPrice = cart.getTotalPrice()+"";

        mPrice= MyUtils.onRemoveDecimal(mPrice);

        tvImportTax.setText("¥ "+mPrice);       //进口关税
        tvProductToPrice.setText( "¥ "+mPrice);          //商品到岸价格
        tvTotalProductAmount.setText("¥ "+mPrice);      //商品总金额

        tvToAmount.setText("¥ "+mPrice);
        tvTotalPrice.setText("¥ "+mPrice);
        tvFee.setText("¥ "+0);

        tvBVToAmount.setText(MyUtils.onRemoveDecimal(mPV + "")+ "BV");
    }

    private void load() {

        new AsyncTask<Void, Void, Result[]>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result[] doInBackground(Void... params) {
                // Only slot 0 is filled and read, and it holds the default-address response.
                com.elbenex.app.bean.Result[] result = new com.elbenex.app.bean.Result[2];
                AddressWebService webService = new AddressWebService();
                result[0] = webService.doGetDefault();
                return result;
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result[] result) {
                super.onPostExecute(result);
                loadingHide();
                try {
                    if (result[0].isSuccess()) {
                        List<MyAddress> l = result[0].getResponseObjectList(MyAddress.class, "content.Addresss");
                        // The first entry is kept in mAddress whether or not it is marked default,
                        // so JSON can still use it. An empty list throws here and is caught below,
                        // which leaves mAddress unchanged.
                        mAddress = l.get(0);
                        // Boolean.parseBoolean is true only for the text true, in any letter case;
                        // any other value, null included, leaves the address row as it was.
                        boolean mIsDefault = Boolean.parseBoolean(mAddress.getIsDefault());
                        if (mIsDefault) {
                            tvConsignee.setText(mAddress.getConsignee());
                            tvPhone.setText("    " + mAddress.getMobilePhone());
                            String address = mAddress.getProvince() + mAddress.getCity() + mAddress.getCounty() + mAddress.getAddress();
                            tvAddress.setText(address);
                        }
                    }else {
                        // A failed request empties and hides tvAddress, and that empty text is
                        // what makes the submit check in onViewClicked refuse to save.
                        tvConsignee.setText("添加收货地址");
                        tvAddress.setText("");
                        tvAddress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker started in onViewClicked, and only result code 2 is
        // accepted; any other pair, or null data, keeps the current address.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                // Made visible again because a failed load hides it.
                tvAddress.setVisibility(View.VISIBLE);
                mAddress = (MyAddress) data.getSerializableExtra("address");
                tvConsignee.setText(mAddress.getConsignee());
                tvPhone.setText("    " + mAddress.getMobilePhone());
                String address = mAddress.getProvince() + mAddress.getCity() + mAddress.getCounty() + mAddress.getAddress();
                tvAddress.setText(address);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutAddress:    //收货地址
                // When an order id came in, a tap here does nothing, which matches the hidden
                // arrow.
                if(!mOrderId.equals("")){
                }else{
                    Intent intent = new Intent(PayGroupBuyOrderFromActivity.this, SelectAddressActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.next: //提交订单
                // Saving needs non-empty address text; without it only a toast is shown.
                if (tvAddress.getText().length() == 0 || tvAddress.getText()==null){

                    setToastTips(context,"收货地址不能为空！");

                }else {
                    doSave();
                }
                break;
        }
    }


    private void doSave() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
               loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {

                GroupBuyWebService webService = new GroupBuyWebService();

                // A non-empty mGroupBuyId means joining a group, so only the detail is saved; an
                // empty one opens a group, saving the group and its detail together. JSON is built
                // on this background thread.
                if (!mGroupBuyId.equals("")){
                    return webService.doSaveGroupBuyDetail(JSON());
                }
                else {
                    return webService.doSaveGroupBuyAndDetail(JSON());
                }
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                try {
                    // The catches below also cover a null result or a response without orderid or
                    // ordercode; in either case the screen stays open and shows no message.
                    if (result.isSuccess()) {   //提交成功

                        // Each code removes its matching local Products rows through LitePal.
                        for (String code : listCode) {
                            LitePal.deleteAll(Products.class, "productcode=?", code);
                        }
                        JSONObject json = result.getResponseJSONObject();
                        String id = json.getString("orderid");
                        String code = json.getString("ordercode");
                        mOrderCode = code;
                        mOrderId = id;
                        //开团参团
                        Intent intent = new Intent(context, PayNewActivity.class);
                        intent.putExtra("ordercode", code);
                        intent.putExtra("ORDERID", id);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable(Cart.NAME,cart);
                        intent.putExtras(bundle);

                        startActivity(intent);
                        // RESULT_OK is set before finish so that a caller that started this screen
                        // for a result sees the save as done.
                        setResult(RESULT_OK);
                        finish();
                    } else {//提交中的提示
                        setToastTips(context,result.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();

    }

    /**
     * Builds an object with GroupBuy and GroupBuyDetail parts. GroupBuy sends only the group-buy
     * product id and leaves its other fields blank. GroupBuyDetail carries mGroupBuyId (empty when
     * opening a group), the mAddress fields, the remark and client source 2, so mAddress must be
     * set before this call.
     */
    public JSONObject JSON() {
        JSONObject jsonAll = new JSONObject();
        JSONObject jsonObjectGroupBuy = new JSONObject();
        JSONObject jsonObjectGroupBuyDetail = new JSONObject();
        try {
            //开团表
            jsonObjectGroupBuy.put("GroupBuyId","");
            jsonObjectGroupBuy.put("GroupBuyCode","");
            jsonObjectGroupBuy.put("GroupBuyProductId",mGroupBuyProductsId == null ? "" : mGroupBuyProductsId);//拼团产品id

            // This put has its own catch, so a failure here is logged and the detail object is
            // still built.
            try{
                jsonObjectGroupBuy.put("ProductCode","");//产品code
            }catch (JSONException e) {
                e.printStackTrace();
            }

            //开团详情表
            jsonObjectGroupBuyDetail.put("GroupBuyDetailId","");
            jsonObjectGroupBuyDetail.put("GroupBuyId",mGroupBuyId);//开团表id
            jsonObjectGroupBuyDetail.put("Consignee", mAddress.getConsignee());//收货人
            jsonObjectGroupBuyDetail.put("Phone", mAddress.getMobilePhone());//手机号码
            jsonObjectGroupBuyDetail.put("Province", mAddress.getProvince());
            jsonObjectGroupBuyDetail.put("City", mAddress.getCity());
            jsonObjectGroupBuyDetail.put("County", mAddress.getCounty());
            jsonObjectGroupBuyDetail.put("Address", mAddress.getAddress());
            jsonObjectGroupBuyDetail.put("Remark", etRemark.getText().toString());
            jsonObjectGroupBuyDetail.put("CreateFromClient","2");//客户端来源

            jsonAll.put("GroupBuy", jsonObjectGroupBuy);
            jsonAll.put("GroupBuyDetail", jsonObjectGroupBuyDetail);
            Log.i("TGA", "JSON" + jsonAll);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("TGA", "JSONException" + e);
        }

        return jsonAll;

    }

    //支付中标识
    private static final int SDK_PAY_FLAG = 1;
    String zfbInfo = "";

    /**
     * msg.obj has to be the Map that the Alipay SDK returns; it is wrapped in PayResult.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //支付宝返回此次支付结果及加签
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("TAG", "resultInfo=" + result);
                    try {
                        // A result that isn't JSON containing alipay_trade_app_pay_response is
                        // logged, and handling continues.
                        JSONObject responseJson = new JSONObject(result);
                        JSONObject jsonResponse = responseJson.getJSONObject("alipay_trade_app_pay_response");
                        String trade_no = jsonResponse.getString("trade_no");
                        String out_trade_no = jsonResponse.getString("out_trade_no");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("TAG", "支付宝数据解析异常！");
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("TAG", "支付宝支付成功");
                    } else {
                        Log.i("TAG", "支付宝支付失败");
                    }


                    // Success and failure both open the group-buy order detail for mOrderCode, and
                    // then this screen finishes.
                    Intent intent = new Intent(context, MyOrderDetailGroupBuyActivity.class);
                    intent.putExtra("ordercode", mOrderCode);
                    startActivity(intent);
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };



}
