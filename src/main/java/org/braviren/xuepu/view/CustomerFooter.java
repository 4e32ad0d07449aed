package org.braviren.xuepu.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * XRefreshView列表的加载更多页脚（BaseRecyclerAdapter.setCustomLoadMoreView）。
 * It is the list's last row while more can be loaded: once the list was scrolled to it, the
 * XRefreshView loads by itself ("正在加载..."); on a list too short to scroll it asks to pull up.
 */
public class CustomerFooter extends LinearLayout {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView hintTv;

    public CustomerFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        hintTv = new TextView(context);
        hintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintTv.setTextColor(0xFF999999);
        hintTv.setPadding(padding, 0, 0, 0);
        addView(hintTv);
        setState(false);
    }

    /**
     * 页脚所在的列表，页脚占满列表的宽度
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scrolled down to the footer: the XRefreshView is loading the next page now.
        setState(recyclerView != null && recyclerView.canScrollVertically(-1));
    }

    private void setState(boolean loading) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        hintTv.setText(loading ? "正在加载..." : "上拉加载更多");
    }
}
