/*
 * Lets the user change the account phone number in two actions: request an SMS code for the number
 * typed in editNewPhone, then submit that number with the code. onViewClicked routes both buttons.
 * Sending is blocked while IsCountDown is true; the timer sets it on each tick and clears it on
 * finish. A successful send restarts the timer after cancelling any earlier one. Submit validates
 * locally, stores the number in newPhone and posts it with the code, and success closes the
 * screen. onDestroy cancels any running timer.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.MemberProfileWebService;

/**
 * 修改手机号码
 */

public class NewModifyPhoneNewActivity extends BaseActivity {

    Context context;
    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    TextView editOldPhone;
    LinearLayout LayoutoldPsw;
    TextView tvPhone;
    EditText editNewPhone;
    EditText editSMS;
    TextView tvSendOut;
    EditText editLoginPsw;
    LinearLayout LayoutLoginPsw;
    Button btnSubmit;
    //传进来的值
    String mobilePhone = "";
    String secondPassword = "";
    boolean IsPhone = false;
    boolean IsCountDown = false;
    String oldPhone;
    String psw;
    String newPhone;
    public  static Activity newPhoneNewActivity;

    // 倒计时时间
    int time = 60;
    /**
     * Used as the length of one second, not as the timer's whole span: the countdown runs for 120
     * + time * 1000 ms, and each tick divides the remaining ms by this value.
     */
    long millisInFuture = 1000;
    long countDownInterval = 1000;
    // 当前运行的倒计时
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmodifyphone);
        ButterKnife.bind(this);
        context = this;
        newPhoneNewActivity=this;
        enableBackPressed();
        // getStringExtra returns null for either value when the extra is absent.
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        secondPassword=getIntent().getStringExtra("secondPassword");
        setTitle("修改手机号码");
        tvPhone.setText("手机号码");
        tvPhone.setHint("请输入手机号码");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                newPhone=editNewPhone.getText().toString();
                // Checks run in order, and the first failure shows a toast and returns. The empty
                // check uses the untrimmed text, so spaces alone pass it and are caught by the
                // trimmed length check. Example: "1380013" has 7 characters and stops at the
                // second check.
                if (newPhone.equals("")){
                    Toast(this,"手机号码不能为空！");
                    return;
                }
                if (newPhone.toString().trim().length()<11){
                    Toast(this,"手机号码不正确！");
                    return;
                }
                if (editSMS.getText().toString().trim().length() <=0){
                    Toast(this, "请输入短信验证码！");
                    return;
                }
                // newPhone now holds the validated text, which the submit task reads on its worker
                // thread.
                doUpdateMobilePhoneThr();
                break;
            case R.id.tvSendOut:
                // While a countdown runs, taps on the send text are ignored.
                if (IsCountDown) {
                    break;
                }
                SendMoblePhoneCode();
                break;
        }

    }

    //发送短信验证码
    public void SendMoblePhoneCode() {
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... voids) {
                // Requests the code for the raw editNewPhone text at the time the task runs. The
                // checks in onViewClicked apply only to submit.
                return new MemberProfileWebService().doUpdateMobilePhoneTwo(editNewPhone.getText().toString());
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Cancelling the old timer first keeps two timers from writing to
                        // tvSendOut at once.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        countDownTimer = CountDownTimer();
                        Toast(context, result.getMessage());
                    } else {
                        // On failure no countdown starts, so the send text can be tapped again
                        // straight away.
                        DialogHelper.alert(context, result.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, and the send button's state is left unchanged.
                    Log.i("TGA", "image_codeException:" + e);
                }
            }
        }.execute();
    }

    public CountDownTimer CountDownTimer() {
        // With time = 60, the span is 120 + 60000 = 60120 ms, ticking every 1000 ms.
        CountDownTimer timer = new CountDownTimer(120 + time * millisInFuture, countDownInterval) {
            @Override
            public void onTick(long l) {
                // Shows the remaining whole seconds minus one. At 60120 ms left it reads 60 - 1 =
                // 59, and the last value shown is 0, for 1000 to 1999 ms left.
                tvSendOut.setText(String.valueOf((l / millisInFuture) - 1) + "秒后可重发");
                // When the shown value reaches 0, onFinish is posted to run one second later, so
                // the label switches to the retry text.
                if ((l / millisInFuture) - 1 == 0) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onFinish();
                        }//秒后显示重新获取
                    }, 1000);
                }
                // IsCountDown becomes true only once the first tick has run, and it stays true
                // until onFinish.
                IsCountDown = true;
                tvSendOut.setTextSize(12);
            }

            @Override
            public void onFinish() {
                // Restores the retry label and the larger text size, and clears IsCountDown so the
                // send path in onViewClicked works again.
                tvSendOut.setText("重新获取");
                tvSendOut.setTextSize(14);
                IsCountDown = false;
            }
        };
        // Started here and returned so the caller can keep it and cancel it later.
        timer.start();
        return timer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update tvSendOut after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    //修改手机号码第三步
    public void doUpdateMobilePhoneThr() {
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... voids) {
                // Posts the number saved in newPhone by onViewClicked together with the trimmed
                // SMS code.
                return new MemberProfileWebService().doUpdateMobilePhoneThr(newPhone, editSMS.getText().toString().trim());
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // The server message is shown whether or not the change succeeded, even
                        // after finish on success.
                        finish();
                    }
                    setToastTips(context, result.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.execute();
    }


}
