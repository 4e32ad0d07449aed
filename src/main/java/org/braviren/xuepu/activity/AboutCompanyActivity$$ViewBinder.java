/*
 * Connects an AboutCompanyActivity to its layout: bind looks up the version text view and stores
 * it in versionTv, then gives each of the two rows a click listener that passes the tapped view to
 * target.onClick. unbind clears only versionTv, so the click listeners stay attached to their
 * views.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class AboutCompanyActivity$$ViewBinder<T extends AboutCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_about_company_version_tv, "field 'versionTv'");
    target.versionTv = finder.castView(view, R.id.act_about_company_version_tv, "field 'versionTv'");
    view = finder.findRequiredView(source, R.id.act_about_ll1, "method 'onClick'");
    // The debouncing listener drops further taps that arrive in quick succession, so a fast double
    // tap does not open the agreement screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_about_ll2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.versionTv = null;
  }
}
