/*
 * Lists tag names for the course center popup, one text row per ItemsDetailEntity. The row at
 * selectedPos is drawn in the red title colour and all other rows in grey. Rows are recycled
 * through a holder kept in the view's tag, and the selected position is fixed at construction.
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
import org.braviren.xuepu.model.ItemsDetailEntity;

/** 
 * 类叙述：课程中心内 标签Pop Adapter
 */ 
public class CoursePopAdapter extends BaseAdapter {
	private List<ItemsDetailEntity> detailList;
	private Context context;
	private int selectedPos;
	
	public CoursePopAdapter(Context context, List<ItemsDetailEntity> detailList, int selectedPos) {
		super();
		this.context = context;
		this.detailList = detailList;
		this.selectedPos = selectedPos;
	}

	@Override
	public int getCount() {
		return detailList.size();
	}

	@Override
	public ItemsDetailEntity getItem(int position) {
		return detailList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.child_pop_list_item, null);
			viewHolder.childTv = convertView.findViewById(R.id.child_pop_tv);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.childTv.setText(getItem(position).getName());
		// The colour is set in both branches so a recycled row that was highlighted turns back to
		// grey.
		if (selectedPos == position) {
			viewHolder.childTv.setTextColor(context.getResources().getColor(R.color.red_title));
		}else {
			viewHolder.childTv.setTextColor(context.getResources().getColor(R.color.text_color_grey));
		}
		return convertView;
	}
	
	class ViewHolder{
		TextView childTv;
	}

}
