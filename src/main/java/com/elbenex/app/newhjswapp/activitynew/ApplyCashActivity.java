/*
 * Screen where a member requests a cash withdrawal: it shows balances and the withdrawal fee rate,
 * lets the user pick a bank card from a dialog, validates the amount and passes the choice on to
 * ApplyCashConfirmActivity. onCreate loads the fee rate once, and onResume reloads the balance and
 * the bank card list each time the screen returns. Each load runs in an AsyncTask, so the network
 * call is off the main thread and the results are applied to views in onPostExecute. The index
 * selectBankCardType is shared by the chooser dialog, the reload and validation, and points into
 * both mBankCard and myBankCardList at once.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.beannew.Balances;
import com.elbenex.app.newhjswapp.beannew.MyBankCard;
import com.elbenex.app.webservice.ApplyCashWebService;
import com.elbenex.app.webservice.SystemParameterWebService;
import com.elbenex.app.webservice.type.WalletType;

import java.text.NumberFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请提现界面
 */
public class ApplyCashActivity extends BaseActivity {
    /**
     * Set by the generated view binder during ButterKnife.bind in onCreate. Clicks on BankCard,
     * walletType and the OK button call selectbankCard, toWalletType and doOK.
     */
    TextView BankCard;
    TextView walletType;

    TextView DynamicTradeBonus;
    TextView StaticTradeBonus;
    TextView StockTradeBonus;
    /**
     * Shows the fee rate, formatted as a percentage by loadCustom.
     */
    TextView ApplyCashFeeRate;
    /**
     * The text is parsed with Integer.parseInt in doValidation, so a decimal or non-numeric entry
     * shows a tip there.
     */
    EditText amount;
    EditText remark;
    EditText etCollectionAccount;
    /**
     * Row that loadCustom hides when the rate string is exactly "0.0".
     */
    LinearLayout applytext;
    TextView MemberCode;
    TextView PersonalBonusBalance;

    Context context;
    boolean flag = false;

    //验证通过之后
    String s_bankCardId = "";
    String s_walletType = "";
    /**
     * Filled by doValidation just before it returns true, and read by doOK for the confirm intent.
     */
    String s_amount = "";
    String s_remark = "";

    /**
     * Display labels built from myBankCardList. Index i here matches index i in myBankCardList,
     * which doValidation relies on to look up the card id. It is null until a load returns a
     * list, and the chooser refuses to open while it is null.
     */
    String mBankCard[] = null;
    /**
     * 选中的银行卡
     */
    int selectBankCardType = -1;
    /**
     * Staging index for the open dialog. Radio taps change only this, and the OK button copies it
     * into selectBankCardType, so cancelling leaves the previous choice intact.
     */
    int selectbankCardItem = -1;
    List<MyBankCard> myBankCardList = null;

    String mWalletType[] = null;
    /**
     * 选中的账户类型
     */
    int selectWalletType = -1;
    /**
     * Same staging role for the account type dialog, with selectWalletType holding the committed
     * choice.
     */
    int walletTypeItem = -1;
    List<WalletType> walletTypesList = null;

