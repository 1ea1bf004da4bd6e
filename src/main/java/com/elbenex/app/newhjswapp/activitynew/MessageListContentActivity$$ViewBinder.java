/*
 * Binds the message detail screen's views to its target. bind finds each required view by id,
 * casts it to the field's declared type and stores it, covering nine text views and two container
 * layouts; unbind sets the same eleven fields back to null. Each lookup carries a description
 * naming its field, which ButterKnife uses in the error raised when that id is missing from the
 * layout.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class MessageListContentActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.MessageListContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each find must be followed by its cast
    // into the field before the next find overwrites it.
    view = finder.findRequiredView(source, R.id.MessageCode, "field 'MessageCode'");
    target.MessageCode = finder.castView(view, R.id.MessageCode, "field 'MessageCode'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.ToMemberCode, "field 'ToMemberCode'");
    target.ToMemberCode = finder.castView(view, R.id.ToMemberCode, "field 'ToMemberCode'");
    view = finder.findRequiredView(source, R.id.ToMemberName, "field 'ToMemberName'");
    target.ToMemberName = finder.castView(view, R.id.ToMemberName, "field 'ToMemberName'");
    view = finder.findRequiredView(source, R.id.Subject, "field 'Subject'");
    target.Subject = finder.castView(view, R.id.Subject, "field 'Subject'");
    view = finder.findRequiredView(source, R.id.Content, "field 'Content'");
    target.Content = finder.castView(view, R.id.Content, "field 'Content'");
    view = finder.findRequiredView(source, R.id.ReplyContent, "field 'ReplyContent'");
    target.ReplyContent = finder.castView(view, R.id.ReplyContent, "field 'ReplyContent'");
    view = finder.findRequiredView(source, R.id.ReplyDate, "field 'ReplyDate'");
    target.ReplyDate = finder.castView(view, R.id.ReplyDate, "field 'ReplyDate'");
    // These two are cast to LinearLayout, the type the target declares, so the detail screen can
    // show or hide whole groups of rows at once.
    view = finder.findRequiredView(source, R.id.layout_to_memeberCode, "field 'layout_to_memeberCode'");
    target.layout_to_memeberCode = finder.castView(view, R.id.layout_to_memeberCode, "field 'layout_to_memeberCode'");
    view = finder.findRequiredView(source, R.id.layout_reply_content, "field 'layout_reply_content'");
    target.layout_reply_content = finder.castView(view, R.id.layout_reply_content, "field 'layout_reply_content'");
  }

  /**
   * Nulls every field set in bind, so the views cannot be reached through the target after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.MessageCode = null;
    target.CreationTime = null;
    target.Status = null;
    target.ToMemberCode = null;
    target.ToMemberName = null;
    target.Subject = null;
    target.Content = null;
    target.ReplyContent = null;
    target.ReplyDate = null;
    target.layout_to_memeberCode = null;
    target.layout_reply_content = null;
  }
}
