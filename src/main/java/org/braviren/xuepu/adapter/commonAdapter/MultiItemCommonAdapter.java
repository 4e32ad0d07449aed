/*
 * Base adapter for lists with several row layouts: a MultiItemTypeSupport picks each row's view
 * type from its position and item, then maps the type to a layout. The -1 passed as the single
 * layout id stands for "none", since the layout is chosen per view type in onCreateViewHolder.
 */
package org.braviren.xuepu.adapter.commonAdapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多布局的adapter
 *
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas,
                                  MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, datas, -1);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas.size() != 0) {
            //超出数据范围的position使用前一个item
            T data;
            // A position one past the data, such as a footer row, reuses the last item: with 5
            // items, position 5 is typed from item 4.
            if(position < mDatas.size()){
                data = mDatas.get(position);
            }else{
                data = mDatas.get(position-1);
            }
            //传入position和item
            return mMultiItemTypeSupport.getItemViewType(position, data);
        } else {
            //no data in recycler view
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        return ViewHolder.get(mContext, parent, layoutId);
    }
}
