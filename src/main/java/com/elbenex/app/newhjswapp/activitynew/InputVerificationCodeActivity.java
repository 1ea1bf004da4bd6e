/*
 * Runs the SMS code step before a password change: onCreate shows the phone number from the
 * "mobilePhone" extra and wires a send button and a next button. The send button calls sendCode,
 * which requests the SMS on a background task and, on success, starts a 60-second countdown before
 * a resend is allowed. The next button only checks that the typed code is not empty, then passes
 * it to SetPasswordActivity as the "mobilePhoneCode" extra. Which SMS request is made depends on
 * the static SetNewActivity.sLogin_Entrance_Type, read each time a code is sent.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;

/**
 * 短信验证：向会员手机（extra "mobilePhone"）发送验证码，输入后带 "mobilePhoneCode" 进入 SetPasswordActivity。
 * SetNewActivity.sLogin_Entrance_Type 为 3 时修改登录密码，为 4 时设置支付密码
 */
public class InputVerificationCodeActivity extends BaseActivity {

    Button btSend;
    EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_verification_code);
        setTitle("短信验证");
        enableBackPressed();
        ((TextView) findViewById(R.id.screens_phone)).setText("验证码将发送至手机：" + getIntent().getStringExtra("mobilePhone"));
        etCode = (EditText) findViewById(R.id.screens_code);
        btSend = (Button) findViewById(R.id.screens_send);
        btSend.setOnClickListener(v -> sendCode());
        findViewById(R.id.screens_next).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (code.isEmpty()) {
                etCode.setError("请输入短信验证码");
                return;
            }
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("mobilePhoneCode", code);
            startActivity(intent);
            // finish takes this screen off the back stack, so going back from the password screen
            // does not return here.
            finish();
        });
    }

    private void sendCode() {
        // The button is disabled before the request so repeated taps cannot start parallel sends.
        // It is enabled again only when the request fails or the countdown ends.
        btSend.setEnabled(false);
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                AuthenticationWebService service = new AuthenticationWebService();
                // Type 3 requests the login-password SMS. Every other value, not just 4, falls
                // through to the secondary-password SMS.
                return SetNewActivity.sLogin_Entrance_Type == 3 ? service.doChangePwdSendSMS() : service.doChangeSecPwdSendSMS();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On failure the button is enabled again at once so the user can retry, and the
                // server message is shown in a dialog instead of a toast.
                if (!result.isSuccess()) {
                    btSend.setEnabled(true);
                    DialogHelper.alert(InputVerificationCodeActivity.this, result.getMessage());
                    return;
                }
                setToastTips(result.getMessage());
                // Runs for 60000 ms with 1000 ms ticks. Integer division truncates, so with 42300
                // ms left the label reads "42秒后可重发".
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        btSend.setText(millisUntilFinished / 1000 + "秒后可重发");
                    }

                    @Override
                    public void onFinish() {
                        btSend.setText("重新获取");
                        btSend.setEnabled(true);
                    }
                }.start();
            }
        }.execute();
    }
}
