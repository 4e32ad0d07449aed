/*
 * Binds the views of the search screen. bind looks up four required views by id, casts each one
 * and stores it on the target, and routes debounced clicks on the back text to btnClick. unbind
 * nulls the same four fields. A layout that lacks any of these ids makes findRequiredView fail
 * with the quoted field description.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class DbSearchActivity$$ViewBinder<T extends org.braviren.xuepu.activity.DbSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.database_query_search, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.database_query_search, "field 'searchEdt'");
    view = finder.findRequiredView(source, R.id.xrefreshview_search, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.xrefreshview_search, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.search_back, "field 'searchTv' and method 'btnClick'");
    target.searchTv = finder.castView(view, R.id.search_back, "field 'searchTv'");
    // The debouncing listener suppresses rapid repeat taps on back, so they do not each reach
    // btnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.database_listview_search_lv, "field 'searchLv'");
    target.searchLv = finder.castView(view, R.id.database_listview_search_lv, "field 'searchLv'");
  }

  @Override public void unbind(T target) {
    target.searchEdt = null;
    target.refreshView = null;
    target.searchTv = null;
    target.searchLv = null;
  }
}
