/*
 * ViewGroup that places its children left to right and starts a new row when the next child would
 * pass the available width. onMeasure and onLayout apply the same rule with the same space gap, so
 * the rows they compute match when the layout gets its measured width. setData adds TextView
 * labels as children.
 */
package org.braviren.xuepu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 自动换行的标签布局：子View从左到右排列，一行放不下时换到下一行。
 */
public class LineWrapLayout extends ViewGroup {
    /**
     * Gap in pixels both between children on a row and between rows, 6 dp.
     */
    private int space;

    public LineWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(6);
    }

    /**
     * Rounds to the nearest pixel: 6 dp at density 3 gives 18.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 每个标签一个TextView，加在已有的子View后面。
     */
    public void setData(List<String> labels) {
        // New labels are appended; existing children are not removed, so calling it twice shows
        // both lists.
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(0xFF555555);
            tv.setBackgroundColor(0xFFEEEEEE);
            tv.setPadding(dp(6), dp(2), dp(6), dp(2));
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every child fits on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A child that starts a row never wraps, even if wider than maxWidth. Example with
            // maxWidth 100, space 6 and widths 40, 40, 30: 40, then 86, then 86 + 6 + 30 = 122 >
            // 100 starts a second row, and the height becomes h1 + 6 + h2.
            if (lineWidth > 0 && lineWidth + space + w > maxWidth) {
                // 换行
                height += lineHeight + space;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? space : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            // The widest row decides the wanted width.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row is never added inside the loop, so it is added here; with no visible
        // children the height stays 0.
        height += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Here x already includes the trailing space after the previous child, matching the
            // lineWidth + space + w check in onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
