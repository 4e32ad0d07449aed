/*
 * Wires four views of the sharing screen into a QRCodeActivity: bind finds each by id, casts it
 * into its field and gives the save button a debounced listener that calls onViewClicked, and
 * unbind sets the four fields back to null. Every lookup is required, so a layout missing any of
 * these ids fails at bind time, and the error carries the given field description.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_qrcode_img, "field 'qrcodeImg'");
    target.qrcodeImg = finder.castView(view, R.id.activity_qrcode_img, "field 'qrcodeImg'");
    view = finder.findRequiredView(source, R.id.activity_qrcode_btn, "field 'qrcodeBtn' and method 'onViewClicked'");
    target.qrcodeBtn = finder.castView(view, R.id.activity_qrcode_btn, "field 'qrcodeBtn'");
    // Only the button gets a listener; the image and the two text views are display-only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recommend_code, "field 'recommendCode'");
    target.recommendCode = finder.castView(view, R.id.recommend_code, "field 'recommendCode'");
    view = finder.findRequiredView(source, R.id.recommend_people, "field 'recommendPeople'");
    target.recommendPeople = finder.castView(view, R.id.recommend_people, "field 'recommendPeople'");
  }

  @Override public void unbind(T target) {
    target.qrcodeImg = null;
    target.qrcodeBtn = null;
    target.recommendCode = null;
    target.recommendPeople = null;
  }
}
