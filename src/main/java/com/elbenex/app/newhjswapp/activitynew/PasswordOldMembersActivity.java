/*
 * Collects a new login password, a new payment password, or both, checks them, and sends each to
 * AuthenticationWebService on a background task. Two intent flags decide which input sections
 * show, which fields getEditData reads and which rules doValidation applies. A save click runs
 * read, validate, then submit; when both flags are set the login request goes first and its
 * success callback starts the payment request, so only the last step finishes with RESULT_OK.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.webservice.AuthenticationWebService;

/**
 * 老会员的密码设置
 *
 * 包括：
 * 一、登陆密码
 * 二、支付密码
 */
public class PasswordOldMembersActivity extends BaseActivity {

    @Bind(R.id.newPassword)
    EditText newPassword;
    @Bind(R.id.repeatPassword)
    EditText repeatPassword;
    @Bind(R.id.layoutLoginPwd)
    LinearLayout layoutLoginPwd;
    @Bind(R.id.btnSave)
    TextView btnSave;

    /**
     * Raw texts of the two inputs for each password; getEditData fills them only for enabled
     * sections, so a disabled section's pair stays null.
     */
    String onePwd, twoPwd;
    String onePayPwd, twoPayPwd;
    boolean setpwd=false;//是否设置登陆密码
    boolean setPayPwd=false;//是否设置支付密码

    Context mContext;

    @Bind(R.id.etPayPassword)
    EditText etPayPassword;
    @Bind(R.id.etPayPasswordTwo)
    EditText etPayPasswordTwo;
    @Bind(R.id.layoutPayPwd)
    LinearLayout layoutPayPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passwordoldmembers);
        ButterKnife.bind(this);
        setTitle("设置密码");
        // Hides the base activity's back view; together with onKeyDown this removes the usual ways
        // back.
        getBack().setVisibility(View.GONE);
        mContext=this;

        // Both flags default to false when the extra is absent; with both false no section shows,
        // and setPassword validates nothing and sends nothing.
        setpwd=getIntent().getBooleanExtra("setpwd",false);
        setPayPwd=getIntent().getBooleanExtra("setPayPwd",false);

        if(setpwd){
            layoutLoginPwd.setVisibility(View.VISIBLE);
        }else {
            layoutLoginPwd.setVisibility(View.GONE);
        }

        if(setPayPwd){
            layoutPayPwd.setVisibility(View.VISIBLE);
        }else {
            layoutPayPwd.setVisibility(View.GONE);
        }
    }

    /**
     * super.onKeyDown is never called and every key is reported unhandled, so the base class's key
     * handling, including back, is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽掉返回
        return false;
    }

    //设置密码
    public void setPassword() {
        // Reading must come first, because doValidation dereferences the strings that getEditData
        // fills for each enabled section.
        getEditData();
        if (!doValidation())
            return;

        //登陆密码
        if(setpwd){
            // The else branch runs only when login setup is off; when both are on, the payment
            // request is chained from the login task instead.
            setLoginPwd();
        }else if(setPayPwd){
            //设置支付密码
            setPayPwd();
        }

    }

    //1、设置登陆密码
    private void setLoginPwd() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService service = new AuthenticationWebService();
                // Only the repeated value is sent; doValidation has already required it to equal
                // the first entry.
                return service.doSetPassword(twoPwd);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On failure the server's message is shown and the activity stays open for another
                // attempt.
                if (result.isSuccess()) {
                    if (setPayPwd) {
                        //登陆密码已设置，继续设置支付密码
                        setPayPwd();
                        return;
                    }
                    setToastTips(mContext, "设置密码成功");
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    setToastTips(mContext, result.getMessage());
                }
            }
        }.execute();
    }

    /*
    设置支付密码
     */
    private void setPayPwd() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService service = new AuthenticationWebService();
                return service.doSetSecondPassword(twoPayPwd);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // Records locally that a payment password now exists; in this code only the
                    // payment path writes this flag.
                    SharedPreferencesHelper.write(mContext,"IsSetSecPwd","true");
                    setToastTips(mContext, "设置密码成功");
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    setToastTips(mContext, result.getMessage());
                }
            }
        }.execute();
    }

    private void getEditData() {
        if(setpwd){
            onePwd = newPassword.getText().toString();
            twoPwd = repeatPassword.getText().toString();
        }
        if(setPayPwd){
            //获取支付密码
            onePayPwd = etPayPassword.getText().toString();
            twoPayPwd = etPayPasswordTwo.getText().toString();
        }
    }

    private boolean doValidation() {
        //登陆密码至少6位
        if(setpwd){
            // Example: "abc12" stops here at 5 characters, while "abc123" with an equal repeat
            // passes.
            if (onePwd.length() == 0) {
                setToastTips(this, "登陆密码不能为空!");
                return false;
            } else if (onePwd.length() < 6) {
                setToastTips(this, "登陆密码需6-15位字母或数字组成!");
                return false;
            }

            if (twoPwd.length() == 0) {
                setToastTips(this, "确认登陆密码不能为空!");
                return false;
            } else if (!twoPwd.equals(onePwd)) {
                setToastTips(this, "两次输入的登陆密码不一样，请重新输入!");
                return false;
            }
        }

        //设置支付密码
        if(setPayPwd){
            // Payment passwords must be exactly six characters: "12345" and "1234567" both stop
            // here, and "123456" goes on to the repeat check.
            if (onePayPwd.length() == 0) {
                setToastTips(this, "支付密码不能为空!");
                return false;
            } else if (onePayPwd.length() > 6) {
                setToastTips(this, "支付密码只能是6位小数!");
                return false;
            } else if (onePayPwd.length() < 6) {
                setToastTips(this, "支付密码只能是6位小数!");
                return false;
            }

            // The repeat is compared only after the first entry passes, so each attempt shows at
            // most one message.
            if (twoPayPwd.length() == 0) {
                setToastTips(this, "确认支付密码不能为空!");
                return false;
            } else if (!twoPayPwd.equals(onePayPwd)) {
                setToastTips(this, "两次输入的支付密码不一样，请重新输入!");
                return false;
            }
        }
        return true;
    }


}
