/*
 * Shows one order's details and the actions its state allows, for either a regular order (intent
 * orderType 1, fetched by load) or a renewal (any other orderType, fetched by load2). Each load
 * runs a web call on AsyncTask's thread pool, fills the screen through initRenewalView or
 * initRenewalView2, then picks which buttons to show from the string flags isPayed, isValid,
 * isDelivery, isReceived and isRollBack. For delivered orders it chains loaddelivery and then
 * logistics to show the courier and latest trace. Clicks arrive in onViewClicked, which uses the
 * Order field to choose the id and service for pay, cancel, confirm receipt or revoke.
 */
package com.elbenex.app;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.bean.DeliveryOrders;
import com.elbenex.app.bean.LogisticsInfo;
import com.elbenex.app.bean.OrderDetails;
import com.elbenex.app.bean.Orders;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.bean.RenewalDetail;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.DeliveryOrderWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsNewActivity extends BaseActivity {

    TextView back;
    /**
     * Holds the latest tracking entry. logistics makes it visible only after at least one trace is
     * parsed.
     */
    RelativeLayout tvState;

    TextView tvNameAndPhone;
    TextView tvAddress;
    LinearLayout layoutAddress;
    /**
     * Gets one inflated row per product. Each successful load empties it first, so a reload does
     * not stack duplicate rows.
     */
    TableLayout layoutProductList;
    TextView tvProductDiscountPrice;
    TextView tvFee;
    TextView tvToAmount;
    TextView tvOrderNumber;
    TextView tvCopy;
    TextView tvLowerTime;
    TextView tvPayTime;
    TextView tvMode;
    LinearLayout layoutState;
    TextView tvCancel;
    /**
     * Confirm-receipt button, shown only for an order that is paid, valid, delivered, not yet
     * received and not rolled back.
     */
    TextView layout_queren;
    /**
     * Pay button, shown together with tvCancel only for an unpaid, valid, undelivered order.
     */
    TextView Determine;
    LinearLayout viewDialogLoading;
    ScrollView layout_order_detail;
    TextView ordertype;
    TextView torderCode;
    TextView orderStatus;
    LinearLayout layout_Button;
    TextView logsictext;
    TextView logsictime;
    /**
     * Tracking row. loaddelivery shows it when the delivery has a serial code and is audited and
     * valid; tapping it opens LogisticsActivity.
     */
    TextView layout_Logistic;
    LinearLayout layoutLogistics;
    TextView tvLogisticsName;
    TextView tvLogisticsCode;
    TextView TVRemark;
    TextView btRevoke;

    /**
     * The services are created with the activity and called only from doInBackground, never on the
     * main thread.
     */
    RenewalWebService renewalWebService = new RenewalWebService();
    OrderWebService orderWebService = new OrderWebService();
    DeliveryOrderWebService deliveryorderWebService = new DeliveryOrderWebService();

    /**
     * Lists and Detail are filled by load, rList and rListd by load2. Results are appended rather
     * than replaced, so onRestart and every successful cancel or confirm clear all five lists
     * before reloading.
     */
    List<Orders> Lists = new ArrayList<>();
    List<OrderDetails> Detail = new ArrayList<>();
    List<Renewal> rList = new ArrayList<>();
    List<RenewalDetail> rListd = new ArrayList<>();
    List<LogisticsInfo> logistics = new ArrayList<>();
    /**
     * Stays null until loaddelivery gets a non-null list. Each such response replaces it with a
     * fresh copy.
     */
    List<DeliveryOrders> DeliveryList = null;

    LoadingView loadingView;

    String orderCode, image = "";
    String OrderCode;
    String OrderTypeName;
    /**
     * Order records what is shown: 0 before any load, 1 for a regular order, 2 for renewal type
     * "4" or "5", 3 for type "8". A renewal of any other type leaves it unchanged, and with 0 the
     * click branches do nothing. orderType is the intent extra and defaults to 0.
     */
    int count = 0, orderType, Order = 0;
    /**
     * orderId is set by initRenewalView and renewalId by initRenewalView2. The click handlers pick
     * one of them by Order.
     */
    String renewalId = "", orderId = "", PayType = "";
    /**
     * Set by the init methods and read by loaddelivery's background call. Both load paths
     * therefore call init before any loaddelivery.
     */
    String deliveryCode = "";
    String totalAmount = "";
    /**
     * Filled by loaddelivery and forwarded as extras to LogisticsActivity.
     */
    String expressCompany = "";
    String expressSerialCode = "";
    String productAmount;

    String Amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_new);
        ButterKnife.bind(this);


        // Puts the overlay into its after-loading state before the first request starts.
        loadingView = new LoadingView(viewDialogLoading);
        loadingView.afterLoading();

        // The same code is sent to the order service or the renewal service, depending on
        // orderType.
        orderCode = getIntent().getStringExtra("orderCode");
        orderType = getIntent().getIntExtra("orderType", 0);


        // Only 1 selects the regular-order path. A missing extra gives 0, which falls through to
        // the renewal path.
        if (orderType == 1) {
            load();
        } else {
            load2();
        }


    }

    /**
     * Runs when the user returns from a screen opened here, such as PayActivity. The lists are
     * cleared before re-fetching so the appended results do not duplicate, and the fresh fetch
     * picks up a payment made meanwhile.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Lists.clear();
        Detail.clear();
        rList.clear();
        rListd.clear();
        logistics.clear();

        if (orderType == 1) {
            load();
        } else {
            load2();
        }

    }

    /**
     * The back key returns RESULT_OK with the starting intent, the same as the back view in
     * onViewClicked, before the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void load() {


        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shown before the request and hidden again first thing in onPostExecute, whatever
                // the outcome.
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return orderWebService.doGetOrderByCode(orderCode);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                // Any exception while parsing or rendering is reported as an alert showing its
                // message. This covers a null result, a phone shorter than 11 characters, a
                // non-numeric unit price or a null details list passed to addAll.
                try {
                    // An unsuccessful result changes nothing on screen and shows no message.
                    if (result.isSuccess()) {

                        layoutProductList.removeAllViews();
                        layout_order_detail.setVisibility(View.VISIBLE);

                        // The response carries orders under content.Orders and their line items
                        // under content.OrderDetails.
                        List<Orders> Orders1 = result.getResponseObjectList(Orders.class, "content.Orders");
                        List<OrderDetails> OrderDetail = result.getResponseObjectList(OrderDetails.class, "content.OrderDetails");


                        // Only the first order is used. A null or empty order list hides the whole
                        // detail scroll view.
                        if (Orders1 != null && Orders1.size() > 0) {
                            Lists.addAll(Orders1);
                            Detail.addAll(OrderDetail);
                            // Must be set before any button can be tapped, because each click
                            // branch keys on it.
                            Order = 1;
                            // Called before the state branches because it sets deliveryCode, which
                            // loaddelivery reads.
                            initRenewalView(Orders1.get(0), OrderDetail);

                            // Flags arrive as strings. Boolean.parseBoolean treats only "true",
                            // ignoring case, as true, so null or any other text counts as false.
                            // This branch covers an unpaid, valid, undelivered, unreceived and not
                            // rolled back order, which can be cancelled or paid.
                            if (!Boolean.parseBoolean(Orders1.get(0).getIsPayed()) && Boolean.parseBoolean(Orders1.get(0).getIsValid()) && !Boolean.parseBoolean(Orders1.get(0).getIsDelivery())
                                    && !Boolean.parseBoolean(Orders1.get(0).getIsReceived()) && !Boolean.parseBoolean(Orders1.get(0).getIsRollBack())) {
                                layout_Button.setVisibility(View.VISIBLE);
                                tvCancel.setVisibility(View.VISIBLE);
                                Determine.setVisibility(View.VISIBLE);
                            } else if (Boolean.parseBoolean(Orders1.get(0).getIsPayed()) && Boolean.parseBoolean(Orders1.get(0).getIsValid()) && Boolean.parseBoolean(Orders1.get(0).getIsDelivery())
                                    && Boolean.parseBoolean(Orders1.get(0).getIsReceived()) && !Boolean.parseBoolean(Orders1.get(0).getIsRollBack())) {
                                // Paid, delivered and already received: the receipt button is
                                // hidden, but the delivery is still fetched so tracking can be
                                // shown.
                                layout_queren.setVisibility(View.GONE);
                                layout_Button.setVisibility(View.VISIBLE);

                                loaddelivery();
                            } else if (Boolean.parseBoolean(Orders1.get(0).getIsPayed()) && Boolean.parseBoolean(Orders1.get(0).getIsValid()) && Boolean.parseBoolean(Orders1.get(0).getIsDelivery())
                                    && !Boolean.parseBoolean(Orders1.get(0).getIsReceived()) && !Boolean.parseBoolean(Orders1.get(0).getIsRollBack())) {
                                // Delivered but not yet received: shows the confirm-receipt button
                                // and fetches tracking.
                                layout_queren.setVisibility(View.VISIBLE);

                                layout_Button.setVisibility(View.VISIBLE);
                                loaddelivery();
                            } else if (Boolean.parseBoolean(Orders1.get(0).getIsPayed()) && Boolean.parseBoolean(Orders1.get(0).getIsValid()) && !Boolean.parseBoolean(Orders1.get(0).getIsDelivery())
                                    && !Boolean.parseBoolean(Orders1.get(0).getIsReceived()) && !Boolean.parseBoolean(Orders1.get(0).getIsRollBack())) {
                                // Paid but not yet delivered: neither cancel nor pay is offered,
                                // and revoking is only considered below.
                                tvCancel.setVisibility(View.GONE);
                                Determine.setVisibility(View.GONE);

                                // Without a pay date the handler returns at once, leaving btRevoke
                                // in whatever state the layout gave it.
                                if(Orders1.get(0).getPayDate()==null ||Orders1.get(0).getPayDate().equals("")){
                                    return;
                                }

                                   // Today's date in the device's default time zone, formatted
                                   // yyyy-MM-dd. The helper's result must use this same form for
                                   // the comparison to match.
                                   String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                                    // revoking is only offered on the day of payment
                                    if(DateHelper.DateTypeFormatting(Orders1.get(0).getPayDate(), 5,6).equals(date)){
                                        btRevoke.setVisibility(View.VISIBLE);
                                        layout_Button.setVisibility(View.VISIBLE);
                                    }




                            } else {
                                // Every other flag combination, such as invalid or rolled back,
                                // hides all action buttons.
                                layout_queren.setVisibility(View.GONE);
                                layout_Button.setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                                Determine.setVisibility(View.GONE);
                                // Tracking is still fetched when the order is valid, delivered and
                                // not rolled back and has a non-empty delivery order code.
                                if (!Boolean.parseBoolean(Orders1.get(0).getIsRollBack()) && Boolean.parseBoolean(Orders1.get(0).getIsValid()) &&
                                        Boolean.parseBoolean(Orders1.get(0).getIsDelivery()) && Orders1.get(0).getDeliveryOrderCode() != null
                                        && !"".equals(Orders1.get(0).getDeliveryOrderCode())) {
                                    loaddelivery();
                                }
                            }
                        } else {
                            // A successful response with no order hides the detail view instead of
                            // showing empty fields.
                            layout_order_detail.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewActivity.this, e.getMessage());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Mirrors load for renewals, using the renewal service, rList and rListd, and
     * initRenewalView2.
     */
    private void load2() {


        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return renewalWebService.doGetRenewalByCode(orderCode);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                try {
                    if (result.isSuccess()) {
                        layoutProductList.removeAllViews();
                        layout_order_detail.setVisibility(View.VISIBLE);
                        // Renewals come under content.Renewals and their items under
                        // content.RenewalDetails.
                        List<Renewal> Renewals = result.getResponseObjectList(Renewal.class, "content.Renewals");
                        List<RenewalDetail> RenewalDetails = result.getResponseObjectList(RenewalDetail.class, "content.RenewalDetails");


                        if (Renewals != null && Renewals.size() > 0) {
                            rList.addAll(Renewals);
                            rListd.addAll(RenewalDetails);
                            // Maps the renewal's type string to Order. A null type throws and is
                            // reported by the catch below.
                            if (Renewals.get(0).getOrderType().equals("4") || Renewals.get(0).getOrderType().equals("5")) {
                                Order = 2;


                            } else if (Renewals.get(0).getOrderType().equals("8")) {
                                Order = 3;
                            }
                            // Runs after Order is set and before the state branches, for the same
                            // deliveryCode reason as in load.
                            initRenewalView2(Renewals.get(0), RenewalDetails);


                            if (!Boolean.parseBoolean(Renewals.get(0).getIsPayed()) && Boolean.parseBoolean(Renewals.get(0).getIsValid()) && !Boolean.parseBoolean(Renewals.get(0).getIsDelivery())
                                    && !Boolean.parseBoolean(Renewals.get(0).getIsReceived()) && !Boolean.parseBoolean(Renewals.get(0).getIsRollBack())) {
                                layout_Button.setVisibility(View.VISIBLE);
                                tvCancel.setVisibility(View.VISIBLE);
                                Determine.setVisibility(View.VISIBLE);
                            } else if (Boolean.parseBoolean(Renewals.get(0).getIsPayed()) && Boolean.parseBoolean(Renewals.get(0).getIsValid()) && Boolean.parseBoolean(Renewals.get(0).getIsDelivery())
                                    && Boolean.parseBoolean(Renewals.get(0).getIsReceived()) && !Boolean.parseBoolean(Renewals.get(0).getIsRollBack())) {
                                // Unlike load, the received branch does not call loaddelivery, so
                                // a received renewal shows no tracking.
                                layout_queren.setVisibility(View.GONE);
                                layout_Button.setVisibility(View.VISIBLE);

                            } else if (Boolean.parseBoolean(Renewals.get(0).getIsPayed()) && Boolean.parseBoolean(Renewals.get(0).getIsValid()) && Boolean.parseBoolean(Renewals.get(0).getIsDelivery())
                                    && !Boolean.parseBoolean(Renewals.get(0).getIsReceived()) && !Boolean.parseBoolean(Renewals.get(0).getIsRollBack())) {
                                layout_queren.setVisibility(View.VISIBLE);

                                layout_Button.setVisibility(View.VISIBLE);
                                loaddelivery();
                            } else if (Boolean.parseBoolean(Renewals.get(0).getIsPayed()) && Boolean.parseBoolean(Renewals.get(0).getIsValid()) && !Boolean.parseBoolean(Renewals.get(0).getIsDelivery())
                                    && !Boolean.parseBoolean(Renewals.get(0).getIsReceived()) && !Boolean.parseBoolean(Renewals.get(0).getIsRollBack())) {
                                tvCancel.setVisibility(View.GONE);
                                Determine.setVisibility(View.GONE);
                                // As in load, a missing pay date ends the handler before the
                                // same-day revoke check.
                                if(Renewals.get(0).getPayDate()==null ||Renewals.get(0).getPayDate().equals("")){
                                    return;
                                }

                                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                                // revoking is only offered on the day of payment
                                if(DateHelper.DateTypeFormatting(Renewals.get(0).getPayDate(), 5,6).equals(date)){
                                    btRevoke.setVisibility(View.VISIBLE);
                                    layout_Button.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Other combinations hide every action, and tracking is fetched
                                // only under the same valid, delivered and coded condition used in
                                // load.
                                tvCancel.setVisibility(View.GONE);
                                Determine.setVisibility(View.GONE);
                                layout_queren.setVisibility(View.GONE);
                                layout_Button.setVisibility(View.GONE);
                                if (!Boolean.parseBoolean(Renewals.get(0).getIsRollBack()) && Boolean.parseBoolean(Renewals.get(0).getIsValid()) &&
                                        Boolean.parseBoolean(Renewals.get(0).getIsDelivery()) && Renewals.get(0).getDeliveryOrderCode() != null
                                        && !"".equals(Renewals.get(0).getDeliveryOrderCode())) {
                                    loaddelivery();
                                }
                            }
                        } else {
                            layout_order_detail.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewActivity.this, e.getMessage());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Uses no loading overlay. It reads deliveryCode when the background task runs, so the code
     * from the latest init call is used.
     */
    private void loaddelivery() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return deliveryorderWebService.doGetDeliveryOrder(deliveryCode);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<DeliveryOrders> DeliveryOrders = result.getResponseObjectList(DeliveryOrders.class, "content.DeliveryOrders");
                        // A null list changes nothing. An empty list makes get(0) throw, which is
                        // reported as an alert.
                        if (DeliveryOrders != null) {
                            DeliveryList = new ArrayList<>();
                            DeliveryList.addAll(DeliveryOrders);
                            // Because "".equals(null) is false, a null serial code passes the
                            // first test and is then rejected by the null check. Tracking is shown
                            // only when the code is non-empty and the delivery is audited and
                            // valid.
                            if (!"".equals(DeliveryList.get(0).getExpressSerialCode())
                                    && DeliveryList.get(0).getExpressSerialCode() != null && Boolean.parseBoolean(DeliveryList.get(0).getIsAudited()) && Boolean.parseBoolean(DeliveryList.get(0).getIsValid())) {
                                layout_Button.setVisibility(View.VISIBLE);
                                layout_Logistic.setVisibility(View.VISIBLE);
                                // The serial code and company are passed as arguments, so starting
                                // the fetch before storing the fields below does not matter.
                                logistics(DeliveryList.get(0).getExpressSerialCode(), DeliveryList.get(0).getExpressCompany());
                                expressCompany = DeliveryList.get(0).getExpressCompany();
                                expressSerialCode = DeliveryList.get(0).getExpressSerialCode();
                                layoutLogistics.setVisibility(View.VISIBLE);
                                tvLogisticsName.setText(expressCompany);
                                tvLogisticsCode.setText(expressSerialCode);
                            } else {
                                layout_Logistic.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewActivity.this, e.getMessage());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fills the labels (consignee, detailed address, order number, order time, order type, payment
     * time, remark) from one order. It stores the ids and codes that the click handlers and
     * loaddelivery read, then adds one product row per detail.
     */
    void initRenewalView(Orders order, List<OrderDetails> Orders) {

        // For example "12345678901" becomes "123****8901". Characters after the eleventh are
        // dropped, and a shorter phone throws StringIndexOutOfBoundsException.
        String phone = order.getPhone();
        // hide the middle digits of the phone number
        String phone2 = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        tvNameAndPhone.setText("收货人：" + order.getConsignee() + "   " + phone2);

        tvAddress.setText("详细地址：" + order.getProvince() + " " + order.getCity() + " " + order.getCounty() + " " + order.getConsigneeAddress());

        tvProductDiscountPrice.setText("¥" + order.getProductAmount());
        tvToAmount.setText("¥" + order.getTotalAmount());
        totalAmount = order.getTotalAmount();
        tvOrderNumber.setText("订单号：" + order.getOrderCode());
        // Creation time goes through DateHelper, while the pay time is shown as received.
        tvLowerTime.setText("下单时间：" + DateHelper.DateFormatting(order.getCreationTime()));
        tvFee.setText("¥" + order.getDeliveryFee());
        tvMode.setText("订单类型：" + order.getOrderTypeName());
        tvPayTime.setText("支付时间：" + order.getPayDate());
        TVRemark.setText("留言：" + order.getRemark());

        torderCode.setText(order.getOrderCode());
        ordertype.setText(order.getOrderTypeName() + "：");
        orderStatus.setText(order.getStatus());

        deliveryCode = order.getDeliveryOrderCode();
        orderId = order.getOrderId();
        PayType = order.getPayType();
        OrderCode = order.getOrderCode();
        OrderTypeName = order.getOrderTypeName();
        productAmount = order.getProductAmount();
        Amount = order.getTotalAmount();

        // A null or empty detail list adds no rows.
        if (Orders != null && Orders.size() > 0) {
            for (OrderDetails Details : Orders) {
                // Inflating with a null parent means the row root's layout attributes are not
                // applied when it is added to the table.
                View view = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);
                SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.productImage);
                TextView pn = (TextView) view.findViewById(R.id.product_name);
                TextView pr = (TextView) view.findViewById(R.id.product_price);
                TextView pc = (TextView) view.findViewById(R.id.product_count);
                TextView sp = (TextView) view.findViewById(R.id.specification);

                sp.setText(Details.getSpecification());
                pn.setText(Details.getProductName());
                pr.setText("¥" + Details.getUnitPrice());
                pc.setText("x" + Details.getQty());
                double price;
                // The parsed price is not used afterwards, but a non-numeric unit price throws
                // here. That stops the remaining rows and triggers the caller's alert.
                price = new Double(Details.getUnitPrice()).doubleValue();

                Uri uri = Uri.parse(Details.getImage());
                // Glide loads the thumbnail into the Fresco view, showing dialog_loading_img while
                // loading and on error.
                Glide.with(this)
                        .load(Details.getThumbImage())
                        .fitCenter()
                        .placeholder(R.mipmap.dialog_loading_img)
                        .error(R.mipmap.dialog_loading_img)
                        .into(iv);


                layoutProductList.addView(view);
            }
        }

    }

    /**
     * Same job as initRenewalView for a renewal. It differs in showing the address without a
     * label, putting a space after the ¥ sign, using the renewal code as the order number, storing
     * renewalId and loading images via setImageURI.
     */
    void initRenewalView2(Renewal renewal, List<RenewalDetail> renewalDetails) {

        String phone = renewal.getPhone();
        // hide the middle digits of the phone number
        String phone2 = phone.substring(0, 3) + "****" + phone.substring(7, 11);

        tvNameAndPhone.setText("收货人：" + renewal.getConsignee() + "   " + phone2);

        tvAddress.setText(renewal.getProvince() + " " + renewal.getCity() + " " + renewal.getCounty() + " " + renewal.getConsigneeAddress());
        tvProductDiscountPrice.setText("¥ " + renewal.getProductAmount());
        tvToAmount.setText("¥ " + renewal.getTotalAmount());
        totalAmount = renewal.getTotalAmount();
        tvOrderNumber.setText("订单号：" + renewal.getRenewalCode());
        tvLowerTime.setText("下单时间：" + DateHelper.DateFormatting(renewal.getCreationTime()));
        tvFee.setText("¥ " + renewal.getDeliveryFee());
        tvMode.setText("订单类型：" + renewal.getOrderTypeName());
        tvPayTime.setText("支付时间：" + renewal.getPayDate());

        torderCode.setText(renewal.getRenewalCode());
        ordertype.setText(renewal.getOrderTypeName() + "：");
        orderStatus.setText(renewal.getStatus());

        TVRemark.setText("留言：" + renewal.getRemark());
        deliveryCode = renewal.getDeliveryOrderCode();
        renewalId = renewal.getRenewalId();
        OrderCode = renewal.getRenewalCode();
        OrderTypeName = renewal.getOrderTypeName();
        productAmount = renewal.getProductAmount();
        Amount = renewal.getTotalAmount();

        if (renewalDetails != null && renewalDetails.size() > 0) {
            for (RenewalDetail Details : renewalDetails) {
                View view = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);
                SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.productImage);
                TextView pn = (TextView) view.findViewById(R.id.product_name);
                TextView pr = (TextView) view.findViewById(R.id.product_price);
                TextView pc = (TextView) view.findViewById(R.id.product_count);
                TextView sp = (TextView) view.findViewById(R.id.specification);

                sp.setText(Details.getSpecification());
                pn.setText(Details.getProductName());
                pr.setText("¥ " + Details.getUnitPrice());
                pc.setText("x " + Details.getQty());
                double price;
                price = new Double(Details.getUnitPrice()).doubleValue();

                // The thumbnail URI is handed to the SimpleDraweeView, which fetches it itself
                // without the placeholder used for regular orders.
                Uri uri = Uri.parse(Details.getThumbImage());
                iv.setImageURI(uri);

                layoutProductList.addView(view);
            }
        }
    }

    /**
     * The single click handler for the seven views given listeners in the binder, dispatched by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:

                // Returns RESULT_OK with the starting intent, exactly as the back key does.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                break;
            case R.id.btRevoke:

                // Asks for confirmation before revoking. Only the positive button sends a request,
                // and with Order 0 it sends none.
                DialogHelper.confirm(this, "提示", "是否撤销订单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                // A renewal id goes with type 2 and an order id with type 1, which tells
                // loadRollBack which service to call.
                if(Order==2 || Order==3){
                            loadRollBack(renewalId,2);
                        }else if(Order==1){
                            loadRollBack(orderId,1);
                        }


                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                break;
            case R.id.layout_Logistic:


                // Orders 2 and 3 send identical extras taken from the first renewal detail, and
                // order 1 from the first order detail. The express fields come from loaddelivery,
                // which is also what makes this row visible. The chosen detail list must not be
                // empty, since get(0) runs here without a catch.
                if (Order == 2) {
                    Intent in1 = new Intent(this, LogisticsActivity.class);
                    in1.putExtra("ExpressCompany", expressCompany);
                    in1.putExtra("ExpressSerialCode", expressSerialCode);
                    in1.putExtra("ProductName", rListd.get(0).getProductName());
                    in1.putExtra("Image", rListd.get(0).getThumbImage());
                    in1.putExtra("Count", rListd.get(0).getQty());
                    in1.putExtra("Price", rListd.get(0).getUnitPrice());
                    in1.putExtra("Specification", rListd.get(0).getSpecification());

                    startActivity(in1);

                } else if (Order == 1) {
                    Intent in1 = new Intent(this, LogisticsActivity.class);
                    in1.putExtra("ExpressCompany", expressCompany);
                    in1.putExtra("ExpressSerialCode", expressSerialCode);
                    in1.putExtra("ProductName", Detail.get(0).getProductName());
                    in1.putExtra("Image", Detail.get(0).getThumbImage());
                    in1.putExtra("Count", Detail.get(0).getQty());
                    in1.putExtra("Price", Detail.get(0).getUnitPrice());
                    in1.putExtra("Specification", Detail.get(0).getSpecification());

                    startActivity(in1);

                } else if (Order == 3) {
                    Intent in1 = new Intent(this, LogisticsActivity.class);
                    in1.putExtra("ExpressCompany", expressCompany);
                    in1.putExtra("ExpressSerialCode", expressSerialCode);
                    in1.putExtra("ProductName", rListd.get(0).getProductName());
                    in1.putExtra("Image", rListd.get(0).getThumbImage());
                    in1.putExtra("Count", rListd.get(0).getQty());
                    in1.putExtra("Price", rListd.get(0).getUnitPrice());
                    in1.putExtra("Specification", rListd.get(0).getSpecification());

                    startActivity(in1);

                }

                break;
            case R.id.tv_Cancel:

                // Confirms before cancelling. Renewals go to Invalid and regular orders to
                // Invalid2, and both reload the screen on success.
                DialogHelper.confirm(this, "提示", "是否取消订单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        if (Order == 2 || Order == 3) {
                            Invalid(renewalId);
                        } else if (Order == 1) {
                            Invalid2(orderId);
                        }


                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                break;
            case R.id.layout_queren:

                // Confirms receipt through ReceivedOrder for renewals or ReceivedOrder2 for
                // regular orders.
                DialogHelper.confirm(this, "提示", "是否确认收货", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (Order == 2 || Order == 3) {
                            ReceivedOrder(renewalId);
                        } else if (Order == 1) {
                            ReceivedOrder2(orderId);
                        }

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.Determine:
                // Opens PayActivity with the id and Order as OrderType. Orders 2 and 3 both send
                // renewalId. onRestart refreshes the screen when the user comes back.
                if (Order == 2) {
                    Intent intent = new Intent(this, PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderId", renewalId);
                    bundle.putInt("OrderType", Order);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (Order == 1) {
                    Intent intent = new Intent(this, PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderId", orderId);
                    bundle.putInt("OrderType", Order);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (Order == 3) {
                    Intent intent = new Intent(this, PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderId", renewalId);
                    bundle.putInt("OrderType", Order);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_Copy:


                // Copies the shown order or renewal code from torderCode, then shows a short
                // "copied" toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(torderCode.getText());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();

                break;
        }
    }

    /**
     * The orderType parameter hides the field of the same name: 1 calls the order service, any
     * other value the renewal service.
     */
    private void loadRollBack(String id,int orderType) {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                Result ret = new Result();
                if(orderType==1){
                    ret = orderWebService.doRollBack(id);
                }else {
                    ret = renewalWebService.doRollBack(id);
                }
                return ret;
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    // On success the activity finishes, and the server's message is shown as a
                    // toast in either case.
                    if (result.isSuccess()) {
                        finish();
                    }
                    Toast.makeText(OrderDetailsNewActivity.this, result.getMessage(),Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the courier's trace list for the given serial number and company, using its own
     * service instance.
     */
    private void logistics(String num, String ExpressCompany) {
        new AsyncTask<Void, Void, Result>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();


            }

            @Override
            protected Result doInBackground(Void... voids) {
                DeliveryOrderWebService webService = new DeliveryOrderWebService();

                Result ret = webService.doGetOrderLogistic(ExpressCompany, num);

                return ret;
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                // The response object must hold a "Traces" array whose entries have AcceptStation
                // and AcceptTime strings.
                JSONObject o = result.getResponseJSONObject();

                try {
                    JSONArray arr = o.getJSONArray("Traces");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        String info = obj.getString("AcceptStation");
                        String time = obj.getString("AcceptTime");
                        // Appends to the shared list without clearing it first. Only onRestart and
                        // the action handlers clear it, so two calls in between would add the
                        // traces twice.
                        logistics.add(new LogisticsInfo(info, time));
                    }
                    // newest trace first
                    Collections.reverse(logistics);


                    // After reversal the first entry fills the summary row. An empty array leaves
                    // tvState as it was.
                    if (logistics.size() != 0) {
                        logsictext.setText(logistics.get(0).getAcceptStation());
                        logsictime.setText(logistics.get(0).getAcceptTime());
                        tvState.setVisibility(View.VISIBLE);
                    }


                } catch (JSONException e) {
                    DialogHelper.alert(OrderDetailsNewActivity.this, "没有查询到订单相关的物流信息！");
                    e.printStackTrace();
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Confirms receipt of a renewal. On success it alerts, clears the cached lists and reloads;
     * failure or an exception shows the failure alert.
     */
    private void ReceivedOrder(String renewalIds) {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return renewalWebService.doReceivedOrder(renewalIds);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alert(OrderDetailsNewActivity.this, "确认收货成功！");
                        Lists.clear();
                        Detail.clear();
                        rList.clear();
                        rListd.clear();
                        logistics.clear();
                        // The reload is chosen by the intent's orderType, not by Order: 4 or 8
                        // reload the renewal, 1 the order, and any other value, such as 5, leaves
                        // the screen as it is.
                        if (orderType == 4 || orderType == 8) {
                            load2();
                        } else if (orderType == 1) {
                            load();
                        }
                    } else {
                        DialogHelper.alert(OrderDetailsNewActivity.this, "确认收货失败！");
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewActivity.this, "确认收货失败！");
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Regular-order counterpart of ReceivedOrder, calling the order service with orderId and then
     * following the same clear and reload steps.
     */
    private void ReceivedOrder2(String orderId) {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return orderWebService.doReceivedOrder(orderId);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alert(OrderDetailsNewActivity.this, "确认收货成功！");
                        Lists.clear();
                        Detail.clear();
                        rList.clear();
                        rListd.clear();
                        logistics.clear();
                        if (orderType == 4 || orderType == 8) {
                            load2();
                        } else if (orderType == 1) {
                            load();
                        }
                    } else {
                        DialogHelper.alert(OrderDetailsNewActivity.this, "确认收货失败！");
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewActivity.this, "确认收货失败！");
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Cancels a renewal through doInvalidOrder, passing false as the second argument, then alerts,
     * clears and reloads by orderType as ReceivedOrder does.
     */
    private void Invalid(String renewalIds) {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return renewalWebService.doInvalidOrder(renewalIds, false);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alert(OrderDetailsNewActivity.this, "取消订单成功！");
                        Lists.clear();
                        Detail.clear();
                        rList.clear();
                        rListd.clear();
                        logistics.clear();
                        if (orderType == 4 || orderType == 8) {
                            load2();
                        } else if (orderType == 1) {
                            load();
                        }
                    } else {
                        DialogHelper.alert(OrderDetailsNewActivity.this, "取消订单失败！");
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewActivity.this, "取消订单失败！");
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Regular-order counterpart of Invalid, using the order service and the same success and
     * failure alerts.
     */
    private void Invalid2(String orderId) {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return orderWebService.doInvalidOrder(orderId, false);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alert(OrderDetailsNewActivity.this, "取消订单成功！");
                        Lists.clear();
                        Detail.clear();
                        rList.clear();
                        rListd.clear();
                        logistics.clear();
                        if (orderType == 4 || orderType == 8) {
                            load2();
                        } else if (orderType == 1) {
                            load();
                        }
                    } else {
                        DialogHelper.alert(OrderDetailsNewActivity.this, "取消订单失败！");
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewActivity.this, "取消订单失败！");
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


}
