/*
 * Shows the member's profile for editing and sends the changes back. onCreate binds the views,
 * reads the RESULT_OK extra and calls Load, whose background task fetches the profile and then
 * fills the fields on the UI thread, locking the name and ID card when they already hold text.
 * Clicks on the gender buttons set mGender, and a click on the birthday field opens a date picker
 * seeded from startCal. toSave checks the required fields, then posts the body from JSON() in a
 * background task and closes the screen on success; loading indicators wrap both network calls.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeMemberInformationActivity extends BaseActivity {
    RadioButton rbNan;
    RadioButton rbNv;
    EditText tvName;
    EditText etNickName;
    TextView tvPhone;
    EditText IDCard;
    TextView etBirthday;
    Button Save;
    /**
     * Client used by Load; toSave builds its own instance instead.
     */
    MemberProfileWebService service = new MemberProfileWebService();
    Context context;
    /**
     * Replaced in onCreate by the launching intent's extra; getStringExtra gives null when that
     * extra is absent, so the empty default does not survive then.
     */
    String RESULT_OK = "";
    /**
     * Date the birthday picker opens on; each pick replaces it, so reopening the picker starts
     * from the last chosen date.
     */
    Calendar startCal = Calendar.getInstance();
    /**
     * Holds one of the two values the radio buttons set, taken from the profile in Load and from
     * clicks afterward.
     */
    String mGender = "";
    boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchangememberinformation);
        ButterKnife.bind(this);
        setTitle("会员信息修改");
        enableBackPressed();
        setLayoutLoadingClick();
        context = this;
        // Any exception from reading the intent or starting the load is only printed, leaving the
        // fields empty.
        try {
            RESULT_OK = getIntent().getStringExtra("RESULT_OK");
            Load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the clicks wired by the view binder and dispatches on the clicked view's id; an id
     * outside the three cases does nothing.
     */
    public void onViewClicked(View view) {
        final Calendar calendar;
        switch (view.getId()) {
            case R.id.rbNan:
                mGender = "男";
                break;
            case R.id.rbNv:
                mGender = "女";
                break;
            case R.id.etBirthday:
                // A new Calendar per opening, captured by the listener, so each pick yields a
                // fresh object that then becomes startCal.
                calendar = Calendar.getInstance();
                DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // month is zero-based as in Calendar, so it passes straight into set;
                        // picking the third month gives month 2.
                        calendar.set(year, month, dayOfMonth);
                        etBirthday.setText(DateFormat.format("yyy-MM-dd", calendar));
                        startCal = calendar;
                    }
                }, startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
                break;
        }
    }

    /**
     * Returns before any network call when a required field is empty; doValidation has already
     * shown the reason.
     */
    public void toSave() {
        if (!doValidation()) {
            return;
        }
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                // The request body is built by JSON() at this point, so it reflects the field text
                // when the task runs.
                return new MemberProfileWebService().doModify(JSON());
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                loadingHide();
                // Either way the server's message is toasted; on success the activity finishes
                // first, on failure it stays open for another try.
                if (result.isSuccess()) {
                    String s = RESULT_OK;
                    finish();
                    setToastTips(ExchangeMemberInformationActivity.this, result.getMessage());
                } else {
                    setToastTips(ExchangeMemberInformationActivity.this, result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * Builds the modify request body from the full name and ID card text under keys FullName and
     * IDCard; on a JSONException it is logged and the object is returned with whatever was already
     * put.
     */
    public JSONObject JSON() {
        JSONObject s = new JSONObject();
        try {
            s.put("FullName", tvName.getText().toString());
            s.put("IDCard", IDCard.getText().toString());
            Log.i("TGA", "JSON" + s);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("TGA", "JSONException" + e);
        }
        return s;
    }


    private void Load() {
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                // Fetches the profile through the shared service field.
                return service.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    loadingHide();
                    if (result.isSuccess()) {
                        // Takes the first entry of the list under content.MemberProfiles; an empty
                        // list throws here, and the catch below only logs it, leaving the fields
                        // unfilled.
                        MemberProfile memberProfile = (MemberProfile) result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles").get(0);
                        tvName.setText(memberProfile.getFullName());
                        etNickName.setText(memberProfile.getNickName());
                        tvPhone.setText(memberProfile.getMobilePhone());
                        IDCard.setText(memberProfile.getIDCard());
                        etBirthday.setText(memberProfile.getBirthDate());
                        // Only the two values the radio buttons use check a button; any other
                        // value leaves both unchecked, and a null gender throws on equals and is
                        // caught below.
                        mGender = memberProfile.getGender();
                        if (mGender.equals("男")) {
                            rbNan.setChecked(true);
                        }
                        if (mGender.equals("女")) {
                            rbNv.setChecked(true);
                        }
                        // Name and ID card become read-only once they are filled in
                        if (!memberProfile.getFullName().equals("")) {
                            // Clearing both focus flags stops the text from being edited while
                            // still showing it, and the grey colour marks it as fixed.
                            tvName.setFocusable(false);
                            tvName.setFocusableInTouchMode(false);
                            tvName.setTextColor(Color.parseColor("#a5a5a5"));
                        }
                        if (!memberProfile.getIDCard().equals("")) {
                            IDCard.setFocusable(false);
                            IDCard.setFocusableInTouchMode(false);
                            IDCard.setTextColor(Color.parseColor("#a5a5a5"));
                        }
                    } else {
                        setToastTips(context, result.getMessage());
                    }
                } catch (Exception ex) {
                    Log.i("TGA", "Exception:" + ex);
                    ex.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Checks name, phone and nickname in that order, stopping at the first empty one with its own
     * toast; text of only spaces passes, since just length zero fails.
     */
    private boolean doValidation() {
        if (tvName.getText() == null || tvName.getText().toString().length() == 0) {
            setToastTips(this, "真实姓名不能为空!");
            return false;
        }
        if (tvPhone.getText() == null || tvPhone.getText().toString().length() == 0) {
            setToastTips(this, "手机号码不能为空!");
            return false;
        }
        if (etNickName.getText() == null || etNickName.getText().toString().length() == 0) {
            setToastTips(this, "昵称不能为空!");
            return false;
        }
        return true;
    }

}
