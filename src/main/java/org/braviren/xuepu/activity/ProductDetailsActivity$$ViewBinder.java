/*
 * Binds the product-details screen's views into its activity. bind looks up each required view by
 * resource id in the given source, casts it to the field's type and stores it on the target. For
 * five ids it attaches a debouncing click listener that forwards the tap to the activity's
 * btnClick. unbind later clears the same seventeen fields so the activity stops holding the views.
 * bind must run before the activity reads any of these fields.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;

/**
 * The type parameter is bounded by ProductDetailsActivity, so a subclass of that activity can be
 * bound by this same class.
 */
public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error built from the description string if the id is absent
   * from the source, so a missing view is reported here instead of surfacing later as a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is only needed until it is cast into its
    // field or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.activity_product_details_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.activity_product_details_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.activity_product_details_goods_name_tv, "field 'goodsNameTv'");
    target.goodsNameTv = finder.castView(view, R.id.activity_product_details_goods_name_tv, "field 'goodsNameTv'");
    view = finder.findRequiredView(source, R.id.activity_product_details_need_jifen_tv, "field 'needJifenTv'");
    target.needJifenTv = finder.castView(view, R.id.activity_product_details_need_jifen_tv, "field 'needJifenTv'");
    // The description names both the field and the click method, so an error for this id covers
    // both uses of the view.
    view = finder.findRequiredView(source, R.id.activity_product_details_jian_tv, "field 'jianTv' and method 'btnClick'");
    target.jianTv = finder.castView(view, R.id.activity_product_details_jian_tv, "field 'jianTv'");
    // The debouncing listener ignores repeat clicks until the current one has been handled, then
    // passes the clicked view to btnClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_product_details_jia_tv, "field 'jiaTv' and method 'btnClick'");
    target.jiaTv = finder.castView(view, R.id.activity_product_details_jia_tv, "field 'jiaTv'");
    // Same forwarding as for the minus view; btnClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_product_details_count_tv, "field 'chooseNumTv'");
    target.chooseNumTv = finder.castView(view, R.id.activity_product_details_count_tv, "field 'chooseNumTv'");
    view = finder.findRequiredView(source, R.id.activity_product_details_all_num_tv, "field 'allNumTv'");
    target.allNumTv = finder.castView(view, R.id.activity_product_details_all_num_tv, "field 'allNumTv'");
    view = finder.findRequiredView(source, R.id.activity_product_details_details_tv, "field 'productDestailsTv'");
    target.productDestailsTv = finder.castView(view, R.id.activity_product_details_details_tv, "field 'productDestailsTv'");
    view = finder.findRequiredView(source, R.id.activity_product_details_bottom_tv, "field 'bottomTv'");
    target.bottomTv = finder.castView(view, R.id.activity_product_details_bottom_tv, "field 'bottomTv'");
    view = finder.findRequiredView(source, R.id.activity_product_details_bottom_time_tv, "field 'bottomTimeTv'");
    target.bottomTimeTv = finder.castView(view, R.id.activity_product_details_bottom_time_tv, "field 'bottomTimeTv'");
    view = finder.findRequiredView(source, R.id.activity_product_details_precautions_rlv, "field 'myRecyclerView'");
    target.myRecyclerView = finder.castView(view, R.id.activity_product_details_precautions_rlv, "field 'myRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_product_details_no_address_ll, "field 'noAddressLl'");
    target.noAddressLl = finder.castView(view, R.id.activity_product_details_no_address_ll, "field 'noAddressLl'");
    view = finder.findRequiredView(source, R.id.activity_product_details_has_address_ll, "field 'hasAddressLl'");
    target.hasAddressLl = finder.castView(view, R.id.activity_product_details_has_address_ll, "field 'hasAddressLl'");
    view = finder.findRequiredView(source, R.id.activity_product_details_has_address_tv, "field 'userNameAndPhoneTv'");
    target.userNameAndPhoneTv = finder.castView(view, R.id.activity_product_details_has_address_tv, "field 'userNameAndPhoneTv'");
    view = finder.findRequiredView(source, R.id.activity_product_details_has_address_phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.activity_product_details_has_address_phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.activity_product_details_has_address_address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.activity_product_details_has_address_address_tv, "field 'addressTv'");
    // This bottom layout is stored as a field and also given a click listener, because btnClick
    // reads its selected state before acting.
    view = finder.findRequiredView(source, R.id.activity_product_details_bottom_ll, "field 'bottomClickLl' and method 'btnClick'");
    target.bottomClickLl = finder.castView(view, R.id.activity_product_details_bottom_ll, "field 'bottomClickLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // Only a listener is attached here and no field is stored, so unbind has nothing to clear for
    // this id.
    view = finder.findRequiredView(source, R.id.activity_product_details_add_address_btn, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // As with the add-address button, this id only gets a listener; btnClick sends both ids to the
    // same screen.
    view = finder.findRequiredView(source, R.id.activity_product_details_bianji_ll, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the seventeen stored fields are nulled; the click listeners set in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.productImg = null;
    target.goodsNameTv = null;
    target.needJifenTv = null;
    target.jianTv = null;
    target.jiaTv = null;
    target.chooseNumTv = null;
    target.allNumTv = null;
    target.productDestailsTv = null;
    target.bottomTv = null;
    target.bottomTimeTv = null;
    target.myRecyclerView = null;
    target.noAddressLl = null;
    target.hasAddressLl = null;
    target.userNameAndPhoneTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.bottomClickLl = null;
  }
}