    /**
     * Shared client used by loadWallet; loadBankCardData builds its own instance.
     */
    ApplyCashWebService service = new ApplyCashWebService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_apply_cash);
        ButterKnife.bind(this);

        setTitle("申请提现");
        enableBackPressed();
        context = ApplyCashActivity.this;
        flag = true;

        MemberCode.setText(SharedPreferencesHelper.read(this, "MEMBER_CODE", ""));
        // The fee rate is loaded once here. Balances and cards are loaded in onResume, which also
        // runs after onCreate on first start.
        loadCustom();
    }



    public void doOK() {
        // Stops on the first failed check; doValidation has already shown the tip.
        if (!doValidation()) {
            return;
        }
        Intent intent = new Intent(this, ApplyCashConfirmActivity.class);
        intent.putExtra("bankCardId", s_bankCardId);
        // The on-screen card label is passed, so the confirm screen receives a masked form such as
        // "BankName (***7890)".
        intent.putExtra("bankCardName", BankCard.getText().toString());
        intent.putExtra("collectionAccount", etCollectionAccount.getText().toString().trim());
        intent.putExtra("amount", s_amount);
        intent.putExtra("remark", s_remark);
        intent.putExtra("remark", s_remark);

        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance and card list after returning from
        // another screen; loadBankCardData keeps the current pick by card id.
        loadWallet();
        loadBankCardData();
    }

    /**
     * 获取到银行卡列表
     */
    private void loadBankCardData() {

        // onPostExecute runs on the main thread, so it can rebuild the lists and set view text
        // directly.
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                return new ApplyCashWebService().doGetApplyCashBankCard();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // Remembers the chosen card's id before the list is replaced, because the old
                    // index may point at a different card, or past the end, in the new list.
                    String selectedId = selectBankCardType == -1 ? null : myBankCardList.get(selectBankCardType).getBankCardId();
                    // Reset so that if the card is no longer returned, the selection becomes none
                    // and doValidation asks for a card again.
                    selectBankCardType = -1;
                    myBankCardList = result.getResponseObjectList(MyBankCard.class, "content.BankCards");
                    mBankCard = null;
                    if (myBankCardList != null) {
                        mBankCard = new String[myBankCardList.size()];
                        for (int i = 0; i < myBankCardList.size(); i++) {
                            // Accounts longer than 8 characters are masked to their last four
                            // digits, e.g. a 16-digit number ending in 7890 becomes "BankName
                            // (***7890)". Accounts of 8 or fewer characters are shown in full
                            // after a space.
                            int length = myBankCardList.get(i).getBankAccountNumber().length();
                            if (length > 8) {
                                mBankCard[i] = myBankCardList.get(i).getBankName() + " (***" + myBankCardList.get(i).getBankAccountNumber().substring(length - 4, length) + ")";
                            } else {
                                mBankCard[i] = myBankCardList.get(i).getBankName() + " " + myBankCardList.get(i).getBankAccountNumber();
                            }
                            // Finds the remembered card again by id, so the selection survives a
                            // reordered list.
                            if (selectedId != null && selectedId.equals(myBankCardList.get(i).getBankCardId())) {
                                selectBankCardType = i;
                            }
                        }

                    }
                    // The label changes only when a card was selected before. It then shows that
                    // card's new label, or is cleared if the card is gone; with no earlier
                    // selection it keeps its current text.
                    if (selectedId != null) {
                        BankCard.setText(selectBankCardType == -1 ? "" : mBankCard[selectBankCardType]);
                    }
                } else {
                    // A failed load leaves the previous list and selection unchanged.
                    setToastTips(ApplyCashActivity.this, result.getMessage());
                }
            }
        }.execute();
    }
    /**
     * Shows the mall bonus balance from the member balance query. On a failed call the field keeps
     * its old text and no tip is shown.
     */
    private void loadWallet() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                return service.doGetMemberBalance();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // Only the first balance entry is read.
                    List<Balances> balances = result.getResponseObjectList(Balances.class, "content.Balances");

                    if (balances != null) {
                        // The balance is floored to whole units for display, e.g. "123.99" shows
                        // as 123.
                        double mallBonusBalance= Double.parseDouble(balances.get(0).getMallBonusBalance());
                        StaticTradeBonus.setText(""+(int)Math.floor(mallBonusBalance));
                    }
                }
            }
        }.execute();
    }

    /**
     * 选择提现银行卡
     */
    private void selectBankCardDialog() {
        /**
         * 还没有获取到银行卡列表
         */
        if (mBankCard == null) {
            setToastTips(this, "未获取到数据，请稍后再试...");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 标题
        builder.setTitle("请选择银行卡号");
        // 列表选项
        selectbankCardItem = selectBankCardType;

        builder.setSingleChoiceItems(mBankCard, selectBankCardType, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectbankCardItem = which;
            }
        });
        builder.setPositiveButton("确定", new
                DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 here means no card was chosen before and none was tapped, so there is
                        // nothing to commit.
                        if (selectbankCardItem == -1) {
                            return;
                        }
                        selectBankCardType = selectbankCardItem;
                        BankCard.setText(mBankCard[selectBankCardType]);
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        AlertDialog dialog = builder.create();
        // The height is changed only after show() and written back through setAttributes.
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // With more than five cards the dialog is capped at two thirds of the screen height, e.g.
        // a 1920 px screen gives 2*1920/3 = 1280 px. Multiplying before dividing keeps the integer
        // result exact.
        if (mBankCard.length > 5) {
            p.height = 2 * height / 3;// 高度设置为屏幕的2/3
        }
        dialog.getWindow().setAttributes(p);
    }

    /**
     * 选择银行卡
     */
    public void selectbankCard() {
        // With no list yet, the tap does nothing and shows no tip.
        if (mBankCard != null) {
            selectBankCardDialog();
        }
    }
    /**
     * 到钱包类型
     */
    public void toWalletType() {
        // The chooser opens only once mWalletType is non-null; until then a retry tip is shown.
        if (mWalletType == null) {
            setToastTips(this, "未获取到数据，请稍后再试...");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 标题
        builder.setTitle("请选择账户类型");
        // 列表选项
        walletTypeItem = selectWalletType;
        // Works like the bank card chooser: taps stage walletTypeItem, OK commits it to
        // selectWalletType and the label, and cancel keeps the old choice.
        builder.setSingleChoiceItems(mWalletType , selectWalletType, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                walletTypeItem = which;
            }
        });
        builder.setPositiveButton("确定", new
                DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (walletTypeItem == -1) {
                            return;
                        }
                        selectWalletType = walletTypeItem;
                        walletType.setText(mWalletType[selectWalletType]);
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Same two-thirds height cap as the card chooser when there are more than five entries.
        if (mWalletType.length > 5) {
            p.height = 2 * height / 3;// 高度设置为屏幕的2/3
        }
        dialog.getWindow().setAttributes(p);
    }

    /**
     * 验证提现信息是否填写完整
     *
     * @return boolean
     */
    private boolean doValidation() {
        /**
         * 未选择银行卡号
         */
        if (selectBankCardType == -1) {
            setToastTips(this, "请选择需要提现的银行卡号!");
            return false;
        }
        /**
         * 未填写提现金额
         */
        if (amount.getText().length() == 0) {
            // length() counts untrimmed text, so an entry of only spaces passes here and is caught
            // by the parse below.
            setToastTips(this, "请输入提现金额!");
            return false;
        }
        /**
         * 提现金额为0
         */
        try {
            // The trimmed text must parse as an int. "0" gets the zero tip, while "12.5", "abc",
            // spaces only, or anything above 2147483647 throws and gets the enter-amount tip.
            if (Integer.parseInt(amount.getText().toString().trim()) == 0) {
                setToastTips(this, "提现金额不能为0!");
                return false;
            }
        } catch (NumberFormatException e) {
            setToastTips(this, "请输入提现金额!");
            return false;
        }
        // Relies on myBankCardList still matching the index chosen from mBankCard. The list is
        // rebuilt on each resume, and the selection is matched again by card id each time.
        s_bankCardId = myBankCardList.get(selectBankCardType).getBankCardId();


        // The amount is stored trimmed, the remark as typed.
        s_amount = amount.getText().toString().trim();
        s_remark = remark.getText().toString();
        return true;
    }

    private void loadCustom() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                // Asks the server for the parameter named ApplyCashFeeRate.
                return new SystemParameterWebService().doQuerySystemParameter("ApplyCashFeeRate");

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {
                    JSONObject object = result.getResponseJSONObject();
                    try {
                        // getString throws JSONException if the key is absent; the catch below
                        // only logs, leaving the rate text and the hint row as they were.
                        String parametervalue = object.getString("parametervalue");
                        if (parametervalue.length()>0) {
                            Double d=Double.parseDouble(parametervalue);
                            // Percent formatting multiplies by 100 and uses the default locale
                            // with no fraction digits, e.g. "0.05" shows as 5% in an English
                            // locale.
                            NumberFormat percentInstance = NumberFormat.getPercentInstance();
                            ApplyCashFeeRate.setText(percentInstance.format(d));
                        }

                        // Compared as text, so only the exact string "0.0" hides the row; "0" or
                        // "0.00" leaves it visible.
                        if ("0.0".equals(parametervalue)) {
                            applytext.setVisibility(View.GONE);
                        }else{
                            applytext.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A failed query closes the screen rather than showing it without a fee rate.
                    finish();
                }
            }
        }.execute();
    }
}
