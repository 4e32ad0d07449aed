package org.braviren.xuepu.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// 让RecyclerView的各个item之间有空隙
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    // space：Item间的间隔大小   columns：列数（0垂直,1,2）
    private int space, columns;

    /**
     * Columns 0 means a plain vertical list.
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
        columns = 0;
    }

    public SpaceItemDecoration(int space,int columns) {
        this.space = space;
        this.columns = columns;
    }


    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code>
     * specifies the number of pixels that the item view should be inset by, similar to padding or margin.
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets bottom spacing whatever the mode. Column values other than 0, 1 or 2 get
        // only this.
        outRect.bottom = space;
        // 0 垂直
        if (columns == 0){
            outRect.bottom = space;
            // Only the first item also gets top spacing, so the gap above it matches the gaps
            // between items.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            }
        }

        // 2列
        if (columns == 2){
            // Odd positions are the right column. The inner sides get half the space each, so the
            // gap between columns equals space. For example, with space 20 the left item gets
            // 20/10 and the right item 10/20. With odd space the halves round down, so 15 gives a
            // gap of 14.
            if (parent.getChildLayoutPosition(view) % columns == columns - 1) {
                outRect.left = space / 2;
                outRect.right = space;
            } else {
                // The net result is left = space, right = space / 2.
                outRect.right = outRect.left = space;
                outRect.right =space / 2;
            }

            // Positions 0 and 1, the first row, also get top spacing.
            if (parent.getChildLayoutPosition(view)/columns < 1)
                outRect.top = space;
        }

        // 1列
        if (columns ==1){
            outRect.bottom = space;
            outRect.left = space;
            outRect.right = space;
            // With one column this holds only for position 0.
            if (parent.getChildLayoutPosition(view)/columns < 1)
                outRect.top = space;
        }



    }
}
