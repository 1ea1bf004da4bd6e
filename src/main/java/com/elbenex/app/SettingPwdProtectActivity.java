/*
 * Security-question setup screen: it fetches the question list, offers it in three spinners,
 * checks that three different questions are chosen and answered, and saves them. The form stays
 * hidden until load succeeds. Spinner listeners keep qa1..qa3 on the current selections, and
 * SaveOnClick copies those texts and the trimmed answers into q1..a3 for the background task. The
 * IsQA extra picks doUpdateQA over SaveQuestion, and a TAG extra of "1" turns back navigation into
 * a logout that returns to the login screen.
 */
package com.elbenex.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.adapter.QAAdapter;
import com.elbenex.app.bean.PwdQA;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.QAWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：密保问题设置
 *
 */
public class SettingPwdProtectActivity extends BaseActivity {

    @Bind(R.id.SpinnerOne)
    Spinner SpinnerOne;
    @Bind(R.id.SpinnerTwo)
    Spinner SpinnerTwo;
    @Bind(R.id.SpinnerThree)
    Spinner SpinnerThree;
    @Bind(R.id.edtResultOne)
    EditText edtResultOne;
    @Bind(R.id.edtResultTwo)
    EditText edtResultTwo;
    @Bind(R.id.edtResultThree)
    EditText edtResultThree;
    @Bind(R.id.layout_pwd)
    LinearLayout layout_pwd;
    @Bind(R.id.left_back)
    ImageView left_back;

    Context context;
    private ProgressDialog progressDialog;

