/*
 * Binds the five views of VideoEvaluationFragment by id with required lookups and casts, and nulls
 * them on unbind; no click listener is set here, since the fragment registers its own on
 * fragment_videoEvaluation_ll_click.
 */
package org.braviren.xuepu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.ScrollListView;

public class VideoEvaluationFragment$$ViewBinder<T extends VideoEvaluationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_videoEvaluation_lv, "field 'videoListView'");
    target.videoListView = finder.castView(view, R.id.fragment_videoEvaluation_lv, "field 'videoListView'");
    // The ids cross over with the field names: videoEvaluationLlRatingbar gets
    // fragment_videoEvaluation_ratingbar_res, which the fragment fills with the course's overall
    // grade, and userRatingbar gets fragment_videoEvaluation_ll_ratingbar, which gets the score
    // returned from GradeActivity.
    view = finder.findRequiredView(source, R.id.fragment_videoEvaluation_ratingbar_res, "field 'videoEvaluationLlRatingbar'");
    target.videoEvaluationLlRatingbar = finder.castView(view, R.id.fragment_videoEvaluation_ratingbar_res, "field 'videoEvaluationLlRatingbar'");
    view = finder.findRequiredView(source, R.id.fragment_videoEvaluation_ll_ratingbar, "field 'userRatingbar'");
    target.userRatingbar = finder.castView(view, R.id.fragment_videoEvaluation_ll_ratingbar, "field 'userRatingbar'");
    // A missing view or one that is not a LinearLayout fails here with a message naming the field.
    view = finder.findRequiredView(source, R.id.fragment_videoEvaluation_ll_click, "field 'fragment_videoEvaluation_ll_click'");
    target.fragment_videoEvaluation_ll_click = finder.castView(view, R.id.fragment_videoEvaluation_ll_click, "field 'fragment_videoEvaluation_ll_click'");
    view = finder.findRequiredView(source, R.id.fragment_videoEvaluation_score, "field 'scroeTv'");
    target.scroeTv = finder.castView(view, R.id.fragment_videoEvaluation_score, "field 'scroeTv'");
  }

  @Override public void unbind(T target) {
    target.videoListView = null;
    target.videoEvaluationLlRatingbar = null;
    target.userRatingbar = null;
    target.fragment_videoEvaluation_ll_click = null;
    target.scroeTv = null;
  }
}
