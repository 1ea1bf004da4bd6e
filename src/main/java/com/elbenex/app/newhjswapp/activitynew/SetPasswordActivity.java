/*
 * Sets a new login password or payment password after a phone verification step. The mode comes
 * from SetNewActivity.sLogin_Entrance_Type: 3 for the login password, 4 for the payment password.
 * onCreate reads the verification code from the launching Intent, adds length watchers that
 * recolour the send button, and adjusts the title and the visible input for the mode. A send click
 * runs the matching AsyncTask, which calls AuthenticationWebService off the main thread. On
 * success it records the new state locally and leaves the screen; on failure it shows the server
 * message in a dialog.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.gesture.CreateGestureActivity;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.MyTextWatcher;
import com.elbenex.app.webservice.AuthenticationWebService;

public class SetPasswordActivity extends BaseActivity {


    private Context mContext;
    ImageView ivBack;
    TextView tvTitle;
    EditText etPwd;
    EditText tvPayPwd;
    TextView tvSendOut;
    RelativeLayout layoutLoading;
    /**
     * Verification code passed in the launching Intent under "mobilePhoneCode" and sent with
     * either password change. It is null if the extra was absent.
     */
    private String mobilePhoneCode;// 验证码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_pwd);
        mContext = this;
        enableBackPressed();
        // Must run after setContentView so the binder can find the views, and before the listeners
        // below use the bound fields.
        ButterKnife.bind(this);
        mobilePhoneCode = getIntent().getStringExtra("mobilePhoneCode");

        try {
            //  密码的监听
            etPwd.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) throws Exception {
                    // Only the button colour depends on the length; shorter input can still be
                    // sent. For example, "12345" keeps shape_send_out_no and "123456" switches to
                    // shape_send_out_yes.
                    if (editable.length() >= 6) {
                        tvSendOut.setBackgroundResource(R.drawable.shape_send_out_yes);
                    } else {
                        tvSendOut.setBackgroundResource(R.drawable.shape_send_out_no);
                    }
                }
            });

            //  支付密码的监听
            tvPayPwd.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) throws Exception {
                    // Reads the field itself rather than editable, but both hold the same text at
                    // this point, so the 6-character threshold works the same as above.
                    if (tvPayPwd.getText().toString().length() >= 6) {
                        tvSendOut.setBackgroundResource(R.drawable.shape_send_out_yes);
                    } else {
                        tvSendOut.setBackgroundResource(R.drawable.shape_send_out_no);
                    }
                }
            });

            // Any entrance type other than 3 or 4 keeps the layout's default title and hint, and
            // the send button then does nothing.
            switch (SetNewActivity.sLogin_Entrance_Type) {
                case 3:   // 修改登录密码
                    tvTitle.setText("修改登录密码");
                    etPwd.setHint("请输入登录密码");
                    break;
                case 4:   // 设置支付密码
                    // "IsSetSecPwd" reads as "false" when it was never written, and becomes "true"
                    // after a successful payment-password change below. That flag switches the
                    // title from set to change.
                    if (SharedPreferencesHelper.read(SetPasswordActivity.this, "IsSetSecPwd", "false").equalsIgnoreCase("false")) {
                        tvTitle.setText("设置支付密码");
                    } else {
                        tvTitle.setText("修改支付密码");
                    }
                    etPwd.setHint("请输入支付密码");
                    // INVISIBLE rather than GONE, so etPwd keeps its space in the layout while the
                    // payment password is typed into tvPayPwd.
                    etPwd.setVisibility(View.INVISIBLE);
                    tvPayPwd.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the back icon, tvPayPwd and tvSendOut. A click on tvPayPwd matches no case and is
     * ignored here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();

                break;
            case R.id.tvSendOut:    // 设置密码、支付密码；  点击确定
                switch (SetNewActivity.sLogin_Entrance_Type) {
                    case 3:   // 修改登录密码
                        ChangePwdSendCheck();
                        break;
                    case 4:   // 设置支付密码
                        ChangeSecPwdSendCheck();
                        break;
                }


                break;
        }
    }


    /**
     * // 修改登陆密码
     */
    private void ChangePwdSendCheck() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                // The trimmed text is what the server receives and what onPostExecute later
                // stores, so leading and trailing spaces reach neither.
                return authenticationWebService.doChangePwdSendCheck(mobilePhoneCode, etPwd.getText().toString().trim());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Any exception while handling the result, including a null result, is only
                // logged, and the screen stays open.
                try {
                    if (result.isSuccess()) {
                        // Saves the new login password in preferences under "PASSWORD" and passes
                        // it to CreateGestureActivity.passwordChanged before returning to
                        // SetNewActivity.
                        SPStaticUtils.put("PASSWORD", etPwd.getText().toString().trim());
                        CreateGestureActivity.passwordChanged(mContext, true, etPwd.getText().toString().trim());
                        SetPasswordActivity.this.black();
                        Toast(mContext, result.getMessage());
                    } else {
                        DialogHelper.alert(mContext, result.getMessage());
                    }
                } catch (Exception e) {
                    Log.i("TGA", "image_codeException:" + e);
                }
            }
        }.execute();
    }

    /**
     * // 设置支付密码
     */
    private void ChangeSecPwdSendCheck() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                return authenticationWebService.doChangeSecPwdSendCheck(mobilePhoneCode, tvPayPwd.getText().toString().trim());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Records that a payment password now exists, so the next visit in mode 4
                        // shows the change title instead of the set title.
                        SharedPreferencesHelper.write(mContext, "IsSetSecPwd", "true"); // 已经设置过支付密码
                        setToastTips(mContext, result.getMessage());
                        // Unlike the login-password path, this only closes the screen and does not
                        // start SetNewActivity.
                        finish();
                    } else {
                        DialogHelper.alert(mContext, result.getMessage());
                    }
                } catch (Exception e) {
                    Log.i("TGA", "image_codeException:" + e);
                }
            }
        }.execute();
    }


    /**
     * Starts SetNewActivity afresh and finishes this screen, so going back from SetNewActivity
     * does not return here.
     */
    private void black() {
        Intent intent = new Intent(mContext, SetNewActivity.class);
        startActivity(intent);
        finish();

    }
}
