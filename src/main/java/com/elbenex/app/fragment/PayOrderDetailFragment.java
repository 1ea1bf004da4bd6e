/*
 * Bottom-anchored dialog that shows an order's amounts from a Renewal and lets the user pick a
 * payment method before confirming. newInstance packs the order id, Renewal and Balance into
 * arguments, and onCreateView reads them back and fills the labels. onClick switches between the
 * detail panel and the method list, and it records the chosen method as PayType's text. Confirming
 * dispatches on that text: balance payment goes to the host's listener, while Alipay, WeChat and
 * UnionPay each fetch parameters from a web service in an AsyncTask and then launch the matching
 * client. Balance and Alipay results reach the host only if it implements PayOrderDialogListener.
 */
package com.elbenex.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.elbenex.app.R;
import com.elbenex.app.bean.Balance;
import com.elbenex.app.bean.Renewal;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.PayOrderDialogListener;
import com.elbenex.app.webservice.AlipayWebService;
import com.elbenex.app.webservice.UnionPayWebService;
import com.elbenex.app.webservice.WeiXinPayOLWebService;
import com.elbenex.app.zfbapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderDetailFragment extends DialogFragment {

    /**
     * App id passed to createWXAPI and registerApp in toPayWX, and to the fallback createWXAPI in
     * loadWXPayOL.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @Bind(R.id.OrderType)
    TextView OrderType;
    @Bind(R.id.PayType)
    TextView PayType;
    @Bind(R.id.ProductAmount)
    TextView ProductAmount;
    @Bind(R.id.Fee)
    TextView Fee;
    @Bind(R.id.OrderTotalAmount)
    TextView OrderTotalAmount;

    @Bind(R.id.re_pay_detail)
    RelativeLayout rePayDetail;

    @Bind(R.id.lin_pay_way)
    LinearLayout linPayWay;

    /**
     * Created in onCreateView and reused by all three payment loaders. Each loader replaces the
     * message in onPreExecute and cancels the dialog in onPostExecute, so onCreateView must have
     * run before any payment starts.
     */
    ProgressDialog progressDialog;

    /**
     * Set in onCreateDialog. onCreateView uses it to attach the show listener and onClick uses it
     * to cancel. DialogFragment calls onCreateDialog before onCreateView, so it is set by then.
     */
    Dialog dialog = null;
    String orderId = "";

    /**
     * Read from the arguments in onCreateView. renewal supplies the amounts shown and the renewal
     * code that is sent to every payment web service and stored in preferences. balance is used
     * only when the dialog is shown, to compare the bonus balance with the total.
     */
    Renewal renewal = null;
    Balance balance = null;


    Context context;


    /**
     * Created in toPayWX and reused by loadWXPayOL to send the pay request.
     */
    private IWXAPI iwxapi;


    PayOrderDialogListener payOrderDialogListener;

    /**
     * Puts the inputs into the fragment arguments rather than fields, so they survive the
     * framework recreating the fragment. Renewal and Balance go in through putSerializable and are
     * read back with casts in onCreateView. A null renewal leaves the amount labels unfilled.
     */
    public static final PayOrderDetailFragment newInstance(String orderId, Renewal renewal, Balance balance) {

        PayOrderDetailFragment f = new PayOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putSerializable("renewal", renewal);
        bundle.putSerializable("balance", balance);
        f.setArguments(bundle);
        return f;
    }

    /**
     * The framework needs this empty public constructor to recreate the fragment. Create instances
     * through newInstance so the arguments are set.
     */
    public PayOrderDetailFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener and context are assigned only when the host implements
        // PayOrderDialogListener. The payment paths' toasts, alerts and preference writes all use
        // context, and balance and Alipay outcomes go through the listener.
        if (activity instanceof PayOrderDialogListener) {
            payOrderDialogListener = (PayOrderDialogListener) activity;
            context = activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Builds the dialog with the BottomDialog style and no title bar. Its window is then
        // anchored to the bottom of the screen and given the AnimBottom animation.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.fragment_pay_order_deatil);
        ButterKnife.bind(getActivity());
        // set dialog specific stuff
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();

        //此处可以设置dialog显示的位置
        params.gravity = Gravity.BOTTOM;
        //宽度铺满屏幕，高度为屏幕的五分之三
        WindowManager manager = getActivity().getWindowManager();

        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        // -1 is MATCH_PARENT, so the window spans the full width. The height is integer three
        // fifths of the screen height: for example, 1920 px gives 3 * 1920 / 5 = 1152 px.
        // Multiplying before dividing keeps the rounding to a single step.
        params.width = -1;
        params.height = 3 * screenHeight / 5;
        window.setAttributes(params);
        return dialog;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment sets the view returned here as the dialog's content, replacing the layout
        // set in onCreateDialog. So the fields bound on this view are the ones the user sees and
        // the ones onClick receives.
        View view = inflater.inflate(R.layout.fragment_pay_order_deatil, container, false);
        ButterKnife.bind(this, view);

        orderId = getArguments().getString("orderId");

        renewal = (Renewal) getArguments().getSerializable("renewal");
        balance = (Balance) getArguments().getSerializable("balance");
        // With a null renewal the four labels keep their layout text.
        if (renewal != null) {

            OrderType.setText(renewal.getOrderTypeName());
            ProductAmount.setText(renewal.getProductAmount());
            Fee.setText(renewal.getDeliveryFee());
            OrderTotalAmount.setText(renewal.getTotalAmount());

        }

        // The message set here is replaced by each payment loader before it shows the dialog. A
        // touch outside does not dismiss it, so it stays up until the loader's onPostExecute
        // cancels it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在获取支付订单，请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);

        // Runs when the dialog appears, after the labels are filled. Both amounts are parsed as
        // doubles, so a non-numeric string throws NumberFormatException. Example: a bonus balance
        // of "30.00" and a total of "50.00" give 30.0 < 50.0, so PayType switches to Alipay and a
        // toast says the balance is insufficient. A bonus of 50.00 or more leaves PayType
        // unchanged.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                //余额小于总金额的情况下默认为支付宝支付
                if(balance!=null ){
                    if(Double.parseDouble(balance.getBonusBalance()) < Double.parseDouble(renewal.getTotalAmount())){
                        PayType.setText("支付宝支付");
                        Toast.makeText(context,"余额不足，默认支付宝支付",Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.image_cancel, R.id.btn_confirm_pay, R.id.re_pay_way, R.id.imageBack, R.id.tv_pay_balance, R.id.tv_pay_zfb, R.id.tv_pay_wx, R.id.tv_pay_unionpay})
    public void onClick(View view) {
        // All four animations are loaded on every click, but only the panel-switching cases use
        // them. slide_left_to_left and slide_right_to_left move from the details to the method
        // list; slide_left_to_left_in and slide_left_to_right move back.
        Animation slide_left_to_left = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
        Animation slide_right_to_left = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
        Animation slide_left_to_right = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
        Animation slide_left_to_left_in = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left_in);
        switch (view.getId()) {
            case R.id.image_cancel:
                // Closes the dialog without paying. The alert is shown through the activity rather
                // than this dialog.
                dialog.cancel();
                DialogHelper.alert(getActivity(), "取消支付,可在订单详情处重新支付");
                break;
            case R.id.btn_confirm_pay:

                // PayType's text is the only record of the chosen method, so these comparisons
                // must match exactly the strings set by the tv_pay_* cases and the onShow default.
                // Any other text makes confirm do nothing. The four labels are distinct, so at
                // most one branch runs.
                if (PayType.getText().toString().equals("余额支付")) {
                    // Balance payment is handed to the host with the order id. Without a listener,
                    // the dialog stays open and nothing happens.
                    if(payOrderDialogListener!=null){
                        payOrderDialogListener.onPayOrderDialog(orderId);
                        dialog.cancel();
                    }

                }
                if (PayType.getText().toString().equals("支付宝支付")) {
                    Log.i("TAG", "调用支付宝支付");
                    // Alipay closes the dialog before its fetch starts; WeChat and UnionPay close
                    // it after starting theirs. In each case the AsyncTask keeps running, and its
                    // progress dialog was built on the activity, not on this dialog.
                    dialog.cancel();
                    toPayZFB();
                }

                if (PayType.getText().toString().equals("微信支付")) {
                    Log.i("TAG", "调用微信支付");
                    toPayWX();
                    dialog.cancel();

                }

                if (PayType.getText().toString().equals("银联支付")) {
                    Log.i("TAG", "调用银联支付");
                    toPayUnionpay();
                    dialog.cancel();

                }

                break;

            case R.id.re_pay_way:

                // Hides the order details and slides in the method list. imageBack and each method
                // choice reverse this.
                rePayDetail.startAnimation(slide_left_to_left);
                rePayDetail.setVisibility(View.GONE);
                linPayWay.startAnimation(slide_right_to_left);
                linPayWay.setVisibility(View.VISIBLE);

                break;

            case R.id.imageBack:

                rePayDetail.startAnimation(slide_left_to_left_in);
                rePayDetail.setVisibility(View.VISIBLE);
                linPayWay.startAnimation(slide_left_to_right);
                linPayWay.setVisibility(View.GONE);

                break;

            case R.id.tv_pay_balance:

                rePayDetail.startAnimation(slide_left_to_left_in);
                rePayDetail.setVisibility(View.VISIBLE);
                linPayWay.startAnimation(slide_left_to_right);
                linPayWay.setVisibility(View.GONE);

                // Choosing a method returns to the details panel and records the choice as
                // PayType's text, which btn_confirm_pay reads.
                PayType.setText("余额支付");
                break;
            case R.id.tv_pay_zfb:

                rePayDetail.startAnimation(slide_left_to_left_in);
                rePayDetail.setVisibility(View.VISIBLE);
                linPayWay.startAnimation(slide_left_to_right);
                linPayWay.setVisibility(View.GONE);
                PayType.setText("支付宝支付");
                break;

            case R.id.tv_pay_wx:

                rePayDetail.startAnimation(slide_left_to_left_in);
                rePayDetail.setVisibility(View.VISIBLE);
                linPayWay.startAnimation(slide_left_to_right);
                linPayWay.setVisibility(View.GONE);
                PayType.setText("微信支付");
                break;

            case R.id.tv_pay_unionpay:

                rePayDetail.startAnimation(slide_left_to_left_in);
                rePayDetail.setVisibility(View.VISIBLE);
                linPayWay.startAnimation(slide_left_to_right);
                linPayWay.setVisibility(View.GONE);
                PayType.setText("银联支付");
                break;


        }
    }


    //支付宝支付
    private void toPayZFB() {

        // The renewal code, not orderId, identifies the order sent to the Alipay signing service.
        loadZFBPayOL(renewal.getRenewalCode());
    }

    //微信支付
    private void toPayWX() {


        // Registers the app id with the WeChat API before checking for the client. If the client
        // is not installed, the user is told to install it and no prepay order is requested.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), WX_APP_ID); //初始化微信api
        iwxapi.registerApp(WX_APP_ID); //注册appid

        if (!isWXAppInstalledAndSupported(iwxapi)) {
            DialogHelper.alert(context, "请先下载安装微信客户端后再在订单详情页重新支付！");
        } else {
            loadWXPayOL(renewal.getRenewalCode());
        }
    }

    //检测微信是否安装
    private boolean isWXAppInstalledAndSupported(IWXAPI iwxapi) {
        // Returns the result of isWXAppInstalled alone.
        boolean isPaySupported = iwxapi.isWXAppInstalled();
        return isPaySupported;
    }

    //调用后台接口获取微信支付参数并调起微信客户端支付
    private void loadWXPayOL(final String orderNo) {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("正在获取微信预支付订单,请稍后...");
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                // Runs off the main thread and asks the server to create a prepay order for the
                // renewal code.
                return new WeiXinPayOLWebService().doCreatPrePayOrder(orderNo);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                // On success the response must hold all seven keys read below. A missing key
                // throws JSONException, which shows a toast, and nothing is sent.
                if (result.isSuccess()) {
                    JSONObject weIxinPayOL = result.getResponseJSONObject();
                    PayReq request = new PayReq();
                    try {
                        request.appId = weIxinPayOL.getString("appid");
                        request.partnerId = weIxinPayOL.getString("partnerid");
                        request.prepayId = weIxinPayOL.getString("prepayid");
                        request.nonceStr = weIxinPayOL.getString("noncestr");
                        request.timeStamp = weIxinPayOL.getString("timestamp");
                        request.packageValue = weIxinPayOL.getString("package");
                        request.sign = weIxinPayOL.getString("sign");
                        //调用微信客户端进行支付
                        if (iwxapi == null)
                            iwxapi = WXAPIFactory.createWXAPI(getActivity(), WX_APP_ID); // 初始化微信api

                        // The renewal code is committed under payOrderNo in the private PayOrderNo
                        // preferences before the request leaves the app. commit writes
                        // synchronously, so the value is saved before WeChat takes over.
                        SharedPreferences sharedPreferencesOrder = context.getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor orderNoEditor = sharedPreferencesOrder.edit();
                        orderNoEditor.putString("payOrderNo", renewal.getRenewalCode());
                        orderNoEditor.commit();

                        // sendReq only hands the request to the WeChat client; no payment result
                        // comes back into this class.
                        iwxapi.sendReq(request);//发送请求


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "获取微信预支付订单异常!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.execute();
    }


    //调用后台接口获取支付宝支付参数并调起客户端支付
    String zfbInfo = "";

    private void loadZFBPayOL(final String orderNo) {

        // Captured on the main thread so the pay thread can build its PayTask from it without
        // calling getActivity later.
        final Activity activity = getActivity();
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("正在获取支付宝支付订单,请稍后...");
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new AlipayWebService().doAlipaySign(orderNo);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    JSONObject zfbPayInfo = result.getResponseJSONObject();
                    try {

                        // Kept in the zfbInfo field because the pay thread below reads it. An
                        // empty string stops the flow here with a toast. A missing alipay key
                        // throws JSONException, which is only logged.
                        zfbInfo = zfbPayInfo.getString("alipay");
                        if (zfbInfo.length() == 0) {
                            Toast.makeText(context, "获取支付宝订单数据失败,可在订单详情页重新支付!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (activity == null) {
                            Toast.makeText(context, "调用支付宝出现异常！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                        // thread. Its result map is posted to mHandler under SDK_PAY_FLAG and
                        // handled on the main thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(activity);

                                // 调用支付接口，获取支付结果
                                Map<String, String> result = alipay.payV2(zfbInfo, true);
                                Log.i("msp", result.toString());

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);

                            }
                        };

                        // Commits the renewal code under payOrderNo in the private PayOrderNo
                        // preferences before the pay thread starts, the same way the WeChat and
                        // UnionPay paths do.
                        SharedPreferences sharedPreferencesalipay = context.getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor alipayEditor = sharedPreferencesalipay.edit();
                        alipayEditor.putString("payOrderNo", renewal.getRenewalCode());
                        alipayEditor.commit();

                        // 支付调用在子线程中进行
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * Message code marking an Alipay result posted from the pay thread; mHandler ignores any other
     * code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment. That is normally the main thread, which is where the listener
     * gets called.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String outTradeNo ="";
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    Log.i("TAG", "resultInfo=" + resultInfo);

                    String tradeNo ="";

                    try {

                        // The trade numbers come from the alipay_trade_app_pay_response object
                        // inside the result string. If parsing fails, both stay empty strings and
                        // the outcome is still reported below.
                        JSONObject resultObject = new JSONObject(resultInfo).getJSONObject("alipay_trade_app_pay_response");
                        tradeNo= resultObject.getString("trade_no");
                        outTradeNo= resultObject.getString("out_trade_no");

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("TAG", "支付宝数据解析异常！");
                    }
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("TAG", "支付宝支付成功");
                        // Success and failure both go to the host listener with the same trade
                        // numbers; only the boolean differs.
                        payOrderDialogListener.onPayOrderResult(true,outTradeNo,tradeNo);

                    } else {
                        payOrderDialogListener.onPayOrderResult(false,outTradeNo,tradeNo);
                        Log.i("TAG", "支付宝支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    private void toPayUnionpay() {
        // Uses the renewal code as the order number, as the other two payment paths do.
        loadUnionPayOL(renewal.getRenewalCode());
    }

    private void loadUnionPayOL(final String orderNo) {
        final Activity activity = getActivity();
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("正在获取银联支付订单,请稍后...");
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new UnionPayWebService().doCreatUnionPayTn(orderNo);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    JSONObject unionPayInfo = result.getResponseJSONObject();

                    try {

                        // The transaction number is read from the response's orderid key. A
                        // missing key throws JSONException, which is only logged.
                        String tn = unionPayInfo.getString("orderid");

                        if(tn!=null){

                            if (activity != null) {
                                SharedPreferences sharedPreferencesunion = context.getSharedPreferences("PayOrderNo", Context.MODE_PRIVATE);
                                SharedPreferences.Editor unionEditor = sharedPreferencesunion.edit();
                                unionEditor.putString("payOrderNo", renewal.getRenewalCode());
                                unionEditor.commit();

                                // Launches the UnionPay client with the transaction number. The
                                // renewal code was committed to preferences just before, as in the
                                // other two payment paths.
                                UPPayAssistEx.startPay(activity, null, null, tn, "00");
                            } else {
                                Toast.makeText(context, "调用银联支付出现异常！", Toast.LENGTH_SHORT).show();
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.execute();
    }


}
