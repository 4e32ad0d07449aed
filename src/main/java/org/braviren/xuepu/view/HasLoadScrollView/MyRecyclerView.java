package org.braviren.xuepu.view.HasLoadScrollView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在ScrollView里的RecyclerView：不自己嵌套滚动，随外层ScrollView一起滚动（外层因此能察觉滑到底部）。
 * Inside a ScrollView it is measured with an unspecified height and so shows every item.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
