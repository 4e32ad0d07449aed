/*
 * Drives the ad list and its five ad screens, and the course player's ads, through the real
 * activities, checking views added and removed, toasts and log lines. Each test reaches the ad
 * list from MainActivity's find tab through adList, which keeps that main screen in a static
 * field, and opens each ad screen from its entry with open. Timed ad behaviour, such as a video
 * ending after a few seconds, is reached by advancing the main looper's clock with pass. Log lines
 * are read back with logged, so checks on ad callbacks depend on the tags and texts the screens
 * log.
 */
package org.braviren.xuepu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.braviren.xuepu.Jobs.idle;
import static org.braviren.xuepu.Jobs.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import apiserver.ApiServer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import org.braviren.xuepu.activity.DemanVideoActivity;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.activity.adhubs.AdListActivity;
import org.braviren.xuepu.activity.adhubs.AdverListActivity;
import org.braviren.xuepu.activity.adhubs.BannerActivity;
import org.braviren.xuepu.activity.adhubs.DrawActivity;
import org.braviren.xuepu.activity.adhubs.FullVideoActivity;
import org.braviren.xuepu.activity.adhubs.NativeActivity;
import org.braviren.xuepu.activity.adhubs.NativeSimpleActivity;
import org.braviren.xuepu.activity.adhubs.RewardedVideoActivity;

