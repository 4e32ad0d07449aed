/*
 * Turns a LinearLayoutManager into a one-page-at-a-time pager: a PagerSnapHelper snaps each scroll
 * to a single child, and an OnViewPagerListener hears three events. The scroll methods record the
 * last delta in mDrift. The child attach listener reports set-up when the first child appears and
 * releases each page as it detaches. onScrollStateChanged reports the snapped page once scrolling
 * goes idle. The helper and the listener are hooked to the RecyclerView on window attach and
 * unhooked on detach.
 */
package org.braviren.xuepu.activity.adhubs;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 一次翻一页的LinearLayoutManager，翻页事件回调给OnViewPagerListener
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    //最近一次滑动的位移，大于等于0为划向下一页
    private int mDrift;

    /**
     * Registered on the RecyclerView only while this manager is attached to a window; see
     * onAttachedToWindow and onDetachedFromWindow.
     */
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // The first page to appear completes the set-up.
                    if (mOnViewPagerListener != null && getChildCount() == 1) {
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener != null) {
                        // The direction comes from the sign of the last scroll delta; a zero delta
                        // counts as moving forward.
                        mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        // Passing null detaches the snap helper from the RecyclerView, so a later attach can set
        // it up again.
        mPagerSnapHelper.attachToRecyclerView(null);
    }

    /**
     * When a fling or drag settles, the snapped page is reported as selected.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            View snapView = mPagerSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // The second argument marks the last page: with 5 items, position 4 gives true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is recorded before scrolling, so children detached during this scroll report
        // its direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
