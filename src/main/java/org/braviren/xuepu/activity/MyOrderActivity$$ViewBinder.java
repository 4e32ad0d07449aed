/*
 * Wires MyOrderActivity's two annotated view fields to the views with matching ids in the given
 * source and casts each to its field's type; unbind clears both.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.MySwipeRefreshLayout;
import org.braviren.xuepu.view.NoInfoView;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_srlv, "field 'swipeRecyclerView'");
    target.swipeRecyclerView = finder.castView(view, R.id.activity_order_srlv, "field 'swipeRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_order_noinfo_view, "field 'noInfoView'");
    target.noInfoView = finder.castView(view, R.id.activity_order_noinfo_view, "field 'noInfoView'");
  }

  /**
   * Dropping the references means the activity no longer holds the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.swipeRecyclerView = null;
    target.noInfoView = null;
  }
}
