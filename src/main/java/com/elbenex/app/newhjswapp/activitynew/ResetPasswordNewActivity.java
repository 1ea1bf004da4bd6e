/*
 * Lets the user enter a new password twice, checks the entries locally, and asks for confirmation
 * before sending them. An int extra picks the request: one by phone verification code, or one by
 * three security answers, both built from intent extras read in onCreate. Each request runs in an
 * AsyncTask that shows a shared progress dialog. On success it finishes the earlier screens of the
 * flow, held in static fields, and then closes itself. On failure it stays open with the server
 * message shown.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;

public class ResetPasswordNewActivity extends BaseActivity {
    /**
     * 输入新密码
     */
    @Bind(R.id.InputPassword)
    EditText InputPassword;
    /**
     * 确认输入新密码
     */
    @Bind(R.id.AgainInputPassword)
    EditText AgainInputPassword;
    /**
     * 提交确认修改
     */
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Shared by both request tasks. It is created in onPreExecute and dismissed in onPostExecute,
     * so only one request should be in flight at a time.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Value 1 selects the phone-code request. Any other value, including the default 0 when the
     * extra is absent, selects the security-answer request.
     */
    int entrance;
    String memberCode;
    String phone;
    String mobilePhoneCode;
    /**
     * 父页面传入的三个安全问题答案
     */
    String answer1 = "", answer2 = "", answer3 = "";
    //用于提交修改密码的内容
    String newPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        setTitle("\u8bbe\u7f6e\u5bc6\u7801");
        enableBackPressed();
        memberCode = getIntent().getStringExtra("MemberCode");
        phone = getIntent().getStringExtra("Phone");
        mobilePhoneCode = getIntent().getStringExtra("mobilePhoneCode");
        // With no ENTRANCE extra this is 0, and the switch in toBackLogin falls to
        // postResetPassword.
        entrance = getIntent().getIntExtra("ENTRANCE", 0);
        answer1 = getIntent().getStringExtra("edtOne");
        answer2 = getIntent().getStringExtra("edtTwo");
        answer3 = getIntent().getStringExtra("edtThree");
    }

    /**
     * Validation comes first, then a confirm dialog. The network request starts only when the user
     * accepts the dialog.
     */
    @OnClick(R.id.btnSubmit)
    public void toBackLogin() {
        if (!isValidationCorrect()) {
            return;
        }
        // The second field is read here, which is equal to the first once validation has passed.
        // It is captured before the dialog, so later edits to the fields do not change what is
        // sent.
        newPassword = AgainInputPassword.getText().toString();
        DialogHelper.confirm(this, "", "\u662f\u5426\u786e\u8ba4\u4fee\u6539\u5bc6\u7801\uff01", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cases 2 and default both call postResetPassword, so only entrance == 1 takes the
                // phone path.
                switch (entrance) {
                    case 1:
                        postResetPasswordByMobilePhone();
                        break;
                    case 2:
                        postResetPassword();
                        break;

                    default:
                        postResetPassword();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its alert and returns false. The
     * order is: either field empty, then either length outside 6..16 inclusive, then the two texts
     * differ. Example: "abc12" in both fields passes the empty check but fails the length check,
     * since 5 < 6. "abc123" and "abc124" pass the length check and fail the match check.
     */
    private boolean isValidationCorrect() {
        if (InputPassword.getText().length() == 0 || AgainInputPassword.getText().length() == 0) {
            DialogHelper.alert(this, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return false;
        }
        if (InputPassword.getText().length() < 6 || InputPassword.getText().length() > 16 || AgainInputPassword.getText().length() < 6 || AgainInputPassword.getText().length() > 16) {
            DialogHelper.alert(this, "\u5bc6\u7801\u7684\u957f\u5ea6\u4e3a6\u201416\u5b57\u7b26\uff01");
            return false;
        }
        if (!AgainInputPassword.getText().toString().equals(InputPassword.getText().toString())) {
            DialogHelper.alert(this, "\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u6837\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165\uff01");
            return false;
        }
        return true;
    }

    /**
     * Sends phone, verification code, new password and member code, all taken from intent extras
     * plus the validated input.
     */
    private void postResetPasswordByMobilePhone() {
        new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProgressDialog = ProgressDialog.show(ResetPasswordNewActivity.this, null, "\u6b63\u5728\u8bbe\u7f6e,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected Result doInBackground(String... voids) {
                AuthenticationWebService webService = new AuthenticationWebService();
                // Runs off the UI thread and reads fields that were set on the UI thread before
                // execute().
                return webService.doResetPwdSendCheck(phone, mobilePhoneCode, newPassword, memberCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                mProgressDialog.dismiss();
                // This code treats a result of 0 as success. Any other value shows the server
                // message and leaves the screen open so the user can retry.
                if (result.getResult() == 0) {
                    // Each earlier activity in the flow is finished and its static reference
                    // nulled. A later success, or the other path, then sees it as gone and does
                    // not finish it twice.
                    if (ForgetPassWordNewActivity.activityForgetPassWordNew != null) {
                        ForgetPassWordNewActivity.activityForgetPassWordNew.finish();
                        ForgetPassWordNewActivity.activityForgetPassWordNew = null;
                    }
                    if (SetLoginPasswordByPhoneNewActivity.setLoginPasswordByPhoneNewActivity != null) {
                        SetLoginPasswordByPhoneNewActivity.setLoginPasswordByPhoneNewActivity.finish();
                        SetLoginPasswordByPhoneNewActivity.setLoginPasswordByPhoneNewActivity = null;
                    }
                    // Only the phone path opens LoginActivity before closing. The security-answer
                    // path at the matching step just finishes.
                    final Intent intent = new Intent(ResetPasswordNewActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    Toast(ResetPasswordNewActivity.this, result.getMessage());
                } else {
                    DialogHelper.alert(ResetPasswordNewActivity.this, result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * Sends the member code, the three security answers and the new password.
     */
    private void postResetPassword() {
        new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProgressDialog = ProgressDialog.show(ResetPasswordNewActivity.this, null, "\u6b63\u5728\u8bbe\u7f6e,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected Result doInBackground(String... voids) {
                AuthenticationWebService webService = new AuthenticationWebService();
                return webService.doResetPassword(memberCode, answer1, answer2, answer3, newPassword);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                mProgressDialog.dismiss();
                if (result.getResult() == 0) {
                    if (ForgetPassWordNewActivity.activityForgetPassWordNew != null) {
                        ForgetPassWordNewActivity.activityForgetPassWordNew.finish();
                        ForgetPassWordNewActivity.activityForgetPassWordNew = null;
                    }
                    if (SetLoginPasswordByPhoneNewActivity.setLoginPasswordByPhoneNewActivity != null) {
                        SetLoginPasswordByPhoneNewActivity.setLoginPasswordByPhoneNewActivity.finish();
                        SetLoginPasswordByPhoneNewActivity.setLoginPasswordByPhoneNewActivity = null;
                    }
                    // Unlike the phone path, no LoginActivity is started here. The user returns to
                    // whatever activity remains beneath.
                    finish();
                    Toast(ResetPasswordNewActivity.this, result.getMessage());
                } else {
                    DialogHelper.alert(ResetPasswordNewActivity.this, result.getMessage());
                }
            }
        }.execute();
    }

}
