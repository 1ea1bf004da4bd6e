/*
 * Shows one order: receiver, address, product rows, amounts, status and dates, plus the action
 * buttons that fit the order's state. onCreate takes the order code, id and delivery-order code
 * from the intent, and onResume calls load on every return to the screen. load fetches the order,
 * and the delivery order when a code is known, off the UI thread, then initView redraws the screen
 * from the first order. Clicks arrive through onViewClicked. Cancel, revoke and confirm-receipt
 * each call the order service in an AsyncTask, update the screen and set
 * AssembleTabActivity.IsRefresh. mOrderId, mOrderCode, DeliveryOrderCode, image, count and
 * deliveryOrders are written by load and read by the click actions.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.LogisticsActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.DeliveryOrders;
import com.elbenex.app.bean.OrderDetails;
import com.elbenex.app.bean.Orders;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.adapternew.AssembleDetailHeadAdapter;
import com.elbenex.app.newhjswapp.beannew.Assembles;
import com.elbenex.app.newhjswapp.fragmentnew.assembletab.AssembleTabActivity;
import com.elbenex.app.util.MyUtils;
import com.elbenex.app.webservice.DeliveryOrderWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are filled by the binder from the layout set in onCreate. They must not be
 * private because the binder assigns them directly.
 */
public class MyOrderDetailNewActivity extends BaseActivity {
    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    ImageView imgLogcar;
    TextView tvLogsicText;
    TextView tvLogsicTime;
    RelativeLayout layoutState;
    TextView tvNameAndPhone;
    TextView tvAddress;
    LinearLayout layoutAddress;
    TableLayout layoutProductList;
    TextView tvAssembleState;
    RecyclerView rvAssembleHeadImg;
    TextView tvProductDiscountPrice;
    TextView tvFee;
    TextView tvDiscountPrice;
    TextView tvVoucherAmount;
    TextView tvOrderCode;
    TextView tvOrderStatus;
    TextView tvPayTypeName;
    LinearLayout layoutPayTypeName;
    TextView tvCreationTime;
    TextView tvPayDate;
    LinearLayout layoutPayDate;
    TextView tvRemark;
    TextView tvLogisticsName;
    TextView tvLogisticsCode;
    LinearLayout layoutLogistics;
    ScrollView layoutOrderDetail;
    TextView tvCancel;
    TextView tvDetermine;
    /**
     * Starts empty and is replaced by the code returned from each successful load. Both the load
     * query and the copy action use this value.
     */
    String mOrderCode = "";
    /**
     * Order id sent with the pay, cancel, revoke and confirm-receipt requests. Each successful
     * load updates it from the server's order.
     */
    String mOrderId = "";
    AssembleDetailHeadAdapter mAssembleDetailHeadAdapter;
    TextView tvConfirmationOfReceipt;
    TextView tvEvaluate;
    TextView layoutLogistic;
    TextView tvRollBack;
    //取消订单时传给服务端的无效标记
    final boolean inValid = true;
    LinearLayout layoutButton;
    Context context;
    Orders mOrders = null;
    List<OrderDetails> mOrderDetailsList = null;
    OrderWebService mOrderWebService = new OrderWebService();
    DeliveryOrderWebService deliveryOrderWebService = new DeliveryOrderWebService();
    /**
     * Comes first from the intent. load's background thread replaces it when the fetched order
     * carries a delivery-order code, and onPostExecute reads it to decide whether the
     * delivery-order result exists.
     */
    String DeliveryOrderCode;
    /**
     * image holds the first order line's picture and count holds the total quantity over all
     * lines. Both are passed to LogisticsActivity, so before the first load finishes they are
     * still "" and 0.
     */
    String image = "";
    int count = 0;
    /**
     * Starts as an empty instance so the logistics click can read its express fields before any
     * delivery order has loaded. load later replaces it with the first delivery order returned.
     */
    DeliveryOrders deliveryOrders = null;
    String TAG = "TAG";
    RelativeLayout layoutLoading;
    List<Assembles> mAssemblesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind, because bind looks up every view in it and
        // throws if one is missing.
        setContentView(R.layout.activity_order_details_newapp);
        ButterKnife.bind(this);
        setTitle("订单详情");
        context = this;
        enableBackPressed();
        setLayoutLoadingClick();
        deliveryOrders = new DeliveryOrders();
        mOrderDetailsList = new ArrayList<>();
        // Any of the three extras may be absent. The checks below turn null into "" so later
        // requests and equals checks get a string.
        mOrderCode = getIntent().getStringExtra("ordercode");
        mOrderId = getIntent().getStringExtra("orderid");
        DeliveryOrderCode = getIntent().getStringExtra("DeliveryOrderCode");
        if (mOrderCode == null) {
            mOrderCode = "";
        }
        if (mOrderId == null) {
            mOrderId = "";
        }
        if (DeliveryOrderCode == null) {
            DeliveryOrderCode = "";
        }
        // Shows the head images in a grid of 5 columns, so a sixth entry starts a second row.
        rvAssembleHeadImg.setLayoutManager(new GridLayoutManager(context, 5));
        mAssembleDetailHeadAdapter = new AssembleDetailHeadAdapter(mAssemblesList);
        rvAssembleHeadImg.setAdapter(mAssembleDetailHeadAdapter);
    }


    /**
     * The pay and logistics cases only build an intent, which is started once after the switch.
     * The other cases run their action directly and leave intent null.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tvCancel://取消订单
                doRollBackOrder();
                break;
            case R.id.tvDetermine://确认支付
                // The pay screen receives the order id from the latest load. onResume then reloads
                // this screen when the user comes back.
                intent = new Intent(context, PayNewActivity.class);
                intent.putExtra("OrderId", mOrderId);
                break;
            case R.id.tvConfirmationOfReceipt: //确认收货
                onConfirmationOfReceipt();
                break;
            case R.id.tvRollBack://撤销订单（已支付，未收货时）
                doRollBack();
                break;
            case R.id.layoutLogistic://物流状态
                // All four extras come from the latest load. Count is sent as a string, for
                // example "5" for lines with quantities 2 and 3.
                intent = new Intent(context, LogisticsActivity.class);
                intent.putExtra("Image", image);
                intent.putExtra("ExpressCompany", deliveryOrders.getExpressCompany());
                intent.putExtra("ExpressSerialCode", deliveryOrders.getExpressSerialCode());
                intent.putExtra("Count", String.valueOf(count));
                break;
            case R.id.tvCopy:
                MyUtils.doCopy(this,mOrderCode);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 通过productCode获取产品
     *
     * @param mProductCode
     */
    private void getProduct(final String mProductCode) {
        // Runs on the thread pool executor, so it can overlap with the other tasks here, which use
        // execute() and run one after another.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                ProductWebService productWebService = new ProductWebService();
                return productWebService.doGetProduct(mProductCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                try {
                    if (result.isSuccess()) {
                        // Picks the product list from the "content.Products" path of the response.
                        // An empty list makes get(0) throw, and the catch below absorbs that.
                        List<Products> mProduct = result.getResponseObjectList(Products.class, "content.Products");
                        if (mProduct != null) {
                            Products products = mProduct.get(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 确认收货
     */
    private void onConfirmationOfReceipt() {
        // Sends a confirm-receipt request for mOrderId, then refreshes the screen.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                OrderWebService service = new OrderWebService();
                return service.doReceivedOrder(mOrderId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    loadingHide();
                    // Only on success does it flag the assemble tab and hide the button. The
                    // reload and the toast of the server message run in either case.
                    if (result.isSuccess()) {
                        AssembleTabActivity.IsRefresh = true;
                        tvConfirmationOfReceipt.setVisibility(View.GONE);
                    }
                    load();
                    setToastTips(context, result.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate and the return from the
        // pay or logistics screens, so the shown status follows the server.
        load();
    }

    private void load() {
        // Returns two results: r[0] is the order and r[1] is the delivery order. r[1] stays null
        // when no delivery-order code is known.
        new AsyncTask<Void, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result[] doInBackground(Void... voids) {
                Result[] r = new Result[2];
                r[0] = mOrderWebService.doGetOrderByCode(mOrderCode);
                // The order is parsed here on the worker thread only to find its delivery-order
                // code, so the second request can be sent in the same background run.
                List<Orders> found = r[0].getResponseObjectList(Orders.class, "content.Orders");
                if (found != null && found.size() > 0 && found.get(0).getDeliveryOrderCode() != null) {
                    DeliveryOrderCode = found.get(0).getDeliveryOrderCode();
                }
                // Skips the delivery-order request when the code is empty. onPostExecute checks
                // the same condition before reading r[1].
                if (DeliveryOrderCode != null && !DeliveryOrderCode.equals("")) {
                    r[1] = deliveryOrderWebService.doGetDeliveryOrder(DeliveryOrderCode);
                }
                return r;
            }

            @Override
            protected void onPostExecute(Result[] r) {
                super.onPostExecute(r);
                try {
                    loadingHide();
                    if (r[0].isSuccess()) {
                        // Clears the old product rows first. Otherwise each reload in onResume
                        // would add the order lines again under the previous ones.
                        layoutProductList.removeAllViews();
                        List<Orders> mOrders = r[0].getResponseObjectList(Orders.class, "content.Orders");
                        List<OrderDetails> mOrderDetails = r[0].getResponseObjectList(OrderDetails.class, "content.OrderDetails");
                        if (mOrders != null && mOrders.size() > 0) {
                            // The local list shadows the field of the same name, so the qualified
                            // this is needed to store the first order in the field.
                            MyOrderDetailNewActivity.this.mOrders = mOrders.get(0);
                            mOrderDetailsList.clear();
                            // If the details list is null, addAll throws. The catch below then
                            // stops the rest of this update, and the screen keeps whatever it
                            // showed before.
                            mOrderDetailsList.addAll(mOrderDetails);

                            Orders orders = mOrders.get(0);
                            OrderDetails details = mOrderDetails.get(0);
                            mOrderCode = orders.getOrderCode();
                            mOrderId = orders.getOrderId();

                            // Adds up the Qty strings of all lines, for example "2" and "3" give
                            // 5. A non-numeric Qty throws before initView, so nothing is redrawn.
                            int sumNumber = 0;
                            for (OrderDetails orderDetails : mOrderDetails) {
                                sumNumber += Integer.parseInt(orderDetails.getQty());
                            }
                            // The logistics screen is given only the first line's picture, not one
                            // for each product.
                            image = details.getImage();
                            count = sumNumber;
                            initView(orders, mOrderDetails);


                        } else {
                            // When the code matches no order, the whole detail area is hidden
                            // instead of showing empty fields.
                            layoutOrderDetail.setVisibility(View.GONE);
                        }
                        if (DeliveryOrderCode != null) {
                            if (!DeliveryOrderCode.equals("")) {
                                // Keeps only the first delivery order. An empty list throws at
                                // get(0), and the catch leaves the previous deliveryOrders in
                                // place.
                                deliveryOrders = r[1].getResponseObjectList(DeliveryOrders.class, "content.DeliveryOrders").get(0);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * 获取物流状态
     *
     * @param logisticsName
     * @param logisticsCode
     */
    private void GetLogisticInformation(final String logisticsName, final String logisticsCode) {
        // Parses the response object's "Traces" array and shows its first entry's AcceptStation
        // and AcceptTime in the status row. It then makes the three logistics layouts visible.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                try {
                    JSONObject object = result.getResponseJSONObject();
                    // Missing keys or an empty Traces array throw JSONException, which is caught,
                    // and then the logistics layouts keep their current visibility.
                    JSONArray jsonArray = object.getJSONArray("Traces");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String acceptStation = jsonObject.getString("AcceptStation");
                    String acceptTime = jsonObject.getString("AcceptTime");
                    tvLogsicText.setText(acceptStation);
                    tvLogsicTime.setText(acceptTime);
                    layoutState.setVisibility(View.VISIBLE);
                    layoutLogistics.setVisibility(View.VISIBLE);
                    layoutLogistic.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return null;
            }
        }.execute();
    }

    /**
     * Fills the text fields and shows or hides each action from the order's four flags and
     * delivery status. It then adds one row for each order line to layoutProductList, which the
     * caller has already cleared.
     */
    void initView(final Orders orders, final List<OrderDetails> mOrderDetails) {
        try {
            tvNameAndPhone.setText("收货人：" + orders.getConsignee() + "  " + orders.getPhone());
            tvAddress.setText(orders.getProvince() + orders.getCity() + orders.getCounty() + orders.getAddress());
            tvProductDiscountPrice.setText("¥ " + orders.getProductAmount());
            tvFee.setText("¥ "+orders.getDeliveryFee());
            tvOrderCode.setText(orders.getOrderCode());
            // The status string is read as HTML, so markup sent by the server is rendered and not
            // shown as raw text.
            tvOrderStatus.setText(Html.fromHtml(orders.getStatus()));
            tvCreationTime.setText(DateHelper.DateTypeFormatting(orders.getCreationTime(), 2, 4));
            tvRemark.setText(orders.getRemark());
            boolean IsReceived, IsPayed, IsRollBack, IsValid;
            // parseBoolean gives true only for "true" in any letter case. A null or any other
            // value counts as false.
            IsReceived = Boolean.parseBoolean(orders.getIsReceived());//是否收货
            IsPayed = Boolean.parseBoolean(orders.getIsPayed());//是否支付
            IsRollBack = Boolean.parseBoolean(orders.getIsRollBack());//是否撤销（退款）
            IsValid = Boolean.parseBoolean(orders.getIsValid());//是否是有效订单
            // A null or non-numeric delivery status throws here. The catch then skips the buttons,
            // product rows and total, but keeps the texts already set above.
            int deliveryStatus = Integer.parseInt(orders.getDeliveryStatus());//发货状态
            //没有（退款）并且是有效订单，则显示按钮栏
            if (!IsRollBack && IsValid) {
                layoutButton.setVisibility(View.VISIBLE);
            } else {
                layoutButton.setVisibility(View.GONE);
            }

            //（待发货 &&没有（退款） && 未支付 && 是有效订单）同时满足以上条件，则显示去支付和取消按钮
            if (deliveryStatus == 0 && !IsRollBack && !IsPayed && IsValid) {
                tvCancel.setVisibility(View.VISIBLE);
                tvDetermine.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
                tvDetermine.setVisibility(View.GONE);
            }

            //撤销订单：已支付 && 有效订单 && 未收货 && 未撤销
            if (IsPayed && IsValid && !IsReceived && !IsRollBack) {
                tvRollBack.setVisibility(View.VISIBLE);
            } else {
                tvRollBack.setVisibility(View.GONE);
            }
            //确认收货：发货状态为2 && 未收货 && 未撤销 && 已支付 && 有效订单
            if (deliveryStatus == 2 && !IsReceived && !IsRollBack && IsPayed && IsValid) {
                tvConfirmationOfReceipt.setVisibility(View.VISIBLE);
            } else {
                tvConfirmationOfReceipt.setVisibility(View.GONE);
            }
            //查看物流
            if (deliveryStatus == 2 && IsPayed && IsValid) {
                layoutLogistic.setVisibility(View.VISIBLE);
            } else {
                layoutLogistic.setVisibility(View.GONE);
            }
            if (mOrderDetails != null && mOrderDetails.size() > 0) {
                for (OrderDetails orderDetails : mOrderDetails) {
                    // The row is inflated without a parent and then added to the table, one row
                    // for each order line.
                    View view = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);
                    SimpleDraweeView product_img = (SimpleDraweeView) view.findViewById(R.id.productImage);
                    TextView product_name = (TextView) view.findViewById(R.id.product_name);
                    TextView product_price = (TextView) view.findViewById(R.id.product_price);
                    TextView product_count = (TextView) view.findViewById(R.id.product_count);
                    product_name.setText(orderDetails.getProductName());
                    product_price.setText("¥ " + orderDetails.getUnitPrice());
                    product_count.setText("x" + orderDetails.getQty());

                    // A price that cannot be parsed as a number throws here. That row, the later
                    // rows and the total are then not shown.
                    Double amount = new Double(orderDetails.getUnitPrice().toString());
                    // The image string is parsed as a URI and loaded by the drawee view.
                    product_img.setImageURI(Uri.parse(orderDetails.getImage()));
                    layoutProductList.addView(view);
                }
            }
            // The total is set after the rows, so any exception in the loop leaves it unset.
            tvDiscountPrice.setText("¥ " + orders.getTotalAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订单
     */
    public void doRollBackOrder() {
        // Asks for confirmation first. Only the dialog's positive action sends the request that
        // marks the order invalid.
        DialogHelper.confirm(context, "提示", "是否取消订单!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new AsyncTask<Void, Void, Result>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        loadingShow();
                    }

                    @Override
                    protected Result doInBackground(Void... voids) {
                        OrderWebService service = new OrderWebService();
                        return service.doInvalidOrder(mOrderId + "", inValid);
                    }

                    @Override
                    protected void onPostExecute(Result result) {
                        super.onPostExecute(result);
                        loadingHide();
                        // On success the status text and button bar are updated locally without
                        // reloading. On failure no toast is shown and the screen stays as it was.
                        if (result.isSuccess()) {
                            AssembleTabActivity.IsRefresh = true;
                            tvOrderStatus.setText("无效");
                            setToastTips(context, result.getMessage());
                            layoutButton.setVisibility(View.GONE);
                        }
                    }
                }.execute();
            }
        });
    }

    /**
     * 撤销订单
     */
    public void doRollBack() {
        // Revokes a paid order after confirmation, using the same flow as cancelling but calling
        // the service's doRollBack.
        DialogHelper.confirm(context, "提示", "是否撤销订单!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new AsyncTask<Void, Void, Result>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        loadingShow();
                    }

                    @Override
                    protected Result doInBackground(Void... voids) {
                        OrderWebService service = new OrderWebService();
                        return service.doRollBack(mOrderId);
                    }

                    @Override
                    protected void onPostExecute(Result result) {
                        super.onPostExecute(result);
                        loadingHide();
                        // As with cancelling, only success changes the screen: the status becomes
                        // "已撤销" and the button bar is hidden until the next load redraws it.
                        if (result.isSuccess()) {
                            AssembleTabActivity.IsRefresh = true;
                            tvOrderStatus.setText("已撤销");
                            setToastTips(context, result.getMessage());
                            layoutButton.setVisibility(View.GONE);
                        }
                    }
                }.execute();
            }
        });
    }
}
