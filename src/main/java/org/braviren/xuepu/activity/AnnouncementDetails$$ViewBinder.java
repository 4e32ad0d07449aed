/*
 * Binds the four views of an AnnouncementDetails screen: the title bar, the headline and source
 * text views, and the web view that shows the body. The web view is looked up under
 * R.id.tv_announcement_content, so the layout must hold an HWebView at that id for the cast to
 * succeed.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.HWebView;
import org.braviren.xuepu.view.TitleView;

public class AnnouncementDetails$$ViewBinder<T extends AnnouncementDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_announcement_title, "field 'tvAnnouncementTitle'");
    target.tvAnnouncementTitle = finder.castView(view, R.id.tv_announcement_title, "field 'tvAnnouncementTitle'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_announcement_source, "field 'tvAnnouncementSource'");
    target.tvAnnouncementSource = finder.castView(view, R.id.tv_announcement_source, "field 'tvAnnouncementSource'");
    view = finder.findRequiredView(source, R.id.tv_announcement_content, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.tv_announcement_content, "field 'mWebView'");
  }

  /**
   * Nulling the fields stops the target from reaching these views after unbinding; the views
   * themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.tvAnnouncementTitle = null;
    target.titleView = null;
    target.tvAnnouncementSource = null;
    target.mWebView = null;
  }
}
