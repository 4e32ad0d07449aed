/*
 * Opens course screens (video, PDF and web) the way a user reaches them, through the main screen's
 * search, and checks what they show and what the server stores as a result. Every test begins with
 * newUser, so joined courses, progress, favourites and points start empty for that user. Simulated
 * time is advanced by play, which runs the main looper's clock forward and then settles so the
 * HTTP requests then made reach the server; one PDF step waits in real time instead. find reads
 * the stored rows back out of the server's JSON lists by user and key.
 */
package org.braviren.xuepu;

import static org.braviren.xuepu.Jobs.idle;
import static org.braviren.xuepu.Jobs.text;
import static org.braviren.xuepu.Jobs.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.braviren.xuepu.activity.DemanVideoActivity;
import org.braviren.xuepu.activity.ExamNotesActivity;
import org.braviren.xuepu.activity.GradeActivity;
import org.braviren.xuepu.activity.H5DemandActivity;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.activity.PdfPlayActivity;
import org.braviren.xuepu.activity.SearchCourseActivity;
import org.braviren.xuepu.model.EvaluationItemModel;
import org.braviren.xuepu.share.ShareActivity;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;
import org.braviren.xuepu.view.TitleView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.othersutils.cn.pdf.PDFView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.selreza.com.cn.utils.CommonNewDialog;

import java.time.Duration;

import apiserver.ApiServer;

