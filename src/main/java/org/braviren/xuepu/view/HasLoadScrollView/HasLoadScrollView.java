package org.braviren.xuepu.view.HasLoadScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滑到底部时加载更多的ScrollView。Reaching the bottom sets the loading flag and calls
 * LoadInterface.load() once; the caller clears the flag with setLoading(false) when the page came.
 */
public class HasLoadScrollView extends ScrollView {
    private LoadInterface loadInterface;
    private boolean isLoading = false;

    public HasLoadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t > oldt && !isLoading && loadInterface != null && !canScrollVertically(1)) {
            isLoading = true;
            loadInterface.load();
        }
    }

    public void setLoadInterface(LoadInterface loadInterface) {
        this.loadInterface = loadInterface;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
