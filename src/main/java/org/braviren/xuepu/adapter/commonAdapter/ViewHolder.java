/*
 * Holds one inflated RecyclerView row for CommonAdapter and gives chainable setters for the views
 * inside it. getView finds a child by id once and caches it in a SparseArray keyed by id, so later
 * setters skip the view-tree search; every setter goes through it and returns this, so calls can
 * be chained. The holder also keeps the position it was last bound at, and loads images through
 * the shared Universal Image Loader instance.
 */
package org.braviren.xuepu.adapter.commonAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * CommonAdapter的ViewHolder，缓存item内的view并提供常用的设置方法
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Child views by id, filled lazily by getView.
     */
    private SparseArray<View> mViews;
    private Context mContext;
    private int mPosition;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mViews = new SparseArray<>();
    }

    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    /**
     * 通过viewId获取控件，找到后缓存
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id not found stores null, so the next call searches again.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's declared type must match the view, or a ClassCastException
        // is thrown at the assignment.
        return (T) view;
    }

    /**
     * The position this holder was last bound at, set by CommonAdapter.onBindViewHolder.
     */
    public int getMPosition() {
        return mPosition;
    }

    public void updatePosition(int position) {
        mPosition = position;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setText(int viewId, int stringResId) {
        TextView tv = getView(viewId);
        tv.setText(stringResId);
        return this;
    }

    /**
     * colorResId is a color resource id.
     */
    public ViewHolder setTextColor(int viewId, int colorResId) {
        TextView tv = getView(viewId);
        // The resource id is resolved to a color value first, since setTextColor takes a color,
        // not an id.
        tv.setTextColor(ContextCompat.getColor(mContext, colorResId));
        return this;
    }

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public ViewHolder setViewShowOrGone(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setViewBackgroundForColor(int viewId, int colorResId) {
        getView(viewId).setBackgroundColor(ContextCompat.getColor(mContext, colorResId));
        return this;
    }

    public ViewHolder setViewBackgroundForDrawableId(int viewId, int drawableResId) {
        getView(viewId).setBackgroundResource(drawableResId);
        return this;
    }

    /**
     * Loads url into the ImageView, showing loadingRes while loading, emptyRes for an empty url
     * and failRes when the load fails.
     */
    public ViewHolder setImageByUrl(int viewId, String url, int loadingRes, int emptyRes, int failRes) {
        ImageView iv = getView(viewId);
        // Options are built on each call; images are cached in memory and on disk, so a recycled
        // row showing the same url again loads from cache.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(emptyRes)
                .showImageOnFail(failRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, iv, options);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 整个item的点击事件
     */
    public ViewHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
