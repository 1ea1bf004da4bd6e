/*
 * Runs password recovery from a member code and the text of a captcha image. The captcha is
 * fetched again on each resume and whenever the image is tapped. Submit checks both fields. When
 * the isNew extra is true it goes straight to the phone lookup; otherwise a dialog offers the
 * phone route or the security question route. Each route calls a web service in an AsyncTask. On
 * success it opens the next screen with the member code: the phone screen also receives the mobile
 * number, and the question screen receives Type "1".
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.QAWebService;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassWordNewActivity extends BaseActivity {
    EditText InputID;
    Button btnSubmit;
    ImageView imageCode;
    EditText editValidatecode;

    Context context;
    DialogHelper dialogHelper;
    Dialog dialog;
    String memberCode;
    /**
     * Comes from the isNew extra; true skips the choice dialog and always takes the phone route.
     */
    boolean isNew = false;
    /**
     * Static field holding the most recently created instance, set in onCreate.
     */
    public static Activity activityForgetPassWordNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_id_password);
        ButterKnife.bind(this);
        setTitle("找回密码");
        enableBackPressed();
        context = this;
        isNew = getIntent().getBooleanExtra("isNew", false);
        dialogHelper = new DialogHelper(this);
        activityForgetPassWordNew=this;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume gives a fresh captcha each time the screen is shown again,
        // including after returning from a later step.
        ImageValidation();
    }

    public void onVClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // memberCode is captured here and read later by the dialog buttons and the
                // background tasks.
                memberCode = InputID.getText().toString();
                if (!ToValidation()) {
                    return;
                }else{
                    try {
                        if (isNew == true) {
                            if(memberCode.equals("")) {
                                Toast(context, "会员编号不能为空！");
                                return;
                            }
                            if(editValidatecode.getText().toString().equals("")) {
                                Toast(context, "图形验证码不能为空！");
                                return;
                            }
                            GetPhone();
                        }else if(!isNew){

                                // The dialog is kept in a field so onViewClicked can dismiss it
                                // once a route is chosen.
                                View dialogView = getLayoutInflater().inflate(R.layout._choose_dialog, null);
                                dialog = dialogHelper.showDialog(dialogView);
                                Button btSMSphone = (Button) dialogView.findViewById(R.id.btSMSphone);
                                Button btQuestion = (Button) dialogView.findViewById(R.id.btQuestion);
                                btSMSphone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onViewClicked(view);
                                    }
                                });
                                btQuestion.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onViewClicked(view);
                                    }
                                });

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Tapping the captcha image fetches a new one.
            case R.id.image_code:
                ImageValidation();
        }
    }

    /**
     * The checks run again before either route. If one fails, the toast shows and the dialog stays
     * open, because dismiss is skipped.
     */
    public void onViewClicked(View view) {

            if(memberCode.equals("")) {
                Toast(context, "会员编号不能为空！");
                return;
            }
            if(editValidatecode.getText().toString().equals("")) {
                Toast(context, "图形验证码不能为空！");
                return;
            }
            switch (view.getId()) {
                case R.id.btSMSphone:
                    GetPhone();
                    break;
                case R.id.btQuestion:
                    isSettingPwdProtect();
                    break;
            }

        dialog.dismiss();
    }

    /**
     * Returns false after a toast for the first empty field, checking the account before the
     * captcha.
     */
    private boolean ToValidation() {
        if(InputID.getText().length()==0) {
            Toast(context, "账号不能为空！");
            return false;
        }
        if(editValidatecode.getText().toString().equals("")) {
            Toast(context, "图形验证码不能为空！");
            return false;
        }
        return true;
    }

    public void ImageValidation() {
        // The service call runs on a worker thread and the bitmap is applied on the main thread; a
        // null bitmap shows a load error toast instead.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                AuthenticationWebService authenticationWebService = new AuthenticationWebService();
                return authenticationWebService.doGetValidateCode();
            }

            @Override
            protected void onPostExecute(Bitmap codeBitmap) {
                super.onPostExecute(codeBitmap);
                try{
                if (codeBitmap != null) {
                    imageCode.setImageBitmap(codeBitmap);
                } else {
                    Toast(context, "验证码加载异常！");
                }
            } catch (Exception e) {
                Log.i("TGA", "image_codeException:" + e);
            }
        }

    }.execute();

}
    private void GetPhone() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                AuthenticationWebService authenticationWebService=new AuthenticationWebService();
                // Sends the member code and the captcha text together; the server's result decides
                // whether the next screen opens.
                return authenticationWebService.doResetPwdQuery(memberCode,editValidatecode.getText().toString());
            }

            @Override
            protected void onPostExecute(Result result) {
                if (result.isSuccess()) {
                    JSONObject jsonObject=result.getResponseJSONObject();
                    try {
                        // getString throws JSONException when mobilephone is absent. That case is
                        // caught and only printed, so no toast appears.
                        String PhoneNumber = jsonObject.getString("mobilephone");
                        if (PhoneNumber == null || PhoneNumber.equals("") || PhoneNumber.length() < 0) {
                            Toast(context, "手机号码不存在！");
                            return;
                        }

                        // The member code and the returned number travel to the phone screen as
                        // the MemberCode and mobilePhone extras.
                        final Intent intent= new Intent(ForgetPassWordNewActivity.this, SetLoginPasswordByPhoneNewActivity.class);
                        intent.putExtra("MemberCode",memberCode);
                        final String phonenumber;
                        if (PhoneNumber!=null) {
                            phonenumber = PhoneNumber;
                        }else {
                            phonenumber="";
                        }
                        intent.putExtra("mobilePhone", phonenumber);
                        startActivity(intent);

                    } catch (JSONException e1) {
                        e1.printStackTrace();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast(context, result.getMessage());
                    }

                } else {
                    // On failure the server's message is shown as it came.
                    Toast(context, result.getMessage());
                }
                super.onPostExecute(result);
            }
        }.execute();
    }

    private void isSettingPwdProtect() {
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                QAWebService quetionAnswerWebService = new QAWebService();
                Result result = quetionAnswerWebService.doGetQAByMemberCode(memberCode);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                if (result.isSuccess()) {
                    JSONObject jsonObject = result.getResponseJSONObject();
                    try {
                        String content = jsonObject.getString("content");
                        // A content of exactly {} is treated as no account or no security
                        // questions; any other string opens the question screen.
                        if (content.equals("{}")) {
                            Toast(ForgetPassWordNewActivity.this.context, "账号不存在或者没有设置密保问题");
                        } else {
                            Intent intent = new Intent(ForgetPassWordNewActivity.this.context, SelectQuestionNewActivity.class);
                            intent.putExtra("MemberCode", memberCode);
                            intent.putExtra("Type", "1");
                            startActivity(intent);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast(context, "请求异常，请稍后重试");
                    }
                } else {
                    // Every failed result gets the same network toast, whatever the cause.
                    Toast(context, "请求失败,请检查网络设置");
                }
                super.onPostExecute(result);
            }
        }.execute();
    }

}
