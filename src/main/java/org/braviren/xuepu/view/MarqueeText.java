package org.braviren.xuepu.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：单行，文字过长时一直滚动，不需要获得焦点。
 */
public class MarqueeText extends TextView {

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    // The marquee only runs on a focused view, so this one always says it is focused.
    @Override
    public boolean isFocused() {
        return true;
    }
}
