/*
 * Shows the details of one wallet transfer handed over by the caller. onCreate sets the layout,
 * binds the view fields and sets the title, then initSetData reads the WalletExchange from the
 * Intent and writes its values into the views.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.WalletExchange;
import com.elbenex.app.helper.DateHelper;

/**
 *  余额-交易明细列表 item 内容页
 */

public class WalletExchangeListContentActivity extends BaseActivity {

    TextView FromMemberCode;
    TextView FromMemberName;
    TextView ToMemberCode;
    TextView ToMemberName;
    TextView WalletExchangeTypeName;
    TextView Amount;
    TextView CreationTime;
    TextView WalletExchangeCode;
    TextView Remark;
    TextView tvFromMemberName;
    TextView tvToMemberName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_exchange_list_content);
        // Binding needs the layout from setContentView in place, and initSetData needs the bound
        // fields, so these steps must keep this order.
        ButterKnife.bind(this);
        setTitle("转账详情");
        enableBackPressed();
        initSetData();
    }

    private void initSetData() {
        // The launching Intent must carry extras holding a Serializable WalletExchange under the
        // key "walletExchange".
        WalletExchange walletExchange = (WalletExchange) getIntent().getExtras().getSerializable("walletExchange");

        WalletExchangeCode.setText(walletExchange.getWalletExchangeCode());
        FromMemberCode.setText(walletExchange.getFromMemberCode());
        // Each member name is shown twice: wrapped in full-width parentheses with spaces, so a
        // name A shows as "（ A ）", and plain in the neighbouring field.
        tvFromMemberName.setText("（ " + walletExchange.getFromMemberName() + " ）");
        FromMemberName.setText(walletExchange.getFromMemberName());
        ToMemberCode.setText(walletExchange.getToMemberCode());
        tvToMemberName.setText("（ " + walletExchange.getToMemberName() + " ）");
        ToMemberName.setText(walletExchange.getToMemberName());
        WalletExchangeTypeName.setText(walletExchange.getWalletExchangeTypeName());
        Amount.setText(walletExchange.getAmount());
        CreationTime.setText(DateHelper.DateFormatting(walletExchange.getCreationTime()));
        Remark.setText(walletExchange.getRemark());
    }


}
