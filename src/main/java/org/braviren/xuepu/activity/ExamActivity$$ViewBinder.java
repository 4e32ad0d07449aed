/*
 * Connects ExamActivity's layout to its view fields. bind looks up each required view by id in
 * source through the finder, casts it to the field's declared type and stores it on the target.
 * unbind clears the same seventeen fields. The four RelativeLayout containers (previous, answer
 * card, hand in, next) also get a click listener that forwards to target.onViewClicked, so one
 * handler in the activity tells them apart by view id. bind has to run after the activity's
 * content view is set, because every lookup is required.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class ExamActivity$$ViewBinder<T extends ExamActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not found in source, and the quoted field text goes
   * into that error message. A layout missing any one of these views therefore stops binding at
   * that field. castView likewise fails if the found view is not the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_exam_titleview, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.activity_exam_titleview, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.activity_exam_ques_type_tv, "field 'quesTypeTv'");
    target.quesTypeTv = finder.castView(view, R.id.activity_exam_ques_type_tv, "field 'quesTypeTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_current_ques_num, "field 'currentQuesNum'");
    target.currentQuesNum = finder.castView(view, R.id.activity_exam_current_ques_num, "field 'currentQuesNum'");
    view = finder.findRequiredView(source, R.id.activity_exam_ques_total_num, "field 'totalNum'");
    target.totalNum = finder.castView(view, R.id.activity_exam_ques_total_num, "field 'totalNum'");
    view = finder.findRequiredView(source, R.id.activity_exam_last_time_tv, "field 'lastTimeTv'");
    target.lastTimeTv = finder.castView(view, R.id.activity_exam_last_time_tv, "field 'lastTimeTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_vp, "field 'examVp'");
    target.examVp = finder.castView(view, R.id.activity_exam_vp, "field 'examVp'");
    view = finder.findRequiredView(source, R.id.activity_exam_last_img, "field 'lastImg'");
    target.lastImg = finder.castView(view, R.id.activity_exam_last_img, "field 'lastImg'");
    view = finder.findRequiredView(source, R.id.activity_exam_last_rl, "field 'lastRl' and method 'onViewClicked'");
    target.lastRl = finder.castView(view, R.id.activity_exam_last_rl, "field 'lastRl'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_exam_page_answer_page_img, "field 'answerPageImg'");
    target.answerPageImg = finder.castView(view, R.id.activity_exam_page_answer_page_img, "field 'answerPageImg'");
    view = finder.findRequiredView(source, R.id.activity_exam_page_answer_page_tv, "field 'answerPageTv'");
    target.answerPageTv = finder.castView(view, R.id.activity_exam_page_answer_page_tv, "field 'answerPageTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_answer_page_rl, "field 'activityExamAnswerPageRl' and method 'onViewClicked'");
    target.activityExamAnswerPageRl = finder.castView(view, R.id.activity_exam_answer_page_rl, "field 'activityExamAnswerPageRl'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_exam_page_handin_img, "field 'handinImg'");
    target.handinImg = finder.castView(view, R.id.activity_exam_page_handin_img, "field 'handinImg'");
    view = finder.findRequiredView(source, R.id.activity_exam_page_handin_tv, "field 'handinTv'");
    target.handinTv = finder.castView(view, R.id.activity_exam_page_handin_tv, "field 'handinTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_handin_rl, "field 'activityExamHandinRl' and method 'onViewClicked'");
    target.activityExamHandinRl = finder.castView(view, R.id.activity_exam_handin_rl, "field 'activityExamHandinRl'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_exam_line, "field 'lineImg'");
    target.lineImg = finder.castView(view, R.id.activity_exam_line, "field 'lineImg'");
    view = finder.findRequiredView(source, R.id.activity_exam_next_img, "field 'nextImg'");
    target.nextImg = finder.castView(view, R.id.activity_exam_next_img, "field 'nextImg'");
    view = finder.findRequiredView(source, R.id.activity_exam_next_rl, "field 'nextRl' and method 'onViewClicked'");
    target.nextRl = finder.castView(view, R.id.activity_exam_next_rl, "field 'nextRl'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Setting each field to null drops the activity's references to its views. The click listeners
   * added in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.quesTypeTv = null;
    target.currentQuesNum = null;
    target.totalNum = null;
    target.lastTimeTv = null;
    target.examVp = null;
    target.lastImg = null;
    target.lastRl = null;
    target.answerPageImg = null;
    target.answerPageTv = null;
    target.activityExamAnswerPageRl = null;
    target.handinImg = null;
    target.handinTv = null;
    target.activityExamHandinRl = null;
    target.lineImg = null;
    target.nextImg = null;
    target.nextRl = null;
  }
}
