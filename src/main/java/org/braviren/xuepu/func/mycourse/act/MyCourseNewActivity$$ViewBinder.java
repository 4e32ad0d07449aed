/*
 * Binds the activity's swipe-refresh layout into its mySwipeRefreshLayout field when the activity
 * is bound, and clears that field again on unbind.
 */
package org.braviren.xuepu.func.mycourse.act;

import android.view.View;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.MySwipeRefreshLayout;

public class MyCourseNewActivity$$ViewBinder<T extends MyCourseNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted string names the target field in the error ButterKnife raises if the view is
    // absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.act_mycourse_new_msrl, "field 'mySwipeRefreshLayout'");
    target.mySwipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.act_mycourse_new_msrl, "field 'mySwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mySwipeRefreshLayout = null;
  }
}
