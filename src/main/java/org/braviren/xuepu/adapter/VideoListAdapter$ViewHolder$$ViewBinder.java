/*
 * Binds the two views of a VideoListAdapter row to its holder: the catalog name text and the play
 * icon. bind looks each view up by id and casts it to the field's type, and unbind clears both
 * fields.
 */
package org.braviren.xuepu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

// Generated code from Butter Knife. Do not modify!
public class VideoListAdapter$ViewHolder$$ViewBinder<T extends org.braviren.xuepu.adapter.VideoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is used in the error that Butter Knife raises when the view is not
    // found.
    view = finder.findRequiredView(source, R.id.fragment_pdflist_name_tv, "field 'NameTv'");
    target.NameTv = (TextView) finder.castView(view, R.id.fragment_pdflist_name_tv, "field 'NameTv'");
    view = finder.findRequiredView(source, R.id.fragment_videolist_img, "field 'playImg'");
    target.playImg = (ImageView) finder.castView(view, R.id.fragment_videolist_img, "field 'playImg'");
  }

  @Override public void unbind(T target) {
    target.NameTv = null;
    target.playImg = null;
  }
}
