/*
 * Extends BaseActivity, shows the activity_productone layout and binds it with ButterKnife.
 */
package com.elbenex.app;

import android.os.Bundle;

import butterknife.ButterKnife;

public class ProductThreeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productone);
        ButterKnife.bind(this);

    }

}
