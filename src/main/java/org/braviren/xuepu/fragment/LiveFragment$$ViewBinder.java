/*
 * Wires the live fragment's tab labels, indicator line and pager from an inflated layout into its
 * fields, and sends taps on either label to the fragment's onClick. bind must run after the view
 * exists and before any of these fields is read. unbind nulls the same four fields, so the
 * fragment stops holding views once its view is gone.
 */
package org.braviren.xuepu.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field and method when the id is not in the
    // layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.frag_live_video_live_tv, "field 'liveTv' and method 'onClick'");
    target.liveTv = finder.castView(view, R.id.frag_live_video_live_tv, "field 'liveTv'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_live_video_playback_tv, "field 'playbackTv' and method 'onClick'");
    target.playbackTv = finder.castView(view, R.id.frag_live_video_playback_tv, "field 'playbackTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator line is stored as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.frag_live_video_line, "field 'liveVideoLine'");
    target.liveVideoLine = view;
    view = finder.findRequiredView(source, R.id.frag_live_video_view_pager, "field 'liveVideoVp'");
    target.liveVideoVp = finder.castView(view, R.id.frag_live_video_view_pager, "field 'liveVideoVp'");
  }

  @Override public void unbind(T target) {
    target.liveTv = null;
    target.playbackTv = null;
    target.liveVideoLine = null;
    target.liveVideoVp = null;
  }
}