/** Course playback: video, PDF and web courses, details, reviews and sharing, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * The run's single server, from Jobs.
     */
    static ApiServer server;
    /**
     * One back key event reused for all back presses.
     */
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @BeforeClass
    public static void startServer() throws Exception {
        // Has to run before any screen loads, because the API base address is published when the
        // server first starts.
        server = Jobs.server();
    }

    /** A user of my own, logged in (the main screen logs in again with phone and password), so joining and points start clean. */
    private static int newUser() {
        // The users array is the server's own, so a user added to it can log in at once.
        JSONArray users = server.data("account").getJSONArray("Users");
        // A JSON round trip gives a deep copy, so setting fields does not alter the sample user.
        JSONObject user = JSON.parseObject(users.getJSONObject(0).toJSONString());
        // Next id is the highest existing id plus one, so ids 1 to 3 give 4 and the phone becomes
        // "1390000" followed by 4; repeated calls in one run never collide.
        int id = users.stream().mapToInt(u -> ((JSONObject) u).getIntValue("UserId")).max().getAsInt() + 1;
        user.fluentPut("UserId", id).fluentPut("Mobile", "1390000" + id).put("Point", 0);
        users.add(user);
        // Stores the session as a login would, plus phone and password, because the main screen
        // logs in again with them.
        Jobs.loggedIn(id).saveUserPhone(user.getString("Mobile"));
        Jobs.user().savePassword(user.getString("Password"));
        return id;
    }

    /** From the main screen, searches the course by name and opens the first result as the search screen starts it. */
    private static <T extends Activity> ActivityController<T> open(String course, Class<T> screen) throws Exception {
        // A fresh main screen for each opening, so earlier screens do not affect the search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.ll_search).performClick();
        idle();
        SearchCourseActivity search = Jobs.next(main, SearchCourseActivity.class);
        ((EditText) search.findViewById(R.id.act_search_keyword_edt)).setText(course);
        settle();
        RecyclerView list = ((SwipeRecyclerView) search.findViewById(R.id.recyclerview)).getRecyclerView();
        // The list has no child views until measured and laid out, so it is given a screen size to
        // create row 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller;
    }

    private static void play(int seconds) throws InterruptedException {
        // idleFor moves the main looper's clock forward by the given seconds, running every task
        // due; settle then lets the requests made meanwhile reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** The user's entry in a list of the server's data, or null. */
    private static JSONObject find(String area, String list, int user, String key, int id) {
        // The first row of that list whose UserId and the given key match, or null when there is
        // none.
        return (JSONObject) server.data(area).getJSONArray(list).stream().filter(o -> ((JSONObject) o).getIntValue("UserId") == user
                && ((JSONObject) o).getIntValue(key) == id).findFirst().orElse(null);
    }

    private static View bar(int id) {
        // The player's control bar is a popup window, so its buttons are looked up in the latest
        // popup shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Video course: catalogue, audition stop, joining, lesson choice, progress read back, full screen, favourite, exam entry, listening. */
    @Test
    public void videoCoursePlaysAuditionThenJoinedWithProgress() throws Exception {
        int user = newUser();
        ActivityController<DemanVideoActivity> screen = open("会计基础", DemanVideoActivity.class);
        DemanVideoActivity video = screen.get();
        ListView catalogue = (ListView) video.findViewById(R.id.fragment_video_list_lv);
        // Three lessons in this course's catalogue.
        assertEquals(3, catalogue.getAdapter().getCount());
        // the rewarded ad plays 5 s, then lesson 1 plays until the audition's 60 s
        play(6 + 50);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonNewDialog);
        // Fifteen more seconds pass the limit, so the audition dialog shows.
        play(15);
        Dialog audition = ShadowDialog.getLatestDialog();
        assertTrue(audition instanceof CommonNewDialog && audition.isShowing());
        // The dialog's cancel button comes from the library's resources; here it leads to joining
        // the course, as the joined check proves.
        audition.findViewById(org.selreza.com.cn.R.id.dialog_new_cancel_tv).performClick();
        settle();
        assertTrue(find("course", "joined", user, "CourseId", 1) != null);
        // Tapping the video shows the control bar, whose play button resumes the lesson.
        video.findViewById(R.id.demand_video_rl).performClick();
        idle();
        bar(R.id.mediacontroller_play_pause).performClick();
        play(61);
        // ViewLong counts minutes played: about a minute before the audition stop plus 61 s here
        // makes 2 for lesson 101.
        assertEquals(2, find("course", "progress", user, "CatalogId", 101).getIntValue("ViewLong"));
        // Switches to the second lesson, CatalogId 102, which starts from zero, so 61 s later it
        // reports 1.
        catalogue.performItemClick(catalogue.getChildAt(1), 1, 0);
        play(61);
        assertEquals(1, find("course", "progress", user, "CatalogId", 102).getIntValue("ViewLong"));
        // Back in portrait finishes the screen, so the next opening starts anew.
        video.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        settle();
        assertTrue(video.isFinishing());
        screen.pause().stop().destroy();

        // next time: joined, lesson 2 resumes at its minute 1, so a minute later minute 2 is reported
        ShadowDialog.reset();
        // Opened again by the same user, now joined to the course.
        screen = open("会计基础", DemanVideoActivity.class);
        video = screen.get();
        // The joined label is visible, and no audition dialog appears after 67 s.
        assertEquals(View.VISIBLE, video.findViewById(R.id.deman_course_choosed_tv).getVisibility());
        play(6 + 61);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonNewDialog);
        // Lesson 2 resumes at its minute 1, so a minute later 2 is reported.
        assertEquals(2, find("course", "progress", user, "CatalogId", 102).getIntValue("ViewLong"));

        video.findViewById(R.id.demand_video_rl).performClick();
        idle();
        // The full-screen button requests landscape; the test sends the configuration change
        // itself.
        bar(R.id.quanping_or_chuangkou).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        Configuration land = new Configuration(video.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(land);
        // Back in full screen returns to portrait instead of finishing.
        video.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        assertFalse(video.isFinishing());

        // The favourite is stored under the course id as FavoriteID.
        video.findViewById(R.id.deman_collect_ll).performClick();
        settle();
        assertTrue(find("course", "favorites", user, "FavoriteID", 1) != null);
        // lesson 2 played to its end: the course has an exam, so its entry shows
        play(600);
        View exam = video.findViewById(R.id.deman_exam_img);
        assertEquals(View.VISIBLE, exam.getVisibility());
        exam.performClick();
        idle();
        assertEquals(ExamNotesActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());

        // listening: the top bar's listen button fetches the lessons' audio, which then plays
        View listen = ReflectionHelpers.getField(video, "titlePlayListen");
        assertEquals(View.VISIBLE, listen.getVisibility());
        listen.performClick();
        settle();
        assertEquals(View.VISIBLE, video.findViewById(R.id.deman_audio_img).getVisibility());
    }

    /** Details: the course text and its teacher; following the teacher is kept by the server, a second tap stops it. */
    @Test
    public void detailsShowCourseAndTeacherWhoCanBeFollowed() throws Exception {
        // Details live on the second tab.
        int user = newUser();
        DemanVideoActivity video = open("会计基础", DemanVideoActivity.class).get();
        video.findViewById(R.id.activity_video_play_tab2_rl).performClick();
        idle();
        assertEquals("会计基础", text(video, R.id.fragment_video_detail_name_tv));
        assertEquals("王建国", text(video, R.id.fragment_videodetail_teacher_name_tv));
        assertEquals("本课程讲解会计要素、会计科目和复式记账，适合初学者。", text(video, R.id.fragment_videodetail_course_tv));
        video.findViewById(R.id.fragment_videodetail_attention_tv).performClick();
        settle();
        assertTrue(find("course", "attention", user, "TeacherId", 1) != null);
        // A second tap removes the follow from the server's list.
        video.findViewById(R.id.fragment_videodetail_attention_tv).performClick();
        settle();
        assertNull(find("course", "attention", user, "TeacherId", 1));
    }

    /** Reviews: a review written in the grade screen (stars and text) is stored and heads the course's list. */
    @Test
    public void reviewWrittenWithStarsJoinsTheCourseReviews() throws Exception {
        newUser();
        // A different course, so this review is not mixed with the video test's data.
        ActivityController<DemanVideoActivity> screen = open("职业道德", DemanVideoActivity.class);
        DemanVideoActivity video = screen.get();
        video.findViewById(R.id.activity_video_play_tab3_tv).performClick();
        idle();
        ListView reviews = (ListView) video.findViewById(R.id.fragment_videoEvaluation_lv);
        // Review count before writing, to compare after returning.
        int before = reviews.getAdapter().getCount();
        video.findViewById(R.id.fragment_videoEvaluation_ll_click).performClick();
        GradeActivity grade = Jobs.next(video, GradeActivity.class);
        ((RatingBar) grade.findViewById(R.id.activity_grade_layout_dialog_roomRatingBar)).setRating(4);
        ((EditText) grade.findViewById(R.id.evaluation_course_dialog_edit)).setText("案例贴近工作");
        // Submitting posts the review; settling lets the answer close the grade screen.
        grade.findViewById(R.id.evaluation_course_dialog_submit).performClick();
        settle();
        assertTrue(grade.isFinishing());
        // Pausing and resuming makes the course screen reload its reviews, now with the new one
        // first.
        screen.pause().resume();
        settle();
        assertEquals(before + 1, reviews.getAdapter().getCount());
        EvaluationItemModel mine = (EvaluationItemModel) reviews.getAdapter().getItem(0);
        assertEquals("案例贴近工作", mine.getRemarkContent());
        // Four stars are stored as a score string: 4 × 20 = "80".
        assertEquals("80", mine.getRemarkScore());
    }

    /** PDF course: downloaded and opened, its catalogue, joining, favourite, the seek bar's page reported and resumed next time; recreated, it still shows its details. */
    @Test
    public void pdfCourseOpensReportsPageAndResumesThere() throws Exception {
        int user = newUser();
        // Granted up front, so the screen can read the downloaded file without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // a course of my own, like course 3, whose chapters take 3 s to study, so the page is reported soon
        JSONArray courses = server.data("course").getJSONArray("courses");
        // A deep copy of the third course with id 91 and a unique name, so the search finds only
        // it.
        JSONObject course = JSON.parseObject(courses.getJSONObject(2).toJSONString()).fluentPut("CourseId", 91).fluentPut("CourseName", "图文测试课");
        // Every chapter now counts as studied after 3 s, so the page is reported quickly.
        course.getJSONArray("Catalogs").forEach(c -> ((JSONObject) c).put("StudySeconds", 3));
        courses.add(course);
        try {
            ActivityController<PdfPlayActivity> screen = open("图文测试课", PdfPlayActivity.class);
            PdfPlayActivity pdf = screen.get();
            settle();
            PDFView view = (PDFView) pdf.findViewById(R.id.activity_pdf_play_pdfView);
            // The downloaded file has three pages and the catalogue two chapters.
            assertEquals(3, view.getPageCount());
            assertEquals(2, ((ListView) pdf.findViewById(R.id.fragment_video_list_lv)).getAdapter().getCount());
            // The not-joined button joins the course.
            pdf.findViewById(R.id.pdf_course_unchoosed_tv).performClick();
            settle();
            assertTrue(find("course", "joined", user, "CourseId", 91) != null);
            pdf.findViewById(R.id.pdf_collect_ll).performClick();
            settle();
            assertTrue(find("course", "favorites", user, "FavoriteID", 91) != null);
            // the user drags the seek bar of the bottom bar to page 2
            SeekBar bar = ReflectionHelpers.getField(pdf, "halfSeekBar");
            // Calls the listener directly as a user's drag would (fromUser true): progress 2 shows
            // zero-based page 1.
            shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2, true);
            assertEquals(1, view.getCurrentPage());
            // Real time, longer than the 3 s study time, passes here before the report is checked.
            Thread.sleep(3500);
            settle();
            // The zero-based page 1 is stored as Page 2.
            assertEquals(2, find("course", "progress", user, "CatalogId", 301).getIntValue("Page"));
            pdf.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
            assertTrue(pdf.isFinishing());
            screen.pause().stop().destroy();

            screen = open("图文测试课", PdfPlayActivity.class);
            // Reopened, the screen resumes at zero-based page 1.
            assertEquals(1, ((PDFView) screen.get().findViewById(R.id.activity_pdf_play_pdfView)).getCurrentPage());
            idle();
            // the system recreates the screen (turned): the restored details page still shows the course
            screen.recreate();
            settle();
            assertEquals("图文测试课", text(screen.get(), R.id.fragment_video_detail_name_tv));
        } finally {
            // Removes the added course even when an assertion failed.
            courses.remove(course);
        }
    }

    /** Sharing a course: the share screen sends it on, and the first share of the course earns the share points once. */
    @Test
    public void sharingACourseEarnsItsPointsOnce() throws Exception {
        int user = newUser();
        H5DemandActivity web = open("办公软件应用", H5DemandActivity.class).get();
        // Two rounds: the first share of the course and a repeat.
        for (int time = 1; time <= 2; time++) {
            ((TitleView) web.findViewById(R.id.deman_h5_titleview)).getRightImg().performClick();
            // Peeking leaves the intent queued, so Jobs.next can still open it.
            Intent request = shadowOf(web).peekNextStartedActivity();
            // notFx is true only on the first round, meaning this share can still earn points.
            assertEquals(time == 1, request.getBooleanExtra("notFx", false));
            ShareActivity share = Jobs.next(web, ShareActivity.class);
            share.findViewById(R.id.share_send_tv).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // An OK result from the chooser completes the share, so the share screen reports it
            // and finishes.
            shadowOf(share).receiveResult(chooser, Activity.RESULT_OK, null);
            settle();
            assertTrue(share.isFinishing());
            // Five points after both rounds: the first share earns them, the second adds nothing.
            assertEquals(5, find("account", "Users", user, "UserId", user).getIntValue("Point"));
            // Passes the share screen's result back to the course screen, so its next request no
            // longer carries notFx.
            shadowOf(web).receiveResult(request, shadowOf(share).getResultCode(), null);
        }
    }

    /** Web course: its catalogue's course details arrive, and after the rewarded ad the course's lesson page loads. */
    @Test
    public void webCourseLoadsItsLessonPageAfterTheCatalogue() throws Exception {
        newUser();
        H5DemandActivity web = open("办公软件应用", H5DemandActivity.class).get();
        WebView page = (WebView) web.findViewById(R.id.deman_h5_main_html);
        // Nothing loads while the ad plays.
        assertNull(shadowOf(page).getLastLoadedUrl());
        // Six seconds cover the ad; then the lesson page for course 5 loads.
        play(6);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("courseID=5&playType=1"));
        ((TitleView) web.findViewById(R.id.deman_h5_titleview)).getRightImg().performClick();
        // The share request carries the course name as its title.
        assertEquals("办公软件应用", shadowOf(web).getNextStartedActivity().getStringExtra("title"));
    }
}
