/*
 * Feeds course entries to a refreshable RecyclerView through BaseRecyclerAdapter, which tells real
 * item views apart from its own extra views with the isItem flag. Each bound row shows the course
 * name, teacher, learner count, learning time, a cover image loaded with a placeholder, and a
 * selected or not-selected badge. The bound entity is stored as the row's tag, and the adapter
 * itself is every row's click listener. onClick reads that tag and passes it, with the view, to
 * the registered listener. setData swaps in a new list reference, while insert, remove and clear
 * delegate to the base-class helpers on the current list.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.CourseListEntity;
import org.braviren.xuepu.utils.ImageLoaderUtil;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseListAdapter.SimpleAdapterViewHolder> implements View.OnClickListener{

    private List<CourseListEntity> list;
    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public CourseListAdapter(List<CourseListEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_course_center, parent, false);
        // Item rows get fully wired holders. Holders made by getViewHolder pass isItem false, so
        // their view fields stay null.
        SimpleAdapterViewHolder viewHolder = new SimpleAdapterViewHolder(view, true);
        // One listener instance serves all rows; the clicked row is identified by the tag set
        // during binding.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        // getItem returns null for positions at or past the end of the list. Binding here expects
        // an entity to be present.
        CourseListEntity entity = getItem(position);
        holder.titleTv.setText(entity.getCourseName());
        holder.teacherTv.setText("讲师："+entity.getTeacherName());
        holder.personTv.setText(entity.getLearnNum());
        holder.timeTv.setText(entity.getLearnTime());
        ImageLoader.getInstance().displayImage(entity.getImgUrl(),holder.mainImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.moren));
        // An isHaveSelect of 0 means not selected: the check icon is hidden and grey "未选择" is
        // shown. Any other value shows the icon and green "已选择". Both branches set every field
        // because rows are recycled.
        if(entity.getIsHaveSelect()==0){
            holder.checkImg.setVisibility(View.GONE);
            holder.checkTv.setText("未选择");
            holder.checkTv.setTextColor(context.getResources().getColor(R.color.text_grey_3));
        }else{
            holder.checkImg.setVisibility(View.VISIBLE);
            holder.checkTv.setText("已选择");
            holder.checkTv.setTextColor(context.getResources().getColor(R.color.text_green));
        }
        // The tag is the same entity shown in the row, and it is what onClick hands to the
        // listener.
        holder.itemView.setTag(list.get(position));
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // All items share one view type.
        return 0;
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holder for views the base class creates itself. With isItem false, none of the view
        // fields are set.
        return new SimpleAdapterViewHolder(view, false);
    }

    public void setData(List<CourseListEntity> list) {
        // Keeps the caller's list by reference and rebinds every row.
        this.list = list;
        notifyDataSetChanged();
    }

    public void insert(CourseListEntity mData, int position) {
        // Passes the current list to the base-class helper, which modifies that list in place.
        insert(list, mData, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }
    public void setmOnItemClickListener(
            OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView mainImg;
        TextView titleTv;
        TextView teacherTv;
        TextView personTv;
        TextView timeTv;
        ImageView checkImg;
        TextView checkTv;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                mainImg = itemView.findViewById(R.id.course_center_gridview_img);
                titleTv = itemView.findViewById(R.id.course_center_gridview_title);
                teacherTv= itemView.findViewById(R.id.course_center_gridview_teacher);
                timeTv = itemView.findViewById(R.id.course_center_gridview_time);
                personTv = itemView.findViewById(R.id.course_center_gridview_person);
                checkImg = itemView.findViewById(R.id.course_center_gridview_checkImg);
                checkTv = itemView.findViewById(R.id.course_center_gridview_checkTv);
            }
        }
    }
    public CourseListEntity  getItem(int position){
        // Positions at or beyond the size return null instead of throwing. For example, with 4
        // courses, position 4 yields null.
        if(position<list.size()){
            return list.get(position);
        }else{
            return null;
        }
    }
    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (CourseListEntity)v.getTag());
        }
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view,CourseListEntity data);
    }

}
