/*
 * Runs a checkout screen for the selected items of a Cart passed in the intent. init reads the
 * order type and the zero-price flag, then starts background loads for the default address, the
 * retail discount rate (skipped when cached) and the delivery fee rate. Each rate callback calls
 * rebuildCartItemListLayoutContent, which redraws the item rows and recomputes goods total, PV,
 * fee and grand total from the shared fields rate, DeliveryFeeRate, selectedOrderType and
 * mIS_0_YUAN_GO. Tapping next calls Load, which builds the request with JSON and sends it to a
 * save service chosen by order type. On success the bought items are deleted from the local
 * product database and PayActivity opens with the returned order id.
 */
package com.elbenex.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.bean.Cart;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.LruJsonCacheHelper;
import com.elbenex.app.helper.PriceHelper;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.webservice.AddressWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;
import com.elbenex.app.webservice.SystemParameterWebService;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFormNewActivity extends BaseActivity {

    /**
     * Created in init and used from Load's background thread, so both are null until init has run.
     */
    OrderWebService orderWebService;
    RenewalWebService renewalWebService;

    @Bind(R.id.layoutAddress)
    LinearLayout layoutAddress;

    @Bind(R.id.tv_NameAndPhone)
    TextView tv_NameAndPhone;

    @Bind(R.id.tv_Address)
    TextView tv_Address;

    @Bind(R.id.layout_product_list)
    LinearLayout productListLayout;

    @Bind(R.id.ProductTotalPrice)
    TextView ProductTotalPrice;

    @Bind(R.id.Fee)
    TextView Fee;

    @Bind(R.id.ToAmount)
    TextView ToAmount;

    @Bind(R.id.Remarks)
    EditText Remarks;

    @Bind(R.id.Prices)
    TextView Prices;

    @Bind(R.id.next)
    TextView next;


    @Bind(R.id.layoutFee)
    LinearLayout layoutFee;

    @Bind(R.id.tvTip)
    TextView tvTip;

    Context context;
    Bundle bundle;
    MyAddress mAddress;

    private ProgressDialog progressDialog;
    /**
     * Read from the IS_0_YUAN_GO intent extra. When true, Load uses doSaveZeroReceiveOrder, each
     * row shows ¥0.00 and the fee is fixed at 15.
     */
    private boolean mIS_0_YUAN_GO = false;
    /**
     * Filled by JSON with the codes of the submitted items. Load's success path deletes exactly
     * these codes from the local database.
     */
    private List<String> mProductCodeList;

    //购物车对象
    Cart cart = null;

    //销售总PV
    double total_pv = 0;

    //销售总金额
    double total_price = 0;

    //零售单类型
    int orderTypeCheckBoxId = 0;

    //采购的类型
    int selectedOrderType = 0;

    //零售单折扣
    double rate = 0;

    //零售单运费比例
    double DeliveryFeeRate = 0;

    /**
     * These are the consignee fields that JSON sends. They start empty and are filled either by
     * loadAddress from the default address or by onActivityResult from the address screen.
     */
    String Consignee = "", Phone = "", selectProvince = "", selectCity = "", selectCounty = "", edt_remark = "", ConsigneeAddress = "";
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = getLayoutInflater().inflate(R.layout.activity_order_form_new, null);
        setContentView(mView);
        // Must follow setContentView so the @Bind fields resolve against the inflated layout,
        // because init reads them right away.
        ButterKnife.bind(this);

        // 设置当前标题
        setTitle("结算");
        enableBackPressed();

        context = OrderFormNewActivity.this;
        init();
    }

    @OnClick({R.id.layoutAddress, R.id.Remarks, R.id.next})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.layoutAddress:
                // Request code 1 is the one onActivityResult checks, together with result code 2
                // and non-null data.
                startActivityForResult(new Intent(context, SelectAddressActivity.class), 1);
                break;
            case R.id.Remarks:
                // Focusing the remark box switches its text from the grey colour set in init to
                // black.
                Remarks.requestFocus();
                Remarks.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.next:
                edt_remark = Remarks.getText().toString();
                if (edt_remark == null) {
                    edt_remark = "";
                }

                // Load sends whatever consignee fields are set at this moment. If neither address
                // source has filled them, they go out as empty strings.
                Load();

                break;
        }
    }

    public void init() {
        try {
            mIS_0_YUAN_GO = getIntent().getBooleanExtra("IS_0_YUAN_GO", false);
            orderWebService = new OrderWebService();

            renewalWebService = new RenewalWebService();

            // One dialog is shared by all the requests. loadAddress and Load show it, while the
            // delivery fee callback and Load's callback cancel it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("加载中···");
            progressDialog.setCanceledOnTouchOutside(false);
            // In Load, 1 picks doSaveOrderRequest, 2 picks doSaveRenewalOrder and 3 picks
            // doSaveLimitedSaleOrder. A value of 0 means the extra was absent.
            selectedOrderType = getIntent().getIntExtra("Type", 0);
            bundle = new Bundle();

            // 传入的类型不为0时直接使用，否则取bundle中的类型
            if (selectedOrderType != 0) {
                orderTypeCheckBoxId = selectedOrderType;
            } else {
                orderTypeCheckBoxId = bundle.getInt("Type");
            }

            // The tip row is shown only for zero-price orders.
            if (mIS_0_YUAN_GO) {
                tvTip.setVisibility(View.VISIBLE);
            }

            Remarks.clearFocus();

            // The grey text colour stays until the remark box is tapped.
            Remarks.setTextColor(Color.parseColor("#c4c5c6"));

            // May be null if the extra is missing. rebuildCartItemListLayoutContent then draws
            // nothing, and JSON requires a non-null cart.
            cart = (Cart) getIntent().getSerializableExtra(Cart.NAME);

            loadAddress();

            LruJsonCacheHelper mCacheHelper = new LruJsonCacheHelper();
            // A cached rate skips the network call. If the cached text does not parse as a double,
            // the exception jumps to the catch below and LoadRenewalDeliveryFeeRate is never
            // started.
            if (mCacheHelper.getJsonFromMemCache("result_rate") != null) {
                rate = Double.parseDouble(mCacheHelper.getJsonFromMemCache("result_rate"));
            } else {
                LoadGetRenewalOrderRate();
            }
            // This call builds the item list with whatever rate is set at that moment; a rate
            // that arrives later rebuilds the list again.
            LoadRenewalDeliveryFeeRate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the save request body: the consignee and address fields plus one ProductInfos entry
     * per selected cart item, holding its code and quantity. It runs on Load's background thread
     * and replaces mProductCodeList each time. For example, two selected items out of five give a
     * two-element array and a two-code list.
     */
    public JSONObject JSON() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("orderId", "");
            jsonObject.put("Consignee", Consignee);
            jsonObject.put("Phone", Phone);
            jsonObject.put("ConsigneeType", "0");
            jsonObject.put("Province", selectProvince);
            jsonObject.put("City", selectCity);
            jsonObject.put("County", selectCounty);
            jsonObject.put("Remark", edt_remark);
            jsonObject.put("ConsigneeAddress", ConsigneeAddress);

            JSONArray jsonArray = new JSONArray();
            List<CartItem> cartItemList = cart.getCartItemList();
            mProductCodeList = new ArrayList<String>();
            for (CartItem mCartItem : cartItemList) {
                // Unselected items are left out of both the request and mProductCodeList, so they
                // stay in the local cart.
                if (!mCartItem.isSelected()) {
                    continue;
                }
                mProductCodeList.add(mCartItem.getProducts().getProductCode());

                JSONObject productInfos = new JSONObject();
                productInfos.put("DetailId", "");
                productInfos.put("ProductCode", mCartItem.getProducts().getProductCode());
                productInfos.put("Qty", mCartItem.getProductCount());

                jsonArray.put(productInfos);
            }
            jsonObject.put("ProductInfos", jsonArray);
            Log.i("TGA", "JSON" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("TGA", "JSONException" + e);
        }

        return jsonObject;

    }


    /**
     * Submits the order on the thread pool. doInBackground picks the service and onPostExecute
     * handles the outcome on the UI thread.
     */
    public void Load() {
        AsyncTask<Void, Void, Result> mAsyncTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = null;
                String type = "";
                Log.i("TGA", "orderTypeCheckBoxId--" + orderTypeCheckBoxId);
                // The zero-price flag takes precedence over the order type, so such an order goes
                // to doSaveZeroReceiveOrder whatever orderTypeCheckBoxId holds.
                if (mIS_0_YUAN_GO) {
                    result = renewalWebService.doSaveZeroReceiveOrder(JSON());
                    type = "赠送订单";
                } else {
                    switch (orderTypeCheckBoxId) {
                        case 1: // 注册类型
                            result = orderWebService.doSaveOrderRequest(JSON());
                            type = "注册订单";
                            break;
                        case 2: // 零售类型
                            result = renewalWebService.doSaveRenewalOrder(JSON());
                            type = "零售订单";
                            break;
                        case 3: // 责任订单
                            result = renewalWebService.doSaveLimitedSaleOrder(JSON());
                            type = "责任订单";
                            break;
                        // Any other type sends nothing and leaves result null for the fallback
                        // below.
                        default:
                            break;
                    }
                }
                // A null result becomes a failure with code -100 and a message naming the order
                // type, such as 保存[零售订单]失败！. For an unmatched type the brackets are empty.
                if (result == null) {
                    result = new Result();
                    result.setResult(-100);
                    result.setMessage(String.format("保存[%s]失败！", type));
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
                        try {
                            // Database errors are caught here so a saved order still moves on to
                            // payment.
                            ProductDBHelper dbHelper = ProductDBHelper.getInstance();
                            for (String str : mProductCodeList) {
                                // 从购物车中移除该产品
                                dbHelper.delete(str);
                            }
                            dbHelper.cleanup();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        JSONObject response = result.getResponseJSONObject();
                        // If the response has no orderid key, a JSONException is thrown. The outer
                        // catch logs it and the screen stays open.
                        id = response.getString("orderid");
                        bundle.putString("OrderId", id);
                        ActivityHelper.gotoActivity(context, PayActivity.class, bundle);
                        OrderFormNewActivity.this.finish();
                    } else if (result.getResult() == 100) {
                        Intent intent = new Intent(context, LoginNewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other failure, including the -100 fallback, only shows the message
                        // and leaves the form open for another try.
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.i("TGA", "JSONException:" + e);
                    e.printStackTrace();
                }
            }
        };
        mAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void loadAddress() {
        AsyncTask<Void, Void, Result> mAsyncTask = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // This callback does not cancel the dialog. It closes when the delivery fee
                // callback or Load's callback runs.
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                AddressWebService mWebService = new AddressWebService();
                return mWebService.doGetDefault();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Uses the first address under content.Addresss. An empty list throws
                        // inside the try, and the consignee fields stay empty.
                        List<MyAddress> addresses = result.getResponseObjectList(MyAddress.class, "content.Addresss");
                        mAddress = addresses.get(0);
                        String maskedPhone = mAddress.getMobilePhone();
                        // Masks the middle digits, so 12345678901 becomes 123****8901. The number
                        // needs at least 11 characters; a shorter one throws, and the consignee
                        // fields below are not set.
                        maskedPhone = maskedPhone.substring(0, 3) + "****" + maskedPhone.substring(7, 11);
                        tv_NameAndPhone.setText(" 收货人：  " + mAddress.getConsignee() + "    " + maskedPhone);
                        tv_Address.setText(" 详细地址：" + mAddress.getProvince() + mAddress.getCity() + mAddress.getCounty() + mAddress.getAddress());
                        Consignee = mAddress.getConsignee();
                        // The unmasked number is stored, and that is what JSON sends.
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
        };
        mAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * 重构cartitem商品列表布局内容
     */
    void rebuildCartItemListLayoutContent() {
        // 清空商品列表内容
        if (cart != null && cart.getCartItemList() != null && cart.getCartItemList().size() > 0) {
            // Runs only for a non-empty cart; otherwise the views and totals keep what they last
            // showed.
            productListLayout.removeAllViews();

            // Totals restart from zero because this method can run once per rate callback, and a
            // second run must not add on top of the first.
            double Fees = 0;
            total_price = 0;
            total_pv = 0;

            // 重新构建商品列表内容
            for (CartItem mCartItem : cart.getCartItemList()) {
                // 如果商品未被选中，继续下一个商品
                if (!mCartItem.isSelected()) {
                    continue;
                }

                Products products = mCartItem.getProducts();

                LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_simple_cart_item_two, null);
                SmartImageView productImage = (SmartImageView) itemView.findViewById(R.id.productImage);
                TextView productName = (TextView) itemView.findViewById(R.id.product_name);
                TextView productPv = (TextView) itemView.findViewById(R.id.product_pv);
                TextView productPrice = (TextView) itemView.findViewById(R.id.product_price);
                TextView productCount = (TextView) itemView.findViewById(R.id.product_count);

                productName.setText(products.getProductName());
                productCount.setText("x " + mCartItem.getProductCount());

                double r = 0;
                // 计算PV总数
                r = PriceHelper.price(products.getPV(), mCartItem.getProductCount());

                // 计算零售总价
                double mUnitPrice = PriceHelper.price(products.getDiscountPrice(), mCartItem.getProductCount());
                /**
                 * 零售单按照折扣比例计算零售总价
                 * 判断本产品是否享有折扣优惠
                 * 产品零售价格 * 折扣比例
                 */
                boolean r1 = Boolean.parseBoolean(products.getIsCanDiscount());
                //如果是零售单，进入零售订单的折扣
                if (r1 && selectedOrderType == 2 && rate != 0) {
                    // The discount applies only to discountable products on retail orders with a
                    // nonzero rate. A line total of 200 at rate 0.9 becomes 180, and its PV is
                    // scaled the same way.
                    r = r * rate;
                    mUnitPrice = mUnitPrice * rate;
                }
                productPv.setText(String.format("%s", mCartItem.getProducts().getProductCategory() + mCartItem.getProducts().getSpecification()));
                productPrice.setText("¥ " + PriceHelper.priceText(PriceHelper.price(mUnitPrice)));

                // The row shows ¥0.00, but mUnitPrice still adds to total_price, so the goods
                // total keeps the normal amount.
                if (mIS_0_YUAN_GO) {
                    productPrice.setText("¥0.00");
                }

                // 总金额
                total_price += mUnitPrice;


                total_pv += r;

                productImage.setImageUrl(products.getThumbImage());

                // 将显示该商品的布局放入列表中
                productListLayout.addView(itemView);
            }

            // Sums are rounded through PriceHelper.price once, after all rows are added, rather
            // than per row.
            total_pv = PriceHelper.price(total_pv);
            total_price = PriceHelper.price(total_price);

            //底部商品总价
            ProductTotalPrice.setText(String.format("¥ %s  ", PriceHelper.priceText(total_price)));

            //重构运费
            if (orderTypeCheckBoxId > 0 && selectedOrderType > 1 && total_price < 500) {
                Fees = PriceHelper.price(total_price * DeliveryFeeRate);
                Fees = (Fees < 10) ?  10 : Fees;
            }

            // Zero-price orders replace any computed fee with a fixed 15 and make the fee row
            // visible.
            if (mIS_0_YUAN_GO) {
                Fees = 15;
                layoutFee.setVisibility(View.VISIBLE);
            }

            Fee.setText(String.format("¥ %s", PriceHelper.priceText(Fees)));
            //底部合计金额（含运费）
            ToAmount.setText(String.format("¥ %s", PriceHelper.priceText(PriceHelper.price(total_price + Fees))));
            //底部合计金额（含运费）
            Prices.setText("合计：" + String.format("¥ %s  ", PriceHelper.priceText(PriceHelper.price(total_price + Fees))));
        }
    }

    /**
     * Accepts the address screen's result only for request 1, result 2 and non-null data. The
     * returned address then replaces every consignee field that JSON sends. Unlike loadAddress,
     * this path shows the phone number unmasked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2 && data != null) {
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


    /**
     * Fetches the retail discount rate. On success it stores the rate and rebuilds the list so
     * retail rows use it.
     */
    public void LoadGetRenewalOrderRate() {
        AsyncTask<Void, Void, Result> mAsyncTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = null;
                RenewalWebService mWebService = new RenewalWebService();
                result = mWebService.doGetRenewalOrderRate();
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // The response object is read before the success check. On failure rate is set to
                // 0, which disables the discount, and the list is not rebuilt.
                JSONObject response = result.getResponseJSONObject();
                try {
                    if (result.isSuccess()) {
                        String r = response.getString("rate");
                        rate = Double.parseDouble(r);
                        rebuildCartItemListLayoutContent();
                    } else {
                        rate = 0;
                        return;
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        mAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the RenewalDeliveryFeeRate system parameter, stores it in DeliveryFeeRate and then
     * rebuilds the list with it.
     */
    public void LoadRenewalDeliveryFeeRate() {
        AsyncTask<Void, Void, Result> mAsyncTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = null;
                SystemParameterWebService mWebService = new SystemParameterWebService();
                result = mWebService.doQuerySystemParameter("RenewalDeliveryFeeRate");
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Cancels the dialog that loadAddress showed, so the spinner stays up until this
                // request returns.
                progressDialog.cancel();
                JSONObject response = result.getResponseJSONObject();
                try {
                    if (result.isSuccess()) {
                        String r = response.getString("parametervalue");
                        DeliveryFeeRate = Double.parseDouble(r);

                    } else {
                        DeliveryFeeRate = 0;
                    }
                    // Runs on both paths. With DeliveryFeeRate at 0, a qualifying order still gets
                    // the minimum fee of 10.
                    rebuildCartItemListLayoutContent();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        mAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Adds one row of fixed sample text and image to the product list without touching any totals
     * or the cart.
     */
    void testrebuildCartItemListLayoutContent() {

        LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_simple_cart_item_two, null);
        SmartImageView productImage = (SmartImageView) itemView.findViewById(R.id.productImage);

        TextView productName = (TextView) itemView.findViewById(R.id.product_name);
        TextView productPv = (TextView) itemView.findViewById(R.id.product_pv);
        TextView productPrice = (TextView) itemView.findViewById(R.id.product_price);
        TextView productCount = (TextView) itemView.findViewById(R.id.product_count);

        productImage.setImageUrl("http://img4.duitang.com/uploads/item/201312/05/20131205172252_kTASa.jpeg");
        productName.setText("我不是个商品");
        productPv.setText("我不是PV");
        productCount.setText("×5");
        productPrice.setText("¥9.90");




        productListLayout.addView(itemView);
    }

}
