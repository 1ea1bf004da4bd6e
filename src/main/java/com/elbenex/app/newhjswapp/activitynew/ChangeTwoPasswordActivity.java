/*
 * Changes the user's second password, as the service call names it. setPassword first runs
 * doValidation on the main thread. It then reads the old and new passwords on a worker thread
 * through getEditData and sends them with doChangeSecondPassword. The server message is toasted,
 * and on success the activity returns RESULT_OK and finishes.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.AuthenticationWebService;

public class ChangeTwoPasswordActivity extends BaseActivity {
    EditText oldPassword;
    EditText newPassword;
    EditText repeatPassword;
    /**
     * Filled by getEditData just before the service call.
     */
    String oldPwd;
    String newPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_two_password);
        ButterKnife.bind(this);
        setTitle("修改支付密码");
        enableBackPressed();
    }
    public void setPassword(){
        if(!doValidation()){
            return;
        }
        new AsyncTask<Void,Void,Result>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                AuthenticationWebService service=new AuthenticationWebService();
                // The fields are read on the worker thread, after validation has already passed on
                // the main thread.
                getEditData();
                return service.doChangeSecondPassword(oldPwd,newPwd);
            }

            @Override
            protected void onPostExecute(Result s) {
                super.onPostExecute(s);
                setToastTips(ChangeTwoPasswordActivity.this,s.getMessage());
                if(s.isSuccess()){
                    // -1 equals Activity.RESULT_OK, sent with an empty intent as data.
                    ChangeTwoPasswordActivity.this.setResult(-1,new Intent());
                    finish();
                }
            }
        }.execute();
    }
    private void getEditData() {
        oldPwd=oldPassword.getText().toString();
        newPwd=newPassword.getText().toString();
    }
    /**
     * Checks stop at the first failure with one toast: each field must be non-empty, both new
     * entries must be 6 to 16 characters, and then both must match. A 5-character new password
     * fails the length check even when the repeat matches, and the old password has no length
     * rule.
     */
    private boolean doValidation() {
        if (oldPassword.getText() == null || oldPassword.getText().toString().length() == 0) {
            setToastTips(this,"旧密码不能为空!");
            return false;
        }

        if (newPassword.getText() == null || newPassword.getText().toString().length() == 0) {
            setToastTips(this,"新密码不能为空!");
            return false;
        }

        if (repeatPassword.getText() == null || repeatPassword.getText().toString().length() == 0) {
            setToastTips(this,"重复新密码不能为空!");
            return false;
        }
        if (newPassword.getText().toString().length() < 6
                || newPassword.getText().toString().length() > 16
                || repeatPassword.getText().toString().length() < 6
                || repeatPassword.getText().toString().length() > 16) {
            setToastTips(this,"密码长度为6-16位!");
            return false;
        }
        if (!newPassword.getText().toString().equals(repeatPassword.getText().toString())) {
            setToastTips(this,"两次输入的新密码不一样，请重新输入!");
            return false;
        }
        return true;
    }
}
