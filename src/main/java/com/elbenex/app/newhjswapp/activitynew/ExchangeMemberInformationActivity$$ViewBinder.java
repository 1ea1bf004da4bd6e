/*
 * Looks up each view the activity needs by id in the source and casts it into the matching field
 * of the target. For the two gender radio buttons, the birthday field and the save button, it also
 * attaches a click listener that forwards to the target. bind must run before the activity touches
 * any of these fields, and unbind sets every one of them back to null. findRequiredView fails when
 * an id is absent from the layout, so the ids here must stay in step with the layout.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ExchangeMemberInformationActivity$$ViewBinder<T extends ExchangeMemberInformationActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * One local view variable is reused for each clickable widget, holding the found view long
     * enough to cast it into a field and then attach its listener.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rbNan, "field 'rbNan' and method 'onViewClicked'");
        target.rbNan = finder.castView(view, R.id.rbNan, "field 'rbNan'");
        // DebouncingOnClickListener drops rapid repeat clicks; this listener and the next two pass
        // the clicked view to onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbNv, "field 'rbNv' and method 'onViewClicked'");
        target.rbNv = finder.castView(view, R.id.rbNv, "field 'rbNv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views only get fields and no click handling.
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.etNickName = finder.castView(finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'"), R.id.etNickName, "field 'etNickName'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
        target.IDCard = finder.castView(finder.findRequiredView(source, R.id.IDCard, "field 'IDCard'"), R.id.IDCard, "field 'IDCard'");
        view = finder.findRequiredView(source, R.id.etBirthday, "field 'etBirthday' and method 'onViewClicked'");
        target.etBirthday = finder.castView(view, R.id.etBirthday, "field 'etBirthday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the other three listeners, Save calls toSave with no argument.
        view = finder.findRequiredView(source, R.id.Save, "field 'Save' and method 'toSave'");
        target.Save = finder.castView(view, R.id.Save, "field 'Save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.toSave();
            }
        });
    }

    /**
     * Clears each field bound above, so the activity must not use them after this.
     */
    @Override public void unbind(T target) {
        target.rbNan = null;
        target.rbNv = null;
        target.tvName = null;
        target.etNickName = null;
        target.tvPhone = null;
        target.IDCard = null;
        target.etBirthday = null;
        target.Save = null;
    }
}
