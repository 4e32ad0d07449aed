/*
 * Checks the course screens against the shared ApiServer using data of their own. Before each
 * test, addCourses adds category 9 with second categories 91 and 92, courses 901 to 913, teacher
 * 97, and user USER copied from the first sample user. After each test, removeCourses deletes all
 * of that and every per-user record of USER, so each test finds the same data. main() stores
 * USER's credentials and waits until MainActivity has logged in again; the tests that start from
 * the main screen rely on that. Rows are read through row, which scrolls first so the row's holder
 * is bound.
 */
package org.braviren.xuepu;

import static org.braviren.xuepu.Jobs.idle;
import static org.braviren.xuepu.Jobs.started;
import static org.braviren.xuepu.Jobs.text;
import static org.braviren.xuepu.Jobs.until;
import static org.braviren.xuepu.Jobs.next;
import static org.braviren.xuepu.Jobs.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.braviren.xuepu.activity.*;
import org.braviren.xuepu.func.mycourse.act.MyCourseNewActivity;
import org.braviren.xuepu.func.studyjilu.act.StudyJiluActivity;
import org.braviren.xuepu.share.ShareActivity;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Courses: course centre, search, my courses and study records, the web pages and the Cordova page. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    static ApiServer server;
    /**
     * Marks this class's user and every record the app creates for it; removeCourses deletes by
     * this id.
     */
    static final int USER = 9701;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Jobs.server();
    }

    /** Input made here: category 测试 (甲: 11 video courses 901-911; 乙: PDF 912, web 913 of teacher 测试讲师) and a user of our own. */
    @Before
    public void addCourses() {
        JSONObject course = server.data("course");
        course.getJSONArray("categories").add(JSONObject.parseObject("{CategoryID: 9, Category: '测试', SecondItems: [{ID: 91, Name: '甲'}, {ID: 92, Name: '乙'}]}"));
        for (int id = 901; id <= 913; id++) {
            // Courses 901 to 911 are video courses of teacher 1 in second category 91. For
            // example, 912 gets TeacherId 97, CategoryId 92, CourseType 2 and Source 0, and 913
            // gets CourseType 1 and Source 1.
            course.getJSONArray("courses").add(JSONObject.parseObject("{PicUrl: '', Catalogs: [{CatalogId: 1, Minutes: 10}]}").fluentPut("TeacherId", id < 912 ? 1 : 97)
                    .fluentPut("CourseId", id).fluentPut("CourseName", "测试课" + id).fluentPut("CategoryId", id < 912 ? 91 : 92)
                    .fluentPut("CourseType", id == 912 ? 2 : 1).fluentPut("Source", id == 913 ? 1 : 0));
        }
        course.getJSONArray("teachers").add(JSONObject.parseObject("{TeacherId: 97, TeacherName: '测试讲师', TeacherTag: '', TeacherImgUrl: ''}"));
        JSONArray users = server.data("account").getJSONArray("Users");
        // A copy of the first user with id, phone, password and code replaced, so the login answer
        // has every field the first user has. Copying the map into a new object leaves the first
        // user unchanged.
        users.add(new JSONObject(new HashMap<>(users.getJSONObject(0))).fluentPut("UserId", USER).fluentPut("Mobile", "13800009701")
                .fluentPut("Password", "123456").fluentPut("Code", "t9701"));
    }

    @After
    public void removeCourses() {
        JSONObject course = server.data("course");
        course.getJSONArray("categories").removeIf(o -> ((JSONObject) o).getIntValue("CategoryID") == 9);
        // All 13 added courses have ids above 900, so this one filter removes them.
        course.getJSONArray("courses").removeIf(o -> ((JSONObject) o).getIntValue("CourseId") > 900);
        course.getJSONArray("teachers").removeIf(o -> ((JSONObject) o).getIntValue("TeacherId") == 97);
        // These lists hold records created while a test ran, such as course 2 started by the video
        // screen; removing USER's keeps them out of the next test.
        for (String list : new String[] {"mine", "joined", "studies", "progress"}) {
            course.getJSONArray(list).removeIf(o -> ((JSONObject) o).getIntValue("UserId") == USER);
        }
        server.data("account").getJSONArray("Users").removeIf(o -> ((JSONObject) o).getIntValue("UserId") == USER);
    }

    /** Our user stored as a login stores it, and the main screen (it logs in again with it). */
    private static MainActivity main() throws InterruptedException {
        // Phone and password are stored next to the login so that MainActivity logs in again as
        // USER.
        Jobs.loggedIn(USER).saveUserPhone("13800009701");
        Jobs.user().savePassword("123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The code t9701 belongs only to USER, so once it is stored the new login has finished.
        until(() -> Jobs.user().getCode().equals("t9701"));
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lays the row out. findViewHolderForAdapterPosition gives null
        // for a position with no bound holder.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Course centre tab: category, second category, 10 courses a page and more on scrolling, the popup switches, each kind opens its screen. */
    @Test
    public void courseCentreListsCategoryPageByPageAndOpensEachKind() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.ll_course_center).performClick();
        idle();
        ListView left = main.findViewById(R.id.act_course_category_left_lv), right = main.findViewById(R.id.act_course_category_right_lv);
        // The left list fills from a network answer, hence the wait for its adapter.
        until(() -> left.getAdapter() != null);
        // addCourses appends category 9, so it is the last left item. Its first second category,
        // with its 11 video courses, opens the centre.
        left.performItemClick(null, left.getAdapter().getCount() - 1, 0);
        right.getAdapter().getView(0, null, right).performClick();
        CourseCenterActivity centre = next(main, CourseCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.course_center_recyler_view);
        // The first page holds 10 of the 11 courses. Scrolling to the end and letting 600 virtual
        // ms pass loads page 2.
        assertEquals(10 + 1, list.getAdapter().getItemCount()); // and the footer
        list.scrollToPosition(10);
        list.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        until(() -> list.getAdapter().getItemCount() > 11);
        // Row 10 is course 911, the only course on page 2.
        assertEquals("测试课911", text(row(list, 10), R.id.course_center_gridview_title));
        row(list, 0).performClick();
        started(centre, DemanVideoActivity.class);

        // The title bar opens a popup of the category's second categories. Item 1 is the second of
        // them, holding courses 912 and 913.
        centre.findViewById(R.id.course_center_rl).performClick();
        idle();
        ListView pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_lv);
        pop.performItemClick(null, 1, 1);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("乙", text(centre, R.id.course_center_title));
        row(list, 0).performClick();
        // Course 912 (CourseType 2) opens the PDF screen, and 913 (Source 1) opens the web course
        // screen with its id.
        started(centre, PdfPlayActivity.class);
        row(list, 1).performClick();
        assertEquals(913, started(centre, H5DemandActivity.class).getIntExtra("courseId", 0));
    }

    /** Search from home: a teacher's name finds the teacher's courses, each opening its screen, and a slower answer to the keyword typed before is not shown; an emptied keyword empties the list. */
    @Test
    public void searchFindsTeachersCoursesAndEmptyKeywordClears() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.ll_search).performClick();
        idle();
        SearchCourseActivity search = next(main, SearchCourseActivity.class);
        // The wrapper delays only the first keyword's answer. server.wait can only be called while
        // holding the server's monitor, and it releases that monitor while waiting, so the second
        // search is answered first and the late answer must not replace its results.
        ApiServer.Handler real = Jobs.handler("course/getSearchTeacherAndCourse");
        server.route("course/getSearchTeacherAndCourse", r -> {
            if (r.param("Keyword").equals("会计")) server.wait(500); // lets go of the server meanwhile, so the next search is answered first
            return real.handle(r);
        });
        try {
            ((TextView) search.findViewById(R.id.act_search_keyword_edt)).setText("会计");
            ((TextView) search.findViewById(R.id.act_search_keyword_edt)).setText("测试讲师");
            // The wait on the activity's log makes sure the slow answer has arrived before the
            // list is checked. The finally block puts the real handler back even if the wait
            // fails, so later tests never see the delay.
            until(() -> ShadowLog.getLogsForTag("SearchCourseActivity").stream().anyMatch(l -> l.msg.contains("会计基础")));
        } finally {
            server.route("course/getSearchTeacherAndCourse", real);
        }
        // The teacher's name matches only that teacher's two courses, 912 and 913.
        until(() -> text(search, R.id.frag_search_course_num_tv).equals("共搜索到2条信息"));
        assertEquals("共搜索到2条信息", text(search, R.id.frag_search_course_num_tv));
        RecyclerView list = ((SwipeRecyclerView) search.findViewById(R.id.recyclerview)).getRecyclerView();
        assertEquals("测试课912", text(row(list, 0), R.id.item_search_course_name_tv));
        row(list, 1).performClick();
        // The web course's address carries courseID=913 followed by more parameters.
        assertTrue(started(search, H5DemandActivity.class).getStringExtra("webUrl").contains("courseID=913&"));

        // Clearing the keyword empties the list and shows the nothing-found view.
        search.findViewById(R.id.act_search_del_img).performClick();
        idle();
        assertEquals("共搜索到0条信息", text(search, R.id.frag_search_course_num_tv));
        assertEquals(View.VISIBLE, search.findViewById(R.id.frag_search_course_nothing_ll).getVisibility());
    }

    /** My courses from the drawer: 10 a page and more on scrolling; a course started elsewhere comes first on refresh, with its study record. */
    @Test
    public void myCoursesPageByPageShowStartedCourseAndItsStudyRecord() throws Exception {
        // Eleven courses in USER's list make a full page of 10 and a second page of 1.
        for (int id = 901; id <= 911; id++) {
            server.data("course").getJSONArray("mine").add(new JSONObject().fluentPut("UserId", USER).fluentPut("CourseId", id));
        }
        MainActivity main = main();
        main.findViewById(R.id.ll_my_course).performClick();
        idle();
        MyCourseNewActivity courses = next(main, MyCourseNewActivity.class);
        // Child 1 of the refresh layout is the card list.
        RecyclerView cards = (RecyclerView) ((ViewGroup) courses.findViewById(R.id.act_mycourse_new_msrl)).getChildAt(1);
        until(() -> cards.getAdapter().getItemCount() > 1);
        assertEquals(10 + 1, cards.getAdapter().getItemCount()); // and the footer
        cards.scrollBy(0, 100000);
        until(() -> cards.getAdapter().getItemCount() > 11);
        assertEquals("课程:《测试课911》", text(row(cards, 10), R.id.card_mycourse_title_tv));

        // the video screen reports the course started and, on leaving, the study closed
        Robolectric.buildActivity(DemanVideoActivity.class, new Intent().putExtra("CourseID", 2).putExtra("playState", 1)).setup().destroy();
        settle();
        // A refresh reloads from page 1, where the course just started now comes first.
        courses.onRefresh(); // pulled down
        until(() -> text(row(cards, 0), R.id.card_mycourse_title_tv).contains("职业道德"));
        row(cards, 0).findViewById(R.id.card_mycourse_study_btn).performClick();
        assertEquals(2, started(courses, DemanVideoActivity.class).getIntExtra("CourseID", 0));
        row(cards, 0).findViewById(R.id.card_mycourse_jindu_btn).performClick();
        StudyJiluActivity record = next(courses, StudyJiluActivity.class);
        RecyclerView rows = record.findViewById(R.id.act_studyjilu_rcyv);
        until(() -> rows.getAdapter().getItemCount() > 0);
        // The format has a trailing space, so the record line must begin with the date and a
        // space. It ends with 0 minutes because the video screen closed at once.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd ").format(new java.util.Date());
        String line = text(row(rows, 0), R.id.item_studyjilu_info_tv);
        assertTrue(line, line.startsWith(today) && line.endsWith("  看了0分钟"));
    }

    /** A home banner opens the server's page in H5Activity, which leaves links to other sites to the browser; the page's bridge calls open screens and store data; lost network is told. */
    @Test
    public void webPageLoadsFromServerAndItsBridgeWorks() throws Exception {
        MainActivity main = main();
        String page = server.base() + "files/page.html";
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.lp_banner)).getChildAt(0)).getChildAt(1).performClick(); // banner 2
        H5Activity h5 = next(main, H5Activity.class);
        WebView web = h5.findViewById(R.id.wv_main_html);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // A direct request also checks that the server serves the page itself with status 200.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(page).openConnection()).getResponseCode());
        // a link of the page's own site stays in the page, one to another site opens in the browser
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link on the page's own site is loaded in the WebView. A link to another site leaves
        // the last loaded address unchanged and starts a VIEW intent for it instead.
        client.shouldOverrideUrlLoading(web, server.base() + "files/img.png");
        assertEquals(server.base() + "files/img.png", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "http://elsewhere.example/page.html");
        assertEquals(server.base() + "files/img.png", shadowOf(web).getLastLoadedUrl());
        assertEquals(Uri.parse("http://elsewhere.example/page.html"), shadowOf(h5).getNextStartedActivity().getData());
        // started without an address: back is taken; paused and resumed twice, it leaves no network receiver behind
        long receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        ActivityController<H5Activity> bare = Robolectric.buildActivity(H5Activity.class).setup().pause().resume().pause().resume();
        assertTrue(bare.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        bare.pause().stop().destroy();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
        // With no active network, the connectivity broadcast leads the activity to show its
        // no-connection toast.
        shadowOf(h5.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        h5.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());

        H5Activity.JavaScriptInterface bridge = (H5Activity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("APPH5Interface");
        // The bridge call stores the user id under UserID in the settings preferences and starts
        // the camera. The camera result and a second of virtual time make the page reload exactly
        // once.
        bridge.upLoadPhoto(USER, "t9701");
        idle();
        assertEquals(USER, h5.getSharedPreferences("settings", 0).getInt("UserID", 0));
        shadowOf(h5).receiveResult(started(h5, CameraActivity.class), 12, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // Type 2 matches CourseType 2 from addCourses, which opens the PDF screen for course 3.
        bridge.GoCourse(3, 2);
        assertEquals(3, started(h5, PdfPlayActivity.class).getIntExtra("CourseID", 0));
        // The share id is taken from the last path segment of the course address, here 5.
        bridge.shareUrlInfo(server.base() + "class/course/5", "办公软件应用");
        assertEquals("5", started(h5, ShareActivity.class).getStringExtra("id"));
        bridge.GoRegister();
        started(h5, RegisterActivity.class);
        bridge.GoSkillData();
        started(h5, DataBaseActivity.class);
        // Logging out clears the stored code, opens the login screen and finishes the page.
        bridge.GoLogOut();
        started(h5, LoginActivity.class);
        assertEquals("", Jobs.user().getCode());
        assertTrue(h5.isFinishing());

        // the web course screen tells it too
        ShadowToast.reset();
        H5DemandActivity demand = Robolectric.buildActivity(H5DemandActivity.class,
                new Intent().putExtra("webUrl", page).putExtra("courseId", 5)).setup().get();
        demand.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());
    }

    /** The Cordova page: config.xml's plugin and the page's interface answer with the stored user; photos taken or picked reach the page; other sites' pages are not loaded. */
    @Test
    public void cordovaPageAnswersWithStoredUserAndTakesPhotos() throws Exception {
        main();
        // The address is built on HttpUrlConstant.WebHead, the site that config.xml's rules allow.
        String page = HttpUrlConstant.WebHead + "circle/circlelist?classid=3&uid=" + USER; // as HomeFragment.goCircleActivity builds it
        CordovaWebActivity cordova = Robolectric.buildActivity(CordovaWebActivity.class, new Intent().putExtra("webUrl", page)).setup().get();
        SystemWebView view = cordova.findViewById(R.id.tutorialView);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // Neither of the two file-URL access settings is enabled.
        assertFalse(view.getSettings().getAllowUniversalAccessFromFileURLs() || view.getSettings().getAllowFileAccessFromFileURLs());

        CordovaWebView cordovaView = view.getCordovaWebView();
        PluginManager plugins = cordovaView.getPluginManager();
        // Navigation, requests and bridge access are allowed for the app's own page. Another
        // site's page is refused navigation and bridge access, and an activity given it finishes
        // at once.
        assertTrue(plugins.shouldAllowNavigation(page) && plugins.shouldAllowRequest(page) && plugins.shouldAllowBridgeAccess(page));
        String other = server.base() + "files/page.html";
        assertFalse(plugins.shouldAllowNavigation(other) || plugins.shouldAllowBridgeAccess(other));
        assertTrue(Robolectric.buildActivity(CordovaWebActivity.class, new Intent().putExtra("webUrl", other)).setup().get().isFinishing());
        List<String> answers = new ArrayList<>();
        // Records each result's message in call order, so the answers can be checked by position.
        CallbackContext callback = new CallbackContext("cb", cordovaView) {
            @Override
            public void sendPluginResult(PluginResult result) {
                answers.add(result.getMessage());
            }
        };
        ExecutorService webThread = Executors.newSingleThreadExecutor(); // the WebView calls in on a thread of its own
        for (String action : new String[] {"getUserInfo", "toast", "getPhoto"}) {
            // get waits for each call in turn, and execute must return true for every action.
            assertTrue(webThread.submit(() -> plugins.getPlugin("MyCordovaPlugin").execute(action, new org.json.JSONArray().put("你好"), callback)).get());
        }
        idle();
        assertEquals("调用成功", ShadowToast.getTextOfLatestToast());
        // getUserInfo and getPhoto both answer with the stored user's id and code. toast answers
        // with its argument as a JSON string and shows a fixed toast.
        assertEquals(USER, new org.json.JSONObject(answers.get(0)).getInt("userId"));
        assertEquals("t9701", new org.json.JSONObject(answers.get(0)).getString("code"));
        assertEquals(List.of(answers.get(0), "\"你好\"", answers.get(0)), answers);

        CordovaWebActivity.JavaScriptInterface js = (CordovaWebActivity.JavaScriptInterface) shadowOf(view).getJavascriptInterface("myjs");
        assertEquals(USER, js.getUserId());
        assertEquals(USER, new org.json.JSONObject(js.getUserInfo()).getInt("userId"));
        // The toast is asked for from the executor's thread, and idling the main looper shows it.
        webThread.submit(() -> js.toast("页面提示")).get();
        idle();
        assertEquals("页面提示", ShadowToast.getTextOfLatestToast());
        js.takePhoto();
        Intent camera = started(cordova, CameraActivity.class);
        // A 4 by 4 bitmap comes back as the camera result, and the page is told there is 1 photo.
        // getImage gives Base64 of a PNG, whose signature bytes 1 to 3 spell PNG.
        shadowOf(cordova).receiveResult(camera, 12, new Intent().putExtra("result", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals("javascript:showMsg(\"1\")", shadowOf(view).getLastLoadedUrl());
        assertEquals("PNG", new String(java.util.Base64.getDecoder().decode(js.getImage(0)), 1, 3));

        js.getAlbum(2);
        Intent album = shadowOf(cordova).getNextStartedActivity();
        Intent picked = new Intent();
        // Two picked URIs in the clip data, each registered with an image stream, so the page is
        // told there are 2 photos.
        picked.setClipData(ClipData.newRawUri("", Uri.parse("content://photos/1")));
        picked.getClipData().addItem(new ClipData.Item(Uri.parse("content://photos/2")));
        for (String uri : new String[] {"content://photos/1", "content://photos/2"}) {
            shadowOf(cordova.getContentResolver()).registerInputStream(Uri.parse(uri), new FileInputStream("stubs/server/files/img.png"));
        }
        shadowOf(cordova).receiveResult(album, Activity.RESULT_OK, picked);
        assertEquals("javascript:showMsg(\"2\")", shadowOf(view).getLastLoadedUrl());

        // The bridge shows a progress dialog and then dismisses it; the final call finishes the
        // activity.
        js.buildProgressDialogByJs("正在上传");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        js.dissmissDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        js.finishWebView();
        assertTrue(cordova.isFinishing());
    }
}
