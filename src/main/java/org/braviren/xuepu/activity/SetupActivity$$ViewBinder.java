/*
 * Connects SetupActivity to its layout. bind stores four views in the activity's fields: two
 * toggle buttons, the cache-size label and a web view. It also attaches click listeners to six
 * rows, each forwarding to target.onClick, which picks the action by view id. unbind clears the
 * four field references.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import org.braviren.xuepu.R;

public class SetupActivity$$ViewBinder<T extends org.braviren.xuepu.activity.SetupActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted name when an id is absent, so the setup layout must
    // contain all ten ids used here.
    view = finder.findRequiredView(source, R.id.act_setup_isplay_inmobile_tb, "field 'toggleButton'");
    target.toggleButton = finder.castView(view, R.id.act_setup_isplay_inmobile_tb, "field 'toggleButton'");
    view = finder.findRequiredView(source, R.id.act_setup_isplay_close_tb, "field 'closeTb'");
    target.closeTb = finder.castView(view, R.id.act_setup_isplay_close_tb, "field 'closeTb'");
    view = finder.findRequiredView(source, R.id.cache_size_tv, "field 'cacheTv'");
    target.cacheTv = finder.castView(view, R.id.cache_size_tv, "field 'cacheTv'");
    view = finder.findRequiredView(source, R.id.logout_webview, "field 'logoutWebview'");
    target.logoutWebview = finder.castView(view, R.id.logout_webview, "field 'logoutWebview'");
    view = finder.findRequiredView(source, R.id.act_setup_about_ddu_ll, "method 'onClick'");
    // Each DebouncingOnClickListener hands the clicked view to onClick; the six listeners differ
    // only in the row they are attached to.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_setup_change_pwd_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_setup_cleancache_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // A click on this row makes onClick show a confirmation dialog rather than act at once.
    view = finder.findRequiredView(source, R.id.act_setup_logout_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_setup_feedback_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The cancel row goes through the same onClick, where its case starts CancelFirstActivity.
    view = finder.findRequiredView(source, R.id.act_setup_cancel_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Listeners set in bind stay on their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.toggleButton = null;
    target.closeTb = null;
    target.cacheTv = null;
    target.logoutWebview = null;
  }
}
