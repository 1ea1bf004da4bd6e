/*
 * Runs a two-step points transfer form. The first press of next checks the recipient code and
 * amount, locks the fields and looks up the recipient's name in the background. A second press,
 * once prepareSubmitForm is true, sends the transfer. enableForm and disableForm switch between
 * the editing step and the confirming step, and the flag they set decides which path onCreateClick
 * takes. previous returns to editing. A successful transfer shows the server's message and closes
 * the activity when the dialog is dismissed, while a failed one shows the message and reopens
 * editing.
 */
package com.elbenex.app;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.popup.SelectPicPopupWindow;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.elbenex.app.webservice.WalletExchangeWebService;

public class WalletExchangeFormActivity extends BaseActivity {

    /**
     * Assigned only in toInputPassword. itemsOnClick dismisses whichever popup was created last.
     */
    SelectPicPopupWindow menuWindow; // 弹出框

    LinearLayout viewDialogLoading;

    LoadingView loadingView;

    EditText ToMemberCode;

    TextView ToMemberName;

    LinearLayout ToMemberNameLayout;

    EditText Amount;

    EditText Remark;

    TextView next;

    TextView previous;

    /**
     * False while editing and true after disableForm has locked the form for confirmation.
     * onCreateClick reads it to choose between the lookup and the transfer.
     */
    boolean prepareSubmitForm = false;

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Dismissing the popup fires the dismiss listener set in toInputPassword, which restores
        // the window's full opacity.
        public void onClick(View v) {
            menuWindow.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_exchange_form);

        //绑定控件
        ButterKnife.bind(this);

        //显示标题栏
        setTitle("积分转账");

        //启用返回键
        enableBackPressed();

        //初始化loading
        loadingView = new LoadingView(viewDialogLoading);
        // LoadingView wraps viewDialogLoading, so it must be built after ButterKnife.bind has
        // filled that field.
        loadingView.setLoadingText("正在进行转账操作,请稍后...");

        next.setOnClickListener(onNextClickListener);
        previous.setOnClickListener(onPreviousClickListener);
    }

    private View.OnClickListener onNextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onCreateClick();
        }
    };

    private View.OnClickListener onPreviousClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            enableForm();
        }
    };

    /**
     * Both values are trimmed before the checks, so input like "  " counts as empty, gets a field
     * error and stops here. Remark is optional and is never checked.
     */
    public void onCreateClick() {

        String toMemberCode = ToMemberCode.getText().toString().trim();
        String amount = Amount.getText().toString().trim();

        if(toMemberCode.length() == 0){
            ToMemberCode.setError("请填写接受方编号!");
            return;
        }

        if(amount.length() == 0){
            Amount.setError("请填写转账金额!");
            return;
        }

        // In the confirming step the inputs are already locked and the name is shown, so this
        // press sends the transfer. Otherwise it starts the name lookup.
        if(prepareSubmitForm){
            transfer();
        }else{
            // The form is locked before the lookup finishes; a failed lookup returns it to the
            // editing step.
            disableForm();
            loadMemberName();
        }
    }

    void loadMemberName(){

        // Read on the UI thread and captured as final, so the background loop uses the code as it
        // was when the press happened.
        final String toMemberCode = ToMemberCode.getText().toString().trim();

        new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                next.setEnabled(false);
                loadingView.beforeLoading();
                super.onPreExecute();
                // The confirmation alert appears before the lookup runs, so it shows even when the
                // lookup later fails.
                DialogHelper.alert(WalletExchangeFormActivity.this,"请再次确认转账信息后再提交转账!");
            }

            @Override
            protected Result doInBackground(String... strings) {
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();

                Result result = null;

                //如果请求不成功，则最多尝试5次
                for (int i = 0; i < 5; i++) {
                    result = memberProfileWebService.doGetFullName(toMemberCode);

                    if (result.isSuccess()) {
                        break;
                    }
                }

                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                next.setEnabled(true);
                loadingView.afterLoading();
                super.onPostExecute(result);
                // A failed lookup returns the form to the editing step; no message is shown.
                if(result != null && result.isSuccess()){
                    ToMemberName.setText(result.getMessage());
                    disableForm();
                }else{
                    enableForm();
                }
            }
        }.execute();
    }

    /**
     * 启用表单
     */
    private void enableForm(){
        // Puts the form back into the editing step: the inputs are editable, the name row and
        // previous are hidden, the flag is cleared and next reads as the first step again.
        ToMemberCode.setEnabled(true);
        Amount.setEnabled(true);
        Remark.setEnabled(true);
        ToMemberNameLayout.setVisibility(View.GONE);
        previous.setVisibility(View.INVISIBLE);
        prepareSubmitForm = false;
        next.setText("下一步");
    }

    /**
     * 禁用表单
     */
    private void disableForm(){
        // Enters the confirming step: the inputs are locked so the submitted values match what is
        // shown, and the name row and previous appear.
        ToMemberCode.setEnabled(false);
        Amount.setEnabled(false);
        Remark.setEnabled(false);
        ToMemberNameLayout.setVisibility(View.VISIBLE);
        previous.setVisibility(View.VISIBLE);
        next.setText("提交转账");
        prepareSubmitForm = true;
    }

    /**
     * 转账处理
     */
    private void transfer(){

        // The values are passed to execute in the order code, amount, remark, and doInBackground
        // reads strings[0], strings[1] and strings[2] in that same order.
        String toMemberCode = ToMemberCode.getText().toString().trim();
        String amount = Amount.getText().toString().trim();
        String remark = Remark.getText().toString().trim();

        new AsyncTask<String, Void, Result>() {

            @Override
            protected void onPreExecute() {
                next.setEnabled(false);
                loadingView.beforeLoading();
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(String... strings) {
                WalletExchangeWebService walletExchangeWebService = new WalletExchangeWebService();
                Result result = walletExchangeWebService.doSaveWalletExchangeOrder(strings[0],strings[1],strings[2]);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                loadingView.afterLoading();
                next.setEnabled(true);
                // Runs before the result is checked, so the form returns to the editing step
                // whether the transfer succeeded or failed.
                enableForm();
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    DialogHelper.alert(WalletExchangeFormActivity.this, result.getMessage(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // On success the activity closes only after the user dismisses
                                    // the message.
                                    finish();
                                }
                            });
                } else {
                    DialogHelper.alert(WalletExchangeFormActivity.this, result.getMessage());
                }
            }

        }.execute(toMemberCode,amount,remark);
    }

    /**
     * 跳转到支付密码输入界面
     */
    public void toInputPassword() {
        // 实例化SelectPicPopupWindow

        menuWindow = new SelectPicPopupWindow(WalletExchangeFormActivity.this, itemsOnClick);
        menuWindow.setFocusable(true);
        menuWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //显示窗口
        menuWindow.showAtLocation(findViewById(R.id.layout_wallet_exchange),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
        //弹出时降低背景透明度，关闭时恢复
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to half opacity while the popup is showing. The dismiss
        // listener below sets it back to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });

    }
    /**
     * 发起转账
     */
    public void ToInputPasswordTransfer() {
        // Sends the transfer with the current field values and does not look at prepareSubmitForm.
        transfer();
    }
}
