/*
 * Displays one message passed in the starting Intent, filling each bound text view from the
 * message's getters. The replied flag decides the status text and whether the recipient and reply
 * layouts are visible; both dates go through DateHelper.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.Messages;

public class MessageListContentActivity extends BaseActivity{
    @Bind(R.id.MessageCode)
    TextView MessageCode;
    @Bind(R.id.CreationTime)
    TextView CreationTime;

    @Bind(R.id.Status)
    TextView Status;
    @Bind(R.id.ToMemberCode)
    TextView ToMemberCode;

    @Bind(R.id.ToMemberName)
    TextView ToMemberName;

    @Bind(R.id.Subject)
    TextView Subject;
    @Bind(R.id.Content)
    TextView Content;

    @Bind(R.id.ReplyContent)
    TextView ReplyContent;

    @Bind(R.id.ReplyDate)
    TextView ReplyDate;

    @Bind(R.id.layout_to_memeberCode)
    LinearLayout layout_to_memeberCode;
    @Bind(R.id.layout_reply_content)
    LinearLayout layout_reply_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_content);
        ButterKnife.bind(this);
        setTitle("留言详情");
        enableBackPressed();
        init();
    }

    private void init() {
        // Expects a serializable Messages extra under this key, which the list screen puts there
        // before starting this activity; without it messages is null and the calls below throw
        // NullPointerException.
        Messages messages = (Messages) getIntent().getSerializableExtra("Messages");

        MessageCode.setText(messages.getMessageCode());

        // getIsReplied is a String, and Boolean.parseBoolean is true only for "true" in any case,
        // so null or any other text counts as not replied and hides both layouts.
        if(Boolean.parseBoolean(messages.getIsReplied())){
            Status.setText("已回复");
            layout_to_memeberCode.setVisibility(View.VISIBLE);
            layout_reply_content.setVisibility(View.VISIBLE);
        }else{
            Status.setText("未回复");
            layout_to_memeberCode.setVisibility(View.GONE);
            layout_reply_content.setVisibility(View.GONE);
        }
        ToMemberCode.setText(messages.getToMemberCode());
        ToMemberName.setText(messages.getToMemberName());
        Subject.setText(messages.getSubject());
        Content.setText(messages.getContent());
        CreationTime.setText(DateHelper.DateTypeFormatting(messages.getCreationTime(),3,3));
        ReplyContent.setText(messages.getReplyContent());
        // The reply date is formatted only when it is present and non-empty; otherwise ReplyDate
        // keeps whatever text the layout gives it.
        if(messages.getReplyDate() != null && !messages.getReplyDate().equals("")){
            ReplyDate.setText(DateHelper.DateTypeFormatting(messages.getReplyDate(),3,3));
        }
    }
}
