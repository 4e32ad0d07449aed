/*
 * Binds the views of the category child screen. bind looks up six required views by id in the
 * source, casts each one to its field type and stores it on the target. It also attaches debounced
 * click listeners to two of those views, and both forward to the target's btnClick. unbind clears
 * the same six fields so the target no longer holds the views.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class DatabaseChildActivity$$ViewBinder<T extends org.braviren.xuepu.activity.DatabaseChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.xrefreshview_db_child, "field 'outView'");
    target.outView = finder.castView(view, R.id.xrefreshview_db_child, "field 'outView'");
    view = finder.findRequiredView(source, R.id.database_back_ll, "field 'backLl' and method 'btnClick'");
    target.backLl = finder.castView(view, R.id.database_back_ll, "field 'backLl'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not call
    // btnClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.db_child_lv, "field 'dbChildLv'");
    target.dbChildLv = finder.castView(view, R.id.db_child_lv, "field 'dbChildLv'");
    view = finder.findRequiredView(source, R.id.child_title_rl, "field 'titleRl' and method 'btnClick'");
    target.titleRl = finder.castView(view, R.id.child_title_rl, "field 'titleRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.db_child_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.db_child_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.icon_arrow, "field 'arrowImg'");
    target.arrowImg = finder.castView(view, R.id.icon_arrow, "field 'arrowImg'");
  }

  @Override public void unbind(T target) {
    target.outView = null;
    target.backLl = null;
    target.dbChildLv = null;
    target.titleRl = null;
    target.titleTv = null;
    target.arrowImg = null;
  }
}
