/*
 * Shows one exam question with its options, either as an answering page where the user picks
 * options or as an answer page that marks options right or wrong and shows the analysis. The
 * question and mode come in through the arguments set by newInstance and are read in onAttach,
 * before onCreateView builds the views. Option rows come from a CommonAdapter over the question's
 * option list; each row's click handler edits the option beans and the question status in place,
 * tracking the last chosen row in lastModel and lastHolder. Type id 2 is handled as multiple
 * choice with square markers, every other type as single choice with round markers.
 */
package org.braviren.xuepu.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.commonAdapter.CommonAdapter;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.minterface.ExamInterface;
import org.braviren.xuepu.model.OptionListBean;
import org.braviren.xuepu.model.QuestionListBean;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;
import org.selreza.com.cn.BaseV4Fragment;

public class ExamFragment extends BaseV4Fragment {
    @Bind(R.id.fragment_exam_question_title_tv)
    TextView titleTv;
    @Bind(R.id.fragment_exam_recyclerview)
    MyRecyclerView optionRv;
    @Bind(R.id.fragment_exam_answer_title)
    TextView aswerTitleTv;
    @Bind(R.id.fragment_exam_answer_right_tv)
    TextView answerRightTv;
    @Bind(R.id.fragment_exam_answer_mine_tv)
    TextView answerMineTv;
    @Bind(R.id.fragment_exam_question_diff_tv)
    TextView questionDiffTv;
    @Bind(R.id.fragment_exam_answer_analysis_tv)
    TextView answerAnalysisTv;
    @Bind(R.id.fragment_exam_analysis_ll)
    LinearLayout answerAnalysisLl;
    /**
     * The host activity, told through haveDone when a single-choice option is picked.
     */
    private ExamInterface examInterface;
    /**
     * Row and bean of the most recently selected option; in single choice they are used to clear
     * the previous pick.
     */
    ViewHolder lastHolder;
    private OptionListBean lastModel;
    /**
     * Type id of the question; 2 lets several options be selected at once.
     */
    private int questionType;
    /**
     * True shows the analysis block and marked options; false lets the user select.
     */
    private boolean isAnswerPage;
    private QuestionListBean quesModel;

    /**
     * Values go into the arguments, which the system keeps when it recreates the fragment;
     * quesModel must not be null since its type is read in onAttach.
     */
    public static ExamFragment newInstance(QuestionListBean quesModel, boolean isAnswerPage) {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        args.putSerializable("quesModel", quesModel);
        args.putBoolean("isAnswerPage", isAnswerPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ExamInterface, otherwise this cast throws
        // ClassCastException.
        examInterface = (ExamInterface) activity;
        quesModel = (QuestionListBean) getArguments().getSerializable("quesModel");
        questionType = quesModel.getTypeId();
        isAnswerPage = getArguments().getBoolean("isAnswerPage");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container's layout params are applied to the root.
        View view = inflater.inflate(R.layout.fragment_exam_detail, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleTv.setText(quesModel.getQuestionContent());
        questionDiffTv.setText(String.valueOf(quesModel.getDifficulty()));
        setAnswerText();
        questionDiffTv.setText(String.valueOf(quesModel.getDifficulty()));
        answerAnalysisTv.setText(quesModel.getAnalysis());
        answerAnalysisLl.setVisibility(isAnswerPage ? View.VISIBLE : View.GONE);
        optionRv.setFocusable(false);
        optionRv.setLayoutManager(new LinearLayoutManager(mContext));
        optionRv.setAdapter(getCommonAdapter());
    }

    /**
     * Compares the user's answer with the reference answer by exact string equality: a null or
     * empty answer shows the no-answer text and counts as wrong, a match is coloured as checked
     * and titled right, anything else is titled wrong. Example: reference "AC" and user "CA"
     * counts as wrong.
     */
    private void setAnswerText() {
        answerRightTv.setText(quesModel.getReferenceAnswer());
        if (quesModel.getUserAnswer() == null || quesModel.getUserAnswer().isEmpty()) {
            answerMineTv.setText(getString(R.string.no_answer));
            aswerTitleTv.setText(R.string.answer_wrong);
            answerMineTv.setTextColor(getResources().getColor(R.color.option_wrong_color));
            return;
        }
        answerMineTv.setText(quesModel.getUserAnswer());
        if (quesModel.getUserAnswer().equals(quesModel.getReferenceAnswer())) {
            answerMineTv.setTextColor(getResources().getColor(R.color.option_checked_color));
            aswerTitleTv.setText(R.string.answer_right);
        } else {
            answerMineTv.setTextColor(getResources().getColor(R.color.option_wrong_color));
            aswerTitleTv.setText(R.string.answer_wrong);
        }
    }

    private CommonAdapter getCommonAdapter() {

        // Each row is bound through setHolder with the option bean at that position.
        return new CommonAdapter<OptionListBean>(mContext, quesModel.getOptionList(), R.layout.item_question_option) {
            @Override
            public void convert(ViewHolder holder, OptionListBean bean) {
                setHolder(holder, bean);
            }
        };
    }

    private void setHolder(ViewHolder holder, OptionListBean bean) {
        holder.setText(R.id.item_exam_fragment_option_name_tv, bean.getOptionId());
        holder.setText(R.id.item_exam_fragment_option_tv, bean.getOptionContent());
        final TextView optionTv = holder.getView(R.id.item_exam_fragment_option_tv);
        // Line count is known only after layout, so the check runs in a posted task; options
        // wrapping to more than one line get a negative top padding of the px_to_dip_8 size,
        // single-line ones a positive one.
        optionTv.post(() -> {
            if (optionTv.getLineCount() > 1)
                optionTv.setPadding(0, -getResources().getDimensionPixelSize(R.dimen.px_to_dip_8), 0, 0);
            else
                optionTv.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_to_dip_8), 0, 0);
        });
        final TextView nameTv = holder.getView(R.id.item_exam_fragment_option_name_tv);
        // In answering mode the row's selected state comes from the bean, and a bean already
        // selected becomes lastModel and lastHolder so a later single-choice click can clear it.
        if (!isAnswerPage) {
            nameTv.setSelected(bean.isUserSelected());
            if (bean.isUserSelected()) {
                lastModel = bean;
                lastHolder = holder;
            }
            setShowStyle(holder, nameTv, bean.isUserSelected());
            holder.setOnClickListener(R.id.item_exam_fragment_option_ll, v -> {
                // Single choice clears the previous pick in its bean and row before toggling this
                // one. Clicking the option that is already selected first clears it here, and the
                // toggle below sets it again, so it stays selected.
                if (lastHolder != null && questionType != 2) {
                    lastModel.setUserSelected(false);
                    resetLastOption();
                }
                // The view's selected flag is toggled first and then copied into the bean, so bean
                // and view agree.
                nameTv.setSelected(!nameTv.isSelected());
                setShowStyle(holder, nameTv, nameTv.isSelected());
                bean.setUserSelected(nameTv.isSelected());
                if (questionType == 2) {
                    // Status becomes 2 as soon as one selected option is found, and each
                    // unselected option before it sets 0. Example: A unselected, B selected gives
                    // 0 then 2. An empty option list leaves the status unchanged.
                    for (OptionListBean option : quesModel.getOptionList()) {
                        if (option.isUserSelected()) {
                            quesModel.setQuestionStatus(2);
                            break;
                        }
                        quesModel.setQuestionStatus(0);
                    }
                } else {
                    // A single-choice click marks the question as done (status 2) and tells the
                    // host.
                    examInterface.haveDone();
                    quesModel.setQuestionStatus(2);
                }
                lastModel = bean;
                lastHolder = holder;
            });
        } else {
            setAnswerParseStyle(holder, nameTv, bean.getChooseStatus());
        }
    }

