/*
 * Feeds a RecyclerView of live broadcasts, each row showing a name, an hour and a day, styled by
 * whether the broadcast has started. updataList replaces the adapter's own copy of the list and
 * redraws everything. onCreateViewHolder inflates a row whose views are bound through ButterKnife.
 * onBindViewHolder fills and styles that row and routes taps to the OnRecyViewOnClick listener set
 * by the owner.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.LiveVideoEntity;

/**
 * 我的直播列表
 */
public class LiveVideoLiveAdapter extends RecyclerView.Adapter<LiveVideoLiveAdapter.LiveVideoListHolder> {

    private Context mContext;

    /**
     * Owned by the adapter. updataList copies entries in, so later changes to the caller's list
     * are not seen until it is passed again.
     */
    private List<LiveVideoEntity> liveVideoList = new ArrayList<>();

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnRecyViewOnClick onRecyViewOnClick;

    public LiveVideoLiveAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnRecyViewOnClick(OnRecyViewOnClick onRecyViewOnClick) {
        this.onRecyViewOnClick = onRecyViewOnClick;
    }

    public void updataList(List<LiveVideoEntity> liveVideoList) {
        // Clear-then-addAll replaces all entries, and notifyDataSetChanged makes every visible row
        // rebind, since no finer change events are sent.
        this.liveVideoList.clear();
        this.liveVideoList.addAll(liveVideoList);
        notifyDataSetChanged();
    }

    @Override
    public LiveVideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the row, which RecyclerView attaches itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_video_lv, parent, false);
        LiveVideoListHolder holder = new LiveVideoListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final LiveVideoListHolder holder, final int position) {
        LiveVideoEntity video = liveVideoList.get(position);
        holder.itemTitleTv.setText(video.getLiveName());
        holder.itemHourTimeTv.setText("时间：" + video.getHourTime());
        holder.itemDayTimeTv.setText(video.getDateTime());
        // An isStart of 1 gives the blue style with blueLl shown; any other value gives the green
        // style with greenLl shown. Both branches set every colour, background and visibility, so
        // a recycled holder never keeps the other style.
        if (video.getIsStart() == 1) {
            holder.itemDayTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.itemDayTimeTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_live_video_tip_blue));
            holder.mainLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_live_video_blue));
            holder.itemTitleTv.setTextColor(mContext.getResources().getColor(R.color.main_deep_black));
            holder.itemHourTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_main_light));
            holder.blueLl.setVisibility(View.VISIBLE);
            holder.greenLl.setVisibility(View.GONE);
        } else {
            holder.itemDayTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_grey_3));
            holder.itemDayTimeTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_live_video_tip_green));
            holder.mainLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_live_video_green));
            holder.itemTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_main_light));
            holder.itemHourTimeTv.setTextColor(mContext.getResources().getColor(R.color.text_grey_3));
            holder.greenLl.setVisibility(View.VISIBLE);
            holder.blueLl.setVisibility(View.GONE);
        }
        //底部分隔线
        holder.bottomView.setVisibility(position != getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The bottom view set just above shows only on the last row: with 3 items, only position 2
        // shows it. The tag then stores this position's item on the row view.
        holder.itemView.setTag(liveVideoList.get(position));
        // The listener captures position at bind time, so it reports the index this row had when
        // last bound. Each bind replaces the previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyViewOnClick.onRecyViewOnClick(liveVideoList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the adapter's own copy, which is empty until updataList is first
        // called.
        return liveVideoList.size();
    }


    /**
     * Static, so it holds no reference to the adapter. Its fields are package-visible so the
     * ButterKnife binder can assign them.
     */
    static class LiveVideoListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_live_video_title_tv)
        TextView itemTitleTv;
        @Bind(R.id.item_live_video_hour_time_tv)
        TextView itemHourTimeTv;
        @Bind(R.id.item_live_video_day_time_tv)
        TextView itemDayTimeTv;
        @Bind(R.id.item_live_video_bottom_view)
        View bottomView;
        @Bind(R.id.item_live_video_main_ll)
        View mainLl;
        @Bind(R.id.item_live_video_right_blue_ll)
        LinearLayout blueLl;
        @Bind(R.id.item_live_video_right_green_ll)
        LinearLayout greenLl;

        public LiveVideoListHolder(View view) {
            super(view);
            // Fills the @Bind fields from the row view; they are null until this runs.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped item and the position it was bound at.
     */
    public interface OnRecyViewOnClick {
        void onRecyViewOnClick(LiveVideoEntity liveVideo, int i);
    }
}
