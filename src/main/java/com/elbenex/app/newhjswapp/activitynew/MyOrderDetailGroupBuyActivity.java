/*
 * Shows one group-buy order: who has joined, how long is left, and the order's delivery, price and
 * product lines. onCreate reads the ids passed in the intent and starts loadQueryGroupBuyList,
 * which fetches the group buy on a background thread, fills the member avatar grid, pads it with
 * empty places and starts a countdown. When that reply holds member rows, the first row's order
 * code drives load, whose result initView draws. mOrderCode and mOrderId are shared by both
 * requests and overwritten by each reply; onDestroy stops the countdown if one was started.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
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
import com.elbenex.app.R;
import com.elbenex.app.bean.DeliveryOrders;
import com.elbenex.app.bean.OrderDetails;
import com.elbenex.app.bean.Orders;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.CountDownTimerHelper;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.adapternew.AssembleDetailsAdapter;
import com.elbenex.app.newhjswapp.beannew.GroupBuyDetails;
import com.elbenex.app.newhjswapp.beannew.GroupBuys;
import com.elbenex.app.webservice.GroupBuyWebService;
import com.elbenex.app.webservice.OrderWebService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * The view fields carry no annotations here; the companion binder fills them when ButterKnife.bind
 * runs in onCreate.
 */
