/*
 * Binds the rule screen's list and its empty-state view into RuleActivity's fields, failing with
 * an exception if either id is missing.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class RuleActivity$$ViewBinder<T extends RuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_rule_rlv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.activity_rule_rlv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_rule_noinfo_view, "field 'noInfoView'");
    target.noInfoView = finder.castView(view, R.id.activity_rule_noinfo_view, "field 'noInfoView'");
  }

  /**
   * Clears both view references.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.noInfoView = null;
  }
}
