/*
 * Binds and unbinds StudyJiluActivity's list. bind looks up the required view by id, casts it to
 * RecyclerView and stores it in listView. unbind clears that field so the activity no longer holds
 * the view.
 */
package org.braviren.xuepu.func.studyjilu.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class StudyJiluActivity$$ViewBinder<T extends org.braviren.xuepu.func.studyjilu.act.StudyJiluActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_studyjilu_rcyv, "field 'listView'");
    target.listView = (RecyclerView) finder.castView(view, R.id.act_studyjilu_rcyv, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
