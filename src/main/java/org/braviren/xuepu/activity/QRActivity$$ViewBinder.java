/*
 * Wires the three views of the QR screen into a QRActivity: bind looks each one up by id, casts it
 * into the matching field and attaches a click handler to the text view, while unbind clears the
 * same fields. Every lookup is required, so a layout missing one of these ids fails when bind
 * runs.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class QRActivity$$ViewBinder<T extends QRActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_qr_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.act_qr_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.act_qr_tv, "field 'textView' and method 'onClick'");
    target.textView = finder.castView(view, R.id.act_qr_tv, "field 'textView'");
    // The debouncing wrapper drops clicks that come too close together before it forwards one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_qr_code_tv, "field 'codeTextView'");
    target.codeTextView = finder.castView(view, R.id.act_qr_code_tv, "field 'codeTextView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
    target.codeTextView = null;
  }
}
