/*
 * Shows a wallet transfer that an earlier screen has filled in, checks the user's profile and
 * payment password, and then submits the transfer order. onCreate copies the intent extras into
 * fields and shows them as hints, adding the member code and phone from shared preferences.
 * button_ok first requires a full name and phone in preferences, then the payment-password flag,
 * and only then opens a popup for the password. The popup's text goes to doSecondPassword, whose
 * success starts save, and save's result dialog returns to the transfer list. tvSendOut starts a
 * countdown that blocks repeated presses while IsCountDown is true.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.ui.PaymentCustomPopup;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.WalletExchangeWebService;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class WalletExchangeConfirmActivity extends BaseActivity {

    TextView tvMemberName;
    TextView tvToMemberName;
    EditText tvSecondPassword;
    TextView button_ok;
    TextView tvBankCard;
    TextView tvMemberCode;
    TextView tvAmount;
    TextView tvRemark;
    EditText editValidateCode;
    TextView tvSendOut;
    TextView tvPhone;
    TextView tvToMemberCode;
    LinearLayout layoutToMemberCode;


    Context context;

    private final String sendType = "5";
    private String exchangeType = "";//划转汇总ID
    private String exchangeTypeName = "";//划转汇总名称
    /**
     * Set to "" in onCreate when the extra is missing, because it is both shown as a hint and sent
     * in save.
     */
    private String toMemberCode = "";
    private String amount = "";
    private String remark = "";
    private String memberName = "";
    private String toMemberName = "";
    private String validateCode = "";


    /**
     * Set on every tick and cleared in the timer's onFinish; onViewClicked ignores tvSendOut while
     * it is true.
     */
    boolean IsCountDown = false;
    //倒计时秒数
    int time = 120;
    //CountDownTimer的第一个参数，用于计时参考
    long millisInFuture = 1000;
    //CountDownTimer的第二个参数，用于设置倒计时经过的时间，改变text
    long countDownInterval = 1000;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_exchange_confirm);
        ButterKnife.bind(this);
        setTitle("确认转账");
        enableBackPressed();

        setLayoutLoadingClick();

        this.context = this;

        // getStringExtra returns null for any key the starting intent lacks; toMemberCode gets a
        // default below.
        exchangeType = getIntent().getStringExtra("exchangeType");
        exchangeTypeName = getIntent().getStringExtra("exchangeTypeName");
        amount = getIntent().getStringExtra("amount");
        remark = getIntent().getStringExtra("remark");
        toMemberCode = getIntent().getStringExtra("toMemberCode");
        memberName = getIntent().getStringExtra("MemberName");
        toMemberName = getIntent().getStringExtra("toMemberName");

        // Exchange type "2" hides the row with the recipient member code; every other type shows
        // it.
        if(!exchangeType.equals("2")) {
            layoutToMemberCode.setVisibility(View.VISIBLE);
        }
        else{
            layoutToMemberCode.setVisibility(View.GONE);
        }
        if (toMemberCode == null) {
            toMemberCode = "";
        }

        // These values go in as hints rather than text, so they appear as placeholders, while the
        // two names below are set as text.
        tvBankCard.setHint(exchangeTypeName);
        tvAmount.setHint(amount);
        tvRemark.setHint(remark);
        tvToMemberCode.setHint(toMemberCode);

        tvMemberName.setText(memberName);
        tvToMemberName.setText(toMemberName);

        // Member code and phone are read from preferences with "" as the default, so a missing
        // entry leaves the hint empty.
        tvMemberCode.setHint(SharedPreferencesHelper.read(context, "MEMBER_CODE", ""));


        tvPhone.setHint(SharedPreferencesHelper.read(context, "PHONE", ""));


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendOut:
                // While a countdown runs, the send button does nothing until onFinish resets
                // IsCountDown.
                if (IsCountDown)
                    return;
                // The timer starts before the code request, so the button is locked from the first
                // tap.
                CountDownTimer();
                SendMoblePhoneCode();
                break;
            case R.id.button_ok:
                String nickName = SharedPreferencesHelper.read(context, "FULL_NAME", "");
                final String mobilePhone = SharedPreferencesHelper.read(context, "PHONE", "");
                // An empty full name or phone sends the user to fill in the profile instead of
                // paying. mobilePhone is final because the dialog listener below reads it.
                if ("".equals(nickName) || "".equals(mobilePhone)) {
                    this.startActivity(new Intent(context, ExchangeMemberInformationActivity.class));
                    setToastTips(context, "请完善个人资料");
                    return;
                }

                // The flag is stored as a string and compared case-insensitively. A missing key
                // reads as "false", which leads into the set-password flow.
                String IsSetSecuPwd = SharedPreferencesHelper.read(this, "IsSetSecPwd","false");
                    if(!IsSetSecuPwd.equalsIgnoreCase("true")){
                        DialogHelper.alert(context, "您尚未设置支付密码，请点击确定设置支付密码", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Stores entry type 4 on SetNewActivity before the
                                // verification-code screen opens, and passes the phone to that
                                // screen in its extras.
                                SetNewActivity.sLogin_Entrance_Type = 4;
                                Intent inputverificationcodeactivity = new Intent(context, InputVerificationCodeActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("mobilePhone", mobilePhone);
                                inputverificationcodeactivity.putExtras(bundle);
                                startActivity(inputverificationcodeactivity);
                            }
                        });
                        return;
                    }

                    // The password typed into the popup goes to doSecondPassword; the
                    // tvSecondPassword field bound on this screen is not read anywhere.
                    new XPopup.Builder(context)
                            .autoOpenSoftInput(true)
                            .asCustom(new PaymentCustomPopup(context)
                                    .setListener(new OnInputConfirmListener() {
                                        @Override
                                        public void onConfirm(final String sText) {
                                            doSecondPassword(sText);
                                        }
                                    }))
                            .show();

                break;
        }
    }


    /**
     * Checks the typed password with the server on a background thread, using a parameter that
     * shadows the field of the same name. Only a successful result goes on to save; a failure
     * shows the server's message and leaves the screen as it is.
     */
    private void doSecondPassword(final String tvSecondPassword) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new AuthenticationWebService().doAuthenticateSecondPassword(tvSecondPassword);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();

                if (result.isSuccess()) {
                    save();
                }
                else {
                    setToastTips(context, result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * Submits the order on a background thread, using the values taken from the intent in
     * onCreate.
     */
    private void save() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
                // Hiding button_ok while the request runs prevents a second submit; it is shown
                // again when the result arrives, whether it succeeded or not.
                button_ok.setVisibility(View.GONE);
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new WalletExchangeWebService().doSaveWalletExchangeOrder(exchangeType, toMemberCode, amount, remark, validateCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                button_ok.setVisibility(View.VISIBLE);
                // The dialog shows on success and on failure alike, and confirming it always goes
                // to the list and closes this screen.
                DialogHelper.alert(context, result.getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, WalletExchangeListActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses a list activity already in the back stack
                        // and removes the screens above it, so going back from the list does not
                        // return to this form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }.execute();
    }

    private void SendMoblePhoneCode() {

    }
    /**
     * 倒计时
     */
    private CountDownTimer CountDownTimer() {
        // The total length is 120 + 120 × 1000 = 120120 ms, with a tick every 1000 ms. The first
        // tick shows about 120120 / 1000 − 1 = 119 seconds.
        CountDownTimer downTimer = new CountDownTimer(120 + time * millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                //每隔countDownInterval毫秒会回调一次onTick()方法
                tvSendOut.setText(String.valueOf((millisUntilFinished / millisInFuture) - 1) + "秒后可重发");
                // When the shown count reaches 0, onFinish is called by hand one second later,
                // which resets the text and IsCountDown. The timer also calls onFinish itself when
                // its time runs out.
                if ((millisUntilFinished / millisInFuture) - 1 == 0) {
                    //结束的时候将tvSendOut设置为重新获取
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            onFinish();
                        }
                    }, 1000);
                }
                //计时器计时的时候设置这个标识为true，
                IsCountDown = true;
            }

            @Override
            public void onFinish() {
                tvSendOut.setText("重新获取");
                //计时结束的时候设置这个标识为false，可以发送短信验证码
                IsCountDown = false;
            }
        }.start();
        return downTimer;
    }
}
