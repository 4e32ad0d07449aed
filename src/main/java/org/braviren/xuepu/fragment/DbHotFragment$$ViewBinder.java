/*
 * Butter Knife binder that finds the list and the empty-state layout of the hot database page and
 * assigns them to dbHotLv and noDataLl; findRequiredView fails when either id is missing.
 */
package org.braviren.xuepu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class DbHotFragment$$ViewBinder<T extends DbHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.database_listview_hot, "field 'dbHotLv'");
    target.dbHotLv = (ListView) finder.castView(view, R.id.database_listview_hot, "field 'dbHotLv'");
    view = finder.findRequiredView(source, R.id.no_data_LL_hot, "field 'noDataLl'");
    target.noDataLl = (LinearLayout) finder.castView(view, R.id.no_data_LL_hot, "field 'noDataLl'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the fragment's references to the views.
    target.dbHotLv = null;
    target.noDataLl = null;
  }
}
