/*
 * Connects MyCardActivity's fields and its single click handler to the views of the activity's
 * layout. bind finds each view by resource ID, casts it to the field's declared type and assigns
 * it. For the nine clickable views, bind also installs a listener that forwards the click to
 * onViewClicked. unbind later clears the same thirty fields, so the activity no longer holds the
 * view objects. bind must run after the layout is in place, because every lookup is required and
 * fails otherwise.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.R;

/**
 * The generic bound lets this binder fill any subclass of MyCardActivity, since it touches only
 * fields and the onViewClicked method that MyCardActivity declares.
 */
public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every view that needs both a field and a listener, so the
    // listener goes on the same object just stored in the field.
    view = finder.findRequiredView(source, R.id.activity_my_card_user_img_ll, "field 'imgLl' and method 'onViewClicked'");
    // castView casts the found view to the field's type. A layout element of an incompatible type
    // fails here, with the field description in the message.
    target.imgLl = finder.castView(view, R.id.activity_my_card_user_img_ll, "field 'imgLl'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // one on through doClick. Every clickable view here forwards to the same onViewClicked, which
    // tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The listener keeps its own
        // reference, and unbind does not remove listeners.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, with no temporary
    // variable.
    target.headImageView = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_user_img, "field 'headImageView'"), R.id.activity_my_card_user_img, "field 'headImageView'");
    target.ageTv = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_age_tv, "field 'ageTv'"), R.id.activity_my_card_age_tv, "field 'ageTv'");
    target.ageLl = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_age_ll, "field 'ageLl'"), R.id.activity_my_card_age_ll, "field 'ageLl'");
    target.placeLl = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_place_ll, "field 'placeLl'"), R.id.activity_my_card_place_ll, "field 'placeLl'");
    target.industryLl = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_industry_ll, "field 'industryLl'"), R.id.activity_my_card_industry_ll, "field 'industryLl'");
    target.scaleLl = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_scale_ll, "field 'scaleLl'"), R.id.activity_my_card_scale_ll, "field 'scaleLl'");
    target.checkPostLl = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_check_post_ll, "field 'checkPostLl'"), R.id.activity_my_card_check_post_ll, "field 'checkPostLl'");
    target.realNameEdt = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_name_edt, "field 'realNameEdt'"), R.id.activity_my_card_name_edt, "field 'realNameEdt'");
    target.nickNameEdt = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_nick_name_edt, "field 'nickNameEdt'"), R.id.activity_my_card_nick_name_edt, "field 'nickNameEdt'");
    target.maleRadioBtn = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_male, "field 'maleRadioBtn'"), R.id.activity_my_card_male, "field 'maleRadioBtn'");
    target.femaleRadioBtn = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_female, "field 'femaleRadioBtn'"), R.id.activity_my_card_female, "field 'femaleRadioBtn'");
    target.phoneTv = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_phone_tv, "field 'phoneTv'"), R.id.activity_my_card_phone_tv, "field 'phoneTv'");
    target.placeTv = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_place_tv, "field 'placeTv'"), R.id.activity_my_card_place_tv, "field 'placeTv'");
    target.companyNameEdt = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_company_name_edt, "field 'companyNameEdt'"), R.id.activity_my_card_company_name_edt, "field 'companyNameEdt'");
    target.industryTv = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_industry_tv, "field 'industryTv'"), R.id.activity_my_card_industry_tv, "field 'industryTv'");
    target.scaleTv = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_scale_tv, "field 'scaleTv'"), R.id.activity_my_card_scale_tv, "field 'scaleTv'");
    target.checkPostTv = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_check_post_tv, "field 'checkPostTv'"), R.id.activity_my_card_check_post_tv, "field 'checkPostTv'");
    // The save view gets both a field and a listener, and the description lists both, so a lookup
    // error names everything that depends on this view.
    view = finder.findRequiredView(source, R.id.activity_my_card_save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = finder.castView(view, R.id.activity_my_card_save_tv, "field 'saveTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ageImg = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_age_img, "field 'ageImg'"), R.id.activity_my_card_age_img, "field 'ageImg'");
    target.placeImg = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_place_img, "field 'placeImg'"), R.id.activity_my_card_place_img, "field 'placeImg'");
    target.industryImg = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_industry_img, "field 'industryImg'"), R.id.activity_my_card_industry_img, "field 'industryImg'");
    target.scaleImg = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_scale_img, "field 'scaleImg'"), R.id.activity_my_card_scale_img, "field 'scaleImg'");
    target.postImg = finder.castView(finder.findRequiredView(source, R.id.activity_my_card_check_post_img, "field 'postImg'"), R.id.activity_my_card_check_post_img, "field 'postImg'");
    // Each of the five outer option rows opens the option popup through onViewClicked. The inner
    // rows, texts and arrow images bound above are stored only as fields.
    view = finder.findRequiredView(source, R.id.activity_my_card_age_out_ll, "field 'activityMyCardAgeOutLl' and method 'onViewClicked'");
    target.activityMyCardAgeOutLl = finder.castView(view, R.id.activity_my_card_age_out_ll, "field 'activityMyCardAgeOutLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_card_place_out_ll, "field 'activityMyCardPlaceOutLl' and method 'onViewClicked'");
    target.activityMyCardPlaceOutLl = finder.castView(view, R.id.activity_my_card_place_out_ll, "field 'activityMyCardPlaceOutLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_card_industry_out_ll, "field 'activityMyCardIndustryOutLl' and method 'onViewClicked'");
    target.activityMyCardIndustryOutLl = finder.castView(view, R.id.activity_my_card_industry_out_ll, "field 'activityMyCardIndustryOutLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_card_scale_out_ll, "field 'activityMyCardScaleOutLl' and method 'onViewClicked'");
    target.activityMyCardScaleOutLl = finder.castView(view, R.id.activity_my_card_scale_out_ll, "field 'activityMyCardScaleOutLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_card_check_post_out_ll, "field 'activityMyCardCheckPostOutLl' and method 'onViewClicked'");
    target.activityMyCardCheckPostOutLl = finder.castView(view, R.id.activity_my_card_check_post_out_ll, "field 'activityMyCardCheckPostOutLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share row is bound the same way. Its click opens the QR screen with values taken from
    // the card reply.
    view = finder.findRequiredView(source, R.id.my_card_share_qr_code, "field 'myShareQrCode' and method 'onViewClicked'");
    target.myShareQrCode = finder.castView(view, R.id.my_card_share_qr_code, "field 'myShareQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a listener and is stored in no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.activity_my_card_nick_qr_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgLl = null;
    target.headImageView = null;
    target.ageTv = null;
    target.ageLl = null;
    target.placeLl = null;
    target.industryLl = null;
    target.scaleLl = null;
    target.checkPostLl = null;
    target.realNameEdt = null;
    target.nickNameEdt = null;
    target.maleRadioBtn = null;
    target.femaleRadioBtn = null;
    target.phoneTv = null;
    target.placeTv = null;
    target.companyNameEdt = null;
    target.industryTv = null;
    target.scaleTv = null;
    target.checkPostTv = null;
    target.saveTv = null;
    target.ageImg = null;
    target.placeImg = null;
    target.industryImg = null;
    target.scaleImg = null;
    target.postImg = null;
    target.activityMyCardAgeOutLl = null;
    target.activityMyCardPlaceOutLl = null;
    target.activityMyCardIndustryOutLl = null;
    target.activityMyCardScaleOutLl = null;
    target.activityMyCardCheckPostOutLl = null;
    target.myShareQrCode = null;
  }
}
