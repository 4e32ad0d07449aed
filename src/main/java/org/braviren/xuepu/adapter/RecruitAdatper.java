/*
 * Shows a list of announcement/recruit entries in a RecyclerView, one row per entry with its title
 * and publish time, and passes taps back to the hosting context. The constructor casts the context
 * to the adapter's own click-listener interface, so the host must implement it. updataList
 * replaces all rows and redraws the whole list.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.AnnounAndRecruit;

public class RecruitAdatper extends RecyclerView.Adapter<RecruitAdatper.AnnouncementViewHolder> {

    private Context mContext;
    /**
     * The adapter keeps its own list; updataList copies the caller's entries into it, so later
     * changes to the caller's list show only after the next update.
     */
    private List<AnnounAndRecruit> list = new ArrayList<>();

    /** 单击事件 */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void updataList(List<AnnounAndRecruit> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(AnnounAndRecruit item);
    }


    public RecruitAdatper(Context context) {
        this.mContext = context;
        // Throws ClassCastException if the context does not implement
        // OnRecyclerViewItemClickListener.
        mOnItemClickListener = (RecruitAdatper.OnRecyclerViewItemClickListener) context;
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit, parent, false);
        return new AnnouncementViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(AnnouncementViewHolder holder, final int position) {
        holder.tvContent.setText(list.get(position).getTitle());
        holder.tvTme.setText(list.get(position).getPublishTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at the position captured when the row was bound, so the listener
                // gets the item shown in that row.
                mOnItemClickListener.onItemClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        public TextView tvContent;
        public TextView tvTme;

        /**
         * The text views are looked up only when isItem is true; onCreateViewHolder always passes
         * true.
         */
        public AnnouncementViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                tvContent = itemView.findViewById(R.id.tv_content);
                tvTme = itemView.findViewById(R.id.tv_time);

            }
        }
    }
}
