/*
 * Runs either a timed exam or an analysis view of a paper, chosen by the IsAnswerPage extra and
 * filled from one server response. initData sends request code 1 (paper by course) or 2 (analysis
 * by paper id). requestJsonOnSucceed then flattens the typed question groups into questionList,
 * which backs a ViewPager of ExamFragment pages, and into answerPageList, which adds a header row
 * before each group and backs a grid answer card in a popup. In exam mode a countdown starts from
 * the paper's total minutes. Handing in, by button or on timeout, first rebuilds answerList in
 * getUnDoneNum and then posts it as request code 3, whose success opens ExamResultActivity.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.commonAdapter.MultiItemCommonAdapter;
import org.braviren.xuepu.adapter.commonAdapter.MultiItemTypeSupport;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.fragment.ExamFragment;
import org.braviren.xuepu.minterface.ExamInterface;
import org.braviren.xuepu.model.AnswerModel;
import org.braviren.xuepu.model.ExamQuestionModel;
import org.braviren.xuepu.model.OptionListBean;
import org.braviren.xuepu.model.QuestionListBean;
import org.braviren.xuepu.model.QuestionTypeListBean;
import org.braviren.xuepu.request.ExamAnswerRequset;
import org.braviren.xuepu.request.ExamPaperRequest;
import org.braviren.xuepu.request.ExamParseRequest;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.response.ExamQuestionResponse;
import org.braviren.xuepu.utils.DpToPx;
import org.braviren.xuepu.utils.SpaceItemDecoration;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;
import org.braviren.xuepu.view.TitleView;
import org.selreza.com.cn.utils.CommonNewDialog;

/**
 * 考试页
 */
