/*
 * Lets the user choose a six-digit payment password. Tapping either display field sets the static
 * ONE/TWO flags to mark which field is being filled and opens a MyInputPwdUtil dialog. Its
 * finishPwd callback writes the entered digits into that field and hides the dialog. The OK button
 * checks length and equality. An AsyncTask then shows the loading view and calls
 * AuthenticationWebService.doSetPayPassword in the background. On success it shows the server
 * message and finishes the screen once the alert's button is pressed.
 */
package com.elbenex.app.newhjswapp.activitynew;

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

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.mypwdinputlibrary.InputPwdView;
import com.elbenex.app.ui.mypwdinputlibrary.MyInputPwdUtil;
import com.elbenex.app.webservice.AuthenticationWebService;

public class SetPayPasswordNewActivity extends BaseActivity {

    TextView newPassword;
    TextView newPasswordRepeat;
    String mNew_password = "";
    String mNew_password_repeat = "";
    Button okButton;


    LinearLayout dialogLoadingShow;
    LoadingView loadingView;


    private MyInputPwdUtil myInputPwdUtil;
    /**
     * Static flags that mark the field being filled: ONE == 1 for the first field and TWO == 2 for
     * the repeat. Both start at 0, and their values persist across instances of the activity.
     */
    private static int ONE;
    private static int TWO;

    Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);

        ButterKnife.bind(this);
        setTitle("设置支付密码");

        enableBackPressed();
        context = this;

        // Must follow ButterKnife.bind, since dialogLoadingShow is only assigned there.
        loadingView = new LoadingView(dialogLoadingShow);

        loadingView.setLoadingText("正在执行保存密码的操作...");


        //输入框
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.dialog_anim);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {

            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void finishPwd(String pwd) {
                // ONE is checked first. Each click branch sets the other flag to 0, so only one of
                // the two branches applies.
                if (ONE == 1) {
                    newPassword.setText(pwd);
                } else if (TWO == 2) {
                    newPasswordRepeat.setText(pwd);
                }
                myInputPwdUtil.hide();

            }

            @Override
            public void forgetPwd() {
            }
        });


    }

    public void onViewClicked() {
        mNew_password = newPassword.getText().toString();
        mNew_password_repeat = newPasswordRepeat.getText().toString();
        // Exactly 6 characters are required. "12345" and "1234567" both stop here, while a
        // matching "123456" pair goes on to the request.
        if (mNew_password.length() != 6) {
            DialogHelper.alert(context, "请输入6位数密码");
            return;
        } else if (!mNew_password.equals(mNew_password_repeat)) {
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
            protected Result doInBackground(Void... params) {
                AuthenticationWebService webService = new AuthenticationWebService();
                // Only the first field is sent; the repeat serves just for the equality check
                // above.
                return webService.doSetPayPassword(mNew_password);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try {
                    // Clears the loading view started in onPreExecute before branching, so both
                    // success and failure hide it.
                    loadingView.afterLoading();
                    if (result.isSuccess()) {
                        DialogHelper.alert(context, result.getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    } else {
                        // A failure only shows a short toast and keeps the screen open for another
                        // attempt.
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();


    }

    /**
     * Each branch sets one flag and clears the other, so finishPwd writes into the field that was
     * tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_password:
                ONE = 1;
                TWO = 0;
                myInputPwdUtil.show();

                break;
            case R.id.new_password_repeat:
                ONE = 0;
                TWO = 2;
                myInputPwdUtil.show();

                break;
            default:
                break;
        }
    }


}
