/*
 * Shows one commission record passed in by the list screen. onCreate inflates the layout, binds
 * the text views and reads the record from the intent extra; init then copies each value into its
 * view, so init needs both the binding and the extra in place first.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.DualCommissions;

public class CommissionContentActivity extends BaseActivity {

    TextView PeriodId;
    TextView MemberCode;
    TextView RecommenderMemberCode;
    TextView MemberBandName;
    TextView PurchasePV;
    TextView PersonNewPV;
    TextView NewPV;
    TextView TotalPV;
    TextView SalesBonus;
    TextView ShopBonus;
    TextView BonusAmount;
    TextView Fee;
    TextView IncomeAmount;
    DualCommissions item = null;
    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_content);
        ButterKnife.bind(this);
        setTitle("日结奖金明细");
        enableBackPressed();

        // The key must match the one CommissionListActivity uses when it puts the tapped row into
        // the intent bundle.
        item = (DualCommissions) getIntent().getSerializableExtra("DualCommissions");
        init();
    }

    private void init() {
        PeriodId.setText(item.getPeriodId());
        // Member code and name share one view: code 1001 and name X show as "1001 (X)". A null
        // name appears as the text null through string concatenation.
        MemberCode.setText(item.getMemberCode() + " (" + item.getMemberName() + ")");
        RecommenderMemberCode.setText(item.getRecommenderMemberCode());
        MemberBandName.setText(item.getMemberBandName());
        PurchasePV.setText(item.getPurchasePV());
        PersonNewPV.setText(item.getPersonNewPV());
        NewPV.setText(item.getNewPV());
        TotalPV.setText(item.getTotalPV());
        SalesBonus.setText(item.getSalesBonus());
        ShopBonus.setText(item.getShopBonus());
        Fee.setText(item.getFee());
        IncomeAmount.setText(item.getIncomeAmount());
        BonusAmount.setText(item.getBonusAmount());
    }
}
