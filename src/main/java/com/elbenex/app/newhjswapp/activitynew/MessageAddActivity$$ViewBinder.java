/*
 * Binds the two input fields of MessageAddActivity and wires its save button. Subject and Content
 * are looked up by id and cast to EditText. The Save view gets a debouncing listener that calls
 * toSave, but it is not stored in any field. For that reason unbind clears only the two fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class MessageAddActivity$$ViewBinder<T extends MessageAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.Subject = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.Subject, "field 'Subject'"), R.id.Subject, "field 'Subject'");
        target.Content = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.Content, "field 'Content'"), R.id.Content, "field 'Content'");
        // Save is bound for its click only, so a missing Save id fails here even though no field
        // refers to it.
        view = (View) finder.findRequiredView(source, R.id.Save, "method 'toSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSave();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.Subject = null;
        target.Content = null;
    }
}
