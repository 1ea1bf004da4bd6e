/*
 * Shows one RangeCommissions record. onCreate inflates the layout, binds the views and reads the
 * RangeCommissions extra, and only when that extra is present does init copy each value into its
 * text view. Without the extra the activity closes itself instead of showing empty fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.RangeCommissions;

public class CommissionMonth_ContentActivity extends BaseActivity {

    TextView PeriodId;
    TextView MemberCode;
    TextView MemberBandName;
    TextView TotalPV;
    TextView MaxDepartment;
    TextView MaxDepartmentPV;
    TextView MinDepartmentPV;
    TextView RangeBonus;
    TextView SameBandBonus;
    TextView BonusAmount;
    TextView IncomeAmount;

    RangeCommissions item = null;
    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    RelativeLayout layoutLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_month_content);
        ButterKnife.bind(this);
        setTitle("月结奖金明细");
        enableBackPressed();
        item = (RangeCommissions) getIntent().getSerializableExtra("RangeCommissions");
        // finish only schedules the close, so the return is what keeps init from reading a null
        // item.
        if (item == null) {
            finish();
            return;
        }
        init();

    }

    private void init() {

        PeriodId.setText(item.getPeriodId());
        // Code and name are combined as on the other detail screen: code 1001 and name X show as
        // "1001 (X)".
        MemberCode.setText(item.getMemberCode() + " (" + item.getMemberName() + ")");
        MemberBandName.setText(item.getMemberBandName());
        TotalPV.setText(item.getTotalPV());
        MaxDepartment.setText(item.getMaxDepartment());
        MaxDepartmentPV.setText(item.getMaxDepartmentPV());
        MinDepartmentPV.setText(item.getMinDepartmentPV());
        RangeBonus.setText(item.getRangeBonus());
        SameBandBonus.setText(item.getSameBandBonus());
        BonusAmount.setText(item.getBonusAmount());
        IncomeAmount.setText(item.getIncomeAmount());
    }
}
