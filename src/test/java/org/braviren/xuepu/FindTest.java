/*
 * Drives the find tab's screens under Robolectric against an ApiServer whose data the tests read
 * and change directly, both to set up cases and to check effects on the server. Each test starts
 * from a new MainActivity through fromFind, which opens the find tab and then one entry, and
 * follows each started screen with Jobs.next. The library tests log in a user made by newUser, so
 * the reading notes and read counts they check belong to that test alone. The announcement test
 * removes the notice it adds, so the list counts other tests see stay as seeded.
 */
package org.braviren.xuepu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.braviren.xuepu.Jobs.idle;
import static org.braviren.xuepu.Jobs.text;
import static org.braviren.xuepu.Jobs.next;
import static org.braviren.xuepu.Jobs.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import apiserver.ApiServer;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.braviren.xuepu.activity.AnnouncementActivity;
import org.braviren.xuepu.activity.AnnouncementDetails;
import org.braviren.xuepu.activity.DataBaseActivity;
import org.braviren.xuepu.activity.DatabaseChildActivity;
import org.braviren.xuepu.activity.DbSearchActivity;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.activity.PdfDbActivity;
import org.braviren.xuepu.activity.RecruitActivity;
import org.braviren.xuepu.model.DataBaseEntity;
import org.braviren.xuepu.share.ShareActivity;
import org.braviren.xuepu.view.TitleView;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;

