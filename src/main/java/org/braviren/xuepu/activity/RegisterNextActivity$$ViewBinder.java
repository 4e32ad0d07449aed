/*
 * Wires the second registration screen's views into the activity's fields and sends clicks from
 * five row containers and the register button to the activity's onClick. bind looks up each view
 * by id, casts it, and stores it in the matching field. It then attaches a listener to each
 * clickable id that forwards the click to target.onClick, which chooses what to do by view id.
 * unbind clears the nine view fields, so bind must run before the activity reads them.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class RegisterNextActivity$$ViewBinder<T extends RegisterNextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception if the id is not in source, and the quoted
   * description names the field or method involved. A layout without one of these ids therefore
   * fails here, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.et_age, "field 'etAge'");
    target.etAge = finder.castView(view, R.id.et_age, "field 'etAge'");
    view = finder.findRequiredView(source, R.id.et_work_location, "field 'etWorkLocation'");
    target.etWorkLocation = finder.castView(view, R.id.et_work_location, "field 'etWorkLocation'");
    view = finder.findRequiredView(source, R.id.et_work, "field 'etWork'");
    target.etWork = finder.castView(view, R.id.et_work, "field 'etWork'");
    view = finder.findRequiredView(source, R.id.et_work_num, "field 'etWorkNum'");
    target.etWorkNum = finder.castView(view, R.id.et_work_num, "field 'etWorkNum'");
    view = finder.findRequiredView(source, R.id.et_work_type, "field 'etWorkType'");
    target.etWorkType = finder.castView(view, R.id.et_work_type, "field 'etWorkType'");
    view = finder.findRequiredView(source, R.id.sex_man, "field 'sexMan'");
    target.sexMan = finder.castView(view, R.id.sex_man, "field 'sexMan'");
    view = finder.findRequiredView(source, R.id.sex_wuman, "field 'sexWuman'");
    target.sexWuman = finder.castView(view, R.id.sex_wuman, "field 'sexWuman'");
    // DebouncingOnClickListener drops a second click that arrives while a click is still pending.
    // Without it, a quick double tap on a row could open its popup twice, or send the registration
    // request twice.
    view = finder.findRequiredView(source, R.id.ll_work_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_work, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_work_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_work_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button shares the same onClick as the rows, and the id switch in onClick
    // decides that this view starts registration.
    view = finder.findRequiredView(source, R.id.regi_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_age, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.rg = null;
    target.etAge = null;
    target.etWorkLocation = null;
    target.etWork = null;
    target.etWorkNum = null;
    target.etWorkType = null;
    target.sexMan = null;
    target.sexWuman = null;
  }
}
