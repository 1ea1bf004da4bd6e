/*
 * Shows one transfer record passed under the "walletExchange" extra. onCreate binds the views and
 * then fills each value TextView from the record's getters. The label views and toolbar parts are
 * bound but not filled here.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.WalletExchange;

public class WalletExchangeListContentActivity extends BaseActivity {

    ImageView leftBack;

    TextView toolbarTitle;
    Toolbar toolbar;

    TextView WalletExchangeCode;//转账编码
    TextView FromMemberCode;//转账人
    TextView tvFromMemberName;
    TextView FromMemberName;
    TextView ToMemberCode;//收款人
    TextView tvToMemberName;
    TextView ToMemberName;//收款人
    TextView ExchangeTypeName;//类型
    TextView Amount;
    TextView ExchangeDate;
    TextView Remark;

    private Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_exchange_list_content);

        //绑定butterknife
        ButterKnife.bind(this);

        setTitle("转账记录详情");
        //设置返回
        enableBackPressed();

        initSetData();
    }

    /**
     * Requires the launching intent to carry extras holding the record under "walletExchange", as
     * the list activity sets them. The code makes no null check.
     */
    private void initSetData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        WalletExchange walletExchange = (WalletExchange) bundle.getSerializable("walletExchange");
        WalletExchangeCode.setText(walletExchange.getWalletExchangeCode());
        FromMemberCode.setText(walletExchange.getFromMemberCode());
        FromMemberName.setText(walletExchange.getFromMemberName());
        ToMemberCode.setText(walletExchange.getToMemberCode());
        ToMemberName.setText(walletExchange.getToMemberName());
        ExchangeTypeName.setText(walletExchange.getWalletExchangeTypeName());
        // Each value is passed straight to setText, so each getter's result is shown exactly as
        // the record holds it.
        Amount.setText(walletExchange.getAmount());
        // ExchangeDate is bound to the CreationTime id and filled from getExchangeDate.
        ExchangeDate.setText(walletExchange.getExchangeDate());
        Remark.setText(walletExchange.getRemark());
    }
}
