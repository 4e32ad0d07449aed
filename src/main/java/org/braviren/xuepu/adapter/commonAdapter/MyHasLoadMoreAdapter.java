/*
 * Adds an optional footer row after the data rows. When loadMore is true the count is one more
 * than the data size. The last position is then typed LOAD_MORE_TYPE and every other position
 * ITEM_TYPE, overriding the per-item types of the parent. convert sends data rows to
 * loadMoreConvert and shows on the footer either a spinner, a "load more" prompt or a "no more
 * data" note, depending on hasNextPage and isLoading. The setters only store flags, so the caller
 * must notify the adapter for a change to appear.
 */
package org.braviren.xuepu.adapter.commonAdapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.braviren.xuepu.R;

/**
 * 自定义的adapter基类，有这些功能
 * 1.支持多布局
 * 2.有上拉加载表脚
 */
public abstract class MyHasLoadMoreAdapter<T> extends MultiItemCommonAdapter<T> {
    public static final int ITEM_TYPE = 0;
    public static final int LOAD_MORE_TYPE = 1;

    protected boolean loadMore = false;       //flag of load more
    /**
     * Starts false, so the footer reads "no more data" until setHasNextPage(true) is called.
     */
    private boolean hasNextPage;
    private boolean isLoading = false;

    public MyHasLoadMoreAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, datas, multiItemTypeSupport);
        loadMore = false;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        // With 4 items and loadMore on, the count is 5; the extra slot is the footer.
        if(loadMore){
            return mDatas.size() + 1;
        }else{
            return super.getItemCount();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    public void setLoadMore(boolean loadMore){
        this.loadMore = loadMore;
    }

    public boolean getLoadMore(){
        return loadMore;
    }

    /**
     * The type of item at the given position.
     */
    public int getItemType(int position) {
        return getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = getItemCount();
        //position从0开始
        if (itemCount - position  == 1
                && itemCount == mDatas.size() + 1) {
            return LOAD_MORE_TYPE;
        }

        return ITEM_TYPE;

    }

    @Override
    public void convert(ViewHolder holder, T item) {
        // The type is computed again from the holder's position, not from the viewType the holder
        // was created with.
        int itemType = getItemType(holder.getMPosition());
        if (itemType == ITEM_TYPE) {
            loadMoreConvert(holder, item);
        } else {
            //加载更多的convert
            if(hasNextPage){
                // isLoading matters only while there is a next page; otherwise the footer always
                // reads "no more data".
                if(isLoading){
                    holder.setViewShowOrGone(R.id.footer_view_progressbar, View.VISIBLE);
                    holder.setViewShowOrGone(R.id.footer_view_tv, View.GONE);
                }else{
                    holder.setViewShowOrGone(R.id.footer_view_progressbar, View.GONE);
                    holder.setViewShowOrGone(R.id.footer_view_tv, View.VISIBLE);
                    holder.setText(R.id.footer_view_tv, "-- 加载更多 --");
                }
            }else{
                holder.setViewShowOrGone(R.id.footer_view_progressbar, View.GONE);
                holder.setViewShowOrGone(R.id.footer_view_tv, View.VISIBLE);
                holder.setText(R.id.footer_view_tv, "-- 暂无更多数据 --");
            }
        }
    }

    //转换正常的item的数据
    protected abstract void loadMoreConvert(ViewHolder holder, T item);

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * The footer layout holding footer_view_progressbar and footer_view_tv, the two ids that
     * convert sets.
     */
    public int getLoadMoreLayout(){
        return R.layout.layout_footer_view;
    }


}
