/*
 * Shows the user's courses in a list, one inflated row per MyCourseInfoModel, with a course image,
 * name, teacher, hours, learner count and learning time. Must-learn courses show a badge and the
 * time, coloured by whether they are out of time; other courses show a delete icon instead.
 * Tapping the button area opens a video or PDF screen picked by course type. Delete taps go to the
 * optional MyDelectClick listener, so removing the item and refreshing the list is up to the
 * caller.
 */
package org.braviren.xuepu.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.DemanVideoActivity;
import org.braviren.xuepu.activity.PdfPlayActivity;
import org.braviren.xuepu.model.MyCourseInfoModel;
import org.braviren.xuepu.utils.ImageLoaderUtil;

public class MyCourseAdapter extends BaseAdapter {
    private List<MyCourseInfoModel> list;
    private Context context;

    /**
     * The list is kept by reference, so items the caller adds or removes show only after the
     * caller notifies the adapter.
     */
    public MyCourseAdapter(Context context, List<MyCourseInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setMyDelectClick(MyDelectClick myDelectClick) {
        this.myDelectClick = myDelectClick;
    }

    /**
     * Stays null until setMyDelectClick is called; the delete handler checks for that.
     */
    private MyDelectClick myDelectClick;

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
        // A new row is inflated and its views cached in a ViewHolder tag only when there is no
        // recycled view; a recycled row reuses the cached views.
        final ViewHolder viewHolder;
        final MyCourseInfoModel model = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_course, null);
            viewHolder.myCourseImg = convertView.findViewById(R.id.item_my_course_course_img);
            viewHolder.isMustImg = convertView.findViewById(R.id.item_my_course_ismust_img);
            viewHolder.courseNameTv = convertView.findViewById(R.id.item_my_course_name_tv);
            viewHolder.teacherNameTv = convertView.findViewById(R.id.item_my_course_teacher_tv);
            viewHolder.courseHoursTv = convertView.findViewById(R.id.item_my_course_hours_tv);
            viewHolder.numTv = convertView.findViewById(R.id.item_my_course_num_tv);
            viewHolder.delectImg = convertView.findViewById(R.id.item_my_course_delect_img);
            viewHolder.timeTv = convertView.findViewById(R.id.item_my_course_next_time_tv);
            viewHolder.btnLl = convertView.findViewById(R.id.item_my_course_btn_ll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.courseNameTv.setText(model.getCourseName());
        // Prefixes the teacher name with the label 讲师：, so a teacher "Li" shows as 讲师：Li.
        viewHolder.teacherNameTv.setText("讲师：" + model.getTeacherName());
        viewHolder.courseHoursTv.setText(model.getHours());
        viewHolder.numTv.setText(model.getLearnNumber());
        viewHolder.timeTv.setText(model.getLearnTime());
        Log.i("myCourse", "isMust:" + model.isIsMustLearn());
        // Every branch sets all three visibilities because a recycled row may still show the state
        // of another course.
        if (model.isIsMustLearn() == true) {
            viewHolder.delectImg.setVisibility(View.GONE);
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            viewHolder.isMustImg.setVisibility(View.VISIBLE);
            // Out-of-time must-learn courses get the gray badge and grey time text; the rest get
            // the red badge and green time text.
            if (model.isIsOutTime() == true) {
                viewHolder.isMustImg.setImageResource(R.drawable.img_bixiu_gray);
                viewHolder.timeTv.setTextColor(context.getResources().getColor(R.color.text_grey_3));
            } else {
                viewHolder.isMustImg.setImageResource(R.drawable.img_bixiu_red);
                viewHolder.timeTv.setTextColor(context.getResources().getColor(R.color.text_green));
            }
        } else {
            viewHolder.delectImg.setVisibility(View.VISIBLE);
            viewHolder.timeTv.setVisibility(View.GONE);
            viewHolder.isMustImg.setVisibility(View.GONE);
        }
        // Loads the course image by URL into the row, with the options built around the fallback
        // drawable.
        ImageLoader.getInstance().displayImage(model.getCourseImg(), viewHolder.myCourseImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.img_index_class_bixiu_faled), null);
        // The listener is replaced on each bind so that it uses this row's model, not the one the
        // recycled view showed before.
        viewHolder.btnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Type 1 opens the video screen with playState 1, type 2 opens the PDF screen, and
                // any other value, such as 0 or 3, opens the video screen with playState 3.
                if (model.getCourseType() == 1) {
                    intent = new Intent(context, DemanVideoActivity.class);
                    intent.putExtra("playState", 1);
                } else if (model.getCourseType() == 2) {
                    intent = new Intent(context, PdfPlayActivity.class);
                } else {
                    intent = new Intent(context, DemanVideoActivity.class);
                    intent.putExtra("playState", 3);
                }
                intent.putExtra("webUrl", model.getCourseId());
                // The course id goes under CourseID for whichever screen was picked.
                intent.putExtra("CourseID", model.getCourseId());
                context.startActivity(intent);
            }
        });
        viewHolder.delectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set, delete taps do nothing.
                if (myDelectClick != null) {
                    myDelectClick.onDelelctClick(model);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView courseNameTv;
        TextView teacherNameTv;
        TextView courseHoursTv;

        TextView timeTv;
        TextView numTv;

        ImageView myCourseImg;
        ImageView isMustImg;
        ImageView delectImg;

        LinearLayout btnLl;
    }

    /**
     * Receives the model of the row whose delete icon was tapped.
     */
    public interface MyDelectClick {
        void onDelelctClick(MyCourseInfoModel model);
    }
}
