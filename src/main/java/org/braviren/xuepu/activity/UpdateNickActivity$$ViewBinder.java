/*
 * Binds UpdateNickActivity's nickname field and submit button, and routes clicks on the button to
 * btnClick through a debouncing listener; unbind clears both fields but leaves the listener on the
 * view.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class UpdateNickActivity$$ViewBinder<T extends UpdateNickActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nick_layout_user_nick_et, "field 'userNickEt'");
    target.userNickEt = finder.castView(view, R.id.nick_layout_user_nick_et, "field 'userNickEt'");
    view = finder.findRequiredView(source, R.id.nick_layout_submit_btn, "field 'submitBtn' and method 'btnClick'");
    target.submitBtn = finder.castView(view, R.id.nick_layout_submit_btn, "field 'submitBtn'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap sends
    // only one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userNickEt = null;
    target.submitBtn = null;
  }
}
