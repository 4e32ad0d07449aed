/*
 * Connects MainActivity's view fields and click handling to its inflated layout, and later
 * releases the field references. bind looks up each view by id in source through the ButterKnife
 * finder, casts it to the field's type and stores it on the target. Ids that only carry clicks get
 * a DebouncingOnClickListener that forwards to the target's single onClick. unbind nulls the same
 * nineteen view fields that bind set and leaves the listeners on the views. bind must run before
 * anything on the target reads those fields.
 */
package org.braviren.xuepu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

/**
 * Typed on MainActivity or a subclass, so every field it writes must stay non-private on that
 * activity.
 */
public class MainActivity$$ViewBinder<T extends org.braviren.xuepu.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for an id that is absent from source instead of returning null. The
   * description string names the field or method, so the failure says which binding broke.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first looks the view up, then casts it. castView uses the same description if the
    // view's class doesn't match the field type.
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.iv_course_center, "field 'ivCourseCenter'");
    target.ivCourseCenter = finder.castView(view, R.id.iv_course_center, "field 'ivCourseCenter'");
    view = finder.findRequiredView(source, R.id.tv_course_center, "field 'tvCourseCenter'");
    target.tvCourseCenter = finder.castView(view, R.id.tv_course_center, "field 'tvCourseCenter'");
    view = finder.findRequiredView(source, R.id.iv_integral_img, "field 'integralImg'");
    target.integralImg = finder.castView(view, R.id.iv_integral_img, "field 'integralImg'");
    view = finder.findRequiredView(source, R.id.tv_integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.tv_integral_tv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.iv_live, "field 'ivLive'");
    target.ivLive = finder.castView(view, R.id.iv_live, "field 'ivLive'");
    view = finder.findRequiredView(source, R.id.tv_live, "field 'tvLive'");
    target.tvLive = finder.castView(view, R.id.tv_live, "field 'tvLive'");
    view = finder.findRequiredView(source, R.id.iv_find, "field 'ivFind'");
    target.ivFind = finder.castView(view, R.id.iv_find, "field 'ivFind'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    // onKeyDown and showLeftDrawer need both of these views, the drawer container and the drawer
    // panel it opens.
    view = finder.findRequiredView(source, R.id.activity_main_change_tow_dl, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.activity_main_change_tow_dl, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.main_left_fl, "field 'leftDrawer'");
    target.leftDrawer = finder.castView(view, R.id.main_left_fl, "field 'leftDrawer'");
    view = finder.findRequiredView(source, R.id.fragment_left_change_layout_round_ll, "field 'roundLl'");
    target.roundLl = finder.castView(view, R.id.fragment_left_change_layout_round_ll, "field 'roundLl'");
    view = finder.findRequiredView(source, R.id.fragment_left_change_layout_user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.fragment_left_change_layout_user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.fragment_left_change_layout_table_ll, "field 'tableLl'");
    target.tableLl = finder.castView(view, R.id.fragment_left_change_layout_table_ll, "field 'tableLl'");
    view = finder.findRequiredView(source, R.id.fragment_left_change_layout_table_tv1, "field 'tableTv1'");
    target.tableTv1 = finder.castView(view, R.id.fragment_left_change_layout_table_tv1, "field 'tableTv1'");
    view = finder.findRequiredView(source, R.id.fragment_left_change_layout_table_tv2, "field 'tableTv2'");
    target.tableTv2 = finder.castView(view, R.id.fragment_left_change_layout_table_tv2, "field 'tableTv2'");
    view = finder.findRequiredView(source, R.id.fragment_left_change_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.fragment_left_change_name_tv, "field 'nameTv'");
    // main_tips_tv is the only id bound both as a field and as a click target, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.main_tips_tv, "field 'tipsTv' and method 'onClick'");
    target.tipsTv = finder.castView(view, R.id.main_tips_tv, "field 'tipsTv'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already passed
    // on, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids have no field and are only wired to the shared onClick, which tells them apart by
    // v.getId().
    view = finder.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_course_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_live, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_find, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_course, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_activity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_answer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_top_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is already stored as nameTv above; it is looked up again here only to attach its
    // click listener.
    view = finder.findRequiredView(source, R.id.fragment_left_change_name_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_circle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_exam, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_qr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Expects the same target that was passed to bind. After this runs, the nineteen view fields
   * read as null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.ivHome = null;
    target.tvHome = null;
    target.ivCourseCenter = null;
    target.tvCourseCenter = null;
    target.integralImg = null;
    target.integralTv = null;
    target.ivLive = null;
    target.tvLive = null;
    target.ivFind = null;
    target.tvFind = null;
    target.drawerLayout = null;
    target.leftDrawer = null;
    target.roundLl = null;
    target.userImg = null;
    target.tableLl = null;
    target.tableTv1 = null;
    target.tableTv2 = null;
    target.nameTv = null;
    target.tipsTv = null;
  }
}
