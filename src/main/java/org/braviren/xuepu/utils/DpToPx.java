/*
 * Converts between dp and px using the screen density.
 */
package org.braviren.xuepu.utils;

import android.content.Context;

/**
 * dp与px互相转换，结果四舍五入为整数
 */
public class DpToPx {

    public static int Dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    public static int Px2Dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
