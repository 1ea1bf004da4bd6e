/*
 * Binds the three answer inputs, the three question labels and the container layout of
 * RetrievePasswordActivity to its fields, and sends submit-button clicks to ProblemSubmit. The
 * submit button is looked up only to receive its listener and is not stored on the activity, so
 * unbind clears just the seven stored fields.
 */
package com.elbenex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RetrievePasswordActivity$$ViewBinder<T extends RetrievePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtResultOne, "field 'edtResultOne'");
    target.edtResultOne = finder.castView(view, R.id.edtResultOne, "field 'edtResultOne'");
    view = finder.findRequiredView(source, R.id.edtResultTwo, "field 'edtResultTwo'");
    target.edtResultTwo = finder.castView(view, R.id.edtResultTwo, "field 'edtResultTwo'");
    view = finder.findRequiredView(source, R.id.edtResultThree, "field 'edtResultThree'");
    target.edtResultThree = finder.castView(view, R.id.edtResultThree, "field 'edtResultThree'");
    view = finder.findRequiredView(source, R.id.QuestionOne, "field 'QuestionOne'");
    target.QuestionOne = finder.castView(view, R.id.QuestionOne, "field 'QuestionOne'");
    view = finder.findRequiredView(source, R.id.QuestionTwo, "field 'QuestionTwo'");
    target.QuestionTwo = finder.castView(view, R.id.QuestionTwo, "field 'QuestionTwo'");
    view = finder.findRequiredView(source, R.id.QuestionThree, "field 'QuestionThree'");
    target.QuestionThree = finder.castView(view, R.id.QuestionThree, "field 'QuestionThree'");
    view = finder.findRequiredView(source, R.id.layout_retrieve, "field 'layout_retrieve'");
    target.layout_retrieve = finder.castView(view, R.id.layout_retrieve, "field 'layout_retrieve'");
    // findRequiredView is used even though no field keeps this view, so a layout without btnSubmit
    // still fails binding.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'ProblemSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The debouncing wrapper turns a rapid double tap into one ProblemSubmit call, giving one
        // validation and one answer request.
        target.ProblemSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtResultOne = null;
    target.edtResultTwo = null;
    target.edtResultThree = null;
    target.QuestionOne = null;
    target.QuestionTwo = null;
    target.QuestionThree = null;
    target.layout_retrieve = null;
  }
}
