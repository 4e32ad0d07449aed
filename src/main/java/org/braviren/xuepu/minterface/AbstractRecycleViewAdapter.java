/*
 * Base adapter for RecyclerView lists built on BaseRecyclerAdapter. It keeps its own list of
 * items, reports their count, and hands each regular row's holder, item and position to the
 * subclass's bindData.
 */
package org.braviren.xuepu.minterface;

import android.support.v7.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRecycleViewAdapter<T, T2 extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T2> {

    protected List<T> data=new ArrayList<>();

    @Override
    public int getAdapterItemCount()
    {
        return data.size();
    }

    @Override
    public void onBindViewHolder(T2 holder, int position,boolean isItem)
    {
        // Rows not flagged as items are skipped, so data.get is called only for real item
        // positions.
        if(isItem){
            bindData(holder,data.get(position),position);
        }
    }


    public void setData(List<T> mData){
        // Clears the list and then copies each element, so later changes to the caller's list do
        // not reach the adapter. A null argument throws. No view refresh happens here.
        data.clear();
        for(T item:mData){
            data.add(item);
        }
    }

    protected abstract void bindData(T2 holder, T datum,int position);
}
