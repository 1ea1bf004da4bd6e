/*
 * Collects a six-digit payment password twice through a popup keypad and saves it through the
 * authentication web service. Tapping either password field records which one is being filled in
 * the static ONE and TWO flags and shows the keypad, and finishPwd writes the entered digits into
 * that field. The confirm handler checks length and equality, then runs doSetPayPassword on an
 * AsyncTask with the loading panel visible. It closes the screen when the user dismisses the
 * success dialog.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.mypwdinputlibrary.InputPwdView;
import com.elbenex.app.ui.mypwdinputlibrary.MyInputPwdUtil;
import com.elbenex.app.webservice.AuthenticationWebService;

/**
 * 设置支付密码
 */
public class SetPayPasswordActivity extends BaseActivity {
    LinearLayout dialogLoadingShow;
    TextView newPassword;
    TextView newPasswordRepeat;
    Button okButton;
    String mNew_password = "";
    String mNew_password_repeat = "";
    Context context;
    LoadingView loadingView;
    private MyInputPwdUtil mMyInputPwdUtil;
    /**
     * ONE is 1 while the first field is being filled and TWO is 2 for the repeat field; a tap sets
     * one and zeroes the other. Because they are static, their values carry over between instances
     * of the screen.
     */
    private static int ONE = 0;
    private static int TWO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);
        ButterKnife.bind(this);
        setTitle("设置支付密码");
        enableBackPressed();

        context = this;
        loadingView = new LoadingView(dialogLoadingShow);
        loadingView.setLoadingText("正在执行保存密码的操作...");

        mMyInputPwdUtil = new MyInputPwdUtil(this);
        mMyInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.dialog_anim);
        mMyInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                mMyInputPwdUtil.hide();
            }

            @Override
            public void finishPwd(String pwd) {
                // ONE is tested first: after a tap on the first field it is 1, so the digits go to
                // newPassword, and after a tap on the repeat field ONE is 0 and TWO is 2. If both
                // are 0, the digits go nowhere, but the keypad still closes.
                if (ONE == 1) {
                    newPassword.setText(pwd);
                } else if (TWO == 2) {
                    newPasswordRepeat.setText(pwd);
                }

                mMyInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
            }
        });
    }

    public void onViewClicked() {
        mNew_password = newPassword.getText().toString();
        mNew_password_repeat = newPasswordRepeat.getText().toString();
        // Length is checked before equality, so a five-digit pair gets the length message, not the
        // mismatch one.
        if (mNew_password.length() != 6) {
            DialogHelper.alert(context, "请输入6位数密码");
            return;
        }

        if (!mNew_password.equals(mNew_password_repeat)) {

            DialogHelper.alert(context, "两次密码不一致!");
            return;
        }

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                AuthenticationWebService webService = new AuthenticationWebService();
                return webService.doSetPayPassword(mNew_password);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try {
                    // The loading panel is hidden before the result is inspected, so it disappears
                    // on success and on failure alike.
                    loadingView.afterLoading();
                    if (result.isSuccess()) {
                        // finish runs only when the user presses the dialog's button, so the
                        // screen stays until the alert is acknowledged.
                        DialogHelper.alert(context, result.getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
                    } else {
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_password:
                ONE = 1;
                TWO = 0;
                mMyInputPwdUtil.show();
                break;
            case R.id.new_password_repeat:
                ONE = 0;
                TWO = 2;
                mMyInputPwdUtil.show();
                break;
        }
    }
}
