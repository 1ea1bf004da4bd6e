/*
 * Collects the old password and a new password entered twice, checks them locally, and submits the
 * change to the authentication web service off the main thread. Pressing OK runs validateForm, and
 * only when it passes does it start doChangePassword and hide the keyboard. The background task
 * shows the loading overlay, calls the service, then hides the overlay. On success the new
 * password goes to CreateGestureActivity.passwordChanged, and in every case the server's message
 * is shown through DialogHelper.alertFinishtoResult.
 */
package com.elbenex.app;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Result;
import com.elbenex.app.gesture.CreateGestureActivity;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.AuthenticationWebService;

/**
 * 修改密码表单界面
 */
public class ChangePasswordFormActivity extends BaseActivity {

    EditText oldPassword;
    EditText newPassword;
    EditText newPasswordRepeat;
    LinearLayout viewDialogLoading;
    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password_form);
        ButterKnife.bind(this);
        // The overlay wrapper needs viewDialogLoading, so it must be built after ButterKnife.bind
        // has filled that field.
        loadingView=new LoadingView(viewDialogLoading);
        loadingView.setLoadingText("正在执行修改密码的操作...");

        setTitle("修改登录密码");
        enableBackPressed();

        // Places each cursor at the end of any text the field already holds.
        oldPassword.setSelection(oldPassword.getText().toString().length());
        newPassword.setSelection(newPassword.getText().toString().length());
        newPasswordRepeat.setSelection(newPasswordRepeat.getText().toString().length());
    }


    /**
     * Checks the fields in order and stops at the first problem, setting an error on that field
     * only. Values are trimmed, so "  " counts as empty and " abc" matches "abc" in the repeat
     * check.
     */
    boolean validateForm(){
        String oldpwd=oldPassword.getText().toString().trim();
        String newpwd=newPassword.getText().toString().trim();
        String newpwdrepeat=newPasswordRepeat.getText().toString().trim();

        if(oldpwd.length()==0){
            oldPassword.setError("旧密码必须填写!");
            return false;
        }

        if(newpwd.length()==0){
            newPassword.setError("请填写新密码!");
            return false;
        }

        if(newpwdrepeat.length()==0){
            newPasswordRepeat.setError("请填写确认密码!");
            return false;
        }

        if(!newpwd.equals(newpwdrepeat)){
            newPasswordRepeat.setError("重复密码与新密码不一致!");
            return false;
        }

        return true;
    }

    public void onOkClick(){
        if(validateForm()){
            doChangePassword();
            hintKbTwo();
        }
    }
    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    void doChangePassword(){
        final AuthenticationWebService service=new AuthenticationWebService();
        // The raw, untrimmed text of the old and new fields is sent, not the trimmed values
        // validateForm checked. params[0] is the old password and params[1] the new one.
        new AsyncTask<String,Void, Result>(){
            @Override
            protected void onPreExecute() {
                loadingView.beforeLoading();
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(String... params) {
                Result result= service.doChangePassword(params[0],params[1]);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                loadingView.afterLoading();
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    CreateGestureActivity.passwordChanged(ChangePasswordFormActivity.this, false, newPassword.getText().toString());
                }
                DialogHelper.alertFinishtoResult(ChangePasswordFormActivity.this,result.getMessage());
            }
        }.execute(oldPassword.getText().toString(),newPassword.getText().toString());
    }
}
