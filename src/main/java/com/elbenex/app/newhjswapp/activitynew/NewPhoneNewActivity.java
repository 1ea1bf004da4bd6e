/*
 * Lets a member verify a phone number change or supply a missing number, in a mode chosen by the
 * "Entrance" intent extra. On create it loads the member profile in the background to prefill the
 * current number. The submit click validates the input, then either sends the old number, new
 * number and password for checking and opens SetPhoneNewActivity (mode 1), or saves the new number
 * directly and returns to FirstNewActivity (mode 2). Each server call runs in its own AsyncTask
 * whose callback reads or writes fields shared with the click handler. In mode 2, a failed save or
 * leaving with back logs the member out.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.List;

public class NewPhoneNewActivity extends BaseActivity {


    Context context;
    /**
     * Mode from the intent: 1 checks the change with old number and password, 2 supplies a number;
     * any other value, including the default 0, shows the base layout, and submit then only
     * validates.
     */
    int Entrance = 0;
    String newPhone, oldPhone, psw;
    /**
     * Set true by doGetPhone when the profile already has a number, which lets mode 1 skip the
     * empty old-number check.
     */
    boolean IsPhone = false;
    /**
     * Refers to the most recently created instance, assigned in onCreate.
     */
    public static Activity newPhoneNewActivity;
    // Views are bound by NewPhoneNewActivity$$ViewBinder
    TextView editOldPhone;
    EditText editNewPhone;
    EditText editLoginPsw;
    Button btnSubmit;
    LinearLayout LayoutoldPsw;
    LinearLayout LayoutLoginPsw;
    TextView tvPhone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phone);
        // Binding must happen before the mode branch below, which uses the layout fields.
        ButterKnife.bind(this);
        context = this;
        newPhoneNewActivity = this;
        enableBackPressed();
        // A missing extra gives 0, so neither branch runs.
        Entrance = getIntent().getIntExtra("Entrance", 0);
        if (Entrance == 1) {
            setTitle("校验手机号码");
            LayoutoldPsw.setVisibility(View.VISIBLE);
            LayoutLoginPsw.setVisibility(View.VISIBLE);
        } else if (Entrance == 2) {
            setTitle("完善手机号码");
            tvPhone.setText("手机号码");
            tvPhone.setHint("请输入手机号码");
        }

        // Started after binding because its callback writes editOldPhone.
        doGetPhone();

    }

    public void onViewClicked() {
        newPhone = editNewPhone.getText().toString();
        if (newPhone.equals("")) {
            Toast(this, "手机号码不能为空！");
            return;
        } else if (newPhone.toString().trim().length() < 11) {
            Toast(this, "手机号码不正确！");
        } else if (Entrance == 1) {
            oldPhone = editOldPhone.getText().toString();
            psw = editLoginPsw.getText().toString();
            // The old number is required only when the profile supplied none.
            if (!IsPhone && oldPhone.equals("")) {
                Toast(this, "旧手机不能为空！");
                return;
            } else if (psw.equals("")) {
                Toast(this, "登录密码不能为空！");
                return;
            }
            doCheckPhone();
        } else if (Entrance == 2) {
            doSetPhone();
            // The button is hidden while the save runs; on success the activity finishes.
            btnSubmit.setVisibility(View.GONE);
        }
    }


    public void doCheckPhone() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                MemberProfileWebService webService = new MemberProfileWebService();
                return webService.doCheckOldMobilePhone(oldPhone, newPhone, psw);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    // On success the next step receives the mode and new number; this screen stays
                    // on the back stack.
                    if (result.isSuccess()) {
                        try {
                            Intent intent = new Intent(context, SetPhoneNewActivity.class);
                            intent.putExtra("Entrance", Entrance);
                            intent.putExtra("newPhone", newPhone);
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Toast(context, result.getMessage());
                    }
                    // Re-shows the submit button after either outcome.
                    btnSubmit.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.execute();
    }


    public void doGetPhone() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                MemberProfileWebService webService = new MemberProfileWebService();
                return webService.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Exactly one profile is expected under "content.MemberProfiles"; zero or
                        // several leave the field empty and IsPhone false.
                        List<MemberProfile> MemberProfiles = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                        if (MemberProfiles != null && MemberProfiles.size() == 1) {
                            MemberProfile memberProfile = MemberProfiles.get(0);
                            if (!memberProfile.getMobilePhone().equals("")) {
                                editOldPhone.setText(memberProfile.getMobilePhone());
                                IsPhone = true;
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.execute();
    }


    public void doSetPhone() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                MemberProfileWebService webService = new MemberProfileWebService();
                return webService.doSetMobilePhone( newPhone);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        try {
                            // Opens the main screen on tab 3, then finish removes this screen from
                            // the back stack.
                            Intent intent = new Intent(context, FirstNewActivity.class);
                            intent.putExtra("TAB", 3);
                            startActivity(intent);
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    else
                    {
                        // A failed save ends the session, then shows the server's message.
                        doLoginOut();
                        DialogHelper.alert(context, result.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.execute();
    }


    private void doLoginOut() {
        Log.d("LOGOUT", "LOGOUT");
        // The local flag is cleared before the server logout starts, whatever that call returns.
        SPStaticUtils.put("isNewSignIn", false);
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService webService = new AuthenticationWebService();
                return webService.doLoginOut();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                result.isSuccess();
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // In mode 2, leaving with back logs out just as a failed save does; the back navigation
        // still proceeds.
        if (Entrance == 2) {
            doLoginOut();
        }
        super.onBackPressed();
    }
}
