/*
 * Wires the notes fragment's views: bind looks up the list view and the empty-state layout by id
 * in the inflated source and assigns them to the fragment, and unbind nulls both fields so the
 * fragment holds no views after teardown.
 */
package org.braviren.xuepu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class DbNotesFragment$$ViewBinder<T extends DbNotesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.database_listview_notes, "field 'dbNotesLv'");
    target.dbNotesLv = finder.castView(view, R.id.database_listview_notes, "field 'dbNotesLv'");
    view = finder.findRequiredView(source, R.id.no_data_LL_notes, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_LL_notes, "field 'noDataLl'");
  }

  @Override public void unbind(T target) {
    target.dbNotesLv = null;
    target.noDataLl = null;
  }
}
