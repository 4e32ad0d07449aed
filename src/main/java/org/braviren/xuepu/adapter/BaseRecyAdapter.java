/*
 * Base RecyclerView adapter that adds one footer row after the data while loading is not complete.
 * Subclasses supply baseList and create and bind the real views; view creation here only records
 * the parent's context and returns null. A click on any view registered with this adapter passes
 * that view's tag to the item click listener.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.braviren.xuepu.minterface.RecyclerViewItemClickListener;

public class BaseRecyAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    protected List baseList;
    protected RecyclerViewItemClickListener itemClickListener;
    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_FOOTER = 1;

    protected boolean loadComplete;
    protected Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return null;
    }

   
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // While loading is incomplete the count includes an extra footer row, so 5 items give a
        // count of 6.
        if (!loadComplete) {
            return baseList.size() + 1;
        }
        return baseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, and only while loading is incomplete. With 5
        // items, position 5 gives 6 - 5 = 1, so it returns TYPE_FOOTER.
        if (getItemCount() - position == 1 && !loadComplete) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onClick(View v) {
        // The listener must be set before any click arrives. The tag is whatever the subclass
        // attached to the view.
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
