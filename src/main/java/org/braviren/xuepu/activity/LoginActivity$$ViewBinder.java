/*
 * Attaches LoginActivity's view fields and its click handler to the inflated login layout. bind
 * looks up each view by resource id through the Finder, casts it into the matching field, and
 * gives six clickable views a debouncing listener that forwards to btnClick. unbind clears the ten
 * field references. bind has to run after the layout is set, as LoginActivity.setRootView does by
 * calling ButterKnife.bind after setContentView.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.login_name_ll, "field 'nameLl'");
    // castView casts to the declared field type, so a layout view of the wrong class fails here
    // and the error names the field.
    target.nameLl = finder.castView(view, R.id.login_name_ll, "field 'nameLl'");
    view = finder.findRequiredView(source, R.id.login_password_ll, "field 'passwordLl'");
    target.passwordLl = finder.castView(view, R.id.login_password_ll, "field 'passwordLl'");
    view = finder.findRequiredView(source, R.id.regi_phone_img, "field 'phoneImg'");
    target.phoneImg = finder.castView(view, R.id.regi_phone_img, "field 'phoneImg'");
    view = finder.findRequiredView(source, R.id.regi_phone_lock, "field 'pwdImg'");
    target.pwdImg = finder.castView(view, R.id.regi_phone_lock, "field 'pwdImg'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'backImg' and method 'btnClick'");
    target.backImg = finder.castView(view, R.id.img_back, "field 'backImg'");
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a quick double tap reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.edt_phone, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.edt_password, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.edt_password, "field 'passwordEdt'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'submitTv' and method 'btnClick'");
    target.submitTv = finder.castView(view, R.id.tv_submit, "field 'submitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_password_show, "field 'passwordImg' and method 'btnClick'");
    target.passwordImg = finder.castView(view, R.id.login_password_show, "field 'passwordImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_regi_tv, "field 'regiTv' and method 'btnClick'");
    target.regiTv = finder.castView(view, R.id.login_regi_tv, "field 'regiTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // forget_pwd and the WeChat image have no field, only the click listener, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.forget_pwd, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_weixin_img, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.nameLl = null;
    target.passwordLl = null;
    target.phoneImg = null;
    target.pwdImg = null;
    target.backImg = null;
    target.phoneEdt = null;
    target.passwordEdt = null;
    target.submitTv = null;
    target.passwordImg = null;
    target.regiTv = null;
  }
}
