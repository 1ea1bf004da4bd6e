/*
 * Runs a test screen that lists activities to open and offers login and logout buttons that call
 * the authentication web service off the main thread. onCreate binds the views, fills the list
 * from testedActivities and sends item clicks to the chosen class, while onStart sets the API host
 * first. Each button handler runs an AsyncTask that shows the shared loadingDialog, calls the
 * service in doInBackground, then dismisses the dialog and reports the outcome in an alert on the
 * UI thread.
 */
package com.elbenex.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.adapter.TestAdapter;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.Test;
import com.elbenex.app.bean.User;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.ui.LoadingDialog;
import com.elbenex.app.webservice.AuthenticationWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppTestActivity extends BaseActivity {
    @Bind(R.id.list)
    ListView listView;
    @Bind(R.id.test)
    Button test;

    /**
     * Each class becomes one list row in this order, and clicking that row opens it.
     */
    Class<?>[] testedActivities = new Class<?>[]{FirstActivity.class, LoginActivity.class};
    Logger logger = LoggerFactory.getLogger(getClass());
    LoadingDialog loadingDialog;
    List<Test> tests = new ArrayList<>();
    TestAdapter adapter;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_test);
        ButterKnife.bind(this);
        setTitle("测试");

        // The login handler repeats this check, so its onPreExecute can call show without testing
        // for null.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }

        // Cleared before filling so the list holds one Test per tested class.
        tests.clear();
        for(Class<?> k:testedActivities){
            tests.add(new Test(k));
        }
        adapter = new TestAdapter(this,tests);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter built from tests, so the click opens the class
                // stored in that row's Test.
                ActivityHelper.gotoActivity(AppTestActivity.this,((Test)adapter.getItem(position)).getActivityClass());
            }
        });
    }

    @Override
    protected void onStart() {
        // Set before super.onStart, so ApiConfig already holds this host for any service call made
        // from this screen afterwards.
        ApiConfig.setHost("http://app.shop.example");
        super.onStart();
    }

    @OnClick(R.id.logout)
    public void doLogout(){
        final AuthenticationWebService service = new AuthenticationWebService();
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                if(loadingDialog != null){
                    loadingDialog.show();
                }
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return service.doLoginOut();
            }

            @Override
            protected void onPostExecute(Result result) {
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                super.onPostExecute(result);
                // result is used without a null check, so doLoginOut must return a Result.
                DialogHelper.alert(AppTestActivity.this, String.format("result=%s,message=%s", result.getResult(), result.getMessage()));
            }
        };
        task.execute();
    }

    @OnClick(R.id.login)
    public void doAuthenticate(){
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }

        String username =  "demo_member";
        String password = "PASSWORD_PLACEHOLDER";

        // Handed to execute as varargs, so doInBackground sees the username at index 0 and the
        // password at index 1.
        final String[] params = new String[]{username,password};
        final AuthenticationWebService service = new AuthenticationWebService();
        AsyncTask<String,Void,Result[]> task = new AsyncTask<String, Void, Result[]>() {

            @Override
            protected void onPreExecute() {
                loadingDialog.show();
                super.onPreExecute();
            }

            @Override
            protected Result[] doInBackground(String... params) {
                // Both calls run one after the other on the background thread, and the data
                // request is made even when authentication fails; the array keeps their results at
                // indexes 0 and 1.
                Result[] results = new Result[]{
                        service.doAuthenticate(params[0],params[1]),
                        service.doGetAuthenticationDataByName()
                };
                return results;
            }

            @Override
            protected void onPostExecute(Result[] result) {
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }

                super.onPostExecute(result);
                Result loginResult = result[0];
                // A failed login shows its own message and the info result is ignored.
                if(loginResult.isSuccess()){
                    Result infoResult = result[1];
                    if(infoResult.isSuccess()){
                        List<User> users = infoResult.getResponseObjectList(User.class, "content.Users");

                        // The member code is stored under MEMBER_CODE only when exactly one user
                        // comes back; zero or several users leave the stored value as it was, but
                        // the login message is still shown.
                        if(users!=null && users.size()==1){
                            SharedPreferencesHelper.write(AppTestActivity.this,"MEMBER_CODE",users.get(0).getMemberCode());
                        }
                        DialogHelper.alert(AppTestActivity.this,loginResult.getMessage());

                    }else{
                        DialogHelper.alert(AppTestActivity.this,infoResult.getMessage());
                    }
                }else{
                    DialogHelper.alert(AppTestActivity.this,loginResult.getMessage());
                }
            }
        };
        task.execute(params);
    }
}
