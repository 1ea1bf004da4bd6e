/*
 * Shows one bulletin by hosting a BulletinFragment built from the Bulletin object passed as the
 * "Bulletin" intent extra.
 */
package com.elbenex.app;

import android.os.Bundle;

import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.fragment.BulletinFragment;

/**
 * 公告详情：承载 BulletinFragment，公告由 extra "Bulletin" 传入
 */
public class BulletinActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin);
        setTitle("公告详情");
        enableBackPressed();
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Bulletin bulletin = (Bulletin) getIntent().getSerializableExtra("Bulletin");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screens_content, BulletinFragment.newInstance(bulletin)).commit();
        }
    }
}
