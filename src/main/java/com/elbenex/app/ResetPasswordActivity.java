/*
 * Final step of password recovery: reads a member code, an entry mode and three security answers
 * from the launching Intent, checks that the two password entries match and are 6 to 16
 * characters, asks for confirmation, then posts the new password to AuthenticationWebService on a
 * background task. The ENTRANCE extra picks the call: 1 resets by mobile phone with only the
 * member code, and any other value also sends the three answers. On a success code each path
 * finishes the earlier recovery screens it knows through their static fields before closing
 * itself. On any other code the server message is shown and the form stays open.
 */
package com.elbenex.app;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreate, so these three
     * fields are null before that call.
     */
    EditText InputPassword;
    EditText AgainInputPassword;
    Button btnSubmit;

    String answerOne = "";
    String answerTwo = "";
    String answerThree = "";
    String memberCode;
    /**
     * Selects the reset call in toBackLogin; an Intent without ENTRANCE gives 0, which takes the
     * same path as 2.
     */
    int entrance;

    /**
     * Copied from the second input only after validation has shown both inputs equal, then read by
     * the background task.
     */
    String newPassword = "";

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("设置密码");
        enableBackPressed();
        memberCode = getIntent().getStringExtra("MemberCode");
        entrance=getIntent().getIntExtra("ENTRANCE",0);
        // getStringExtra returns null for an absent key, which replaces the empty-string defaults
        // above; the phone path never reads these answers.
        answerOne = getIntent().getStringExtra("edtOne");
        answerTwo = getIntent().getStringExtra("edtTwo");
        answerThree = getIntent().getStringExtra("edtThree");
    }

    public void toBackLogin() {
        if(!isValidationCorrect()){return;}
        newPassword = AgainInputPassword.getText().toString();
        // No request is started here; the reset runs only when DialogHelper invokes this listener.
        DialogHelper.confirm(this, "", "是否确认修改密码！", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Example: ENTRANCE 1 goes to the phone reset, while 2, 0 or any other number goes
                // to the question-answer reset.
                switch (entrance){
                    case 1:
                        postResetPasswordByMobilePhone();
                        break;
                    case 2:
                        postResetPassword();
                        break;
                    default:
                        postResetPassword();
                        break;
                }

            }
        });
    }

    private boolean isValidationCorrect(){
        // Checks run in order and each failure shows one alert and stops: emptiness first, then
        // length, then mismatch.
        if (InputPassword.getText().length() == 0 || AgainInputPassword.getText().length() == 0) {
            DialogHelper.alert(this, "密码不能为空！");
            return false;
        }
        // Both lengths must lie within 6 to 16 inclusive; for example "abc12" (5 characters) or a
        // 17-character entry is rejected, while 6 and 16 characters pass.
        if (InputPassword.getText().length() < 6 || InputPassword.getText().length() > 16 ||
                AgainInputPassword.getText().length() < 6 || AgainInputPassword.getText().length() > 16) {
            DialogHelper.alert(this, "密码的长度为6—16字符！");
            return false;
        }
        // Compared as whole strings after the length checks, so two different 8-character entries
        // reach this alert.
        if (!AgainInputPassword.getText().toString().equals(InputPassword.getText().toString())) {
            DialogHelper.alert(this, "两次输入的密码不一样，请重新输入！");
            return false;
        }

        return true;
    }

    private void postResetPasswordByMobilePhone() {
        new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Kept in a field so onPostExecute can dismiss it after the call returns.
                mProgressDialog = ProgressDialog.show(ResetPasswordActivity.this, null, "正在设置,请稍后...");
            }

            @Override
            protected Result doInBackground(String... arg0) {
                AuthenticationWebService service = new AuthenticationWebService();
                // Runs off the main thread and reads memberCode and newPassword, which the UI
                // thread set before execute.
                return service.doResetPasswordByMobilePhone(memberCode,newPassword);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                mProgressDialog.dismiss();
                // Code 0 is treated as success; any other code shows the server message and leaves
                // the form open for another try.
                if (result.getResult() == 0) {
                    // Finishing the earlier recovery screens through their static references
                    // clears them from the back stack. A screen whose reference is not set is
                    // skipped.
                    if (ForgetPassWordActivity.activityForgetPassWord != null) {
                        ForgetPassWordActivity.activityForgetPassWord.finish();
                        ForgetPassWordActivity.activityForgetPassWord = null;
                    }

                    if (SetLoginPasswordByPhone.setLoginPasswordByPhoneActivity != null) {
                        SetLoginPasswordByPhone.setLoginPasswordByPhoneActivity.finish();
                        SetLoginPasswordByPhone.setLoginPasswordByPhoneActivity = null;
                    }

                    // Unlike the question-answer path, this path opens the login screen before
                    // finishing itself.
                    Intent intent = new Intent(ResetPasswordActivity.this, LoginNewActivity.class);
                    ResetPasswordActivity.this.startActivity(intent);
                    ResetPasswordActivity.this.finish();
                    Toast(ResetPasswordActivity.this, result.getMessage());
                } else {
                    DialogHelper.alert(ResetPasswordActivity.this, result.getMessage());
                }

            }
        }.execute();
    }
    /**
     * Same flow as the phone reset, but sends the three stored answers with the member code. On
     * success it finishes the question-selection screen instead of the phone screen and opens no
     * new screen.
     */
    private void postResetPassword() {
        new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProgressDialog = ProgressDialog.show(ResetPasswordActivity.this, null, "正在设置,请稍后...");
            }

            @Override
            protected Result doInBackground(String... arg0) {
                AuthenticationWebService service = new AuthenticationWebService();
                return service.doResetPassword(memberCode, answerOne, answerTwo, answerThree, newPassword);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                mProgressDialog.dismiss();
                if (result.getResult() == 0) {
                    // Opened from RetrievePasswordActivity (login tab) neither screen is open.
                    if (ForgetPassWordActivity.activityForgetPassWord != null) {
                        ForgetPassWordActivity.activityForgetPassWord.finish();
                        ForgetPassWordActivity.activityForgetPassWord = null;
                    }
                    if (SelectQuestionActivity.selectQuestionActivity != null) {
                        SelectQuestionActivity.selectQuestionActivity.finish();
                        SelectQuestionActivity.selectQuestionActivity = null;
                    }
                    // No activity is started here, so closing returns the user to whatever
                    // activity remains beneath in the stack.
                    ResetPasswordActivity.this.finish();

                    Toast(ResetPasswordActivity.this, result.getMessage());
                } else {
                    DialogHelper.alert(ResetPasswordActivity.this, result.getMessage());
                }

            }
        }.execute();
    }
}
