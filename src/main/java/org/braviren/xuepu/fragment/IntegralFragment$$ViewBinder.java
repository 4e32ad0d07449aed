/*
 * Connects the points-mall fragment's fields and click handler to views found by ID in the
 * inflated layout, and clears those fields again on unbind. bind looks up each required view,
 * casts it to the field's type and assigns it, then wires three clickable views to btnClick.
 * unbind nulls only the view fields; the click listeners stay on the views.
 */
package org.braviren.xuepu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class IntegralFragment$$ViewBinder<T extends org.braviren.xuepu.fragment.IntegralFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an ID is absent from source, and the description string names the
   * field or method in that failure. Each castView call uses the same ID and description so a type
   * mismatch is reported against the right field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_points_mall_top_ll, "field 'topLl'");
    target.topLl = finder.castView(view, R.id.activity_points_mall_top_ll, "field 'topLl'");
    view = finder.findRequiredView(source, R.id.activity_points_mall_srl, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.activity_points_mall_srl, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_points_mall_slv, "field 'hasLoadScrollView'");
    target.hasLoadScrollView = finder.castView(view, R.id.activity_points_mall_slv, "field 'hasLoadScrollView'");
    view = finder.findRequiredView(source, R.id.activity_points_mall_img, "field 'bannerImg'");
    target.bannerImg = finder.castView(view, R.id.activity_points_mall_img, "field 'bannerImg'");
    view = finder.findRequiredView(source, R.id.activity_points_mall_ingetal_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.activity_points_mall_ingetal_tv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.activity_points_mall_right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.activity_points_mall_right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.activity_points_mall_swrl, "field 'swipeRecyclerView'");
    target.swipeRecyclerView = finder.castView(view, R.id.activity_points_mall_swrl, "field 'swipeRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_points_mall_view, "field 'mView'");
    // mView is declared as a plain View, so it is assigned without a cast.
    target.mView = view;
    view = finder.findRequiredView(source, R.id.activity_point_mall_no_info_ll, "field 'noInfoLl'");
    target.noInfoLl = finder.castView(view, R.id.activity_point_mall_no_info_ll, "field 'noInfoLl'");
    view = finder.findRequiredView(source, R.id.activity_points_mall_right_ll, "method 'btnClick'");
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick. All three
    // listeners forward to the same btnClick, which switches on the clicked view's ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_points_mall_my_integral_click_ll, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_points_mall_rule_tv, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
  }

  /**
   * Only the fields set in bind are reset here, so the fragment keeps no references to its old
   * views.
   */
  @Override public void unbind(T target) {
    target.topLl = null;
    target.swipeRefreshLayout = null;
    target.hasLoadScrollView = null;
    target.bannerImg = null;
    target.integralTv = null;
    target.rightImg = null;
    target.swipeRecyclerView = null;
    target.mView = null;
    target.noInfoLl = null;
  }
}
