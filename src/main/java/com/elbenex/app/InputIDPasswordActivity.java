/*
 * Collects the account ID as the first step of password recovery. onCreate inflates the layout and
 * binds InputID and btnSubmit, and a submit tap then runs toProblemPassword, which checks the
 * field through ToValidation and passes the ID on to RetrievePasswordActivity.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elbenex.app.helper.DialogHelper;

public class InputIDPasswordActivity extends BaseActivity {

    EditText InputID;
    Button btnSubmit;

    int radioTypeCheckBoxId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_id_password);
        ButterKnife.bind(this);
        setTitle("验证账号");
        enableBackPressed();
    }

    /**
     * 忘记密码的第1步验证账号
     */
    public void toProblemPassword() {
        // An empty ID shows an alert and keeps this screen open.
        if (!ToValidation()) {
            return;
        }
        Intent it = new Intent(this, RetrievePasswordActivity.class);
        // The text is passed as typed under the key "ID", and finish removes this step from the
        // back stack.
        it.putExtra("ID", InputID.getText().toString());
        startActivity(it);
        finish();
    }

    private boolean ToValidation() {
        if (InputID.getText().length() == 0) {
            DialogHelper.alert(this, "账号不能为空！");
            return false;
        }
        return true;
    }
}
