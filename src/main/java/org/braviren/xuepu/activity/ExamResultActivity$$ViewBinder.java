/*
 * Connects an ExamResultActivity to its layout. bind finds each required view by id, casts it into
 * the matching field, and routes clicks on both the retry and the analysis buttons to the single
 * btnClick method, which tells them apart by view id. unbind nulls the eight stored fields.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class ExamResultActivity$$ViewBinder<T extends ExamResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_exam_result_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.activity_exam_result_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_result_my_fruction_tv, "field 'myFructionTv'");
    target.myFructionTv = finder.castView(view, R.id.activity_exam_result_my_fruction_tv, "field 'myFructionTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_result_all_fruction_tv, "field 'allFructionTv'");
    target.allFructionTv = finder.castView(view, R.id.activity_exam_result_all_fruction_tv, "field 'allFructionTv'");
    // This view is stored in aginBtn and also given a listener. If the id is missing or the view
    // is not a Button, bind throws with the quoted description.
    view = finder.findRequiredView(source, R.id.activity_exam_result_agin_btn, "field 'aginBtn' and method 'btnClick'");
    target.aginBtn = finder.castView(view, R.id.activity_exam_result_agin_btn, "field 'aginBtn'");
    // Debouncing collapses rapid repeat taps into a single btnClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_exam_result_bad_tv, "field 'badTv'");
    target.badTv = finder.castView(view, R.id.activity_exam_result_bad_tv, "field 'badTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_result_toast_ll, "field 'toastLl'");
    target.toastLl = finder.castView(view, R.id.activity_exam_result_toast_ll, "field 'toastLl'");
    view = finder.findRequiredView(source, R.id.activity_exam_result_good_ll, "field 'goodLl'");
    target.goodLl = finder.castView(view, R.id.activity_exam_result_good_ll, "field 'goodLl'");
    view = finder.findRequiredView(source, R.id.activity_exam_result_toast_integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.activity_exam_result_toast_integral_tv, "field 'integralTv'");
    // The jiexi button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.activity_exam_result_jiexi_btn, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.btnClick(v);
        }
      });
  }

  /**
   * Only field references are cleared; both listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.myFructionTv = null;
    target.allFructionTv = null;
    target.aginBtn = null;
    target.badTv = null;
    target.toastLl = null;
    target.goodLl = null;
    target.integralTv = null;
  }
}
