/*
 * Binds the title bar and the swipe list of a RecruitActivity into its fields by id and fails at
 * bind time if either id is missing from the layout. unbind clears both fields, and no click
 * handlers are attached.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;
import org.braviren.xuepu.view.TitleView;

public class RecruitActivity$$ViewBinder<T extends RecruitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recyclerview, "field 'recylerView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.recylerView = null;
  }
}
