/*
 * Routes clicks on act_rewarded_load_ad to RewardedVideoActivity.onClick through a debouncing
 * listener.
 */
package org.braviren.xuepu.activity.adhubs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class RewardedVideoActivity$$ViewBinder<T extends RewardedVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_rewarded_load_ad, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * No fields were bound, so there is nothing to clear, and the click listener stays on the view.
   */
  @Override
  public void unbind(T target) {
  }
}
