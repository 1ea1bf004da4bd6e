/*
 * Runs the payment screen for one order. onCreate binds the views, and init reads the order id and
 * order type from the launching intent, stores the id in shared preferences and loads the amounts
 * and consignee details in the background. topay records the chosen method in mode and, once the
 * user confirms the address, starts a flow: three of them fetch signed payment data from the
 * server and hand it to the WeChat, Alipay or UnionPay SDK, and the fourth pays through the order
 * or renewal web service. Alipay results return through mHandler and UnionPay results through
 * onActivityResult. The renewal code loaded earlier and the "payOrderNo" preference carry the
 * order number from the request stage into those callbacks.
 */
package com.elbenex.app;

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
import com.elbenex.app.bean.Balance;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Order;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.ui.mypwdinputlibrary.MyInputPwdUtil;
import com.elbenex.app.webservice.AlipayWebService;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;
import com.elbenex.app.webservice.UnionPayWebService;
import com.elbenex.app.webservice.WeiXinPayOLWebService;
import com.elbenex.app.zfbapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are filled by PayActivity$$ViewBinder, so they are package-private and
 * stay null until ButterKnife.bind has run.
 */
public class PayActivity extends BaseActivity {

    LinearLayout text1;
    TextView text2;
    TextView tv_ProductPrice;
    TextView tv_Fee;
    TextView tv_ToAmount;
    LinearLayout layout_WX;
    LinearLayout layout_ZFB;
    LinearLayout layout_YL;
    LinearLayout layout_YE;
    RelativeLayout layout_Result;
    RadioButton rbWX;
    RadioButton rbZFB;
    RadioButton rbYL;
    RadioButton rbYE;
    Button pay;
    RadioGroup radioGroupButton;
    TextView tv_NameAndPhone;
    TextView tv_Address;

