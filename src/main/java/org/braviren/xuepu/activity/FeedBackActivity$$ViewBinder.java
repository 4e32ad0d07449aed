/*
 * Connects a FeedBackActivity to its layout. bind finds and casts the content editor, the counter
 * text and the submit button into their fields and sends the button's debounced clicks to
 * btnClick; unbind nulls those three fields.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_layout_content_ed, "field 'contentEd'");
    target.contentEd = finder.castView(view, R.id.feedback_layout_content_ed, "field 'contentEd'");
    view = finder.findRequiredView(source, R.id.feedback_layout_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.feedback_layout_tv, "field 'numTv'");
    // A single lookup both stores the submit button and wires its clicks to btnClick.
    view = finder.findRequiredView(source, R.id.feedback_layout_btn, "field 'submitBtn' and method 'btnClick'");
    target.submitBtn = finder.castView(view, R.id.feedback_layout_btn, "field 'submitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.btnClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.contentEd = null;
    target.numTv = null;
    target.submitBtn = null;
  }
}
