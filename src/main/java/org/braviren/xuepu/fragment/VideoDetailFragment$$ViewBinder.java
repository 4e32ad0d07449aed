/*
 * Wires the nine views of VideoDetailFragment by id and routes clicks on the follow view to
 * btnClick. Each view is looked up with findRequiredView and cast with castView, so a missing view
 * or one of the wrong type fails at bind time with a message naming the field. unbind drops the
 * view references but leaves the click listener on the view.
 */
package org.braviren.xuepu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.R;

public class VideoDetailFragment$$ViewBinder<T extends VideoDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_video_detail_name_tv, "field 'courseNameTv'");
    target.courseNameTv = finder.castView(view, R.id.fragment_video_detail_name_tv, "field 'courseNameTv'");
    view = finder.findRequiredView(source, R.id.fragment_video_detail_num_tv, "field 'learnNumTv'");
    target.learnNumTv = finder.castView(view, R.id.fragment_video_detail_num_tv, "field 'learnNumTv'");
    view = finder.findRequiredView(source, R.id.fragment_videodetail_teacher_img, "field 'teacherImg'");
    target.teacherImg = finder.castView(view, R.id.fragment_videodetail_teacher_img, "field 'teacherImg'");
    view = finder.findRequiredView(source, R.id.fragment_videodetail_teacher_name_tv, "field 'teacherNameTv'");
    target.teacherNameTv = finder.castView(view, R.id.fragment_videodetail_teacher_name_tv, "field 'teacherNameTv'");
    view = finder.findRequiredView(source, R.id.fragment_videodetail_teacher_intro_tv, "field 'teacherDescTv'");
    target.teacherDescTv = finder.castView(view, R.id.fragment_videodetail_teacher_intro_tv, "field 'teacherDescTv'");
    // This one lookup serves both the attentionImg field and the btnClick method, so its message
    // names both.
    view = finder.findRequiredView(source, R.id.fragment_videodetail_attention_tv, "field 'attentionImg' and method 'btnClick'");
    target.attentionImg = finder.castView(view, R.id.fragment_videodetail_attention_tv, "field 'attentionImg'");
    // The debouncing listener ignores further clicks until a re-enable it posts after the first
    // click has run on the main thread, so a fast double tap reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_videodetail_course_tv, "field 'courseDescTv'");
    target.courseDescTv = finder.castView(view, R.id.fragment_videodetail_course_tv, "field 'courseDescTv'");
    view = finder.findRequiredView(source, R.id.fragment_videodetail_teacher_tabel_img, "field 'teacherTableImg'");
    target.teacherTableImg = finder.castView(view, R.id.fragment_videodetail_teacher_tabel_img, "field 'teacherTableImg'");
    view = finder.findRequiredView(source, R.id.fragment_video_jifen_tv, "field 'jifenTv'");
    target.jifenTv = finder.castView(view, R.id.fragment_video_jifen_tv, "field 'jifenTv'");
  }

  /**
   * After this the fragment's view fields are null, so code that touches them, such as
   * setAttentionState or the reply handler, must not run until bind is called again.
   */
  @Override public void unbind(T target) {
    target.courseNameTv = null;
    target.learnNumTv = null;
    target.teacherImg = null;
    target.teacherNameTv = null;
    target.teacherDescTv = null;
    target.attentionImg = null;
    target.courseDescTv = null;
    target.teacherTableImg = null;
    target.jifenTv = null;
  }
}
