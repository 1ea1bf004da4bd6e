/*
 * Settings screen that shows the signed-in member's avatar, name and member code, and routes taps
 * on its rows to other screens or actions through onclicks. doHeadImge fetches the profile on a
 * background thread in onCreate and on every resume. The result fills the header, stores
 * MemberCode for later intents, and chooses between the create-gesture and change-gesture rows by
 * checking the cached GesturePassword and userName. Logging out fires two background logout
 * requests, clears the sign-in flags and opens the login screen. The second request's success
 * handler then picks the next screen from the cached gesture password.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.gesture.CreateGestureActivity;
import com.elbenex.app.gesture.ExchangeGestureActivity;
import com.elbenex.app.gesture.GestureLoginActivity;
import com.elbenex.app.helper.CleanMessageUtil;
import com.elbenex.app.helper.LoginTimeAdministration;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.util.cache.ACache;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields have package access so SetActivity$$ViewBinder can assign them; ButterKnife.bind
 * fills them in onCreate.
 */
public class SetActivity extends BaseActivity {
    SimpleDraweeView profile_image;
    TextView memberName;
    TextView MemberBandName;

    View Gestureview;
    RelativeLayout Gesture;

    View ExchangeGestureview;
    RelativeLayout ExchangeGesture;
    RelativeLayout Paypsw;
    RelativeLayout foundPaypsw;
    Button Loginout;
    /**
     * context is set to this activity in onCreate and used to build intents, so it is null until
     * onCreate runs.
     */
    Context context;

    /**
     * Username holds the cached userName string. MemberCode stays empty until a profile load
     * succeeds, so any intent built before then carries an empty code.
     */
    Object Username="";
    String MemberCode="";
    boolean IsSetPayPsw=false;
    private ACache aCache;

    ProductDBHelper productDBHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding must come after setContentView, because the binder looks up views in the content
        // that was just set.
        ButterKnife.bind(this);
        setTitle("设置");
        enableBackPressed();
        // aCache and productDBHelper must be set before any background callback reads them.
        aCache = ACache.get(SetActivity.this);
        context = SetActivity.this;
        productDBHelper = ProductDBHelper.getInstance();

        // onResume always follows onCreate, so on first start the profile is requested twice: once
        // here and once in onResume.
        doHeadImge();

