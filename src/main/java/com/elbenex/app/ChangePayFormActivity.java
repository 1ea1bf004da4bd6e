/*
 * Changes the payment password. The old password is typed into an EditText, while each
 * new-password field is filled from a pop-up password input dialog. Tapping a new-password field
 * records which field is active in the static ONE and TWO markers and shows the dialog; when entry
 * finishes, finishPwd writes the entered password into that field and hides the dialog. OK
 * validates the three values and, if they pass, sends the old and new passwords to the service on
 * a background task, then shows the server's message through DialogHelper.alertFinishtoResult.
 */
package com.elbenex.app;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.mypwdinputlibrary.InputPwdView;
import com.elbenex.app.ui.mypwdinputlibrary.MyInputPwdUtil;
import com.elbenex.app.webservice.AuthenticationWebService;

/**
 * 修改支付密码表单界面
 */
public class ChangePayFormActivity  extends BaseActivity {

    EditText oldPassword;
    TextView newPassword;
    TextView newPasswordRepeat;
    LinearLayout viewDialogLoading;
    LoadingView loadingView;
    Context context;
    private MyInputPwdUtil myInputPwdUtil;
    /**
     * Field markers: ONE equals 1 while the first new-password field is being filled, and TWO
     * equals 2 for the repeat field. Being static, they are shared across all instances of this
     * activity.
     */
    private static int ONE;
    private static int TWO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_pay_form);
        ButterKnife.bind(this);
        loadingView=new LoadingView(viewDialogLoading);
        loadingView.setLoadingText("正在执行修改密码的操作...");

        setTitle("修改支付密码");
        enableBackPressed();
        context=this;
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder()
                .setAnimStyle(R.style.dialog_anim);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void finishPwd(String pwd) {
                // ONE is tested first, and onViewClicked always resets the other marker, so at
                // most one branch matches. If neither marker is set, the password is dropped but
                // the dialog still hides.
                if (ONE==1){
                    newPassword.setText(pwd);
                }else if (TWO==2){
                    newPasswordRepeat.setText(pwd);
                }
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
            }
        });
        oldPassword.setSelection(oldPassword.getText().toString().length());
    }

    /**
     * Example: tapping new_password sets ONE=1 and TWO=0, so the next finished entry goes to
     * newPassword. Tapping new_password_repeat sets ONE=0 and TWO=2 and routes it to
     * newPasswordRepeat.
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
        }
    }

    /**
     * Runs the same ordered checks as the login-password form: the first empty trimmed field gets
     * the error, then the new and repeat values must match exactly.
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

    /**
     * The keyboard is hidden whether or not validation passed.
     */
    public void onOkClick(){
        if(validateForm()){
            doChangePassword();
        }
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Sends the untrimmed old-password text and the new password as params[0] and params[1] to
     * doChangePayPassword. On success nothing is done locally besides showing the message.
     */
    void doChangePassword(){
        final AuthenticationWebService service=new AuthenticationWebService();
        new AsyncTask<String,Void, Result>(){
            @Override
            protected void onPreExecute() {
                loadingView.beforeLoading();
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(String... params) {
                Result result= service.doChangePayPassword(params[0],params[1]);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                loadingView.afterLoading();
                super.onPostExecute(result);
                DialogHelper.alertFinishtoResult(ChangePayFormActivity.this,result.getMessage());
            }
        }.execute(oldPassword.getText().toString(),newPassword.getText().toString());
    }

    /**
     * super.onBackPressed runs first and starts finishing the activity; the keyboard is then
     * hidden using the view that currently holds focus.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }
}
