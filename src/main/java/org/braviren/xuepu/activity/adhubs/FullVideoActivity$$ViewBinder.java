/*
 * Routes clicks on act_full_load_ad to FullVideoActivity.onClick. No fields are bound, so unbind
 * has nothing to clear.
 */
package org.braviren.xuepu.activity.adhubs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class FullVideoActivity$$ViewBinder<T extends FullVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_full_load_ad, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
