/*
 * Drives a checkout screen: it shows the default delivery address and the selected products with
 * their totals, then submits an order to the web service that matches how the screen was opened.
 * init reads the launch extras and starts two background requests; the address request fills the
 * consignee fields, and the fee-rate request ends by building the product list and totals. Tapping
 * pay checks the stored profile and payment-password flag, then Load sends either a group-buy
 * payload or a standard order payload. On success the local cart rows are deleted and the pay
 * screen opens. The consignee strings, flags and product list are shared instance state read by
 * JSON and JSONGroupBuy.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.SelectAddressActivity;
import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.PriceHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.AddressWebService;
import com.elbenex.app.webservice.GroupBuyWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;
import com.elbenex.app.webservice.SystemParameterWebService;
import com.elbenex.app.webservice.type.OrderTypeEnum;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class OrderFormNewActivity extends BaseActivity {
    Context context;

    LinearLayout layoutAddress;   //地址选择

    TextView tv_NameAndPhone;   //地址上面的姓名和手机号码

    TextView tv_Address;     //地址

    LinearLayout productListLayout;       //商品清单

    TextView ProductTotalPrice;    //商品合计

    TextView Fee;   //运费

    TextView ToAmount;

    EditText Remarks;    //订单备注

    TextView Prices;   //合计

    TextView next;   //支付

    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    LinearLayout layoutFee;

    OrderWebService orderWebService;
    List<Products> mProductsList;
    /**
     * Running totals rebuilt from zero on each pass of rebuildCartItemListLayoutContent, rounded
     * through PriceHelper.price at the end of that pass.
     */
    double total_pv = 0;
    double total_price = 0;
    private ProgressDialog progressDialog;
    MyAddress mAddress;
    /**
     * An empty or null id means no flash sale; Load checks this first, so a flash-sale id wins
     * over every other order kind.
     */
    String mFlashSaleId = "";
    String mGroupBuyId = ""; //参团
    String mGroupBuyProductsId = ""; //参团商品ID
    /**
     * When true and mGroupBuyId is empty the screen starts a new group; when mGroupBuyId is set it
     * joins an existing one.
     */
    boolean isGroupBuy = false; //是否是参团或者开团
    String mLiveStreamProductsId = "";

    private boolean mIS_0_YUAN_GO = false;
    private boolean mIS_NEW_MEMBER_SPECIAL_ZONE = false;//新人专区
    private boolean mIS_MEMBER_Gift_SPECIAL_ZONE = false;//会员好礼
    private boolean mIS_GIFT_PACKAGE_BY_MEMBER_CODE = false;
    private boolean mIS_GET_MEMBER_DAY = false;//会员日
    TextView tvTip;

    /**
     * Sent on to the pay screen as OrderType; it is taken from the "Type" extra when that is
     * non-zero.
     */
    int orderTypeCheckBoxId = 0;
    int selectedOrderType = 0;
    double DeliveryFeeRate = 0.0;
    String Consignee = "", Phone = "", selectProvince = "", selectCity = "",
            selectCounty = "", edt_remark = "", ConsigneeAddress = "";
    String id = "";
    /**
     * Codes of the products that were selected when the list was last built; null until the first
     * build, and used after a successful order to delete those rows from the local store.
     */
    List<String> mProductCodeArr = null;
    Bundle bundle;

    /**
     * Compared with OrderTypeEnum order types in Load to route activity orders such as TuoKeBao or
     * member day.
     */
    private int mActivityOrder = 0;
    RenewalWebService renewalWebService;

    /**
     * The layout is inflated and set before ButterKnife.bind, because binding looks the views up
     * in the content view; init then relies on those bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_order_form_new, null);
        setContentView(view);
        ButterKnife.bind(this);
        setTitle("结算");
        enableBackPressed();
        context = this;
        init();
    }

    /**
     * Single handler for the three clickable views wired by the binder; it branches on the view
     * id.
     */
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.layoutAddress:
                // Request code 1 is matched in onActivityResult together with result code 2.
                Intent intent = new Intent(context, SelectAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            // Submission is gated twice: the stored name and phone must both be non-empty, and the
            // stored "IsSetSecPwd" flag must read "true" ignoring case. Load runs only after both
            // checks pass.
            case R.id.next:
                edt_remark = Remarks.getText().toString();
                if (edt_remark == null) edt_remark = "";
                String name = SharedPreferencesHelper.read(context, "FULL_NAME", "");
                String phone = SharedPreferencesHelper.read(context, "PHONE", "");
                if ("".equals(name) || "".equals(phone)) {
                    Intent intent1 = new Intent(context, ExchangeMemberInformationActivity.class);
                    startActivity(intent1);
                    setToastTips(context, "请完善个人资料");
                    return;
                }
                if (!SharedPreferencesHelper.read(this, "IsSetSecPwd", "false").equalsIgnoreCase("true")) {
                    DialogHelper.alert(context, "您尚未设置支付密码，请点击确定设置支付密码", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The phone captured here is the one read from preferences, not the
                            // consignee phone chosen for the order.
                            SetNewActivity.sLogin_Entrance_Type = 4;
                            Intent intent2 = new Intent(context, InputVerificationCodeActivity.class);
                            bundle = new Bundle();
                            bundle.putString("mobilePhone", phone);
                            intent2.putExtras(bundle);
                            startActivity(intent2);
                        }
                    });
                    return;
                }
                Load();
                break;
            case R.id.Remarks:
                // Turns the text black on tap, undoing the grey color init gives the empty remark
                // field.
                Remarks.requestFocus();
                Remarks.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }

    /**
     * Reads the launch extras into fields, builds the services and the shared progress dialog,
     * then starts the address and fee-rate requests. Any exception is only printed, so a failure
     * partway through leaves later fields at their defaults and skips both requests.
     */
    public void init() {
        try {
            mFlashSaleId = getIntent().getStringExtra("FlashSaleId");
            mGroupBuyId = getIntent().getStringExtra("mGroupBuyId");
            mIS_0_YUAN_GO = getIntent().getBooleanExtra("IS_0_YUAN_GO", false);
            mIS_NEW_MEMBER_SPECIAL_ZONE = getIntent().getBooleanExtra("IS_NEW_MEMBER_SPECIAL_ZONE", false);
            mIS_MEMBER_Gift_SPECIAL_ZONE = getIntent().getBooleanExtra("IS_MEMBER_Gift_SPECIAL_ZONE", false);
            mIS_GIFT_PACKAGE_BY_MEMBER_CODE = getIntent().getBooleanExtra("IS_GIFT_PACKAGE_BY_MEMBER_CODE", false);
            mIS_GET_MEMBER_DAY = getIntent().getBooleanExtra("IS_GET_MEMBER_DAY", false);
            mGroupBuyProductsId = getIntent().getStringExtra("SGROUPBUYPRODUCTSID");
            mLiveStreamProductsId = getIntent().getStringExtra("sLiveStreamProductsId");
            mActivityOrder = getIntent().getIntExtra("ACTIVITY_ORDER", 0);

            isGroupBuy = getIntent().getBooleanExtra("isGroupBuy", false);
            orderWebService = new OrderWebService();
            renewalWebService = new RenewalWebService();
            // One dialog instance is shared: loadAddress and Load show it, and the fee-rate and
            // order callbacks cancel it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("加载中···");
            progressDialog.setCanceledOnTouchOutside(false);
            selectedOrderType = getIntent().getIntExtra("Type", 0);
            bundle = new Bundle();
            if (mIS_0_YUAN_GO || mIS_NEW_MEMBER_SPECIAL_ZONE) {
                tvTip.setVisibility(View.VISIBLE);
            }
            // A non-zero "Type" extra is used directly. Otherwise the value comes from the bundle
            // created just above, which is empty, so getInt returns 0.
            if (selectedOrderType != 0) {
                orderTypeCheckBoxId = selectedOrderType;

            } else {
                orderTypeCheckBoxId = bundle.getInt("Type");
            }
            // Titles the screen by group-buy mode, for example a non-empty mGroupBuyId gives the
            // join title and an empty one gives the start title.
            if (isGroupBuy) {
                if (mGroupBuyId != null && !mGroupBuyId.equals("")) {
                    setTitle("参团");
                } else {
                    setTitle("开团");
                }
            }
            Remarks.clearFocus();
            Remarks.setTextColor(Color.parseColor("#c4c5c6"));
            // The product list must come from the "ProductNew" extra;
            // rebuildCartItemListLayoutContent and both payload builders read it without a null
            // check.
            mProductsList = (List<Products>) getIntent().getSerializableExtra("ProductNew");
            // Both requests run concurrently. The fee-rate callback is what builds the product
            // list, so the list and totals appear only after that request returns.
            loadAddress();
            LoadRenewalDeliveryFeeRate();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the standard order payload from the consignee fields, the remark and the selected
     * products. A null flash-sale or live-stream id is sent as an empty string.
     */
    public JSONObject JSON() {
        JSONObject json = new JSONObject();
        String post = "";
        try {
            // The gift package code comes from a global preference; a read failure leaves it as an
            // empty string.
            post = SPStaticUtils.getString("GiftPackageCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            json.put("FlashSaleId", mFlashSaleId == null ? "" : mFlashSaleId);
            json.put("LiveStreamProductId", mLiveStreamProductsId == null ? "" : mLiveStreamProductsId);
            json.put("orderId", "");
            json.put("Consignee", Consignee);
            json.put("Phone", Phone);
            json.put("GiftPackageCode", post);
            json.put("ConsigneeType", "0");
            json.put("Province", selectProvince);
            json.put("City", selectCity);
            json.put("County", selectCounty);
            json.put("Remark", edt_remark);
            json.put("Address", ConsigneeAddress);
            json.put("Client", "2");
            OrderTypeEnum.TuoKeBaoOrder.getOrderType();
            JSONArray array = new JSONArray();
            // Only products whose selected flag parses as true, ignoring case, are sent; any other
            // value, including null, leaves the product out. Each entry carries the product code
            // and quantity.
            for (Products mProducts : mProductsList) {
                if (Boolean.parseBoolean(mProducts.getSelected())) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("DetailId", "");
                    jsonObject.put("ProductCode", mProducts.getProductCode());
                    jsonObject.put("Qty", mProducts.getProductCount());
                    array.put(jsonObject);
                }
            }
            json.put("ProductInfos", array);

            Log.i("TGA", "JSON" + json);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("TGA", "JSONException" + e);
        }
        return json;
    }

    /**
     * Builds the group-buy payload: a GroupBuy object holding the product and a GroupBuyDetail
     * holding the consignee. The same shape serves both joining and starting a group, with
     * mGroupBuyId empty when starting.
     */
    public JSONObject JSONGroupBuy() {
        JSONObject json = new JSONObject();
        JSONObject groupBuy = new JSONObject();
        JSONObject groupBuyDetail = new JSONObject();
        try {
            groupBuy.put("GroupBuyId", "");
            groupBuy.put("GroupBuyCode", "");
            groupBuy.put("GroupBuyProductId", mGroupBuyProductsId);
            // Only the product at index 0 is sent, whether or not it is selected.
            groupBuy.put("ProductCode", mProductsList.get(0).getProductCode());


            groupBuyDetail.put("GroupBuyDetailId", "");
            groupBuyDetail.put("GroupBuyId", mGroupBuyId);
            groupBuyDetail.put("Consignee", Consignee);
            groupBuyDetail.put("Phone", Phone);
            groupBuyDetail.put("Province", selectProvince);
            groupBuyDetail.put("City", selectCity);
            groupBuyDetail.put("County", selectCounty);
            groupBuyDetail.put("Address", ConsigneeAddress);
            groupBuyDetail.put("Remark", edt_remark);
            groupBuyDetail.put("CreateFromClient", "2");

            json.put("GroupBuy", groupBuy);
            json.put("GroupBuyDetail", groupBuyDetail);
            Log.i("TGA", "JSON" + json);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("TGA", "JSONException" + e);
        }
        return json;
    }

    /**
     * Submits the order off the main thread and, on success, clears the ordered items from the
     * local cart before opening the pay screen with the new order id.
     */
    public void Load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = null;
                Log.i("TGA", "orderTypeCheckBoxId--" + orderTypeCheckBoxId);
                // Routing is first match wins. For example, with mActivityOrder equal to the
                // TuoKeBao type and mIS_0_YUAN_GO also true, doSaveTuoKeBao is called, because the
                // activity-order checks come before the zero-price check.
                if (mFlashSaleId != null && !mFlashSaleId.equals("")) {
                    result = orderWebService.doSaveFlashSaleOrder(JSON());
                } else if (isGroupBuy) {
                    GroupBuyWebService groupBuyWebService = new GroupBuyWebService();
                    if (mGroupBuyId != null && !mGroupBuyId.equals("")) {
                        result = groupBuyWebService.doSaveGroupBuyDetail(JSONGroupBuy());
                    } else {
                        result = groupBuyWebService.doSaveGroupBuyAndDetail(JSONGroupBuy());
                    }
                } else {
                    if (mActivityOrder == OrderTypeEnum.TuoKeBaoOrder.getOrderType()) {//拓客宝 活动下单
                        result = orderWebService.doSaveTuoKeBao(JSON());
                    } else if (mActivityOrder == OrderTypeEnum.MemberDayOrder.getOrderType()) {//会员日 活动下单
                        result = orderWebService.doSaveMemberDay(JSON());
                    } else if (mLiveStreamProductsId != null && !mLiveStreamProductsId.equals("")) {//直播下单
                        result = orderWebService.doSaveLiveStreamOrder(JSON());
                    } else if (mIS_0_YUAN_GO) {//0元购下单
                        result = orderWebService.doSaveZeroReceiveOrder(JSON());
                    } else if (mIS_NEW_MEMBER_SPECIAL_ZONE) {//新人福利专区下单
                        result = orderWebService.doSaveNewMemberWelfareOrder(JSON());
                    } else if (mIS_MEMBER_Gift_SPECIAL_ZONE) {//会员.礼品专区下单
                        result = orderWebService.doSaveOrder(JSON());
                    } else if ((mIS_GIFT_PACKAGE_BY_MEMBER_CODE || mIS_GET_MEMBER_DAY)) {//会员礼包下单
                        result = orderWebService.doSaveGiftPackage(JSON());
                    } else {//普通购下单
                        result = orderWebService.doSaveOrder(JSON());
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("OrderType", orderTypeCheckBoxId);

                    if (result.isSuccess()) {
                        // If the fee-rate callback has not yet built the list, this builds it now
                        // so the product codes exist for the delete loop.
                        if (mProductCodeArr == null) {
                            rebuildCartItemListLayoutContent();
                        }
                        for (String items : mProductCodeArr) {
                            // Deletes every local Products row whose productcode matches a product
                            // that was selected.
                            LitePal.deleteAll(Products.class, "productcode=?", items);
                        }
                        JSONObject json = result.getResponseJSONObject();
                        // Reads the new order id from the "orderid" key; a missing key throws
                        // JSONException, which is logged, and the screen stays open.
                        id = json.getString("orderid");
                        bundle.putString("OrderId", id);
                        ActivityHelper.gotoActivity(context, PayNewActivity.class, bundle);
                        finish();
                    } else {
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.i("TGA", "JSONException:" + e);
                    e.printStackTrace();
                }

            }
        };

        task.execute();
    }

    /**
     * Fetches the default address in the background and, on success, shows the first address
     * returned and copies its parts into the consignee fields used by the payloads.
     */
    private void loadAddress() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();

            }

            @Override
            protected Result doInBackground(Void... params) {
                AddressWebService WebService = new AddressWebService();
                Result result = WebService.doGetDefault();
                return result;
            }

            @Override
            protected void onPostExecute(Result addressMapResult) {
                super.onPostExecute(addressMapResult);
                try {
                    if (addressMapResult.isSuccess()) {
                        List<MyAddress> myAddressList = addressMapResult.getResponseObjectList(MyAddress.class, "content.Addresss");
                        mAddress = myAddressList.get(0);
                        String mPhone = mAddress.getMobilePhone();
                        // Masks the middle of an 11-digit phone, for example 13812345678 becomes
                        // 138****5678. A shorter string throws here, and the catch below leaves
                        // the labels and consignee fields unset.
                        String mPhoneNumber = mPhone.substring(0, 3) + "****" + mPhone.substring(7, 11);
                        tv_NameAndPhone.setText(" 收货人：  " + mAddress.getConsignee() + "    " + mPhoneNumber);
                        tv_Address.setText(" 详细地址：" + mAddress.getProvince() + mAddress.getCity() + mAddress.getCounty() + mAddress.getAddress());
                        Consignee = mAddress.getConsignee();
                        Phone = mAddress.getMobilePhone();
                        selectProvince = mAddress.getProvince();
                        selectCity = mAddress.getCity();
                        selectCounty = mAddress.getCounty();
                        ConsigneeAddress = mAddress.getAddress();
                    } else {
                        tv_NameAndPhone.setText("添加收货地址");
                        tv_Address.setText("");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        task.execute();
    }

    /**
     * Rebuilds the product rows, the product codes and the totals from the selected products. An
     * empty list leaves the layout and labels untouched, with mProductCodeArr set to a fresh empty
     * list.
     */
    void rebuildCartItemListLayoutContent() {
        mProductCodeArr = new ArrayList<>();
        if (!mProductsList.isEmpty()) {
            productListLayout.removeAllViews();
            total_price = 0;
            total_pv = 0;
            for (int i = 0; i < mProductsList.size(); i++) {
                Products product = mProductsList.get(i);
                if (Boolean.parseBoolean(product.getSelected())) {
                    mProductCodeArr.add(product.getProductCode());
                    LayoutInflater inflater = getLayoutInflater();
                    LinearLayout orderItem = (LinearLayout) inflater.inflate(R.layout.item_simple_cart_item_two, null);
                    SmartImageView d_productImage = (SmartImageView) orderItem.findViewById(R.id.productImage);
                    TextView d_productName = (TextView) orderItem.findViewById(R.id.product_name);
                    TextView d_productPV = (TextView) orderItem.findViewById(R.id.product_pv);
                    TextView d_productPrice = (TextView) orderItem.findViewById(R.id.product_price);
                    TextView d_productCount = (TextView) orderItem.findViewById(R.id.product_count);

                    d_productName.setText(product.getProductName());
                    d_productCount.setText("x " + product.getProductCount());
                    // Line amounts come from PriceHelper.price applied to the unit PV or discount
                    // price and the count. Only the price goes into the visible totals; the PV
                    // total is kept in total_pv.
                    double d_pv = PriceHelper.price(product.getPV(), product.getProductCount());
                    double d_price = PriceHelper.price(product.getDiscountPrice(), product.getProductCount());
                    // The view named for PV shows the category followed by the specification.
                    d_productPV.setText(String.format("%s", product.getProductCategory() + product.getSpecification()));
                    d_productPrice.setText("¥ " + PriceHelper.priceText(PriceHelper.price(d_price)));
                    total_price += d_price;
                    total_pv += d_pv;
                    d_productImage.setImageUrl(product.getImage());
                    productListLayout.addView(orderItem);
                }
            }
            total_pv = PriceHelper.price(total_pv);
            total_price = PriceHelper.price(total_price);
            ProductTotalPrice.setText(String.format("¥ %s  ", PriceHelper.priceText(total_price)));     //商品合计

            // The fee label is always zero, so the amount and grand-total labels both equal the
            // product total.
            Fee.setText(String.format("¥ %s", PriceHelper.priceText(0.0)));
            ToAmount.setText(String.format("¥ %s", PriceHelper.priceText(PriceHelper.price(total_price + 0.0))));
            Prices.setText("合计：" + String.format("¥ %s  ", PriceHelper.priceText(PriceHelper.price(total_price + 0.0))));
        }
    }

    /**
     * Handles the address picker's reply. It updates the labels and consignee fields only for
     * request 1 with result 2 and a non-null intent; the phone is shown unmasked here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                mAddress = (MyAddress) data.getSerializableExtra("address");
                tv_NameAndPhone.setText(mAddress.getConsignee() + "    " + mAddress.getMobilePhone());
                tv_Address.setText(mAddress.getProvince() + mAddress.getCity() + mAddress.getCounty() + mAddress.getAddress());
                Consignee = mAddress.getConsignee();
                Phone = mAddress.getMobilePhone();
                selectProvince = mAddress.getProvince();
                selectCity = mAddress.getCity();
                selectCounty = mAddress.getCounty();
                ConsigneeAddress = mAddress.getAddress();
            }
        }
    }

    /**
     * Queries the RenewalDeliveryFeeRate system parameter into DeliveryFeeRate, using 0 when the
     * call fails. Its callback also closes the progress dialog and builds the product list.
     */
    public void LoadRenewalDeliveryFeeRate() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                SystemParameterWebService systemParameterWebService = new SystemParameterWebService();
                Result result = systemParameterWebService.doQuerySystemParameter("RenewalDeliveryFeeRate");
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Cancels the dialog that loadAddress showed, so the spinner closes when this
                // request finishes, even if the address request is still running.
                progressDialog.cancel();
                JSONObject json = result.getResponseJSONObject();
                try {
                    if (result.isSuccess()) {
                        // A value that is not a number throws NumberFormatException, which is
                        // caught, so DeliveryFeeRate keeps its previous value.
                        String FeeRate = json.getString("parametervalue");
                        DeliveryFeeRate = Double.parseDouble(FeeRate);
                    } else {
                        DeliveryFeeRate = 0;
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                // Runs after the catch, so the product list is built whether or not the rate was
                // read.
                rebuildCartItemListLayoutContent();

            }
        };
        task.execute();
    }
}
