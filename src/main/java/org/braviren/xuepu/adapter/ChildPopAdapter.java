/*
 * Shows plain strings in a list widget, one text row each, and reuses recycled rows through a
 * holder kept in the view's tag. The list passed in is kept by reference, so changes to it appear
 * after the widget refreshes.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.braviren.xuepu.R;

public class ChildPopAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> list;
	
	public ChildPopAdapter(Context context,ArrayList<String> list){
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public String getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new row is inflated and its TextView looked up only once. A recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.child_pop_list_item, null);
			viewHolder.childTv = convertView.findViewById(R.id.child_pop_tv);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.childTv.setText(getItem(position));
		return convertView;
	}
	
	class ViewHolder{
		TextView childTv;
	}

}
