/*
 * SMS verification screen whose resend button runs a 60-second countdown. A TimeCount starts when
 * the screen is created and again on each resend tap; while it ticks, the button shows the
 * remaining seconds and is disabled, and onFinish restores its label and re-enables it. Submit
 * opens ResetPasswordActivity, and onDestroy cancels the timer.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

public class SMSPasswordActivity extends BaseActivity {
    TextView Phone;
    EditText edtSMS;
    Button btnTime;

    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_password);
        ButterKnife.bind(this);
        setTitle("短信验证");
        enableBackPressed();
        // 60000 ms in total with a 1000 ms interval gives about one tick per second.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.btnSubmit:
                // No extras are attached, so ResetPasswordActivity reads a null member code and
                // ENTRANCE 0.
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.btnTime:
                // Once ticks have disabled the button, this branch is reached only after onFinish
                // has re-enabled it.
                time = new TimeCount(60000, 1000);
                time.start();
                Toast.makeText(this, "短信验证码已重新发送到您的手机，请注意查收！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching btnTime after the activity is destroyed.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /* 定义一个倒计时的内部类 */
     class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnTime.setText("获取验证码");
            btnTime.setClickable(true);
            btnTime.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division floors the value: 59400 ms left shows "59s".
            btnTime.setText(millisUntilFinished / 1000 + "s");
            btnTime.setClickable(false);
            btnTime.setEnabled(false);
        }
    }
}
