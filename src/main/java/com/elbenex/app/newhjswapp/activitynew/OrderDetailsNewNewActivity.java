/*
 * Shows one order's details and lets the user cancel, pay, confirm receipt, copy the order code or
 * open tracking. onCreate binds the views, reads the orderCode extra and calls load2. load2
 * fetches the order in an AsyncTask, derives the category Order, fills the views through
 * initRenewalView and picks the buttons from the paid, valid, delivered, received and rolled-back
 * flags. For shipped orders it chains loaddelivery, which stores the express fields and calls
 * logistics to show the newest trace. Click handlers read the state those steps leave behind, and
 * successful cancel or receipt tasks clear the lists and rerun load2, as onRestart does.
 */
package com.elbenex.app.newhjswapp.activitynew;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.LogisticsActivity;
import com.elbenex.app.R;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 订单详情 界面 */
public class OrderDetailsNewNewActivity extends BaseActivity {

    /**
     * Filled by the generated binder in onCreate. Each id must exist in
     * activity_order_details_new_new, or binding fails.
     */
    @Bind(R.id.back)
    TextView back;
    /**
     * Holds the latest tracking entry. Only logistics() makes it visible, and only once at least
     * one trace has arrived.
     */
    @Bind(R.id.tv_State)
    RelativeLayout tvState;
    @Bind(R.id.layout_Logistic)
    TextView layout_Logistic;
    @Bind(R.id.tv_NameAndPhone)
    TextView tvNameAndPhone;
    @Bind(R.id.tv_Address)
    TextView tvAddress;
    @Bind(R.id.layoutAddress)
    LinearLayout layoutAddress;
    @Bind(R.id.layout_product_list)
    TableLayout layoutProductList;
    @Bind(R.id.tv_ProductDiscountPrice)
    TextView tvProductDiscountPrice;
    @Bind(R.id.tv_Fee)
    TextView tvFee;
    @Bind(R.id.tv_ToAmount)
    TextView tvToAmount;
    @Bind(R.id.tv_OrderNumber)
    TextView tvOrderNumber;
    @Bind(R.id.tv_Copy)
    TextView tvCopy;
    @Bind(R.id.tv_lowerTime)
    TextView tvLowerTime;
    @Bind(R.id.tv_PayTime)
    TextView tvPayTime;
    @Bind(R.id.tv_Mode)
    TextView tvMode;
    @Bind(R.id.layout_State)
    LinearLayout layoutState;
    @Bind(R.id.tv_Cancel)
    TextView tvCancel;
    @Bind(R.id.layout_queren)
    TextView layout_queren;
    @Bind(R.id.Determine)
    TextView Determine;
    @Bind(R.id.dialog_loading_show)
    LinearLayout viewDialogLoading;
    @Bind(R.id.layout_order_detail)
    ScrollView layout_order_detail;
    @Bind(R.id.ordertype)
    TextView ordertype;
    @Bind(R.id.orderCode)
    TextView torderCode;
    @Bind(R.id.orderStatus)
    TextView orderStatus;
    @Bind(R.id.layout_Button)
    LinearLayout layout_Button;
    @Bind(R.id.logsictext)
    TextView logsictext;
    @Bind(R.id.logsictime)
    TextView logsictime;

    @Bind(R.id.layoutLogistics)
    LinearLayout layoutLogistics;
    @Bind(R.id.tvLogisticsName)
    TextView tvLogisticsName;
    @Bind(R.id.tvLogisticsCode)
    TextView tvLogisticsCode;
    @Bind(R.id.TVRemark)
    TextView TVRemark;