    Context context;
    /**
     * Message code that the Alipay payment thread puts in msg.what; mHandler ignores messages with
     * any other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * A spinner shared by the loading and third-party flows: each one shows it in onPreExecute and
     * cancels it in onPostExecute, and the third-party flows overwrite its message first.
     */
    ProgressDialog progressDialog;
    Bundle bundle;
    Balance balance;
    Renewal renewal;
    /**
     * Built by the load methods and shown in the address confirmation before paying; both stay
     * empty if no load has succeeded yet.
     */
    String NameAndPhone = "";
    String Address = "";
    double ToAmount = 0.00;
    /**
     * Order type from the "OrderType" extra: it picks the load method and which rows are visible,
     * sends balance payments to the order service for 1 and to the renewal service otherwise, and
     * is forwarded to PaySuccessActivity.
     */
    int orderTypeCheckBoxId = 0;
    Result result = null;
    /**
     * Selected method, with -1 meaning none chosen; topay sets 1 to 4 for rb_WX, rb_ZFB, rb_YL and
     * rb_YE and refuses to pay while it is -1.
     */
    int mode = -1;
    private IWXAPI iwxapi;
    /**
     * Refreshed by doIsSetPayPsw on create and on every resume; it stays false until a profile
     * response arrives and keeps its last value when a request fails.
     */
    boolean IsSetPayPsw = false;
    /**
     * Order or renewal id from the "OrderId" extra, also written to preferences under "ID" for the
     * Alipay and UnionPay success paths.
     */
    String id = "";
    /**
     * Signed order string from the server, held in a field so the payment thread can read it after
     * onPostExecute returns.
     */
    String zfbInfo = "";
    private MyInputPwdUtil myInputPwdUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must come after setContentView, because the binder looks up every view in the inflated
        // layout, and before init, which uses those views.
        ButterKnife.bind(this);
        context = this;
        setTitle("立即支付");
        enableBackPressed();
        init();
    }

    /**
     * Sets up the shared dialog and reads the launch extras. Everything runs in one try block, so
     * a missing extras bundle or an unbound view stops the remaining steps, and the exception is
     * only logged.
     */
    public void init() {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在获取支付订单，请稍后...");
            progressDialog.setCanceledOnTouchOutside(false);

            balance=new Balance();
            renewal=new Renewal();
            myInputPwdUtil = new MyInputPwdUtil(this);
            myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.dialog_anim);

            bundle = getIntent().getExtras();
            id=bundle.getString("OrderId");
            // The Alipay and UnionPay success paths read the id back from this preference, not
            // from the field.
            SharedPreferencesHelper.write(context,"ID",id);
            // Only the id is set here; the renewal code that the third-party flows send is filled
            // in later by LoadRenewalProductToAmount.
            renewal.setRenewalId(id);
            doIsSetPayPsw();//判断是否已经设置支付密码
            layoutSetVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Fetches the profile again on each return to the screen; on the first start this is a
            // second request, since init has already sent one.
            doIsSetPayPsw();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks which payment rows to show from the order type and starts the matching load: type 1
     * loads an order, types 2 and 3 load a renewal, and any other type loads nothing and leaves
     * all four rows hidden.
     */
    public void layoutSetVisibility() {
        orderTypeCheckBoxId = bundle.getInt("OrderType");
        radioGroupButton.setVisibility(android.view.View.VISIBLE);
        layout_WX.setVisibility(View.GONE);
        layout_ZFB.setVisibility(View.GONE);
        layout_YL.setVisibility(View.GONE);
        layout_YE.setVisibility(View.GONE);
        switch (orderTypeCheckBoxId) {
            case 1://正常购物
                LoadOrderProductToAmount(id);
                layout_WX.setVisibility(View.GONE);
                layout_ZFB.setVisibility(View.GONE);
                layout_YL.setVisibility(View.GONE);
                layout_YE.setVisibility(View.VISIBLE);
                break;
            case 2:
                LoadRenewalProductToAmount(id);
                layout_WX.setVisibility(View.VISIBLE);
                layout_ZFB.setVisibility(View.VISIBLE);
                layout_YL.setVisibility(View.VISIBLE);
                layout_YE.setVisibility(View.VISIBLE);
                break;
            case 3://充值购物
                LoadRenewalProductToAmount(id);
                layout_WX.setVisibility(View.GONE);
                layout_ZFB.setVisibility(View.GONE);
                layout_YL.setVisibility(View.GONE);
                layout_YE.setVisibility(View.VISIBLE);
                break;
        }
        // These run after the switch, so the WX and YL rows end up hidden for every type; type 2
        // therefore shows ZFB and YE, and types 1 and 3 show only YE.
        layout_WX.setVisibility(View.GONE);
        layout_YL.setVisibility(View.GONE);
    }

    /**
     * Handles clicks for the four method buttons and the pay button, told apart by view id. A
     * method button sets mode and checks only itself by hand. Pay needs a mode, shows the
     * consignee text for confirmation and then dispatches on mode. Example: tapping rb_ZFB and
     * then pay sets mode 2, and confirming calls toPayZFB.
     */
    public void topay(View view) {
        switch (view.getId()) {
            case R.id.rb_WX:
                mode = 1;
                rbWX.setChecked(true);
                rbZFB.setChecked(false);
                rbYL.setChecked(false);
                rbYE.setChecked(false);
                break;
            case R.id.rb_ZFB:
                mode = 2;
                rbWX.setChecked(false);
                rbZFB.setChecked(true);
                rbYL.setChecked(false);
                rbYE.setChecked(false);
                break;
            case R.id.rb_YL:
                mode = 3;
                rbWX.setChecked(false);
                rbZFB.setChecked(false);
                rbYL.setChecked(true);
                rbYE.setChecked(false);
                break;
            case R.id.rb_YE:
                mode = 4;
                rbWX.setChecked(false);
                rbZFB.setChecked(false);
                rbYL.setChecked(false);
                rbYE.setChecked(true);
                break;
            case R.id.pay:
                if (mode == -1) {
                    DialogHelper.alert(context, "请选择支付方式！");
                    return;
                } else {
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
                                case 3:
                                    toPayUnionpay();
                                    break;
                                case 4:
                                    // Balance payment asks for a second confirmation and sends an
                                    // empty password; order type 1 pays through toPayOrder and any
                                    // other type through toPayRenewal.
                                    DialogHelper.confirm(context, "", "是否确认余额支付！", new DialogInterface.OnClickListener(){
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if(orderTypeCheckBoxId==1){
                                                toPayOrder(id, "");
                                            }else{//充值
                                                toPayRenewal(id, "");
                                            }
                                        }
                                    });

                            }
                        }
                    });
                }
                break;

        }
    }

    //订单支付
    public void LoadOrderProductToAmount(String orderId) {
        // Fetches the order by id off the main thread; onPostExecute runs on the main thread, so
        // the price, fee, total, masked phone and address views can be set there.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                OrderWebService orderWebService = new OrderWebService();
                return orderWebService.doGetOrderById(orderId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                try {
                    // A failed request shows nothing, and a successful one that does not hold
                    // exactly one order shows the server's message. A null result throws inside
                    // the try and is only logged.
                    if (result.isSuccess()) {
                        List<Order> temp = result.getResponseObjectList(Order.class, "content.Orders");
                        if (temp != null && temp.size() == 1) {
                            tv_ProductPrice.setText("¥ " + temp.get(0).getProductAmount());
                            tv_Fee.setText("¥ " + temp.get(0).getDeliveryFee());
                            tv_ToAmount.setText("¥ " + temp.get(0).getTotalAmount());
                            ToAmount = Double.valueOf(temp.get(0).getTotalAmount());
                            String tel=temp.get(0).getPhone();
                            // Masks the fourth to seventh characters: "12345678901" becomes
                            // "123****8901". A phone shorter than 11 characters throws here, which
                            // leaves the name, address and NameAndPhone/Address text unset while
                            // the amounts are already shown.
                            String tel2=tel.substring(0, 3)+"****"+tel.substring(7,11);
                            tv_NameAndPhone.setText("收货人："+temp.get(0).getConsignee()+"   "+tel2);
                            tv_Address.setText("详细地址："+temp.get(0).getProvince()+temp.get(0).getCity()+temp.get(0).getCounty()+temp.get(0).getConsigneeAddress());
                            NameAndPhone="收货人："+temp.get(0).getConsignee()+"   "+tel2;
                            Address="省市区："+temp.get(0).getProvince()+" "+temp.get(0).getCity()+" "+temp.get(0).getCounty()+"\n\n详细地址："+temp.get(0).getConsigneeAddress();
                        } else {
                            DialogHelper.alert(context, result.getMessage());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //充值支付
    public void LoadRenewalProductToAmount(String renewalId) {
        // Same flow as LoadOrderProductToAmount, but it queries the renewal service and also
        // stores the renewal code that toPayWX, toPayZFB and toPayUnionpay send to the server as
        // the order number.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                RenewalWebService renewalWebService = new RenewalWebService();
                return renewalWebService.doGetRenewalById(renewalId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                try {
                    if (result.isSuccess()) {
                        List<Renewal> temp = result.getResponseObjectList(Renewal.class, "content.Renewals");
                        if (temp != null && temp.size() == 1) {
                            tv_ProductPrice.setText("¥ " + temp.get(0).getProductAmount());
                            tv_Fee.setText("¥ " + temp.get(0).getDeliveryFee());
                            tv_ToAmount.setText("¥ " + temp.get(0).getTotalAmount());
                            ToAmount = Double.valueOf(temp.get(0).getTotalAmount());
                            String renewalCode=temp.get(0).getRenewalCode();
                            // Until this line runs, the third-party flows send whatever code the
                            // new Renewal object from init holds.
                            renewal.setRenewalCode(renewalCode);
                            String tel=temp.get(0).getPhone();
                            String tel2=tel.substring(0, 3)+"****"+tel.substring(7,11);
                            tv_NameAndPhone.setText("收货人："+temp.get(0).getConsignee()+"   "+tel2);
                            tv_Address.setText("详细地址："+temp.get(0).getProvince()+temp.get(0).getCity()+temp.get(0).getCounty()+temp.get(0).getConsigneeAddress());
                            NameAndPhone="收货人："+temp.get(0).getConsignee()+"   "+tel2;
                            Address="省市区："+temp.get(0).getProvince()+" "+temp.get(0).getCity()+" "+temp.get(0).getCounty()+"\n\n详细地址："+temp.get(0).getConsigneeAddress();
                        } else {
                            DialogHelper.alert(context, result.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //****************************************************************************************************
    //微信支付
    private void toPayWX() {
        // Each WX attempt creates and registers a new API object, replacing the one from an
        // earlier tap.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        iwxapi.registerApp("YOUR_WX_APP_ID");
        // If the client app is missing, the flow stops with an alert before any server request is
        // made.
        if (!isWXAppInstalledAndSupported(iwxapi)) {
            //安装并登陆微信.
            DialogHelper.alert(context, "请先下载安装微信客户端后再在订单详情页重新支付！");
            return;
        } else {
            loadWXPayOL(renewal.getRenewalCode());
        }
    }

    private boolean isWXAppInstalledAndSupported(IWXAPI iwxapi) {
        boolean sIsWXAppInstalledAndSupported = iwxapi.isWXAppInstalled();
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * Requests a prepay order for the renewal code, copies the seven signing fields from the
     * response into a PayReq and sends it to the client app. A missing field throws JSONException
     * before sendReq, so nothing is sent and the result layout appears.
     */
    private void loadWXPayOL(final String orderNo) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("正在获取微信预支付订单,请稍后...");
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                WeiXinPayOLWebService weiXinPayOLWebService = new WeiXinPayOLWebService();
                return weiXinPayOLWebService.doCreatPrePayOrder(orderNo);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    JSONObject resultJO = result.getResponseJSONObject();
                    PayReq req = new PayReq();
                    try {
                        req.appId = resultJO.getString("appid");
                        req.partnerId = resultJO.getString("partnerid");
                        req.prepayId = resultJO.getString("prepayid");
                        req.nonceStr = resultJO.getString("noncestr");
                        req.timeStamp = resultJO.getString("timestamp");
                        req.packageValue = resultJO.getString("package");
                        req.sign = resultJO.getString("sign");
                        if (iwxapi == null)
                            iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                        // The renewal code is saved under "payOrderNo" before the SDK takes over;
                        // onActivityResult reads this key in its UnionPay success branch.
                        SharedPreferences sp = context.getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("payOrderNo", renewal.getRenewalCode());
                        editor.commit();
                        iwxapi.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        layout_Result.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "获取微信预支付订单异常!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        layout_Result.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    // Any server failure shows the result layout together with the server's
                    // message.
                    layout_Result.setVisibility(View.VISIBLE);
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //****************************************************************************************************
    //支付宝支付
    private void toPayZFB() {
        Log.i("TGA","getRenewalCode-__"+renewal.getRenewalCode());
        loadZFBPayOL(renewal.getRenewalCode());
    }

    /**
     * Gets a signed order string for the renewal code and, if it is non-empty, runs the Alipay
     * PayTask on a new thread; the result returns to the main thread through mHandler.
     */
    private void loadZFBPayOL(final String orderNo) {
        // Captured as final so the anonymous classes can use it; the PayTask constructor takes an
        // Activity, not just a Context.
        final Activity activity = this;
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("正在获取支付宝支付订单,请稍后...");
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                AlipayWebService alipayWebService = new AlipayWebService();
                return alipayWebService.doAlipaySign(orderNo);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    JSONObject resultJO = result.getResponseJSONObject();
                    try {
                        zfbInfo = resultJO.getString("alipay");
                        // An empty string stops the flow before any thread starts or any
                        // preference is written.
                        if (zfbInfo.length() == 0) {
                            Toast.makeText(context, "获取支付宝订单数据失败,可在订单详情页重新支付!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (activity == null) {
                            Toast.makeText(context, "调用支付宝出现异常！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                // payV2 blocks until the payment UI finishes, which is why it runs
                                // on payThread and not on the main thread.
                                Map<String, String> result = alipay.payV2(zfbInfo, true);
                                Log.i("msp", result.toString());

                                // The result map travels as msg.obj, and mHandler casts it back to
                                // a Map.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        SharedPreferences sp = context.getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("payOrderNo", renewal.getRenewalCode());
                        editor.commit();
                        // 必须异步调用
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
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Created as the activity is constructed on the main thread, so handleMessage runs there and
     * may change views and start activities. It wraps the result map in a PayResult; when the
     * status is "9000" it opens PaySuccessActivity with the id from preferences and finishes, and
     * otherwise it shows the result layout.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Log.i("TAG","resultInfo="+resultInfo);
                String trade_no="";
                String out_trade_no="";
                // trade_no and out_trade_no stay empty when resultInfo is not the expected JSON,
                // and the status check below still runs.
                try {
                    JSONObject jo = new JSONObject(resultInfo);
                    JSONObject jc=jo.getJSONObject("alipay_trade_app_pay_response");
                     trade_no = jc.getString("trade_no");
                     out_trade_no=jc.getString("out_trade_no");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("TAG", "支付宝数据解析异常！");
                }

                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Log.i("TAG", "支付宝支付成功");
                    Intent intent = null;
                    intent = new Intent(context, PaySuccessActivity.class);
                    intent.putExtra("orderNo" ,SharedPreferencesHelper.read(context,"ID",""));
                    startActivity(intent);
                    PayActivity.this.finish();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知
                    Log.i("TAG", "支付宝支付失败");
                    layout_Result.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    //****************************************************************************************************
    //银联支付
    private void toPayUnionpay() {
        loadUnionPayOL(renewal.getRenewalCode());
    }
    /**
     * Fetches a payment token for the renewal code, saves the code under "payOrderNo" and opens
     * the UnionPay UI with startPay; the outcome arrives later in onActivityResult, not in this
     * task.
     */
    private void loadUnionPayOL(final String orderNo) {
        final Activity activity = this;
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("正在获取银联支付订单,请稍后...");
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                UnionPayWebService unionPayWebService = new UnionPayWebService();
                return unionPayWebService.doCreatUnionPayTn(orderNo);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    JSONObject resultJO = result.getResponseJSONObject();
                    try {
                        // The token is read from the response field named "alipay"; if that field
                        // is missing, JSONException is thrown and the result layout is shown.
                        String info = resultJO.getString("alipay");
                        if (info != null) {
                            if (activity != null) {
                                SharedPreferences sp = context.getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("payOrderNo", renewal.getRenewalCode());
                                editor.commit();
                                UPPayAssistEx.startPay(activity, null, null,info, "00");
                            } else {
                                Toast.makeText(context, "调用银联支付出现异常！", Toast.LENGTH_SHORT).show();
                            }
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
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //****************************************************************************************************
    //账户余额支付
    public void toPayRenewal(String orderId,String pwd) {
        // A local dialog that shadows the shared field, so a balance payment leaves the loading
        // dialog and its message untouched.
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
            protected Result doInBackground(Void... params) {
                RenewalWebService renewalWebService = new RenewalWebService();
                return renewalWebService.doPayOrder(orderId,pwd);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    // The dialog is cancelled first inside the try, so it closes even when a null
                    // result throws on the next lines.
                    progressDialog.cancel();
                    // Carries the Result, the order type and the order id to PaySuccessActivity;
                    // it is built before the check but is only used on success.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Result", result);
                    bundle.putInt("OrderType", orderTypeCheckBoxId);
                    bundle.putString("orderNo", orderId);

                    if (result.isSuccess()) {

                        ActivityHelper.gotoActivity(context, PaySuccessActivity.class, bundle);
                        PayActivity.this.finish();
                    } else {
                        layout_Result.setVisibility(View.VISIBLE);
                        // A failed payment always shows the result layout; the toast is skipped
                        // when the result code is 100.
                        if (result.getResult() != 100) {
                            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //****************************************************************************************************
//余额支付
    public void toPayOrder(String orderId,String pwd) {
        // Same as toPayRenewal except that the order service performs the payment; topay uses it
        // for order type 1.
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
            protected Result doInBackground(Void... params) {
                OrderWebService orderWebService = new OrderWebService();
                return orderWebService.doPayOrder(orderId,pwd);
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

                    if (result.isSuccess()) {
                        ActivityHelper.gotoActivity(context, PaySuccessActivity.class, bundle);
                        PayActivity.this.finish();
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
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    //是否设置支付密码
    public void doIsSetPayPsw() throws Exception {
        // Loads the member profile in the background and updates IsSetPayPsw only when exactly one
        // profile comes back. A failed request leaves the flag unchanged.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();
                return memberProfileWebService.doGetMemberProfile();
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MemberProfile> temp = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    if (temp != null && temp.size() == 1) {
                        // Boolean.parseBoolean gives true only for "true" in any letter case, so
                        // null or any other text counts as not set.
                        IsSetPayPsw = Boolean.parseBoolean(temp.get(0).getIsSetPayPsw());
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

//******************************************************************************************************
//银联支付 回执
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the UnionPay return. It reads "pay_result", and if "result_data" holds JSON with
        // a "data" field, it splits that into key=value pairs and keeps "tn"; for example, data
        // "tn=123&x=y" yields "123". On "success" it reports the saved payOrderNo with that value
        // and type "3", then opens PaySuccessActivity. "fail" and "cancel" show alerts, and any
        // other value does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.i("TGA","-----data----------"+data);
            if (data == null) {
                return;
            }
            String str = data.getExtras().getString("pay_result");
            String unionPayCallBackData=null;
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                if (result!=null) {
                    try {
                        JSONObject jo = new JSONObject(result);
                        unionPayCallBackData=jo.getString("data");
                        if(unionPayCallBackData!=null){
                            Map UnionPayDataK_V=toUnionPayStringToMap(unionPayCallBackData);
                            if(UnionPayDataK_V!=null){
                                // If "tn" is absent, get returns null and unionPayCallBackData
                                // becomes null, which is passed on unchanged.
                                unionPayCallBackData=(String) UnionPayDataK_V.get("tn");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (str != null) {
                if (str.equalsIgnoreCase("success")) {
                    SharedPreferences sp = context.getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE);
                    String out_trade_no = sp.getString("payOrderNo", "");
                    // The server update is skipped when no code was saved, but the success screen
                    // still opens.
                    if (out_trade_no.length() != 0) {
                        toUpdatePayOLTip(out_trade_no, unionPayCallBackData, "3");
                    }
                    Intent i = new Intent(PayActivity.this, PaySuccessActivity.class);
                    Bundle bundle = new Bundle();
                    // PaySuccessActivity receives a Result built here with code 0 and a fixed
                    // message, not one returned by a web service.
                    Result result = new Result();
                    result.setResult(0);
                    result.setMessage("银联支付付款成功!");
                    bundle.putSerializable("Result", result);
                    bundle.putInt("OrderType", orderTypeCheckBoxId);
                    i.putExtras(bundle);
                    i.putExtra("orderNo" ,SharedPreferencesHelper.read(context,"ID",""));
                    startActivity(i);
                    this.finish();
                }
                else if (str.equalsIgnoreCase("fail")) {
                    DialogHelper.alert(this, "银联支付失败!可在订单详情页重新支付!");
                }
                else if (str.equalsIgnoreCase("cancel")) {
                    DialogHelper.alert(this, "用户取消了银联支付,可在订单详情页重新支付!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits "k=v&k=v" text into a map. The limit of 2 keeps any later '=' in the value, so
     * "a=b=c" gives key a and value "b=c". A repeated key replaces the earlier value. A piece with
     * no '=', such as the single piece of an empty string, has no index 1 and throws
     * ArrayIndexOutOfBoundsException. The caller's JSONException catch does not handle that, so
     * onActivityResult's outer catch ends the callback before the success branch.
     */
    private Map toUnionPayStringToMap(String s){
        String[] str=s.split("&");
        Map map=new HashMap();
        for(int i=0;i<str.length;i++){
           String[] str1= str[i].split("=", 2);
           map.put(str1[0],str1[1]);
        }
       return map;
    }

//******************************************************************************************************
    //修改订单第三方支付信息
    public void toUpdatePayOLTip(final String orderNo, final String thirdPartyBillCode,final String thirdPartyPayType) throws Exception {
        // Sends the order code, the third-party bill code and the pay type to the renewal service
        // in the background; the result is not checked, so a failed update does not affect the
        // success screen already opened.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                RenewalWebService renewalWebService = new RenewalWebService();
                return renewalWebService.doUpdatePayOLTip(orderNo,thirdPartyBillCode,thirdPartyPayType);
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