        // doIsSetPayPsw declares Exception, hence the wrapper. It only catches errors raised while
        // starting the task, not errors in the task's callback.
        try{
            doIsSetPayPsw();
        }catch (Exception e){
            e.printStackTrace();

        }

    }

    /**
     * Each case only prepares an Intent. The single startActivity at the end runs only if one was
     * built, so the test and Clear_cache cases start no screen.
     */
    public void onclicks(View v) {
        Intent intent=null;

        switch (v.getId()) {
            case R.id.Personinformation:
                intent = new Intent(context, PinformationActivity.class);
                break;
            case R.id.Loginpsw:
                intent = new Intent(context, ChangePasswordFormActivity.class);
                break;
            case R.id.test:
                break;
            case R.id.Question:
                intent = new Intent(context, SettingPwdProtectActivity.class);
                intent.putExtra("IsQA", true);
                break;
            case R.id.setPhone:
                intent = new Intent(SetActivity.this, NewPhoneActivity.class);
                intent.putExtra("Entrance", 1);
                break;
            case R.id.Paypsw:
                intent = new Intent(context, ChangePayFormActivity.class);
                break;
            case R.id.foundPaypsw:
                intent = new Intent(SetActivity.this, SelectQuestionActivity.class);
                intent.putExtra("MemberCode",MemberCode);
                intent.putExtra("Type","0");
                // finish only marks this activity as finishing, so the startActivity below still
                // runs. The settings screen is closed, and backing out of the next screen does not
                // return here. The two gesture cases behave the same way.
                SetActivity.this.finish();
                break;
            case R.id.Gesture:
                intent = new Intent(SetActivity.this, CreateGestureActivity.class);
                SetActivity.this.finish();
                break;
            case R.id.ExchangeGesture:
                intent = new Intent(SetActivity.this, ExchangeGestureActivity.class);
                SetActivity.this.finish();
                break;
            case R.id.Loginout:
                SystemParameter.SP_REQUEST = "0";
                // Both logout requests run at once on the thread pool and neither is awaited.
                // LoginNewActivity therefore starts right away, and doLoginOutOld may start
                // another screen later if its request succeeds.
                doLoginOut();
                doLoginOutOld();

                SPStaticUtils.put("isOldSignIn", false);
                SPStaticUtils.put("isNewSignIn", false);

                intent = new Intent(context, LoginNewActivity.class);
                // CLEAR_TASK is set together with NEW_TASK here, so the back stack is cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("memberCode",MemberCode);

                break;
            case R.id.Clear_cache:
                // The toast is shown once clearAllCache returns; no result is checked.
                CleanMessageUtil.clearAllCache(getApplicationContext());
                Toast.makeText(context,"清除成功",Toast.LENGTH_LONG).show();
                break;

        }
        if(intent!=null){
            startActivity(intent);
        }



    }
    /**
     * The web call runs on a pool thread. onPostExecute runs on the main thread, which lets it
     * update the views and fields directly.
     */
    public void doHeadImge() {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();


            }

            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();
                return memberProfileWebService.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Any exception here, including one from a null result, is caught and printed, and
                // the header stays unchanged.
                try {
                    if (result.isSuccess()) {
                        List<MemberProfile> MemberProfiles = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");

                        // Only exactly one profile is accepted; zero or several profiles leave the
                        // screen and MemberCode as they were.
                        if (MemberProfiles != null && MemberProfiles.size() == 1) {
                            // The head image path from the profile is appended directly to the
                            // ApiConfig.getHost() string to form the URI.
                            profile_image.setImageURI(Uri.parse(ApiConfig.getHost()+ MemberProfiles.get(0).getHeadImgUrl()));
                            memberName.setText(MemberProfiles.get(0).getFullName());
                            MemberBandName.setText(MemberProfiles.get(0).getMemberCode());

                            // This code is shown under the name and kept for the foundPaypsw and
                            // logout intents.
                            MemberCode=MemberProfiles.get(0).getMemberCode();
                            //手势判断是否显示
                            try{

                                // With no cached gesture password, the create row is shown. This
                                // code only makes rows visible and never hides one.
                                String gesturePassword = aCache.getAsString("GesturePassword");
                                if(gesturePassword==null||"".equals(gesturePassword)){
                                    Gestureview.setVisibility(View.VISIBLE);
                                    Gesture.setVisibility(View.VISIBLE);
                                }else{
                                    // getAsString may return null, which makes toString below
                                    // throw. The catch then shows the create row.
                                    Username= aCache.getAsString("userName");

                                    // The match ignores case. Example: MemberCode "AB12" with
                                    // cached userName "ab12" shows the change row, while a cached
                                    // "CD34" shows the create row.
                                    if (SetActivity.this.MemberCode.equalsIgnoreCase(Username.toString())) {

                                        ExchangeGestureview.setVisibility(View.VISIBLE);
                                        ExchangeGesture.setVisibility(View.VISIBLE);

                                    } else {
                                        Gestureview.setVisibility(View.VISIBLE);
                                        Gesture.setVisibility(View.VISIBLE);
                                    }

                                }
                            }catch (Exception e){
                                Gestureview.setVisibility(View.VISIBLE);
                                Gesture.setVisibility(View.VISIBLE);
                            }



                        }

                    }



                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The profile is fetched again on every resume, so changes made on screens started from
        // here show up on return.
        doHeadImge();
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so a null or any other
     * value from the profile leaves IsSetPayPsw false.
     */
    public void doIsSetPayPsw() throws Exception {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();
                return memberProfileWebService.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MemberProfile> MemberProfiles = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");

                    if (MemberProfiles != null && MemberProfiles.size() == 1) {

                        IsSetPayPsw = Boolean.parseBoolean(MemberProfiles.get(0).getIsSetPayPsw());
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Only a successful response resets the login time through doOutLoginTimeInit; a failed one
     * leaves it as it was.
     */
    private void doLoginOut() {
        Log.d("LOGOUT", "LOGOUT");
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                return authenticationWebService.doLoginOutYZMALL();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {
                    LoginTimeAdministration.doOutLoginTimeInit();

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * If the request succeeds, this resets the second login time. With no cached gesture password
     * it opens LoginNewActivity with memberCode; otherwise it opens GestureLoginActivity. Both
     * clear the task and finish this activity.
     */
    private void doLoginOutOld() {
        Log.d("LOGOUT", "LOGOUT");
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                return authenticationWebService.doLoginOutOld();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {
                    LoginTimeAdministration.doOutLoginTimeInit__elbenex();
                    String gesturePassword= aCache.getAsString("GesturePassword");

                    if (gesturePassword == null || "".equals(gesturePassword)) {

                        Intent intent = new Intent(SetActivity.this.context, LoginNewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("memberCode",MemberCode);
                        SetActivity.this.startActivity(intent);
                        SetActivity.this.finish();

                    } else {
                        Intent intent = new Intent(SetActivity.this.context, GestureLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        SetActivity.this.startActivity(intent);
                        SetActivity.this.finish();

                    }

                    List ProductAll = new ArrayList<>();
                    ProductAll.addAll(productDBHelper.queryAllProducts());

                    ProductAll.size();

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
