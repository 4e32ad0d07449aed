/*
 * Binds the three password fields of the change-password screen into the activity and sends clicks
 * on the submit button to its onClick. The submit button is looked up only to attach the debounced
 * listener, so it has no field. That is why unbind clears just the three text fields.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import org.braviren.xuepu.R;

public class ChangePwdActivity$$ViewBinder<T extends org.braviren.xuepu.activity.ChangePwdActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_changepwd_oldpwd_edt, "field 'oldPwdEd'");
    target.oldPwdEd = finder.castView(view, R.id.act_changepwd_oldpwd_edt, "field 'oldPwdEd'");
    view = finder.findRequiredView(source, R.id.act_changepwd_newpwd_edt, "field 'newPwdEd'");
    target.newPwdEd = finder.castView(view, R.id.act_changepwd_newpwd_edt, "field 'newPwdEd'");
    view = finder.findRequiredView(source, R.id.act_changepwd_newpwd_sure_edt, "field 'newPwdSureEd'");
    target.newPwdSureEd = finder.castView(view, R.id.act_changepwd_newpwd_sure_edt, "field 'newPwdSureEd'");
    // Lookup is required: if the layout lacks this id, binding fails instead of leaving the click
    // unhandled.
    view = finder.findRequiredView(source, R.id.act_changepwd_submit_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.oldPwdEd = null;
    target.newPwdEd = null;
    target.newPwdSureEd = null;
  }
}