    /**
     * chooseStatus 1 and 3 both draw the right icon and 2 the wrong icon, each replacing the
     * letter text; 4 keeps the letter on the plain selector background; any other value leaves the
     * view as bound.
     */
    private void setAnswerParseStyle(ViewHolder holder, TextView view, int chooseStatus) {
        switch (chooseStatus) {
            case 1:
                view.setText("");
                if (questionType != 2)
                    view.setBackground(getResources().getDrawable(R.drawable.icon_right_round));
                else
                    view.setBackground(getResources().getDrawable(R.drawable.icon_right_square));
                break;
            case 2:
                view.setText("");
                if (questionType != 2)
                    view.setBackground(getResources().getDrawable(R.drawable.icon_wrong_round));
                else
                    view.setBackground(getResources().getDrawable(R.drawable.icon_wrong_square));
                break;
            case 3:
                view.setText("");
                if (questionType != 2)
                    view.setBackground(getResources().getDrawable(R.drawable.icon_right_round));
                else
                    view.setBackground(getResources().getDrawable(R.drawable.icon_right_square));
                break;
            case 4:
                if (questionType != 2)
                    view.setBackground(getResources().getDrawable(R.drawable.bg_option_round_selector));
                else
                    view.setBackground(getResources().getDrawable(R.drawable.bg_option_square_selector));
                break;
        }
    }

    /**
     * Colours the letter and the option text by selection and resets the letter's background to
     * the round or square selector by question type.
     */
    private void setShowStyle(ViewHolder holder, TextView view, boolean selected) {
        if (selected) {
            view.setTextColor(getResources().getColor(R.color.option_checked_color));
            holder.setTextColor(R.id.item_exam_fragment_option_tv, R.color.option_checked_color);
        } else {
            view.setTextColor(getResources().getColor(R.color.text_grey_3));
            holder.setTextColor(R.id.item_exam_fragment_option_tv, R.color.main_deep_black);
        }
        if (questionType != 2)
            view.setBackground(getResources().getDrawable(R.drawable.bg_option_round_selector));
        else
            view.setBackground(getResources().getDrawable(R.drawable.bg_option_square_selector));
    }

    /**
     * Resets only the previous row's selected flag and colours; its background stays as
     * setShowStyle set it.
     */
    private void resetLastOption() {
        TextView nameTv = lastHolder.getView(R.id.item_exam_fragment_option_name_tv);
        nameTv.setSelected(false);
        nameTv.setTextColor(getResources().getColor(R.color.text_grey_3));
        lastHolder.setTextColor(R.id.item_exam_fragment_option_tv, R.color.main_deep_black);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is torn down, as the fragment can outlive its
        // view.
        ButterKnife.unbind(this);
    }
}
