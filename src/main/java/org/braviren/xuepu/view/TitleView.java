/*
 * Builds a title bar in code. A back text sits on the left and a single-line title is centered,
 * with 64 dp margins on both sides so it stays clear of the side items. On the right are a text
 * and a share image, and both start hidden. The title and the right text come from the layout
 * attributes android:text and app:rightText. setRightTvClick and setRightClickListener each make
 * their own view visible and attach a click handler. By default the back text finishes the hosting
 * activity, and setLeftClickListener replaces that handler.
 */
package org.braviren.xuepu.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.braviren.xuepu.R;

/**
 * 标题栏：左边返回，中间标题（android:text），右边文字（app:rightText）或分享图标。
 * The back button finishes the activity unless a left listener is set. The right word shows once
 * a RightTvClick is set, the right image once a right listener is set (or through getRightImg()).
 */
public class TitleView extends RelativeLayout {
    private TextView leftTv;
    private TextView titleTv;
    private TextView rightTv;
    private ImageView rightImg;

    public interface RightTvClick {
        void rightTvclick();
    }

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.red_title));
        int padding = dp(12);

        leftTv = new TextView(context);
        leftTv.setText("返回");
        leftTv.setTextColor(Color.WHITE);
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTv.setGravity(Gravity.CENTER);
        leftTv.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftTv, leftParams);
        leftTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the view's context is not an Activity, tapping back does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        titleTv = new TextView(context);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setSingleLine(true);
        titleTv.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // At density 2.0, dp(64) gives 128 px of margin on each side.
        titleParams.leftMargin = titleParams.rightMargin = dp(64);
        addView(titleTv, titleParams);

        rightTv = new TextView(context);
        rightTv.setTextColor(Color.WHITE);
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTv.setGravity(Gravity.CENTER);
        rightTv.setPadding(padding, 0, padding, 0);
        rightTv.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTv, rightParams);

        rightImg = new ImageView(context);
        rightImg.setImageResource(android.R.drawable.ic_menu_share);
        rightImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightImg.setPadding(padding, padding / 2, padding, padding / 2);
        rightImg.setVisibility(GONE);
        // The image gets a copy of the right text's params, so it sits at the same right edge as
        // the text.
        addView(rightImg, new LayoutParams(rightParams));

        if (attrs != null) {
            // The attributes are read from the TitleView styleable, and recycle() must come after
            // the last read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            titleTv.setText(a.getText(R.styleable.TitleView_android_text));
            rightTv.setText(a.getText(R.styleable.TitleView_rightText));
            a.recycle();
        }
    }

    /**
     * Rounds to the nearest pixel: dp(12) at density 1.5 is 18 px, and at 2.625 it is 31.5 + 0.5,
     * which gives 32.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleTv(String title) {
        titleTv.setText(title);
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    /**
     * The new listener replaces the default finish handler rather than adding to it.
     */
    public void setLeftClickListener(OnClickListener listener) {
        leftTv.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightImg.setVisibility(VISIBLE);
        rightImg.setOnClickListener(listener);
    }

    /**
     * The callback is captured by the click listener, so calling this again replaces the previous
     * callback.
     */
    public void setRightTvClick(final RightTvClick rightTvClick) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rightTvClick.rightTvclick();
            }
        });
    }
}
