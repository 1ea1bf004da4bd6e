/*
 * Loads one order by its id, shows its product price, delivery fee, total and masked consignee
 * details, lets the user pick a payment method, and then pays through WeChat, Alipay or a
 * server-side password payment. onCreate calls init, which stores the OrderId extra under "ID" in
 * shared preferences; each onResume reloads the order, filling the views, the renewal code and the
 * confirm-dialog text. Radio clicks set mode, and the pay button runs the branch for that mode
 * after the user confirms the address. Third-party flows write the order code to the "PayOrderNo"
 * preferences before handing off. Alipay results come back through mHandler and UnionPay results
 * through onActivityResult, and each opens PaySuccessNewActivity on success.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.Constants;
import com.elbenex.app.R;
import com.elbenex.app.bean.Balance;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Orders;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.ui.PaymentCustomPopup;
import com.elbenex.app.ui.mypwdinputlibrary.MyInputPwdUtil;
import com.elbenex.app.webservice.AlipayWebService;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;
import com.elbenex.app.webservice.UnionPayWebService;
import com.elbenex.app.webservice.WeiXinPayOLWebService;
import com.elbenex.app.zfbapi.PayResult;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayNewActivity extends BaseActivity {
    TextView tvTip;
    LinearLayout text1;
    TextView text2;
    TextView tv_ProductPrice;
    TextView tv_Fee;
    TextView tv_ToAmount;
    LinearLayout layout_ZX;
    LinearLayout layout_WX;
    LinearLayout layout_ZFB;
    LinearLayout layout_YL;
    LinearLayout layout_YE;
    RelativeLayout layout_Result;
    RadioButton rb_ZX;
    RadioButton rbWX;
    RadioButton rbZFB;
    RadioButton rbYL;
    RadioButton rbYE;
    Button pay;
    RadioGroup radioGroupButton;
    TextView tv_NameAndPhone;
    TextView tv_Address;

    Bundle bundle;
    /**
     * Both strings stay empty until LoadRenewalProductToAmount succeeds, so a pay tap before the
     * order loads shows an empty address in the confirm dialog.
     */
    String NameAndPhone = "", Address = "";
    Context context;
    ProgressDialog progressDialog;
    Balance balance;
    /**
     * The order total parsed from the server's string, used only for the type-8 tip threshold.
     */
    double ToAmount = 0;
    int orderTypeCheckBoxId = 0;
    Result result = null;
    /**
     * Used only as a holder: the renewal id is the order id from the intent, and the renewal code
     * is the order code that every third-party payment sends as orderNo.
     */
    Renewal renewal = null;
    /**
     * Set only by topay. -1 means nothing is chosen yet and blocks payment. In the confirm branch,
     * 1 runs WeChat, 2 runs Alipay, 4 runs toPayRenewal with type 1, and 5 runs it with type 32.
     */
    int mode = -1;
    private MyInputPwdUtil myInputPwdUtil;
    boolean IsSetPayPsw = false;
    boolean mIsGroupBuy = false;
    /**
     * The OrderId extra from the intent; it is also copied to shared preferences under "ID" for
     * the result paths that read it back.
     */
    String id = "";
    /**
     * Kept in a field so the Alipay worker thread can read the signed order string after
     * onPostExecute returns.
     */
    String zfbInfo = "";
    //微信支付
    private IWXAPI iwxapi;
    /**
     * The message code that marks an Alipay result posted to mHandler; handleMessage ignores any
     * other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayTask.payV2 returns a Map of strings, which the pay thread puts in
                    // msg.obj, so this unchecked cast matches what is sent.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.i("TAG", "resultInfo=" + resultInfo);
                    // The JSON parse here only extracts trade numbers and logs on failure; success
                    // or failure is decided by resultStatus alone.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(resultInfo).getJSONObject("alipay_trade_app_pay_response");
                        String tradeNo = jsonObject.getString("trade_no");
                        String out_trade_no = jsonObject.getString("out_trade_no");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("TAG", "支付宝数据解析异常！");
                    }

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Log.i("TAG", "支付宝支付成功");

                        // 跳转到支付结果界面
                        Intent intent = new Intent(context, PaySuccessNewActivity.class);
                        // Reads the order id that init saved, not the local field, and passes it
                        // to the success page alongside the order code.
                        String id = SharedPreferencesHelper.read(context, "ID", "");
                        intent.putExtra("orderNo", renewal.getRenewalCode());
                        intent.putExtra("OrderId", id);
                        intent.putExtra("IsGroupBuy", mIsGroupBuy);
                        startActivity(intent);

                        finish();
                    } else {
                        Log.i("TAG", "支付宝支付失败");
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        layout_Result.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    };
    String userType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_new);
        ButterKnife.bind(this);
        context = this;
        setTitle("立即支付");
        enableBackPressed();
        // Read before init so that layoutSetVisibility, which onResume calls after onCreate, can
        // choose whether the center row is shown.
        userType = SharedPreferencesHelper.read(context, "USERTYPE", "");
        init();
    }

    /**
     * Every step is inside one try. If the intent has no extras, bundle.getString throws, the
     * catch logs it, and id stays "", which is the id the later order fetch then uses.
     */
    public void init() {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在获取支付订单，请稍后...");
            progressDialog.setCanceledOnTouchOutside(false);
            balance = new Balance();
            renewal = new Renewal();
            myInputPwdUtil = new MyInputPwdUtil(this);
            myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.dialog_anim);
            Intent intent = getIntent();
            bundle = intent.getExtras();
            id = bundle.getString("OrderId");
            mIsGroupBuy = bundle.getBoolean("IsGroupBuy", false);
            // Persisting the id lets the Alipay handler and the UnionPay result path recover it
            // from preferences instead of from the field.
            SharedPreferencesHelper.write(context, "ID", id);
            renewal.setRenewalId(id);
            loadOrderOutTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a server-wide order timeout text and puts it in text2. On a non-success result, or
     * when the key is missing, text2 keeps its layout text.
     */
    private void loadOrderOutTime() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                OrderWebService orderWebService = new OrderWebService();
                return orderWebService.doGetOrderOutTime();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        JSONObject object = result.getResponseJSONObject();
                        String strOrderOutTime = object.getString("orderOutTimeString");
                        text2.setText(strOrderOutTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the return from a payment app, so the order is
            // fetched again; if it has been paid by then, LoadRenewalProductToAmount closes the
            // page.
            layoutSetVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the asynchronous order reload, then sets visibility at once without waiting for it.
     * The ZFB and YL rows are left at their layout visibility.
     */
    public void layoutSetVisibility() {
        LoadRenewalProductToAmount(id);
        // Only user type "4" sees the center payment row; for every other value it is hidden.
        if (userType.equals("4")) {//中心
            layout_ZX.setVisibility(View.VISIBLE);
        } else {
            layout_ZX.setVisibility(View.GONE);
        }
        layout_WX.setVisibility(View.VISIBLE);

        layout_YE.setVisibility(View.VISIBLE);

    }

    /**
     * Shared by the five radio buttons and the pay button. Each radio case sets mode and checks
     * its own button while clearing the other four, so exactly one stays checked even though they
     * sit in separate layouts.
     */
    public void topay(View v) {
        switch (v.getId()) {
            case R.id.rb_ZX:
                mode = 5;
                rbWX.setChecked(false);
                rbZFB.setChecked(false);
                rbYL.setChecked(false);
                rbYE.setChecked(false);
                rb_ZX.setChecked(true);
                break;
            case R.id.rb_WX:
                mode = 1;
                rbWX.setChecked(true);
                rbZFB.setChecked(false);
                rbYL.setChecked(false);
                rbYE.setChecked(false);
                rb_ZX.setChecked(false);
                break;
            case R.id.rb_ZFB:
                mode = 2;
                rbWX.setChecked(false);
                rbZFB.setChecked(true);
                rbYL.setChecked(false);
                rbYE.setChecked(false);
                rb_ZX.setChecked(false);
                break;
            case R.id.rb_YL:
                mode = 3;
                rbWX.setChecked(false);
                rbZFB.setChecked(false);
                rbYL.setChecked(true);
                rbYE.setChecked(false);
                rb_ZX.setChecked(false);
                break;
            case R.id.rb_YE:
                mode = 4;
                rbWX.setChecked(false);
                rbZFB.setChecked(false);
                rbYL.setChecked(false);
                rb_ZX.setChecked(false);
                rbYE.setChecked(true);
                break;
            case R.id.pay:
                // With no method chosen, the user gets an alert and nothing is sent.
                if (mode == -1) {
                    DialogHelper.alert(context, "请选择支付方式！");
                    return;
                }
                // The confirm text is the two strings that LoadRenewalProductToAmount built. The
                // listener reads mode when it runs, so the method checked at that moment is the
                // one used.
                DialogHelper.confirm(context, "请再次核对收货地址", NameAndPhone + "\n\n" + Address, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (mode) {
                            case 1:
                                toPayWX();
                                break;
                            case 2:
                                toPayZFB();
                                break;
                            case 4:
                                // Opens a password-entry popup with the keyboard raised; the
                                // entered text goes to the server as the payment password with
                                // type 1 and the current order id.
                                new XPopup.Builder(context).autoOpenSoftInput(true)
                                        .asCustom(new PaymentCustomPopup(context).setListener(new OnInputConfirmListener() {
                                            @Override
                                            public void onConfirm(String text) {
                                                toPayRenewal(id, 1, text);
                                            }
                                        }))
                                        .show();
                                break;
                            case 5:
                                // The same password popup as case 4, but it submits with type 32.
                                new XPopup.Builder(context).autoOpenSoftInput(true)
                                        .asCustom(new PaymentCustomPopup(context).setListener(new OnInputConfirmListener() {
                                            @Override
                                            public void onConfirm(String text) {
                                                toPayRenewal(id, 32, text);
                                            }
                                        }))
                                        .show();
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单信息
     *
     * @param renewalId
     */
    public void LoadRenewalProductToAmount(String renewalId) {
        // Shows the shared progress dialog, fetches the order by id, and expects exactly one entry
        // under "content.Orders". An empty or multi-entry list, or a failed result, leaves all
        // views unchanged.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                OrderWebService orderWebService = new OrderWebService();
                return orderWebService.doGetOrderById(renewalId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();

                List<Orders> list = null;
                try {
                    if (result.isSuccess()) {
                        list = result.getResponseObjectList(Orders.class, "content.Orders");
                        if (list == null || list.size() != 1) {

                        } else {
                            Orders ordersBean = list.get(0);
                            tv_ProductPrice.setText("¥ " + list.get(0).getProductAmount());
                            tv_Fee.setText("¥ " + list.get(0).getDeliveryFee());
                            tv_ToAmount.setText("¥ " + list.get(0).getTotalAmount());
                            // The total arrives as a string; "58.00" becomes 58.0. A non-numeric
                            // value throws, and the catch at the bottom stops the remaining view
                            // updates.
                            ToAmount = Double.valueOf(list.get(0).getTotalAmount());
                            // Until this line runs, the renewal code is unset, so a WeChat or
                            // Alipay payment started before the order loads sends no order number.
                            renewal.setRenewalCode(list.get(0).getOrderCode());

                            // A non-empty pay date means the order is already paid, so the screen
                            // closes before the tip and address are filled.
                            if (ordersBean.getPayDate().length() > 0) {
                                //订单已支付，退出界面
                                finish();
                                return;
                            } else if (ordersBean.getOrderType().equals("8") && ToAmount < 99) {
                                //订单类型为8且金额不足99时显示提示
                                tvTip.setVisibility(View.VISIBLE);
                            } else {
                                tvTip.setVisibility(View.GONE);
                            }
                            String strPhone = list.get(0).getPhone();
                            // Keeps the first three characters and everything from index 7 on. For
                            // example, "12345678901" becomes "123****8901". A number shorter than
                            // 7 characters throws, and the catch leaves the address views
                            // unfilled.
                            strPhone = strPhone.substring(0, 3) + "****" + strPhone.substring(7, strPhone.length());
                            tv_NameAndPhone.setText("收货人：" + list.get(0).getConsignee() + "   " + strPhone);
                            // The on-screen address joins the region parts with no separator,
                            // while the confirm-dialog text built below spaces them out and puts
                            // the street address on its own line.
                            tv_Address.setText("详细地址：" + list.get(0).getProvince() + list.get(0).getCity() + list.get(0).getCounty() + list.get(0).getAddress());
                            NameAndPhone = "收货人：" + list.get(0).getConsignee() + "   " + strPhone;
                            Address = "省市区：" + list.get(0).getProvince() + " " + list.get(0).getCity() + " " + list.get(0).getCounty() + "\n\n详细地址：" + list.get(0).getAddress();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * 微信支付订单
     */
    private void toPayWX() {


        // Registers the app id with the WeChat SDK before the install check; if WeChat is not
        // installed, the user is told to retry from the order details page.
        iwxapi = WXAPIFactory.createWXAPI(context, Constants.APP_NEW_ID);
        iwxapi.registerApp(Constants.APP_NEW_ID);
        if (!isWXAppInstalledAndSupported(iwxapi)) {
            DialogHelper.alert(context, "请先下载安装微信客户端后再在订单详情页重新支付！");
            return;
        }

        //获取订单
        loadWXPayOL(renewal.getRenewalCode());
    }

    /**
     * 判断 微信是否可用
     *
     * @param msgApi
     * @return
     */
    private boolean isWXAppInstalledAndSupported(IWXAPI msgApi) {

        // Checks installation only; a client that is installed but cannot pay still passes.
        return msgApi.isWXAppInstalled();
    }

    /**
     * 获取微信预支付订单号
     *
     * @param orderNo
     */
    private void loadWXPayOL(String orderNo) {
        // Asks the server to create a WeChat prepay order for the order code and turns the reply
        // into a PayReq. The SDK reports the payment outcome elsewhere, and this screen only
        // checks again on its next resume.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("正在获取微信预支付订单,请稍后...");
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                Result result = new Result();
                WeiXinPayOLWebService weiXinPayOLWebService = new WeiXinPayOLWebService();
                String appPackageName = AppUtils.getAppPackageName();
                // The app's package name picks which server endpoint creates the prepay order.
                if (appPackageName.equals("com.elbenex.app")) {
                    result = weiXinPayOLWebService.doCreatPrePayOrder_HJSW_IN_YZ(orderNo);
                } else {
                    result = weiXinPayOLWebService.doCreatPrePayOrder(orderNo);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    org.json.JSONObject jsonObject = result.getResponseJSONObject();
                    PayReq request = new PayReq();
                    try {

                        // All seven keys must be present. A missing key throws JSONException,
                        // which shows layout_Result and a toast, and nothing is sent.
                        request.appId = jsonObject.getString("appid");
                        request.partnerId = jsonObject.getString("partnerid");
                        request.prepayId = jsonObject.getString("prepayid");
                        request.nonceStr = jsonObject.getString("noncestr");
                        request.timeStamp = jsonObject.getString("timestamp");
                        request.packageValue = jsonObject.getString("package");
                        request.sign = jsonObject.getString("sign");

                        if (iwxapi == null) {
                            iwxapi = WXAPIFactory.createWXAPI(context, Constants.APP_NEW_ID);
                        }
                        // commit writes synchronously, so the order code and id are stored before
                        // sendReq hands control to WeChat.
                        SharedPreferences sp = context.getSharedPreferences("PayOrderNo", 0);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("payOrderNo", renewal.getRenewalCode());
                        editor.putString("OrderId", id);
                        editor.commit();

                        iwxapi.sendReq(request);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        layout_Result.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "获取微信预支付订单异常!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        layout_Result.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    layout_Result.setVisibility(View.VISIBLE);
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * 支付宝支付订单
     */
    private void toPayZFB() {
        Log.i("TGA", "getRenewalCode-__" + renewal.getRenewalCode());
        //获取订单
        loadZFBPayOL(renewal.getRenewalCode());
    }

    /**
     * 获取支付宝预支付订单号
     *
     * @param orderNo
     */
    private void loadZFBPayOL(String orderNo) {
        // Captured so the worker thread can give PayTask an Activity; it is the activity itself.
        Activity activity = this;
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("正在获取支付宝支付订单,请稍后...");
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                Result result = new Result();
                AlipayWebService alipayWebService = new AlipayWebService();
                result = alipayWebService.doAlipaySign(orderNo);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    JSONObject jsonObject = result.getResponseJSONObject();

                    try {
                        // The signed Alipay order string comes from the "alipay" key. An empty
                        // value only shows a toast; unlike the other failures, it does not reveal
                        // layout_Result.
                        zfbInfo = jsonObject.getString("alipay");

                        if (zfbInfo.length() == 0) {
                            Toast.makeText(context, "获取支付宝订单数据失败,可在订单详情页重新支付!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (activity == null) {
                            Toast.makeText(context, "调用支付宝出现异常！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // payV2 blocks until the user finishes in Alipay, so it runs on a new
                        // thread and hands its result map to mHandler with SDK_PAY_FLAG.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result = alipay.payV2(zfbInfo, true);
                                Log.i("msp", result.toString());

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // Unlike the WeChat path, only the order code is saved here, not the order
                        // id.
                        SharedPreferences sp = context.getSharedPreferences("PayOrderNo", 0);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("payOrderNo", renewal.getRenewalCode());
                        editor.commit();

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } catch (JSONException e) {
                        layout_Result.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    } catch (Exception e) {
                        layout_Result.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    layout_Result.setVisibility(View.VISIBLE);
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.execute();
    }


    /**
     * 银联支付订单
     */
    private void toPayUnionpay() {

        //获取订单
        loadUnionPayOL(renewal.getRenewalCode());
    }

    /**
     * 获取银联预支付订单号
     *
     * @param orderNo
     */
    private void loadUnionPayOL(String orderNo) {
        // Mirrors the Alipay request, but the returned string is handed to the UnionPay plugin,
        // whose outcome comes back through onActivityResult.
        Activity activity = this;
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("正在获取银联支付订单,请稍后...");
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                Result result = new Result();
                UnionPayWebService unionPayWebService = new UnionPayWebService();
                result = unionPayWebService.doCreatUnionPayTn(orderNo);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    JSONObject jsonObject = result.getResponseJSONObject();

                    try {
                        String zfbInfo = jsonObject.getString("alipay");

                        if (zfbInfo != null) {

                            if (activity == null) {
                                Toast.makeText(context, "调用银联支付出现异常！", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The order code saved here is what onActivityResult reads back to
                            // report a successful UnionPay payment to the server.
                            SharedPreferences sp = context.getSharedPreferences("PayOrderNo", 0);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("payOrderNo", renewal.getRenewalCode());
                            editor.commit();

                            //  mMode  参数解释:
                            //      "00" - 启动银联正式环境
                            //      "01" - 连接银联测试环境
                            //      具体使用哪个环境，需要绑定对应的银联正式环境或测试环境后才能使用。
                            String mMode = "00";
                            // Uses the activity as the host, so the plugin's result is delivered
                            // to this activity's onActivityResult.
                            UPPayAssistEx.startPay(activity, null, null, zfbInfo, mMode);
                        }


                    } catch (JSONException e) {
                        layout_Result.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    } catch (Exception e) {
                        layout_Result.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    layout_Result.setVisibility(View.VISIBLE);
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * 按支付类型提交订单支付
     *
     * @param orderId
     * @param type
     * @param payPwd
     */
    public void toPayRenewal(final String orderId, final int type, final String payPwd) {
        // Uses its own local progress dialog rather than the shared field, so the shared dialog's
        // message is not overwritten. The server pays the order with the given type code and
        // password.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在支付中，请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {

                OrderWebService orderWebService = new OrderWebService();
                return orderWebService.doPayOrderNew(orderId, type, payPwd);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    progressDialog.cancel();
                    // The bundle carries the whole Result, the order code and id, and the
                    // group-buy flag, so the success page can show the server's reply.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Result", result);
                    bundle.putInt("OrderType", orderTypeCheckBoxId);
                    bundle.putString("orderNo", renewal.getRenewalCode());
                    bundle.putString("OrderId", orderId);
                    bundle.putBoolean("IsGroupBuy", mIsGroupBuy);
                    if (result.isSuccess()) {
                        Intent intent = new Intent(context, PaySuccessNewActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else {
                        // On failure the retry area is revealed and the server's message is shown;
                        // the user stays on the page to try again.
                        layout_Result.setVisibility(View.VISIBLE);
                        DialogHelper.alert(context, result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * 使用支付密码提交订单支付
     *
     * @param orderId
     * @param payPwd
     */
    public void toPayOrder(final String orderId, final String payPwd) {
        // Works like toPayRenewal with differences: it sends no type, it uses orderId for both
        // orderNo and OrderId, it adds no group-buy flag, and it shows no toast when the result
        // code is 100.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在支付中，请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {

                OrderWebService orderWebService = new OrderWebService();
                return orderWebService.doPayOrder(orderId, payPwd);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    progressDialog.cancel();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Result", result);
                    bundle.putInt("OrderType", orderTypeCheckBoxId);
                    bundle.putString("orderNo", orderId);
                    bundle.putString("OrderId", orderId);
                    if (result.isSuccess()) {
                        ActivityHelper.gotoActivity(context, PaySuccessNewActivity.class, bundle);
                        finish();
                    } else {
                        layout_Result.setVisibility(View.VISIBLE);
                        if (result.getResult() != 100) {
                            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }


    /**
     * 判断用户是否设置支付密码
     */
    public void doIsSetPayPsw() throws Exception {
        // Fetches the member profile and sets IsSetPayPsw from its single entry.
        // Boolean.parseBoolean gives true only for "true" in any letter case, and false for
        // anything else, including null.
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {

                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();
                return memberProfileWebService.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                List<MemberProfile> list = null;
                if (result.isSuccess()) {
                    list = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    if (list == null || list.size() != 1) {

                    } else {
                        IsSetPayPsw = Boolean.parseBoolean(list.get(0).getIsSetPayPsw());
                    }
                }
            }

        }.execute();
    }


    /**
     * 银联支付结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        携带状态信息,参见:pay_result和result_data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the UnionPay plugin's result. With no data intent, nothing happens.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.i("TGA", "-----data----------" + data);
            if (data == null) {
                return;
            }
            //银联支付返回状态
            String str = data.getExtras().getString("pay_result");
            String strTN = null;//流水号
            // The optional result_data is JSON whose "data" field is an ampersand-separated
            // key=value string; the trade number comes from its "tn" entry.
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                if (result != null) {
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("data");

                        if (sign != null) {
                            Map<String, String> ret = toUnionPayStringToMap(sign);
                            if (ret != null) {
                                strTN = ret.get("tn");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            /**
             * 银联支付成功回调处理
             */
            if (str != null) {
                // On success, the order code that loadUnionPayOL stored is reported to the server
                // with the tn and pay type "3". The report is skipped when no code is stored, but
                // the success page opens either way.
                if (str.equalsIgnoreCase("success")) {
                    //更新数据库已付款
                    SharedPreferences sp = getSharedPreferences("PayOrderNo", 0);
                    String payOrderNo = sp.getString("payOrderNo", "");

                    if (payOrderNo.length() != 0) {
                        toUpdatePayOLTip(payOrderNo, strTN, "3");
                    }

                    //支付成功界面
                    Intent intent = new Intent(this, PaySuccessNewActivity.class);
                    Bundle bundle = new Bundle();
                    // Builds a local Result with code 0 and a success message, because no server
                    // Result exists on this path.
                    Result result = new Result();
                    result.setResult(0);
                    result.setMessage("银联支付付款成功!");
                    bundle.putSerializable("Result", result);
                    bundle.putInt("OrderType", orderTypeCheckBoxId);
                    intent.putExtras(bundle);
                    String id = SharedPreferencesHelper.read(context, "ID", "");
                    // Here the orderNo extra carries the stored order id read from preferences,
                    // not the order code that the Alipay path sends.
                    intent.putExtra("orderNo", id);
                    startActivity(intent);
                    finish();

                } else if (str.equalsIgnoreCase("fail")) {
                    //可在订单详情页重新完成支付操作
                    DialogHelper.alert(this, "银联支付失败!可在订单详情页重新支付!");
                } else if (str.equalsIgnoreCase("cancel")) {
                    //用户主动取消了银联支付
                    DialogHelper.alert(this, "用户取消了银联支付,可在订单详情页重新支付!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "tn=123&pay_result=success" gives {tn=123, pay_result=success}. A repeated key
     * keeps its last value. A piece with no '=' throws, which the outer catch in onActivityResult
     * logs.
     */
    private Map<String, String> toUnionPayStringToMap(String responseData) {
        String[] dataArray = responseData.split("&");
        Map<String, String> ret = new HashMap<String, String>();
        for (int index = 0; index < dataArray.length; index++) {
            String[] dataelement = dataArray[index].split("=");
            ret.put(dataelement[0], dataelement[1]);
        }
        return ret;
    }

    /**
     * 第三方支付完成后提交至后台更新支付记录
     *
     * @param orderNo
     * @param thirdPartyBillCode 第三方交易号
     * @param thirdPartyPayType  第三方支付类型
     */
    public void toUpdatePayOLTip(final String orderNo, final String thirdPartyBillCode, final String thirdPartyPayType) throws Exception {
        // Runs without feedback: the server's reply is ignored, so a failed update does not affect
        // the success page already opened.
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                RenewalWebService renewalWebService = new RenewalWebService();
                Result result = new Result();
                result = renewalWebService.doUpdatePayOLTip(orderNo, thirdPartyBillCode, thirdPartyPayType);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
            }
        }.execute();
    }
}
