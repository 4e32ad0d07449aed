/*
 * Connects an ExamNotesActivity instance to its layout. bind looks up each required view by id,
 * casts it to the field's declared type and stores it on the target, then wires the start button's
 * clicks to btnClick. unbind clears the same eleven fields, so the activity stops holding the
 * views. bind needs the layout to be inflated already, and unbind undoes it field for field.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class ExamNotesActivity$$ViewBinder<T extends ExamNotesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not in source,
    // so a layout missing any of these ids fails at bind time instead of leaving a null field.
    // castView reuses the same description if the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.activity_exam_note_name_tv, "field 'examNameTv'");
    target.examNameTv = finder.castView(view, R.id.activity_exam_note_name_tv, "field 'examNameTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_notes_fraction_num_tv, "field 'fractionTv'");
    target.fractionTv = finder.castView(view, R.id.activity_exam_notes_fraction_num_tv, "field 'fractionTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_notes_exam_num_tv, "field 'allNumTv'");
    target.allNumTv = finder.castView(view, R.id.activity_exam_notes_exam_num_tv, "field 'allNumTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_notes_get_integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.activity_exam_notes_get_integral_tv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_notes_all_fruction_tv, "field 'allFractionTv'");
    target.allFractionTv = finder.castView(view, R.id.activity_exam_notes_all_fruction_tv, "field 'allFractionTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_notes_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.activity_exam_notes_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_notes_has_num_ll, "field 'hasNumLl'");
    target.hasNumLl = finder.castView(view, R.id.activity_exam_notes_has_num_ll, "field 'hasNumLl'");
    view = finder.findRequiredView(source, R.id.activity_exam_notes_has_num_tv, "field 'hasNumTv'");
    target.hasNumTv = finder.castView(view, R.id.activity_exam_notes_has_num_tv, "field 'hasNumTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_notes_mrlv, "field 'myRecyclerView'");
    target.myRecyclerView = finder.castView(view, R.id.activity_exam_notes_mrlv, "field 'myRecyclerView'");
    // One lookup serves both the startBtn field and the click listener, so the stored reference
    // and the wired view are the same object.
    view = finder.findRequiredView(source, R.id.activity_exam_notes_start_btn, "field 'startBtn' and method 'btnClick'");
    target.startBtn = finder.castView(view, R.id.activity_exam_notes_start_btn, "field 'startBtn'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // reaches btnClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.btnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_exam_notes_ci_tv, "field 'ciTv'");
    target.ciTv = finder.castView(view, R.id.activity_exam_notes_ci_tv, "field 'ciTv'");
  }

  /**
   * Only field references are cleared; the listener stays attached to the start button view
   * itself.
   */
  @Override public void unbind(T target) {
    target.examNameTv = null;
    target.fractionTv = null;
    target.allNumTv = null;
    target.integralTv = null;
    target.allFractionTv = null;
    target.timeTv = null;
    target.hasNumLl = null;
    target.hasNumTv = null;
    target.myRecyclerView = null;
    target.startBtn = null;
    target.ciTv = null;
  }
}
