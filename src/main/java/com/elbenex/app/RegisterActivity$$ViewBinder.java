/*
 * Binds RegisterActivity's form fields to layout views by id and wires click handlers. The captcha
 * image both fills a field and calls doImageValidation, while the toLogin and Register views only
 * get listeners that call toLogin and toRegister. Each lookup is required, so a layout lacking any
 * of these ids fails at bind time. Clicks go through DebouncingOnClickListener, which drops
 * repeated clicks arriving in quick succession.
 */
package com.elbenex.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners capture it to call back into the activity.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs a listener, since the listener is set on the view itself
    // rather than through the field.
    View view;
    target.Name = finder.castView(finder.findRequiredView(source, R.id.Name, "field 'Name'"), R.id.Name, "field 'Name'");
    target.Phone = finder.castView(finder.findRequiredView(source, R.id.Phone, "field 'Phone'"), R.id.Phone, "field 'Phone'");
    target.UserName = finder.castView(finder.findRequiredView(source, R.id.UserName, "field 'UserName'"), R.id.UserName, "field 'UserName'");
    target.PassWord = finder.castView(finder.findRequiredView(source, R.id.PassWord, "field 'PassWord'"), R.id.PassWord, "field 'PassWord'");
    target.pwsIsTrue = finder.castView(finder.findRequiredView(source, R.id.pwsIsTrue, "field 'pwsIsTrue'"), R.id.pwsIsTrue, "field 'pwsIsTrue'");
    target.Validatecode = finder.castView(finder.findRequiredView(source, R.id.Validatecode, "field 'Validatecode'"), R.id.Validatecode, "field 'Validatecode'");
    view = finder.findRequiredView(source, R.id.image_code, "field 'image_code' and method 'doImageValidation'");
    target.image_code = finder.castView(view, R.id.image_code, "field 'image_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.doImageValidation();
      }
    });
    target.etRecommenderMemberCode = finder.castView(finder.findRequiredView(source, R.id.etRecommenderMemberCode, "field 'etRecommenderMemberCode'"), R.id.etRecommenderMemberCode, "field 'etRecommenderMemberCode'");
    target.layoutRecommenderMemberCode = finder.castView(finder.findRequiredView(source, R.id.layoutRecommenderMemberCode, "field 'layoutRecommenderMemberCode'"), R.id.layoutRecommenderMemberCode, "field 'layoutRecommenderMemberCode'");
    target.tvTerms = finder.castView(finder.findRequiredView(source, R.id.tvTerms, "field 'tvTerms'"), R.id.tvTerms, "field 'tvTerms'");
    // No field is assigned for this view; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.toLogin, "method 'toLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.toLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.Register, "method 'toRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.toRegister();
      }
    });
  }

  /**
   * Clears the ten bound fields, but the click listeners set in bind are not removed here and
   * still hold target.
   */
  @Override public void unbind(T target) {
    target.Name = null;
    target.Phone = null;
    target.UserName = null;
    target.PassWord = null;
    target.pwsIsTrue = null;
    target.Validatecode = null;
    target.image_code = null;
    target.etRecommenderMemberCode = null;
    target.layoutRecommenderMemberCode = null;
    target.tvTerms = null;
  }
}
