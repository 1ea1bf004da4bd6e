/*
 * Shows the WeChat payment result screen: the SDK hands the launching or new intent to onResp,
 * which reads the caller tag and pending order number from shared preferences and sends the user
 * on. When the caller tag is OrderFormActivity, success only starts a background server update and
 * leaves this screen open, while failure or cancel opens order details with a Result message. For
 * any other caller, success also stores a paid flag and opens the success screen, and failure or
 * cancel return to the pay screen. The OK button later opens order details from the same stored
 * order number.
 */
package com.elbenex.app.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.activitynew.OrderDetailsNewNewActivity;
import com.elbenex.app.newhjswapp.activitynew.PayNewActivity;
import com.elbenex.app.newhjswapp.activitynew.PaySuccessNewActivity;
import com.elbenex.app.webservice.RenewalWebService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付状态返回页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    LinearLayout text1;
    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    Button buttonOk;

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wx_paysuccess);
        // Binding must come after setContentView, because the generated binder finds the views in
        // the inflated layout.
        ButterKnife.bind(WXPayEntryActivity.this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The SDK parses the launching intent and calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before the SDK parses it
        // again.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The order number comes from the same PayOrderNo store that onResp reads; if none is stored,
     * the button does nothing and the screen stays open.
     */
    public void toIntent() {
        String payOrderNo = getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE)
                .getString("payOrderNo", null);
        if (payOrderNo != null) {
            //  跳转到订单详情页面
            Intent intentHome = new Intent(WXPayEntryActivity.this,
                    OrderDetailsNewNewActivity.class);
            // One order number is sent under both orderCode and orderNo.
            intentHome.putExtra("orderCode", payOrderNo);
            intentHome.putExtra("orderNo", payOrderNo);
            startActivity(intentHome);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("TAG", "onReq = = = = = " + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp resp) {

        // The caller tag chooses the branch below; a missing tag (null) or any value other than
        // OrderFormActivity goes to the generic branch.
        String wxPayActivity = getSharedPreferences("WXPayActivity", Context.MODE_PRIVATE)
                .getString("wxPayActivity", null);

        SharedPreferences payOrderNoLiving = getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE);
        // Here the defaults are empty strings, not null as in toIntent, so the length checks below
        // decide whether a server update is sent.
        String payOrderNo = payOrderNoLiving.getString("payOrderNo", "");
        String OrderId = payOrderNoLiving.getString("OrderId", "");

        // One Result is built per response and passed as a serializable extra under PayWXResult;
        // every path that sends it sets result code 1.
        Result result = new Result();

        // Only payment responses are handled; any other response type leaves the screen as it is.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 来自支付详情页面
            if (wxPayActivity != null && wxPayActivity.equals("OrderFormActivity")) {
                // 0, -1 and -2 are the SDK's success, general error and user-cancel codes; any
                // other code matches no branch, so no navigation happens.
                if (resp.errCode == 0) {
                    //支付成功跳转
                    if (payOrderNo.length() != 0) {
                        // 2  微信支付成功,进行更新数据操作
                        toUpdatePayOLTip(payOrderNo, payOrderNo);
                    }
                    //微信支付成功
                } else if (resp.errCode == -1) {
                    //错误，可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
                    result.setResult(1);
                    result.setMessage("微信支付失败,可在订单详情页重新支付!");
                    // A failure from the order form returns to order details with the stored order
                    // number and order id, where the user can pay again.
                    Intent iReceive = new Intent(WXPayEntryActivity.this,
                            OrderDetailsNewNewActivity.class);
                    Bundle mResultReceive = new Bundle();
                    mResultReceive.putSerializable("PayWXResult", result);
                    iReceive.putExtras(mResultReceive);
                    iReceive.putExtra("orderCode", payOrderNo);
                    iReceive.putExtra("OrderId", OrderId);
                    iReceive.putExtra("orderNo", payOrderNo);
                    startActivity(iReceive);
                    finish();
                } else if (resp.errCode == -2) {
                    //用户取消
                    result.setResult(1);
                    // Cancel follows the same route as failure, with only a different message.
                    result.setMessage("取消微信支付,可在订单详情页重新支付!");
                    Intent iReceive = new Intent(WXPayEntryActivity.this,
                            OrderDetailsNewNewActivity.class);

                    Bundle mResultReceive = new Bundle();
                    mResultReceive.putSerializable("PayWXResult", result);
                    iReceive.putExtras(mResultReceive);
                    iReceive.putExtra("orderCode", payOrderNo);
                    iReceive.putExtra("OrderId", OrderId);
                    iReceive.putExtra("orderNo", payOrderNo);
                    startActivity(iReceive);
                    finish();
                }

            } else {
                // 来自其他支付详情页面
                if (resp.errCode == 0) {
                    // 微信支付成功,进行更新数据操作
                    if (payOrderNo.length() != 0) {
                        // If the order number is empty, the server update is skipped, but the
                        // success screen still opens below.
                        toUpdatePayOLTip(payOrderNo, payOrderNo);
                    }
                    // commit writes the wxPayResult flag synchronously, so it is stored before the
                    // success screen starts.
                    SharedPreferences wxPayResult = getSharedPreferences("WXPayResult", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorWXPayResult = wxPayResult.edit();
                    editorWXPayResult.putBoolean("wxPayResult", true);
                    editorWXPayResult.commit();
                    result.setResult(1);
                    result.setMessage("微信支付成功!");
                    // Success from other callers goes to the success screen, not order details.
                    Intent iReceive = new Intent(WXPayEntryActivity.this,
                            PaySuccessNewActivity.class);

                    Bundle mResultReceive = new Bundle();
                    mResultReceive.putSerializable("PayWXResult", result);
                    iReceive.putExtras(mResultReceive);
                    iReceive.putExtra("orderCode", payOrderNo);
                    iReceive.putExtra("OrderId", OrderId);
                    iReceive.putExtra("orderNo", payOrderNo);
                    startActivity(iReceive);
                    finish();

                } else if (resp.errCode == -1) {
                    result.setResult(1);
                    result.setMessage("微信支付失败!");
                    // Failure and cancel from other callers go back to the pay screen, not order
                    // details; each path finishes this activity.
                    Intent iReceive = new Intent(WXPayEntryActivity.this,
                            PayNewActivity.class);

                    Bundle mResultReceive = new Bundle();
                    mResultReceive.putSerializable("PayWXResult", result);
                    iReceive.putExtras(mResultReceive);
                    iReceive.putExtra("orderCode", payOrderNo);
                    iReceive.putExtra("OrderId", OrderId);
                    iReceive.putExtra("orderNo", payOrderNo);
                    startActivity(iReceive);
                    finish();
                } else if (resp.errCode == -2) {
                    //用户取消
                    result.setResult(1);
                    result.setMessage("取消微信支付!");
                    Intent iReceive = new Intent(WXPayEntryActivity.this,
                            PayNewActivity.class);

                    Bundle mResultReceive = new Bundle();
                    mResultReceive.putSerializable("PayWXResult", result);
                    iReceive.putExtras(mResultReceive);
                    iReceive.putExtra("orderCode", payOrderNo);
                    iReceive.putExtra("OrderId", OrderId);
                    iReceive.putExtra("orderNo", payOrderNo);
                    startActivity(iReceive);
                    finish();
                }
            }
        }
    }

    /**
     * Sends the paid-order update off the main thread; onResp passes the same order number as both
     * the order number and the third-party bill code.
     */
    public void toUpdatePayOLTip(String orderNo, String thirdPartyBillCode) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                // Runs on the AsyncTask worker thread, so the blocking web service call does not
                // hold up the UI thread.
                Result update = new RenewalWebService().doUpdatePayOLTip(orderNo, thirdPartyBillCode, "2");
                return update;
            }

            @Override
            protected void onPostExecute(Result updates) {
                super.onPostExecute(updates);
            }
        }.execute();


    }
}
