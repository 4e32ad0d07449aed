/*
 * Fills a RecyclerView with course search results, each row showing a cover image, course name,
 * teacher and source, and reports taps on a row to the hosting context. The constructor casts the
 * context to this adapter's click-listener interface, so the host must implement it. updataList
 * swaps in a new result set, and clearList empties the rows; both then redraw the whole list.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.SearchListCourse;
import org.braviren.xuepu.utils.ImageLoaderUtil;

public class SearchCourseAdapter extends RecyclerView.Adapter<SearchCourseAdapter.SearchCourseViewHolder> {

    private Context mContext;
    /**
     * Owned list: updataList copies entries in rather than keeping the caller's list, so the
     * caller may reuse or clear its own list afterwards.
     */
    private List<SearchListCourse> data = new ArrayList<>();


    /** 单击事件 */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(SearchListCourse item);
    }

    public void updataList(List<SearchListCourse> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearList(){
        this.data.clear();
        notifyDataSetChanged();
    }

    public SearchCourseAdapter(Context context) {
        this.mContext = context;
        // Throws ClassCastException if the hosting context does not implement
        // OnRecyclerViewItemClickListener.
        mOnItemClickListener = (SearchCourseAdapter.OnRecyclerViewItemClickListener) context;
    }


    @Override
    public SearchCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_course, parent, false);
        return new SearchCourseViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(SearchCourseViewHolder holder, final int position) {
        SearchListCourse course = data.get(position);
        // Loads the cover from its URL through the shared ImageLoader, with img_015 as the default
        // picture in the display options.
        ImageLoader.getInstance().displayImage(course.CourseImgUrl, holder.iconImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.img_015));
        holder.nameTv.setText(course.CourseName);
        // The teacher name is shown after a fixed "讲师：" label, e.g. "讲师：" followed by the name.
        holder.teacherTv.setText("讲师：" + course.CourseTeacher);
        holder.sourceTv.setText(course.CourseSource);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's course is looked up by the position bound to that row.
                mOnItemClickListener.onItemClick(data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class SearchCourseViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImg;
        TextView nameTv;
        TextView teacherTv;
        TextView sourceTv;

        public SearchCourseViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if(isItem){
                // The four views are found only when isItem is true; onCreateViewHolder always
                // passes true.
                iconImg = itemView.findViewById(R.id.item_search_course_icon);
                nameTv = itemView.findViewById(R.id.item_search_course_name_tv);
                teacherTv = itemView.findViewById(R.id.item_search_course_teacher_tv);
                sourceTv = itemView.findViewById(R.id.item_search_course_source_tv);
            }
        }
    }
}
