/*
 * Shows the activity_productone layout on an AppCompatActivity and binds its views with
 * ButterKnife, with nothing more.
 */
package com.elbenex.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class ProductTwoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productone);
        ButterKnife.bind(this);

    }

}
