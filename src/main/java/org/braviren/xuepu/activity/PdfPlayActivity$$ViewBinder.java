/*
 * Wires the PdfPlayActivity layout to the activity. bind looks up each view by resource id in the
 * given source, casts it to the field's type and stores it on the target. For eight of those views
 * it also installs a click listener that forwards to target.btnClick. unbind later clears the same
 * eighteen fields. The activity calls ButterKnife.bind(this) right after setContentView, so every
 * id used here must exist in that layout by then.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

/**
 * The type parameter lets the same binder serve PdfPlayActivity or any subclass, since it only
 * touches the activity's fields and its btnClick method.
 */
public class PdfPlayActivity$$ViewBinder<T extends org.braviren.xuepu.activity.PdfPlayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the description string when an id is missing.
   * A layout change that drops one of these ids therefore breaks binding at once rather than
   * leaving a null field. The single local view is reused for each lookup, so each listener is
   * attached right after its own view is found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the declared field type; a layout element of another
    // class makes this step fail with the same description.
    view = finder.findRequiredView(source, R.id.activity_pdf_play_pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.activity_pdf_play_pdfView, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.activity_pdf_play_info_ll, "field 'infoLl'");
    target.infoLl = finder.castView(view, R.id.activity_pdf_play_info_ll, "field 'infoLl'");
    view = finder.findRequiredView(source, R.id.activity_deman_video_item_tv, "field 'activity_deman_video_item_tv'");
    target.activity_deman_video_item_tv = finder.castView(view, R.id.activity_deman_video_item_tv, "field 'activity_deman_video_item_tv'");
    view = finder.findRequiredView(source, R.id.activity_pdf_play_tab1_tv, "field 'activity_pdf_play_tab1_tv' and method 'btnClick'");
    target.activity_pdf_play_tab1_tv = finder.castView(view, R.id.activity_pdf_play_tab1_tv, "field 'activity_pdf_play_tab1_tv'");
    // DebouncingOnClickListener ignores a click that follows too quickly on an earlier one, so a
    // fast double tap does not run btnClick twice. btnClick tells the eight views apart by id, so
    // one method serves all of them.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_pdf_play_tab2_tv, "field 'activity_pdf_play_tab2_tv' and method 'btnClick'");
    target.activity_pdf_play_tab2_tv = finder.castView(view, R.id.activity_pdf_play_tab2_tv, "field 'activity_pdf_play_tab2_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_pdf_play_tab3_tv, "field 'activity_pdf_play_tab3_tv' and method 'btnClick'");
    target.activity_pdf_play_tab3_tv = finder.castView(view, R.id.activity_pdf_play_tab3_tv, "field 'activity_pdf_play_tab3_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_pdf_play_cursor_img, "field 'activity_pdf_play_cursor_img'");
    target.activity_pdf_play_cursor_img = finder.castView(view, R.id.activity_pdf_play_cursor_img, "field 'activity_pdf_play_cursor_img'");
    view = finder.findRequiredView(source, R.id.activity_pdf_play_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.activity_pdf_play_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pdf_play_loading_ll, "field 'loadingLl'");
    target.loadingLl = finder.castView(view, R.id.pdf_play_loading_ll, "field 'loadingLl'");
    view = finder.findRequiredView(source, R.id.pdf_course_choosed_tv, "field 'chooseTv'");
    target.chooseTv = finder.castView(view, R.id.pdf_course_choosed_tv, "field 'chooseTv'");
    view = finder.findRequiredView(source, R.id.pdf_choose_ll, "field 'chooseLl'");
    target.chooseLl = finder.castView(view, R.id.pdf_choose_ll, "field 'chooseLl'");
    view = finder.findRequiredView(source, R.id.pdf_course_unchoosed_tv, "field 'unchooseTv' and method 'btnClick'");
    target.unchooseTv = finder.castView(view, R.id.pdf_course_unchoosed_tv, "field 'unchooseTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pdf_collect_ll, "field 'collectLl' and method 'btnClick'");
    target.collectLl = finder.castView(view, R.id.pdf_collect_ll, "field 'collectLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pdf_share_ll, "field 'shareLl' and method 'btnClick'");
    target.shareLl = finder.castView(view, R.id.pdf_share_ll, "field 'shareLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pdf_collect_iv, "field 'collectImg'");
    target.collectImg = finder.castView(view, R.id.pdf_collect_iv, "field 'collectImg'");
    view = finder.findRequiredView(source, R.id.pdf_collect_tv, "field 'collectTv'");
    target.collectTv = finder.castView(view, R.id.pdf_collect_tv, "field 'collectTv'");
    // Both pdfBg and checkView forward to btnClick. There the background only hides both overlays,
    // while the check view also goes on to send the choose-course request.
    view = finder.findRequiredView(source, R.id.pdf_bg_ll, "field 'pdfBg' and method 'btnClick'");
    target.pdfBg = finder.castView(view, R.id.pdf_bg_ll, "field 'pdfBg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pdf_check_view, "field 'checkView' and method 'btnClick'");
    // checkView is declared as a plain View, so the found view is stored without a cast.
    target.checkView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.pdfView = null;
    target.infoLl = null;
    target.activity_deman_video_item_tv = null;
    target.activity_pdf_play_tab1_tv = null;
    target.activity_pdf_play_tab2_tv = null;
    target.activity_pdf_play_tab3_tv = null;
    target.activity_pdf_play_cursor_img = null;
    target.viewPager = null;
    target.loadingLl = null;
    target.chooseTv = null;
    target.chooseLl = null;
    target.unchooseTv = null;
    target.collectLl = null;
    target.shareLl = null;
    target.collectImg = null;
    target.collectTv = null;
    target.pdfBg = null;
    target.checkView = null;
  }
}
