/*
 * Lets a logged-in user score and comment on a course. The rating bar updates star (default 5),
 * and a text watcher shows the comment length out of 50. Submit posts the score and comment (type
 * 1); a "1" reply triggers a points request (type 2). Either the success or the error of that
 * request returns the score with result code 10002 and finishes. Close finishes without a result.
 * initViewPager builds a 100-page number strip that enlarges the centred number and greys its
 * neighbours.
 */
package org.braviren.xuepu.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.ViewPagerAdapter;
import org.braviren.xuepu.request.EvaluationGetIntegralRequest;
import org.braviren.xuepu.request.SubmitEvaluationResquest;
import org.braviren.xuepu.response.BaseResponse;

public class GradeActivity extends TBaseActivity {
    @Bind(R.id.evaluation_course_dialog_edit)
    EditText contentEt;//评价内容
    @Bind(R.id.evaluation_speed_tv)
    TextView numTv;//评价字数
    @Bind(R.id.evaluation_course_dialog_submit)
    TextView submitTv;//提交
    @Bind(R.id.evaluation_course_dialog_viewpager)
    ViewPager viewpager;
    @Bind(R.id.evaluation_course_dialog_close)
    ImageView dialogClose;//关闭按钮
    @Bind(R.id.evaluation_course_dialog_container)
    LinearLayout dialogContainer;
    @Bind(R.id.activity_grade_layout_dialog_roomRatingBar)
    RatingBar ratingBar;


    /**
     * One inflated page per number; index i shows the number i + 1.
     */
    private List<View> viewlist = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private static final String TAG = GradeActivity.class.getSimpleName();

