/*
 * Drives the app's main jobs through its real activities under Robolectric, while the ApiServer
 * from Jobs.server answers their requests in the same process. Jobs.settle and Jobs.idle let
 * posted work and network answers finish before each assertion. Two kinds of state are shared: the
 * server's data objects, which are edited in place and set back, and the app's stored user, read
 * and written through ShareUtil. A logged-in start is made by storing the flag, phone and password
 * before building MainActivity, which then logs in again by itself.
 */
package org.braviren.xuepu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.braviren.xuepu.Jobs.idle;
import static org.braviren.xuepu.Jobs.next;
import static org.braviren.xuepu.Jobs.settle;
import static org.braviren.xuepu.Jobs.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import apiserver.ApiServer;
import com.alibaba.fastjson.JSONObject;
import org.selreza.com.cn.utils.CommonDialog;
import org.braviren.xuepu.model.LiveVideoEntity;
import org.braviren.xuepu.activity.CourseCenterActivity;
import org.braviren.xuepu.activity.LoginActivity;
import org.braviren.xuepu.activity.SearchCourseActivity;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.fragment.FindFragment;
import org.braviren.xuepu.activity.SplashActivity;
import org.braviren.xuepu.utils.ShareUtil;
import org.braviren.xuepu.utils.YinsiDialog;

