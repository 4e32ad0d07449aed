/*
 * Shows a course's details from a CourseInfoModel and lets the user follow or unfollow its
 * teacher. newInstance stores the model in the arguments; onCreateView binds the views, reads the
 * model back and fills the name, learner count, teacher info, label, credit and follow icon. A
 * click on the follow view posts a request whose type depends on attentionState, and the reply
 * with request code 1 flips attentionState only when its message is "1", then sets the icon and
 * shows a toast.
 */
package org.braviren.xuepu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.model.CourseInfoModel;
import org.braviren.xuepu.request.PayAttentionTeaRequest;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.utils.ImageLoaderUtil;

/**
 * 功能： 课程信息Fragment
 */
public class VideoDetailFragment extends TBaseV4Fragment {

    @Bind(R.id.fragment_video_detail_name_tv)
    TextView courseNameTv;
    @Bind(R.id.fragment_video_detail_num_tv)
    TextView learnNumTv;
    @Bind(R.id.fragment_videodetail_teacher_img)
    RoundImageView teacherImg;
    @Bind(R.id.fragment_videodetail_teacher_name_tv)
    TextView teacherNameTv;
    @Bind(R.id.fragment_videodetail_teacher_intro_tv)
    TextView teacherDescTv;
    @Bind(R.id.fragment_videodetail_attention_tv)  //关注
    ImageView attentionImg;
    @Bind(R.id.fragment_videodetail_course_tv)
    TextView courseDescTv;
    @Bind(R.id.fragment_videodetail_teacher_tabel_img)
    ImageView teacherTableImg;
    @Bind(R.id.fragment_video_jifen_tv)
    TextView jifenTv;
    private CourseInfoModel courseInfoModel;
    /**
     * Set from the model in initView and changed afterward only by a successful reply in
     * requestJsonOnSucceed.
     */
    private boolean attentionState; //关注状态，TRUE : 已关注, FALSE : 未关注

    /**
     * The model goes into the arguments, which the system keeps when it recreates the fragment;
     * initView reads it without a null check, so it must be set.
     */
    public static VideoDetailFragment newInstance(CourseInfoModel courseInfoModel) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseInfoModel", courseInfoModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videodetail, null);
        ButterKnife.bind(this, view);
        // Read after binding and before initView, which uses it for every view.
        courseInfoModel = (CourseInfoModel) getArguments().getSerializable("courseInfoModel");

        initView();
        return view;
    }

    private void initView() {

        courseNameTv.setText(courseInfoModel.getCourseName());
        // The count is concatenated as text, e.g. 25 gives "25人学习过".
        learnNumTv.setText(courseInfoModel.getLearnStudentNum() + "人学习过");
        teacherNameTv.setText(courseInfoModel.getTeacherName());
        teacherDescTv.setText(courseInfoModel.getTeacherDetail());

        //加载老师图像
        ImageLoader.getInstance().displayImage(courseInfoModel.getTeacherImgUrl(), teacherImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.img_jaingshi));

        //课程描述
        courseDescTv.setText(courseInfoModel.getCourseContent());

        //贴标签
        if (courseInfoModel.getTeacherLabel().equals("好")){
            // Only the three labels "好", "专" and "金" set an image; any other label keeps whatever
            // the layout gives teacherTableImg.
            teacherTableImg.setImageResource(R.drawable.icon_hao);
        }else if (courseInfoModel.getTeacherLabel().equals("专")) {
            teacherTableImg.setImageResource(R.drawable.icon_zhuan);
        }else if (courseInfoModel.getTeacherLabel().equals("金")){
            teacherTableImg.setImageResource(R.drawable.icon_jin);
        }


        /** 是否关注:
         * 0未关注
         * 1已关注 */
        attentionState = courseInfoModel.getIsAttention() == 1 ? true :false;
        jifenTv.setText(courseInfoModel.getCoursePoint() + "学分");
        // Only an isAttention of exactly 1 counts as followed; 0 or any other value shows the
        // unfollowed icon.
        if (attentionState){
            attentionImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_guanzhu_over));
        }else{
            attentionImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_guanzhu));
        }
    }

    /** 根据关注状态切换关注图标 */
    public void setAttentionState(boolean isAttention) {
        // Changes only the icon; attentionState keeps its value, so the next click still sends the
        // request type chosen from the old state.
        if (isAttention){
            attentionImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_guanzhu_over));
        }else{
            attentionImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_guanzhu));
        }
    }

    @OnClick({R.id.fragment_videodetail_attention_tv})
    public void btnClick(View v) {
        if (v.getId() == R.id.fragment_videodetail_attention_tv){
            // For example, with attentionState false the request carries type 1; a reply of "1"
            // then flips the state to true and shows the followed toast and icon.
            PayAttentionTeaRequest request = new PayAttentionTeaRequest();
            request.setUserId(mShareUtil.getUserId());
            request.setCode( mShareUtil.getCode());
            /** 0: 取消关注, 1 关注 */
            request.setType(attentionState == true ? 0 : 1);
            request.setTeacherId(courseInfoModel.getTeacherId());
            setHttpParams(request);
            // Request code 1 is the one requestJsonOnSucceed checks to route the reply back here.
            webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.InsertPaAttentionTeacher,httpParams , 1);

            // The followed icon is set at once, whichever way the request goes; the reply handler
            // then sets the icon from the new state, and a reply other than "1" leaves this icon
            // in place.
            attentionImg.setSelected(true);
            attentionImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_guanzhu_over));
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);

        BaseResponse retInfo;

        if (requestCode == 1){

            retInfo = getTByJsonString(json, BaseResponse.class);

            // Any other message leaves attentionState unchanged, so the next click sends the same
            // request type again.
            if (retInfo.getMessage().equals("1")){  // "1"表示返回成功

                attentionState = !attentionState;

                if (attentionState){
                    ToastorByShort("关注成功");
                    attentionImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_guanzhu_over));
                }else{
                    ToastorByShort("取消关注成功");
                    attentionImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_guanzhu));
                }
            }

        }
    }
}
