/*
 * Works like the loading-aware base adapter, except the footer row is counted no matter what
 * loadComplete holds. Here loadComplete is only stored and read back, for callers or subclasses to
 * use. Subclasses provide baseList and the view creation and binding, and click tags are forwarded
 * to the registered listener.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.braviren.xuepu.minterface.RecyclerViewItemClickListener;

public class BaseRecyFooterAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    protected List baseList;
    protected RecyclerViewItemClickListener itemClickListener;
    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_FOOTER = 1;

    protected boolean loadComplete;
    protected Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always one more than the data size, so an empty list still yields a single footer row.
        return baseList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 3 items, position 3 gives 4 - 3 = 1.
        if (getItemCount() - position == 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onClick(View v) {
        itemClickListener.onItemClickListener(v.getTag());
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void loadComplete(boolean complete) {
        this.loadComplete = complete;
    }

    public boolean hasLoadComplete() {
        return this.loadComplete;
    }
}
