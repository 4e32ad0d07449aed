/*
 * Connects the password-recovery screen's views to the activity's fields. bind looks up each view
 * by resource id and casts it into its field. For the send, next and show views it also routes
 * clicks through a debouncing listener to the activity's single btnClick handler, which tells them
 * apart by id. unbind nulls the same six fields so the activity no longer holds the views.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_pwd_edt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.find_pwd_edt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.find_pwd_code_edt, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.find_pwd_code_edt, "field 'codeEdt'");
    view = finder.findRequiredView(source, R.id.find_passwore_edt, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.find_passwore_edt, "field 'passwordEdt'");
    // The same view is used for both the field and the click listener, so the description names
    // both; it only appears in the error raised when the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.find_pwd_code_send_btn, "field 'sendBtn' and method 'btnClick'");
    target.sendBtn = finder.castView(view, R.id.find_pwd_code_send_btn, "field 'sendBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_pwd_next, "field 'nextTv' and method 'btnClick'");
    target.nextTv = finder.castView(view, R.id.find_pwd_next, "field 'nextTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_password_show, "field 'showImg' and method 'btnClick'");
    target.showImg = finder.castView(view, R.id.find_password_show, "field 'showImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Must clear exactly the fields bind set. A field added to bind but left out here would keep its
   * view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.phoneEdt = null;
    target.codeEdt = null;
    target.passwordEdt = null;
    target.sendBtn = null;
    target.nextTv = null;
    target.showImg = null;
  }
}
