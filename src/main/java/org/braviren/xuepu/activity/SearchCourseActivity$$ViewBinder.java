/*
 * Connects SearchCourseActivity to its layout. bind looks up five views by id and stores them in
 * the activity's fields. It then attaches click listeners to three more views, and all of them
 * forward to target.onClick, which tells them apart by id. unbind clears the five field references
 * again.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import org.braviren.xuepu.R;

public class SearchCourseActivity$$ViewBinder<T extends org.braviren.xuepu.activity.SearchCourseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field or method name when the id is missing from the
    // layout, so every id bound here must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.act_search_keyword_edt, "field 'actSearchKeywordEdt'");
    target.actSearchKeywordEdt = finder.castView(view, R.id.act_search_keyword_edt, "field 'actSearchKeywordEdt'");
    view = finder.findRequiredView(source, R.id.frag_search_course_num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.frag_search_course_num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.frag_search_course_content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.frag_search_course_content_ll, "field 'contentLl'");
    view = finder.findRequiredView(source, R.id.frag_search_course_nothing_ll, "field 'nothingLl'");
    target.nothingLl = finder.castView(view, R.id.frag_search_course_nothing_ll, "field 'nothingLl'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recyclerview, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.act_search_back_img, "method 'onClick'");
    // DebouncingOnClickListener passes each accepted click on to onClick with the clicked view, so
    // the activity's switch on the view id decides what happens.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_search_del_img, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_search_cancel_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.actSearchKeywordEdt = null;
    target.numTv = null;
    target.contentLl = null;
    target.nothingLl = null;
    target.recylerView = null;
  }
}
