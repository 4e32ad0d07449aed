/*
 * Binds the views of the points mall screen into the activity's fields and sends clicks on three
 * of its views to the activity's btnClick handler. bind must run on the inflated layout before any
 * of those fields are read. It looks up each id in source, casts the result to the field's
 * declared type and stores it on target. unbind nulls the same nine fields afterwards, so the
 * activity stops holding them.
 */
package org.braviren.xuepu.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.HasLoadScrollView.HasLoadScrollView;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;

public class PointsMallActivity$$ViewBinder<T extends PointsMallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from the layout fails at bind time instead
   * of leaving a null field; the quoted string names the field or method in that failure message.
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
    // mView is declared as a plain View, so it is stored without the cast step the other fields
    // use.
    target.mView = view;
    view = finder.findRequiredView(source, R.id.activity_point_mall_no_info_ll, "field 'noInfoLl'");
    target.noInfoLl = finder.castView(view, R.id.activity_point_mall_no_info_ll, "field 'noInfoLl'");
    // The three click targets are only wired, not stored. All of them call the same btnClick,
    // which tells them apart by view id, and the debouncing listener drops extra clicks that
    // arrive in quick succession.
    view = finder.findRequiredView(source, R.id.activity_points_mall_right_ll, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_points_mall_my_integral_click_ll, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_points_mall_rule_tv, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners set in bind stay on their views.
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
