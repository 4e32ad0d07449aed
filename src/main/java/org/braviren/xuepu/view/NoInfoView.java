/*
 * Centred grey TextView shown in place of a list that has no items.
 */
package org.braviren.xuepu.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 暂无数据时显示的提示，替代列表显示。Shows "暂无数据" unless the layout gives android:text.
 */
public class NoInfoView extends TextView {

    public NoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // After super has read the XML attributes, getText holds any android:text, so the default
        // is only used when none was given.
        if (TextUtils.isEmpty(getText())) {
            setText("暂无数据");
        }
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(0xFF999999);
    }
}
