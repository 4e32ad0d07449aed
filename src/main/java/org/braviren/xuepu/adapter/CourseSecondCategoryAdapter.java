/*
 * Fills the right-hand grid of second-level course categories with each ItemsDetailEntity's name,
 * and turns a tap on a cell into a launch of CourseCenterActivity. The adapter is built with the
 * index of the selected first-level category. That index is sent in the launch extras together
 * with the tapped position and name.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.CourseCenterActivity;
import org.braviren.xuepu.model.ItemsDetailEntity;

/**
 * Description:课程中心二级分类添加
 */
public class CourseSecondCategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ItemsDetailEntity> dataSrc; // 数据源
    private Context mContext;
    private int selectedIndex;
    public CourseSecondCategoryAdapter(Context context, List<ItemsDetailEntity> list, int selectedIndex){
        inflater = LayoutInflater.from(context);
        dataSrc = list;
        this.mContext = context;
        this.selectedIndex=selectedIndex;
    }
    @Override
    public int getCount() {
        return dataSrc.size();
    }

    @Override
    public ItemsDetailEntity getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_course_category_right_gv,null);
            holder.titleTv = convertView.findViewById(R.id.item_act_course_category_right_gv_title);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        ItemsDetailEntity entity = dataSrc.get(position);
        holder.titleTv.setText(entity.getName());
        // A new listener is set on every bind, so a recycled cell opens the position it currently
        // shows rather than the one it was first created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNextActivity(position);
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView titleTv;
    }
    //二级分类点击后跳转到课程中心
    private void gotoNextActivity(int position) {
        // In the extras, selectedIndex is the first-level category, position and childPos both
        // carry the tapped cell index, and categoryName carries its name. For example, tapping the
        // third cell under category 1 sends 1, 2, 2.
        Bundle bundle = new Bundle();
        bundle.putInt("selectedIndex", selectedIndex);
        bundle.putInt("position", position);
        bundle.putInt("childPos", position);
        bundle.putString("categoryName", dataSrc.get(position).getName());
        Intent intent = new Intent(mContext, CourseCenterActivity.class);
        intent.putExtras(bundle);
        // The activity is started from the context the adapter was built with.
        mContext.startActivity(intent);
    }
}
