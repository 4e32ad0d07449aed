/*
 * Lists courses for either of two home-page sections and opens a matching screen when a row is
 * tapped. The type given to the constructor picks which model fields fill the name, count and
 * duration texts on every row. A tap passes the row's model to gotoNextActivity. That method
 * checks the login flag in shared preferences, then picks a target activity and extras from the
 * model's type and source. Logged-out users are sent to the login screen instead.
 */
package org.braviren.xuepu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.DemanVideoActivity;
import org.braviren.xuepu.activity.H5DemandActivity;
import org.braviren.xuepu.activity.LoginActivity;
import org.braviren.xuepu.activity.PdfPlayActivity;
import org.braviren.xuepu.model.HomeCoursesItemModel;
import org.braviren.xuepu.utils.ImageLoaderUtil;
import org.braviren.xuepu.utils.ShareUtil;
import org.selreza.com.cn.utils.ShareName;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * 今日推荐/热门课程
 */
public class MainRecommendedAdapter extends BaseAdapter {
    /**
     * This type value selects the course-name, person-count and video-length fields; any other
     * value selects name, lecturer and credit.
     */
    public final static int HOT_COURSE_TYPE = 0;//hot_course

    private Context context;
    private List<HomeCoursesItemModel> list;
    private int type;
    /**
     * Read for the login flag, and wrapped by mShareUtil, which supplies the code and user id for
     * web course urls.
     */
    private SharedPreferencesUtil shareUtil;
    protected ShareUtil mShareUtil;

    public MainRecommendedAdapter(Context context, List<HomeCoursesItemModel> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.shareUtil = new SharedPreferencesUtil(context);
        this.mShareUtil = new ShareUtil(shareUtil);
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
        final HomeCoursesItemModel model = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.main_recommended_item_layout, null);
            holder.courseImg = convertView.findViewById(R.id.main_recommended_item_layout_course_img);
            holder.nameTv = convertView.findViewById(R.id.main_recommended_item_layout_course_name_tv);
            holder.numTv = convertView.findViewById(R.id.main_recommended_item_layout_course_num_tv);
            holder.hourTv = convertView.findViewById(R.id.main_recommended_item_layout_course_hour_tv);
            holder.longLl = convertView.findViewById(R.id.main_recommended_item_layout_long_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, with type 0 a row shows courseName, personCnt and videoLong. With type 1 it
        // shows name, "讲师:" plus realName, and credit plus "青豆".
        holder.nameTv.setText(type == MainRecommendedAdapter.HOT_COURSE_TYPE ? model.getCourseName() : model.getName());
        holder.numTv.setText(type == MainRecommendedAdapter.HOT_COURSE_TYPE ? model.getPersonCnt() : "讲师:" + model.getRealName());
        holder.hourTv.setText(type == MainRecommendedAdapter.HOT_COURSE_TYPE ? model.getVideoLong() : model.getCredit() + "青豆");
        // Images load through the shared ImageLoader with options built around the moren drawable,
        // and no listener is passed.
        ImageLoader.getInstance().displayImage(model.getPicUrl(), holder.courseImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.moren), null);

        // A new listener is set on every bind, so a recycled row opens the model it now shows,
        // captured through the final local.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNextActivity(model);
            }
        });
        return convertView;
    }

    private void gotoNextActivity(HomeCoursesItemModel model) {
        Intent intent = new Intent();
        Class<? extends Activity> toClass = null;
        // The flag is read on each tap, so logging in or out takes effect without rebuilding the
        // adapter. A missing value counts as logged out.
        boolean isLogin = (boolean) shareUtil.getData(ShareName.IsLogin, false);
        if (isLogin) {
            // Type 1 with source 0 opens the native player in playState 1; any other source opens
            // the web player.
            if (model.getType() == 1) {// 点播视频
                if (model.getSource() == 0) {
                    toClass = DemanVideoActivity.class;
                    // Both webUrl and CourseID carry the course id for this target.
                    intent.putExtra("webUrl", model.getT_CourseID());
                    intent.putExtra("CourseID", model.getT_CourseID());
                    intent.putExtra("playState", 1);
                } else {
                    toClass = H5DemandActivity.class;
                    // With code C, course 42 and user U, the url is
                    // WebCourse?code=C&courseID=42&playType=1&userID=U.
                    intent.putExtra("webUrl", HttpUrlConstant.WebCourse + "?code=" + mShareUtil.getCode() + "&" + "courseID=" + model.getT_CourseID() + "&playType=1&" + "userID=" + mShareUtil.getUserId());
                    intent.putExtra("courseId", model.getT_CourseID());
                }

            } else if (model.getType() == 2) {// PDF文档
                toClass = PdfPlayActivity.class;
                intent.putExtra("webUrl", model.getT_CourseID());
                intent.putExtra("CourseID", model.getT_CourseID());
            } else if (model.getType() == 3) {
                toClass = DemanVideoActivity.class;
                intent.putExtra("webUrl", model.getT_CourseID());
                intent.putExtra("CourseID", model.getT_CourseID());
                intent.putExtra("playState", 3);
            }
        } else {
            toClass = LoginActivity.class;
            // needFinish set to true is the only extra sent to the login screen.
            intent.putExtra("needFinish", true);
        }
        // A logged-in user whose model type is not 1, 2 or 3 leaves toClass null, so the tap does
        // nothing.
        if (toClass != null) {
            intent.setClass(context, toClass);
            context.startActivity(intent);
        }
    }

    class ViewHolder {
        ImageView courseImg;
        TextView nameTv;
        TextView numTv;
        TextView hourTv;
        LinearLayout longLl;
    }
}
