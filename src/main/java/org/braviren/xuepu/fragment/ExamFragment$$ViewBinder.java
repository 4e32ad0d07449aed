/*
 * Connects the exam fragment to its layout: bind finds eight views by id (the question title, the
 * option list, the answer title, the correct and user answers, difficulty, the analysis text and
 * its container), casts each to its field's type and stores it on the fragment. unbind nulls the
 * same eight fields and is reached through ButterKnife.unbind in ExamFragment.onDestroyView.
 */
package org.braviren.xuepu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;

public class ExamFragment$$ViewBinder<T extends ExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_exam_question_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.fragment_exam_question_title_tv, "field 'titleTv'");
    // The option list is cast to MyRecyclerView, so the view with this id must be of that type or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.fragment_exam_recyclerview, "field 'optionRv'");
    target.optionRv = finder.castView(view, R.id.fragment_exam_recyclerview, "field 'optionRv'");
    view = finder.findRequiredView(source, R.id.fragment_exam_answer_title, "field 'aswerTitleTv'");
    target.aswerTitleTv = finder.castView(view, R.id.fragment_exam_answer_title, "field 'aswerTitleTv'");
    view = finder.findRequiredView(source, R.id.fragment_exam_answer_right_tv, "field 'answerRightTv'");
    target.answerRightTv = finder.castView(view, R.id.fragment_exam_answer_right_tv, "field 'answerRightTv'");
    view = finder.findRequiredView(source, R.id.fragment_exam_answer_mine_tv, "field 'answerMineTv'");
    target.answerMineTv = finder.castView(view, R.id.fragment_exam_answer_mine_tv, "field 'answerMineTv'");
    view = finder.findRequiredView(source, R.id.fragment_exam_question_diff_tv, "field 'questionDiffTv'");
    target.questionDiffTv = finder.castView(view, R.id.fragment_exam_question_diff_tv, "field 'questionDiffTv'");
    view = finder.findRequiredView(source, R.id.fragment_exam_answer_analysis_tv, "field 'answerAnalysisTv'");
    target.answerAnalysisTv = finder.castView(view, R.id.fragment_exam_answer_analysis_tv, "field 'answerAnalysisTv'");
    view = finder.findRequiredView(source, R.id.fragment_exam_analysis_ll, "field 'answerAnalysisLl'");
    // All eight ids are required; a layout lacking any of them makes bind fail before the
    // fragment's initView runs.
    target.answerAnalysisLl = finder.castView(view, R.id.fragment_exam_analysis_ll, "field 'answerAnalysisLl'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.optionRv = null;
    target.aswerTitleTv = null;
    target.answerRightTv = null;
    target.answerMineTv = null;
    target.questionDiffTv = null;
    target.answerAnalysisTv = null;
    target.answerAnalysisLl = null;
  }
}
