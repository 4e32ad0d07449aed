/*
 * Binds the four views of PlayBackViewHolder by resource id when ButterKnife.bind is called on the
 * holder. unbind clears them again.
 */
package org.braviren.xuepu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class PlayBackAdapter$PlayBackViewHolder$$ViewBinder<T extends PlayBackAdapter.PlayBackViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, which throws if the id is absent from the layout. The
        // quoted field name is passed so that the error can name the field.
        view = finder.findRequiredView(source, R.id.play_back_img, "field 'playBackImg'");
        // castView turns the found View into the field's declared type.
        target.playBackImg = finder.castView(view, R.id.play_back_img, "field 'playBackImg'");
        view = finder.findRequiredView(source, R.id.play_back_title_tv, "field 'playBackTitleTv'");
        target.playBackTitleTv = finder.castView(view, R.id.play_back_title_tv, "field 'playBackTitleTv'");
        view = finder.findRequiredView(source, R.id.play_time_tv, "field 'playTimeTv'");
        target.playTimeTv = finder.castView(view, R.id.play_time_tv, "field 'playTimeTv'");
        view = finder.findRequiredView(source, R.id.play_back_people_tv, "field 'peopleTv'");
        target.peopleTv = finder.castView(view, R.id.play_back_people_tv, "field 'peopleTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the holder from keeping references to the views after unbind.
        target.playBackImg = null;
        target.playBackTitleTv = null;
        target.playTimeTv = null;
        target.peopleTv = null;
    }
}
