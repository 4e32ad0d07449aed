/*
 * SwipeRefreshLayout that builds its own vertical RecyclerView as its only child and adds
 * load-more on top of pull-to-refresh. The scroll listener calls LoadMore.load() at the end of the
 * list while neither flag is set; the caller must set the loading flag itself in load and clear it
 * afterwards.
 */
package org.braviren.xuepu.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 下拉刷新布局，里面是一个竖直的RecyclerView。Scrolling to the end of the list calls LoadMore.load()
 * while neither loading nor refreshing; the caller marks its loading with setLoading.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private RecyclerView recyclerView;
    private LoadMore loadMore;
    private boolean isLoading = false;

    public interface LoadMore {
        void load();
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is created here, so the layout needs no child of its own; SwipeRefreshLayout
        // watches this child for the pull gesture.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // 滑到底部，加载更多
                if (dy > 0 && loadMore != null && !isLoading && !isRefreshing() && !rv.canScrollVertically(1)) {
                    loadMore.load();
                }
            }
        });
    }

    /**
     * Adapter is set on the internal list, which is not otherwise exposed.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setInRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setLoadMoreInterface(LoadMore loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setIsRefreshing(boolean refreshing) {
        setRefreshing(refreshing);
    }

    public boolean getIsRefreshing() {
        return isRefreshing();
    }
}
