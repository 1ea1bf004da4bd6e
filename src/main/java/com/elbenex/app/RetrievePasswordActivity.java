/*
 * Security-question step of password recovery. onCreate hides the form behind a loading view and
 * fetches the member's three questions from QAWebService using the ID extra; when they arrive, the
 * labels are filled and the form is shown. Submitting checks that all three answers are non-empty,
 * sends them with the member code taken from the fetched data, and on a success code passes the
 * member code and answers to ResetPasswordActivity and closes this screen. MemberCode stays empty
 * until a load has parsed at least one entry.
 */
package com.elbenex.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.QAWebService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActivity extends BaseActivity {
    EditText edtResultOne;
    EditText edtResultTwo;
    EditText edtResultThree;
    TextView QuestionOne;
    TextView QuestionTwo;
    TextView QuestionThree;
    LinearLayout layout_retrieve;

    /**
     * Set only from the QAs data in load; both the answer check and the reset Intent send this
     * value.
     */
    String MemberCode="";
    /**
     * These three are filled by getEdtResult inside the answer task, then forwarded as Intent
     * extras.
     */
    String edtOne;
    String edtTwo;
    String edtThree;
    private ProgressDialog mProgressDialog;
    String ID;

    LinearLayout viewDialogLoading;
    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        setTitle("问题验证");
        enableBackPressed();
        viewDialogLoading= (LinearLayout) findViewById(R.id.view_dialog_loading);
        loadingView=new LoadingView(viewDialogLoading);
        // The loading view stays up until load's onPostExecute calls afterLoading, which happens
        // for success and failure codes alike.
        loadingView.beforeLoading();
        // The question form stays hidden until the questions are parsed, so no answer can be typed
        // against empty labels.
        layout_retrieve.setVisibility(View.GONE);
        // An absent extra gives null, and that value is passed unchanged to doGetQAByMemberCode.
        ID=getIntent().getStringExtra("ID");
        load();
    }

    public void ProblemSubmit() {
        // Validation runs on the UI thread before the task starts; the task repeats the same check
        // through getEdtResult.
        if(!toValidation()){return;}
        postIsAnswerCorrect();
    }

    private boolean toValidation() {
        if (edtResultOne.getText().length() == 0 || edtResultTwo.getText().length() == 0
                || edtResultThree.getText().length() == 0) {
            DialogHelper.alert(this, "问题的答案不能为空！");
            return false;
        }
        return true;
    }

    public void load(){
        new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result doInBackground(String... arg0) {
                QAWebService service = new QAWebService();
                return service.doGetQAByMemberCode(ID);
            }

            @Override
            protected void onPostExecute(Result result) {
                loadingView.afterLoading();
                if (result.getResult() == 0) {
                    JSONObject jsonObject = result.getResponseJSONObject();
                    try {
                        JSONObject item = jsonObject.getJSONObject("content");
                        if (item.length() == 0) {
                            DialogHelper.alerJump(RetrievePasswordActivity.this, result, null, 1, "没有查找到相关的密保问题！");
                        }
                        JSONArray jsonArray = item.getJSONArray("QAs");
                        String ti1 = "";
                        String ti2 = "";
                        String ti3 = "";
                        // Each entry overwrites the member code and question texts, so with two
                        // entries the second one is shown. With an empty array the labels show
                        // only their prefixes and MemberCode keeps its earlier value.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            MemberCode = object.getString("MemberCode");
                            ti1 = object.getString("Q1");
                            ti2 = object.getString("Q2");
                            ti3 = object.getString("Q3");
                        }
                        QuestionOne.setText("问题1："+ti1);
                        QuestionTwo.setText("问题2："+ti2);
                        QuestionThree.setText("问题3："+ti3);
                        layout_retrieve.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    DialogHelper.alert(RetrievePasswordActivity.this, result.getMessage());
                }
                super.onPostExecute(result);

            }
        }.execute();

    }

    /**
     * Repeats toValidation's emptiness check; in the empty case it returns before copying, leaving
     * the edt fields as they were.
     */
    private void getEdtResult(){
        if (edtResultOne.getText().length() == 0 || edtResultTwo.getText().length() == 0
                || edtResultThree.getText().length() == 0) {
            DialogHelper.alert(this, "问题的答案不能为空！");
            return;
        }
        edtOne=edtResultOne.getText().toString();
        edtTwo=edtResultTwo.getText().toString();
        edtThree=edtResultThree.getText().toString();
    }

    public void postIsAnswerCorrect() {
        new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProgressDialog = ProgressDialog.show(RetrievePasswordActivity.this, null, "正在验证答案,请稍后...");
            }

            @Override
            protected Result doInBackground(String... arg0) {
                QAWebService service = new QAWebService();
                // The answers are read from the EditTexts inside doInBackground, so they are
                // captured only when the background task runs.
                getEdtResult();
                return service.doIsAnswerCorrect(MemberCode,edtOne,edtTwo,edtThree);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                mProgressDialog.dismiss();
                // Code 0 moves on to the reset screen; no ENTRANCE extra is added, so
                // ResetPasswordActivity reads 0 and takes its question-answer path.
                if (result.getResult() ==0) {
                    Intent intent = new Intent(RetrievePasswordActivity.this, ResetPasswordActivity.class);
                    intent.putExtra("MemberCode", MemberCode);
                    intent.putExtra("edtOne",edtOne);
                    intent.putExtra("edtTwo",edtTwo);
                    intent.putExtra("edtThree",edtThree);
                    RetrievePasswordActivity.this.startActivity(intent);

                    // Finishing removes this screen from the back stack, so going back from the
                    // reset screen skips the questions.
                    RetrievePasswordActivity.this.finish();
                } else {
                    DialogHelper.alert(RetrievePasswordActivity.this, result.getMessage());
                }

            }
        }.execute();
    }
}
