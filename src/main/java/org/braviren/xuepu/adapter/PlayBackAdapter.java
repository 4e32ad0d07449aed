/*
 * Backs a RecyclerView of live-video playback entries, each showing a cover image, title, date and
 * hour, and viewer count. updataList replaces the whole data set, and notifyItemRangeInsertedMine
 * reports appended items. Row views are bound by ButterKnife in PlayBackViewHolder. Row taps go to
 * the OnRecyViewOnClick listener, which must be set before any tap.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.LiveVideoEntity;
import org.braviren.xuepu.utils.ImageLoaderUtil;

public class PlayBackAdapter extends RecyclerView.Adapter<PlayBackAdapter.PlayBackViewHolder> {

    private Context mContext;

    public PlayBackAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The adapter owns this list and refills it, rather than keeping the caller's list.
     */
    private List<LiveVideoEntity> liveVideoList = new ArrayList<LiveVideoEntity>();

    public void setOnRecyViewOnClick(OnRecyViewOnClick onRecyViewOnClick) {
        this.onRecyViewOnClick = onRecyViewOnClick;
    }

    private OnRecyViewOnClick onRecyViewOnClick;

    /**
     * Copies the elements, so later changes to the caller's list don't show until it is passed
     * again; a null list throws.
     */
    public void updataList(List<LiveVideoEntity> list) {
        liveVideoList.clear();
        liveVideoList.addAll(list);
        notifyDataSetChanged();
    }

    // 创建ViewHolder
    @Override
    public PlayBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_play_back_lv, null);
        PlayBackViewHolder viewHolder = new PlayBackViewHolder(view);
        return viewHolder;
    }

    // 设置值
    @Override
    public void onBindViewHolder(PlayBackViewHolder holder, final int position) {
        holder.playBackTitleTv.setText(getItem(position).getLiveName());
        // For a dateTime D and an hourTime H, the text is 时间：D  H, with two spaces between them.
        holder.playTimeTv.setText("时间：" + getItem(position).getDateTime() + "  " + getItem(position).getHourTime());
        // A count of 12 shows as 12人.
        holder.peopleTv.setText(getItem(position).getPeopleCount()+"人");
        ImageLoader.getInstance().displayImage(getItem(position).getImgUrl(), holder.playBackImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.img_class));
        // 给View加载数据
        holder.itemView.setTag(getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be set before the user
                // can tap a row. The position is the one captured when the row was bound.
                onRecyViewOnClick.onRecyViewOnClick(liveVideoList.get(position), position);
            }
        });
    }

    // 设置数量
    @Override
    public int getItemCount() {
        return liveVideoList.size();
    }

    public LiveVideoEntity getItem(int position) {
        return liveVideoList.get(position);
    }

    // 内部类，给View添加数据
    class PlayBackViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.play_back_img)
        ImageView playBackImg;
        @Bind(R.id.play_back_title_tv)
        TextView playBackTitleTv;
        @Bind(R.id.play_time_tv)
        TextView playTimeTv;
        @Bind(R.id.play_back_people_tv)
        TextView peopleTv;

        public PlayBackViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the generated ViewBinder.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnRecyViewOnClick {
        void onRecyViewOnClick(LiveVideoEntity item, int position);
    }

    /**
     * Expects the sizes before and after appending. For example, an old size of 10 and a new size
     * of 15 reports 5 items inserted from position 10.
     */
    public void notifyItemRangeInsertedMine(int oldLastPosition, int newLastPosition) {
        notifyItemRangeInserted(oldLastPosition, newLastPosition - oldLastPosition);
    }
}
