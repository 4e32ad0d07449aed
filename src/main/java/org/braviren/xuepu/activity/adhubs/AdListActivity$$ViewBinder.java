/*
 * Generated binder that looks up the list view by id in the inflated layout, assigns it to the
 * activity's recyclerView field, and clears that field again on unbind.
 */
package org.braviren.xuepu.activity.adhubs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class AdListActivity$$ViewBinder<T extends AdListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_adlist_rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.act_adlist_rv, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