    /**
     * Read from the "courseId" extra, falling back to 0 when absent, and sent with both requests.
     */
    private int courseId;
    /**
     * Only needed below Jelly Bean, where the pre-draw listener is not removed and this flag stops
     * the width being reapplied.
     */
    private  boolean paramsApplied = false;
    /**
     * Sent as the score and returned in the result. Its own default covers the initial
     * setProgress, which runs before the listener is attached.
     */
    private int star = 5;



    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_grade_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseId", 0);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Lets a touch outside the window bounds finish the activity like a dialog.
        setFinishOnTouchOutside(true);
        contentEt.addTextChangedListener(new textListener());
        initRatingBar();
    }

    private void initRatingBar(){
        ratingBar.setProgress(5);
        ratingBar.setOnRatingBarChangeListener(new ChangeListener());
    }

    private void initViewPager() {

        // Pages must exist before the adapter is built and before setTextView19 indexes into
        // viewlist.
        initViewPagerData();
        //设置预加载的页面数
        viewpager.setOffscreenPageLimit(7);
        //设置ViewPager的左右间距
        viewpager.setPageMargin(0);
        //添加监听  来对viewpager的宽度进行设置
        dialogContainer.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener(){
                    @Override
                    public boolean onPreDraw() {
                        if(!paramsApplied){
                            //测量linearlayout的宽度
                            int linearlayoutWidth = dialogContainer.getMeasuredWidth();
                            //将linearlayout的宽度6等分  设置为Viewpager的宽度
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(linearlayoutWidth / 6, ViewGroup.LayoutParams.WRAP_CONTENT);
                            viewpager.setLayoutParams(params);
                        }

                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                            // On Jelly Bean and later the listener removes itself, so the width is
                            // applied once.
                            dialogContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                        }else{
                            paramsApplied = true;
                        }

                        // Returning false cancels this frame so the next draw pass uses the new
                        // layout params.
                        return false;
                    }
                }
        );

        adapter = new ViewPagerAdapter(viewlist);
        viewpager.setAdapter(adapter);
        // Index 60 shows the number 61, which is styled as the centred page right away.
        viewpager.setCurrentItem(60);
        setTextView19(60);
        dialogContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwards touches anywhere in the container to the pager, so swipes outside the
                // narrow pager still move it.
                return viewpager.dispatchTouchEvent(event);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i("log",""+position);
            }

            @Override
            public void onPageSelected(int index) {
                Log.i("log",""+index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewpager.getCurrentItem();
            }
        });
    }

    /**
     * 设置相邻页面的字体大小和颜色
     */
    private void setTextView17_99(int index) {
        // Styles a page one step from the centre: grey_3 at 17 sp.
        View layout = viewlist.get(index);

        TextView textView = layout.findViewById(R.id.item_tv_num);
        textView.setTextColor(getResources().getColor(R.color.text_grey_3));
        textView.setTextSize(17);
    }

    private void setTextView17_bb(int index) {
        View layout = viewlist.get(index);

        TextView textView = layout.findViewById(R.id.item_tv_num);
        // Pages two steps from the centre get the lighter grey_bb, also at 17 sp.
        textView.setTextColor(getResources().getColor(R.color.text_grey_bb));
        textView.setTextSize(17);
    }

    /**
     * Example with index 60: page 60 becomes 19 sp in seekbar_back1, pages 59 and 61 become
     * grey_3, and pages 58 and 62 become grey_bb. The bounds keep neighbour indexes inside 0..99,
     * so index 0 restyles only 1 and 2. Pages further away keep whatever style they last had.
     */
    private void setTextView19(int index) {
        if(!viewlist.isEmpty()){
            //viewlist获取当前页面的数据 然后进行修改字体大小
            View layout = viewlist.get(index);

            TextView textView = layout.findViewById(R.id.item_tv_num);
            textView.setTextSize(19);
            textView.setTextColor(getResources().getColor(R.color.seekbar_back1));

            if(index > 0){
                setTextView17_99(index - 1);
            }

            if(index > 1){
                setTextView17_bb(index - 2);
            }

            if(index < 99){
                setTextView17_99(index + 1);
            }

            if(index < 98){
                setTextView17_bb(index + 2);
            }
        }
    }

    public void initViewPagerData() {
        // Numbers 1..100 fill indexes 0..99, which the bounds in setTextView19 rely on.
        for (int i = 1; i <= 100 ; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_viewpager, null);
            TextView textView = view.findViewById(R.id.item_tv_num);
            textView.setText(""+i);
            viewlist.add(view);
        }
    }

    @OnClick({R.id.evaluation_course_dialog_submit,R.id.evaluation_course_dialog_close})
    public void btnClick(View v) {
       switch (v.getId()){
           //关闭对话框
           case R.id.evaluation_course_dialog_close:
               finish();
               break;
           //提交
           case R.id.evaluation_course_dialog_submit:
                // Nothing is sent unless checkLogin passes.
                if(checkLogin()){
                    getHttpParams();
                }
               break;
       }
    }

    private void getHttpParams() {
        submitEvaluation();
    }

    /**
     * 提交课程评价
     */
    private void submitEvaluation() {
        SubmitEvaluationResquest submitEvaluationResquest = new SubmitEvaluationResquest();
        // User id and code come from the shared-preferences helper; checkLogin has already
        // rejected a user id of 0.
        submitEvaluationResquest.setUserId(mShareUtil.getUserId());
        submitEvaluationResquest.setCode(mShareUtil.getCode());
        submitEvaluationResquest.setCourseID(courseId);
        submitEvaluationResquest.setScore(star);
        submitEvaluationResquest.setComment(contentEt.getText().toString().trim());
        setHttpParams(submitEvaluationResquest);
        // Tag 1 routes the reply to the submit branch in requestJsonOnSucceed.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SubmitCommentNew,httpParams,1);
    }

    /**
     * 检测登录
     */
    private boolean checkLogin(){
        // A stored user id of 0 is treated as not logged in.
        if (mShareUtil.getUserId() == 0) {
            ToastorByShort("请先登录再进行评价");
            return false;
        }
        return true;
    }



    @Override
    public void requestJsonOnSucceed(String json, int requestType) {
        Log.i("evaluation", json);
        switch (requestType){
            case 1:
                BaseResponse baseResponse = getTByJsonString(json, BaseResponse.class);
                // Comparing with the literal first also handles a null message. Any other reply
                // shows nothing and leaves the screen open.
                if("1".equals(baseResponse.getMessage())){
                    ToastorByShort("评价提交成功");
                    getIntegral();
                }
                break;

            case 2:
                // Only the points reply goes through the base handler; the submit reply is handled
                // here alone.
                super.requestJsonOnSucceed(json,requestType);
                setFinish();
                break;
        }


    }

    @Override
    public void requestJsonOnError(int requestType) {
        super.requestJsonOnError(requestType);
        // A failed points request still finishes with the score, so the caller gets the rating
        // either way.
        if(requestType == 2){
            setFinish();
        }

    }


    private void setFinish(){
        Intent intent = new Intent();
        intent.putExtra("score", star);
        // The caller reads result code 10002 and the "score" extra holding the current star value.
        setResult(10002,intent);
        finish();
    }

    /**
     * 评论成功后 获取积分
     */
    private void getIntegral(){
        EvaluationGetIntegralRequest evaluationGetIntegralRequest = new EvaluationGetIntegralRequest();
        evaluationGetIntegralRequest.setUserId(mShareUtil.getUserId());
        evaluationGetIntegralRequest.setCode(mShareUtil.getCode());
        evaluationGetIntegralRequest.setCourseId(courseId);
        setHttpParams(evaluationGetIntegralRequest);
        // Tag 2 makes both the success and error paths call setFinish.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.REVIEW_COURSE_JIFEN,httpParams,2);
    }

    class textListener implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the untrimmed text. For example, 12 characters display "12/50"; the 50 is
            // only shown, and this watcher does not cut the text.
            int numSize = contentEt.getText().toString().length();
            String speed = numSize + "/50";
            numTv.setText(speed);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class ChangeListener implements RatingBar.OnRatingBarChangeListener{

        @Override
        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            // The cast drops the fraction, so a rating of 3.5 is stored as 3.
            star = (int)v;
        }
    }

}
