/*
 * Shows the outcome of an order submission, passed in as a serialized Result, with a success or
 * failure image, the result message and one action button. On success the button opens the single
 * order or renewal whose id is saved under "formOrderId" in the "FormOrderId" preferences, or the
 * matching list when no id is stored. On failure the button goes back. The branch that is opened
 * depends on orderType, which comes from the launching intent.
 */
package com.elbenex.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;

import java.io.Serializable;

public class SaveOrderFormActivity extends BaseActivity {

    /**
     * Defaults to the plain-order radio id; onViewButtonClick treats any other value as a renewal.
     */
    int orderType = R.id.radio_order;

    TextView message;

    ImageView image;

    TextView button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_order_form);
        ButterKnife.bind(this);
        setTitle("支付结果");
        enableBackPressed();
        // The "Result" extra must be present and be a Result, since it is cast and used without a
        // check.
        Serializable result = getIntent().getSerializableExtra("Result");
        Result preResult = (Result) result;
        if (preResult.isSuccess()) {
            image.setImageResource(R.drawable.success);
            button.setText("查看我的订单");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewButtonClick(v);
                }
            });
        } else {
            image.setImageResource(R.drawable.fail);
            button.setText("返回修改订单");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFailure();
                }
            });
        }
        message.setText(preResult.getMessage());
        // This runs after the listeners are wired, which is harmless because they only read
        // orderType when clicked.
        orderType = getIntent().getIntExtra("OrderType", R.id.radio_order);
    }

    /**
     * Leaves through the normal back handling, and finish then makes sure this screen closes.
     */
    public void onFailure() {
        onBackPressed();
        this.finish();
    }

    public void onViewButtonClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("OrderType", orderType);

        // A null id falls back to a list screen. For example, radio_order with a stored id opens
        // OrderActivity with extra "ID", and with no id it opens OrderListActivity.
        SharedPreferences table = getSharedPreferences("FormOrderId", 0);
        String formOrderId = table.getString("formOrderId", null);
        if (orderType == R.id.radio_order) {
            if (formOrderId != null) {
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra("ID", formOrderId);
                this.startActivity(intent);
            } else {
                ActivityHelper.gotoActivity(this, OrderListActivity.class);
            }
        } else {
            if (formOrderId != null) {
                Intent intent = new Intent(this, RenewalActivity.class);
                intent.putExtra("RenewalId", formOrderId);
                this.startActivity(intent);
            } else {
                // Only this branch passes on the bundle that carries OrderType.
                ActivityHelper.gotoActivity(this, RenewalListActivity.class, bundle);
            }
        }
        // Closes the result screen in every branch, so going back does not return here.
        this.finish();
    }
}
