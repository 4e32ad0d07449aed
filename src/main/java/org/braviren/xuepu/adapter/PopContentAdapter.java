/*
 * Lists ModelItem names for a popup, showing selected items in the title red and the others in
 * light black. The list is kept by reference, so selection changes show after the caller refreshes
 * the adapter.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.ModelItem;

public class PopContentAdapter extends BaseAdapter {
    private List<ModelItem> list;
    private Context context;

    public PopContentAdapter(Context context, List<ModelItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns ModelItem directly, so getView and callers need no cast.
     */
    @Override
    public ModelItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // A row is inflated and its text view cached in the tag only for a fresh view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_content_list_item, null);
            viewHolder.contentTv = convertView.findViewById(R.id.database_content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.contentTv.setText(getItem(position).getName());
        // Both branches set the colour, because a recycled row would otherwise keep the previous
        // item's colour.
        if (getItem(position).isSelected()) {
            viewHolder.contentTv.setTextColor(context.getResources().getColor(R.color.red_title));
        } else {
            viewHolder.contentTv.setTextColor(context.getResources().getColor(R.color.light_black));
        }
        return convertView;
    }

    class ViewHolder {
        TextView contentTv;
    }
}
