/*
 * Second step of setting or changing the phone number: it shows the new number masked, sends an
 * SMS code to it, loads an image captcha, and submits both codes to change the member's mobile
 * phone. onCreate reads the Entrance and newPhone extras, sets the title, starts the 60-second
 * resend countdown and requests the SMS at once, while onResume fetches the captcha image. Clicks
 * copy both inputs into stSMS and stValidatecode, which the background task in doSetPhone then
 * reads. A successful change also finishes the NewPhoneActivity held in that class's static field.
 */
package com.elbenex.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

/**
 * 功能说明：设置手机号码或修改码码第二步界面
 *
 */
public class SetPhoneActivity extends BaseActivity {

    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.editSMS)
    EditText editSMS;
    @Bind(R.id.tvSendOut)
    TextView tvSendOut;
    @Bind(R.id.editValidatecode)
    EditText editValidatecode;
    @Bind(R.id.image_code)
    ImageView imageCode;
    int Entrance = 0;//入口：1修改，2，绑定；
    String newPhone = "";

    Context context;
    String stSMS;
    String stValidatecode;
    boolean IsCountDown = false;
    /**
     * Together these give a countdown of time × millisInFuture = 60000 ms that ticks once a
     * second; millisInFuture is also the divisor that turns milliseconds into seconds.
     */
    int time = 60;
    long millisInFuture = 1000;
    long countDownInterval = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone);
        ButterKnife.bind(this);
        enableBackPressed();

        context = this;

        Entrance = getIntent().getIntExtra("Entrance", 0);
        newPhone = getIntent().getStringExtra("newPhone");
        // Keeps characters 0–2 and everything from index 7 on, so "12345678901" becomes
        // "123****8901"; the number needs at least seven characters.
        if (newPhone != null && !newPhone.equals(""))
            tvPhone.setText(newPhone.substring(0, 3) + "****" + newPhone.substring(7, newPhone.length()));

        // Any other Entrance value leaves the title unchanged.
        switch (Entrance) {
            case 1:
                setTitle("修改手机号码");
                break;
            case 2:
                setTitle("完善手机号码");
                break;
        }
        CountDownTimer();
        SendMoblePhoneCode();
    }

    /**
     * Each resume reloads the image code; the SMS code and its timer start once, in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ImageValidation();
    }

    @OnClick({R.id.tvSendOut, R.id.image_code, R.id.btnSubmit})
    public void onViewClicked(View view) {
        // Both inputs are captured on every click, not just on submit, so doSetPhone's background
        // thread reads the values as they were at the click.
        stSMS = editSMS.getText().toString();
        stValidatecode = editValidatecode.getText().toString();

        switch (view.getId()) {
            case R.id.tvSendOut:
                CountDownTimer();
                SendMoblePhoneCode();

                break;
            case R.id.image_code:
                ImageValidation();
                break;
            case R.id.btnSubmit:
                // The SMS code is checked first, so when both fields are empty only its toast
                // appears and nothing is sent.
                if (stSMS.equals("")) {
                    Toast(this, "短信验证码不能为空！");
                    return;
                }
                if (stValidatecode.equals("")) {
                    Toast(this, "图形验证码不能为空！");
                    return;
                }
                doSetPhone();
                break;
        }
    }


    public void doSetPhone() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService webService = new MemberProfileWebService();
                return webService.doChangeMobilePhone(newPhone, stValidatecode, stSMS);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // A null result makes isSuccess throw; the outer catch only prints the trace, so
                // nothing is shown.
                try {
                    if (result.isSuccess()) {
                        try {
                            // The dialog call comes after finishing NewPhoneActivity through its
                            // static field, so if that throws, the inner catch prints it and no
                            // dialog appears.
                            NewPhoneActivity.newPhoneActivity.finish();
                            NewPhoneActivity.newPhoneActivity = null;
                            DialogHelper.alertFinishtoResult(context, result.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast(context, result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Fetches a fresh captcha bitmap off the main thread; a null bitmap keeps the old image and
     * shows a toast instead.
     */
    public void ImageValidation() {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                AuthenticationWebService webService = new AuthenticationWebService();
                return webService.doGetValidateCode();
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                try {

                    if (result != null) {
                        imageCode.setImageBitmap(result);
                    } else {
                        Toast(context, "验证码加载异常！");
                    }
                } catch (Exception e) {
                    Log.i("TGA", "image_codeException:" + e);
                }
            }
        }.execute();
    }


    public CountDownTimer CountDownTimer() {
        // Runs for 60120 ms. The first tick, at about 60120 ms left, shows 60120/1000 − 1 = 59,
        // then 58 and so on, until the tick near 1120 ms shows 0.
        CountDownTimer count = new CountDownTimer(millisInFuture * time + 120, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendOut.setText((millisUntilFinished / millisInFuture - 1) + "秒后可重发");
                // When the shown count reaches 0, onFinish is posted one second later, so the
                // label switches to 重新获取 without waiting for the timer's own finish.
                if (millisUntilFinished / millisInFuture - 1 == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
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

        count.start();
        return count;
    }

    /**
     * Asks the server to text a code to newPhone. Success only toasts the server message, failure
     * shows it in an alert dialog, and an exception such as a null result is logged.
     */
    public void SendMoblePhoneCode() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService webService = new MemberProfileWebService();
                return webService.doSendMobilePhoneCode(newPhone);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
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
