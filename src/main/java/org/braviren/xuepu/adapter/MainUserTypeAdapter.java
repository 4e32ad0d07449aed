/*
 * Shows a list of user menu entries, each with an icon and a name, and forwards taps to a
 * MenuOnItemClick listener set by the owner. getView reuses rows through a ViewHolder kept in the
 * view tag. It fills each row from the UserTypeModel at that position and attaches a click handler
 * that passes that model on.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.UserTypeModel;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * 用户类型视图控制
 */

public class MainUserTypeAdapter extends BaseAdapter {
    private Context context;
    private List<UserTypeModel> list;
    private SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Must be set before any row is tapped, because the click handler calls it with no null check.
     */
    private MenuOnItemClick menuOnItemClick;

    public void setMenuOnItemClick(MenuOnItemClick menuOnItemClick) {
        this.menuOnItemClick = menuOnItemClick;
    }

    public MainUserTypeAdapter(Context context, List<UserTypeModel> list) {
        this.context = context;
        this.list = list;
        this.sharedPreferencesUtil = new SharedPreferencesUtil(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UserTypeModel model = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.user_type_item_layout, null);
            holder.typeImg = convertView.findViewById(R.id.user_type_item_layout_img);
            holder.nameTv = convertView.findViewById(R.id.user_type_item_layout_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameTv.setText(model.getMenuName());
        // getMenuDrawableId must return a drawable resource id, since it goes straight to
        // setImageResource.
        holder.typeImg.setImageResource(model.getMenuDrawableId());
        //每个item点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind installs a fresh listener that captures this position's model, so a
                // recycled row reports the item it now shows.
                menuOnItemClick.menuOnItemClick(model);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView typeImg;
        TextView nameTv;
    }

    /**
     * Implemented by the owner to react to the chosen menu entry.
     */
    public interface MenuOnItemClick {
        void menuOnItemClick(UserTypeModel menu);
    }
}