/** The app's jobs, driven through its real activities against the API server stand-in, in-process. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Set once for the class in startServer and read by every test; tests change its answers
     * through server.data.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Jobs.server();
    }

    /** Every activity of the manifest opens (created, started, resumed) with the extras its callers pass. */
    @Test
    public void everyActivityOpens() throws Exception {
        // The list comes from the manifest as Robolectric parsed it, so every declared activity is
        // covered without naming it here.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("org.braviren.xuepu", PackageManager.GET_ACTIVITIES).activities;
        // a user of the server's sample data, stored as a login stores it
        ShareUtil user = new ShareUtil(new org.selreza.com.cn.utils.SharedPreferencesUtil(RuntimeEnvironment.getApplication()));
        LiveVideoEntity live = new LiveVideoEntity();
        live.setLiveID(1);
        live.setTeacherID(1);
        // Keys are simple class names, and an activity missing from the map gets an empty intent.
        // Each value carries only extras the activity reads, such as a live entity with live id 1
        // and teacher id 1.
        Map<String, Intent> extras = new HashMap<>();
        extras.put("H5DemandActivity", new Intent().putExtra("webUrl", server.base() + "files/page.html"));
        extras.put("LiveVideoActivity", new Intent().putExtra("LiveVideoEntity", live));
        extras.put("ProductDetailsActivity", new Intent().putExtra("GoodsId", 1));
        extras.put("TransactionResultActivity", new Intent().putExtra("TransactionResultJson", ""));
        extras.put("StudyJiluActivity", new Intent().putExtra("courseId", 1));
        extras.put("DatabaseChildActivity", new Intent().putStringArrayListExtra("bundleList", new ArrayList<>(List.of("a")))
                .putIntegerArrayListExtra("idList", new ArrayList<>(List.of(1))));
        extras.put("ExamActivity", new Intent().putExtra("CourseId", 1));
        List<String> failed = new ArrayList<>();
        // the main screen first, as the app's start opens it before the others
        java.util.Arrays.sort(activities, java.util.Comparator.comparing(a -> !a.name.endsWith(".MainActivity")));
        for (ActivityInfo info : activities) {
            // The login is stored again before each activity, because an earlier one may have
            // logged out or cleared the stored user.
            user.saveUserId(1);
            user.saveIdLogin(true);
            // Copying the map's intent leaves the shared entry unchanged while the component is
            // set on the copy.
            Intent intent = new Intent(extras.getOrDefault(info.name.substring(info.name.lastIndexOf('.') + 1), new Intent()))
                    .setClassName("org.braviren.xuepu", info.name);
            // Catching Throwable records failures of all activities, crash or assertion error
            // alike, instead of stopping at the first.
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                Robolectric.buildActivity(cls, intent).setup();
                settle();
            } catch (Throwable e) {
                java.io.StringWriter w = new java.io.StringWriter();
                e.printStackTrace(new java.io.PrintWriter(w));
                // Only the first 12 trace lines are kept so the joined message stays readable.
                // reduce starts from an empty string, so each kept line begins with a newline.
                failed.add(info.name + ": " + w.toString().lines().limit(12).reduce("", (a, b) -> a + "\n" + b));
            }
        }
        // The message lists each failed activity with its trace, separated by blank lines.
        assertTrue(String.join("\n\n", failed), failed.isEmpty());
    }

    /** First start: privacy dialog, agree, main screen; the next start skips it: the splash ad shows, closes, main screen. */
    @Test
    public void firstStartAsksForPrivacyThenNextStartShowsAd() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first start no agreement is stored, so setup leaves the privacy dialog showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YinsiDialog && dialog.isShowing());
        // Agreeing starts the main screen and finishes the splash at once, without waiting out the
        // ad.
        dialog.findViewById(R.id.dialog_yinsi_agree_tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The reset clears the latest dialog, so the null check below sees only dialogs from the
        // second start.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Once queued work runs, the splash frame holds one child, the ad, and no activity has
        // been started yet.
        idle();
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.activity_splash_fl)).getChildCount());
        assertNull(shadowOf(again).getNextStartedActivity());
        // Six virtual seconds run past the ad's delay, after which the splash starts the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Version check: a newer server version offers the update with the server's path; the same version shows nothing. */
    @Test
    public void versionCheckOffersNewerVersionOnly() throws Exception {
        // This is the object the server answers from, so a change applies to the next request.
        // Version is set back to 1 at the end because the other tests share it.
        JSONObject version = server.data("account").getJSONObject("androidVersion");
        // With the server's version at 1 the check raises no dialog; at 2 it offers the update.
        version.put("Version", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        version.put("Version", 2);
        // Registering a resolver for exactly this VIEW intent lets the dialog's OK find a browser
        // for the server's update path.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(server.base() + "files/page.html"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browser, info);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof CommonDialog && offer.isShowing());
        offer.findViewById(org.selreza.com.cn.R.id.dialog_ok).performClick();
        // Only the data is compared: the started intent must point at the path the server gave.
        assertEquals(browser.getData(), shadowOf(main).getNextStartedActivity().getData());
        version.put("Version", 1);
    }

    /** Auto-login: stored credentials log in again and refresh the stored user; a refused login clears it. */
    @Test
    public void autoLoginRefreshesOrClearsStoredUser() throws Exception {
        ShareUtil user = new ShareUtil(new org.selreza.com.cn.utils.SharedPreferencesUtil(RuntimeEnvironment.getApplication()));
        // The login flag, phone and password are what MainActivity reads to log in again on start.
        user.saveIdLogin(true);
        user.saveUserPhone("13800000001");
        user.savePassword("123456");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The id and real name come from the server's answer for this phone, so they prove the
        // stored user was refreshed.
        assertEquals(1, user.getUserId());
        assertEquals("张明", user.getUserRealName());

        // Only the password changes. The server refuses the login, and the stored flag and id go
        // back to false and 0.
        user.savePassword("wrong");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertFalse(user.getIsLogin());
        assertEquals(0, user.getUserId());
    }

    /** Main screen: points and live ask for login first, find switches tab, back twice leaves. */
    @Test
    public void mainTabsAskLoginForPointsAndLiveThenBackTwiceLeaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Both tabs need a login and none is stored here, so each click starts LoginActivity.
        // getNextStartedActivity removes the intent it returns, so each round checks only its own
        // click.
        for (int tab : new int[] {R.id.ll_integral, R.id.ll_live}) {
            main.findViewById(tab).performClick();
            idle();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.ll_find).performClick();
        idle();
        assertTrue(main.getFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FindFragment && f.isVisible()));
        // The same down event is sent twice: after the first the activity stays open, and the
        // second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** Drawer: "not logged in" and login first when logged out; the logged-in user's nickname and tags, entries open. */
    @Test
    public void drawerShowsUserAndOpensEntriesAfterLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The drawer opens with an animation. The loop gives it 30 steps of 20 ms, 600 ms in all,
        // and draws the decor view on each step.
        main.findViewById(R.id.ll_left).performClick();
        android.support.v4.widget.DrawerLayout drawer = main.findViewById(R.id.activity_main_change_tow_dl);
        for (int i = 0; i < 30; i++) { // the drawer slides as it is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        }
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.main_left_fl)));
        assertEquals("未登录", ((TextView) main.findViewById(R.id.fragment_left_change_name_tv)).getText().toString());
        main.findViewById(R.id.ll_my_course).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After the logged-out checks, credentials are stored and a fresh MainActivity is built,
        // because the first one already read the logged-out state.
        ShareUtil user = Jobs.user();
        user.saveIdLogin(true);
        user.saveUserPhone("13800000001");
        user.savePassword("123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Nickname and the second tag come from the logged-in user's server data.
        assertEquals("小明", ((TextView) main.findViewById(R.id.fragment_left_change_name_tv)).getText().toString());
        assertEquals("审计", ((TextView) main.findViewById(R.id.fragment_left_change_layout_table_tv2)).getText().toString());
        main.findViewById(R.id.ll_my_set).performClick();
        idle();
        assertEquals(org.braviren.xuepu.activity.SetupActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Login: a wrong password is refused and stores nothing; the right one stores the server's user and closes. */
    @Test
    public void loginChecksPasswordAndStoresUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This ShareUtil reads the same preferences the login screen writes.
        ShareUtil user = new ShareUtil(new org.selreza.com.cn.utils.SharedPreferencesUtil(login));
        ((TextView) login.findViewById(R.id.edt_phone)).setText("13800000003");
        ((TextView) login.findViewById(R.id.edt_password)).setText("123456");
        // The server refuses this phone and password, so the screen stays open and no login is
        // stored.
        login.findViewById(R.id.tv_submit).performClick();
        settle();
        assertFalse(login.isFinishing());
        assertFalse(user.getIsLogin());

        ((TextView) login.findViewById(R.id.edt_password)).setText("abc12345");
        // idle runs the work queued since the text change before the second submit.
        idle();
        login.findViewById(R.id.tv_submit).performClick();
        settle();
        assertTrue(login.isFinishing());
        assertTrue(user.getIsLogin());
        // 3 is the server's user id for this phone.
        assertEquals(3, user.getUserId());
        assertEquals("13800000003", user.getUserPhone());
    }

    /** Home tab: the server's index data fills it and the recommended tiles; search and a category's "more" open their screens. */
    @Test
    public void homeTabOpensSearchAndCategoryFromIndexData() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Tiles 1 and 4 of the recommended grid show category names from the server's index data.
        assertEquals("会计基础", text(main, R.id.fragment_main_change_two_layout_fragment_scenes_table_tv1));
        assertEquals("办公软件应用", text(main, R.id.fragment_main_change_two_layout_fragment_scenes_table_tv4));
        main.findViewById(R.id.ll_search).performClick();
        idle();
        assertEquals(SearchCourseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.category_two_more).performClick();
        idle(); // ButterKnife's click debouncing is static: let it re-arm for the next test
        // The category's "more" opens the course centre, whose list holds the one course that
        // category has in the server's data.
        CourseCenterActivity category = next(main, CourseCenterActivity.class);
        RecyclerView courses = category.findViewById(R.id.course_center_recyler_view);
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("税法入门", text(courses.findViewHolderForAdapterPosition(0).itemView, R.id.course_center_gridview_title));
    }
}
