/*
 * Connects the views of one live-video list row to the fields of a LiveVideoListHolder. bind looks
 * up each view by its id in the source, failing if one is absent. It casts a view only where the
 * field is narrower than View. unbind clears every field so the holder drops its references to the
 * row's views.
 */
package org.braviren.xuepu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class LiveVideoLiveAdapter$LiveVideoListHolder$$ViewBinder<T extends LiveVideoLiveAdapter.LiveVideoListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only serves to describe the field in the error raised when the
        // view is missing or has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.item_live_video_title_tv, "field 'itemTitleTv'");
        target.itemTitleTv = (TextView) finder.castView(view, R.id.item_live_video_title_tv, "field 'itemTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.item_live_video_hour_time_tv, "field 'itemHourTimeTv'");
        target.itemHourTimeTv = (TextView) finder.castView(view, R.id.item_live_video_hour_time_tv, "field 'itemHourTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.item_live_video_day_time_tv, "field 'itemDayTimeTv'");
        target.itemDayTimeTv = (TextView) finder.castView(view, R.id.item_live_video_day_time_tv, "field 'itemDayTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.item_live_video_bottom_view, "field 'bottomView'");
        // bottomView and mainLl are declared as plain View, so no cast is needed.
        target.bottomView = view;
        view = (View) finder.findRequiredView(source, R.id.item_live_video_main_ll, "field 'mainLl'");
        target.mainLl = view;
        view = (View) finder.findRequiredView(source, R.id.item_live_video_right_blue_ll, "field 'blueLl'");
        target.blueLl = (LinearLayout) finder.castView(view, R.id.item_live_video_right_blue_ll, "field 'blueLl'");
        view = (View) finder.findRequiredView(source, R.id.item_live_video_right_green_ll, "field 'greenLl'");
        target.greenLl = (LinearLayout) finder.castView(view, R.id.item_live_video_right_green_ll, "field 'greenLl'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is reset here, seven in all.
        target.itemTitleTv = null;
        target.itemHourTimeTv = null;
        target.itemDayTimeTv = null;
        target.bottomView = null;
        target.mainLl = null;
        target.blueLl = null;
        target.greenLl = null;
    }
}
