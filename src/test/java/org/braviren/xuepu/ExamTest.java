package org.braviren.xuepu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.braviren.xuepu.Jobs.idle;
import static org.braviren.xuepu.Jobs.text;
import static org.braviren.xuepu.Jobs.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.braviren.xuepu.activity.ExamActivity;
import org.braviren.xuepu.activity.ExamNotesActivity;
import org.braviren.xuepu.activity.ExamResultActivity;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.activity.MyExamActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** Exams: notes, the paper, hand-in scored by the server, result and review, my exams; each user here is the test's own. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Jobs.server();
    }

    /** The user's papers kept by the server. */
    private static List<JSONObject> papers(int userId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : server.data("exam").getJSONArray("attempts")) {
            if (((JSONObject) o).getIntValue("UserId") == userId) list.add((JSONObject) o);
        }
        return list;
    }

    /** Shows question i of the paper and returns its page. */
    private static View page(ExamActivity exam, int i) {
        ((ViewPager) exam.findViewById(R.id.activity_exam_vp)).setCurrentItem(i, false);
        idle();
        return exam.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_exam_vp + ":" + i).getView();
    }

    /** Taps the given options (0 = A) of question i. */
    private static void choose(ExamActivity exam, int i, int... options) {
        RecyclerView list = page(exam, i).findViewById(R.id.fragment_exam_recyclerview);
        for (int o : options) {
            list.getChildAt(o).performClick();
            idle();
        }
    }

    /** Hands the paper in through the asking dialog and returns what it asked. */
    private static String handIn(ExamActivity exam) {
        exam.findViewById(R.id.activity_exam_handin_rl).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        String asked = text(ask.getWindow().getDecorView(), org.selreza.com.cn.R.id.dialog_new_title_tv);
        ask.findViewById(org.selreza.com.cn.R.id.dialog_new_submit_tv).performClick();
        return asked;
    }

    /** Notes of a course's exam, opened as the video course opens them; start draws the paper, and its pages keep their questions when it is recreated. */
    @Test
    public void examNotesShowCourseExamAndStartOpensPaper() throws Exception {
        Jobs.loggedIn(9101);
        // as DemanVideoActivity.toExamNotesActivity builds it
        Intent intent = new Intent().putExtra("CourseId", 1).putExtra("IsAnswerPage", false);
        ExamNotesActivity notes = Robolectric.buildActivity(ExamNotesActivity.class, intent).setup().get();
        settle();
        assertEquals("会计基础结业考试", text(notes, R.id.activity_exam_note_name_tv));
        assertEquals("100", text(notes, R.id.activity_exam_notes_all_fruction_tv));
        assertEquals("60", text(notes, R.id.activity_exam_notes_fraction_num_tv));
        assertEquals("3", text(notes, R.id.activity_exam_notes_has_num_tv));
        RecyclerView list = notes.findViewById(R.id.activity_exam_notes_mrlv);
        assertEquals(3, list.getAdapter().getItemCount());
        notes.findViewById(R.id.activity_exam_notes_start_btn).performClick();
        idle();
        ActivityController<ExamActivity> paper = Robolectric.buildActivity(ExamActivity.class, Jobs.started(notes, ExamActivity.class)).setup();
        settle();
        assertEquals("7", text(paper.get(), R.id.activity_exam_ques_total_num));
        // the system recreates the paper (the screen turned): its restored question pages still show their question
        String first = text(page(paper.get(), 0), R.id.fragment_exam_question_title_tv);
        paper.recreate();
        settle();
        assertEquals(first, text(page(paper.get(), 0), R.id.fragment_exam_question_title_tv));
    }

    /** The paper: answering, last, the answer sheet's marks and jump, the timer; hand-in asks, the server scores it. */
    @Test
    public void takeExamAnswersJumpsAndHandsInScoredPaper() throws Exception {
        Jobs.loggedIn(9102);
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, new Intent().putExtra("CourseId", 1)).setup().get();
        settle();
        ViewPager pager = exam.findViewById(R.id.activity_exam_vp);
        assertTrue(text(exam, R.id.activity_exam_last_time_tv).startsWith("29:"));
        // key: 101 B, 102 A, 103 C (single), 201 AC, 202 ABD (multiple), 301 A, 302 B (true/false)
        choose(exam, 0, 1);
        assertEquals(1, pager.getCurrentItem()); // a single choice moves on
        choose(exam, 1, 1);
        choose(exam, 3, 0, 2);
        choose(exam, 4, 0);
        choose(exam, 5, 0);
        assertEquals("判断题", text(exam, R.id.activity_exam_ques_type_tv));
        assertTrue(!exam.findViewById(R.id.activity_exam_next_rl).isClickable()); // the last question
        exam.findViewById(R.id.activity_exam_last_rl).performClick();
        idle();
        assertEquals(5, pager.getCurrentItem());
        exam.findViewById(R.id.activity_exam_answer_page_rl).performClick();
        idle();
        RecyclerView cells = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.answer_page_recycler_view);
        int[] types = new int[10];
        for (int i = 0; i < types.length; i++) types[i] = cells.getAdapter().getItemViewType(i);
        // type headers 4, done 2, undone 0: question 3 and 7 undone
        assertEquals("[4, 2, 2, 0, 4, 2, 2, 4, 2, 0]", java.util.Arrays.toString(types));
        cells.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        choose(exam, 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(text(exam, R.id.activity_exam_last_time_tv).startsWith("28:"));

        assertTrue(handIn(exam).startsWith("您还有1题未答"));
        settle();
        idle();
        ExamResultActivity result = Jobs.next(exam, ExamResultActivity.class);
        assertEquals("55", text(result, R.id.activity_exam_result_my_fruction_tv));
        JSONObject paper = papers(9102).get(0);
        assertEquals(55, paper.getIntValue("Score"));
        assertEquals("AC", paper.getJSONObject("Answers").getString("201"));
    }

    /** Result: the server's score and pass; review marks right and chosen answers; try again draws a new paper. */
    @Test
    public void resultShowsServerScoreReviewMarksAnswersAndTryAgain() throws Exception {
        Jobs.loggedIn(9103);
        ExamNotesActivity notes = Robolectric.buildActivity(ExamNotesActivity.class, new Intent().putExtra("CourseId", 2)).setup().get();
        settle();
        notes.findViewById(R.id.activity_exam_notes_start_btn).performClick();
        idle();
        ExamActivity exam = Jobs.next(notes, ExamActivity.class);
        // key: 104 D (40), 203 BC (30), 303 A (30); 203 answered B only
        choose(exam, 0, 3);
        choose(exam, 1, 1);
        choose(exam, 2, 0);
        handIn(exam);
        settle();
        idle();
        ExamResultActivity result = Jobs.next(exam, ExamResultActivity.class);
        assertEquals("70", text(result, R.id.activity_exam_result_my_fruction_tv));
        assertEquals(View.VISIBLE, result.findViewById(R.id.activity_exam_result_good_ll).getVisibility());
        assertEquals("10", text(result, R.id.activity_exam_result_toast_integral_tv));

        result.findViewById(R.id.activity_exam_result_jiexi_btn).performClick();
        idle();
        ExamActivity review = Jobs.next(result, ExamActivity.class);
        assertEquals(View.GONE, review.findViewById(R.id.activity_exam_handin_rl).getVisibility());
        View q = page(review, 1);
        assertEquals("BC", text(q, R.id.fragment_exam_answer_right_tv));
        TextView mine = q.findViewById(R.id.fragment_exam_answer_mine_tv);
        assertEquals("B", mine.getText().toString());
        assertEquals(review.getResources().getColor(R.color.option_wrong_color), mine.getCurrentTextColor());
        ViewGroup options = q.findViewById(R.id.fragment_exam_recyclerview);
        String letters = "";
        for (int i = 0; i < 4; i++) letters += text(options.getChildAt(i), R.id.item_exam_fragment_option_name_tv);
        assertEquals("AD", letters); // B chosen and right, C right: marked instead of lettered

        result.findViewById(R.id.activity_exam_result_agin_btn).performClick();
        idle();
        assertTrue(result.isFinishing()); // back to the notes, whose start draws a new paper
        notes.findViewById(R.id.activity_exam_notes_start_btn).performClick();
        idle();
        Jobs.next(notes, ExamActivity.class);
        assertEquals(2, papers(9103).size());
    }

    /** My exams from the drawer: none shows NoInfoView; history refreshed and paged; a row opens its review. */
    @Test
    public void myExamsListsHistoryPagedAndOpensReview() throws Exception {
        // a user of the test's own, kept by the server so that the main screen's auto-login keeps it
        JSONObject user = server.data("account").getJSONArray("Users").getJSONObject(1).clone();
        server.data("account").getJSONArray("Users").add(user.fluentPut("UserId", 9104).fluentPut("Mobile", "13800009104"));
        Jobs.loggedIn(9104).saveUserPhone("13800009104");
        Jobs.user().savePassword(user.getString("Password"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.ll_my_exam).performClick();
        idle();
        MyExamActivity mine = Jobs.next(main, MyExamActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.activity_my_exam_noinfoview).getVisibility());

        JSONArray attempts = server.data("exam").getJSONArray("attempts");
        for (int i = 1; i <= 12; i++) {
            attempts.add(JSONObject.parseObject("{\"UserId\": 9104, \"CourseId\": 2, \"Questions\": [104, 203, 303],"
                    + " \"Handed\": true, \"Answers\": {\"104\": \"D\"}, \"IsPass\": false, \"AnswerTime\": \"2026-01-01 10:00\"}")
                    .fluentPut("PaperId", attempts.size() + 1).fluentPut("Score", i));
        }
        int last = attempts.size();
        mine.onRefresh();
        settle();
        ViewGroup srl = mine.findViewById(R.id.activity_my_exam_mysrl);
        RecyclerView rows = (RecyclerView) srl.getChildAt(srl.getChildCount() - 1);
        assertEquals(View.GONE, mine.findViewById(R.id.activity_my_exam_noinfoview).getVisibility());
        assertEquals(11, rows.getAdapter().getItemCount()); // 10 and the footer
        mine.load();
        settle();
        assertEquals(13, rows.getAdapter().getItemCount());
        View newest = rows.getChildAt(0);
        assertEquals("12", text(newest, R.id.item_my_exam_my_score_tv));
        newest.findViewById(R.id.item_my_exam_jiexi_click).performClick();
        assertEquals(last, shadowOf(mine).peekNextStartedActivity().getIntExtra("PagerId", 0));
        ExamActivity review = Jobs.next(mine, ExamActivity.class);
        assertEquals("D", text(page(review, 0), R.id.fragment_exam_answer_mine_tv));
    }
}
