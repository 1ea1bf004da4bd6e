/*
 * Connects SetNewActivity's view fields and click handling to its inflated layout. bind runs once
 * per binding: for each id it looks up the view in source, casts it to the field's declared type
 * where needed, and stores it on target. Every clickable id gets its own debouncing listener that
 * forwards to target.onclicks, which then branches on the view id. unbind only clears the stored
 * field references, so a caller must not use those fields after unbinding.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.R;

/**
 * Parameterised on T so the same binder also serves subclasses of SetNewActivity, since each field
 * it assigns is declared on that activity with package access.
 */
public class SetNewActivity$$ViewBinder<T extends SetNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root from which ids are looked up, usually the activity itself. Each
     * findRequiredView call fails immediately if the id is absent, and its third argument is the
     * description that appears in that failure message. As a result, a missing view stops binding
     * at the first gap rather than leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //R.id.profile_image
        view = finder.findRequiredView(source, R.id.profile_image, "field 'profile_image'");
        target.profile_image = finder.castView(view, R.id.profile_image, "field 'profile_image'");
        //R.id.memberName
        view = finder.findRequiredView(source, R.id.memberName, "field 'memberName'");
        target.memberName = finder.castView(view, R.id.memberName, "field 'memberName'");
        //R.id.MemberBandName
        view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
        target.MemberBandName = finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
        //R.id.Gestureview
        view = finder.findRequiredView(source, R.id.Gestureview, "field 'Gestureview'");
        // Gestureview is declared as a plain View, so the found view is stored without a cast.
        target.Gestureview = view;
        //R.id.Gesture
        view = finder.findRequiredView(source, R.id.Gesture, "field 'Gesture' and method 'onclicks'");
        target.Gesture = finder.castView(view, R.id.Gesture, "field 'Gesture'");
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled. Rapid double taps therefore do not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onclicks method, so the target tells the
                // rows apart only through p0.getId().
                target.onclicks(p0);
            }
        });
        //R.id.ExchangeGestureview
        view = finder.findRequiredView(source, R.id.ExchangeGestureview, "field 'ExchangeGestureview'");
        target.ExchangeGestureview = view;
        //R.id.ExchangeGesture
        view = finder.findRequiredView(source, R.id.ExchangeGesture, "field 'ExchangeGesture' and method 'onclicks'");
        target.ExchangeGesture = finder.castView(view, R.id.ExchangeGesture, "field 'ExchangeGesture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        //R.id.Paypsw
        view = finder.findRequiredView(source, R.id.Paypsw, "field 'Paypsw' and method 'onclicks'");
        target.Paypsw = finder.castView(view, R.id.Paypsw, "field 'Paypsw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        //R.id.foundPaypsw
        view = finder.findRequiredView(source, R.id.foundPaypsw, "field 'foundPaypsw' and method 'onclicks'");
        target.foundPaypsw = finder.castView(view, R.id.foundPaypsw, "field 'foundPaypsw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        //R.id.layoutUpdateTwoPassword
        view = finder.findRequiredView(source, R.id.layoutUpdateTwoPassword, "field 'layoutUpdateTwoPassword' and method 'onclicks'");
        target.layoutUpdateTwoPassword = finder.castView(view, R.id.layoutUpdateTwoPassword, "field 'layoutUpdateTwoPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        //R.id.layoutSetTwoPassword
        view = finder.findRequiredView(source, R.id.layoutSetTwoPassword, "field 'layoutSetTwoPassword' and method 'onclicks'");
        target.layoutSetTwoPassword = finder.castView(view, R.id.layoutSetTwoPassword, "field 'layoutSetTwoPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        //R.id.tvTerms
        view = finder.findRequiredView(source, R.id.tvTerms, "field 'tvTerms'");
        target.tvTerms = finder.castView(view, R.id.tvTerms, "field 'tvTerms'");
        //R.id.tvVersionCode
        view = finder.findRequiredView(source, R.id.tvVersionCode, "field 'tvVersionCode'");
        target.tvVersionCode = finder.castView(view, R.id.tvVersionCode, "field 'tvVersionCode'");
        // From here on, the ids get a click handler but no field, so the activity never holds a
        // reference to these views.
        view = finder.findRequiredView(source, R.id.Personinformation, "method 'onclicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.Loginpsw, "method 'onclicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.Question, "method 'onclicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.Clear_cache, "method 'onclicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.Loginout, "method 'onclicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        // Listener for R.id.test; it reaches onclicks like the others and has effect only if
        // onclicks has a case for this id.
        view = finder.findRequiredView(source, R.id.test, "method 'onclicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setPhone, "method 'onclicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutUpdateMember, "method 'onclicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutSwitchUserName, "method 'onclicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks(p0);
            }
        });

    }

    /**
     * Nulls the 13 view fields assigned in bind. The click listeners stay attached to the views
     * themselves and keep a reference to target until the views are released.
     */
    @Override
    public void unbind(T target) {
        target.profile_image = null;
        target.memberName = null;
        target.MemberBandName = null;
        target.Gestureview = null;
        target.Gesture = null;
        target.ExchangeGestureview = null;
        target.ExchangeGesture = null;
        target.Paypsw = null;
        target.foundPaypsw = null;
        target.layoutUpdateTwoPassword = null;
        target.layoutSetTwoPassword = null;
        target.tvTerms = null;
        target.tvVersionCode = null;
    }
}
