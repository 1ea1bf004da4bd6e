/*
 * Checks, by SMS code and picture captcha, that the account holder is the one changing the login
 * password, then moves on to the reset screen. onCreate reads the member code and phone number
 * from the launching intent and shows the number masked, and onResume and taps on the image load a
 * new captcha. Sending the code and submitting each run a network call on an AsyncTask and handle
 * the Result on the main thread. A successful send starts a countdown whose IsCountDown flag
 * blocks further sends, and a successful check opens ResetPasswordActivity with the member code.
 */
package com.elbenex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;

/**
 * 输入短信验证码确定是本人在修改密码
 */
public class SetLoginPasswordByPhone extends BaseActivity {
    TextView tvPhone;
    EditText editSMS;
    TextView tvSendOut;
    EditText editValidatecode;
    ImageView imageCode;
    Button btnSubmit;
    String memberCode = "";
    String mobilePhone = "";
    Context context;
    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static Activity setLoginPasswordByPhoneActivity;

    /**
     * True while the resend countdown runs; it is set on each tick, cleared in onFinish and
     * checked before another SMS is sent.
     */
    boolean IsCountDown = false;
    /**
     * time seconds times millisInFuture milliseconds gives the countdown length: 60 × 1000 + 120 =
     * 60120 ms, ticking every countDownInterval ms.
     */
    int time = 60;
    long millisInFuture = 1000;
    long countDownInterval = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_by_phone);
        ButterKnife.bind(this);
        setTitle("验证手机");
        enableBackPressed();

        context = this;
        setLoginPasswordByPhoneActivity = this;

        memberCode = getIntent().getStringExtra("MemberCode");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        if (mobilePhone != null && !mobilePhone.equals("")) {
            // Masks the middle of the number, so 13812345678 becomes 138****5678; the substring
            // indices need at least seven characters.
            tvPhone.setText(mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7, mobilePhone.length()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so a fresh captcha image is
        // fetched each time the screen returns to the foreground.
        ImageValidation();
    }

    public void onViewClicked(View view) {
        // Both inputs are read on every tap, though only the submit branch uses them.
        String smsCode = editSMS.getText().toString();
        String validCode = editValidatecode.getText().toString();
        switch (view.getId()) {
            case R.id.tvSendOut:
                if (IsCountDown) {
                    return;
                }
                SendMoblePhoneCode();
                break;
            case R.id.image_code:
                ImageValidation();
                break;
            case R.id.btnSubmit:
                // The picture code is checked before the SMS code, so with both empty only the
                // captcha message shows.
                if (validCode.equals("")) {
                    Toast.makeText(context, "图形验证码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (smsCode.equals("")) {
                    Toast.makeText(context, "短信验证码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                btnSubmitCheckMobilePhone(validCode, smsCode);
                break;
        }
    }

    /****
     * 提交
     *
     * @param validCode       验证码
     * @param mobilePhoneCode 手机短信验证码
     */
    public void btnSubmitCheckMobilePhone(final String validCode, final String mobilePhoneCode) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                AuthenticationWebService webService = new AuthenticationWebService();
                return webService.doCheckMobilePhone(mobilePhone, validCode, mobilePhoneCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try {
                    if (result.isSuccess()) {
                        Intent intent = new Intent(context, ResetPasswordActivity.class);
                        // ENTRANCE 1 and the member code go to ResetPasswordActivity; finish is
                        // not called, so this screen stays beneath it.
                        intent.putExtra("ENTRANCE", 1);
                        intent.putExtra("MemberCode", memberCode);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Log.i("TGA", "image_codeException:" + e);
                }
            }
        }.execute();
    }

    /****
     * 获取验证码图片
     */
    public void ImageValidation() {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {

                AuthenticationWebService webService = new AuthenticationWebService();
                return webService.doGetValidateCode();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                try {
                    // A null bitmap from doGetValidateCode counts as a load failure and is
                    // reported with a toast, leaving the previous image in place.
                    if (bitmap != null) {
                        imageCode.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(context, "验证码加载异常！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i("TGA", "image_codeException:" + e);
                }
            }
        }.execute();
    }

    /****
     * 定义一个CountDownTimer
     */
    public CountDownTimer CountDownTimer() {

        // With 60120 ms the first tick reads 60120 / 1000 − 1 = 59 seconds.
        CountDownTimer Timer = new CountDownTimer(time * millisInFuture +120, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {

                tvSendOut.setText(String.valueOf((millisUntilFinished / millisInFuture) - 1) + "秒后可重发");
                // When the shown value reaches 0, that is with 1000 to 1999 ms left, onFinish is
                // posted one second later to reset the label; the timer also calls onFinish itself
                // when it ends.
                if ((millisUntilFinished / millisInFuture) - 1 == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onFinish();
                        }
                    }, 1000);
                }
                // Set on each tick, so taps on tvSendOut are ignored until onFinish clears it.
                IsCountDown = true;
                tvSendOut.setTextSize(12);
            }

            @Override
            public void onFinish() {
                tvSendOut.setText("重新获取");
                tvSendOut.setTextSize(14);
                IsCountDown = false;
            }
        };
        Timer.start();
        return Timer;
    }

    /****
     * 发送短信
     */
    public void SendMoblePhoneCode() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {

                AuthenticationWebService webService = new AuthenticationWebService();
                return webService.doSendMoblePhoneCode(memberCode, mobilePhone);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try {
                    if (result.isSuccess()) {
                        // The countdown starts only after the server confirms the send; a failed
                        // send shows a dialog and leaves tvSendOut tappable.
                        CountDownTimer();
                        Toast(context, result.getMessage());

                    } else {
                        DialogHelper.alert(context, result.getMessage());
                    }
                } catch (Exception e) {
                    Log.i("TGA", "image_codeException:" + e);
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountDownTimer().cancel();
    }
}
