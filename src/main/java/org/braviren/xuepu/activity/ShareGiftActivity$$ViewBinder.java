/*
 * Connects ShareGiftActivity to its layout. bind stores the title view and the tip text view in
 * the activity's fields. It routes clicks on share_gift_ll and share_gift_btn_tv to
 * target.onViewClicked, which tells them apart by id, and unbind clears both fields.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import org.braviren.xuepu.R;

public class ShareGiftActivity$$ViewBinder<T extends org.braviren.xuepu.activity.ShareGiftActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_share_gift_titleview, "field 'titleview'");
    target.titleview = finder.castView(view, R.id.activity_share_gift_titleview, "field 'titleview'");
    view = finder.findRequiredView(source, R.id.share_gift_tip_tv, "field 'tipsTv'");
    target.tipsTv = finder.castView(view, R.id.share_gift_tip_tv, "field 'tipsTv'");
    // findRequiredView fails with the quoted name if the id is missing, and each
    // DebouncingOnClickListener forwards the clicked view to onViewClicked.
    view = finder.findRequiredView(source, R.id.share_gift_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share_gift_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.titleview = null;
    target.tipsTv = null;
  }
}
