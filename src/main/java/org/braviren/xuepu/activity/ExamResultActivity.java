/*
 * Shows the result of an exam attempt. If the launching extras exist, the course and paper ids are
 * read from them and a result request is posted at once. The type 1 reply is parsed into
 * examResultInfoModel, and initView fills the title and scores, shows the retry button when
 * attempts remain and sets up the pass banner. A delayed message to mHander hides the banner
 * again, and onDestroy cancels that message. The analysis button reopens ExamActivity in answer
 * mode.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.R;
import org.braviren.xuepu.model.ExamResultInfoModel;
import org.braviren.xuepu.request.ExamResultRequest;
import org.braviren.xuepu.response.ExamResultResponse;

/**
 * Description:考试结果
 *
 */
public class ExamResultActivity extends TBaseActivity {
    @Bind(R.id.activity_exam_result_name_tv)
    TextView nameTv;
    @Bind(R.id.activity_exam_result_my_fruction_tv)
    TextView myFructionTv;
    @Bind(R.id.activity_exam_result_all_fruction_tv)
    TextView allFructionTv;
    @Bind(R.id.activity_exam_result_agin_btn)
    Button aginBtn;
    @Bind(R.id.activity_exam_result_bad_tv)
    TextView badTv;
    @Bind(R.id.activity_exam_result_toast_ll)
    LinearLayout toastLl;
    @Bind(R.id.activity_exam_result_good_ll)
    LinearLayout goodLl;
    @Bind(R.id.activity_exam_result_toast_integral_tv)
    TextView integralTv;
    private ExamResultInfoModel examResultInfoModel;
    private int courseId;
    private int pagerId;
    /**
     * Holds the launching extras; the same bundle is reused, with one flag added, when opening the
     * answer page.
     */
    private Bundle bundle;
    /**
     * Message code that mHander treats as the request to hide the banner.
     */
    public static final int HANDLER_WHAT1 = 10001;
    /**
     * Delay in milliseconds before the banner hides, so it stays up for three seconds.
     */
    public static final int OUT_TIME = 3000;
    @SuppressLint("HandlerLeak")
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored.
            if (msg.what == HANDLER_WHAT1) {
                toastLl.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_exam_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        initIntent();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @OnClick({R.id.activity_exam_result_agin_btn, R.id.activity_exam_result_jiexi_btn})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_exam_result_agin_btn:
                // Retry only closes this screen, returning to whatever launched it.
                finish();
                break;
            case R.id.activity_exam_result_jiexi_btn:
                toExamActivity();
                break;
        }
    }

    private void toExamActivity() {
        // Without launching extras, a fresh bundle carries only PagerId, which is 0 because
        // initIntent never set it. Otherwise the existing extras, including CourseId and PagerId,
        // are passed through with the answer flag added.
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putInt("PagerId", pagerId);
        }
        bundle.putBoolean("IsAnswerPage", true);
        startNextActivity(bundle, ExamActivity.class);

    }

    private void initIntent() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getInt("CourseId");
            pagerId = bundle.getInt("PagerId");
            // Without extras no request is sent, and the views keep their layout contents.
            initHtttp();
        }
    }

    private void initHtttp() {
        ExamResultRequest examResultRequest = new ExamResultRequest();
        examResultRequest.setCourseId(courseId);
        examResultRequest.setPaperId(pagerId);
        examResultRequest.setUserId(mShareUtil.getUserId());
        examResultRequest.setCode(mShareUtil.getCode());
        setHttpParams(examResultRequest);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_EXAM_RESULT,
                httpParams, 1);

    }

    @Override
    public void requestJsonOnSucceed(String json, int type) {
        super.requestJsonOnSucceed(json, type);
        switch (type) {
            case 1:
                setResultJson(json);
                break;
        }
    }

    private void setResultJson(String json) {
        ExamResultResponse examResultResponse = getTByJsonString(json,
                ExamResultResponse.class);
        // A null parse, a false flag or a missing info block shows a short toast, using the
        // server's message when a response was parsed.
        if (examResultResponse != null && examResultResponse.isMsg() && examResultResponse.getInfo() != null) {
            examResultInfoModel = examResultResponse.getInfo();
            initView();
        } else {
            ToastorByShort(examResultResponse != null ? examResultResponse.getMessage() : getString(R.string
                    .get_error));
        }

    }

    private void initView() {
        nameTv.setText(examResultInfoModel.getExamTitle());
        myFructionTv.setText(examResultInfoModel.getScore() + "");
        allFructionTv.setText(examResultInfoModel.getTotalScore() + "");
        if (examResultInfoModel.isHasExamTimes() == true) {
            aginBtn.setVisibility(View.VISIBLE);
        } else {
            aginBtn.setVisibility(View.GONE);
        }


        setToastShow();
    }


    /**
     * 设置toast显示
     */
    private void setToastShow() {
        // The banner appears only when the user had not passed before. A pass now shows goodLl
        // with the earned points, a fail shows badTv, and either way the banner hides after
        // OUT_TIME; if they had passed before, it stays invisible. Example: isPassBefore false,
        // isPass true and point 5 show the good banner with 5 for three seconds.
        if (examResultInfoModel.isIsPassBefore() == false) {
            toastLl.setVisibility(View.VISIBLE);
            if (examResultInfoModel.isIsPass() == true) {
                badTv.setVisibility(View.GONE);
                goodLl.setVisibility(View.VISIBLE);
                integralTv.setText(examResultInfoModel.getPoint() + "");
            } else {
                badTv.setVisibility(View.VISIBLE);
                goodLl.setVisibility(View.GONE);
            }
            mHander.sendEmptyMessageDelayed(HANDLER_WHAT1, OUT_TIME);
        } else {
            toastLl.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // Removing the pending hide message keeps handleMessage from touching toastLl after unbind
        // has set it to null. Both calls run on the main thread, so the message cannot be handled
        // between them.
        super.onDestroy();
        ButterKnife.unbind(this);
        mHander.removeMessages(HANDLER_WHAT1);
    }
}
