/*
 * Lists data categories for a popup. Each row holds two overlapping layouts, one styled as
 * selected and one as unselected, and only the one that matches the category's isSelected flag is
 * visible. The list is kept by reference, so selection changes show after the caller refreshes the
 * adapter.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.DataCategoryModel;

public class PopListAdapter extends BaseAdapter {
    private List<DataCategoryModel> list;
    private Context context;

    public PopListAdapter(Context context, List<DataCategoryModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns DataCategoryModel directly, so getView and callers need no cast.
     */
    @Override
    public DataCategoryModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_list_item, null);
            // Both layouts and their text views are cached once per inflated row.
            viewHolder.selectedRl = convertView.findViewById(R.id.selected_rl);
            viewHolder.unselectedRl = convertView.findViewById(R.id.unselected_rl);
            viewHolder.selectedTv = convertView.findViewById(R.id.selected_tv);
            viewHolder.unselectedTv = convertView.findViewById(R.id.unselected_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name goes into both text views, so whichever layout is visible shows it.
        viewHolder.selectedTv.setText(getItem(position).getCategory());
        viewHolder.unselectedTv.setText(getItem(position).getCategory());
        // Each branch shows exactly one of the two layouts. Both are set every time, because a
        // recycled row may carry the opposite state.
        if (getItem(position).isSelected()) {
            viewHolder.selectedRl.setVisibility(View.VISIBLE);
            viewHolder.unselectedRl.setVisibility(View.GONE);
        } else {
            viewHolder.selectedRl.setVisibility(View.GONE);
            viewHolder.unselectedRl.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        RelativeLayout selectedRl;
        TextView selectedTv;
        RelativeLayout unselectedRl;
        TextView unselectedTv;
    }
}
