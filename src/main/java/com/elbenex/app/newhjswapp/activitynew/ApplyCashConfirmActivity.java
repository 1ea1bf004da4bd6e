/*
 * Shows a withdrawal's details, passed in through Intent extras, and submits the order only after
 * the payment password is verified. onCreate fills the text views with those values, plus the
 * member code and phone from SharedPreferences. Tapping button_ok checks the stored profile and
 * the IsSetSecPwd flag, redirecting to the right screen if either is missing. Otherwise it opens a
 * password popup whose text goes to doSecondPassword. Only a successful check there calls save,
 * which posts the order and then returns to the record list. A countdown helper updates
 * tvSendOut's resend label.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.ui.PaymentCustomPopup;
import com.elbenex.app.webservice.ApplyCashWebService;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class ApplyCashConfirmActivity extends BaseActivity {

    Context context;

    TextView tvBankCard;
    TextView tvMemberCode;
    TextView tvAmount;
    TextView tvRemark;
    EditText editValidateCode;
    TextView tvSendOut;
    TextView tvPhone;
    TextView tvCollectionAccount;

    private final String sendType = "2";//发送类型
    /**
     * These are filled from Intent extras in onCreate; getStringExtra returns null for a missing
     * key, which replaces the empty default before save sends them.
     */
    private String bankCardId = "";
    private String bankCardName = "";
    private String amount = "";
    private String remark = "";
    private String collectionAccount = "";
    private String validateCode = "";

    /**
     * Set true on every tick and false in onFinish, so it tracks whether the countdown is still
     * running.
     */
    boolean IsCountDown = false;

    /**
     * Seconds in the countdown; multiplied by millisInFuture (1000) to get its length in
     * milliseconds.
     */
    int time = 120;//倒计时时间

    //变化频率
    long millisInFuture = 1000;
    //计时间隔
    long countDownInterval = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash_confirm);
        ButterKnife.bind(this);
        setTitle("确认提现");
        enableBackPressed();
        setLayoutLoadingClick();

        context = this;

        // Any exception while reading extras or setting hints is only printed, so hints after the
        // failing line stay unset.
        try {
            bankCardId = getIntent().getStringExtra("bankCardId");
            bankCardName = getIntent().getStringExtra("bankCardName");
            amount = getIntent().getStringExtra("amount");
            collectionAccount = getIntent().getStringExtra("collectionAccount");
            remark = getIntent().getStringExtra("remark");

            // Values are shown as hints, not text, so they appear as grey placeholder text in the
            // views.
            tvBankCard.setHint(bankCardName);
            tvAmount.setHint(amount);
            tvRemark.setHint(remark);
            tvCollectionAccount.setHint(collectionAccount);
            tvMemberCode.setHint(SharedPreferencesHelper.read(context, "MEMBER_CODE", ""));
            tvPhone.setHint(SharedPreferencesHelper.read(context, "PHONE", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void onViewClicked(View view) {

        // Only button_ok is handled; tvSendOut clicks also arrive here through the binder but
        // match no case and do nothing.
        switch (view.getId()) {
            case R.id.button_ok:
                final String fullName = SharedPreferencesHelper.read(context, "FULL_NAME", "");
                final String phone = SharedPreferencesHelper.read(context, "PHONE", "");
                // An empty name or phone sends the user to the profile screen and stops, before
                // the password checks.
                if ("".equals(fullName) || "".equals(phone)) {
                    startActivity(new Intent(context, ExchangeMemberInformationActivity.class));
                    setToastTips(context, "请完善个人资料");
                    return;
                }

                //判断是否设置了支付密码
                String successfulFlag = SharedPreferencesHelper.read(this, "IsSetSecPwd", "false");
                // The flag is compared without regard to case; any value other than "true",
                // including the default "false", blocks the withdrawal.
                if (!successfulFlag.equalsIgnoreCase("true")) {
                    DialogHelper.alert(context, "您尚未设置支付密码，请点击确定设置支付密码", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs only when the alert is confirmed; the stored phone travels to
                            // the verification screen as the mobilePhone extra.
                            SetNewActivity.sLogin_Entrance_Type = 4;
                            Intent intent = new Intent(context, InputVerificationCodeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("mobilePhone", phone);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    return;
                }
                //创建点击确认弹窗
                new XPopup.Builder(context).autoOpenSoftInput(true)
                        .asCustom(new PaymentCustomPopup(context).setListener(new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                doSecondPassword(text);
                            }
                        }))
                        .show();
                break;
        }
    }


    /**
     * Called only from doSecondPassword's success branch. The order is posted in the background,
     * and the server message is shown whatever the outcome. Confirming that alert opens the list
     * and finishes this screen.
     */
    private void save() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ApplyCashWebService ApplyCashWebService = new ApplyCashWebService();
                return ApplyCashWebService.doSaveApplyCashOrder(bankCardId, collectionAccount, amount, remark);
            }

            @Override
            protected void onPostExecute(final Result result) {
                super.onPostExecute(result);
                loadingHide();
                DialogHelper.alert(context, result.getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, ApplyCashListActivity.class);
                        // CLEAR_TOP makes an existing ApplyCashListActivity in the task come
                        // forward with the activities above it closed, instead of stacking a
                        // second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }.execute();
    }

    /**
     * The password is checked in the background behind a loading indicator. On success save runs
     * and shows its own indicator; on failure the server message is shown as a toast and nothing
     * is saved.
     */
    private void doSecondPassword(final String tvSecondPassword) {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                return authenticationWebService.doAuthenticateSecondPassword(tvSecondPassword);
            }

            @Override
            protected void onPostExecute(final Result result) {
                super.onPostExecute(result);
                loadingHide();
                if (result.isSuccess()) {
                    save();
                } else {
                    setToastTips(context, result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * 计时器
     */
    private CountDownTimer CountDownTimer() {
        // The length is 120 + 120 * 1000 = 120120 ms, ticking every 1000 ms. For example, the
        // first tick near 120120 gives 120120 / 1000 - 1 = 119 seconds.
        CountDownTimer mCountDownTimer = new CountDownTimer(120 + time * millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division floors to whole seconds, and subtracting one makes the label
                // count down from 119 to 0.
                tvSendOut.setText((millisUntilFinished / millisInFuture - 1) + "秒后可重发");
                //计时器最后一秒不会触发onTick这个方法，当由1秒后0秒后会直接触发onFinish所以这就做最后一秒异步操作
                if (millisUntilFinished / millisInFuture - 1 == 0) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            onFinish();
                        }
                    }, 1000);
                }
                IsCountDown = true;
            }

            @Override
            public void onFinish() {
                tvSendOut.setText("重新获取");
                IsCountDown = false;
            }
        };
        // The timer is started before it is returned, so callers get one that is already running.
        mCountDownTimer.start();
        return mCountDownTimer;
    }

}
