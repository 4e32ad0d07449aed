/*
 * Fills the live-video fragment's list view and empty-state layout from its inflated view, and
 * nulls both again in unbind. Both ids must be present.
 */
package org.braviren.xuepu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;

public class LiveVideoFragment$$ViewBinder<T extends LiveVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The playback layout uses the same id, but each fragment searches only its own inflated view,
    // so the two lookups never clash.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recyclerview, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.live_video_nodata_LL, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.live_video_nodata_LL, "field 'noDataLl'");
  }

  @Override public void unbind(T target) {
    target.recylerView = null;
    target.noDataLl = null;
  }
}
