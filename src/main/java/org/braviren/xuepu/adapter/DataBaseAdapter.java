/*
 * Binds a list of DataBaseEntity records to ListView rows, inflating one database_list_item per
 * record. getView reuses a recycled row through the ViewHolder stored in its tag. It then fills
 * the row from the entity at that position: title, category, uploader, date, read count, a
 * viewed-date label and a wrapped row of tags. The dbType passed to the constructor decides, for
 * all rows alike, whether the viewed-date label shows.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.DataBaseEntity;
import org.braviren.xuepu.view.LineWrapLayout;

/**
 * 智库
 */

public class DataBaseAdapter extends BaseAdapter {
    private static final String TAG = "DataBaseAdapter";
    private Context context;
    /**
     * The caller's list reference is stored as is, so changes to it only appear after the owner
     * notifies the adapter.
     */
    private List<DataBaseEntity> list;
    /**
     * 0 hides the viewed-date label on every row; any other value shows it.
     */
    private int dbType;

    public DataBaseAdapter(Context context, List<DataBaseEntity> list, int dbType) {
        this.context = context;
        this.list = list;
        this.dbType = dbType;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DataBaseEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be recycled. The lookups below then run once for the
        // new row, and the holder is kept in the tag so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.database_list_item, null);
            holder.titleTv = convertView.findViewById(R.id.db_item_tv_title);
            holder.categoryTv = convertView.findViewById(R.id.db_item_tv_category);
            holder.writerTv = convertView.findViewById(R.id.db_item_tv_writer);
            holder.dateTv = convertView.findViewById(R.id.db_item_tv_date);
            holder.readNumTv = convertView.findViewById(R.id.db_item_tv_readnum);
            holder.occLabelView = convertView.findViewById(R.id.occ_label);
            holder.dateLabel = convertView.findViewById(R.id.date_label_tv);
            holder.lineWrapLayout = convertView.findViewById(R.id.linewarplayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleTv.setText(getItem(position).getTitle());
        holder.categoryTv.setText("类别：" + getItem(position).getCategory());
        holder.writerTv.setText("上传人：" + getItem(position).getWriter());
        String dateTime = getItem(position).getUpdateDate();
        holder.dateTv.setText(dateTime);
        holder.readNumTv.setText(getItem(position).getReadNum());
        // The occ label is hidden on every row, new or recycled.
        holder.occLabelView.setVisibility(View.GONE);
        //判断是否浏览
        holder.dateLabel.setText(getItem(position).getViewDate());
        // Visibility is set in both branches so a recycled row never keeps the previous row's
        // state.
        if (dbType == 0) {
            holder.dateLabel.setVisibility(View.GONE);
        } else {
            holder.dateLabel.setVisibility(View.VISIBLE);
        }
        //标签
        if (getItem(position).getLabel() == null || getItem(position).getLabel().length == 0 || (getItem(position).getLabel().length == 1 && getItem(position).getLabel()[0].equals(""))) {
            holder.lineWrapLayout.setVisibility(View.GONE);
        } else {
            holder.lineWrapLayout.setVisibility(View.GONE);
            holder.lineWrapLayout.setVisibility(View.VISIBLE);
            // Existing child views are cleared before setData refills the layout, so a recycled
            // row does not keep the previous item's tags. The label array is passed as a
            // fixed-size list view.
            holder.lineWrapLayout.removeAllViews();
            holder.lineWrapLayout.setData(Arrays.asList(getItem(position).getLabel()));
        }

        return convertView;
    }

    /**
     * Caches the child views of one row; one instance lives in each inflated row's tag.
     */
    class ViewHolder {
        TextView titleTv;
        TextView categoryTv;
        TextView writerTv;
        TextView dateTv;
        TextView readNumTv;
        View occLabelView;
        TextView dateLabel;
        LineWrapLayout lineWrapLayout;
    }
}
