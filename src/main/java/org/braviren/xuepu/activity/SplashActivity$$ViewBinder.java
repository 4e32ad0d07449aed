/*
 * Looks up the required view activity_splash_fl in bind and stores it in SplashActivity's
 * frameLayout field; unbind sets that field back to null.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.braviren.xuepu.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.activity_splash_fl, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.activity_splash_fl, "field 'frameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.frameLayout = null;
  }
}
