/*
 * Backs a RecyclerView in a popup that lists ReTypeEntity names. updataList replaces the contents
 * and records a type value, which each click passes back with the name and position. By default,
 * clicks go to the context that built the adapter, which must implement
 * OnRecyclerViewItemClickListener; the setter can replace that listener.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.ReTypeEntity;

public class PopupWindowAdapter extends RecyclerView.Adapter<PopupWindowAdapter.PopupWindowViewHolder> {
    private List<ReTypeEntity> list = new ArrayList<ReTypeEntity>();
    private int type;
    private Context mContext;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public PopupWindowAdapter(Context context) {
        this.mContext = context;
        // If the context does not implement the listener interface, this cast throws
        // ClassCastException.
        onRecyclerViewItemClickListener = (OnRecyclerViewItemClickListener) mContext;
    }

    /**
     * The elements must be ReTypeEntity. The cast is unchecked, so a wrong element type fails only
     * later, when a row is bound. The type stays the same until the next call.
     */
    public void updataList(List<?> list, int type) {
        this.type = type;
        this.list.clear();
        // The elements are copied, so later changes to the caller's list don't show until it is
        // passed again.
        this.list.addAll((Collection<? extends ReTypeEntity>) list);
        notifyDataSetChanged();
    }


    @Override
    public PopupWindowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_popupwindow, parent, false);

        return new PopupWindowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopupWindowViewHolder holder, final int position) {
        holder.tvContent.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the name, the type from the last updataList call, and the position
                // captured at bind time.
                onRecyclerViewItemClickListener.onItemClick(list.get(position).getName(), type, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(String name, int type, int position);
    }

    public class PopupWindowViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;

        public PopupWindowViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once, when the holder is created, and reused on every bind.
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

}
