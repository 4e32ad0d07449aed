// Stand-in for com.adhub.ads (not served by any registry here): the plain placeholder view every ad kind shows.
package com.adhub.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class Placeholder {

    private Placeholder() {
    }

    /**
     * An amber box with a centred "AD" that reports a click on it, a "×" corner control when
     * onClose is given, and onShown once, the first time the box is attached to a window.
     */
    static View make(Context context, View.OnClickListener onClick, View.OnClickListener onClose,
                     final Runnable onShown) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        ad.setOnClickListener(onClick);
        int pad = px(context, 24);
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextSize(20);
        label.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        label.setPadding(pad, pad, pad, pad);
        ad.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextSize(18);
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.rgb(0x42, 0x42, 0x42));
            close.setPadding(pad / 2, 0, pad / 2, 0);
            close.setOnClickListener(onClose);
            ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return ad;
    }

    static int px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
