/*
 * Butter Knife binder that finds the list and the empty-state layout of the full database page and
 * assigns them to dbAllLv and noDataLl; findRequiredView fails when either id is missing.
 */
package org.braviren.xuepu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class DbAllFragment$$ViewBinder<T extends DbAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.database_listview_all, "field 'dbAllLv'");
    target.dbAllLv = (ListView) finder.castView(view, R.id.database_listview_all, "field 'dbAllLv'");
    view = finder.findRequiredView(source, R.id.no_data_LL, "field 'noDataLl'");
    target.noDataLl = (LinearLayout) finder.castView(view, R.id.no_data_LL, "field 'noDataLl'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the fragment's references to the views.
    target.dbAllLv = null;
    target.noDataLl = null;
  }
}
