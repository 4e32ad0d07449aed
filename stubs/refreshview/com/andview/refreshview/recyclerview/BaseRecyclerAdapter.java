// Stand-in for com.andview:xrefreshview (not served by any registry here): a RecyclerView adapter over the subclass's items, with an optional custom load-more view after them.
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_FOOTER = -1;
    private View customLoadMoreView;
    private boolean footerShown = true;

    /** Wraps the custom load-more view. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public void setCustomLoadMoreView(View footerView) {
        customLoadMoreView = footerView;
        notifyDataSetChanged();
    }

    /** XRefreshView shows the load-more view only while more can be loaded. */
    public void showFooter(boolean shown) {
        if (footerShown != shown) {
            footerShown = shown;
            notifyDataSetChanged();
        }
    }

    /**
     * No header view is supported in this stub, so adapter positions equal item positions and only
     * the single last slot can be the footer; the library's adapter can also hold a header view
     * and offsets positions for it.
     */
    private boolean isFooter(int position) {
        return position >= getAdapterItemCount();
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (customLoadMoreView != null && footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : getAdapterItemViewType(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER ? getViewHolder(customLoadMoreView) : onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!isFooter(position)) {
            onBindViewHolder(holder, position, true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // In a grid the load-more view takes a whole row.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    protected <T> void insert(List<T> list, T data, int position) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    protected void remove(List<?> list, int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    protected void clear(List<?> list) {
        list.clear();
        notifyDataSetChanged();
    }
}
