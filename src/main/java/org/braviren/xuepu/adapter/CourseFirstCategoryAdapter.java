/*
 * Builds the left-hand column of first-level course categories, one row per CategoriesEntity. Each
 * row holds a normal layout and a selected layout, and both show the category name. Only the row
 * at selectIndex shows the selected layout; every other row shows the normal one. setSelectIndex
 * moves the highlight, but rows only redraw when the owning list view refreshes.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.CategoriesEntity;

/**
 * Description: 课程中心分类添加
 */
public class CourseFirstCategoryAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private List<CategoriesEntity> dataSrc; // 数据源
    /**
     * Index of the highlighted row, taken first from the constructor.
     */
    private int selectIndex = 0;
    public CourseFirstCategoryAdapter(Context context, List<CategoriesEntity> list, int selectedIndex){
        inflater = LayoutInflater.from(context);
        dataSrc = list;
        selectIndex= selectedIndex;
    }

    @Override
    public int getCount() {
        return dataSrc.size();
    }

    @Override
    public CategoriesEntity getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_act_course_category_left,null);
            holder.titleTv = convertView.findViewById(R.id.item_act_course_category_left_title);
            holder.titleTv2 = convertView.findViewById(R.id.item_act_course_category_left_title2);
            holder.typeImg = convertView.findViewById(R.id.item_act_course_category_left_typeimg);
            holder.normalLl = convertView.findViewById(R.id.item_act_course_category_left_normal_ll);
            holder.selectedLl = convertView.findViewById(R.id.item_act_course_category_left_selected_ll);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        CategoriesEntity entity = dataSrc.get(position);
        // Both title views get the same text, so the name shows whichever layout is visible.
        holder.titleTv.setText(entity.getCategory());
        holder.titleTv2.setText(entity.getCategory());
        // Exactly one of the two layouts is visible in each row. Both are set every time because a
        // recycled row may still hold the other state. For example, with selectIndex 2, row 2
        // hides normalLl and shows selectedLl.
        if(position==selectIndex){
            holder.normalLl.setVisibility(View.GONE);
            holder.selectedLl.setVisibility(View.VISIBLE);
        }else{
            holder.normalLl.setVisibility(View.VISIBLE);
            holder.selectedLl.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setSelectIndex(int index){
        // Sends no change notification, so the highlight only moves once the adapter is refreshed.
        selectIndex= index;
    }
    class ViewHolder{
        TextView titleTv;
        TextView titleTv2;
        ImageView typeImg;
        LinearLayout normalLl;
        LinearLayout selectedLl;
    }


}
