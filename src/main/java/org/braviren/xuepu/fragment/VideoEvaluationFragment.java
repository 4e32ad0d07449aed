/*
 * Shows the evaluations of one course and lets a logged-in user open GradeActivity to give a
 * score. Every onResume rebuilds the list and adapter and posts a request for the course's
 * evaluations with request code 1; the reply is parsed in getEvaluationInfo, and setViewShow fills
 * the overall rating, score text and comment list. A score returned from GradeActivity under
 * request code 10001 is shown on the user's rating bar.
 */
package org.braviren.xuepu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.GradeActivity;
import org.braviren.xuepu.activity.LoginActivity;
import org.braviren.xuepu.adapter.VideoEvaluationAdapter;
import org.braviren.xuepu.model.EvaluationInfoModel;
import org.braviren.xuepu.model.EvaluationItemModel;
import org.braviren.xuepu.request.PdfEvaluationRequest;
import org.braviren.xuepu.response.EvalutaionResponse;
import org.braviren.xuepu.view.ScrollListView;

/**
 * 功能：用户评价fragment
 */
public class VideoEvaluationFragment extends TBaseV4Fragment implements View.OnClickListener {
    @Bind(R.id.fragment_videoEvaluation_lv)
    ScrollListView videoListView;
    @Bind(R.id.fragment_videoEvaluation_ratingbar_res)
    RatingBar videoEvaluationLlRatingbar;
    @Bind(R.id.fragment_videoEvaluation_ll_ratingbar)
    RatingBar userRatingbar;
    @Bind(R.id.fragment_videoEvaluation_ll_click)
    LinearLayout fragment_videoEvaluation_ll_click;
    @Bind(R.id.fragment_videoEvaluation_score)   //评分分数
    TextView scroeTv;

    private List<EvaluationItemModel> evaluationList;
    /**
     * Request code for GradeActivity; onActivityResult matches on it to pick up the score.
     */
    private final int Request_code_Grade = 10001;

    private VideoEvaluationAdapter videoEvaluationAdapter;
    private int courseId = 0;

    public static VideoEvaluationFragment newInstance(int courseId){

        VideoEvaluationFragment fragment = new VideoEvaluationFragment();
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        fragment.setArguments(args);
        // The id goes both into the arguments, which survive recreation, and into the field;
        // onCreateView prefers the argument and falls back to the field.
        fragment.courseId = courseId;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            courseId = getArguments().getInt("courseId", courseId);
        }
        View view = inflater.inflate(R.layout.fragment_videoevaluation,null);
        ButterKnife.bind(this, view);
        videoListView.setFocusable(false);   //使ScrollView显示界面在正上方

        return view;
    }

    /**
     * Because initView runs on every resume, returning from GradeActivity or LoginActivity builds
     * a new empty list and adapter and sends the request again.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    private void initView() {

        evaluationList = new ArrayList<>();

        fragment_videoEvaluation_ll_click.setOnClickListener(this);

        videoEvaluationAdapter = new VideoEvaluationAdapter(getActivity(), evaluationList);

        videoListView.setAdapter(videoEvaluationAdapter);

        initData();
    }

    //请求评价数据
    private void initData() {

        PdfEvaluationRequest request = new PdfEvaluationRequest();
        request.setCourseId(courseId);
        setHttpParams(request);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetCourseEvaluation, httpParams, 1);
    }

    @Override
    public void onClick(View v){
        if (v.getId() == R.id.fragment_videoEvaluation_ll_click){

            // When not logged in, LoginActivity is opened with needFinish set to true in its
            // bundle instead of GradeActivity.
            if (mShareUtil.getIsLogin()){

                Intent intent = new Intent(getActivity(), GradeActivity.class);
                intent.putExtra("courseId", courseId);
                startActivityForResult(intent, Request_code_Grade);
            }else{
                Bundle bundle = new Bundle();
                bundle.putBoolean("needFinish", true);
                startNextActivity(bundle, LoginActivity.class);
                ToastorByShort("请先登录再选择进行分享");
            }


        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked: any result with data sets the rating, and a missing score
        // extra gives 0.
        if (requestCode == Request_code_Grade){

            if (data != null){
                setRatingbar(data.getIntExtra("score", 0));
            }
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        Log.i("evaluation", json);

        // Other request codes only get the base class handling and the log line.
        if (requestCode == 1){
            getEvaluationInfo(json);
        }
    }

    /**
     * 给用户评分ratingbar赋值
     */

    public void setRatingbar(int score){
        Log.i("score", score + "");
        userRatingbar.setRating(score);
    }

    /** 解析数据 */
    private void getEvaluationInfo(String json) {

        EvalutaionResponse retInfo;

        retInfo = getTByJsonString(json, EvalutaionResponse.class);

        // A reply that fails to parse or has no info leaves the previous list and ratings on
        // screen.
        if (retInfo == null || retInfo.getInfo() == null) {
            return;
        }

        setViewShow(retInfo.getInfo());
    }

    //添加数据并显示视图
    private void setViewShow(EvaluationInfoModel info){

        videoEvaluationLlRatingbar.setProgress(info.getRemarkGrade());  //显示星级
        scroeTv.setText(info.getRemarkScore() + "分");   //显示分数
        // The list object handed to the adapter is emptied and refilled rather than replaced, so
        // the adapter sees the new rows once notified.
        evaluationList.clear();
        evaluationList.addAll(info.getRemarkInfos());  //添加用户评论数据
        videoEvaluationAdapter.notifyDataSetChanged();
    }
}
