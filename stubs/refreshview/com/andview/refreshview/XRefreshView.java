// Stand-in for com.andview:xrefreshview (not served by any registry here): pull-to-refresh and load-more around one scrolling child, calling the listener set.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

public class XRefreshView extends FrameLayout {

    public static class SimpleXRefreshListener {

        public void onRefresh() {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private View content;
    private TextView headerView;
    private TextView footerView;
    private SimpleXRefreshListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final int threshold;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content instanceof RecyclerView) {
            // Loads more by itself once the list is scrolled to its end.
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadMore && recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
        // In this stub, header and footer are plain text rows that only show while a refresh or
        // load runs, and only the content moves with the finger; the library's own header follows
        // the pull and changes its text once the pull passes the release point.
        headerView = label("正在刷新...", Gravity.TOP);
        footerView = label("正在加载...", Gravity.BOTTOM);
    }

    private TextView label(String text, int gravity) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 20, 0, 20);
        label.setBackgroundColor(0xFFEEEEEE);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** With true, refreshes once as soon as the view runs. */
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(this::startRefresh);
        }
    }

    /** With true, nothing more is loaded until it is set back to false. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        updateFooter();
    }

    public void stopRefresh() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        footerView.setVisibility(GONE);
    }

    private boolean canLoadMore() {
        return pullLoadEnable && !loadComplete;
    }

    private void startRefresh() {
        if (refreshing || loading || !pullRefreshEnable) {
            return;
        }
        refreshing = true;
        headerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (refreshing || loading || !canLoadMore()) {
            return;
        }
        loading = true;
        footerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    private void updateFooter() {
        if (content instanceof RecyclerView
                && ((RecyclerView) content).getAdapter() instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) ((RecyclerView) content).getAdapter()).showFooter(canLoadMore());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && pullRefreshEnable && !content.canScrollVertically(-1)) {
                dragging = 1;
            } else if (dy < -touchSlop && canLoadMore() && !content.canScrollVertically(1)) {
                dragging = -1;
            }
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(dragging > 0 ? Math.max(offset, 0) : Math.min(offset, 0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= threshold) {
                    if (dragging > 0) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                dragging = 0;
                break;
        }
        return true;
    }
}
