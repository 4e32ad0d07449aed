/*
 * Binds the fragment's pdfListView to the ListView with id fragment_video_list_lv, failing with a
 * message naming the field if that view is missing or of another type, and clears the field on
 * unbind.
 */
package org.braviren.xuepu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class PDFListChangeFragemnt$$ViewBinder<T extends PDFListChangeFragemnt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_video_list_lv, "field 'pdfListView'");
    target.pdfListView = finder.castView(view, R.id.fragment_video_list_lv, "field 'pdfListView'");
  }

  @Override public void unbind(T target) {
    target.pdfListView = null;
  }
}
