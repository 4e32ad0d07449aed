/*
 * Looks up the activity's seven bound views in the given source by resource ID, casts each to its
 * field type and stores it on the target, and routes taps on the back image and the title bar to
 * the target's btnClick. unbind nulls the same seven fields, so the target stops holding the views
 * once it is done with them.
 */
package org.braviren.xuepu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;

import org.braviren.xuepu.R;

public class CourseCenterActivity$$ViewBinder<T extends CourseCenterActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the ID is absent, so a layout missing any
    // of these views cannot bind. The same View is kept after the cast so the listener can be
    // attached to it.
    view = finder.findRequiredView(source, R.id.course_center_back, "field 'backImg' and method 'btnClick'");
    target.backImg = finder.castView(view, R.id.course_center_back, "field 'backImg'");
    // DebouncingOnClickListener drops taps that come too close together and passes the others to
    // doClick. btnClick then tells the back image from the title bar by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.titleTv = finder.castView(finder.<View>findRequiredView(source, R.id.course_center_title, "field 'titleTv'"), R.id.course_center_title, "field 'titleTv'");
    target.arrowImg = finder.castView(finder.<View>findRequiredView(source, R.id.course_center_icon_arrow, "field 'arrowImg'"), R.id.course_center_icon_arrow, "field 'arrowImg'");
    view = finder.findRequiredView(source, R.id.course_center_rl, "field 'titleRl' and method 'btnClick'");
    target.titleRl = finder.castView(view, R.id.course_center_rl, "field 'titleRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.outView = finder.castView(finder.<View>findRequiredView(source, R.id.xrefreshview_course_gv, "field 'outView'"), R.id.xrefreshview_course_gv, "field 'outView'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.course_center_recyler_view, "field 'recyclerView'"), R.id.course_center_recyler_view, "field 'recyclerView'");
    target.nodata_LL = finder.castView(finder.<View>findRequiredView(source, R.id.nodata_LL, "field 'nodata_LL'"), R.id.nodata_LL, "field 'nodata_LL'");
  }

  @Override public void unbind(T target) {
    target.backImg = null;
    target.titleTv = null;
    target.arrowImg = null;
    target.titleRl = null;
    target.outView = null;
    target.recyclerView = null;
    target.nodata_LL = null;
  }
}
