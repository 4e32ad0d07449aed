/*
 * Connects each view of the live-video layout to its field on a LiveVideoActivity and routes
 * clicks on seven of those views to the activity's btnClick. bind looks up every id in source
 * through the Finder, which fails with an error naming the quoted field when a view is missing,
 * and then casts the view to the field's declared type. unbind clears the same fields. bind must
 * therefore run before the activity reads any of them, and unbind after it stops using them.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.R;
import org.braviren.xuepu.view.MarqueeText;

/**
 * Typed on T so the field writes compile against LiveVideoActivity or any subclass; the fields it
 * assigns must stay non-private for these direct writes to work.
 */
public class LiveVideoActivity$$ViewBinder<T extends LiveVideoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of statements finds a view and then stores
    // its cast result, so a field of the wrong type fails at the castView call for that id.
    View view;
    view = finder.findRequiredView(source, R.id.live_video_biaoti, "field 'livedeoTitle'");
    target.livedeoTitle = finder.castView(view, R.id.live_video_biaoti, "field 'livedeoTitle'");
    view = finder.findRequiredView(source, R.id.live_video_surface_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.live_video_surface_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.activity_live_progress_ll, "field 'progressLl'");
    target.progressLl = finder.castView(view, R.id.activity_live_progress_ll, "field 'progressLl'");
    // The description names both the field and btnClick, so a missing view reports both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.activity_live_quanping_img, "field 'quanpingImg' and method 'btnClick'");
    target.quanpingImg = finder.castView(view, R.id.activity_live_quanping_img, "field 'quanpingImg'");
    // DebouncingOnClickListener passes the click to doClick, then ignores further clicks on any
    // view until its posted re-enable runs, so a quick double tap reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_live_videoview_rl, "field 'videoViewRl' and method 'btnClick'");
    target.videoViewRl = finder.castView(view, R.id.activity_live_videoview_rl, "field 'videoViewRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_live_message_rl, "field 'messageRl'");
    target.messageRl = finder.castView(view, R.id.activity_live_message_rl, "field 'messageRl'");
    view = finder.findRequiredView(source, R.id.activity_live_back_ll, "field 'backLl' and method 'btnClick'");
    target.backLl = finder.castView(view, R.id.activity_live_back_ll, "field 'backLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_live_message_lv, "field 'messageLv'");
    target.messageLv = finder.castView(view, R.id.activity_live_message_lv, "field 'messageLv'");
    view = finder.findRequiredView(source, R.id.activity_live_content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.activity_live_content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.activity_live_send_tv, "field 'sendTv' and method 'btnClick'");
    target.sendTv = finder.castView(view, R.id.activity_live_send_tv, "field 'sendTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_live_teacher_rl, "field 'teacherRl' and method 'btnClick'");
    target.teacherRl = finder.castView(view, R.id.activity_live_teacher_rl, "field 'teacherRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_live_count_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.activity_live_count_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.activity_live_flowerCount, "field 'FlowerCount'");
    target.FlowerCount = finder.castView(view, R.id.activity_live_flowerCount, "field 'FlowerCount'");
    view = finder.findRequiredView(source, R.id.activity_live_flower, "field 'ImgFlower'");
    target.ImgFlower = finder.castView(view, R.id.activity_live_flower, "field 'ImgFlower'");
    view = finder.findRequiredView(source, R.id.activity_live_send_rl, "field 'activityLiveSendRl'");
    target.activityLiveSendRl = finder.castView(view, R.id.activity_live_send_rl, "field 'activityLiveSendRl'");
    // Capitalised names such as BgHuaYuan are used exactly as the activity declares them. Renaming
    // a field there means changing the assignment here too.
    view = finder.findRequiredView(source, R.id.hua_yuan, "field 'BgHuaYuan'");
    target.BgHuaYuan = finder.castView(view, R.id.hua_yuan, "field 'BgHuaYuan'");
    view = finder.findRequiredView(source, R.id.activity_live_trainer_tv, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.activity_live_trainer_tv, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.activity_live_teacher_img, "field 'teacherImg'");
    target.teacherImg = finder.castView(view, R.id.activity_live_teacher_img, "field 'teacherImg'");
    view = finder.findRequiredView(source, R.id.activity_live_no_live_img, "field 'noLiveImg'");
    target.noLiveImg = finder.castView(view, R.id.activity_live_no_live_img, "field 'noLiveImg'");
    view = finder.findRequiredView(source, R.id.activity_live_hua_rl, "field 'flowerRl' and method 'btnClick'");
    target.flowerRl = finder.castView(view, R.id.activity_live_hua_rl, "field 'flowerRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    // Tapping the message list's container lets btnClick hide the soft keyboard.
    view = finder.findRequiredView(source, R.id.activity_live_message_lv_rl, "field 'msgRl' and method 'btnClick'");
    target.msgRl = finder.castView(view, R.id.activity_live_message_lv_rl, "field 'msgRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.livedeoTitle = null;
    target.videoView = null;
    target.progressLl = null;
    target.quanpingImg = null;
    target.videoViewRl = null;
    target.messageRl = null;
    target.backLl = null;
    target.messageLv = null;
    target.contentEt = null;
    target.sendTv = null;
    target.teacherRl = null;
    target.countTv = null;
    target.FlowerCount = null;
    target.ImgFlower = null;
    target.activityLiveSendRl = null;
    target.BgHuaYuan = null;
    target.teacherName = null;
    target.teacherImg = null;
    target.noLiveImg = null;
    target.flowerRl = null;
    target.msgRl = null;
  }
}
