/*
 * Sends clicks from both demo buttons to NativeActivity.onClick, which tells them apart by view
 * id. findRequiredView fails if either id is missing from the layout.
 */
package org.braviren.xuepu.activity.adhubs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class NativeActivity$$ViewBinder<T extends NativeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_native_simple_demo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The local view is reused for the second button; the first listener is already attached, so
    // reassigning the local loses nothing.
    view = finder.findRequiredView(source, R.id.act_native_list_demo, "method 'onClick'");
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
