/*
 * Connects PdfDbActivity's four annotated views to the views with matching ids in the source and
 * casts each to its field type. The back image also gets a click listener that calls btnClick, and
 * unbind clears all four fields.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class PdfDbActivity$$ViewBinder<T extends PdfDbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdf_db_back, "field 'backImg' and method 'btnClick'");
    target.backImg = finder.castView(view, R.id.pdf_db_back, "field 'backImg'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls btnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pdf_db_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.pdf_db_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.pdf_loading_ll, "field 'loadLl'");
    target.loadLl = finder.castView(view, R.id.pdf_loading_ll, "field 'loadLl'");
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
  }

  @Override public void unbind(T target) {
    target.backImg = null;
    target.titleTv = null;
    target.loadLl = null;
    target.pdfView = null;
  }
}
