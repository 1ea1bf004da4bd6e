/*
 * Lets a user sign in and then sets up the session in the host activity. doAuthenticate checks
 * that both fields are filled, then a background task logs in with the entered credentials and
 * fetches the user's data, returning both results together. On success the member code is saved,
 * the host gets a footer click for MineFragment.POSITION, stored consignee details are cleared and
 * any pending cart redirect is followed. Two more background tasks then load the page-size setting
 * and check whether security questions exist. Failures show either the server's own message or a
 * generic one.
 */
package com.elbenex.app.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elbenex.app.FirstActivity;
import com.elbenex.app.InputIDPasswordActivity;
import com.elbenex.app.R;
import com.elbenex.app.SettingPwdProtectActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.User;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.listener.FooterItemClickListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.ui.LoadingDialog;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.QAWebService;
import com.elbenex.app.webservice.SystemParameterWebService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginFragment extends BaseFragment implements ReloadListener {

    Logger logger = LoggerFactory.getLogger(getClass());
    EditText username;
    EditText password;
    Button login;

    LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_login, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so username, password and login stay null
        // until the view is created again.
        ButterKnife.unbind(this);
    }


    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        // The fragment gets an empty arguments bundle; nothing is put into it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void doAuthenticate() {
        // The username is checked before the password, so when both are empty only the username
        // shows an error and no request is sent.
        if (username.getText().length() == 0) {
            username.setError("请填写用户名!");
            return;
        }

        if (password.getText().length() == 0) {
            password.setError("请填写密码!");
            return;
        }

        // Created on the first attempt and reused by every later one.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getActivity());


        if(password.getText().length() > 0) {
            login.setBackgroundColor(Color.parseColor("#e21309"));
        }

        new AsyncTask<String, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                loadingDialog.show();
                super.onPreExecute();
            }

            @Override
            protected Result[] doInBackground(String... params) {
                AuthenticationWebService webService = new AuthenticationWebService();
                // Both calls run one after the other on the same worker thread. The user-data
                // request is sent even when the login call fails.
                Result[] results = new Result[2];
                // 登录
                results[0] = webService.doAuthenticate(params[0], params[1]);

                // 获取用户信息
                results[1] = webService.doGetAuthenticationDataByName();

                return results;
            }

            @Override
            protected void onPostExecute(Result[] results) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();

                // Stops after the dialog is dismissed if the fragment has been detached, because
                // every later step needs the activity or the context.
                if (getActivity() == null)
                    return;

                Result result = results[0];

                if (result.isSuccess()) {
                    result = results[1];

                    if (result.isSuccess()) {
                        List<User> item = result.getResponseObjectList(User.class, "content.Users");

                        // Only a single matching user stores MEMBER_CODE and notifies the footer
                        // listener. Zero or several users skip both, but the steps below still
                        // run.
                        if (item != null && item.size() == 1) {
                            SharedPreferencesHelper.write(getContext(), "MEMBER_CODE", item.get(0).getMemberCode());

                            if (getActivity() instanceof FooterItemClickListener) {
                                ((FooterItemClickListener) getActivity()).onFooterItemClick(MineFragment.POSITION);
                            }
                        }

                        //登录成功后就清除暂存的收货人信息
                        ((FirstActivity)getActivity()).ClearConsigneeInformation();

                        // The host must be a FirstActivity, since it is cast directly both here
                        // and for the consignee reset above.
                        SharedPreferences sp = getSharedPreferences(getContext());
                        //判断跳转路径
                        boolean flag = sp.getBoolean("isCartToLogin",false);
                        SharedPreferences.Editor editor = sp.edit();

                        // The flag is reset and committed after the redirect, so the next login
                        // does not send the user to the cart again.
                        if(flag)//如果是从购物车页面跳转到登录界面的
                            {
                                ((FirstActivity) getActivity()).CartToLogin(2);
                                editor.putBoolean("isCartToLogin",false);
                                editor.commit();

                            }

                        loadSystemParameterAppPageSize();
                        isSettingPwdProtect();
                    } else {
                        Log.i("TAG", "infoResult.getMessage()=" + result.getMessage());
                        // Only these two server messages are shown word for word; any other
                        // message becomes a generic connection-error alert.
                        if(result.getMessage().equals("登录失败，用户名或密码不正确!") || result.getMessage().equals("连接服务器超时,请稍后重试!!"))
                            DialogHelper.alert(getContext(),result.getMessage());
                        else
                            DialogHelper.alert(getContext(),"连接异常,请重试!!");
                    }
                } else {
                    // A failed login call gets the same handling, and results[1] is ignored.
                    Log.i("TAG", "loginResult.getMessage()=" + result.getMessage());
                    if(result.getMessage().equals("登录失败，用户名或密码不正确!") ||result.getMessage().equals("连接服务器超时,请稍后重试!!"))
                        DialogHelper.alert(getContext(),result.getMessage());
                    else
                        DialogHelper.alert(getContext(),"连接异常,请重试!!");
                }

                super.onPostExecute(results);
            }
        }.execute(username.getText().toString(), password.getText().toString());

    }

    public void forgetPassword() {
        Intent intent = new Intent(getActivity(), InputIDPasswordActivity.class);
        startActivity(intent);
    }

    /*
    * 判断是否设置安全问题*/
    private void isSettingPwdProtect(){

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {

                    return new QAWebService().doGetQA();
            }

            @Override
            protected void onPostExecute(Result result) {
                // A result code of 1 opens the security-question setup screen; any other code does
                // nothing.
                if (result.getResult() == 1) {
                    //判断为未设置
                    Intent intent = new Intent(getActivity(), SettingPwdProtectActivity.class);
                    startActivity(intent);
                }
                super.onPostExecute(result);
            }
        }.execute();
    }


    public void loadSystemParameterAppPageSize() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new SystemParameterWebService().doQuerySystemParameter("AppPageSize");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    JSONObject jsonObject = result.getResponseJSONObject();

                    try {
                        // The parameter value is parsed as an int and stored as ApiConfig's page
                        // size, so "20" sets it to 20. On a JSON error the trace is printed and
                        // the page size is left as it was.
                        ApiConfig.setPageSize(Integer.parseInt(jsonObject.getString("parametervalue")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    @Override
    public void reload() {

    }
}
