/*
 * Binds six views of the address-editing activity to its fields and sends clicks on the district
 * text and the submit button to its btnClick method; unbind clears those same fields. Each view is
 * looked up with findRequiredView, so a missing id fails during bind, and is then cast to the
 * field's type. The last string in each call only names the field or method for that error
 * message.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class EditAddressActivity$$ViewBinder<T extends org.braviren.xuepu.activity.EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_edit_address_username_et, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.activity_edit_address_username_et, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.activity_edit_address_phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.activity_edit_address_phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.activity_edit_address_zipcode_et, "field 'zipCodeEt'");
    target.zipCodeEt = finder.castView(view, R.id.activity_edit_address_zipcode_et, "field 'zipCodeEt'");
    // The district view gets both a field and a click listener, so its description names both; the
    // same view variable is reused for the listener below.
    view = finder.findRequiredView(source, R.id.activity_edit_address_district_tv, "field 'areaTv' and method 'btnClick'");
    target.areaTv = finder.castView(view, R.id.activity_edit_address_district_tv, "field 'areaTv'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps reach
    // btnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_edit_address_details_address_et, "field 'addrssDescEt'");
    target.addrssDescEt = finder.castView(view, R.id.activity_edit_address_details_address_et, "field 'addrssDescEt'");
    view = finder.findRequiredView(source, R.id.activity_edit_address_submit_btn, "field 'submitBtn' and method 'btnClick'");
    target.submitBtn = finder.castView(view, R.id.activity_edit_address_submit_btn, "field 'submitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
  }

  /**
   * Only the view fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.userNameEt = null;
    target.phoneEt = null;
    target.zipCodeEt = null;
    target.areaTv = null;
    target.addrssDescEt = null;
    target.submitBtn = null;
  }
}