    /**
     * Selected entries of the three spinners; after load, each one starts at the entry at position
     * 0.
     */
    PwdQA qa1, qa2, qa3;
    QAAdapter adapter1, adapter2, adapter3;
    /**
     * GetQuetion fills these just before a save task starts, and the task's background thread
     * reads them.
     */
    String q1 = "", q2 = "", q3 = "", a1 = "", a2 = "", a3 = "";
    String Tag = "";
    boolean IsQA = false;
    String PayPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd_protect);
        ButterKnife.bind(this);
        setTitle("密保问题");
        context = this;

        layout_pwd.setVisibility(View.GONE);
        Tag = getIntent().getStringExtra("TAG");
        IsQA = getIntent().getBooleanExtra("IsQA", false);
        // A missing TAG extra becomes "", so Tag.equals in toback and onKeyDown never meets null.
        if (Tag == null) {
            Tag = "";
        }
        if (PayPassword == null) {
            PayPassword = "";
        }
        // The listeners can be set after the request starts, because no selection is reported
        // before onPostExecute creates the adapters and attaches them.
        load();

        SpinnerOne.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                qa1 = adapter1.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        SpinnerTwo.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                qa2 = adapter2.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        SpinnerThree.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                qa3 = adapter3.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {

                QAWebService webService = new QAWebService();
                return webService.doGetQuestionItems();
            }

            @Override
            protected void onPostExecute(Result result) {

                List<PwdQA> qAs = new ArrayList<>();
                // A null first entry serves as the blank choice, so the list has at least one
                // element and a successful reply always shows the form, even when it holds no
                // questions.
                qAs.add(null);
                // On failure the adapters stay unset and the form stays hidden.
                if (result.isSuccess()) {
                    qAs.addAll(result.getResponseObjectList(PwdQA.class, "content.Dictionarys"));

                    if (qAs.size() > 0) {
                        // All three adapters wrap the same list object, so each spinner offers
                        // identical rows.
                        adapter1 = new QAAdapter(SettingPwdProtectActivity.this, qAs);
                        adapter2 = new QAAdapter(SettingPwdProtectActivity.this, qAs);
                        adapter3 = new QAAdapter(SettingPwdProtectActivity.this, qAs);
                        qa1 = adapter1.getItem(0);
                        qa2 = adapter2.getItem(0);
                        qa3 = adapter3.getItem(0);
                        SpinnerOne.setAdapter(adapter1);
                        SpinnerTwo.setAdapter(adapter2);
                        SpinnerThree.setAdapter(adapter3);
                        layout_pwd.setVisibility(View.VISIBLE);
                    }
                }
                super.onPostExecute(result);
            }
        }.execute();
    }

    @OnClick(R.id.Save)
    public void SaveOnClick() {

        // The dialog is built before validation so the save task's onPreExecute can show it; a
        // failed check returns without showing it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在保存···");
        progressDialog.setProgress(1000);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!Validation())
            return;
        // GetQuetion must run before a task starts, since both tasks read q1..a3 on a background
        // thread.
        GetQuetion();
        if (IsQA) {
            doUpdateQA();
        } else {
            SaveQuestion();
        }
    }
    @OnClick(R.id.left_back)
    public void toback() {
        try {
            // With TAG "1" the back arrow logs out instead of just closing; any exception is
            // printed and the screen stays open.
            if (Tag.equals("1")) {
                doLoginOut();
            } else {
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private boolean Validation() {
        // getSelectedItem is null while a spinner has no adapter or its selected item is null.
        if (SpinnerOne.getSelectedItem() == null || SpinnerTwo.getSelectedItem() == null || SpinnerThree.getSelectedItem() == null) {
            DialogHelper.alert(this, "问题不能为空！");
            return false;
        }
        // Selections are compared by toString across all three pairs, so any two identical
        // questions fail.
        if (SpinnerOne.getSelectedItem().toString().equals(SpinnerTwo.getSelectedItem().toString()) || SpinnerOne.getSelectedItem().toString().equals(SpinnerThree.getSelectedItem().toString())
                || SpinnerTwo.getSelectedItem().toString().equals(SpinnerThree.getSelectedItem().toString())) {
            DialogHelper.alert(this, "问题不能一样！");
            return false;
        }
        // Answer one must be non-blank after trimming; answers two and three only need a non-zero
        // raw length.
        if (edtResultOne.getText().toString().trim().length() == 0 || edtResultTwo.getText().length() == 0 || edtResultThree.getText().length() == 0) {
            DialogHelper.alert(this, "答案不能为空！");
            return false;
        }
        return true;
    }

    /**
     * Runs only after Validation passes; the answers are trimmed, so the saved values can be
     * shorter than the typed ones.
     */
    private void GetQuetion() {
        q1 = qa1.getText();
        q2 = qa2.getText();
        q3 = qa3.getText();
        a1 = edtResultOne.getText().toString().trim();
        a2 = edtResultTwo.getText().toString().trim();
        a3 = edtResultThree.getText().toString().trim();
    }

    /**
     * Creates the questions with doSave. After the progress dialog is dismissed, the reply's
     * message goes to alertFinishtoResult whether or not it succeeded.
     */
    private void SaveQuestion() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                QAWebService webService = new QAWebService();
                return webService.doSave(q1, a1, q2, a2, q3, a3);
            }

            @Override
            protected void onPostExecute(Result result) {
                progressDialog.dismiss();
                DialogHelper.alertFinishtoResult(SettingPwdProtectActivity.this, result.getMessage());
                super.onPostExecute(result);
            }
        }.execute();
    }

    /**
     * Same flow as SaveQuestion, but through doUpdateQA, which also takes PayPassword ahead of the
     * three pairs.
     */
    private void doUpdateQA() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                QAWebService webService = new QAWebService();
                return webService.doUpdateQA(PayPassword, q1, a1, q2, a2, q3, a3);
            }

            @Override
            protected void onPostExecute(Result result) {
                progressDialog.dismiss();
                DialogHelper.alertFinishtoResult(SettingPwdProtectActivity.this, result.getMessage());
                super.onPostExecute(result);
            }
        }.execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With TAG "1" the back key starts the logout yet still returns super's result, so the
        // default back handling also runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (Tag.equals("1")) {
                    doLoginOut();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On success it opens the login screen with FLAG_ACTIVITY_NEW_TASK and
     * FLAG_ACTIVITY_CLEAR_TASK, clearing the back stack. On failure the user stays on this screen.
     */
    private void doLoginOut() {
        Log.d("LOGOUT", "LOGOUT");
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService webService = new AuthenticationWebService();
                Result result = webService.doLoginOut();
                return result;
            }


            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    Intent intent = new Intent(context, LoginNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }.execute();

    }

}
