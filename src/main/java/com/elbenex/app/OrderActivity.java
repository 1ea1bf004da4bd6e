/*
 * Shows one order, whose id comes from the "ID" extra. The details are fetched in the background,
 * and the root layout stays hidden until the data arrives. initOrderView fills the header, adds
 * one row per order detail and a footer with the summed price, and then enables or hides the pay
 * and invalidate controls from the order's IsValid and IsPayed flags. The buttons call onPayOrder
 * and onInvalidateOrder, the two listener methods this class implements, and then ToRefreshOrder
 * clears the rows and loads the order again. A failed load shows the server message in a dialog,
 * and result code 100 gets a separate login dialog.
 */
package com.elbenex.app;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Order;
import com.elbenex.app.bean.OrderDetail;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.InvalidateOrderListener;
import com.elbenex.app.listener.PayOrderListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.OrderWebService;
import com.loopj.android.image.SmartImageView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderActivity extends BaseActivity implements PayOrderListener, InvalidateOrderListener {
    /**
     * One shared instance serves the pay and invalidate tasks; loadOrder builds its own.
     */
    final OrderWebService service = new OrderWebService();
    TextView OrderCode;
    TextView Consignee;
    TextView Phone;
    TextView Status;
    TextView InvalidateButton;
    TextView PayButton;
    LinearLayout layout_order_pay;
    TextView tv_ConsigneeAndAddress;
    TableLayout tableLayout;
    TextView Remark;
    LinearLayout viewDialogLoading;
    /**
     * Created in onCreate around the bound viewDialogLoading container; it must exist before
     * loadOrder runs.
     */
    LoadingView loadingView;
    LinearLayout layout_activity_order;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Set once in onCreate and reused by ToRefreshOrder for every reload.
     */
    String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);

        // The binder does not bind this view, so it is looked up here. It stays GONE until
        // initOrderView has data.
        layout_activity_order = (LinearLayout) findViewById(R.id.layout_activity_order);
        layout_activity_order.setVisibility(View.GONE);
        loadingView = new LoadingView(viewDialogLoading);

        setTitle("注册订单详情");
        enableBackPressed();
        // getExtras() must not be null. If "ID" is missing, orderId is "" and no load starts, so
        // the screen stays hidden.
        orderId = getIntent().getExtras().getString("ID", "");
        String RenewalId = getIntent().getExtras().getString("RenewalId", "");
        if (orderId != null && orderId.length() > 0) {
            loadOrder(orderId);
        }
    }

    public void loadOrder(String orderId) {
        logger.info(String.format("OrderId=%s", orderId));
        // The id goes through execute as a vararg, so doInBackground reads it as orderId[0].
        new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Both the load and the pay calls show and hide this same indicator.
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(String... orderId) {

                Result result = new OrderWebService().doGetOrderById(orderId[0]);

                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    // Only the first order is shown. The detail list may be null, and
                    // initOrderView then adds no rows.
                    List<Order> orderList = result.getResponseObjectList(Order.class, "content.Orders");
                    List<OrderDetail> orderDetailList = result.getResponseObjectList(OrderDetail.class, "content.OrderDetails");
                    if (orderList != null && orderList.size() > 0) {
                        Order order = orderList.get(0);
                        initOrderView(order, orderDetailList);
                    }
                } else {
                    // Code 100 is routed to DialogHelper.alertOutTimeLogin with the whole result;
                    // any other failure gets a plain alert.
                    if (result.getResult() == 100) {
                        DialogHelper.alertOutTimeLogin(OrderActivity.this, result.getMessage(), result);
                    } else {
                        DialogHelper.alert(OrderActivity.this, result.getMessage());
                    }
                }
            }

        }.execute(orderId);
    }

    /**
     * Fills the header text from the order and appends detail rows to tableLayout. Rows
     * accumulate, so callers must clear tableLayout before calling again, as ToRefreshOrder does.
     * It also reassigns both button listeners each time it runs.
     */
    void initOrderView(final Order order, List<OrderDetail> orderDetails) {
        layout_activity_order.setVisibility(View.VISIBLE);
        Typeface ft = Typeface.defaultFromStyle(Typeface.BOLD);
        OrderCode.setTypeface(ft);
        OrderCode.setText("订单号：" + order.getOrderCode());
        String userName = SharedPreferencesHelper.read(OrderActivity.this, "MEMBER_CODE", "");
        Consignee.setText("收货人：" + order.getConsignee());
        Phone.setText(order.getPhone());
        tv_ConsigneeAndAddress.setText("收货地址：" + order.getProvince() + order.getCity() + order.getCounty() + order.getConsigneeAddress());
        Status.setText(order.getStatus());
        // Sum of the row totals, shown in the footer.
        double amount = 0D;
        if (orderDetails != null) {
            if (orderDetails.size() > 0) {
                for (OrderDetail item : orderDetails) {
                    View view2 = getLayoutInflater().inflate(R.layout.item_order_detail_two, null);
                    SmartImageView productImage = (SmartImageView) view2.findViewById(R.id.productImage);
                    TextView ProductName = (TextView) view2.findViewById(R.id.ProductName);
                    TextView UnitPrice = (TextView) view2.findViewById(R.id.TotalPV);
                    TextView TotalPrice = (TextView) view2.findViewById(R.id.TotalPrice);
                    TextView TotalNum = (TextView) view2.findViewById(R.id.TotalNum);

                    ProductName.setText(item.getProductName());
                    // Row value is unit PV times quantity; for example, unit PV 2.5 and quantity 4
                    // give 10.0, shown as "10.0".
                    double pv = new Double(item.getUnitPV()).doubleValue() * new Integer(item.getQty()).intValue();
                    UnitPrice.setText(String.valueOf(pv));

                    // Row total is unit price times quantity; for example, 12.5 times 2 gives
                    // 25.0, shown as "25.0".
                    double bv = new Double(item.getUnitPrice()).doubleValue() * new Integer(item.getQty()).intValue();
                    TotalPrice.setText(String.valueOf(bv));

                    TotalNum.setText(item.getQty());

                    // Re-parses the text just set, which is the same value as bv because
                    // String.valueOf round-trips a double. With rows of 25.0 and 10.0, the footer
                    // shows "￥35.0".
                    amount += new Double(TotalPrice.getText().toString()).doubleValue();
                    pv += new Double(UnitPrice.getText().toString()).doubleValue();

                    productImage.setImageUrl(item.getThumbImage());
                    tableLayout.addView(view2);
                }
                // The footer is added only when there is at least one detail row.
                View footer = getLayoutInflater().inflate(R.layout.item_order_detail_three, null);
                TextView TotalTxt = (TextView) footer.findViewById(R.id.TotalPV);
                TextView footerTotalPrice = (TextView) footer.findViewById(R.id.TotalPrice);
                TotalTxt.setText("订单金额：");
                footerTotalPrice.setText("￥" + String.valueOf(amount));
                tableLayout.addView(footer);
            }
        }
        Remark.setText(order.getRemark());


        // The flags are strings compared case-insensitively with "true"; any other text counts as
        // false.
        final boolean isValid = order.getIsValid().equalsIgnoreCase("true");
        final boolean isPayed = order.getIsPayed().equalsIgnoreCase("true");

        if (!isValid) {
            InvalidateButton.setEnabled(false);
            PayButton.setEnabled(false);
            layout_order_pay.setVisibility(View.GONE);
        } else {
            InvalidateButton.setEnabled(true);
            PayButton.setEnabled(true);
            layout_order_pay.setVisibility(View.VISIBLE);
        }
        // Paid overrides valid, so the buttons are enabled and the pay layout is visible only when
        // the order is valid and not paid.
        if (isPayed) {
            InvalidateButton.setEnabled(false);
            PayButton.setEnabled(false);
            layout_order_pay.setVisibility(View.GONE);
        }
        InvalidateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInvalidateOrder(1, isValid, order);
                // The refresh starts as soon as the invalidate task is launched, not when it
                // finishes, so the reload is a separate request.
                ToRefreshOrder();
            }
        });
        PayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayOrder(isPayed, order);
                ToRefreshOrder();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sends the order id with an empty second argument and shows the server's message in a dialog
     * whether or not the payment succeeded.
     */
    @Override
    public void onPayOrder(final boolean isPayed, final Order order) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                Log.i("TAG", "order  TotalAmount = " + order.getTotalAmount());
                return service.doPayOrder(order.getOrderId(), "");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                result.isSuccess();
                DialogHelper.alert(OrderActivity.this, result.getMessage());
            }

        }.execute();
    }

    /**
     * Sends the order id with false to the invalidate service, shows no loading indicator, and
     * hands the result to onInvalidOrderResult.
     */
    @Override
    public void onInvalidateOrder(int position, final boolean isValid, final Order order) {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return service.doInvalidOrder(order.getOrderId(), false);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                result.isSuccess();
                onInvalidOrderResult(result);
            }

        }.execute();

    }

    public void onInvalidOrderResult(Result result) {
        DialogHelper.alert(OrderActivity.this, result.getMessage());
    }

    /**
     * Every row, including the footer, is removed first because initOrderView only appends;
     * without this a reload would duplicate the list.
     */
    public void ToRefreshOrder() {
        tableLayout.removeAllViews();
        loadOrder(orderId);
    }
}
