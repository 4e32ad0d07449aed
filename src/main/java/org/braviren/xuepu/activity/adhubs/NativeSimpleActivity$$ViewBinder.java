/*
 * Binds frameLayout to act_native_ad_container and routes act_native_load_ad clicks to
 * NativeSimpleActivity.onClick. unbind clears only frameLayout, because the click listener lives
 * on the view and not in a field.
 */
package org.braviren.xuepu.activity.adhubs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class NativeSimpleActivity$$ViewBinder<T extends NativeSimpleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_native_ad_container, "field 'frameLayout'");
    // castView fails unless the container is a FrameLayout, which is the field's type.
    target.frameLayout = finder.castView(view, R.id.act_native_ad_container, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.act_native_load_ad, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.frameLayout = null;
  }
}