    /**
     * Service clients created once per activity. Their calls run on the AsyncTask background
     * threads below.
     */
    RenewalWebService renewalWebService = new RenewalWebService();
    OrderWebService orderWebService = new OrderWebService();
    DeliveryOrderWebService deliveryorderWebService = new DeliveryOrderWebService();
    /**
     * The async callbacks append to Detail and logistics. Every reload path clears both first,
     * otherwise entries from earlier loads pile up.
     */
    List<Orders> Lists = new ArrayList<>();
    List<OrderDetails> Detail = new ArrayList<>();
    List<LogisticsInfo> logistics = new ArrayList<>();
    /**
     * Stays null until the first successful delivery lookup, which replaces it with a fresh list.
     */
    List<DeliveryOrders> DeliveryList = null;
    String image = "", orderCode, OrderCode, OrderTypeName, productAmount, Amount;
    /**
     * Order holds the category derived in load2: 1, 2 or 3. It is 0 until a load succeeds, and
     * while it is 0 the cancel, receipt and tracking handlers match no branch and do nothing.
     */
    int count = 0, Order = 0, orderType;
    /**
     * initRenewalView and loaddelivery copy these values from the loaded order and delivery. The
     * click handlers read them, so they only mean something after those callbacks have run.
     */
    String renewalId = "", orderId = "", PayType = "", deliveryCode = "", totalAmount = "", expressCompany = "",
            expressSerialCode = "";
    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_new_new);
        ButterKnife.bind(this);

        // Wraps the bound overlay and calls afterLoading, so the screen starts in the same state
        // as after a finished load.
        loadingView = new LoadingView(viewDialogLoading);
        loadingView.afterLoading();

        // load2 sends orderCode to the server. If the extra is absent it is null, and the request
        // is made with null.
        orderCode = getIntent().getStringExtra("orderCode");
        orderType = getIntent().getIntExtra("orderType", 0);
        // Binding has to happen before load2, because its callbacks write into the bound views.
        load2();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from a stopped state, such as coming back from the pay screen, reloads the
        // order. The lists are cleared first so Detail and logistics are not appended to twice.
        Lists.clear();
        Detail.clear();
        logistics.clear();
        load2();
    }

    /** 重写keydown事件 */
    @Override
    public boolean onKeyDown(int key_code, KeyEvent event) {
        // The back key reports RESULT_OK with the original intent and finishes. super is still
        // called afterward, so the default handling also runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
        return super.onKeyDown(key_code, event);
    }

    /**
     * Fetches the order by orderCode and rebuilds the screen. The loading overlay shows from
     * onPreExecute until onPostExecute.
     */
    private void load2() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // Only the network call runs here, off the main thread. All view updates wait for
                // onPostExecute.
                return renewalWebService.doGetRenewalByCode(orderCode);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                // Any exception while parsing or filling views is caught and shown as an alert
                // with its message. That includes a null result, which throws at isSuccess.
                try {
                    if (result.isSuccess()) {
                        // Removes previously inflated product rows, so a reload does not show each
                        // product twice.
                        layoutProductList.removeAllViews();
                        layout_order_detail.setVisibility(View.VISIBLE);
                        // Both lists are read from paths under content in the response, and only
                        // the first order is used below.
                        final List<Orders> Lists1 = result.getResponseObjectList(Orders.class, "content.Orders");
                        final List<OrderDetails> Details = result.getResponseObjectList(OrderDetails.class, "content.OrderDetails");
                        if (Lists1 != null && Lists1.size() > 0) {
                            // The server's order type decides Order: "4" maps to 2, "8" maps to 3
                            // and any other type to 1. The cancel, pay and logistics handlers branch
                            // on this value. Only 2 and 3 use renewalId.
                            if (Lists1.iterator().next().getOrderType().equals("4")) {
                                Order = 2;
                            } else if (Lists1.iterator().next().getOrderType().equals("8")) {
                                Order = 3;
                            } else {
                                Order = 1;
                            }
                            Detail.addAll(Details);
                            initRenewalView(Lists1.iterator().next(), Details);
                            // Boolean.parseBoolean returns true only for "true" in any letter
                            // case, so a null or missing flag counts as false. This branch covers
                            // unpaid, valid, undelivered, unreceived and not rolled back, and
                            // shows both cancel and pay.
                            if (!Boolean.parseBoolean(Lists1.iterator().next().getIsPayed()) &&
                                    Boolean.parseBoolean(Lists1.iterator().next().getIsValid()) &&
                                    !Boolean.parseBoolean(Lists1.iterator().next().getIsDelivery()) &&
                                    !Boolean.parseBoolean(Lists1.iterator().next().getIsReceived()) &&
                                    !Boolean.parseBoolean(Lists1.iterator().next().getIsRollBack())) {
                                layout_Button.setVisibility(View.VISIBLE);
                                tvCancel.setVisibility(View.VISIBLE);
                                Determine.setVisibility(View.VISIBLE);
                            } else if (Boolean.parseBoolean(Lists1.iterator().next().getIsPayed()) &&
                                    Boolean.parseBoolean(Lists1.iterator().next().getIsValid()) &&
                                    Boolean.parseBoolean(Lists1.iterator().next().getIsDelivery()) &&
                                    Boolean.parseBoolean(Lists1.iterator().next().getIsReceived()) &&
                                    !Boolean.parseBoolean(Lists1.iterator().next().getIsRollBack())) {
                                // Paid, valid, delivered and received: the receipt button is
                                // hidden while the button bar stays visible.
                                layout_queren.setVisibility(View.GONE);
                                layout_Button.setVisibility(View.VISIBLE);
                            } else if (Boolean.parseBoolean(Lists1.iterator().next().getIsPayed()) &&
                                    Boolean.parseBoolean(Lists1.iterator().next().getIsValid()) &&
                                    Boolean.parseBoolean(Lists1.iterator().next().getIsDelivery()) &&
                                    !Boolean.parseBoolean(Lists1.iterator().next().getIsReceived()) &&
                                    !Boolean.parseBoolean(Lists1.iterator().next().getIsRollBack())) {
                                // Paid, valid and delivered but not yet received: confirm-receipt
                                // is shown and the delivery lookup starts, which can also reveal
                                // the tracking button.
                                layout_queren.setVisibility(View.VISIBLE);
                                layout_Button.setVisibility(View.VISIBLE);
                                loaddelivery();
                            } else {
                                // Every other flag combination lands here and hides all actions.
                                // For example, an unpaid but delivered order falls here, because
                                // the first branch needs undelivered and the next two need paid.
                                tvCancel.setVisibility(View.GONE);
                                Determine.setVisibility(View.GONE);
                                layout_queren.setVisibility(View.GONE);
                                layout_Button.setVisibility(View.GONE);
                                // Tracking is still fetched when the order is valid, delivered and
                                // not rolled back, and has a non-empty delivery code.
                                if (!Boolean.parseBoolean(Lists1.iterator().next().getIsRollBack()) &&
                                        Boolean.parseBoolean(Lists1.iterator().next().getIsValid()) &&
                                        Boolean.parseBoolean(Lists1.iterator().next().getIsDelivery())
                                        && Lists1.iterator().next().getDeliveryOrderCode() != null &&
                                        !"".equals(Lists1.iterator().next().getDeliveryOrderCode())) {
                                    loaddelivery();
                                }
                            }
                        } else {
                            // An empty order list hides the whole detail scroll view.
                            layout_order_detail.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewNewActivity.this, e.getMessage());
                }
            }
        }.execute();
    }

    /**
     * Looks up the delivery order by deliveryCode, which initRenewalView sets, so this has to run
     * after that method. No loading overlay is shown for this request.
     */
    private void loaddelivery() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                return deliveryorderWebService.doGetDeliveryOrder(deliveryCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Only the first delivery order is inspected. An empty list makes get(0)
                        // throw, and the catch turns that into an alert.
                        final List<DeliveryOrders> Lists = result.getResponseObjectList(DeliveryOrders.class, "content.DeliveryOrders");
                        if (Lists != null) {
                            DeliveryList = new ArrayList<>();
                            DeliveryList.addAll(Lists);
                            // Tracking is offered only when the first delivery has a non-empty
                            // express serial code and is both audited and valid. Otherwise the
                            // tracking button is hidden.
                            if (!"".equals(DeliveryList.get(0).getExpressSerialCode()) &&
                                    DeliveryList.get(0).getExpressSerialCode() != null &&
                                    Boolean.parseBoolean(DeliveryList.get(0).getIsAudited()) &&
                                    Boolean.parseBoolean(DeliveryList.get(0).getIsValid())) {
                                layout_Button.setVisibility(View.VISIBLE);
                                layout_Logistic.setVisibility(View.VISIBLE);
                                // Starts the trace query. The company and serial code are then
                                // stored for the tracking-screen click and shown in the logistics
                                // block.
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
                    DialogHelper.alert(OrderDetailsNewNewActivity.this, e.getMessage());
                }
            }
        }.execute();
    }

    /**
     * Fills the header, totals and product rows from one order and records the identifiers the
     * click handlers use. The phone is masked by keeping characters 0 to 2 and 7 to 10, so
     * "13812345678" becomes "138****5678". A null phone or one shorter than 11 characters throws,
     * and load2's catch reports that as an alert.
     */
    void initRenewalView(final Orders orders, List<OrderDetails> list) {
        String str = orders.getPhone();
        String str1 = str.substring(0, 3);
        String str2 = str.substring(7, 11);
        String ss = str1 + "****" + str2;

        tvNameAndPhone.setText("收货人：" + orders.getConsignee() + "   " + ss);
        tvAddress.setText("详细地址：" + orders.getProvince() + " " + orders.getCity() + " " +
                orders.getCounty() + " " + orders.getConsigneeAddress());
        tvProductDiscountPrice.setText("¥" + orders.getProductAmount());//商品的总金额
        tvToAmount.setText("¥" + orders.getTotalAmount());
        totalAmount = orders.getTotalAmount();
        tvOrderNumber.setText("订单号：" + orders.getOrderCode());
        tvLowerTime.setText("下单时间：" + DateHelper.DateFormatting(orders.getCreationTime()));
        tvFee.setText("¥" + orders.getDeliveryFee());
        tvMode.setText("订单类型：" + orders.getOrderTypeName());
        tvPayTime.setText("支付时间：" + orders.getPayDate());
        TVRemark.setText("留言：" + orders.getRemark());
        torderCode.setText(orders.getOrderCode());
        ordertype.setText(orders.getOrderTypeName() + "：");
        orderStatus.setText(orders.getStatus());

        deliveryCode = orders.getDeliveryOrderCode();
        // orderId and renewalId both take the order id, so the pay screen gets the same id
        // whichever category applies.
        orderId = orders.getOrderId();
        renewalId = orders.getOrderId();
        PayType = orders.getPayType();

        OrderCode = orders.getOrderCode();
        OrderTypeName = orders.getOrderTypeName();
        productAmount = orders.getProductAmount();
        Amount = orders.getTotalAmount();

        // Inflates one row per detail from item_simple_cart_list and appends it to the table. The
        // inflater is given no parent, so layout attributes on the item's root are not applied.
        if (list != null && list.size() > 0) {
            //加载商品列表
            for (OrderDetails temp : list) {
                View itemView = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);
                SimpleDraweeView productImage =
                        (SimpleDraweeView) itemView.findViewById(R.id.productImage);
                TextView productName = (TextView) itemView.findViewById(R.id.product_name);
                TextView productPrice = (TextView) itemView.findViewById(R.id.product_price);
                TextView productCount = (TextView) itemView.findViewById(R.id.product_count);
                TextView specification = (TextView) itemView.findViewById(R.id.specification);

                specification.setText(temp.getSpecification());
                productName.setText(temp.getProductName());
                productPrice.setText("¥" + temp.getUnitPrice());
                productCount.setText("x" + temp.getQty());

                Double QUantty=new Double(temp.getUnitPrice());

                Uri uri = Uri.parse(temp.getImage());
               // Glide loads the thumbnail into the row and shows the loading image both while
               // loading and if the load fails. Glide.with(this) ties the request to the
               // activity's lifecycle.
               Glide.with(this).load(temp.getThumbImage()).fitCenter().placeholder(R.mipmap.dialog_loading_img).error(R.mipmap.dialog_loading_img).into(productImage);

                layoutProductList.addView(itemView);
            }
        }
    }

    /**
     * Fills the same screen as initRenewalView, but from a Renewal and its details. The order
     * number comes from the renewal code and renewalId from the renewal id. orderId is left as it
     * was, and images are set by URI on the SimpleDraweeView instead of through Glide. The same
     * 11-character phone precondition applies.
     */
    void initRenewalView2(Renewal renewal, List<RenewalDetail> list) {
        String str = renewal.getPhone();
        String str1 = str.substring(0, 3);
        String str2 = str.substring(7, 11);
        String ss = str1 + "****" + str2;

        tvNameAndPhone.setText("收货人：" + renewal.getConsignee() + "   " + ss);
        tvAddress.setText(renewal.getProvince() + " " + renewal.getCity() + " " +
                renewal.getCounty() + " " + renewal.getConsigneeAddress());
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

        if (list != null && list.size() > 0) {
            //加载商品列表
            for (RenewalDetail temp : list) {
                View itemView = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);
                SimpleDraweeView productImage =
                        (SimpleDraweeView) itemView.findViewById(R.id.productImage);
                TextView productName = (TextView) itemView.findViewById(R.id.product_name);
                TextView productPrice = (TextView) itemView.findViewById(R.id.product_price);
                TextView productCount = (TextView) itemView.findViewById(R.id.product_count);
                TextView specification = (TextView) itemView.findViewById(R.id.specification);

                specification.setText(temp.getSpecification());
                productName.setText(temp.getProductName());
                productPrice.setText("¥ " + temp.getUnitPrice());
                productCount.setText("x " + temp.getQty());

                Double QUantty=new Double(temp.getUnitPrice());

                Uri uri = Uri.parse(temp.getThumbImage());
                productImage.setImageURI(uri);

                layoutProductList.addView(itemView);
            }
        }
    }

    /**
     * One handler for the six clickable views, dispatched by id. Each action reads state set by
     * the last successful load.
     */
    @OnClick({R.id.back, R.id.layout_Logistic, R.id.layout_queren, R.id.tv_Cancel, R.id.tv_Copy, R.id.Determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Unlike the back key, this returns a new empty intent as the result data.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
            case R.id.tv_Copy:
                // Copies the bare order code shown in torderCode, not tvOrderNumber, whose text
                // carries a label prefix.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(torderCode.getText());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_Cancel:
                // Cancellation runs only after the user confirms, and the negative button just
                // dismisses the dialog.
                DialogHelper.confirm(this, "提示", "是否取消订单",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Types 2 and 3 cancel through renewalId, 1 through orderId.
                                if (Order == 2 || Order == 3) {
                                    Invalid(renewalId);
                                } else if (Order == 1) {
                                    Invalid2(orderId);
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.Determine:
                // Opens the pay screen with renewalId under "OrderId" and the category under
                // "OrderType". For category 1, renewalId equals orderId, because initRenewalView
                // sets both from the same value.
                Intent intent = new Intent(this, PayNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("OrderId", renewalId);
                bundle.putInt("OrderType", Order);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_Logistic:
                // Categories 2 and 3 pass only the express company and serial code. Category 1
                // also passes the first product's name, thumbnail, quantity, price and
                // specification, so Detail must not be empty.
                if (Order == 2) {
                    Intent intent1 = new Intent(this, LogisticsActivity.class);
                    intent1.putExtra("ExpressCompany", expressCompany);
                    intent1.putExtra("ExpressSerialCode", expressSerialCode);
                    startActivity(intent1);
                } else if (Order == 1) {
                    Intent intent1 = new Intent(this, LogisticsActivity.class);
                    intent1.putExtra("ExpressCompany", expressCompany);
                    intent1.putExtra("ExpressSerialCode", expressSerialCode);
                    intent1.putExtra("ProductName", Detail.get(0).getProductName());
                    intent1.putExtra("Image", Detail.get(0).getThumbImage());
                    intent1.putExtra("Count", Detail.get(0).getQty());
                    intent1.putExtra("Price", Detail.get(0).getUnitPrice());
                    intent1.putExtra("Specification", Detail.get(0).getSpecification());
                    startActivity(intent1);
                } else if (Order == 3) {
                    Intent intent1 = new Intent(this, LogisticsActivity.class);
                    intent1.putExtra("ExpressCompany", expressCompany);
                    intent1.putExtra("ExpressSerialCode", expressSerialCode);
                    startActivity(intent1);
                }
                break;
            case R.id.layout_queren:
                // Receipt confirmation splits the same way as cancellation: categories 2 and 3 go
                // by renewalId, category 1 by orderId.
                DialogHelper.confirm(this, "提示", "是否确认收货",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (Order == 2 || Order == 3) {
                                    ReceivedOrder(renewalId);
                                } else if (Order == 1) {
                                    ReceivedOrder2(orderId);
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
        }
    }

    /**
     * Queries tracking traces for the given company and serial code and shows the newest one.
     * Traces are appended and then reversed, so index 0 holds the server's last trace: A, B, C
     * become C, B, A, and C is displayed.
     */
    private void logistics(final String ExpressSerialCode, final String ExpressCompany) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return new DeliveryOrderWebService().doGetOrderLogistic(ExpressCompany, ExpressSerialCode);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                // The response must carry a Traces array. Without one, the JSONException leads to
                // the no-logistics alert.
                JSONObject jsonObject = result.getResponseJSONObject();
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("Traces");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject trace = jsonArray.getJSONObject(i);
                        String AcceptStation = trace.getString("AcceptStation");
                        String AcceptTime = trace.getString("AcceptTime");
                        logistics.add(new LogisticsInfo(AcceptStation, AcceptTime));
                    }
                    // The reversal runs over the whole list, including anything left from an
                    // earlier call. This is why each reload path clears logistics before load2.
                    Collections.reverse(logistics);
                    if (logistics.size() != 0) {
                        logsictext.setText(logistics.get(0).getAcceptStation());
                        logsictime.setText(logistics.get(0).getAcceptTime());
                        tvState.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    DialogHelper.alert(OrderDetailsNewNewActivity.this, "没有查询到订单相关的物流信息！");
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Marks the order received through the renewal service. On success it clears the lists and
     * reloads, so the buttons reflect the new state. On failure or an exception it shows a failure
     * alert.
     */
    private void ReceivedOrder(final String renewalIds) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return renewalWebService.doReceivedOrder(renewalIds);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                // A null result throws at isSuccess and ends up in the catch, which shows the same
                // failure alert.
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alert(OrderDetailsNewNewActivity.this, "确认收货成功！");
                        Lists.clear();
                        Detail.clear();
                        logistics.clear();
                        load2();
                    } else {
                        DialogHelper.alert(OrderDetailsNewNewActivity.this, "确认收货失败！");
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewNewActivity.this, "确认收货失败！");
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Works the same as ReceivedOrder but goes through the order service with orderId, and is used
     * for category 1.
     */
    private void ReceivedOrder2(final String orderId) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return orderWebService.doReceivedOrder(orderId);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alert(OrderDetailsNewNewActivity.this, "确认收货成功！");
                        Lists.clear();
                        Detail.clear();
                        logistics.clear();
                        load2();
                    } else {
                        DialogHelper.alert(OrderDetailsNewNewActivity.this, "确认收货失败！");
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewNewActivity.this, "确认收货失败！");
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Cancels through the renewal service by renewalId, always passing false as the second
     * argument. On success the screen reloads as it does after a receipt.
     */
    private void Invalid(final String renewalIds) { //renewalid
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return renewalWebService.doInvalidOrder(renewalIds, false);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alert(OrderDetailsNewNewActivity.this, "取消订单成功！");
                        Lists.clear();
                        Detail.clear();
                        logistics.clear();
                        load2();
                    } else {
                        DialogHelper.alert(OrderDetailsNewNewActivity.this, "取消订单失败！");
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewNewActivity.this, "取消订单失败！");
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Category-1 counterpart of Invalid: cancels by orderId through the order service, with the
     * same reload on success and alerts on failure.
     */
    private void Invalid2(final String orderId) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return orderWebService.doInvalidOrder(orderId, false);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alert(OrderDetailsNewNewActivity.this, "取消订单成功！");
                        Lists.clear();
                        Detail.clear();
                        logistics.clear();
                        load2();
                    } else {
                        DialogHelper.alert(OrderDetailsNewNewActivity.this, "取消订单失败！");
                    }
                } catch (Exception e) {
                    DialogHelper.alert(OrderDetailsNewNewActivity.this, "取消订单失败！");
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
