/*
 * Phone-verification step for resetting the login password. It masks the phone number from the
 * intent and loads a picture code on every resume. It sends an SMS code with a resend countdown,
 * and on submit forwards the member code, phone and typed SMS code to the reset-password screen.
 * Network calls run on AsyncTasks whose onPostExecute updates views on the UI thread. The
 * IsCountDown flag, set by the timer's ticks and cleared when it finishes, is what ignores send
 * taps while the countdown runs.
 */
package com.elbenex.app.newhjswapp.activitynew;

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

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;

//登录密码验证手机
public class SetLoginPasswordByPhoneNewActivity extends BaseActivity {
    TextView tvPhone;
    EditText editSMS;
    TextView tvSendOut;
    EditText editValidatecode;
    ImageView imageCode;
    Button btnSubmit;
    Context context;
    String memberCode = "";
    String mobilePhone = "";
    /**
     * Set to this activity in onCreate, so it can be reached through this static reference.
     */
    public static Activity setLoginPasswordByPhoneNewActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_by_phone);
        ButterKnife.bind(this);
        setTitle("验证手机");
        enableBackPressed();
        context = this;
        setLoginPasswordByPhoneNewActivity=this;
        memberCode = getIntent().getStringExtra("MemberCode");
        mobilePhone= getIntent().getStringExtra("mobilePhone");
        // Masking keeps characters 0-2 and everything from index 7 on, so the value needs at least
        // seven characters; an 11-character value abcdefghijk shows as abc****hijk.
        if(mobilePhone!=null&&!mobilePhone.equals("")){
            tvPhone.setText(mobilePhone.substring(0, 3) +
                    "****" +  mobilePhone.substring(7, mobilePhone.length()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the picture code is fetched again
        // whenever the screen returns to view.
        ImageValidation();// 获取图形验证码

    }

    public void onViewClicked(View view) {
        String mobilePhoneCode=editSMS.getText().toString();
        String validCode=editValidatecode.getText().toString();
        switch (view.getId()) {

            case R.id.tvSendOut:
                // A send tap during the countdown is ignored. IsCountDown only turns true once the
                // timer ticks after a successful send.
                if (IsCountDown) {
                    return;
                }
                SendMoblePhoneCode();
                break;
            case R.id.image_code:
                ImageValidation();
                break;
            // Both codes are only checked for being non-empty here. The SMS code, but not the
            // picture code, is passed on to ResetPasswordNewActivity with ENTRANCE 1.
            case R.id.btnSubmit:
                if(validCode.equals("")){
                    Toast.makeText(context,"图形验证码不能为空！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(mobilePhoneCode.equals("")){
                    Toast.makeText(context,"短信验证码不能为空！",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, ResetPasswordNewActivity.class);
                intent.putExtra("ENTRANCE", 1);
                intent.putExtra("MemberCode",memberCode);
                intent.putExtra("Phone",mobilePhone );
                intent.putExtra("mobilePhoneCode",mobilePhoneCode );
                startActivity(intent);
                break;
        }
    }

    /**
     * 检查手机是否可用
     */
    public void btnSubmitCheckMobilePhone(String validCode, String mobilePhoneCode) {
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... paramsVoid) {
                return new AuthenticationWebService().
                        doCheckMobilePhone(mobilePhone,validCode,mobilePhoneCode);

            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess() == true) {
                        Intent intent = new Intent(context, ResetPasswordNewActivity.class);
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

    /**
     * 图形验证
     */

    public void ImageValidation() {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... paramsVoid) {
                return new AuthenticationWebService().
                        doGetValidateCode();

            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                try {
                    // A null bitmap from the web service means loading failed, so a toast replaces
                    // the image update.
                    if (bitmap != null) {
                        imageCode.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(context,"验证码加载异常！",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i("TGA", "image_codeException:" + e);
                }
            }
        }.execute();
    }


    /**
     * time is the countdown length in seconds, and millisInFuture is one second in milliseconds,
     * which also serves as the tick interval.
     */
    int time = 60;
    long millisInFuture = 1000;
    long countDownInterval = millisInFuture;
    boolean IsCountDown = false;

    public CountDownTimer CountDownTimer() {
        CountDownTimer countDownTimer =
                new CountDownTimer(millisInFuture * time + 120, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvSendOut.setText(String.valueOf(millisUntilFinished / millisInFuture - 1) + "秒后可重发");
                        // The shown count hits 0 when between 1000 and 1999 ms remain. onFinish is
                        // then also posted one second later to reset the label, and the timer's
                        // own onFinish repeats the same reset at the end.
                        if (millisUntilFinished / millisInFuture - 1 == 0) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    onFinish();
                                }
                            }, 1000);
                        }
                        // Set on every tick rather than once, so the flag turns true at the first
                        // tick after start.
                        IsCountDown = true;
                        tvSendOut.setTextSize(12);
                    }

                    public void onFinish() {
                        tvSendOut.setText("重新获取");
                        tvSendOut.setTextSize(14);
                        IsCountDown = false;
                    }
                };
        countDownTimer.start();
        return countDownTimer;
    }

    /**
     * 发送短信MobilePhoneCode
     */
    public void SendMoblePhoneCode() {
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... paramsVoid) {
                return new AuthenticationWebService().
                        doResetPwdSendSMS(mobilePhone);
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess() == true) {
                        // The countdown starts only after the server accepts the send. A failure
                        // shows the message in a dialog and leaves sending available.
                        CountDownTimer();
                        Toast(context,result.getMessage());
                    } else {
                        DialogHelper.alert(context, result.getMessage());
                    }
                } catch (Exception e) {
                    Log.i("TGA", "image_codeException:" + e);
                }
            }
        }.execute();
    }

    /**
     *  销毁 定时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountDownTimer().cancel();
    }
}
