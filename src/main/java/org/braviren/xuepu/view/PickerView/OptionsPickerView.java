/*
 * Shows a dialog pinned to the bottom of the screen with three list columns whose contents
 * cascade. The first column lists options1Items, the second lists the sublist of options2Items at
 * the picked first index, and the third lists the sublist of options3Items at the picked first and
 * second indices. setPicker stores the data and setSelectOptions the starting positions, and both
 * then call refresh, which rebuilds all three columns from option1..option3. A tap in a column
 * goes to select, which sets the columns to its right back to 0 before refreshing. The submit
 * button dismisses the dialog and passes the three current positions to the builder's listener,
 * while the cancel button only dismisses it.
 */
package org.braviren.xuepu.view.PickerView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * 三级联动选择器（省、市、区），从屏幕底部弹出。
 * Three side-by-side lists: picking a province fills the cities, picking a city fills the areas.
 * "确定" closes it and reports the three picked positions; "取消" closes it.
 */
public class OptionsPickerView {
    /**
     * Each column is rowHeight times this tall, and setSelectOptions uses half of it (2, by
     * integer division) to scroll the picked row toward the middle.
     */
    private static final int VISIBLE_ROWS = 5;

    private Builder builder;
    /**
     * These start as empty lists so the columns have something to count before setPicker is
     * called.
     */
    private List<String> options1Items = Collections.emptyList();
    private List<? extends List<String>> options2Items = Collections.emptyList();
    private List<? extends List<? extends List<String>>> options3Items = Collections.emptyList();
    /**
     * These are the positions picked in the three columns and are not checked against the list
     * sizes; an out-of-range index makes the dependent column empty through at().
     */
    private int option1, option2, option3;
    private Column[] columns = new Column[3];
    private Dialog dialog;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * The bar colors, the divider and the row height are read when build() runs, but Column reads
     * the row text colors again each time a row is bound, because the picker keeps this builder.
     */
    public static class Builder {
        private Context context;
        private OnOptionsSelectListener listener;
        /**
         * The defaults are ARGB ints, while the setters below take color resource ids and resolve
         * them through the context's resources.
         */
        private int textColorCenter = 0xFF333333;
        private int submitColor = 0xFFE8453C;
        private int textColorOut = 0xFF999999;
        private int dividerColor = 0xFFEEEEEE;
        private int contentTextSize = 16;
        private float lineSpacingMultiplier = 2f;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * @param centerColorRes 选中项文字颜色
         * @param submitColorRes “确定”按钮文字颜色
         */
        public Builder setTextColorCenter(int centerColorRes, int submitColorRes) {
            textColorCenter = context.getResources().getColor(centerColorRes);
            submitColor = context.getResources().getColor(submitColorRes);
            return this;
        }

        /**
         * @param outColorRes 未选中项文字颜色
         */
        public Builder setTextColorOut(int outColorRes) {
            textColorOut = context.getResources().getColor(outColorRes);
            return this;
        }

        /**
         * @param dividerColorRes 分割线和选中项背景颜色
         */
        public Builder setDividerColor(int dividerColorRes) {
            dividerColor = context.getResources().getColor(dividerColorRes);
            return this;
        }

