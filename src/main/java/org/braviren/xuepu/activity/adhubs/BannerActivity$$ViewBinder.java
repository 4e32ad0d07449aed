/*
 * Generated binder that assigns the banner container to frameLayout and sends clicks on the load
 * button, through a debouncing listener, to the activity's onClick; unbind clears only
 * frameLayout.
 */
package org.braviren.xuepu.activity.adhubs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class BannerActivity$$ViewBinder<T extends BannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_banner_ad_container, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.act_banner_ad_container, "field 'frameLayout'");
    // Looked up as a required view, so binding fails if the layout lacks the load button.
    view = finder.findRequiredView(source, R.id.act_banner_load, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.frameLayout = null;
  }
}
