/*
 * Shows the activity_productone layout and binds its views with ButterKnife, with no other
 * behavior.
 */
package com.elbenex.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class ProductOneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productone);
        ButterKnife.bind(this);

    }


}