/** Find: announcements, recruiting, the materials library and reading a material, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /**
     * Shared by every test of the class, so data one test adds stays visible to later tests unless
     * it is removed.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Jobs.server();
    }

    /** Opens an entry of the find tab and the screen it starts. */
    private static <T extends Activity> T fromFind(int entry, Class<T> screen) throws Exception {
        // A new main screen on each call, so every entry opens from the same starting state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The find tab is shown before its entry is clicked. Each idle() runs the click's posted
        // work, so the started activity is recorded before next() reads it.
        main.findViewById(R.id.ll_find).performClick();
        idle();
        main.findViewById(entry).performClick();
        idle();
        return next(main, screen);
    }

    /** A user of its own, added to the server's users and logged in as the login stores it. */
    private static void newUser(int id) {
        // An ordered fastjson object copies every field of user 2, then overrides the id, mobile
        // and password, giving a full account distinct from the seeded users.
        JSONObject u = new JSONObject(true);
        for (Object o : server.data("account").getJSONArray("Users")) {
            if (((JSONObject) o).getIntValue("UserId") == 2) u.putAll((JSONObject) o);
        }
        // For example, newUser(1202) gives mobile "13900001202" and password "pw1202".
        u.fluentPut("UserId", id).fluentPut("Mobile", "1390000" + id).fluentPut("Password", "pw" + id);
        // Added to the server's users so the main screen's auto-login, which uses the saved phone
        // and password, finds this account.
        server.data("account").getJSONArray("Users").add(u);
        // The id, phone and password are all saved, matching what a real login stores.
        Jobs.loggedIn(id).saveUserPhone("1390000" + id);
        Jobs.user().savePassword("pw" + id);
    }

    private static RecyclerView.ViewHolder row(Activity list, int position) {
        // Returns the holder at an adapter position of the SwipeRecyclerView's inner list, or null
        // when that row is not laid out.
        return ((SwipeRecyclerView) list.findViewById(R.id.recyclerview)).getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    /** Scrolls the list to its end, pulls it up further, waits the screen's delay and lets the next page arrive. */
    private static void pullUp(ListView list) throws InterruptedException {
        // Selecting the last row scrolls the list to its end before the drag.
        list.setSelection(list.getCount() - 1);
        idle();
        // The touches go to the list's parent, the view that handles the pull-up.
        View view = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate at x 100: down at 300, a move to 280, a jump
        // to 20, then up at 20. All events share the timestamp t.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 280}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 20}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Advancing the main looper two seconds runs the screen's delayed load; settle then lets
        // the next page's response arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    private static DataBaseEntity item(ListView list, int position) {
        // The cast holds for the library lists used here, whose adapters hold DataBaseEntity
        // items.
        return (DataBaseEntity) list.getAdapter().getItem(position);
    }

    /** Announcements: the server's published notices of type 1, newest first; one opens its details without sharing. */
    @Test
    public void announcementsListNewestFirstAndOpenDetails() throws Exception {
        // This is the server's live array. The notice added to it is removed in finally, so later
        // tests still see the seeded count.
        JSONArray messages = server.data("find").getJSONArray("messages");
        // Type 1 with IsUsed true and IsDel false makes it a published announcement. The
        // far-future PublishTime puts it first in the newest-first order.
        JSONObject notice = new JSONObject().fluentPut("Id", 1201).fluentPut("Type", 1).fluentPut("Title", "考试报名通知")
                .fluentPut("PublishTime", "2099-01-02").fluentPut("IsUsed", true).fluentPut("IsDel", false)
                .fluentPut("Content", "<p>报名截止到月底。</p>");
        messages.add(notice);
        try {
            AnnouncementActivity list = fromFind(R.id.ll_announcement, AnnouncementActivity.class);
            RecyclerView.ViewHolder first = row(list, 0);
            assertEquals("考试报名通知", text(first.itemView, R.id.tv_content));
            // The count of 4 includes the added notice.
            assertEquals(4, ((RecyclerView) first.itemView.getParent()).getAdapter().getItemCount());
            first.itemView.performClick();
            AnnouncementDetails details = next(list, AnnouncementDetails.class);
            assertEquals("考试报名通知", text(details, R.id.tv_announcement_title));
            assertEquals("2099-01-02", text(details, R.id.tv_announcement_source));
            // The details screen loads the content into a WebView with loadDataWithBaseURL; the
            // shadow keeps the data of the last such call.
            assertTrue(shadowOf((android.webkit.WebView) details.findViewById(R.id.tv_announcement_content))
                    .getLastLoadDataWithBaseURL().data.contains("<p>报名截止到月底。</p>"));
            // The share icon is hidden for announcements, while recruiting details show it.
            assertEquals(View.GONE, ((TitleView) details.findViewById(R.id.title_view)).getRightImg().getVisibility());
        } finally {
            messages.remove(notice);
        }
    }

    /** Recruiting: the type 2 notices only; details share through the share screen with the notice's title. */
    @Test
    public void recruitingListsItsOwnTypeAndSharesDetails() throws Exception {
        RecruitActivity list = fromFind(R.id.ll_recruitment, RecruitActivity.class);
        RecyclerView.ViewHolder first = row(list, 0);
        // Only type 2 notices are listed: 2 items, none of the announcements.
        assertEquals(2, ((RecyclerView) first.itemView.getParent()).getAdapter().getItemCount());
        assertEquals("2024年会计专业研修班招生简章", text(first.itemView, R.id.tv_content));
        first.itemView.performClick();
        AnnouncementDetails details = next(list, AnnouncementDetails.class);
        assertEquals("2024年会计专业研修班招生简章", text(details, R.id.tv_announcement_title));
        View share = ((TitleView) details.findViewById(R.id.title_view)).getRightImg();
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // Tapping share starts ShareActivity, which shows the notice's title.
        ShareActivity shareScreen = next(details, ShareActivity.class);
        assertEquals("2024年会计专业研修班招生简章", text(shareScreen, R.id.share_title_tv));
    }

    /** Library: all (newest first) and hot (most read first) lists; a category opens its materials; search finds by keyword and an empty keyword keeps the results. */
    @Test
    public void libraryListsCategoriesAndSearch() throws Exception {
        // The user is made before the library opens, so its notes list starts empty, as checked
        // below.
        newUser(1202);
        DataBaseActivity library = fromFind(R.id.ll_database, DataBaseActivity.class);
        ListView all = library.findViewById(R.id.database_listview_all);
        // The first page has 5 items; the pull-up loads 3 more, for 8 in all.
        assertEquals(5, all.getAdapter().getCount());
        assertEquals("会计基础知识讲义", item(all, 0).getTitle());
        pullUp(all);
        assertEquals(8, all.getAdapter().getCount());
        assertEquals("增值税发票管理办法", item(all, 7).getTitle());
        ListView hot = library.findViewById(R.id.database_listview_hot);
        assertEquals("个人所得税专项附加扣除解读", item(hot, 0).getTitle());
        // The empty notes layout shows because this new user has read nothing yet.
        assertEquals(View.VISIBLE, library.findViewById(R.id.no_data_LL_notes).getVisibility());

        // The category popup has two lists: tapping row 1 of the left one and then row 0 of its
        // content opens that category's materials screen.
        library.findViewById(R.id.database_fenlei_ll).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.database_pop_list)).performItemClick(null, 1, 1);
        ((ListView) popup.getContentView().findViewById(R.id.database_pop_list_content)).performItemClick(null, 0, 0);
        DatabaseChildActivity child = next(library, DatabaseChildActivity.class);
        assertEquals("审计实务", text(child, R.id.db_child_title));
        ListView childList = child.findViewById(R.id.db_child_lv);
        assertEquals(2, childList.getAdapter().getCount());
        assertEquals("审计工作底稿范例", item(childList, 0).getTitle());
        childList.performItemClick(null, 1, 1);
        // Tapping the second material starts the reading screen with its id, 6, as pdfId.
        assertEquals(6, shadowOf(child).getNextStartedActivity().getIntExtra("pdfId", 0));

        library.findViewById(R.id.database_query).performClick();
        idle();
        DbSearchActivity search = next(library, DbSearchActivity.class);
        TextView keyword = search.findViewById(R.id.database_query_search);
        // The search runs from the typed keyword; settle waits for the server's reply.
        keyword.setText("发票");
        settle();
        ListView found = search.findViewById(R.id.database_listview_search_lv);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("增值税发票管理办法", item(found, 0).getTitle());
        // A blank keyword leaves the previous single result in place rather than clearing or
        // refilling the list.
        keyword.setText(" ");
        settle();
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        assertEquals(8, shadowOf(search).getNextStartedActivity().getIntExtra("pdfId", 0));
    }

    /** Reading: the material's PDF is streamed into the PDF view with its pages, storage reading refused or not; leaving records the study, which the notes list then shows. */
    @Test
    public void readingMaterialRecordsStudy() throws Exception {
        newUser(1203);
        DataBaseActivity library = fromFind(R.id.ll_database, DataBaseActivity.class);
        ListView all = library.findViewById(R.id.database_listview_all);
        // Materials entry 1 is the one at row 1 of the all list. Its ReadNum is taken first so
        // that a rise of exactly one can be checked after reading.
        JSONObject material = server.data("find").getJSONArray("materials").getJSONObject(1);
        int reads = material.getIntValue("ReadNum");
        all.performItemClick(null, 1, 1);
        Intent intent = shadowOf(library).getNextStartedActivity();
        assertEquals(PdfDbActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PdfDbActivity> controller = Robolectric.buildActivity(PdfDbActivity.class, intent).setup();
        PdfDbActivity pdf = controller.get();
        assertEquals("会计科目速查表", text(pdf, R.id.pdf_db_title));
        // The storage permission request is answered with DENIED, and loading is still expected to
        // finish.
        pdf.onRequestPermissionsResult(shadowOf(pdf).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        // Up to five settle rounds, stopping as soon as the loading layout is hidden, because
        // streaming the PDF can need more than one round.
        for (int i = 0; i < 5 && pdf.findViewById(R.id.pdf_loading_ll).getVisibility() == View.VISIBLE; i++) {
            settle();
        }
        assertEquals(View.GONE, pdf.findViewById(R.id.pdf_loading_ll).getVisibility());
        // The screen logs the page count when loading completes; this material has 3 pages.
        assertTrue(ShadowLog.getLogsForTag("PdfDbActivity").stream().anyMatch(l -> l.msg.equals("loadComplete: 3")));

        pdf.findViewById(R.id.pdf_db_back).performClick();
        idle();
        assertTrue(pdf.isFinishing());
        // Moving the finished screen through pause, stop and destroy lets its leave-time study
        // record run; settle waits for that request.
        controller.pause().stop().destroy();
        settle();
        // The server's read count for the material rose by one.
        assertEquals(reads + 1, material.getIntValue("ReadNum"));
        DataBaseActivity again = fromFind(R.id.ll_database, DataBaseActivity.class);
        ListView notes = again.findViewById(R.id.database_listview_notes);
        // The notes list now holds exactly this material, with a non-empty view date.
        assertEquals(1, notes.getAdapter().getCount());
        assertEquals("会计科目速查表", item(notes, 0).getTitle());
        assertTrue(item(notes, 0).getViewDate().length() > 0);
    }
}
