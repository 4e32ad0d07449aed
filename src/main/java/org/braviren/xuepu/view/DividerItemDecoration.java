package org.braviren.xuepu.view;

import android.content.Context;

/**
 * 列表分割线：orientation 1 为竖直列表（LinearLayoutManager.VERTICAL），0 为水平。
 * Draws the theme's list divider between items, through the support library's decoration.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
