/*
 * Login screen: the user picks a server from a spinner and enters credentials. Tapping login
 * checks the fields, then signs in and fetches account data on a background thread. The selected
 * spinner index chooses the entry in hosts that is pushed into ApiConfig before any request. Only
 * when both calls succeed and exactly one user comes back is its member code saved to shared
 * preferences and FirstActivity opened; when a call fails, its message is shown in an alert.
 */
package com.elbenex.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.User;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.ui.LoadingDialog;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginActivity extends AppCompatActivity {

    Logger logger = LoggerFactory.getLogger(this.getClass());
    @Bind(R.id.username)
    EditText username;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.spinner)
    Spinner spinner;
    LoadingDialog loadingDialog;

    /**
     * Index into websites and hosts. It starts at 0, so the first host applies until the spinner
     * reports a selection.
     */
    int mSelectedWebSite = 0;

    /**
     * Parallel to hosts: the label at index i names the host at the same index, so both arrays
     * must keep the same length and order.
     */
    final String[] websites = new String[]{"生产服务器", "生产服务器(NET)", "生产服务器(COM)", "开发服务器（带验证）"};
    final String[] hosts = new String[]{"http://app.shop.example", "http://ws1.shop.example", "http://ws2.shop.example", "http://203.0.113.1:8001"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);


        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, websites);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        spinner.setAdapter(adapter);
        spinner.setPrompt("选项");

        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                mSelectedWebSite = position;
                // Switches the API host as soon as the selection changes, so later requests go to
                // the chosen server.
                ApiConfig.setHost(hosts[mSelectedWebSite]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick(R.id.login)
    public void doAuthenticate() {
        // Applies the host again at login time, so the request uses the selected index even if no
        // selection callback has run yet.
        ApiConfig.setHost(hosts[mSelectedWebSite]);

        // Username is checked first. With both fields empty only the username gets an error, and
        // no request is made until both are filled.
        if (username.getText().length() == 0) {
            username.setError("请填写用户名!");
        } else if (password.getText().length() == 0) {
            password.setError("请填写密码!");
        } else {
            // The dialog is created once and reused across login attempts.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }

            final AuthenticationWebService service = new AuthenticationWebService();

            RequestParams params = new RequestParams();
            params.put("username", username.getText().toString());
            params.put("password", password.getText().toString());

            AsyncTask<String, Void, Result[]> task = new AsyncTask<String, Void, Result[]>() {

                @Override
                protected void onPreExecute() {
                    loadingDialog.show();

                    super.onPreExecute();
                }

                @Override
                protected Result[] doInBackground(String... params) {
                    // Both calls run one after the other on the worker thread and both always run.
                    // The second is made even when authentication fails, and its result is ignored
                    // in that case.
                    Result[] results = new Result[]{
                            service.doAuthenticate(params[0], params[1]),
                            service.doGetAuthenticationDataByName()
                    };
                    return results;
                }

                @Override
                protected void onPostExecute(Result[] result) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Index 0 holds the login result and index 1 the account data, matching the
                    // array order built in doInBackground.
                    Result loginResult = result[0];
                    if (loginResult.isSuccess()) {
                        Result infoResult = result[1];
                        if (infoResult.isSuccess()) {
                            List<User> users = infoResult.getResponseObjectList(User.class, "content.Users");

                            // A null list, or any count other than one, leaves the user on this
                            // screen with no message.
                            if (users != null && users.size() == 1) {
                                SharedPreferencesHelper.write(LoginActivity.this, "MEMBER_CODE", users.get(0).getMemberCode());
                                ActivityHelper.gotoActivity(LoginActivity.this, FirstActivity.class);
                            }
                        } else {
                            DialogHelper.alert(LoginActivity.this, infoResult.getMessage());
                        }

                    } else {
                        DialogHelper.alert(LoginActivity.this, loginResult.getMessage());
                    }


                    super.onPostExecute(result);
                }
            };

            // The two strings reach doInBackground as params[0] and params[1].
            task.execute(username.getText().toString(), password.getText().toString());
        }
    }

}
