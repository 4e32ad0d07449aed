/*
 * Binds the views of DemanVideoActivity's layout to the activity's annotated fields and wires its
 * click handler, in the form ButterKnife's ViewBinder contract expects. bind works through the
 * view ids one at a time. Each view is looked up in source, cast to the field's declared type and
 * stored on the target. Ids that also carry the 'btnClick' method get a DebouncingOnClickListener
 * that passes the clicked view to target.btnClick, which then branches on the view id. unbind
 * clears the same fields, so the activity stops holding the views after teardown.
 */
package org.braviren.xuepu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.braviren.xuepu.R;

/**
 * T is bounded by DemanVideoActivity so the fields and btnClick can be reached directly; for that
 * reason none of the bound fields in the activity can be private.
 */
public class DemanVideoActivity$$ViewBinder<T extends org.braviren.xuepu.activity.DemanVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts where views are searched, and source is that container. The single local view
   * is reused for every id, so each find is followed at once by its cast and, where present, its
   * listener before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the quoted
    // text names the field in that error, so a layout missing any of these ids stops binding at
    // that point.
    view = finder.findRequiredView(source, R.id.demand_video_surface_view, "field 'videoView'");
    // castView converts the found view to the field's type and reports a mismatch with the field
    // name in its message.
    target.videoView = finder.castView(view, R.id.demand_video_surface_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.demand_video_loading_ll, "field 'loadingLL'");
    target.loadingLL = finder.castView(view, R.id.demand_video_loading_ll, "field 'loadingLL'");
    // This id carries both a field and the click method, which is why the description names both;
    // the listener below routes taps on the video area to btnClick.
    view = finder.findRequiredView(source, R.id.demand_video_rl, "field 'videoRl' and method 'btnClick'");
    target.videoRl = finder.castView(view, R.id.demand_video_rl, "field 'videoRl'");
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread
    // re-enables it, so a double tap yields one btnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.demandvideo_operation_volume_brightness_fl, "field 'volume_brightness_rl'");
    target.volume_brightness_rl = finder.castView(view, R.id.demandvideo_operation_volume_brightness_fl, "field 'volume_brightness_rl'");
    view = finder.findRequiredView(source, R.id.demand_video_operation_bg, "field 'operationBg'");
    target.operationBg = finder.castView(view, R.id.demand_video_operation_bg, "field 'operationBg'");
    view = finder.findRequiredView(source, R.id.demand_video_operation_percent, "field 'operationPercent'");
    target.operationPercent = finder.castView(view, R.id.demand_video_operation_percent, "field 'operationPercent'");
    view = finder.findRequiredView(source, R.id.activity_deman_video_tv, "field 'activity_deman_video_tv'");
    target.activity_deman_video_tv = finder.castView(view, R.id.activity_deman_video_tv, "field 'activity_deman_video_tv'");
    view = finder.findRequiredView(source, R.id.activity_deman_video_item_tv, "field 'activity_deman_video_item_tv'");
    target.activity_deman_video_item_tv = finder.castView(view, R.id.activity_deman_video_item_tv, "field 'activity_deman_video_item_tv'");
    view = finder.findRequiredView(source, R.id.deman_course_choosed_tv, "field 'choosedTv'");
    target.choosedTv = finder.castView(view, R.id.deman_course_choosed_tv, "field 'choosedTv'");
    view = finder.findRequiredView(source, R.id.deman_course_unchoosed_tv, "field 'unChoosedTv' and method 'btnClick'");
    target.unChoosedTv = finder.castView(view, R.id.deman_course_unchoosed_tv, "field 'unChoosedTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_video_play_tab1_tv, "field 'activity_video_play_tab1_tv' and method 'btnClick'");
    target.activity_video_play_tab1_tv = finder.castView(view, R.id.activity_video_play_tab1_tv, "field 'activity_video_play_tab1_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The tab 2 text view gets no listener; taps on that tab reach btnClick through its container
    // activity_video_play_tab2_rl, bound at the end of this method.
    view = finder.findRequiredView(source, R.id.activity_video_play_tab2_tv, "field 'activity_video_play_tab2_tv'");
    target.activity_video_play_tab2_tv = finder.castView(view, R.id.activity_video_play_tab2_tv, "field 'activity_video_play_tab2_tv'");
    view = finder.findRequiredView(source, R.id.activity_video_play_tab3_tv, "field 'activity_video_play_tab3_tv' and method 'btnClick'");
    target.activity_video_play_tab3_tv = finder.castView(view, R.id.activity_video_play_tab3_tv, "field 'activity_video_play_tab3_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_video_play_cursor_img, "field 'videoCursorImg'");
    target.videoCursorImg = finder.castView(view, R.id.activity_video_play_cursor_img, "field 'videoCursorImg'");
    view = finder.findRequiredView(source, R.id.activity_video_play_viewpager, "field 'videoViewpager'");
    target.videoViewpager = finder.castView(view, R.id.activity_video_play_viewpager, "field 'videoViewpager'");
    view = finder.findRequiredView(source, R.id.deman_collect_ll, "field 'deman_collect_ll'");
    target.deman_collect_ll = finder.castView(view, R.id.deman_collect_ll, "field 'deman_collect_ll'");
    view = finder.findRequiredView(source, R.id.deman_share_ll, "field 'deman_share_ll'");
    target.deman_share_ll = finder.castView(view, R.id.deman_share_ll, "field 'deman_share_ll'");
    view = finder.findRequiredView(source, R.id.deman_collect_iv, "field 'demanCollectIv'");
    target.demanCollectIv = finder.castView(view, R.id.deman_collect_iv, "field 'demanCollectIv'");
    view = finder.findRequiredView(source, R.id.deman_collect_tv, "field 'demanCollectTv'");
    target.demanCollectTv = finder.castView(view, R.id.deman_collect_tv, "field 'demanCollectTv'");
    view = finder.findRequiredView(source, R.id.deman_share_iv, "field 'demanShareIv'");
    target.demanShareIv = finder.castView(view, R.id.deman_share_iv, "field 'demanShareIv'");
    view = finder.findRequiredView(source, R.id.deman_share_tv, "field 'demanShareTv'");
    target.demanShareTv = finder.castView(view, R.id.deman_share_tv, "field 'demanShareTv'");
    view = finder.findRequiredView(source, R.id.deman_bg_ll, "field 'bgLl' and method 'btnClick'");
    target.bgLl = finder.castView(view, R.id.deman_bg_ll, "field 'bgLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deman_check_view, "field 'checkView' and method 'btnClick'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deman_audio_img, "field 'audioImg'");
    target.audioImg = finder.castView(view, R.id.deman_audio_img, "field 'audioImg'");
    view = finder.findRequiredView(source, R.id.deman_exam_img, "field 'examImg' and method 'btnClick'");
    target.examImg = finder.castView(view, R.id.deman_exam_img, "field 'examImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_video_exam_img, "field 'hasExamImg'");
    target.hasExamImg = finder.castView(view, R.id.activity_video_exam_img, "field 'hasExamImg'");
    view = finder.findRequiredView(source, R.id.acctivity_deman_video_fl, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.acctivity_deman_video_fl, "field 'frameLayout'");
    // Bound only for the click method, with no matching field, so unbind has nothing to clear for
    // this id.
    view = finder.findRequiredView(source, R.id.activity_video_play_tab2_rl, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.loadingLL = null;
    target.videoRl = null;
    target.volume_brightness_rl = null;
    target.operationBg = null;
    target.operationPercent = null;
    target.activity_deman_video_tv = null;
    target.activity_deman_video_item_tv = null;
    target.choosedTv = null;
    target.unChoosedTv = null;
    target.activity_video_play_tab1_tv = null;
    target.activity_video_play_tab2_tv = null;
    target.activity_video_play_tab3_tv = null;
    target.videoCursorImg = null;
    target.videoViewpager = null;
    target.deman_collect_ll = null;
    target.deman_share_ll = null;
    target.demanCollectIv = null;
    target.demanCollectTv = null;
    target.demanShareIv = null;
    target.demanShareTv = null;
    target.bgLl = null;
    target.checkView = null;
    target.audioImg = null;
    target.examImg = null;
    target.hasExamImg = null;
    target.frameLayout = null;
  }
}
