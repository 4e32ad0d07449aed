/*
 * Binds the cancel-account screen's password field and next button into the activity's fields, and
 * sends each click on that button to the activity's onClick. The click listener is debounced, so a
 * rapid second tap is ignored. unbind clears both fields so the activity stops holding the views.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import org.braviren.xuepu.R;

/**
 * The target's editText and textView fields must have these exact names and view types, because
 * bind assigns them directly.
 */
public class CancelFirstActivity$$ViewBinder<T extends org.braviren.xuepu.activity.CancelFirstActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regi_passwore_edt, "field 'editText'");
    target.editText = finder.castView(view, R.id.regi_passwore_edt, "field 'editText'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'textView' and method 'onClick'");
    target.textView = finder.castView(view, R.id.next_btn, "field 'textView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.editText = null;
    target.textView = null;
  }
}
