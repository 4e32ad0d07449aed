/*
 * Shows the notes for a course's exam and lets the user start it. The course id comes from the
 * launching extras, and every onResume posts a request with the stored user id, code and that
 * course id. The type 1 reply returns through requestJsonOnSucceed and is parsed into
 * examNotesListModel. initView then fills the score, time and attempt fields, builds the list of
 * notices and enables or disables the start button. Tapping start passes the same course id on to
 * ExamActivity.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.commonAdapter.CommonAdapter;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.model.ExamNotesInfoModel;
import org.braviren.xuepu.model.ExamNotesListModel;
import org.braviren.xuepu.request.ExamNotesRequest;
import org.braviren.xuepu.response.ExamNotesResponse;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;

/**
 * 考试须知
 *
 */
public class ExamNotesActivity extends TBaseActivity {
    /**
     * Set only by a successful reply; initView and the adapter read it, so neither may run before
     * initJson stores it.
     */
    private ExamNotesListModel examNotesListModel;
    @Bind(R.id.activity_exam_note_name_tv)
    TextView examNameTv;
    @Bind(R.id.activity_exam_notes_fraction_num_tv)
    TextView fractionTv;
    @Bind(R.id.activity_exam_notes_exam_num_tv)
    TextView allNumTv;
    @Bind(R.id.activity_exam_notes_get_integral_tv)
    TextView integralTv;
    @Bind(R.id.activity_exam_notes_all_fruction_tv)
    TextView allFractionTv;
    @Bind(R.id.activity_exam_notes_time_tv)
    TextView timeTv;
    @Bind(R.id.activity_exam_notes_has_num_ll)
    LinearLayout hasNumLl;
    @Bind(R.id.activity_exam_notes_has_num_tv)
    TextView hasNumTv;
    @Bind(R.id.activity_exam_notes_mrlv)
    MyRecyclerView myRecyclerView;
    @Bind(R.id.activity_exam_notes_start_btn)
    TextView startBtn;
    @Bind(R.id.activity_exam_notes_ci_tv)
    TextView ciTv;
    /**
     * Stays 0 when the activity opens without extras, because getInt falls back to 0 for a missing
     * key; the value is sent as is in both the request and the ExamActivity launch.
     */
    private int courseId;
    private static final String TAG="ExamNotesActivity";
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_exam_notes);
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

    @Override
    protected void onResume() {
        // The request runs on every resume rather than once in initData, so the attempt counts and
        // button state reload after the user returns from the exam screen.
        super.onResume();
        initModel();
    }

    @OnClick({R.id.activity_exam_notes_start_btn})
    public void btnClick(View v) {
        // Only the start button is routed here; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.activity_exam_notes_start_btn:
                toExamActivity();
                break;
        }
    }

    private void toExamActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("CourseId", courseId);
        startNextActivity(bundle, ExamActivity.class);
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getInt("CourseId");

        }
    }

    /**
     * The literal 1 passed as the request type is the value requestJsonOnSucceed switches on to
     * recognise this reply.
     */
    private void initModel() {
        showProgressDialog();
        ExamNotesRequest request = new ExamNotesRequest();
        request.setUserId(mShareUtil.getUserId());
        request.setCode(mShareUtil.getCode());
        request.setCourseId(courseId);
        setHttpParams(request);
        Log.d(TAG, "initModel: "+httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_EXAM_NOTE
                , httpParams, 1);


    }

    @Override
    public void requestJsonOnSucceed(String json, int type) {
        super.requestJsonOnSucceed(json, type);
        Log.d(TAG, "requestJsonOnSucceed: "+json);

        switch (type) {
            case 1:

                initJson(json);
                break;
        }

    }

    private void initJson(String json) {
        ExamNotesResponse notesResponse = getTByJsonString(json, ExamNotesResponse.class);
        // A null parse result, a false flag or a missing info block all take the error path. The
        // server's message is shown when a response was parsed; otherwise the generic get_error
        // string is shown.
        if (notesResponse != null && notesResponse.isMsg() && notesResponse.getInfo() != null) {
            examNotesListModel=notesResponse.getInfo();
            initView();
        } else {
            ToastorByLong(notesResponse != null ? notesResponse.getMessage() : getString(R.string
                    .get_error));
        }
    }

    private void initView() {
        // Keeps the list from taking focus when its content is filled in.
        myRecyclerView.setFocusable(false);
        examNameTv.setText(examNotesListModel.getPaperName());
        fractionTv.setText(examNotesListModel.getPassScore()+"");
        integralTv.setText(examNotesListModel.getGetPoint()+"");
        allFractionTv.setText(examNotesListModel.getTotalScore()+"");
         timeTv.setText(examNotesListModel.getExamMinutes()+"");
        // -1 means the number of attempts is unlimited
        if(examNotesListModel.getRemainingTimes()==-1){
            // For unlimited attempts, the remaining-count row and its unit label are hidden, and
            // the total shows the unlimited text instead of a number.
            hasNumLl.setVisibility(View.GONE);
            ciTv.setVisibility(View.GONE);
            allNumTv.setText(R.string.buxiancishu);

        }else{
            // Example: remainingTimes 2 and totalTimes 3 show 2 and 3, with both rows visible.
            hasNumLl.setVisibility(View.VISIBLE);
            ciTv.setVisibility(View.VISIBLE);
            hasNumTv.setText(examNotesListModel.getRemainingTimes()+"");
            allNumTv.setText(examNotesListModel.getTotalTimes()+"");
        }

        // A single column makes the grid behave as a vertical list.
        myRecyclerView.setLayoutManager(getGridLayoutManager(1));
        myRecyclerView.setAdapter(getCommonAdapter());
        // The button is enabled when attempts are unlimited or some remain. A value of 0, or any
        // negative value other than -1, leaves it unselected, not clickable and in main_text
        // colour. With remainingTimes 0 the user can read the notes but taps on start never reach
        // btnClick.
        if(examNotesListModel.getRemainingTimes()==-1||examNotesListModel.getRemainingTimes()>0){
            startBtn.setSelected(true);
            startBtn.setClickable(true);
            startBtn.setTextColor(ContextCompat.getColor(aty,R.color.white));
        }else{
            startBtn.setSelected(false);
            startBtn.setClickable(false);
            startBtn.setTextColor(ContextCompat.getColor(aty,R.color.main_text));
        }

    }


    private GridLayoutManager getGridLayoutManager(int col) {
        GridLayoutManager manager = new GridLayoutManager(aty, col);
        return manager;
    }

    /**
     * 展示数据的Adapter
     */
    private CommonAdapter getCommonAdapter() {
        // Each notice from getExamNotices becomes one item_exam_notes row, and convert hands it to
        // setHolder to fill in the type name and content.
        CommonAdapter curCommonAdapter = new
                CommonAdapter<ExamNotesInfoModel>(aty, examNotesListModel.getExamNotices(),
                R.layout.item_exam_notes) {
                    @Override
                    public void convert(ViewHolder holder, ExamNotesInfoModel model) {
                        setHolder(holder, model);
                    }
                };
        return curCommonAdapter;
    }

    private void setHolder(ViewHolder holder, ExamNotesInfoModel model) {
        holder.setText(R.id.item_exam_notes_type_tv, model.getTypeName());
        holder.setText(R.id.item_exam_notes_context_tv, model.getContent());

    }
}
