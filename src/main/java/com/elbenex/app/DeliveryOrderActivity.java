/*
 * Shows the details of one delivery order, fetched by the code passed in the starting intent.
 * onCreate binds the views, hides the content and the logistics button, and calls load only when a
 * non-empty code arrived. load runs the web-service call off the main thread and, when the
 * response holds exactly one order, hands that order and its detail rows to initView. initView
 * fills the text views, keeps the express fields and quantity total in fields, and adds one row
 * per detail item. The logistics button later forwards those kept values to
 * DeliveryOrderLogisticsActivity.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.DeliveryOrder;
import com.elbenex.app.bean.DeliveryOrderDetails;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.MyListView;
import com.elbenex.app.webservice.DeliveryOrderWebService;
import com.loopj.android.image.SmartImageView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发货单详情
 *
 */
public class DeliveryOrderActivity extends BaseActivity {
    private static final Logger logger = LoggerFactory.getLogger(DeliveryOrderActivity.class);

    LinearLayout loadingViewLayout;

    TextView OrderCodes;
    TextView DeliveryOrderCode;
    TextView Consignee;
    TextView Phone;
    TextView ExpressCompany;
    TextView ExpressSerialCode;

    MyListView myListView;
    TextView tv_ConsigneeAndAddress;
    ScrollView layout_activity_delivery_order;
    TableLayout tableLayout;
    TextView btnLogistics;
    /**
     * Replaced in onCreate by the intent extra, which may be null when the extra is absent.
     */
    String deliveryOrderCode = "";
    /**
     * expressCompany, expressSerialCode and Count are set only in initView, which is also the only
     * place that can make the logistics button visible.
     */
    String expressCompany = "";
    String expressSerialCode = "";
    /**
     * Total quantity parsed from the order's TotalQty string, e.g. "12" gives 12. It stays 0 when
     * that string is empty.
     */
    int Count = 0;

    LoadingView loadingView;
    DeliveryOrder deliveryOrder;
    /**
     * Detail rows from the last successful response. The button listener reads the first element
     * for the thumbnail.
     */
    List<DeliveryOrderDetails> deliveryOrderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order);
        ButterKnife.bind(this);
        // This scroll view is not bound by ButterKnife, so it is looked up here. Hiding it keeps
        // the unfilled layout off screen until initView shows it.
        layout_activity_delivery_order = (ScrollView) findViewById(R.id.layout_activity_delivery_order);
        layout_activity_delivery_order.setVisibility(View.GONE);
        btnLogistics.setVisibility(View.GONE);
        loadingView = new LoadingView(loadingViewLayout);
        setTitle("发货单详情");
        enableBackPressed();
        deliveryOrderCode = getIntent().getStringExtra("DeliveryOrderCode");
        logger.info("deliveryOrderCode={}", deliveryOrderCode);
        // With no code no request is made, so the content stays hidden.
        if (deliveryOrderCode != null && deliveryOrderCode.length() > 0) {
            load();
        }
        btnLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeliveryOrderActivity.this, DeliveryOrderLogisticsActivity.class);
                // The thumbnail passed on comes from the first detail row, if there is one.
                intent.putExtra("ThumbImage", deliveryOrderDetails != null && !deliveryOrderDetails.isEmpty()
                        ? deliveryOrderDetails.get(0).getThumbImage() : null);
                intent.putExtra("ExpressCompany", expressCompany);
                intent.putExtra("ExpressSerialCode", expressSerialCode);
                intent.putExtra("Count", Count);
                startActivity(intent);
            }
        });

    }

    public void load() {
        final DeliveryOrderWebService deliveryOrderWebService = new DeliveryOrderWebService();
        AsyncTask<Void, Void, Result> asyncTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return deliveryOrderWebService.doGetDeliveryOrder(deliveryOrderCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // afterLoading runs before the result is checked, so the loading view is dismissed
                // on failure as well.
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    List<DeliveryOrder> deliveryOrderList = result.getResponseObjectList(DeliveryOrder.class, "content.DeliveryOrders");
                    deliveryOrderDetails = result.getResponseObjectList(DeliveryOrderDetails.class, "content.DeliveryOrderDetails");
                    // A response with zero orders, or with more than one, leaves the screen hidden
                    // and shows no message.
                    if (deliveryOrderList != null && deliveryOrderList.size() == 1) {
                        initView(deliveryOrderList.get(0), deliveryOrderDetails);
                    }
                } else {
                    // Result code 100 goes to the alertOutTimeLogin dialog together with the
                    // result. Every other failure shows its message in a plain alert.
                    if (result.getResult() == 100) {
                        DialogHelper.alertOutTimeLogin(DeliveryOrderActivity.this, result.getMessage(), result);
                    } else {
                        DialogHelper.alert(DeliveryOrderActivity.this, result.getMessage());
                    }
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * Must run on the main thread because it changes views; its caller is onPostExecute. Rows are
     * appended to tableLayout without clearing it first.
     */
    public void initView(DeliveryOrder deliveryOrder, List<DeliveryOrderDetails> deliveryOrderDetailsList) {
        layout_activity_delivery_order.setVisibility(View.VISIBLE);
        // An empty serial code keeps the logistics button hidden.
        if (deliveryOrder.getExpressSerialCode().length() > 0) {
            btnLogistics.setVisibility(View.VISIBLE);
        }
        OrderCodes.setText(deliveryOrder.getOrderCodes());
        DeliveryOrderCode.setText("发货单号：" + deliveryOrder.getDeliveryOrderCode());
        Consignee.setText("收货人：" + deliveryOrder.getConsignee());
        Phone.setText(deliveryOrder.getPhone());
        tv_ConsigneeAndAddress.setText("收货地址：" + deliveryOrder.getConsigneeAddress());
        ExpressCompany.setText(deliveryOrder.getExpressCompany());
        ExpressSerialCode.setText(deliveryOrder.getExpressSerialCode());
        expressCompany = deliveryOrder.getExpressCompany();
        expressSerialCode = deliveryOrder.getExpressSerialCode();
        if (deliveryOrder.getTotalQty().length() > 0) {
            Count = Integer.parseInt(deliveryOrder.getTotalQty());
        }
        if (deliveryOrderDetailsList != null && deliveryOrderDetailsList.size() > 0) {
            for (DeliveryOrderDetails details : deliveryOrderDetailsList) {
                // Each detail gets its own inflated row showing the product name, the quantity
                // text and a thumbnail that SmartImageView loads from the detail's URL.
                View view = getLayoutInflater().inflate(R.layout.item_delivery_order_detail, null);
                SmartImageView productImage = (SmartImageView) view.findViewById(R.id.productImage);
                TextView ProductName = (TextView) view.findViewById(R.id.ProductName);
                TextView TotalNum = (TextView) view.findViewById(R.id.TotalNum);
                ProductName.setText(details.getProductName());
                TotalNum.setText(details.getQty());
                productImage.setImageUrl(details.getThumbImage());
                tableLayout.addView(view);
            }
        }
    }
}
