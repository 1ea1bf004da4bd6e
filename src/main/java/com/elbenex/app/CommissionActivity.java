/*
 * Shows one Commission record from the launching intent as plain text in eighteen TextViews,
 * beside a loading panel. onCreate inflates the layout, binds the views through ButterKnife and
 * wraps the loading panel. onStart reads the "Commission" extra on every start and fills in the
 * text only when that extra is present. onNewIntent replaces the stored intent, so the next
 * onStart shows the newer record.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.bean.Commission;
import com.elbenex.app.ui.LoadingView;

public class CommissionActivity extends BaseActivity {

    /**
     * Reread in each onStart. It is null when the extra is absent, and then the views keep
     * whatever text they already had.
     */
    Commission commission;

    @Bind(R.id.view_dialog_loading) LinearLayout viewDialogLoading;
    LoadingView loadingView;

    @Bind(R.id.MemberBandName)TextView MemberBandName;
    @Bind(R.id.SettleDate)TextView SettleDate;
    @Bind(R.id.ANewPV)TextView ANewPV;
    @Bind(R.id.APV)TextView APV;
    @Bind(R.id.BNewPV)TextView BNewPV;
    @Bind(R.id.BPV)TextView BPV;
    @Bind(R.id.CNewPV)TextView CNewPV;
    @Bind(R.id.CPV)TextView CPV;
    @Bind(R.id.ExchangeDepartment)TextView ExchangeDepartment;
    @Bind(R.id.ExchangePV)TextView ExchangePV;
    @Bind(R.id.DotBonus)TextView DotBonus;
    @Bind(R.id.SalesBonus)TextView SalesBonus;
    @Bind(R.id.LeaderBonus)TextView LeaderBonus;
    @Bind(R.id.RenewalBonus)TextView RenewalBonus;
    @Bind(R.id.BonusAmount)TextView BonusAmount;
    @Bind(R.id.LimitedBonus)TextView LimitedBonus;
    @Bind(R.id.Fee)TextView Fee;
    @Bind(R.id.IncomeAmount)TextView IncomeAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("积分明细");
        enableBackPressed();
        loadingView = new LoadingView(viewDialogLoading);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onStart would keep returning the first intent, and the
        // screen would not change for a new record.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        commission = (Commission) getIntent().getSerializableExtra("Commission");
        if (commission != null) {
            initView();
        }
    }

    /**
     * Requires commission to be non-null and the views to be bound. Each getter's value goes
     * straight into setText with no formatting, so the screen shows exactly what the bean holds.
     */
    public void initView() {
        MemberBandName.setText(commission.getMemberBandName());
        SettleDate.setText(commission.getSettleDate());
        ANewPV.setText(commission.getANewPV());
        APV.setText(commission.getAPV());
        BNewPV.setText(commission.getBNewPV());
        BPV.setText(commission.getBPV());
        CNewPV.setText(commission.getCNewPV());
        CPV.setText(commission.getCPV());
        ExchangeDepartment.setText(commission.getExchangeDepartment());
        ExchangePV.setText(commission.getExchangePV());
        DotBonus.setText(commission.getDotBonus());
        SalesBonus.setText(commission.getSalesBonus());
        LeaderBonus.setText(commission.getLeaderBonus());
        RenewalBonus.setText(commission.getRenewalBonus());

        BonusAmount.setText(commission.getBonusAmount());
        LimitedBonus.setText(commission.getLimitedBonus());
        Fee.setText(commission.getFee());
        IncomeAmount.setText(commission.getIncomeAmount());
    }
}
