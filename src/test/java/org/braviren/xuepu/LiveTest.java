/*
 * Drives the live tab, the live room and customer-service chat through Robolectric against the
 * in-process API server that Jobs starts once per run, checking both what the screens show and
 * what the server's data records. Tests edit the server's JSON data in place through server.data
 * to set up cases, and undo their additions in finally blocks so later tests see the sample data
 * again. The helpers chain: main logs in through the login screen and then builds the main screen,
 * liveTab switches to the live tab, and liveRoom taps the first live row and builds the room from
 * the intent it started. Chat state lives in the EMClient and ChatClient singletons, so every test
 * first signs the chat client out.
 */
package org.braviren.xuepu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.braviren.xuepu.Jobs.idle;
import static org.braviren.xuepu.Jobs.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.Message;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import org.braviren.xuepu.activity.DemanVideoActivity;
import org.braviren.xuepu.activity.LiveVideoActivity;
import org.braviren.xuepu.activity.LoginActivity;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.fragment.LivePlaybackFragment;
import org.braviren.xuepu.fragment.LiveVideoFragment;
import org.braviren.xuepu.func.chat.ChatActivity;
import org.braviren.xuepu.func.chat.ListenerManager;
import org.braviren.xuepu.model.LiveVideoEntity;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;

/** Live lessons and chat: the live tab, the live room (player, teacher, flowers, chat), customer-service chat. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * The one server of the run, because Jobs.server() builds it only on its first call; kept here
     * so tests can read and edit its data.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Has to run before any screen loads, because the API base address is published as a
        // system property when the server first starts.
        server = Jobs.server();
    }

    /** Each test starts as a fresh app start does: no chat session yet. */
    @Before
    public void chatSignedOut() {
        // Unbinds the chat session left over from the previous test; the callback ignores every
        // outcome, since the test only needs no session, and main signs in again.
        EMClient.getInstance().logout(true, new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
    }

    /** Live tab: both lists from the server, past lessons paged and refreshed; a past lesson opens its course, a live one its room. */
    @Test
    public void liveTabListsPagesAndOpensLessons() throws Exception {
        // This array is the object the server answers from, so rows added to it appear in the next
        // live-list response.
        JSONArray lives = server.data("find").getJSONArray("lives");
        List<Object> added = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Ten extra past lessons (Type 2, ids 900 to 909), so the past list has a second page
            // to load.
            added.add(new JSONObject().fluentPut("LiveID", 900 + i).fluentPut("Type", 2).fluentPut("LiveName", "回放" + i));
        }
        lives.addAll(added);
        try {
            MainActivity main = liveTab();
            // Both tab fragments are attached with the main screen, so both lists can be read
            // without switching tabs.
            RecyclerView now = list(main, LiveVideoFragment.class), past = list(main, LivePlaybackFragment.class);
            assertEquals("新收入准则实务解读", text(row(now, 0).findViewById(R.id.item_live_video_title_tv)));
            assertEquals("会计基础（直播回放）", text(row(past, 0).findViewById(R.id.play_back_title_tv)));
            assertEquals(10, past.getAdapter().getItemCount());
            // The first past row opens its course screen; Jobs.next checks the class and builds
            // it, and CourseID 1 proves which course.
            row(past, 0).performClick();
            assertEquals(1, Jobs.next(main, DemanVideoActivity.class).getIntent().getIntExtra("CourseID", 0));
            // Scrolling far beyond the end triggers the list's load-more, which asks the server
            // for the next page.
            past.scrollBy(0, 100000); // to the end: the next page
            settle();
            // The 12 past lessons now listed, plus one footer row that appears once the server has
            // no further page: 12 + 1 = 13.
            assertEquals(12 + 1, past.getAdapter().getItemCount()); // and the "no more" footer
            ((SwipeRecyclerView.OnLoadListener) fragment(main, LivePlaybackFragment.class)).onRefresh();
            settle();
            assertEquals(10, past.getAdapter().getItemCount());

            // This lesson has not begun in the sample data, so the tap only shows a toast and
            // starts no screen.
            row(now, 1).performClick(); // not started yet
            assertEquals("尚未开始敬请期待", ShadowToast.getTextOfLatestToast());
            row(now, 0).performClick();
            // Only checked here; the room tests build the room themselves through liveRoom.
            Intent room = shadowOf(main).getNextStartedActivity(); // opened in the tests below
            assertEquals(LiveVideoActivity.class.getName(), room.getComponent().getClassName());
            assertEquals(1, ((LiveVideoEntity) room.getSerializableExtra("LiveVideoEntity")).getLiveID());
        } finally {
            // Removes the very objects added, so the shared list is restored even when an
            // assertion above failed.
            lives.removeAll(added);
        }
    }

    /** Live room: plays, counts the join, teacher card and follow, flowers down to none, full screen and back; leaving leaves the group. */
    @Test
    public void liveRoomPlaysShowsTeacherSendsFlowersAndLeaves() throws Exception {
        // Both are views into the server's data; the first lesson is the one that liveRoom opens.
        JSONObject find = server.data("find"), live = find.getJSONArray("lives").getJSONObject(0);
        // Dropping the "1:1" entry lets opening the room count as a new join, so PeopleCount rises
        // by exactly one below.
        find.getJSONArray("joined").remove("1:1");
        find.getJSONObject("flowers").remove("1"); // today's free flowers afresh
        // Baselines read before the room opens, because opening it already changes PeopleCount.
        int people = live.getIntValue("PeopleCount"), received = find.getJSONObject("teacherFlowers").getIntValue("1");
        ActivityController<LiveVideoActivity> controller = liveRoom();
        LiveVideoActivity room = controller.get();
        assertEquals(View.GONE, room.findViewById(R.id.activity_live_no_live_img).getVisibility());
        // One join, so one more person: people + 1.
        assertEquals(people + 1, live.getIntValue("PeopleCount"));

        assertEquals("王建国", text(room.findViewById(R.id.activity_live_trainer_tv)));
        room.findViewById(R.id.activity_live_teacher_rl).performClick();
        idle();
        // The teacher card is the most recently shown dialog.
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("王建国", text(card.findViewById(R.id.activity_livevideo_dialog_TR)));
        TextView follow = card.findViewById(R.id.activity_livevideo_dialog_attention_tv);
        follow.performClick();
        settle();
        assertEquals("已关注", follow.getText().toString());
        // The follow is stored in the course area's attention list, which the test reads straight
        // from the server.
        assertTrue(server.data("course").getJSONArray("attention").toString().contains("\"TeacherId\":1"));
        follow.performClick(); // and unfollow again
        settle();
        assertEquals("关注", follow.getText().toString());

        TextView flowers = room.findViewById(R.id.activity_live_flowerCount);
        // Ten flowers, as today's allowance was cleared above; each tap sends one, so 10 becomes
        // 9.
        assertEquals("10", flowers.getText().toString());
        room.findViewById(R.id.activity_live_hua_rl).performClick();
        settle();
        assertEquals("9", flowers.getText().toString());
        // Sets the server's remaining count to 1, so the next tap sends the last flower and the
        // one after it is refused.
        find.getJSONObject("flowers").getJSONObject("1").put("Left", 1);
        for (int i = 0; i < 2; i++) { // the last one, then none left: refused
            room.findViewById(R.id.activity_live_hua_rl).performClick();
            settle();
        }
        // With nothing left the count is hidden, but kept in layout (INVISIBLE rather than GONE).
        assertEquals(View.INVISIBLE, flowers.getVisibility());
        // Two flowers reached the teacher: one from the first tap and one from the last allowed
        // tap; the refused tap adds none.
        assertEquals(received + 2, find.getJSONObject("teacherFlowers").getIntValue("1"));

        // The full-screen button only requests landscape; the test itself switches the qualifiers
        // and sends the configuration change.
        room.findViewById(R.id.activity_live_quanping_img).performClick();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // In landscape the chat area is hidden.
        assertEquals(View.GONE, room.findViewById(R.id.activity_live_message_rl).getVisibility());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back while in full screen returns to portrait instead of leaving the room.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, room.findViewById(R.id.activity_live_message_rl).getVisibility());

        // Opening the room put user 1's chat name into the room group's members.
        assertTrue(group().contains("13800000001"));
        // Now in portrait, the second back leaves the room.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(room.isFinishing());
        // The group is left as the room is torn down; the short real sleep gives that call time to
        // complete before the members are read again.
        controller.pause().stop().destroy();
        Thread.sleep(200);
        assertFalse(group().contains("13800000001"));
    }

    /** The room's own address check: only rtmp and http(s) flv streams play. */
    @Test
    public void liveRoomRefusesBadPlayAddress() throws Exception {
        // The room reads the logged-in user, so one is stored before it opens.
        Jobs.loggedIn(1);
        // Each pair is a play address and the toast it should raise: a scheme outside the allowed
        // list, and an http mp4 file, which is refused with the live-only message.
        String[][] cases = {{"ftp://example.org/live.flv", "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!"},
                {server.base() + "files/live1.mp4", "播放地址不合法，直播目前仅支持rtmp,flv播放方式!"}};
        for (String[] c : cases) {
            // An entity holding only a path, so the room starts straight from the intent, without
            // the live tab.
            LiveVideoEntity live = new LiveVideoEntity();
            live.setPath(c[0]);
            LiveVideoActivity room = Robolectric.buildActivity(LiveVideoActivity.class,
                    new Intent(Jobs.app(), LiveVideoActivity.class).putExtra("LiveVideoEntity", live)).setup().get();
            // A refused address leaves the no-live image visible.
            assertEquals(View.VISIBLE, room.findViewById(R.id.activity_live_no_live_img).getVisibility());
            assertTrue(ShadowToast.showedToast(c[1]));
        }
    }

    /** Live chat: the user's text shows with their name and picture, another member's too, also after a pause; a private message and an empty one stay out. */
    @Test
    public void liveChatShowsOwnAndOthersMessages() throws Exception {
        // Opening the room joins live-group-1, so the count label shows the group's member list
        // size followed by the suffix.
        ActivityController<LiveVideoActivity> controller = liveRoom();
        LiveVideoActivity room = controller.get();
        assertEquals(group().size() + "人", text(room.findViewById(R.id.activity_live_count_tv)));
        TextView content = room.findViewById(R.id.activity_live_content_et);
        content.setText("老师好");
        room.findViewById(R.id.activity_live_send_tv).performClick();
        idle();
        // Another member's line: a group message to the room's group id, carrying the nickname and
        // picture attributes that a row shows.
        EMMessage other = EMMessage.createTxtSendMessage("大家好", "live-group-1");
        other.setChatType(EMMessage.ChatType.GroupChat);
        other.setAttribute("nikeName", "小红");
        other.setAttribute("headerImg", "");
        other.setFrom("13800000003");
        // Fed in through the chat manager; the room lists it as another member's message, which
        // the count of 2 below checks.
        EMClient.getInstance().chatManager().sendMessage(other);
        idle();
        ListView messages = room.findViewById(R.id.activity_live_message_lv);
        // Two lines: the user's own message, then the other member's.
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("小明：老师好", message(messages, 0));
        // The own message carries the user's picture address from the server's profile as its
        // headerImg attribute.
        assertEquals(server.base() + "files/img.png", ((EMMessage) messages.getAdapter().getItem(0)).getStringAttribute("headerImg"));
        assertEquals("小红：大家好", message(messages, 1));

        // away from the room and back: the chat goes on, and a private message stays out of it
        controller.pause();
        settle();
        controller.resume();
        settle();
        EMMessage again = EMMessage.createTxtSendMessage("还在吗", "live-group-1");
        again.setChatType(EMMessage.ChatType.GroupChat);
        again.setAttribute("nikeName", "小红");
        again.setFrom("13800000003");
        EMClient.getInstance().chatManager().sendMessage(again);
        // Sent to the user's own chat name and left as a single chat, so the room's group list
        // must not show it.
        EMMessage direct = EMMessage.createTxtSendMessage("私信", Jobs.user().getUserEasemobName());
        direct.setAttribute("nikeName", "小红");
        direct.setFrom("13800000003");
        EMClient.getInstance().chatManager().sendMessage(direct);
        idle();
        // Three lines: the two earlier ones and the new group message; the private message is not
        // counted.
        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("小红：还在吗", message(messages, 2));

        // Whitespace only is treated as empty: a toast, and no line is added.
        content.setText("  ");
        room.findViewById(R.id.activity_live_send_tv).performClick();
        idle();
        assertEquals("消息内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(3, messages.getAdapter().getCount());
        // Tearing down makes the room leave the group before the next test.
        controller.pause().stop().destroy();
    }

    /** Customer service: login signs up and in to chat; a help-desk message notifies, opens the chat, is read and answered; ticket events arrive. */
    @Test
    public void helpDeskMessageNotifiesOpensChatAndTicketEventsArrive() throws Exception {
        // A separate user 904 with its own phone, cloned from the first sample user so the
        // password matches; removed in finally.
        String phone = "13900000904";
        JSONArray users = server.data("account").getJSONArray("Users");
        JSONObject user = ((JSONObject) users.getJSONObject(0).clone()).fluentPut("UserId", 904).fluentPut("Mobile", phone);
        users.add(user);
        List<String> events = new ArrayList<>();
        // Records each ticket event as its name plus the ticket id, so an event named
        // TicketStatusChangedEvent for ticket 7 gives "TicketStatusChangedEvent7".
        ListenerManager.TicketListener tickets = (name, ticket) -> events.add(name + ticket.optInt("id"));
        ListenerManager.getInstance().registerListener(tickets);
        try {
            // Login and the main screen also sign up and sign in to customer-service chat, which
            // isLoggedInBefore confirms.
            main(phone, "123456");
            assertTrue(ChatClient.getInstance().isLoggedInBefore());
            // A help-desk message from the sender "kefu" to the user's phone, which serves as the
            // chat name.
            Message hello = Message.createTxtSendMessage("您好，有什么可以帮您？", phone);
            hello.setFrom("kefu");
            ChatClient.getInstance().chatManager().sendMessage(hello);
            NotificationManager manager = (NotificationManager) Jobs.app().getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification's PendingIntent holds the intent that opens the chat screen; the
            // test opens it as a tap would.
            Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
            assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
            ListView lines = chat.findViewById(R.id.chat_message_lv);
            // Chat list items are plain strings, the sender and the text joined by a full-width
            // colon.
            assertEquals("kefu：您好，有什么可以帮您？", lines.getAdapter().getItem(0));
            // Opening the conversation marks its messages read.
            assertEquals(0, ChatClient.getInstance().chatManager().getConversation("kefu").getUnreadMsgCount());
            ((TextView) chat.findViewById(R.id.chat_input_edt)).setText("我想咨询课程");
            chat.findViewById(R.id.chat_send_btn).performClick();
            // Own lines carry a fixed label instead of the phone.
            assertEquals("我：我想咨询课程", lines.getAdapter().getItem(1));

            // An empty message carrying a weichat attribute with a JSON event; it goes to ticket
            // listeners instead of becoming a chat line.
            Message event = Message.createTxtSendMessage("", phone);
            event.setFrom("kefu");
            event.setAttribute("weichat", "{\"event\":{\"eventName\":\"TicketStatusChangedEvent\",\"ticket\":{\"id\":7}}}");
            ChatClient.getInstance().chatManager().sendMessage(event);
            idle();
            assertEquals("TicketStatusChangedEvent7", events.get(0));
            assertEquals("您的工单有新的进展", ShadowToast.getTextOfLatestToast());
            // Still two lines: the event message is not shown in the chat.
            assertEquals(2, lines.getAdapter().getCount());
            // The notification still shows the first message, with an ASCII colon and a space,
            // unlike the list.
            assertEquals("kefu: 您好，有什么可以帮您？", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText());
        } finally {
            // Unregisters so this test's listener, which holds its events list, gets no later
            // events; then removes the added user.
            ListenerManager.getInstance().removeListener(tickets);
            users.remove(user);
        }
    }

    /** Logs in through the login screen; then the main screen opens (it signs in to chat). */
    private static MainActivity main(String phone, String password) throws Exception {
        // Built and filled in like a real login, so the app stores its session exactly as it would
        // for a user.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edt_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.edt_password)).setText(password);
        // Submitting sends the login to the server; settling lets its answer be stored before the
        // main screen reads it.
        login.findViewById(R.id.tv_submit).performClick();
        settle();
        // The main screen is built by hand, since Robolectric does not start the next screen on
        // its own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** User 1 on the live tab. */
    private static MainActivity liveTab() throws Exception {
        // Sample user 1 with the password of the sample data.
        MainActivity main = main("13800000001", "123456");
        main.findViewById(R.id.ll_live).performClick();
        settle();
        return main;
    }

    /** User 1 in the room of the live lesson on the live tab. */
    private static ActivityController<LiveVideoActivity> liveRoom() throws Exception {
        MainActivity main = liveTab();
        // The tap only records the started intent; the room is built from it, and the controller
        // is returned so tests can drive its lifecycle.
        row(list(main, LiveVideoFragment.class), 0).performClick();
        ActivityController<LiveVideoActivity> room = Robolectric.buildActivity(LiveVideoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle();
        return room;
    }

    /**
     * Member chat names of the room's group as the chat SDK holds them; used to check joining and
     * leaving.
     */
    private static List<String> group() {
        return EMClient.getInstance().groupManager().getGroup("live-group-1").getMembers();
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> tab) {
        // The first attached fragment of the given class; get throws when no such tab is attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
    }

    private static RecyclerView list(MainActivity main, Class<? extends Fragment> tab) {
        // The lookup starts from the fragment's view because each tab's layout uses the same list
        // id; the SwipeRecyclerView wraps the actual RecyclerView.
        return ((SwipeRecyclerView) fragment(main, tab).getView().findViewById(R.id.recyclerview)).getRecyclerView();
    }

    private static View row(RecyclerView list, int position) {
        // Only works for laid-out rows; a position without a view holder gives null and fails
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A chat row as it shows: "nick：text". */
    private static String message(ListView list, int position) {
        // A fresh row view built by the adapter, so the text is read as it would show, whatever
        // the ListView has laid out.
        View row = list.getAdapter().getView(position, null, list);
        return text(row.findViewById(R.id.item_live_message_nick_tv)) + "：" + text(row.findViewById(R.id.item_live_message_content_tv));
    }
}
