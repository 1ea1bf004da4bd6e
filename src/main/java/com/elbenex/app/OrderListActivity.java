/*
 * Hosts OrderListFragment for the order list and passes it the "OrderType" extra.
 */
package com.elbenex.app;

import android.os.Bundle;

import com.elbenex.app.fragment.OrderListFragment;

/**
 * 我的订单：承载 OrderListFragment，extra "OrderType" 原样传给它
 */
public class OrderListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        setTitle("我的订单");
        enableBackPressed();
        // The fragment is added only on first creation, to avoid a duplicate after recreation. A
        // missing "OrderType" extra reaches the fragment as 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screens_content, OrderListFragment.newInstance(getIntent().getIntExtra("OrderType", 0)))
                    .commit();
        }
    }
}
