/*
 * Binds DrawActivity's recyclerView field to the act_draw_rv view and sets it back to null on
 * unbind.
 */
package org.braviren.xuepu.activity.adhubs;

import android.view.View;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class DrawActivity$$ViewBinder<T extends DrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_draw_rv, "field 'recyclerView'");
    // castView fails unless the found view is a RecyclerView, which is the field's type;
    // findRequiredView fails first if the id is absent.
    target.recyclerView = finder.castView(view, R.id.act_draw_rv, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
