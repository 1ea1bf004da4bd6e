/*
 * Lets a member verify and change, or add for the first time, the phone number on their profile,
 * with the mode chosen by the int extra "Entrance". When the screen opens, doGetPhone loads the
 * profile, pre-fills the old number and sets IsPhone. onViewClicked validates the inputs and then
 * starts one of two server calls. Mode 1 calls doCheckPhone, which opens SetPhoneActivity with the
 * new number. Mode 2 calls doSetPhone, which returns to FirstActivity on success and logs out on
 * failure. The oldPhone, newPhone and psw fields are written on the UI thread before each task
 * starts, and the tasks read them in the background.
 */
package com.elbenex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.List;

public class NewPhoneActivity extends BaseActivity {
    /**
     * Set in onCreate to the most recently created instance, so other code can reach it
     * statically; nothing here clears it.
     */
    public static Activity newPhoneActivity;
    TextView editOldPhone;//旧手机号
    EditText editNewPhone;//新手机号
    EditText editLoginPsw;//登录密码
    LinearLayout LayoutoldPsw;
    LinearLayout LayoutLoginPsw;
    TextView tvPhone;//手机号标签
    Context context;
    /**
     * 1 is the verify-and-change mode and 2 is the complete-phone mode; any other value, including
     * the default 0, keeps the layout as inflated.
     */
    int Entrance = 0;//来源
    /**
     * Set true only by doGetPhone, when exactly one profile with a non-empty mobile phone arrives;
     * it lets mode 1 skip the empty old-phone check.
     */
    boolean IsPhone = false;
    String oldPhone;//旧手机号
    String newPhone;//新手机号
    String psw;//登录密码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phone);
        // Must run before any view field is used; until then the fields are null.
        ButterKnife.bind(this);
        context = this;
        newPhoneActivity = this;
        enableBackPressed();
        // A missing extra yields 0, which matches neither case below.
        Entrance = getIntent().getIntExtra("Entrance", 0);
        switch (Entrance) {
            case 1:
                this.setTitle("校验手机号码");
                LayoutoldPsw.setVisibility(View.VISIBLE);
                LayoutLoginPsw.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.setTitle("完善手机号码");
                tvPhone.setText("手机号码");
                tvPhone.setHint("请输入手机号码");
                break;
        }
        // Runs in every mode; its result is used only to pre-fill editOldPhone and set IsPhone.
        doGetPhone();
    }

    public void onViewClicked() {
        newPhone = editNewPhone.getText().toString();
        // The empty check uses the raw text, so whitespace-only input passes it and is then
        // rejected by the trimmed length test. For example, "   " trims to length 0, which is
        // under 11.
        if (newPhone.equals("")) {
            Toast(NewPhoneActivity.this, "手机号码不能为空！");
            return;
        } else if (newPhone.toString().trim().length() < 11) {
            Toast(context, "手机号码不正确！");
            return;
        }
        switch (Entrance) {
            case 1: {
                oldPhone = editOldPhone.getText().toString();
                psw = editLoginPsw.getText().toString();
                // When IsPhone is true the old number was pre-filled, so an empty field is not
                // rejected here.
                if (!IsPhone && oldPhone.equals("")) {
                    Toast(NewPhoneActivity.this, "旧手机不能为空！");
                    return;
                }
                if (psw.equals("")) {
                    Toast(NewPhoneActivity.this, "登录密码不能为空！");
                    return;
                }
                // The check runs asynchronously; this method returns before the server answers.
                doCheckPhone();
                break;
            }
            case 2: {
                // Mode 2 sends only the new number; no password or old number is required.
                doSetPhone();
                break;
            }
        }
    }

    //校验旧手机号码
    public void doCheckPhone() {
        // Sends oldPhone, newPhone and psw. On success it opens SetPhoneActivity with Entrance and
        // newPhone and leaves this activity open; otherwise it toasts the server's message. The
        // outer catch also absorbs an exception from a null result.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return (new MemberProfileWebService()).doCheckOldMobilePhone(oldPhone, newPhone, psw);
            }

            @Override
            protected void onPostExecute(Result returnValue) {
                super.onPostExecute(returnValue);
                try {
                    if (returnValue.isSuccess()) {
                        try {
                            Intent intent = new Intent(context, SetPhoneActivity.class);
                            intent.putExtra("Entrance", Entrance);
                            intent.putExtra("newPhone", newPhone);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast(context, returnValue.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    //获取手机号码
    public void doGetPhone() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return (new MemberProfileWebService()).doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result returnValue) {
                super.onPostExecute(returnValue);
                try {
                    if (returnValue.isSuccess()) {
                        // Reads profiles from the "content.MemberProfiles" path. Only a list of
                        // exactly one is used, so zero or several profiles leave the field empty
                        // and IsPhone false.
                        List<MemberProfile> memberProfiles = returnValue.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                        if (memberProfiles != null) {
                            if (memberProfiles.size() == 1) {
                                MemberProfile profile = memberProfiles.get(0);
                                // A null mobile phone throws here, and the catch below swallows
                                // it, so nothing is pre-filled.
                                if (!profile.getMobilePhone().equals("")) {
                                    editOldPhone.setText(profile.getMobilePhone());
                                    IsPhone = true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    //完善手机号码
    public void doSetPhone() {
        // On success this opens FirstActivity with TAB 3 and finishes this screen. On failure it
        // starts a logout first and then toasts the server message; this screen closes only when
        // the logout succeeds.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return (new MemberProfileWebService()).doSetMobilePhone(newPhone);
            }

            @Override
            protected void onPostExecute(Result returnValue) {
                super.onPostExecute(returnValue);
                try {
                    if (returnValue.isSuccess()) {
                        try {
                            Intent intent = new Intent(context, FirstActivity.class);
                            intent.putExtra("TAB", 3);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        doLoginOut();
                        Toast(context, returnValue.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Calls the logout service in the background and finishes this activity only if the server
     * reports success.
     */
    private void doLoginOut() {
        Log.d("LOGOUT", "LOGOUT");
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new AuthenticationWebService().doLoginOut();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    NewPhoneActivity.this.finish();
                }
            }

        }.execute();
    }

    @Override
    public void onBackPressed() {
        // Only mode 2 logs out on back. The logout is asynchronous, so super.onBackPressed closes
        // the screen without waiting for it.
        if (Entrance == 2) {
            doLoginOut();
        }
        super.onBackPressed();
    }
}
