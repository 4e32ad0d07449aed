/*
 * Ties the sex-choice screen's man and woman radio buttons and its submit button to the activity's
 * fields, and sends submit clicks to the activity's btnClick. bind has to run after the layout is
 * inflated, because each view is required. unbind clears the same three fields so the activity no
 * longer holds the views.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class UpdateSexActivity$$ViewBinder<T extends UpdateSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sex_layout_man_rb, "field 'manRb'");
    target.manRb = finder.castView(view, R.id.sex_layout_man_rb, "field 'manRb'");
    view = finder.findRequiredView(source, R.id.sex_layout_wuman_rb, "field 'wumanRb'");
    target.wumanRb = finder.castView(view, R.id.sex_layout_wuman_rb, "field 'wumanRb'");
    // The submit view is both stored as a field and given the click listener, so the lookup label
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.sex_layout_submit_btn, "field 'submitBtn' and method 'btnClick'");
    target.submitBtn = finder.castView(view, R.id.sex_layout_submit_btn, "field 'submitBtn'");
    // A debouncing listener is used so that quick repeated taps do not send several update
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.manRb = null;
    target.wumanRb = null;
    target.submitBtn = null;
  }
}
