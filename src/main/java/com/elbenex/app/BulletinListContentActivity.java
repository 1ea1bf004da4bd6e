/*
 * Shows one bulletin passed in through the starting intent. onCreate inflates the layout, binds
 * the views, then fills the subject, the formatted creation time and the body text; tapping the
 * back image closes the screen.
 */
package com.elbenex.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.helper.DateHelper;

/**
 * 公告详情界面
 */
public class BulletinListContentActivity extends BaseActivity {
    TextView Subject;
    TextView CreationTime;
    TextView Content;
    TextView tvNoticeDetail;
    ImageView left_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_list_content);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // The intent must carry a Bulletin under the key "Bulletins"; without one, bulletins is
        // null and the setText calls below throw.
        Bulletin bulletins = (Bulletin) intent.getSerializableExtra("Bulletins");
        Subject.setText(bulletins.getSubject());
        CreationTime.setText(DateHelper.DateFormatting(bulletins.getCreationTime()));
        tvNoticeDetail.setText("　　"+bulletins.getContent());
    }

    public void onViewClicked() {
        finish();
    }
}
