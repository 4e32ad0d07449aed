/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and shows the caller's adapter through
 * FooterAdapter, which adds one footer row whenever footerText is non-null. Pulling down clears
 * the no-more state and the footer, then calls onRefresh. Scrolling down until the list cannot
 * scroll further calls onLoadMore once, guarded by isLoading, until complete() or onNoMore() ends
 * the load. Changes reported by the caller's adapter are forwarded to FooterAdapter so the
 * RecyclerView sees them, and a full onChanged also resets noMore and the footer.
 */
package org.braviren.xuepu.view.SwipeRecyclerView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表：SwipeRefreshLayout包着RecyclerView，列表末尾有一行页脚文字。
 * Scrolling to the end calls onLoadMore (shows "正在加载..."); complete() ends refresh and loading;
 * onNoMore(text) shows the text as the footer and stops loading more until the next refresh or
 * the next full change of the adapter's data.
 */
public class SwipeRecyclerView extends FrameLayout {
    /**
     * This is the view type of the footer row; FooterAdapter returns it for any position at or
     * after the caller's item count.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private FooterAdapter footerAdapter = new FooterAdapter();
    private OnLoadListener onLoadListener;
    private boolean loadMoreEnable = true;
    /**
     * Set when onLoadMore is called and cleared by complete() or onNoMore. A single scroll gesture
     * fires many onScrolled calls, and this flag makes it start only one load.
     */
    private boolean isLoading;
    /**
     * Set by onNoMore, it blocks further loads until a refresh or a full data change clears it.
     */
    private boolean noMore;
    private String footerText;          //null：不显示页脚

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared before onRefresh is called so that the list can load more pages again
                // after the refresh.
                noMore = false;
                setFooter(null);
                if (onLoadListener != null) {
                    onLoadListener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // This fires only on a downward scroll (dy > 0) that reaches the bottom
                // (canScrollVertically(1) is false), and never while a load or a pull refresh is
                // running.
                if (dy > 0 && loadMoreEnable && !noMore && !isLoading && !swipeRefreshLayout.isRefreshing()
                        && !rv.canScrollVertically(1) && onLoadListener != null) {
                    isLoading = true;
                    // The footer is set before onLoadMore, so a listener that calls complete() or
                    // onNoMore synchronously still ends with the right footer.
                    setFooter("正在加载...");
                    onLoadListener.onLoadMore();
                }
            }
        });
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // The observer forwards each change to the wrapping adapter, whose positions match the
        // caller's because the footer comes after all of them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // 数据整体更新（如新的第一页）后可以再加载更多
                noMore = false;
                footerText = null;
                footerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                footerAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                footerAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                footerAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                footerAdapter.notifyItemMoved(fromPosition, toPosition);
            }
        });
        // 网格布局时页脚占满一行
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return footerAdapter.getItemViewType(position) == TYPE_FOOTER ? manager.getSpanCount() : 1;
                }
            });
        }
        recyclerView.setAdapter(footerAdapter);
    }

    /**
     * 结束刷新和加载更多
     */
    public void complete() {
        swipeRefreshLayout.setRefreshing(false);
        // Only a running load-more clears the footer, so a refresh alone leaves it in place. A
        // footer set by onNoMore also stays, because noMore is then true.
        if (isLoading) {
            isLoading = false;
            if (!noMore) {
                setFooter(null);
            }
        }
    }

    /**
     * 没有更多数据：页脚显示text，不再加载更多
     */
    public void onNoMore(String text) {
        // This also ends a running load, so a later complete() does not clear this text.
        noMore = true;
        isLoading = false;
        setFooter(text);
    }

    private void setFooter(String text) {
        footerText = text;
        footerAdapter.notifyDataSetChanged();
    }

    /**
     * 在使用者的adapter后面加一行页脚
     */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int dataCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The footer counts only while footerText is non-null, so 20 items plus a footer gives
            // 21.
            return dataCount() + (footerText == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            // The caller's own positions are passed to its adapter, so their view types come
            // through unchanged.
            return position >= dataCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                TextView footer = new TextView(parent.getContext());
                footer.setGravity(Gravity.CENTER);
                footer.setTextColor(0xFF999999);
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                footer.setPadding(0, padding, 0, padding);
                footer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(footer) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer rows just take the current footerText, and every other row is bound by the
            // caller's adapter at the same position.
            if (getItemViewType(position) == TYPE_FOOTER) {
                ((TextView) holder.itemView).setText(footerText);
            } else {
                adapter.onBindViewHolder(holder, position);
            }
        }
    }
}
