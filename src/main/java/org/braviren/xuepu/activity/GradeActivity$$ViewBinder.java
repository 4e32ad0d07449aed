/*
 * Connects the course-rating screen's seven views to the activity's fields by resource id. Only
 * the submit and close views get a debouncing click listener, and both forward to the activity's
 * btnClick, which tells them apart by id. The edit text, counter, pager, container and rating bar
 * are bound as fields only. unbind nulls all seven fields.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class GradeActivity$$ViewBinder<T extends GradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluation_course_dialog_edit, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.evaluation_course_dialog_edit, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.evaluation_speed_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.evaluation_speed_tv, "field 'numTv'");
    // The description names the field and the method because the view serves both; it only shows
    // in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.evaluation_course_dialog_submit, "field 'submitTv' and method 'btnClick'");
    target.submitTv = finder.castView(view, R.id.evaluation_course_dialog_submit, "field 'submitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_course_dialog_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.evaluation_course_dialog_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.evaluation_course_dialog_close, "field 'dialogClose' and method 'btnClick'");
    target.dialogClose = finder.castView(view, R.id.evaluation_course_dialog_close, "field 'dialogClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_course_dialog_container, "field 'dialogContainer'");
    target.dialogContainer = finder.castView(view, R.id.evaluation_course_dialog_container, "field 'dialogContainer'");
    view = finder.findRequiredView(source, R.id.activity_grade_layout_dialog_roomRatingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.activity_grade_layout_dialog_roomRatingBar, "field 'ratingBar'");
  }

  /**
   * Mirrors bind field for field; a view bound above but not cleared here would stay referenced.
   */
  @Override public void unbind(T target) {
    target.contentEt = null;
    target.numTv = null;
    target.submitTv = null;
    target.viewpager = null;
    target.dialogClose = null;
    target.dialogContainer = null;
    target.ratingBar = null;
  }
}
