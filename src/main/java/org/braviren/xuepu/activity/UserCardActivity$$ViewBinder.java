/*
 * Connects the user card screen's photo, nickname, sex, phone, name, company and job views to the
 * activity's fields. It also sends clicks on the three editable rows (photo, nickname, sex) to the
 * activity's single btnClick. bind looks up every view as required, so it must run after the card
 * layout is inflated. unbind clears all eleven fields.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class UserCardActivity$$ViewBinder<T extends UserCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable row reuses the same view reference for its field and for its debounced
    // listener. btnClick then tells the rows apart by view id.
    view = finder.findRequiredView(source, R.id.activity_card_layout_img_rl, "field 'imgRl' and method 'btnClick'");
    target.imgRl = finder.castView(view, R.id.activity_card_layout_img_rl, "field 'imgRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    // The round image view is only bound here. Its picture is loaded later by the activity.
    view = finder.findRequiredView(source, R.id.activity_card_layout_user_img, "field 'roundImageView'");
    target.roundImageView = finder.castView(view, R.id.activity_card_layout_user_img, "field 'roundImageView'");
    view = finder.findRequiredView(source, R.id.activity_card_layout_nick_ll, "field 'nickRl' and method 'btnClick'");
    target.nickRl = finder.castView(view, R.id.activity_card_layout_nick_ll, "field 'nickRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_card_layout_nick_tv, "field 'nickTv'");
    target.nickTv = finder.castView(view, R.id.activity_card_layout_nick_tv, "field 'nickTv'");
    view = finder.findRequiredView(source, R.id.activity_card_layout_sex_rl, "field 'sexRl' and method 'btnClick'");
    target.sexRl = finder.castView(view, R.id.activity_card_layout_sex_rl, "field 'sexRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_card_layout_sex_tv, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.activity_card_layout_sex_tv, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.activity_card_layout_phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.activity_card_layout_phone_tv, "field 'phoneTv'");
    // The companyLl field is bound to the user_ll layout id, not to a company-named id.
    view = finder.findRequiredView(source, R.id.activity_card_layout_user_ll, "field 'companyLl'");
    target.companyLl = finder.castView(view, R.id.activity_card_layout_user_ll, "field 'companyLl'");
    view = finder.findRequiredView(source, R.id.activity_card_layout_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.activity_card_layout_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.activity_card_layout_company_tv, "field 'companyTv'");
    target.companyTv = finder.castView(view, R.id.activity_card_layout_company_tv, "field 'companyTv'");
    view = finder.findRequiredView(source, R.id.activity_card_layout_job_tv, "field 'jobTv'");
    target.jobTv = finder.castView(view, R.id.activity_card_layout_job_tv, "field 'jobTv'");
  }

  /**
   * Clearing the fields after unbinding stops the activity from holding the views it no longer
   * uses.
   */
  @Override public void unbind(T target) {
    target.imgRl = null;
    target.roundImageView = null;
    target.nickRl = null;
    target.nickTv = null;
    target.sexRl = null;
    target.sexTv = null;
    target.phoneTv = null;
    target.companyLl = null;
    target.nameTv = null;
    target.companyTv = null;
    target.jobTv = null;
  }
}
