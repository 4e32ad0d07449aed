/*
 * Binds the exam list screen's two views, by resource id, into fields of the target activity,
 * casting each one to its declared type. Unbinding clears both fields, so the activity no longer
 * holds the views.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.MySwipeRefreshLayout;
import org.braviren.xuepu.view.NoInfoView;

public class MyExamActivity$$ViewBinder<T extends MyExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name labels the view if the lookup or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.activity_my_exam_mysrl, "field 'mySwipeRefreshLayout'");
    target.mySwipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.activity_my_exam_mysrl, "field 'mySwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_my_exam_noinfoview, "field 'noInfoView'");
    target.noInfoView = (NoInfoView) finder.castView(view, R.id.activity_my_exam_noinfoview, "field 'noInfoView'");
  }

  @Override public void unbind(T target) {
    target.mySwipeRefreshLayout = null;
    target.noInfoView = null;
  }
}
