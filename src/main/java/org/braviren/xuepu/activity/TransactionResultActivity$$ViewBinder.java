/*
 * Connects TransactionResultActivity's thirteen view fields to their layout ids. bind looks up
 * each required view under source, casts it to the field's type and stores it, and unbind sets all
 * thirteen back to null. The pairs follow the order in which the fields are declared in the
 * activity. Each lookup's description names its field, so a missing id reports which field it was
 * meant for.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.braviren.xuepu.R;

public class TransactionResultActivity$$ViewBinder<T extends TransactionResultActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; each result is cast and stored before the next
    // lookup overwrites it.
    View view;
    // The first two fields form the header that both setSuccess and setFailure write.
    view = finder.findRequiredView(source, R.id.activity_transaction_result_img, "field 'resultImg'");
    target.resultImg = finder.castView(view, R.id.activity_transaction_result_img, "field 'resultImg'");
    view = finder.findRequiredView(source, R.id.activity_transaction_result_success_tv, "field 'resultTv'");
    target.resultTv = finder.castView(view, R.id.activity_transaction_result_success_tv, "field 'resultTv'");
    view = finder.findRequiredView(source, R.id.activity_transaction_result_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.activity_transaction_result_time_tv, "field 'timeTv'");
    // successInfoLl wraps the order details; the activity hides it on failure or when there is no
    // goods info, but the lookup is required, so it must still exist in the layout.
    view = finder.findRequiredView(source, R.id.activity_transaction_result_info_ll, "field 'successInfoLl'");
    target.successInfoLl = finder.castView(view, R.id.activity_transaction_result_info_ll, "field 'successInfoLl'");
    // From here on the ids use the activity_transaction_ prefix without result_, so the layout
    // must declare them under exactly these names.
    view = finder.findRequiredView(source, R.id.activity_transaction_order_number_tv, "field 'orderNumberTv'");
    target.orderNumberTv = finder.castView(view, R.id.activity_transaction_order_number_tv, "field 'orderNumberTv'");
    view = finder.findRequiredView(source, R.id.activity_transaction_send_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, R.id.activity_transaction_send_status_tv, "field 'orderStatusTv'");
    view = finder.findRequiredView(source, R.id.activity_transaction_product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.activity_transaction_product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.activity_transaction_product_name_tv, "field 'productNameTv'");
    target.productNameTv = finder.castView(view, R.id.activity_transaction_product_name_tv, "field 'productNameTv'");
    // productNumTv is bound to the count_tv id, so renaming either side alone breaks the lookup.
    view = finder.findRequiredView(source, R.id.activity_transaction_count_tv, "field 'productNumTv'");
    target.productNumTv = finder.castView(view, R.id.activity_transaction_count_tv, "field 'productNumTv'");
    view = finder.findRequiredView(source, R.id.activity_transaction_integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.activity_transaction_integral_tv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.activity_transaction_username_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.activity_transaction_username_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.activity_transaction_phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.activity_transaction_phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.activity_transaction_address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.activity_transaction_address_tv, "field 'addressTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the views, so the activity holds no references into the old
    // layout after unbind.
    target.resultImg = null;
    target.resultTv = null;
    target.timeTv = null;
    target.successInfoLl = null;
    target.orderNumberTv = null;
    target.orderStatusTv = null;
    target.productImg = null;
    target.productNameTv = null;
    target.productNumTv = null;
    target.integralTv = null;
    target.userNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
  }
}
