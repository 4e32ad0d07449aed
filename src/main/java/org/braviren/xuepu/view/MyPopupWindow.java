/*
 * Dropdown for picking an option during registration: a white panel with a title above a
 * RecyclerView of options. The adapter is created once in the constructor, and updataList changes
 * the title and the adapter's list for each use.
 */
package org.braviren.xuepu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import org.braviren.xuepu.adapter.PopupWindowAdapter;

/**
 * 注册时选择选项的下拉框：标题加选项列表。A tap on an option goes to the context, which must be a
 * PopupWindowAdapter.OnRecyclerViewItemClickListener; touching outside closes it.
 */
public class MyPopupWindow extends PopupWindow {
    private TextView titleTv;
    private PopupWindowAdapter adapter;

    public MyPopupWindow(Context context) {
        super(context);
        // 12 dp converted to pixels, truncated rather than rounded.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout contentLl = new LinearLayout(context);
        contentLl.setOrientation(LinearLayout.VERTICAL);
        contentLl.setBackgroundColor(Color.WHITE);

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleTv.setTextColor(0xFF333333);
        titleTv.setBackgroundColor(0xFFEEEEEE);
        titleTv.setPadding(padding, padding, padding, padding);
        contentLl.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the popup's context, which handles taps on the options.
        adapter = new PopupWindowAdapter(context);
        recyclerView.setAdapter(adapter);
        contentLl.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(contentLl);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height follows the content, so a short list gives a short dropdown.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take the back key, which closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches and the back key dismiss the window
        // on all platform levels.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * 显示type类的选项（ReTypeEntity的列表）和标题
     */
    public void updataList(List<?> list, int type, String title) {
        // The title and the list are both replaced, so one popup can show several option types in
        // turn.
        titleTv.setText(title);
        adapter.updataList(list, type);
    }
}
