/*
 * Shows a group-buy order form: the cart's selected products with their totals, a delivery
 * address, and a submit button that either opens a new group buy or joins an existing one.
 * onCreate reads mGroupBuyId to choose both the title and the submit mode, then init starts two
 * background tasks, one for the default address and one for the delivery-fee rate. The fee-rate
 * task's completion builds the product list. Address parts sit in shared string fields that JSON()
 * reads at submit time. Load posts that JSON and, on success, deletes the ordered products from
 * LitePal storage and opens the payment screen.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.SelectAddressActivity;
import com.elbenex.app.bean.Cart;
import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.PriceHelper;
import com.elbenex.app.newhjswapp.beannew.CartItemNew;
import com.elbenex.app.newhjswapp.beannew.CartNew;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.AddressWebService;
import com.elbenex.app.webservice.GroupBuyWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;
import com.elbenex.app.webservice.SystemParameterWebService;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class OrderFormGroupBuyActivity extends BaseActivity {
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.Prices)
    TextView Prices;
    @Bind(R.id.Remarks)
    EditText Remarks;
    @Bind(R.id.ToAmount)
    TextView ToAmount;
    @Bind(R.id.Fee)
    TextView Fee;
    @Bind(R.id.ProductTotalPrice)
    TextView ProductTotalPrice;
    @Bind(R.id.layout_product_list)
    LinearLayout productListLayout;
    @Bind(R.id.tv_Address)
    TextView tv_Address;
    @Bind(R.id.tv_NameAndPhone)
    TextView tv_NameAndPhone;
    @Bind(R.id.layoutAddress)
    LinearLayout layoutAddress;
    RenewalWebService renewalWebService;
    OrderWebService orderWebService;
    /**
     * One dialog is shared by every task here: loadAddress and Load show it, and the fee-rate task
     * and Load's completion cancel it.
     */
    private ProgressDialog progressDialog;
    //购物车信息
    CartNew cart = null;
    double total_pv = 0;
    /**
     * Sum of the selected items' line amounts, reset and recomputed on each rebuild.
     */
    double total_price = 0;
    Context context;
    //订单类型checkBox
    int orderTypeCheckBoxId = 0;

    //地址信息
    MyAddress mAddress;

    Bundle bundle;
    /**
     * Type extra from the intent, defaulting to 0 when absent.
     */
    int selectedOrderType = 0;
    //配送费用比例
    double DeliveryFeeRate = 0;
    /**
     * These stay empty until an address loads or is picked; JSON() sends whatever they hold at the
     * moment next is tapped.
     */
    String selectProvince = "";
    String selectCity = "";
    String selectCounty = "";
    String edt_remark = "";
    String ConsigneeAddress = "";
    String id = "";
    /**
     * Product codes of the selected cart items. A rebuild replaces it, and Load deletes these
     * codes from local storage after a successful order.
     */
    List<String> mProductCodeArr = null;

    /**
     * An empty value means a new group buy is opened; any other value is the id of the group to
     * join. It decides both the title and which save call Load makes.
     */
    String mGroupBuyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_order_form_new, null);
        setContentView(root);
        ButterKnife.bind(this);
        enableBackPressed();
        context = this;

        // A missing extra gives null, which becomes an empty string so the later equals checks
        // need no null guard.
        mGroupBuyId = getIntent().getStringExtra("mGroupBuyId");
        if (mGroupBuyId == null)
            mGroupBuyId = "";

        if(!mGroupBuyId.equals("")){
            setTitle("参团");
        }else{
            setTitle("开团");
        }

        init();
    }

    /**
     * The annotation and the generated binder both route these three ids to this method.
     */
    @OnClick({R.id.layoutAddress, R.id.Remarks, R.id.next})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.layoutAddress:
                Intent intent = new Intent(context, SelectAddressActivity.class);
                // Request code 1 is the one onActivityResult matches when the picker returns.
                startActivityForResult(intent,1);
                break;
            case R.id.Remarks:
                Remarks.requestFocus();
                // Switches the remark text from the grey set in init to black once the field is
                // tapped.
                Remarks.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.next:
                // The remark is captured only when next is tapped, just before the submit task
                // starts.
                edt_remark = Remarks.getText().toString();
                if (edt_remark == null) {
                    edt_remark = "";
                }
                Load();
                break;
        }
    }

    public void init() {
        try {
            orderWebService = new OrderWebService();
            renewalWebService = new RenewalWebService();
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("加载中···");
            progressDialog.setCanceledOnTouchOutside(false);
            selectedOrderType = this.getIntent().getIntExtra("Type", 0);
            bundle = new Bundle();
            // A freshly created Bundle has no keys, so its getInt("Type") returns 0. Either way
            // orderTypeCheckBoxId ends up equal to the intent's Type: a Type of 3 gives 3, and a
            // missing Type gives 0.
            if (selectedOrderType != 0)
                orderTypeCheckBoxId = selectedOrderType;
            else
                orderTypeCheckBoxId = bundle.getInt("Type");

            Remarks.clearFocus();
            Remarks.setTextColor(Color.parseColor("#c4c5c6"));

            // If the extra is absent, cart is null and the rebuild leaves the product list empty.
            cart = (CartNew) getIntent().getSerializableExtra(Cart.NAME);

            // Both tasks start here and run independently, so neither one relies on the other
            // having finished.
            loadAddress();

            LoadRenewalDeliveryFeeRate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The GroupBuy part carries only the first entry's product code from getProductsList(), with
     * empty id and code. The detail part carries mGroupBuyId, the address fields and the remark.
     * For example, joining group G1 sends detail GroupBuyId G1, while opening a new group sends an
     * empty one.
     */
    public JSONObject JSON() {
        JSONObject json = new JSONObject();
        JSONObject groupbuy = new JSONObject();
        JSONObject detail = new JSONObject();
        try {
            groupbuy.put("GroupBuyId",  "");
            groupbuy.put("GroupBuyCode", "");
            groupbuy.put("ProductCode", ((Products) cart.getProductsList().get(0)).getProductCode());

            detail.put("GroupBuyDetailId", "");
            detail.put("GroupBuyId", mGroupBuyId);
            detail.put("Consignee", Consignee);
            detail.put("Phone", Phone);
            detail.put("Province", selectProvince);
            detail.put("City", selectCity);
            detail.put("County", selectCounty);
            detail.put("Address", ConsigneeAddress);
            detail.put("Remark", edt_remark);

            json.put("GroupBuy", groupbuy);
            json.put("GroupBuyDetail", detail);

            Log.i("TGA", "JSON" + json);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("TGA", "JSONException" + e);
        }
        return json;
    }

    public void Load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shows the spinner for the length of the save call; onPostExecute cancels it.
                progressDialog.show();

            }

            @Override
            protected Result doInBackground(Void... params) {
                GroupBuyWebService MOrderWebService = new GroupBuyWebService();

                Result rst;

                // With a non-empty id only a detail row is saved against the existing group; with
                // an empty id the group and its detail are saved together.
                if(!mGroupBuyId.equals("")){
                    rst = MOrderWebService.doSaveGroupBuyDetail(JSON());
                }else{
                    rst = MOrderWebService.doSaveGroupBuyAndDetail(JSON());
                }
                return rst;

            }

            @Override
            protected void onPostExecute(Result orderListInfoResult) {
                super.onPostExecute(orderListInfoResult);
                progressDialog.cancel();
                JSONObject obj;
                try {
                    Bundle bundle = new Bundle();
                    // The order type travels in the bundle to the payment screen along with the
                    // order id.
                    bundle.putInt("OrderType", orderTypeCheckBoxId);
                    if (orderListInfoResult.isSuccess() == true) {
                        // Removes only the locally stored products of this order, and only
                        // after the server accepts the order. mProductCodeArr is null until the
                        // fee-rate callback has built the list, so it is built here if not yet.
                        if (mProductCodeArr == null) {
                            rebuildCartItemListLayoutContent();
                        }
                        for(String s : mProductCodeArr){
                            LitePal.deleteAll(Products.class, "productcode=?", s);
                        }
                        obj = orderListInfoResult.getResponseJSONObject();
                        // getString throws JSONException when orderid is missing. The catch below
                        // then only logs it, so the form stays open and nothing is deleted after
                        // this point.
                        id = obj.getString("orderid");
                        bundle.putString("OrderId", id);
                        bundle.putBoolean("IsGroupBuy", true);
                        ActivityHelper.gotoActivity(context, PayNewActivity.class, bundle);
                        // Finishing after starting the payment screen keeps back navigation from
                        // returning to a form that was already submitted.
                        OrderFormGroupBuyActivity.this.finish();
                    } else {
                        // On failure the server message is shown and the form stays open for
                        // another try.
                        setToastTips(context, orderListInfoResult.getMessage());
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
     * Filled by loadAddress or onActivityResult; empty strings are sent if neither has set them.
     */
    String Consignee = "";
    String Phone = "";

    /**
     * Fetches the default address and takes the first entry of the content.Addresss list. Success
     * fills the shown text and the shared address fields; failure asks the user to add an address.
     * Any exception in onPostExecute, for example from an empty list, is printed and leaves the
     * previous text and fields in place.
     */
    private void loadAddress() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = null;
                AddressWebService addressWebService = new AddressWebService();
                result = addressWebService.doGetDefault();

                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<MyAddress> myAddresss = result.getResponseObjectList(MyAddress.class, "content.Addresss");
                        mAddress = myAddresss.get(0);
                        String Mp = mAddress.getMobilePhone();
                        // Mask the middle digits of the phone number
                        Mp = Mp.substring(0, 3) + "****" + Mp.substring(7, 11);
                        tv_NameAndPhone.setText(" 收货人：  " + mAddress.getConsignee() + "    " + Mp);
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

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Always replaces mProductCodeArr with a new list, even for a null or empty cart, so Load's
     * loop has a list to walk. Only selected items get a row and count toward the total. For
     * example, two selected items with line amounts 10.0 and 5.5 give a total_price of 15.5 before
     * PriceHelper rounding, and with a zero fee, ToAmount and Prices show the same figure.
     */
    void rebuildCartItemListLayoutContent() {
        mProductCodeArr = new ArrayList<>();
        if (cart != null && cart.getCartItemList() != null && cart.getCartItemList().size() > 0) {
            // Clears earlier rows so a second call does not add duplicate rows.
            productListLayout.removeAllViews();
            total_price = 0;
            total_pv = 0;
            for (CartItemNew p : cart.getCartItemList()) {
                if (p.isSelected()) {
                    Products pp = p.getProducts();
                    mProductCodeArr.add(pp.getProductCode());
                    @SuppressWarnings("ResourceType")
                    final LinearLayout productItem = (LinearLayout) getLayoutInflater().inflate(R.layout.item_simple_cart_item_two, null);
                    SmartImageView productImage = (SmartImageView) productItem.findViewById(R.id.productImage);
                    TextView productName = (TextView) productItem.findViewById(R.id.product_name);
                    TextView product_spec = (TextView) productItem.findViewById(R.id.product_pv);
                    TextView product_price = (TextView) productItem.findViewById(R.id.product_price);
                    TextView product_count = (TextView) productItem.findViewById(R.id.product_count);
                    productName.setText(pp.getProductName());
                    product_count.setText("x " + p.getProductCount());
                    // The line amount is taken from the product's group-buy amount and the item
                    // count through PriceHelper.
                    double price = PriceHelper.price(pp.getGroupBuyAmount(), p.getProductCount());
                    product_spec.setText(String.format("%s", p.getProducts().getProductCategory()+p.getProducts().getSpecification()));
                    product_price.setText("¥ " + PriceHelper.priceText(PriceHelper.price(Double.valueOf(price))));
                    total_price = total_price + price;
                    productImage.setImageUrl(pp.getThumbImage());
                    productListLayout.addView(productItem);
                }
            }

            total_pv = PriceHelper.price(Double.valueOf(total_pv));

            total_price = PriceHelper.price(Double.valueOf(total_price));

            ProductTotalPrice.setText(String.format("¥ %s  ", PriceHelper.priceText(total_price)));
            // The fee is displayed as zero here, so the payable amount equals the product total.
            Fee.setText(String.format("¥ %s", PriceHelper.priceText(0.0)));
            ToAmount.setText(String.format("¥ %s", PriceHelper.priceText(PriceHelper.price(Double.valueOf(total_price + 0.0)))));
            Prices.setText("合计：" + String.format("¥ %s  ", PriceHelper.priceText(PriceHelper.price(Double.valueOf(total_price + 0.0)))));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the address request updates the address; any other result, or
        // null data, keeps the current one.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                mAddress = (MyAddress) data.getSerializableExtra("address");
                // Unlike loadAddress, this shows the phone unmasked and without the label text.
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
     * Reads the RenewalDeliveryFeeRate system parameter into DeliveryFeeRate, falling back to 0
     * when the query does not succeed, and then builds the product list.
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

                Result rst = systemParameterWebService.doQuerySystemParameter("RenewalDeliveryFeeRate");

                return rst;

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Closes the spinner that loadAddress opened, whichever of the two tasks finishes
                // first.
                progressDialog.cancel();
                JSONObject rstObj = result.getResponseJSONObject();
                try {
                    if (result.isSuccess() == true) {
                        String fm = rstObj.getString("parametervalue");
                        DeliveryFeeRate = Double.parseDouble(fm);
                    } else {
                        DeliveryFeeRate = 0;
                    }
                    // Runs on both branches, so the list is built even when the rate lookup fails.
                    // A JSONException skips it and leaves mProductCodeArr null, which Load then
                    // builds itself.
                    rebuildCartItemListLayoutContent();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        task.execute();
    }

    /**
     * Appends one row filled with fixed literal text and a fixed image URL instead of cart data,
     * without clearing existing rows.
     */
    void testrebuildCartItemListLayoutContent() {
        @SuppressWarnings("ResourceType")
        final LinearLayout productItem = (LinearLayout) getLayoutInflater().inflate(R.layout.item_simple_cart_item_two, null);
        SmartImageView productImage = (SmartImageView) productItem.findViewById(R.id.productImage);
        TextView productName = (TextView) productItem.findViewById(R.id.product_name);
        TextView product_pv = (TextView) productItem.findViewById(R.id.product_pv);
        TextView product_price = (TextView) productItem.findViewById(R.id.product_price);
        TextView product_count = (TextView) productItem.findViewById(R.id.product_count);
        productImage.setImageUrl("http://img4.duitang.com/uploads/item/201312/05/20131205172252_kTASa.jpeg");
        productName.setText("我不是个商品");
        product_pv.setText("我不是PV");
        product_price.setText("¥9.90");
        product_count.setText("×5");

        productListLayout.addView(productItem);
    }

}