public class ExamActivity extends TBaseActivity implements ExamInterface {
    /**
     * These fields are filled by ButterKnife.bind in setRootView and cleared by the matching
     * unbind. They are null before setContentView runs, so nothing may touch them earlier.
     */
    @Bind(R.id.activity_exam_titleview)
    TitleView titleView;
    @Bind(R.id.activity_exam_ques_type_tv)
    TextView quesTypeTv;
    @Bind(R.id.activity_exam_current_ques_num)
    TextView currentQuesNum;
    @Bind(R.id.activity_exam_ques_total_num)
    TextView totalNum;
    @Bind(R.id.activity_exam_last_time_tv)
    TextView lastTimeTv;
    @Bind(R.id.activity_exam_vp)
    ViewPager examVp;
    @Bind(R.id.activity_exam_last_img)
    ImageView lastImg;
    @Bind(R.id.activity_exam_last_rl)
    RelativeLayout lastRl;
    @Bind(R.id.activity_exam_page_answer_page_img)
    ImageView answerPageImg;
    @Bind(R.id.activity_exam_page_answer_page_tv)
    TextView answerPageTv;
    @Bind(R.id.activity_exam_answer_page_rl)
    RelativeLayout activityExamAnswerPageRl;
    @Bind(R.id.activity_exam_page_handin_img)
    ImageView handinImg;
    @Bind(R.id.activity_exam_page_handin_tv)
    TextView handinTv;
    @Bind(R.id.activity_exam_handin_rl)
    RelativeLayout activityExamHandinRl;
    @Bind(R.id.activity_exam_line)
    ImageView lineImg;
    @Bind(R.id.activity_exam_next_img)
    ImageView nextImg;
    @Bind(R.id.activity_exam_next_rl)
    RelativeLayout nextRl;
    private static final String TAG = "ExamActivity";
    /**
     * False means exam mode: a countdown, a hand-in button and exit confirmation. True means
     * analysis mode. The flag also decides which bean status sets the answer-card item type.
     */
    private boolean isAnswerPage;
    /**
     * Both ids come from the launching intent. pagerId is overwritten with the paper id from the
     * response in setQuestionInfo, so the hand-in request and the result screen use the server's
     * id even in exam mode, where no PagerId may have been passed.
     */
    private int courseId, pagerId;
    private List<QuestionListBean> questionList;//题目列表
    private List<AnswerModel> answerList;//答案列表
    /**
     * Holds the same question bean objects as questionList, plus one synthetic bean per non-empty
     * type whose statuses are 4, marking a header cell. It is therefore longer than questionList
     * by the number of non-empty types.
     */
    private List<QuestionListBean> answerPageList;
    /**
     * The last parsed paper or analysis response; setQuestionInfo reads its info.
     */
    private ExamQuestionResponse resp;
    /**
     * Kept so onDestroy can cancel it; it stays null in analysis mode, where no timer is started.
     */
    private CountDownTimer countDownTimer;
    /**
     * Whole minutes left, refreshed on each timer tick by setTimeShow and passed to the hand-in
     * and exit dialogs. For example, 125,000 ms left gives 2.
     */
    private int lastMinutes;
    // 自定义pop
    private PopupWindow popWindow;
    /**
     * Created in initAnswerPageRv once the response arrives. It stays null until then, which
     * onViewClicked checks before showing the answer card.
     */
    private MultiItemCommonAdapter multiItemCommonAdapter;
    private MultiItemTypeSupport support = new MultiItemTypeSupport() {
        // The item type is the bean's answer status in analysis mode and its question status in
        // exam mode. Header beans carry 4 in both fields, so they map to the title layout either
        // way.
        @Override
        public int getItemViewType(int position, Object o) {
            QuestionListBean questionListBean = (QuestionListBean) o;
            if (isAnswerPage) {
                return questionListBean.getAnswerStatus();
            } else {
                return questionListBean.getQuestionStatus();
            }
        }

        // Types 0 and 3 both use the undone cell, 1 the wrong cell, 2 the done cell and 4 the
        // title row. Any other value falls back to the undone cell through the initial assignment.
        @Override
        public int getLayoutId(int itemType) {
            int layout = R.layout.item_question_number_undone;
            switch (itemType) {
                case 0:
                    layout = R.layout.item_question_number_undone;
                    break;
                case 1:
                    layout = R.layout.item_question_number_wrong;
                    break;
                case 2:
                    layout = R.layout.item_question_number_done;
                    break;
                case 3:
                    layout = R.layout.item_question_number_undone;
                    break;
                case 4:
                    layout = R.layout.item_question_title;
                    break;

            }
            return layout;
        }
    };

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the views up in the
     * content just set and fails on any missing id.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_exam_page);
        ButterKnife.bind(this);
    }

    /**
     * The extras have to be read before the request is chosen, and the lists created before any
     * response can arrive. setQuestionInfo only appends to them and would fail on null lists.
     */
    @Override
    public void initData() {
        super.initData();
        initIntent();
        initList();
        if (!isAnswerPage) {
            // 考试，第一次进入考试页面
            getExamPaperResp();
        } else {
            // 查看解析进入考试页
            getExamParseResp();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The title bar's left button follows the same path as the hardware back key, so both ask
        // for confirmation during an exam.
        titleView.setLeftClickListener(view -> setBack());
    }

    private void initList() {
        questionList = new ArrayList<>();
        answerPageList = new ArrayList<>();
        answerList = new ArrayList<>();
    }

    /**
     * Without extras all three fields keep their defaults of 0 and false, so the activity opens in
     * exam mode for course 0.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getInt("CourseId");
            isAnswerPage = bundle.getBoolean("IsAnswerPage");
            pagerId = bundle.getInt("PagerId");
        }
    }

    /**
     * Posts user id, code and course id. Request code 1 sends the response to the paper branch of
     * requestJsonOnSucceed.
     */
    private void getExamPaperResp() {
        showProgressDialog();
        ExamPaperRequest request = new ExamPaperRequest();
        request.setUserId(mShareUtil.getUserId());
        request.setCode(mShareUtil.getCode());
        request.setCourseId(courseId);
        setHttpParams(request);
        Log.d(TAG, "initModel: " + httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_EXAM_PAPER, httpParams, 1);
    }

    /**
     * Same flow as getExamPaperResp, but keyed by paper id instead of course id. Request code 2
     * shares the parsing branch with code 1.
     */
    private void getExamParseResp() {
        showProgressDialog();
        ExamParseRequest request = new ExamParseRequest();
        request.setUserId(mShareUtil.getUserId());
        request.setCode(mShareUtil.getCode());
        request.setPaperId(pagerId);
        setHttpParams(request);
        Log.d(TAG, "initModel: " + httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_EXAM_PARSE, httpParams, 2);
    }

    /**
     * The request code passed to jsonPostValueRemoveCache picks the branch. Codes 1 and 2 return
     * the same response type, so one path builds the question info, then the pager, then the
     * answer card. The card comes last because its adapter reads the lists filled by
     * setQuestionInfo. Code 3 is the hand-in reply.
     */
    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        switch (requestCode) {
            case 1://考试第一次获取试卷
            case 2://查看解析
                resp = getTByJsonString(json, ExamQuestionResponse.class);
                setQuestionInfo();
                setTabView();
                initAnswerPagePopWindow();
                break;
            case 3:
                Log.i(TAG, "requestJsonOnSucceed: " + json);
                initResultJson(json);
                break;
            default:
                break;
        }
    }

    /**
     * Moves on to the result screen only when the body parses and its Msg flag is true. Otherwise
     * nothing happens here and the user stays on the exam.
     */
    private void initResultJson(String resultJson) {
        BaseResponse baseResponse = getTByJsonString(resultJson, BaseResponse.class);
        if (baseResponse != null && baseResponse.isMsg()) {
            Bundle bundle = new Bundle();
            bundle.putInt("CourseId", courseId);
            bundle.putInt("PagerId", pagerId);
            startNextActivity(bundle, ExamResultActivity.class, true);
        }
    }

    /**
     * Walks the question types in server order. Every question is appended to questionList, and
     * each type with at least one question adds a header bean followed by its questions to
     * answerPageList. For example, types holding 2, 0 and 3 questions give a questionList of 5 and
     * an answerPageList of 7: header, q1, q2, header, q3, q4, q5.
     */
    private void setQuestionInfo() {
        ExamQuestionModel info = resp.getInfo();
        titleView.setTitleTv(info.getPaperName());
        pagerId = info.getPaperId();
        for (QuestionTypeListBean bean : info.getQuestionTypeList()) {
            questionList.addAll(bean.getQuestionList());
            // 当有该类型下有考题，才添加该类型
            if (bean.getQuestionList().size() > 0) {
                QuestionListBean listBean = new QuestionListBean();
                // 判断显示是否是标题才用到该状态值
                listBean.setQuestionStatus(4);
                listBean.setAnswerStatus(4);
                listBean.setTypeName(bean.getTypeName());
                answerPageList.add(listBean);
                answerPageList.addAll(bean.getQuestionList());
            }
        }
        // The total shows questions only; header beans never enter questionList.
        totalNum.setText(String.valueOf(questionList.size()));
        if (!isAnswerPage)
            //考试页面
        {
            activityExamHandinRl.setVisibility(View.VISIBLE);
            lineImg.setVisibility(View.VISIBLE);
            lastTimeTv.setVisibility(View.VISIBLE);
            // TotalTime is in minutes and is turned into milliseconds. For example, 60 gives 60 ×
            // 60 × 1000 = 3,600,000 ms.
            startCountDownTimer(info.getTotalTime() * 60 * 1000);
        } else {
            //试卷解析页面
            activityExamHandinRl.setVisibility(View.GONE);
            lineImg.setVisibility(View.GONE);
            lastTimeTv.setVisibility(View.GONE);
        }
        // Sets the type label for the first page here, since the page-change listener only runs
        // when the selected page changes.
        if (questionList.size() > 0) {
            quesTypeTv.setText(questionList.get(0).getTypeName());
        }
    }

    /**
     * getUnDoneNum runs while the dialog is built, so both the unanswered count shown and the
     * answerList that gets submitted are a snapshot from the moment the dialog opened.
     */
    private void showHandinDialog() {
        final CommonNewDialog dialog = new CommonNewDialog(aty);
        dialog.setExamTitle(getUnDoneNum(), lastMinutes).setContent("确定交卷？")
                .setSubmitBtnName("交卷").setCancelBtnName("继续答题")
                .setSubmitListener((v) -> {
                    handInPagerRequest();
                    dialog.dismiss();
                });
        // Puts the hand-in icon back to gray on any dismissal, whether by submit or cancel,
        // undoing the highlight set in onViewClicked.
        dialog.setOnDismissListener(dialogInterface -> {
            handinImg.setImageResource(R.drawable.icon_hand_in_gray);
        });
        dialog.show();
    }

    /**
     * Shown only in exam mode through setBack. Confirming just finishes the activity without
     * submitting any answers.
     */
    private void showExitDialog() {
        final CommonNewDialog dialog = new CommonNewDialog(aty);
        dialog.setExamTitle(getUnDoneNum(), lastMinutes).setContent("确定退出？")
                .setSubmitBtnName("退出").setCancelBtnName("继续答题")
                .setSubmitListener((v) -> {
                    dialog.dismiss();
                    finish();
                });
        dialog.show();
    }

    /**
     * 获取未答题目数，同时收集已答题目的答案
     */
    private int getUnDoneNum() {
        // Clearing first keeps repeated calls, one per dialog opening, from adding the same
        // question twice to answerList.
        answerList.clear();
        int answeredNum = 0, unanwserNum;
        for (QuestionListBean bean : questionList) {
            String userAnswer = "";
            // A question's answer is the concatenation of its selected option ids in list order.
            // For example, options A and C selected gives "AC", and a question with nothing
            // selected gives "" and counts as unanswered.
            for (OptionListBean optionListBean : bean.getOptionList()) {
                if (optionListBean.isUserSelected()) {
                    userAnswer+=optionListBean.getOptionId();
                }
            }
            if (!userAnswer.isEmpty()) {
                answeredNum += 1;
                // 用户本题有答案
                AnswerModel answer = new AnswerModel();
                answer.setQuestionId(bean.getQuestionId());
                answer.setUserAnswer(userAnswer);
                answerList.add(answer);
            }

        }
        // For example, 6 questions with 4 answered returns 2.
        unanwserNum = questionList.size() - answeredNum;
        return unanwserNum;
    }

    /**
     * Sends whatever answerList holds at this moment, so callers must run getUnDoneNum first. Both
     * the hand-in dialog and the timeout dialog do. Request code 3 routes the reply to
     * initResultJson.
     */
    private void handInPagerRequest() {
        showProgressDialog("正在提交，请稍候。。。");
        ExamAnswerRequset requset = new ExamAnswerRequset();
        requset.setUserId(mShareUtil.getUserId());
        requset.setCode(mShareUtil.getCode());
        requset.setPaperId(pagerId);
        requset.setCourseId(courseId);
        requset.setQuestionList(answerList);
        setHttpParams(requset);
        Log.d(TAG, "initModel: " + httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.HAND_IN_EXAM_PAPER, httpParams, 3);
    }

    /**
     * The submit button is hidden, so the only way out of this dialog is its cancel button, which
     * is labelled as the confirm action and hands the paper in.
     */
    private void showTimeOutDialog() {
        final CommonNewDialog dialog = new CommonNewDialog(aty);
        dialog.setContent("考试时间到，请交卷")
                .hideSubmitBtn()
                .setCancelBtnName("确定")
                .setCancelListener((v) -> {
                    // Rebuilds answerList right before submitting, so the answers sent are those
                    // present when the user confirms.
                    getUnDoneNum();
                    handInPagerRequest();
                });
        dialog.show();
    }

    /**
     * 初始化答题卡弹窗
     */
    private void initAnswerPagePopWindow() {
        // 自定义布局
        View popView = LayoutInflater.from(aty).inflate(R.layout.layout_exam_answer_page, null);
        // The popup is created once per response and reused each time the answer card opens. Only
        // the adapter's data is refreshed on later openings.
        popWindow = new PopupWindow(aty);
        popWindow.setContentView(popView);
        // 设置popwundow大小
        popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setHeight((int) getResources().getDimension(R.dimen.px_to_dip_768));
        // A background drawable together with outside-touchable and focusable lets a touch outside
        // the popup, or the back key, dismiss it. That dismissal runs the listener below.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Every way of closing the popup lands here: the close icon, an outside touch, or picking
        // a question. Each one restores the window alpha and the gray answer-card icon.
        popWindow.setOnDismissListener(() -> {
            showShadow(false);
            answerPageImg.setImageResource(R.drawable.icon_answer_page_gray);
        });
        popView.findViewById(R.id.answer_page_close_img).setOnClickListener(view -> popWindow.dismiss());
        setAnswerPageTips(popView);
        initAnswerPageRv(popView);
    }

    /**
     * The legend depends on the mode. The exam shows only the done marker, while analysis relabels
     * the first marker and reveals the wrong marker.
     */
    private void setAnswerPageTips(View popView) {
        TextView tipTv = popView.findViewById(R.id.answer_page_blue_tv);
        ImageView wrongImg = popView.findViewById(R.id.answer_page_red_img);
        TextView wrongTv = popView.findViewById(R.id.answer_page_red_tv);
        if (isAnswerPage) {
            //解析答案
            tipTv.setText(R.string.answer_is_right);
            wrongImg.setVisibility(View.VISIBLE);
            wrongTv.setVisibility(View.VISIBLE);
        } else {
            tipTv.setText(R.string.answer_done);
            wrongImg.setVisibility(View.GONE);
            wrongTv.setVisibility(View.GONE);
        }
    }

    private void initAnswerPageRv(View popView) {
        MyRecyclerView answerPageRv = popView.findViewById(R.id.answer_page_recycler_view);
        // Six columns per row: a question number takes one span and a header takes all six.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        // The span is read from the question status even in analysis mode. This works because
        // header beans carry 4 in both status fields.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int type = answerPageList.get(i).getQuestionStatus();
                if (type == 4) {
                    //标题
                    return 6;
                } else {
                    return 1;
                }
            }
        });
        answerPageRv.setLayoutManager(gridLayoutManager);
        answerPageRv.addItemDecoration(new SpaceItemDecoration(DpToPx.Dp2Px(aty, 12)));
        // The adapter holds answerPageList itself, so the bean statuses are read again on every
        // notifyDataSetChanged.
        multiItemCommonAdapter = new MultiItemCommonAdapter(aty, answerPageList, support) {
            @Override
            public void convert(ViewHolder holder, Object o) {
                QuestionListBean model = (QuestionListBean) o;
                // The number shown is the bean's position in questionList plus one. Because the
                // same objects are in both lists, the fifth question shows "5" whatever headers
                // come before it in the card.
                if (holder.getItemViewType() != 4) {
                    //是题号
                    holder.setText(R.id.item_exam_fragment_option_name_tv,
                            String.valueOf(questionList.indexOf(answerPageList.get(holder.getMPosition())) + 1));
                } else {
                    holder.setText(R.id.item_exam_fragment_option_name_tv, model.getTypeName());
                }
                // Picking a cell closes the popup and jumps the pager to that question's index in
                // questionList.
                holder.setOnItemClickListener((view) -> {
                    popWindow.dismiss();
                    examVp.setCurrentItem(questionList.indexOf(answerPageList.get(holder.getMPosition())), true);
                });
            }
        };
        answerPageRv.setAdapter(multiItemCommonAdapter);
    }


    /**
     * 显示阴影背景
     */
    private void showShadow(boolean isShadow) {
        // Dimming lowers the activity window's alpha to 0.6 while the popup is open. Undimming
        // puts alpha back to 1 and removes the dim-behind flag that backgroundAlpha added.
        if (isShadow) {
            backgroundAlpha(0.6f);

        } else {
            backgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Changes to the layout params only take effect once they are passed back through
     * setAttributes. Reading, changing and writing them back is therefore needed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 开启倒计时器
     */
    private void startCountDownTimer(long millisInFuture) {
        // Ticks once a second. Each tick refreshes the label and lastMinutes, which the dialogs
        // read.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            public void onTick(long millisUntilFinished) {
                setTimeShow(millisUntilFinished);
            }

            // At zero the label is forced to show zero and the user is told to hand in. Submission
            // only happens once they confirm in that dialog.
            public void onFinish() {
                setTimeShow(0);
                showTimeOutDialog();
            }
        };
        // Shows the full time at once so the label is not empty before the timer's first callback.
        setTimeShow(millisInFuture);
        countDownTimer.start();
    }

    /**
     * Turns milliseconds left into the label text. Below one hour the "mm:ss" formatter gives the
     * text; for example, 125,000 ms shows "02:05".
     */
    private void setTimeShow(long l) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(":ss");
        // Integer division truncates, so 59,999 ms gives 0 minutes.
        lastMinutes = (int) (l / 1000 / 60);
        String timeShow = "";
        // From one hour up the minutes are written out in full and only the seconds come from the
        // ":ss" formatter. Example: 5,400,000 ms gives 90 and ":00", shown as "90:00"; 3,665,000
        // ms shows "61:05".
        if (l >= 60 * 60 * 1000) {
            timeShow = lastMinutes == 0 ? "00" : lastMinutes < 10 ? "0" : "";
            timeShow += String.valueOf(lastMinutes) + simpleDateFormat2.format(l);
        } else {
            timeShow = simpleDateFormat.format(l);
        }

        Log.i(TAG, "setTimeShow: " + timeShow);
        lastTimeTv.setText(timeShow);
    }




    /**
     * 设置TabView
     */
    private void setTabView() {
        // Keeps up to three pages on each side of the current one alive, so answers in nearby
        // question fragments are not torn down while the user swipes.
        examVp.setOffscreenPageLimit(3);
        examVp.setAdapter(new MyFragVideoPagerAdapter(getSupportFragmentManager()));
        examVp.addOnPageChangeListener(new MyOnPageChangeListener());
    }


    /**
     * One page per flattened question. Header beans are never passed to a fragment because they
     * exist only in answerPageList.
     */
    class MyFragVideoPagerAdapter extends FragmentPagerAdapter {

        public MyFragVideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each page receives its question bean and the mode. The user's option choices are
            // later read back from these same beans by getUnDoneNum.
            return ExamFragment.newInstance(questionList.get(i), isAnswerPage);
        }

        @Override
        public int getCount() {
            return questionList.size();
        }
    }

    /**
     * Called back through ExamInterface when a question is finished. It moves to the next page
     * unless the current page is already the last one.
     */
    @Override
    public void haveDone() {
        if (examVp.getCurrentItem() != questionList.size() - 1){
            examVp.setCurrentItem(examVp.getCurrentItem() + 1, true);
        }
    }

    /**
     * Keeps the arrow icons, their clickability, the current number and the type label in step
     * with the selected page.
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Both arrows are reset to active first, so moving off an end page turns its disabled
            // arrow back on.
            lastImg.setImageResource(R.drawable.icon_exam_left);
            nextImg.setImageResource(R.drawable.icon_exam_right);
            lastRl.setClickable(true);
            nextRl.setClickable(true);
            // On the first page the previous arrow is grayed and made non-clickable, and on the
            // last page the same is done for the next arrow.
            if (position == 0) {
                lastImg.setImageResource(R.drawable.icon_exam_left_gray);
                lastRl.setClickable(false);
            } else if (position == questionList.size() - 1) {
                nextImg.setImageResource(R.drawable.icon_exam_right_gray);
                nextRl.setClickable(false);
            }
            currentQuesNum.setText(String.valueOf(position + 1));
            // The type label follows the question's own type name, so it changes when the pager
            // crosses from one group into the next.
            quesTypeTv.setText(questionList.get(position).getTypeName());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * The four buttons wired in bind all land here and are told apart by view id.
     */
    @OnClick({R.id.activity_exam_answer_page_rl, R.id.activity_exam_handin_rl,
            R.id.activity_exam_last_rl, R.id.activity_exam_next_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_exam_answer_page_rl:
                // Ignores the tap until the response has built the adapter and popup.
                if (multiItemCommonAdapter == null || popWindow == null) {
                    break;
                }
                // 显示答题卡
                answerPageImg.setImageResource(R.drawable.icon_answer_page);
                // Refreshes the cells so that statuses changed since the last opening are drawn
                // with the right layout.
                multiItemCommonAdapter.notifyDataSetChanged();
                View popWinMainView = LayoutInflater.from(aty).inflate(R.layout.activity_exam_page, null);
                // A freshly inflated view of the same layout supplies the parent for
                // showAtLocation, and the popup is anchored to the bottom of the screen.
                popWindow.showAtLocation(popWinMainView, Gravity.BOTTOM, 0, 0);
                // 设置背景阴影
                showShadow(true);
                break;
            case R.id.activity_exam_handin_rl:
                handinImg.setImageResource(R.drawable.icon_hand_in);
                showHandinDialog();
                break;
            // The arrows are made non-clickable at the ends in onPageSelected, which keeps these
            // steps inside the page range.
            case R.id.activity_exam_last_rl:
                examVp.setCurrentItem(examVp.getCurrentItem() - 1, true);
                break;
            case R.id.activity_exam_next_rl:
                examVp.setCurrentItem(examVp.getCurrentItem() + 1, true);
                break;
            default:
                break;
        }
    }

    /**
     * The back key is consumed here and sent through setBack, so during an exam it asks for
     * confirmation instead of closing at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Exam mode goes through the exit confirmation dialog, while analysis mode closes immediately.
     */
    private void setBack() {
        if (!isAnswerPage) {
            showExitDialog();
        } else {
            finish();
        }
    }

    /**
     * Cancelling the timer stops later ticks from writing to the label and stops onFinish from
     * opening the timeout dialog after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private String getExamPaper() {
        return "{\n" +
                "    \"Msg\":true,\n" +
                "    \"Message\":\"获取成功\",\n" +
                "    \"Info\":{\n" +
                "        \"PaperId\":119,\n" +
                "        \"PaperName\":\"测试课程排序\",\n" +
                "        \"PaperTotalCount\":6,\n" +
                "        \"TotalTime\":60,\n" +
                "        \"QuestionTypeList\":[\n" +
                "            {\n" +
                "                \"TypeId\":1,\n" +
                "                \"TypeName\":\"单项选择题\",\n" +
                "                \"QuestionList\":[\n" +
                "                    {\n" +
                "                        \"QuestionId\":17,\n" +
                "                        \"QuestionContent\":\"这是第二个判断题\",\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionId\":\"A\",\n" +
                "                                \"OptionContent\":\"选项A\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"B\",\n" +
                "                                \"OptionContent\":\"BBBBB\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"C\",\n" +
                "                                \"OptionContent\":\"选CCCCC源\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"D\",\n" +
                "                                \"OptionContent\":\"选DDDDDD项4\"\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"QuestionId\":8,\n" +
                "                        \"QuestionContent\":\"这是单项选择题\",\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionId\":\"A\",\n" +
                "                                \"OptionContent\":\"审计方向\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"B\",\n" +
                "                                \"OptionContent\":\"报告目标、时间安排\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"C\",\n" +
                "                                \"OptionContent\":\"审计资源\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"D\",\n" +
                "                                \"OptionContent\":\"计划实施的进一步审计程序\"\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"TypeId\":2,\n" +
                "                \"TypeName\":\"多项选择题\",\n" +
                "                \"QuestionList\":[\n" +
                "                    {\n" +
                "                        \"QuestionId\":9,\n" +
                "                        \"QuestionContent\":\"这是多项选择题\",\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionId\":\"A\",\n" +
                "                                \"OptionContent\":\"制定总体审计策略\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"B\",\n" +
                "                                \"OptionContent\":\"实施风险评估程序\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"C\",\n" +
                "                                \"OptionContent\":\"实施进一步审计程序\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"D\",\n" +
                "                                \"OptionContent\":\"编制审计报告\"\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"QuestionId\":18,\n" +
                "                        \"QuestionContent\":\"你叫什么名字！\",\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionId\":\"A\",\n" +
                "                                \"OptionContent\":\"不知道\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"B\",\n" +
                "                                \"OptionContent\":\"不告诉你\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"C\",\n" +
                "                                \"OptionContent\":\"你猜猜看\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"D\",\n" +
                "                                \"OptionContent\":\"哈哈哈\"\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"TypeId\":3,\n" +
                "                \"TypeName\":\"判断题\",\n" +
                "                \"QuestionList\":[\n" +
                "                    {\n" +
                "                        \"QuestionId\":16,\n" +
                "                        \"QuestionContent\":\"这是第二个单项选择题\",\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionId\":\"A\",\n" +
                "                                \"OptionContent\":\"选项A\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"B\",\n" +
                "                                \"OptionContent\":\"选购想B时间安排\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"C\",\n" +
                "                                \"OptionContent\":\"选购想3审计资源\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"D\",\n" +
                "                                \"OptionContent\":\"选项4\"\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"QuestionId\":10,\n" +
                "                        \"QuestionContent\":\"这是判断题\",\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionId\":\"A\",\n" +
                "                                \"OptionContent\":\"对\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionId\":\"B\",\n" +
                "                                \"OptionContent\":\"错\"\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    private String getJson() {
        return "{\n" +
                "    \"Msg\":true,\n" +
                "    \"Message\":\"获取成功！\",\n" +
                "    \"Info\":{\n" +
                "        \"QuestionTypeList\":[\n" +
                "            {\n" +
                "                \"QuestionList\":[\n" +
                "                    {\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"审计方向\",\n" +
                "                                \"IsAnswer\":true,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"报告目标、时间安排\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"审计资源\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"计划实施的进一步审计程序\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"QuestionId\":8,\n" +
                "                        \"QuestionContent\":\"这是单选题1\",\n" +
                "                        \"AnswerStatus\":1,\n" +
                "                        \"Difficulty\":4,\n" +
                "                        \"Analysis\":\"单选题的解析在这里\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"审计方向2\",\n" +
                "                                \"IsAnswer\":true,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"报告目标、时间安排\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"审计资源\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"计划实施的进一步审计程序\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"QuestionId\":8,\n" +
                "                        \"QuestionContent\":\"这是单选题2\",\n" +
                "                        \"AnswerStatus\":1,\n" +
                "                        \"Difficulty\":4,\n" +
                "                        \"Analysis\":\"单选题的解析在这里\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"审计方向3\",\n" +
                "                                \"IsAnswer\":true,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"报告目标、时间安排\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"审计资源\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"计划实施的进一步审计程序\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"B\"\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"QuestionId\":8,\n" +
                "                        \"QuestionContent\":\"这是单选题3\",\n" +
                "                        \"AnswerStatus\":1,\n" +
                "                        \"Difficulty\":4,\n" +
                "                        \"Analysis\":\"单选题的解析在这里\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"TypeId\":2,\n" +
                "                \"TypeName\":\"单项选择题\",\n" +
                "                \"TypeNum\":1\n" +
                "            },\n" +
                "            {\n" +
                "                \"QuestionList\":[\n" +
                "                    {\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"制定总体审计策略\",\n" +
                "                                \"IsAnswer\":true,\n" +
                "                                \"UserAnswer\":\"BC\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"实施风险评估程序\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"BC\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"实施进一步审计程序\",\n" +
                "                                \"IsAnswer\":true,\n" +
                "                                \"UserAnswer\":\"BC\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"编制审计报告\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"BC\"\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"QuestionId\":9,\n" +
                "                        \"QuestionContent\":\"这是多选题\",\n" +
                "                        \"AnswerStatus\":1,\n" +
                "                        \"Difficulty\":3,\n" +
                "                        \"Analysis\":\"多选题的解析\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"TypeId\":3,\n" +
                "                \"TypeName\":\"多项选择题\",\n" +
                "                \"TypeNum\":1\n" +
                "            },\n" +
                "            {\n" +
                "                \"QuestionList\":[\n" +
                "                    {\n" +
                "                        \"OptionList\":[\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"对\",\n" +
                "                                \"IsAnswer\":true,\n" +
                "                                \"UserAnswer\":\"\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"OptionContent\":\"错\",\n" +
                "                                \"IsAnswer\":false,\n" +
                "                                \"UserAnswer\":\"\"\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"QuestionId\":10,\n" +
                "                        \"QuestionContent\":\"这是判断题\",\n" +
                "                        \"AnswerStatus\":3,\n" +
                "                        \"Difficulty\":5,\n" +
                "                        \"Analysis\":\"判断题的解析\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"TypeId\":1,\n" +
                "                \"TypeName\":\"判断题\",\n" +
                "                \"TypeNum\":1\n" +
                "            }\n" +
                "        ],\n" +
                "        \"PaperName\":\"测试课程排序\",\n" +
                "        \"PaperNum\":3\n" +
                "    }\n" +
                "}";
    }

}
