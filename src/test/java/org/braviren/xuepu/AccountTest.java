/*
 * Drives the account screens end to end under Robolectric against one shared ApiServer: login,
 * registration, password recovery by SMS, settings, account cancellation, my card and the user
 * card. Each test builds its activities, fills fields and clicks through the tap, send, choose and
 * dialogOk helpers, and follows each screen to the next with Jobs.next. The server's account data
 * is a live JSON tree, so users added by ownUser and changes the app makes are read straight back
 * from it. Handlers swapped with server.route are put back afterwards because every test shares
 * the server.
 */
package org.braviren.xuepu;

import static org.junit.Assert.*;
import static org.braviren.xuepu.Jobs.idle;
import static org.braviren.xuepu.Jobs.started;
import static org.braviren.xuepu.Jobs.text;
import static org.braviren.xuepu.Jobs.until;
import static org.braviren.xuepu.Jobs.next;
import static org.braviren.xuepu.Jobs.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import org.braviren.xuepu.activity.*;
import org.braviren.xuepu.utils.ShareUtil;

/** The account jobs through the real screens against the API server stand-in, with users made here. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Shared by every test in the class; tests add users to its data and swap its routes, so
     * anything changed here is seen by later tests.
     */
    static ApiServer server;
    /**
     * Counts the numbers handed out by newPhone; being static, it keeps numbers unique across all
     * tests of the class.
     */
    static int phones;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test of the class.
        server = Jobs.server();
    }

    /** A user of our own (sample user 2 under a new id and phone), stored as logged in. */
    static JSONObject ownUser(String password) {
        // The array returned here is the server's own user list, so adding to it is what lets the
        // server's handlers find this user, and the tests read the handlers' later changes through
        // the returned object.
        JSONArray users = server.data("account").getJSONArray("Users");
        // The clone keeps the second sample user's other fields, such as NickName, RealName and
        // AgeType, which later tests compare against.
        JSONObject u = (JSONObject) users.getJSONObject(1).clone();
        // The new id is one above the largest present: with ids 1, 2 and 3 the user gets 4, so it
        // never collides with a sample user or an earlier ownUser.
        u.put("UserId", users.stream().mapToInt(o -> ((JSONObject) o).getIntValue("UserId")).max().getAsInt() + 1);
        u.put("Mobile", newPhone());
        u.put("Password", password);
        users.add(u);
        // Stores the new id as the logged-in user; the saved phone and password let the app log in
        // again on its own when MainActivity starts.
        ShareUtil user = Jobs.loggedIn(u.getIntValue("UserId"));
        user.saveUserPhone(u.getString("Mobile"));
        user.savePassword(password);
        return u;
    }

    static String newPhone() {
        // The counter is raised before formatting, so the first call gives "13966000001"; %04d
        // pads to four digits, and past 9999 the number would grow longer.
        return String.format("1396600%04d", ++phones);
    }

    static JSONObject byMobile(String phone) {
        // Matches the Mobile field exactly and returns null when no user has the number, which the
        // cancellation test relies on.
        return server.data("account").getJSONArray("Users").stream().map(o -> (JSONObject) o)
                .filter(u -> phone.equals(u.getString("Mobile"))).findFirst().orElse(null);
    }

    /** The main screen once the stored user's auto-login has answered. */
    static ActivityController<MainActivity> main(JSONObject u) throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits on the drawer's name label rather than for a fixed time, since it only shows the
        // nickname once the stored user's login answer has been handled.
        until(() -> u.getString("NickName").equals(text(mc.get(), R.id.fragment_left_change_name_tv)));
        return mc;
    }

    /** Fills the fields (id, text, id, text...) and taps the button; ButterKnife's debouncing re-arms on idle. */
    static void tap(Activity a, int button, Object... fields) {
        // Fields come in pairs, an Integer view id then its String text; an odd count throws at
        // fields[i + 1] and other types throw ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // The field texts are set before the click so the button's handler reads them.
        a.findViewById(button).performClick();
        // Idling runs the work the click posted to the main looper before the caller checks
        // anything.
        idle();
    }

    static void send(Activity a, int button, Object... fields) throws InterruptedException {
        tap(a, button, fields);
        // tap alone serves clicks that only react on the device; send adds settle and is used
        // where the click goes to the server.
        settle();
    }

    static void dialogOk() {
        // The OK button's id comes from the utility library's R, not the app's; with no dialog
        // shown getLatestDialog gives null and this throws.
        ShadowDialog.getLatestDialog().findViewById(org.selreza.com.cn.R.id.dialog_ok).performClick();
        idle();
    }

    /** Taps the row, then the option with this text in the popup window it shows. */
    static void choose(Activity a, int row, String option) {
        // The row's click opens a popup window, which is then fetched as the application's latest
        // one.
        tap(a, row);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A height spec of 0 is UNSPECIFIED, so the content is measured at a fixed 1080 width and
        // as tall as it wants; measuring and laying it out makes children created during layout,
        // such as list rows, exist before the search.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        View v = find(content, option);
        // The matched text view is often not the clickable one, so the walk climbs to the nearest
        // ancestor with a click listener; an option text that isn't found makes find return null
        // and this line throw.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static View find(View v, String text) {
        // Depth-first search in child order that returns the first text view whose whole text
        // equals the given string, or null when none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void login(LoginActivity login, String phone, String password) throws Exception {
        // Goes through send, so the server's answer to the login has been handled when this
        // returns.
        send(login, R.id.tv_submit, R.id.edt_phone, phone, R.id.edt_password, password);
    }

    /** Login from the drawer: own checks, the eye button, the server's refusal, a failing server tried twice; then the drawer shows the user. */
    @Test
    public void loginFromDrawerThenDrawerShowsNicknameAndTags() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        // Before any login the drawer shows its not-logged-in label.
        assertEquals("未登录", text(mc.get(), R.id.fragment_left_change_name_tv));
        tap(mc.get(), R.id.ll_my_card);
        LoginActivity login = next(mc.get(), LoginActivity.class);
        TextView pwd = login.findViewById(R.id.edt_password);
        // The first tap on the eye shows the password as plain visible text; the second hides it
        // again.
        tap(login, R.id.login_password_show);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        tap(login, R.id.login_password_show);
        // Only the variation bits are compared after the second tap, since the class bits set
        // alongside them aren't what the toggle is about.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType() & InputType.TYPE_MASK_VARIATION);
        // An empty phone and then an empty password are refused on the device with their own
        // toasts, before anything reaches the server.
        login(login, "", "123456");
        assertTrue(ShadowToast.showedToast("手机号号码不能为空"));
        login(login, "13800000001", "");
        assertTrue(ShadowToast.showedToast("密码不能为空"));
        login(login, "13800000001", "wrong1");
        // The wrong-password refusal comes from the server, so the test waits for its toast, and
        // the login screen must stay open.
        until(() -> ShadowToast.showedToast("密码错误"));
        assertTrue(ShadowToast.showedToast("密码错误"));
        assertFalse(login.isFinishing());
        // the server failing: the login is sent once more, then the wait ends
        ApiServer.Handler real = Jobs.handler("Account/LoginInfo");
        AtomicInteger tries = new AtomicInteger();
        server.route("Account/LoginInfo", r -> {
            tries.incrementAndGet();
            throw new IllegalStateException("down");
        });
        try {
            // With every call failing, two settles give the single retry time to run; exactly two
            // tries means the login was sent once more and then the app stopped waiting.
            login(login, "13800000001", "123456");
            settle();
            settle();
            assertEquals(2, tries.get());
        } finally {
            // Restored in finally because the server is shared by all tests of the class.
            server.route("Account/LoginInfo", real);
        }

        // Sample user 1's phone and password; a successful login finishes the login screen and
        // stores user id 1.
        login(login, "13800000001", "123456");
        assertTrue(login.isFinishing());
        assertEquals(1, Jobs.user().getUserId());
        // Pausing and resuming makes the drawer read the stored user again.
        mc.pause().resume();
        assertEquals("小明", text(mc.get(), R.id.fragment_left_change_name_tv));
        assertEquals("会计", text(mc.get(), R.id.fragment_left_change_layout_table_tv1));
        assertEquals("审计", text(mc.get(), R.id.fragment_left_change_layout_table_tv2));
    }

    /** A taken number refused; phone, server code, password, the registration types, Regist; the new account logs in. */
    @Test
    public void registerStoresUserWhoThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_regi_tv);
        // The intent is peeked, not consumed, so next can still open RegisterActivity, and it is
        // kept to answer the login screen's request at the end.
        Intent asked = shadowOf(login).peekNextStartedActivityForResult().intent;
        RegisterActivity reg = next(login, RegisterActivity.class);
        // 13800000002 already belongs to a sample user, so asking for a code is refused with a
        // toast from the server.
        tap(reg, R.id.find_pwd_code_send_btn, R.id.find_pwd_edt, "13800000002");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        send(reg, R.id.find_pwd_code_send_btn, R.id.find_pwd_edt, phone);
        // lastCode reads the code the server issued for this phone, so the test doesn't need an
        // SMS here.
        tap(reg, R.id.find_pwd_next, R.id.find_pwd_code_edt, server.lastCode(phone), R.id.find_passwore_edt, "reg12345");
        RegisterNextActivity more = next(reg, RegisterNextActivity.class);
        ((TextView) more.findViewById(R.id.et_name)).setText("赵新");
        choose(more, R.id.ll_age, "46岁以上");
        choose(more, R.id.ll_work_location, "四川省");
        choose(more, R.id.ll_work, "制造业");
        choose(more, R.id.ll_work_num, "100人以上");
        choose(more, R.id.ll_work_type, "其他");
        // send lets the registration reach the server before the stored record is checked.
        send(more, R.id.regi_btn);
        assertTrue(more.isFinishing());
        JSONObject u = byMobile(phone);
        assertEquals("赵新", u.getString("RealName"));
        assertEquals("46岁以上", u.getString("AgeType"));
        assertEquals("制造业", u.getString("CourseName"));

        // Replays RegisterActivity's result to the login screen with the result code it asked for;
        // the login screen then shows the new phone in its field.
        shadowOf(login).receiveResult(asked, LoginActivity.RESULT, shadowOf(reg).getResultIntent());
        assertEquals(phone, text(login, R.id.edt_phone));
        login(login, phone, "reg12345");
        assertTrue(login.isFinishing());
        assertEquals(u.getIntValue("UserId"), Jobs.user().getUserId());
    }

    /** An SMS-DELIVER PDU (3GPP) with a UCS-2 text, as the radio hands it to the SMS broadcast. */
    static byte[] smsPdu(String text) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Two bytes per character for text in the Basic Multilingual Plane, high byte first.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // The header bytes are fixed except the last, which is the body length cast to a byte, so
        // only bodies up to 255 bytes, 127 such characters, are counted right: "验证码" gives 6.
        pdu.write(new byte[] {0, 4, 8, (byte) 0x81, 0x01, 0x69, 0, 0, 0, 8, 0x62, 0x21, 0x71, 0x21, 0x43, 0, 0, (byte) body.length});
        pdu.write(body);
        return pdu.toByteArray();
    }

    /** The code with its countdown, read from the SMS, a new password; then it logs in and the old one doesn't. */
    @Test
    public void findPasswordWithSmsCodeThenNewPasswordLogsIn() throws Exception {
        String phone = ownUser("old12345").getString("Mobile");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.forget_pwd);
        FindPasswordActivity find = next(login, FindPasswordActivity.class);
        tap(find, R.id.find_pwd_code_send_btn, R.id.find_pwd_edt, phone);
        TextView send = find.findViewById(R.id.find_pwd_code_send_btn);
        // The send button turns disabled once the countdown starts, which shows the server
        // accepted the request.
        until(() -> !send.isEnabled());
        // The receiver reads the "pdus" extra as an array of PDUs; this one carries the server's
        // latest code for the phone inside the text.
        Jobs.app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {smsPdu("【学谱】您的验证码是" + server.lastCode(phone) + "，5分钟内有效")}));
        // Idling delivers the broadcast and lets the app write the code into the code field.
        idle();
        assertEquals(server.lastCode(phone), text(find, R.id.find_pwd_code_edt));
        send(find, R.id.find_pwd_next, R.id.find_passwore_edt, "new12345");
        // After the new password is saved the screen goes on to a fresh login screen.
        LoginActivity again = next(find, LoginActivity.class);
        // The old password is refused and the screen stays; only the new one finishes the login
        // screen.
        login(again, phone, "old12345");
        assertFalse(again.isFinishing());
        login(again, phone, "new12345");
        assertTrue(again.isFinishing());
        // Advances the main looper's clock by 61 seconds, past the countdown, after which the
        // button is enabled again with its resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("重新发送", send.getText().toString());
    }

    /** Settings from the drawer: password change, feedback, about, clear the cache, log out. */
    @Test
    public void settingsChangePasswordFeedbackAboutCacheLogout() throws Exception {
        JSONObject u = ownUser("set12345");
        // Fills the cache directory the settings screen measures with one 2048-byte file.
        File cache = Environment.getExternalStoragePublicDirectory("KJLibrary/cache");
        cache.mkdirs();
        new FileOutputStream(new File(cache, "page.json")).write(new byte[2048]);
        ActivityController<MainActivity> mc = main(u);
        tap(mc.get(), R.id.ll_my_set);
        SetupActivity setup = next(mc.get(), SetupActivity.class);
        // 2048 bytes shown in kilobytes with one decimal: 2048 / 1024 = 2.0, hence "2.0Kb".
        assertEquals("2.0Kb", text(setup, R.id.cache_size_tv));

        tap(setup, R.id.act_setup_change_pwd_ll);
        ChangePwdActivity change = next(setup, ChangePwdActivity.class);
        // A wrong old password: the server's stored password stays as it was.
        send(change, R.id.act_changepwd_submit_btn, R.id.act_changepwd_oldpwd_edt, "wrong1",
                R.id.act_changepwd_newpwd_edt, "chg12345", R.id.act_changepwd_newpwd_sure_edt, "chg12345");
        assertEquals("set12345", u.getString("Password"));
        // Only the old-password field is refilled; both new-password fields still hold "chg12345"
        // from the first attempt.
        send(change, R.id.act_changepwd_submit_btn, R.id.act_changepwd_oldpwd_edt, "set12345");
        assertTrue(change.isFinishing());
        assertEquals("chg12345", u.getString("Password"));

        tap(setup, R.id.act_setup_feedback_ll);
        FeedBackActivity feedback = next(setup, FeedBackActivity.class);
        // Empty feedback is refused with a toast before any server call.
        tap(feedback, R.id.feedback_layout_btn);
        assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast());
        // the server failing: the button takes a second try
        ApiServer.Handler insert = Jobs.handler("Account/InsertFeedback");
        server.route("Account/InsertFeedback", r -> {
            throw new IllegalStateException("down");
        });
        send(feedback, R.id.feedback_layout_btn, R.id.feedback_layout_content_ed, "视频能再清晰些");
        server.route("Account/InsertFeedback", insert);
        // After the failed send the button is clickable again, so the user can try a second time.
        assertTrue(feedback.findViewById(R.id.feedback_layout_btn).isClickable());
        send(feedback, R.id.feedback_layout_btn, R.id.feedback_layout_content_ed, "视频能再清晰些");
        assertTrue(feedback.isFinishing());
        JSONArray feedbacks = server.data("account").getJSONArray("feedbacks");
        // The new feedback is the last entry in the server's feedbacks array.
        assertEquals("视频能再清晰些", feedbacks.getJSONObject(feedbacks.size() - 1).getString("Description"));

        tap(setup, R.id.act_setup_about_ddu_ll);
        AboutCompanyActivity about = next(setup, AboutCompanyActivity.class);
        // Each entry of the about screen opens an agreement screen whose title comes from its own
        // string resource.
        tap(about, R.id.act_about_ll1);
        assertEquals(about.getString(R.string.user_agreement_title),
                text(next(about, RegisterAgreementActivity.class), R.id.register_agreement_title_tv));
        tap(about, R.id.act_about_ll2);
        assertEquals(about.getString(R.string.privacy_title),
                text(next(about, RegisterAgreement1Activity.class), R.id.register_agreement_title_tv));

        tap(setup, R.id.act_setup_cleancache_ll);
        // Confirms the clean-cache dialog; the second of looper time lets the clearing finish
        // before the directory and label are checked.
        dialogOk();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(cache.exists());
        assertEquals("0.0Kb", text(setup, R.id.cache_size_tv));

        tap(setup, R.id.act_setup_logout_ll);
        // Confirming logout opens the login screen and clears the stored logged-in flag; the
        // drawer shows the not-logged-in label after it is resumed.
        dialogOk();
        next(setup, LoginActivity.class);
        assertFalse(Jobs.user().getIsLogin());
        mc.pause().resume();
        assertEquals("未登录", text(mc.get(), R.id.fragment_left_change_name_tv));
    }

    /** Cancelling the account: the password checked by the server, then the account is gone and can't log in. */
    @Test
    public void cancelAccountChecksPasswordThenAccountCannotLogIn() throws Exception {
        JSONObject u = ownUser("del12345");
        // The settings screen is built directly; the user stored by ownUser is the one being
        // cancelled.
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        tap(setup, R.id.act_setup_cancel_ll);
        CancelFirstActivity cancel = next(setup, CancelFirstActivity.class);
        // The password is checked by the server, so the test waits for its refusal toast.
        tap(cancel, R.id.next_btn, R.id.regi_passwore_edt, "wrong1");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        send(cancel, R.id.next_btn, R.id.regi_passwore_edt, "del12345");
        // After the password passes, a confirm dialog must be accepted, and settle lets the
        // deletion reach the server.
        dialogOk();
        settle();
        LoginActivity login = next(cancel, LoginActivity.class);
        // The server's record for the phone is gone, so logging in with it is refused with its own
        // toast.
        assertNull(byMobile(u.getString("Mobile")));
        login(login, u.getString("Mobile"), "del12345");
        assertTrue(ShadowToast.showedToast("该账号不存在"));
        assertFalse(login.isFinishing());
    }

    /** My card from the server, its five choices saved and read back, a head picture from the gallery, the QR entries. */
    @Test
    public void myCardChoicesSavedAndReadBackHeadPictureUploaded() throws Exception {
        JSONObject u = ownUser("card1234");
        MainActivity main = main(u).get();
        tap(main, R.id.ll_my_card);
        MyCardActivity card = next(main, MyCardActivity.class);
        // The card's fields are filled from the server's record for this user.
        assertEquals(u.getString("RealName"), text(card, R.id.activity_my_card_name_edt));
        assertEquals(u.getString("AgeType"), text(card, R.id.activity_my_card_age_tv));
        // Parallel arrays: index i pairs the row to tap, the label it fills and the option chosen,
        // e.g. index 0 sets the age row to "26-35岁".
        int[] rows = {R.id.activity_my_card_age_out_ll, R.id.activity_my_card_place_out_ll, R.id.activity_my_card_industry_out_ll,
                R.id.activity_my_card_scale_out_ll, R.id.activity_my_card_check_post_out_ll};
        int[] shown = {R.id.activity_my_card_age_tv, R.id.activity_my_card_place_tv, R.id.activity_my_card_industry_tv,
                R.id.activity_my_card_scale_tv, R.id.activity_my_card_check_post_tv};
        String[] options = {"26-35岁", "北京市", "会计审计", "20人以下", "专业技术人员"};
        for (int i = 0; i < rows.length; i++) {
            choose(card, rows[i], options[i]);
        }
        send(card, R.id.activity_my_card_save_tv);
        // A fresh card screen loads from the server, so matching labels prove the five choices
        // were saved there.
        MyCardActivity again = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        settle();
        for (int i = 0; i < shown.length; i++) {
            assertEquals(options[i], text(again, shown[i]));
        }

        tap(again, R.id.activity_my_card_user_img_ll);
        CameraActivity camera = next(again, CameraActivity.class);
        // The permission is granted before the local picture button is clicked so the gallery
        // request goes ahead.
        shadowOf(camera.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera.findViewById(R.id.local_pic).performClick();
        Intent gallery = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // the gallery answers a picture of the media store
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        // Inserting into the media store gives a real content URI for the gallery's answer.
        Uri picked = camera.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // A picked picture is passed on to the crop step.
        Intent crop = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the server refusing the upload: the screen stays and the stored picture too
        ApiServer.Handler upload = Jobs.handler("Account/UploadPhoto");
        String img = Jobs.user().getUserImg();
        // The server answers with Msg false and a message instead of failing outright.
        server.route("Account/UploadPhoto", r -> new JSONObject().fluentPut("Msg", false).fluentPut("Message", "用户不存在"));
        // The crop's answer carries the image as a 200 by 200 bitmap in the "data" extra.
        shadowOf(camera).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        settle();
        server.route("Account/UploadPhoto", upload);
        assertFalse(camera.isFinishing());
        // A refused upload leaves the stored picture as it was and the camera screen open.
        assertEquals(img, Jobs.user().getUserImg());
        // The same crop answer is replayed with the real handler back in place.
        shadowOf(camera).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        settle();
        assertTrue(camera.isFinishing());
        assertTrue(u.getString("HeadImg").contains("head/"));
        // The stored picture is the server's URL for the new HeadImg path.
        assertEquals(server.url(u.getString("HeadImg")), Jobs.user().getUserImg());

        tap(again, R.id.my_card_share_qr_code);
        started(again, QRCodeActivity.class);
        tap(again, R.id.activity_my_card_nick_qr_ll);
        started(again, QRActivity.class);
    }

    /** The drawer's nickname opens the user card; nickname and sex changed, stored, shown there and in the drawer. */
    @Test
    public void userCardChangesNicknameAndSexShownInDrawer() throws Exception {
        JSONObject u = ownUser("nick1234");
        ActivityController<MainActivity> mc = main(u);
        tap(mc.get(), R.id.fragment_left_change_name_tv);
        // The activity is only recorded, not created, so it is built next from that exact intent.
        Intent opened = shadowOf(mc.get()).getNextStartedActivity();
        assertEquals(UserCardActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<UserCardActivity> cc = Robolectric.buildActivity(UserCardActivity.class, opened).setup();
        UserCardActivity card = cc.get();
        // "华华" is the nickname copied from the sample user by ownUser.
        assertEquals("华华", text(card, R.id.activity_card_layout_nick_tv));
        tap(card, R.id.activity_card_layout_nick_ll);
        UpdateNickActivity nick = next(card, UpdateNickActivity.class);
        send(nick, R.id.nick_layout_submit_btn, R.id.nick_layout_user_nick_et, "小赵");
        assertTrue(nick.isFinishing());
        tap(card, R.id.activity_card_layout_sex_rl);
        // Submitting without a choice keeps the stored sex, checked below as still 1.
        send(next(card, UpdateSexActivity.class), R.id.sex_layout_submit_btn); // unchanged, the stored sex stays
        assertEquals(1, u.getIntValue("Sex"));
        tap(card, R.id.activity_card_layout_sex_rl);
        UpdateSexActivity sex = next(card, UpdateSexActivity.class);
        // Choosing man stores Sex 0, shown as "男" once the card is resumed.
        tap(sex, R.id.sex_layout_man_rb);
        send(sex, R.id.sex_layout_submit_btn);
        assertTrue(sex.isFinishing());
        assertEquals("小赵", u.getString("NickName"));
        assertEquals(0, u.getIntValue("Sex"));
        // Pausing and resuming each screen makes it show the stored nickname and sex again.
        cc.pause().resume();
        assertEquals("小赵", text(card, R.id.activity_card_layout_nick_tv));
        assertEquals("男", text(card, R.id.activity_card_layout_sex_tv));
        mc.pause().resume();
        assertEquals("小赵", text(mc.get(), R.id.fragment_left_change_name_tv));
    }
}
