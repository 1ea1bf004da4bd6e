package com.elbenex.app;

import android.content.Intent;
import android.os.Bundle;

import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.fragment.BulletinListFragment;

/**
 * 公告列表：承载 BulletinListFragment，点击公告打开 BulletinActivity
 */
public class BulletinListActivity extends BaseActivity implements BulletinListFragment.OnViewBulletinListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_list);
        setTitle("公告");
        enableBackPressed();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screens_content, BulletinListFragment.newInstance()).commit();
        }
    }

    @Override
    public void onViewBulletin(Bulletin bulletin) {
        Intent intent = new Intent(this, BulletinActivity.class);
        intent.putExtra("Bulletin", bulletin);
        startActivity(intent);
    }
}
