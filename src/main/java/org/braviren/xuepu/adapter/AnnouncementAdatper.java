/*
 * Shows announcement items in a RecyclerView, one row each with its title and publish time, and
 * hands a tapped item to the hosting context. The adapter keeps its own copy of the items.
 * updataList replaces that copy in full and then asks the view to rebind every row. Each bind
 * attaches a fresh click listener that looks up the item at the bound position.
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

public class AnnouncementAdatper extends RecyclerView.Adapter<AnnouncementAdatper.AnnouncementViewHolder> {

	private Context mContext;
	private List<AnnounAndRecruit> list = new ArrayList<AnnounAndRecruit>();
	private OnRecyclerViewItemClickListener mOnItemClickListener = null;
	public AnnouncementAdatper(Context context){
		mContext = context;
		// The context passed in must implement OnRecyclerViewItemClickListener, or this cast
		// throws ClassCastException while the adapter is being built.
		mOnItemClickListener = (OnRecyclerViewItemClickListener) mContext;
	}
	
	public void updataList(List<AnnounAndRecruit> list){
		// Entries are copied into the adapter's own list instead of keeping the caller's
		// reference, so later edits to the caller's list stay hidden until the next call.
		this.list.clear();
		this.list.addAll(list);
		this.notifyDataSetChanged();
	}
	@Override
	public AnnouncementViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int arg1) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(
				R.layout.item_announcement,viewGroup, false);
		AnnouncementViewHolder holder = new AnnouncementViewHolder(v, true);
		return holder;
	}
	@Override
	public void onBindViewHolder(AnnouncementViewHolder holder,
			final int position) {
		holder.tvContent.setText(list.get(position).getTitle());
		holder.tvTme.setText(list.get(position).getPublishTime());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the item at the position captured when this row was bound, so the listener
				// is replaced on every bind to follow the row's current data.
				mOnItemClickListener.onItemClick(list.get(position));
			}
		});
	}
	

	@Override
	public int getItemCount() {
		return list.size();
	}
	public class AnnouncementViewHolder extends RecyclerView.ViewHolder{
		public TextView tvContent;
		public TextView tvTme;
		public AnnouncementViewHolder(View itemView,boolean isItem) {
			super(itemView);
			if(isItem){
				 tvContent = itemView.findViewById(R.id.tv_content);
				 tvTme = itemView.findViewById(R.id.tv_time);
			}
		}
	}
	public interface OnRecyclerViewItemClickListener {
        void onItemClick(AnnounAndRecruit item);
    }

}