/** The ad screens and the course player's ads, driven through the real activities with the ad service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * Shared by every test of the class and set up once before them.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Jobs.server();
    }

    /** The main screen that opened the ad list; it stays under the ad screens. */
    private static MainActivity main;

    /** The ad list as the find tab opens it. */
    private static AdverListActivity adList() throws Exception {
        // Each call builds a new main screen and replaces the stored one; drawFeedPagesOneAtATime
        // uses it to stop the home banner.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle lets the main screen's loading finish before the find tab is clicked.
        settle();
        main.findViewById(R.id.ll_find).performClick();
        idle();
        main.findViewById(R.id.ll_guanggao).performClick();
        idle();
        // Jobs.next gives the screen the last click started, here the ad list.
        return Jobs.next(main, AdverListActivity.class);
    }

    private static <T extends Activity> T open(Activity from, int entry, Class<T> screen) throws Exception {
        // Every entry is opened the same way, so one helper serves the list, the native menu and
        // their screens.
        from.findViewById(entry).performClick();
        idle();
        return Jobs.next(from, screen);
    }

    private static void pass(long seconds) {
        // Advancing the clock runs the main looper's delayed work due within those seconds, such
        // as an ad's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Clicks the ad's "×". */
    private static void close(View ad) {
        ArrayList<View> found = new ArrayList<>();
        // This search matches text containing the string and ignores case; the first match is
        // clicked, and an ad with no "×" makes get(0) throw.
        ad.findViewsWithText(found, "×", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    private static boolean logged(String tag, String text) {
        // True when any line logged under the tag contains the text, wherever it appears in the
        // message.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** A refused permission closes the list; once allowed, each entry opens its ad screen. */
    @Test
    public void adListAsksPermissionsThenOpensEachAdScreen() throws Exception {
        AdverListActivity asking = adList();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // The list asks for its permissions with request code 10001.
        assertEquals(10001, request.requestCode);
        // A new int array is all 0, which is PERMISSION_GRANTED, so only the last permission is
        // refused; that one refusal closes the list.
        int[] answers = new int[request.requestedPermissions.length];
        answers[answers.length - 1] = PackageManager.PERMISSION_DENIED;
        asking.onRequestPermissionsResult(10001, request.requestedPermissions, answers);
        assertTrue(asking.isFinishing());

        // Once all requested permissions are granted, a new list asks for none and every entry
        // opens its screen.
        shadowOf(asking.getApplication()).grantPermissions(request.requestedPermissions);
        AdverListActivity list = adList();
        assertNull(shadowOf(list).getLastRequestedPermission());
        open(list, R.id.reward_video_demo, RewardedVideoActivity.class);
        open(list, R.id.full_screen_video_demo, FullVideoActivity.class);
        open(list, R.id.native_ad_demo, NativeActivity.class);
        open(list, R.id.banner_ad_demo, BannerActivity.class);
        open(list, R.id.draw_ad_demo, DrawActivity.class);
    }

    /** Banner: a load puts one banner of width/6.4 into the container, a new load replaces it, its "×" closes it. */
    @Test
    public void bannerLoadsShowsAndCloses() throws Exception {
        BannerActivity banner = open(adList(), R.id.banner_ad_demo, BannerActivity.class);
        ViewGroup box = banner.findViewById(R.id.act_banner_ad_container);
        banner.findViewById(R.id.act_banner_load).performClick();
        idle();
        assertEquals(1, box.getChildCount());
        View first = box.getChildAt(0);
        ViewGroup.LayoutParams size = first.getLayoutParams();
        // The tolerance is one density unit: a banner 1080 pixels wide must be about 168.75 high.
        assertEquals(size.width / 6.4f, size.height, banner.getResources().getDisplayMetrics().density);
        assertTrue(ShadowToast.showedToast("广告加载完成,即将展示广告"));
        assertTrue(logged("BannerActivity", "onAdShown"));

        // A second load swaps the banner: still one child, but a different view.
        banner.findViewById(R.id.act_banner_load).performClick();
        idle();
        assertEquals(1, box.getChildCount());
        assertNotSame(first, box.getChildAt(0));
        close(box.getChildAt(0));
        assertEquals(0, box.getChildCount());
        assertTrue(logged("BannerActivity", "onAdClosed"));
    }

    /** Draw feed: full-screen pages, the ad second; a swipe moves one page and reports selected and released pages. */
    @Test
    public void drawFeedPagesOneAtATime() throws Exception {
        DrawActivity draw = open(adList(), R.id.draw_ad_demo, DrawActivity.class);
        RecyclerView feed = draw.findViewById(R.id.act_draw_rv);
        idle();
        // Three pages, checked at the top before any swipe.
        assertEquals(3, feed.getAdapter().getItemCount());
        View page = feed.getChildAt(0);
        // Each page is as tall as the feed, so one fling should move exactly one page.
        assertEquals(feed.getHeight(), page.getHeight());
        assertEquals("第一页显示, 请向下滑动", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertTrue(logged("DrawActivity", "onInitComplete"));
        // Under Robolectric every frame advances the one shared clock: the home banner under the
        // list would turn in the middle of a fling and cut it short. Only the feed is to move here.
        ((ConvenientBanner) main.findViewById(R.id.lp_banner)).stopTurning();

        // Each fling is followed by two seconds of clock so the scroll settles on a page before it
        // is checked.
        feed.fling(0, 8000);
        pass(2);
        // Position 1 is the ad page, whose video container holds the ad's view.
        assertEquals(1, feed.getChildAdapterPosition(feed.getChildAt(0)));
        assertEquals(1, ((ViewGroup) feed.getChildAt(0).findViewById(R.id.video_container)).getChildCount());
        assertTrue(logged("DrawActivity", "选中位置：1  是否滑动到底部：false"));
        assertTrue(logged("DrawActivity", "onAdShown"));
        feed.fling(0, 8000);
        pass(2);
        assertEquals(2, feed.getChildAdapterPosition(feed.getChildAt(0)));
        assertTrue(logged("DrawActivity", "选中位置：2  是否滑动到底部：true"));
        // The second swipe reaches the last page and reports position 0 as released.
        assertTrue(logged("DrawActivity", "释放位置：0  下一页：true"));
    }

    /** Full-screen video covers the screen and closes when it ends; the rewarded one also reports the reward. */
    @Test
    public void fullScreenAndRewardedVideoPlayToTheEnd() throws Exception {
        AdverListActivity list = adList();
        FullVideoActivity full = open(list, R.id.full_screen_video_demo, FullVideoActivity.class);
        ViewGroup screen = full.findViewById(android.R.id.content);
        full.findViewById(R.id.act_full_load_ad).performClick();
        idle();
        // Showing the ad adds a second view to the content, on top of the screen's own layout.
        assertEquals(2, screen.getChildCount());
        assertTrue(ShadowToast.showedToast("广告加载成功，即将展示广告"));
        // After five seconds the video has ended and the ad view is removed.
        pass(5);
        assertEquals(1, screen.getChildCount());
        assertTrue(ShadowToast.showedToast("广告关闭"));

        RewardedVideoActivity rewarded = open(list, R.id.reward_video_demo, RewardedVideoActivity.class);
        screen = rewarded.findViewById(android.R.id.content);
        rewarded.findViewById(R.id.act_rewarded_load_ad).performClick();
        idle();
        assertEquals(2, screen.getChildCount());
        assertTrue(ShadowToast.showedToast("展示广告"));
        // No reward is reported while the rewarded video is still running.
        assertFalse(ShadowToast.showedToast("获得奖励"));
        pass(5);
        assertEquals(1, screen.getChildCount());
        assertTrue(ShadowToast.showedToast("获得奖励"));
        // The close toast is the latest, so it comes after the reward toast.
        assertEquals("广告关闭", ShadowToast.getTextOfLatestToast());
    }

    /** Native: one ad in its container, replaced by the next load; in the list an ad after the first row of each batch of ten. */
    @Test
    public void nativeAdsInContainerAndAmongListItems() throws Exception {
        NativeActivity menu = open(adList(), R.id.native_ad_demo, NativeActivity.class);
        NativeSimpleActivity simple = open(menu, R.id.act_native_simple_demo, NativeSimpleActivity.class);
        ViewGroup box = simple.findViewById(R.id.act_native_ad_container);
        simple.findViewById(R.id.act_native_load_ad).performClick();
        idle();
        assertEquals(1, box.getChildCount());
        View first = box.getChildAt(0);
        simple.findViewById(R.id.act_native_load_ad).performClick();
        idle();
        assertEquals(1, box.getChildCount());
        assertNotSame(first, box.getChildAt(0));

        AdListActivity adList = open(menu, R.id.act_native_list_demo, AdListActivity.class);
        RecyclerView rows = adList.findViewById(R.id.act_adlist_rv);
        idle();
        // Eleven rows: the first batch of ten data rows plus its ad, which sits at position 1.
        assertEquals(11, rows.getAdapter().getItemCount());
        ViewGroup ad = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.native_ad_container);
        assertEquals(1, ad.getChildCount());

        // Flinging to the end loads the next batch, giving 22 rows with position 11 an ad and 12
        // data.
        rows.fling(0, 20000);
        pass(3);
        assertEquals(22, rows.getAdapter().getItemCount());
        assertEquals(AdListActivity.CustomAdapter.TYPE_AD, rows.getAdapter().getItemViewType(11));
        assertEquals(AdListActivity.CustomAdapter.TYPE_DATA, rows.getAdapter().getItemViewType(12));
        // Flings until eleven batches have loaded; the limit of 30 keeps a list that stops growing
        // from looping forever, and the assertion below then fails.
        for (int fling = 0; fling < 30 && rows.getAdapter().getItemCount() < 11 * 11; fling++) {
            rows.fling(0, 20000);
            pass(3);
        }
        assertEquals(11 * 11, rows.getAdapter().getItemCount()); // eleven batches, each with its ad
        assertEquals(AdListActivity.CustomAdapter.TYPE_AD, rows.getAdapter().getItemViewType(101));
        rows.scrollToPosition(120);
        idle();
        // Eleven ad rows come before position 120, so it holds the data row numbered 109 from
        // zero.
        assertEquals("No.109 Normal Data", Jobs.text(rows.findViewHolderForAdapterPosition(120).itemView, R.id.item_data_title));
    }

    /** Course player: a banner under the video; the rewarded video gates the lesson, which plays after the reward. */
    @Test
    public void coursePlayerShowsBannerAndGatesLessonWithRewardedVideo() throws Exception {
        // The same intent starts both players, for course 1 with playState 1.
        Intent lesson = new Intent(Jobs.app(), DemanVideoActivity.class).putExtra("CourseID", 1).putExtra("playState", 1);
        DemanVideoActivity player = Robolectric.buildActivity(DemanVideoActivity.class, lesson).setup().get();
        settle();
        ViewGroup banner = player.findViewById(R.id.acctivity_deman_video_fl);
        // The banner sits in its own container under the video.
        assertEquals(1, banner.getChildCount());
        ViewGroup screen = player.findViewById(android.R.id.content);
        // The rewarded video covers the player as a second view, with the loading view showing
        // beneath.
        assertEquals(2, screen.getChildCount());
        View loading = player.findViewById(R.id.demand_video_loading_ll);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Five seconds bring the video to its end: the ad view is removed, the loading view hides
        // and the player stays open.
        pass(5);
        assertEquals(1, screen.getChildCount());
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(player.isFinishing());

        // closed before its end: no reward, no lesson
        DemanVideoActivity again = Robolectric.buildActivity(DemanVideoActivity.class, lesson).setup().get();
        settle();
        screen = again.findViewById(android.R.id.content);
        // Closing the ad's view before its end finishes the player with a toast, and the lesson
        // never plays.
        close(screen.getChildAt(1));
        assertTrue(again.isFinishing());
        assertTrue(ShadowToast.showedToast("广告未观看完成,无法进行学习"));
    }
}