        /**
         * @param size 文字大小，单位sp
         */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        /**
         * @param multiplier 行高是文字大小的倍数
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    /**
     * Builds the whole view tree at once: a top bar with cancel, a weighted spacer and submit,
     * then three equal-width columns, all inside a title-less dialog that is pinned to the bottom
     * at full width.
     */
    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        // This is 12 dp in pixels, for example 36 px at density 3.0, and is used as the bar
        // buttons' padding.
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.dividerColor);
        TextView cancelTv = barButton(context, "取消", builder.textColorOut, padding);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bar.addView(cancelTv);
        // This zero-width view with weight 1 takes up the rest of the bar, which pushes the submit
        // button to the right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        TextView submitTv = barButton(context, "确定", builder.submitColor, padding);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then option1..option3 are reported as they stand,
                // which are the positions last set by select or setSelectOptions.
                dialog.dismiss();
                if (OptionsPickerView.this.builder.listener != null) {
                    OptionsPickerView.this.builder.listener.onOptionsSelect(option1, option2, option3, v);
                }
            }
        });
        bar.addView(submitTv);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Row height in pixels is the text size in sp times the multiplier times scaledDensity.
        // With the defaults, 16 × 2 at scaledDensity 3.0 gives 96 px, so each column is 480 px
        // tall for 5 rows.
        int rowHeight = (int) (builder.contentTextSize * builder.lineSpacingMultiplier * context.getResources().getDisplayMetrics().scaledDensity);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new Column(context, i, rowHeight);
            // Width 0 with weight 1 splits the width equally among the three columns.
            wheels.addView(columns[i].listView, new LinearLayout.LayoutParams(0, rowHeight * VISIBLE_ROWS, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, and in that case the dialog keeps its default window
        // placement.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barButton(Context context, String text, int color, int padding) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    /**
     * 省、市（每省一组）、区（每省每市一组）
     */
    public void setPicker(List<String> options1Items, List<? extends List<String>> options2Items,
                          List<? extends List<? extends List<String>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    /**
     * Sets all three positions without clamping, rebuilds the columns, then scrolls each column so
     * its selected row sits near the middle. For example, selected 7 puts row 5 at the top, so row
     * 7 is the third of five visible rows; selected 0 or 1 stays at the top.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        refresh();
        for (Column column : columns) {
            column.listView.setSelection(Math.max(0, column.selected - VISIBLE_ROWS / 2));
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * A change in one column makes the choices to its right fall back to index 0. Picking province
     * 3 gives (3,0,0), and then picking city 2 gives (3,2,0).
     */
    private void select(int level, int position) {
        if (level == 0) {
            option1 = position;
            option2 = 0;
            option3 = 0;
        } else if (level == 1) {
            option2 = position;
            option3 = 0;
        } else {
            option3 = position;
        }
        refresh();
    }

    private void refresh() {
        // Fetches the per-city lists for the picked first index, and the third at() then picks one
        // of them by option2. The third column is therefore empty whenever either index is out of
        // range.
        List<? extends List<String>> cities = at(options3Items, option1, Collections.<List<String>>emptyList());
        columns[0].setItems(options1Items, option1);
        columns[1].setItems(at(options2Items, option1, Collections.<String>emptyList()), option2);
        columns[2].setItems(at(cities, option2, Collections.<String>emptyList()), option3);
    }

    /**
     * Returns the element at index, or the given empty value when the list is null or the index is
     * negative or past the end.
     */
    private static <T> T at(List<? extends T> list, int index, T empty) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : empty;
    }

    /**
     * 一列选项，选中项用中间颜色和背景标出
     */
    private class Column extends BaseAdapter implements AdapterView.OnItemClickListener {
        /**
         * This is the column index, 0 to 2, passed to select so that a tap knows which positions
         * to reset.
         */
        private final int level;
        private final int rowHeight;
        private final ListView listView;
        private List<String> items = Collections.emptyList();
        /**
         * This is the row drawn highlighted, and it is copied from option1..option3 on every
         * refresh.
         */
        private int selected;

        Column(Context context, int level, int rowHeight) {
            this.level = level;
            this.rowHeight = rowHeight;
            listView = new ListView(context);
            listView.setDivider(new ColorDrawable(builder.dividerColor));
            listView.setDividerHeight(1);
            listView.setAdapter(this);
            listView.setOnItemClickListener(this);
        }

        void setItems(List<String> items, int selected) {
            this.items = items;
            this.selected = selected;
            // Redraws the list so the highlight moves to the new row.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep the text size and minimum height they were created with, so only
            // the text, color, weight and background are set on every bind.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                tv.setMinHeight(rowHeight);
            }
            boolean isSelected = position == selected;
            tv.setText(getItem(position));
            tv.setTextColor(isSelected ? builder.textColorCenter : builder.textColorOut);
            tv.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            tv.setBackgroundColor(isSelected ? builder.dividerColor : Color.TRANSPARENT);
            return tv;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tap goes through the outer picker so that all three columns are rebuilt, not
            // just this one.
            select(level, position);
        }
    }
}
