/*
 * Shows the screen after a payment. It reads the order number, order id and group-buy flag from
 * the launching intent, then starts two background requests: one for the order's amounts and one
 * for whether the shopkeeper-application button should appear. The order request fills the three
 * price labels and also stores orderCode and orderType, which onViewClicked forwards when it opens
 * the order detail screen. Clicks from the binder land in onViewClicked, which closes the screen,
 * opens the detail screen, or offers a popup that opens one of two application screens.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Order;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.ApplyShopkeeperWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

public class PaySuccessNewActivity  extends BaseActivity {
    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    LinearLayout text1;
    Button buttonOk;

    Context context;
    Button btButtonShop;
    TextView tvProductPrice;
    TextView tvFee;
    TextView tvToAmount;

    /**
     * These defaults are replaced by intent extras or server data. getStringExtra returns null
     * when an extra is absent, so orderNo and mOrderId can become null here.
     */
    String orderNo = "";
    String orderCode = "";
    String mOrderId = "";
    /**
     * orderType stays 0 and orderCode stays empty until the order request succeeds, so a click on
     * OK before then forwards these defaults.
     */
    int orderType = 0;
    boolean mIsGroupBuy = false;

    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        ButterKnife.bind(this);
        setTitle("支付成功");
        context = this;
        this.enableBackPressed();

        // The two loads only start their tasks, and results arrive later on the main thread, so
        // the labels stay empty until then. An exception while starting them is printed and the
        // screen still shows.
        try {
            orderNo = this.getIntent().getStringExtra("orderNo");
            mOrderId = this.getIntent().getStringExtra("OrderId");
            mIsGroupBuy = this.getIntent().getBooleanExtra("IsGroupBuy", false);
            LoadOrderProductToAmount(mOrderId);
            LoadIsShowApply();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.button_ok:
                // For a group buy no intent is built, so OK just closes the screen. Otherwise the
                // detail intent gets orderNo under "ordercode" here and the remaining extras after
                // the switch.
                if (!mIsGroupBuy) {
                    intent = new Intent(context, MyOrderDetailNewActivity.class);
                    intent.putExtra("ordercode", orderNo);
                }
                // finish only marks the activity to close, so the block after the switch still
                // runs and starts the detail screen.
                finish();
                break;
            case R.id.left_back:
                finish();
                break;
            case R.id.btButtonShop:
                // The popup's listener starts its chosen screen itself and never sets the outer
                // intent, so this screen stays open behind it.
                new XPopup.Builder(this).asCenterList("请选择一项", new String[]{getString(R.string.tip_apply_shopkeeper_1), getString(R.string.tip_apply_shopkeeper_2)},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                Intent intent;
                                switch (position) {
                                    case 0:
                                        intent = new Intent(PaySuccessNewActivity.this, ApplyShopkeeperIDCardActivity.class);
                                        break;
                                    case 1:
                                        intent = new Intent(PaySuccessNewActivity.this, ApplyShopkeeperBusinessLicenseActivity.class);
                                        break;
                                    // Any position other than 0 or 1 leaves intent null, and
                                    // nothing is started.
                                    default:
                                        intent = null;
                                        break;
                                }

                                if (intent != null)
                                    startActivity(intent);
                            }
                        })
                        .show();
                break;
        }

        // Only the OK case assigns intent, so only that path reaches here. The detail screen
        // receives the server's orderCode, the order id and orderType alongside the earlier
        // "ordercode" extra.
        if (intent != null) {
            intent.putExtra("orderCode", orderCode);
            intent.putExtra("orderid", mIsGroupBuy ? "" : mOrderId);
            intent.putExtra("orderType", orderType);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Asks the server whether the shopkeeper button should be shown. Only a successful result
     * changes it: "isshow" true makes it visible and false hides it. A failure, a null result or a
     * missing key throws or skips inside the try, and the button keeps its current visibility.
     */
    public void LoadIsShowApply() throws Exception {
        //获取是否显示申请店主按钮
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new ApplyShopkeeperWebService().doIsShowApply();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        boolean showApply = result.getResponseJSONObject().getBoolean("isshow");
                        if(showApply)
                            btButtonShop.setVisibility(View.VISIBLE);
                        else
                            btButtonShop.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Loads one order by id and writes its product amount, delivery fee and total into the labels
     * behind a "¥ " prefix. For example, a product amount of 99.00 shows as "¥ 99.00".
     */
    public void LoadOrderProductToAmount(final String orderId) throws Exception {
        //获取订单详情
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new OrderWebService().doGetOrderById(orderId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<Order> orderList = result.getResponseObjectList(Order.class, "content.Orders");
                        // Exactly one order is expected. Zero or several leave the labels,
                        // orderCode and orderType unchanged.
                        if (orderList == null || orderList.size() != 1) {
                            return;
                        }
                        tvProductPrice.setText("¥ " + orderList.get(0).getProductAmount());
                        tvFee.setText("¥ " + orderList.get(0).getDeliveryFee());
                        tvToAmount.setText("¥ " + orderList.get(0).getTotalAmount());
                        orderCode = orderList.get(0).getOrderCode();
                        // Integer.parseInt throws on a null or non-numeric type. The catch below
                        // only prints it, so the labels and orderCode are already set while
                        // orderType keeps its previous value.
                        orderType = Integer.parseInt(orderList.get(0).getOrderType());
                    } else {
                        result.getResult().intValue();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Follows the same steps as the order load, but for a renewal record. It also replaces
     * mOrderId with the renewal's id, so later forwarding carries that id.
     */
    public void LoadRenewalProductToAmount(final String renewalId) throws Exception {
        //获取续费详情
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new RenewalWebService().doGetRenewalById(renewalId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<Renewal> renewalList = result.getResponseObjectList(Renewal.class, "content.Renewals");
                        if (renewalList == null || renewalList.size() != 1) {
                            return;
                        }
                        tvProductPrice.setText("¥ " + renewalList.get(0).getProductAmount());
                        tvFee.setText("¥ " + renewalList.get(0).getDeliveryFee());
                        tvToAmount.setText("¥ " + renewalList.get(0).getTotalAmount());
                        orderCode = renewalList.get(0).getRenewalCode();
                        orderType = Integer.parseInt(renewalList.get(0).getOrderType());
                        mOrderId = renewalList.get(0).getRenewalId();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.execute();
    }
}