public class MyOrderDetailGroupBuyActivity extends BaseActivity {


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
    TextView tvConfirmationOfReceipt;
    TextView tvEvaluate;
    TextView layoutLogistic;
    LinearLayout layoutButton;
    RelativeLayout layoutLoading;
    TextView tvTime;
    TextView tvBranchTime;
    TextView tvSecondTime;
    Context mContext;
    /**
     * Start as empty strings, are then set from intent extras and later from server replies; the
     * group-buy request picks its endpoint by whether mOrderId is empty, so it is kept non-null.
     */
    String mOrderCode = "";
    String mOrderId = "";
    CountDownTimerHelper mCountDownTimerHelper = null;
    List<Renewal> mRenewalList = null;
    String image = "";
    int count = 0;
    DeliveryOrders deliveryOrders = null;
    String TAG = "TAG";
    /**
     * Backs the avatar grid; it is filled in place and followed by notifyDataSetChanged rather
     * than replaced.
     */
    List<GroupBuyDetails> mGroupBuyDetailsList;
    AssembleDetailsAdapter mAssembleDetailHeadAdapter;
    String DeliveryOrderCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_newapp);
        // Must follow setContentView, since the binder looks up every required id in the layout
        // just set and throws if one is absent.
        ButterKnife.bind(this);
        setTitle("拼团详情");
        mContext = MyOrderDetailGroupBuyActivity.this;
        enableBackPressed();
        setLayoutLoadingClick();
        deliveryOrders = new DeliveryOrders();
        mRenewalList = new ArrayList<>();
        mOrderCode = getIntent().getStringExtra("orderCode");
        mOrderId = getIntent().getStringExtra("orderid");
        DeliveryOrderCode=getIntent().getStringExtra("DeliveryOrderCode");
        // Missing extras become empty strings so the equals checks later cannot throw; for
        // example, a launch with only orderCode leaves mOrderId empty and leads to the lookup by
        // order code.
        if( mOrderCode==null){
            mOrderCode="";
        }
        if( mOrderId==null){
            mOrderId="";
        }
        if( DeliveryOrderCode==null){
            DeliveryOrderCode="";
        }

        /**
         * 拼团状态
         */
        mGroupBuyDetailsList = new ArrayList<>();
        // Five avatars per row in the member grid.
        rvAssembleHeadImg.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAssembleDetailHeadAdapter = new AssembleDetailsAdapter(mGroupBuyDetailsList);
        rvAssembleHeadImg.setAdapter(mAssembleDetailHeadAdapter);

        // Starts the request chain; load runs later from this request's callback.
        loadQueryGroupBuyList();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                break;
            case R.id.tvDetermine:
                break;
            case R.id.tvConfirmationOfReceipt:
                break;
            case R.id.tvEvaluate:
                break;
            case R.id.layoutLogistic:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Runs on AsyncTask's thread pool executor rather than the default serial one, showing the
     * loading view before the request and hiding it when the reply arrives.
     */
    private void loadQueryGroupBuyList() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                Result result = new Result();
                GroupBuyWebService mGroupBuyWebService = new GroupBuyWebService();
                // For example, with no orderid extra mOrderId is empty and the group buy is found
                // by order code; otherwise mOrderId is sent as the group-buy id.
                if (mOrderId.equals("")) {    //没有groupBuyId时按orderCode查询拼团详情
                     result = mGroupBuyWebService.doGetGroupBuyDetailByOrderCode(mOrderCode);
                } else {
                    //按groupBuyId查询拼团详情
                     result = mGroupBuyWebService.doGetGroupBuyAndDetailByGroupBuyId(mOrderId);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                // On a failed result only the loading view changes; grid and countdown stay
                // untouched.
                if (result.isSuccess()) {
                    //拼团的信息
                    List<GroupBuys> groupBuysList = result.getResponseObjectList(GroupBuys.class, "content.GroupBuys");
                    //拼团详细的集合
                    List<GroupBuyDetails> groupBuyDetailsList = result.getResponseObjectList(GroupBuyDetails.class, "content.GroupBuyDetails");

                    int count = 0;
                    if (groupBuysList != null && groupBuysList.size()>0) {
                        GroupBuys groupBuys = groupBuysList.get(0);
                        // Both quantities arrive as strings. For example, a group needing 5 people
                        // with 3 joined gives count 2, the number of empty places added to the
                        // grid below.
                        count = Integer.parseInt(groupBuys.getNeedQty()) - Integer.parseInt(groupBuys.getCurrentQty());   //人数的差额
                        /**
                         *倒计时
                         */
                        try {
                            // Remaining time in milliseconds between now and the group's end time,
                            // both turned into timestamps through DateHelper; a ParseException
                            // skips the countdown but not the grid work below.
                            long CurrentTime = DateHelper.getTimeStamp(DateHelper.getDateTime());
                            long EndTime = DateHelper.getTimeStamp(DateHelper.DateTypeFormatting(groupBuys.getEndingTime(),5,4));
                            long remainingTime=EndTime-CurrentTime;
                            // Hours wrap at 24 so whole days drop out: 90061000 ms is 90061 s,
                            // giving hours 25 % 24 = 01, minutes 1501 % 60 = 01 and seconds 90061
                            // % 60 = 01.
                            String Hour=""+String.format("%02d",remainingTime / 1000 /60/60%24);
                            String min=""+String.format("%02d",remainingTime / 1000 /60%60);
                            String Second=""+String.format("%02d",remainingTime / 1000 % 60);
                            tvTime.setText(Hour);
                            tvBranchTime.setText(min);
                            tvSecondTime.setText(Second);
                            // Kept in a field so onDestroy can stop it; it stays null if no
                            // group-buy row came back or the dates failed to parse.
                            mCountDownTimerHelper = new CountDownTimerHelper();
                            mCountDownTimerHelper.CountDownTimer(tvTime, tvBranchTime, tvSecondTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    if (groupBuyDetailsList != null && groupBuyDetailsList.size()>0) {
                        GroupBuyDetails groupBuyDetails = groupBuyDetailsList.get(0);
                        // Only the first member's order code is used; load reads mOrderCode on its
                        // background thread, so it has to be set before that call.
                        mOrderCode = groupBuyDetails.getOrderCode();    //根据groupid 查询拼团详细，获取到orderCode，然后在根据ordercode查询订单详细，填充两个请求的数据。
                        mGroupBuyDetailsList.addAll(groupBuyDetailsList);       //添加真实拼团的头像集合
                        mAssembleDetailHeadAdapter.notifyDataSetChanged();      //头像设置完成
                        // load is skipped when there are no member rows, so the order section then
                        // keeps whatever the layout shows by default.
                        load();         //填充订单详情
                    }
                    // Pads the list with one empty member per open place, so with 3 real members
                    // and count 2 it adds two entries. The adapter is notified after this padding.
                    for (int i = 1; i <= count; i++) {      //补空余的集合数量
                        mGroupBuyDetailsList.add(new GroupBuyDetails());
                    }
                    mAssembleDetailHeadAdapter.notifyDataSetChanged();

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void load() {
        // Started with execute, so it runs on AsyncTask's serial executor, unlike the group-buy
        // request; the single result is wrapped in a one-element array.
        new AsyncTask<Void, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();

            }

            @Override
            protected Result[] doInBackground(Void... voids) {
                OrderWebService mOrderWebService = new OrderWebService();
                Result result = mOrderWebService.doGetOrderByCode(mOrderCode);
                Result[] resultList = new Result[]{result};
                return resultList;
            }

            @Override
            protected void onPostExecute(Result[] result) {
                super.onPostExecute(result);
                try {
                    loadingHide();
                    if (result[0].isSuccess()) {
                        // Removes earlier product rows so a repeated load does not stack
                        // duplicates in the table.
                        layoutProductList.removeAllViews();
                        List<Orders> ordersList = result[0].getResponseObjectList(Orders.class, "content.Orders");
                        List<OrderDetails> orderDetailsList = result[0].getResponseObjectList(OrderDetails.class, "content.OrderDetails");        //1、获取商品详情数据列表
                        if (ordersList != null && ordersList.size() > 0) {
                            Orders orders = ordersList.get(0);
                            OrderDetails details = orderDetailsList.get(0);
                            // Replaces the shared code and id with the values from the returned
                            // order record.
                            mOrderCode = orders.getOrderCode();
                            mOrderId = orders.getOrderId();
                            initView(orders, orderDetailsList);

                        } else {
                            // With no order record the whole scrollable detail area is hidden.
                            layoutOrderDetail.setVisibility(View.GONE);
                        }
                        if (DeliveryOrderCode!=null) {
                            DeliveryOrderCode.equals("");
                        }

                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Fills the order section from one order and adds one inflated row per product line to
     * layoutProductList. Province, city, county and street are joined with no separator.
     * Everything sits in one try, so an exception on any row stops the remaining rows and leaves
     * the total price unset.
     */
    void initView(Orders order, List<OrderDetails> orderDetailsList) {
        try {
            tvNameAndPhone.setText("收货人：" + order.getConsignee() + "  " + order.getPhone());
            tvAddress.setText(order.getProvince() + order.getCity() + order.getCounty() + order.getConsigneeAddress());
            tvProductDiscountPrice.setText("¥ " + order.getProductAmount());
            tvFee.setText("¥ " + order.getDeliveryFee());
            tvOrderCode.setText(order.getOrderCode());
            // Status goes through Html.fromHtml, so any markup in it is rendered rather than shown
            // as raw text.
            tvOrderStatus.setText(Html.fromHtml(order.getStatus()));
            tvCreationTime.setText(DateHelper.DateTypeFormatting(order.getCreationTime(), 2, 4));
            tvRemark.setText(order.getRemark());

            Boolean.parseBoolean(order.getIsReceived());
            Boolean.parseBoolean(order.getIsPayed());
            Boolean.parseBoolean(order.getIsRollBack());
            Boolean.parseBoolean(order.getIsValid());
            if (orderDetailsList != null && orderDetailsList.size() > 0) {
                for (OrderDetails orderDetails : orderDetailsList) {
                    // Inflated with a null parent and attached by addView below, giving one table
                    // row per order detail.
                    View layout = getLayoutInflater().inflate(R.layout.item_simple_cart_list, null);        //3、加载到商品布局视图
                    SimpleDraweeView productImage = (SimpleDraweeView) layout.findViewById(R.id.productImage);
                    TextView product_name = (TextView) layout.findViewById(R.id.product_name);
                    TextView product_pv = (TextView) layout.findViewById(R.id.product_pv);
                    TextView product_price = (TextView) layout.findViewById(R.id.product_price);      //4、加载商品信息、图片、加到视图
                    TextView product_count = (TextView) layout.findViewById(R.id.product_count);
                    product_name.setText(orderDetails.getProductName());
                    product_price.setText("¥ " + orderDetails.getUnitPrice());
                    product_count.setText("x" + orderDetails.getQty());
                    double double_price = new Double(orderDetails.getUnitPrice().toString());
                    // The SimpleDraweeView loads the thumbnail from the parsed URI.
                    productImage.setImageURI(Uri.parse(orderDetails.getThumbImage()));        //5、设置商品图片、和数据至布局视图
                    layoutProductList.addView(layout);
                }
            }

            // Set after the product rows, so it only shows when every row was added without an
            // exception.
            tvDiscountPrice.setText("¥ " + order.getTotalAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no countdown was started, so the check skips the teardown call in that case.
        if (mCountDownTimerHelper != null) {
            mCountDownTimerHelper.onDestroyCountDownTimer();
        }
    }
}
