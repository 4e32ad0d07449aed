/*
 * Binds the points screen's layout to its activity. Five views are looked up by id and cast into
 * the activity's fields. The order button and the mall button both get click listeners that call
 * the same btnClick method, which tells them apart by view id. Unbinding nulls the five fields
 * only, so the click listeners stay attached to their views.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;
import org.braviren.xuepu.view.NoInfoView;
import org.braviren.xuepu.view.TitleView;

public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_my_integral_titleview, "field 'titleView'");
    target.titleView = (TitleView) finder.castView(view, R.id.activity_my_integral_titleview, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.activity_my_integral_all_tv, "field 'allIntegralTv'");
    target.allIntegralTv = (TextView) finder.castView(view, R.id.activity_my_integral_all_tv, "field 'allIntegralTv'");
    view = finder.findRequiredView(source, R.id.activity_my_integral_today_tv, "field 'todayIntegralTv'");
    target.todayIntegralTv = (TextView) finder.castView(view, R.id.activity_my_integral_today_tv, "field 'todayIntegralTv'");
    view = finder.findRequiredView(source, R.id.activity_my_integral_mrlv, "field 'myRecyclerView'");
    target.myRecyclerView = (MyRecyclerView) finder.castView(view, R.id.activity_my_integral_mrlv, "field 'myRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_my_integral_noinfo_view, "field 'noInfoView'");
    target.noInfoView = (NoInfoView) finder.castView(view, R.id.activity_my_integral_noinfo_view, "field 'noInfoView'");
    view = finder.findRequiredView(source, R.id.activity_my_integral_my_order_btn, "method 'btnClick'");
    // The debouncing listener drops a click that follows right after another, so a quick double
    // tap calls btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_to_shancheng_btn, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
  }

  /**
   * Only field references are cleared here. The listeners set above still reach target through the
   * views they are attached to.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.allIntegralTv = null;
    target.todayIntegralTv = null;
    target.myRecyclerView = null;
    target.noInfoView = null;
  }
}
