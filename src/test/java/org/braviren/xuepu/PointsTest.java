/*
 * Robolectric tests drive the app's points screens against a fake API server that is started once
 * for the class, and they check both the views and the JSON data the server stores. Each test
 * makes its own user through user(), so it can change that user's points, log rows, orders and
 * addresses without meeting rows from other tests. Tests change the server data between steps,
 * then pause and resume a screen or scroll a list so it requests again. Helpers open the next
 * started screen from its intent, search view trees breadth-first, and click with an idle so later
 * clicks register again.
 */
package org.braviren.xuepu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.braviren.xuepu.Jobs.idle;
import static org.braviren.xuepu.Jobs.text;
import static org.braviren.xuepu.Jobs.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.braviren.xuepu.activity.*;
import org.braviren.xuepu.fragment.FindFragment;
import org.braviren.xuepu.utils.ConfirmInfoDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.PointsApi;

/** The points jobs: points tab and mall, my points and rules, exchange, orders, QR codes and the share gift. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /**
     * Shared by every test in the class. The tests rely on edits to the objects returned by
     * server.data(...) being what the app reads on its next request.
     */
    static ApiServer server;
    /**
     * Pre-incremented in user(), so the first user is 1101 with mobile "1391101". Being static,
     * ids stay distinct across all tests of one run.
     */
    static int lastUser = 1100;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Jobs.server();
    }

    /** A user of this test's own (sample user 1's profile) with the given points, logged in as a login stores it. */
    static JSONObject user(int points) {
        JSONArray users = server.data("account").getJSONArray("Users");
        // The LinkedHashMap copy gives the new user its own top-level fields, so the puts below
        // leave sample user 1 unchanged; nested values stay shared.
        JSONObject u = new JSONObject(new java.util.LinkedHashMap<>(users.getJSONObject(0))).fluentPut("UserId", ++lastUser)
                .fluentPut("Mobile", "139" + lastUser).fluentPut("Password", "123456").fluentPut("Point", points);
        users.add(u);
        // The phone and password are stored for the new id so that screens reading the saved login
        // use this user.
        Jobs.loggedIn(lastUser).saveUserPhone("139" + lastUser);
        Jobs.user().savePassword("123456");
        return u;
    }

    static MainActivity main() throws Exception {
        // setup() runs create, start and resume; settle() follows so the screen's first replies
        // are applied before any assertion.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // must first bring that row on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and lets ButterKnife's click debouncing re-arm. */
    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Jobs.next, keeping the controller to pause and resume the screen. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // opened only once; a different target fails at the assertEquals.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c;
    }

    static View findTab(MainActivity main) {
        click(main.findViewById(R.id.ll_find));
        // The click must come first so the FindFragment exists; get() throws if no fragment of
        // that type is attached.
        return main.getFragmentManager().getFragments().stream().filter(f -> f instanceof FindFragment).findFirst().get().getView();
    }

    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A queue gives breadth-first order, which callers rely on when they take get(0) or
        // get(level) from the result.
        ArrayDeque<View> todo = new ArrayDeque<>(List.of(root));
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (type.isInstance(v)) found.add(type.cast(v));
            // The instanceof check sits in the loop condition, so a plain View adds no children.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        return found;
    }

    static View byText(View root, String text) {
        // Needs an exact, full-text match; the first match in breadth-first order wins, and get()
        // throws if none matches.
        return all(root, TextView.class).stream().filter(v -> v.getText().toString().equals(text)).findFirst().get();
    }

    @Test
    public void pointsTabShowsPointsAndGoodsPagesFiltersAndOpensDetails() throws Exception {
        user(100);
        JSONArray goodsData = server.data("points").getJSONArray("goods");
        for (int i = 0; i < 4; i++) { // more than a page of goods; taken out again below
            goodsData.add(new JSONObject().fluentPut("GoodsId", 901 + i).fluentPut("GoodsName", "画册").fluentPut("NeedPoint", 9000)
                    .fluentPut("GoodsTotal", 1).fluentPut("ExchangeEndTime", "2099-12-31"));
        }
        // The count includes the four added goods, so it is larger than one page of 10.
        int count = goodsData.size();
        MainActivity main = main();
        click(main.findViewById(R.id.ll_integral));
        settle();
        assertEquals("100", text(main, R.id.activity_points_mall_ingetal_tv));
        RecyclerView goods = main.findViewById(R.id.activity_points_mall_swrl);
        assertEquals(10 + 1, goods.getAdapter().getItemCount()); // a page and the footer
        // Scrolling the outer scroll view to its end makes the mall request the next page.
        main.findViewById(R.id.activity_points_mall_slv).scrollTo(0, 100000);
        settle();
        goodsData.removeIf(g -> ((JSONObject) g).getIntValue("GoodsId") > 900);
        // The goods are removed only after both pages were loaded, so the adapter still holds
        // every one of the count goods plus the footer. The removal keeps later tests working from
        // the original goods.
        assertEquals(count + 1, goods.getAdapter().getItemCount());

        // the filter popup: 0-5000 points, only what I can exchange
        click(main.findViewById(R.id.activity_points_mall_right_ll));
        // The popup's list is reached through the tag set on activity_points_mall_view.
        RecyclerView ranges = (RecyclerView) main.findViewById(R.id.activity_points_mall_view).getTag();
        assertEquals("0-5000", text(row(ranges, 1), R.id.item_points_popup_tv));
        row(ranges, 1).performClick();
        // The range is picked first, then the two popup controls are clicked in this order;
        // settle() then applies the filter.
        ranges.getRootView().findViewById(R.id.point_popup_click_ll).performClick();
        ranges.getRootView().findViewById(R.id.points_popup_click_tv).performClick();
        settle();
        assertEquals(2, goods.getAdapter().getItemCount()); // goods 1 (50) and 2 (30)
        row(goods, 0).performClick();
        ProductDetailsActivity details = Jobs.next(main, ProductDetailsActivity.class);
        assertEquals("定制笔记本", text(details, R.id.activity_product_details_goods_name_tv));
        assertEquals("50", text(details, R.id.activity_product_details_need_jifen_tv));
    }

    @Test
    public void myPointsListsRecordsOrNoInfoAndOpensRules() throws Exception {
        // A new user with 0 points has no log rows, so the no-info view shows.
        JSONObject u = user(0);
        MainActivity main = main();
        click(main.findViewById(R.id.ll_my_activity));
        ActivityController<MyIntegralActivity> c = open(main, MyIntegralActivity.class);
        MyIntegralActivity mine = c.get();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.activity_my_integral_noinfo_view).getVisibility());

        // The row is put at index 0 and the user's total is set to 10; pause and resume make the
        // screen request both again.
        server.data("points").getJSONArray("log").add(0, new JSONObject().fluentPut("UserId", u.getIntValue("UserId"))
                .fluentPut("Point", "+10").fluentPut("Remark", "学完一门课程").fluentPut("GetPointDate", "2024-06-01"));
        u.put("Point", 10);
        c.pause().resume();
        settle();
        assertEquals(View.GONE, mine.findViewById(R.id.activity_my_integral_noinfo_view).getVisibility());
        assertEquals("10", text(mine, R.id.activity_my_integral_all_tv));
        assertEquals("学完一门课程", text(row(mine.findViewById(R.id.activity_my_integral_mrlv), 0), R.id.item_iteegral_content_tv));

        // The rules link has no id of its own, so it is found by its title text inside the title
        // view.
        byText(mine.findViewById(R.id.activity_my_integral_titleview), "积分规则").performClick();
        RuleActivity rules = Jobs.next(mine, RuleActivity.class);
        RecyclerView list = rules.findViewById(R.id.activity_rule_rlv);
        // The list has one row per rule in the server data.
        assertEquals(server.data("points").getJSONArray("rules").size(), list.getAdapter().getItemCount());
        assertEquals("学完一门课程", text(row(list, 0), R.id.item_rule_name_tv));
    }

    @Test
    public void exchangeSavesAddressConfirmsAndTakesPoints() throws Exception {
        JSONObject u = user(100);
        MainActivity main = main();
        // The mall is reached from the find tab, a different path from the bottom tab used in the
        // first test.
        click(findTab(main).findViewById(R.id.ll_integral));
        PointsMallActivity mall = Jobs.next(main, PointsMallActivity.class);
        row(mall.findViewById(R.id.activity_points_mall_swrl), 0).performClick();
        ActivityController<ProductDetailsActivity> c = open(mall, ProductDetailsActivity.class);
        ProductDetailsActivity details = c.get();
        // A fresh user has no stored address, so the no-address section shows.
        assertEquals(View.VISIBLE, details.findViewById(R.id.activity_product_details_no_address_ll).getVisibility());

        click(details.findViewById(R.id.activity_product_details_add_address_btn));
        EditAddressActivity edit = Jobs.next(details, EditAddressActivity.class);
        View submit = edit.findViewById(R.id.activity_edit_address_submit_btn);
        // Each submit reports only the first missing field. In order these are the user name, then
        // the area, then the address detail, and this test fills them in that order.
        click(submit);
        assertEquals(edit.getString(R.string.must_username), ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.activity_edit_address_username_et)).setText("王五");
        ((TextView) edit.findViewById(R.id.activity_edit_address_phone_et)).setText("13911112222");
        click(submit);
        assertEquals(edit.getString(R.string.must_area), ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.activity_edit_address_district_tv));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] picks = {2, 1, 2}; // 广东省 深圳市 南山区
        // Clicks position picks[level] in the level-th ListView found under the dialog, in tree
        // order.
        for (int level = 0; level < 3; level++) all(picker, ListView.class).get(level).performItemClick(null, picks[level], 0);
        byText(picker, "确定").performClick();
        // Idles so the dialog's confirm reaches the form before the next submit.
        idle();
        click(submit);
        assertEquals(edit.getString(R.string.must_addressdesc), ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.activity_edit_address_details_address_et)).setText("科技园1号");
        click(submit);
        settle();
        // With every field filled, submit saves and finishes the edit screen.
        assertTrue(edit.isFinishing());
        assertEquals(440305, server.data("points").getJSONObject("addresses").getJSONObject(u.getString("UserId")).getIntValue("AreaId"));

        // Resuming makes the details screen fetch the address that was just saved.
        c.pause().resume();
        settle();
        assertEquals("广东省 深圳市 南山区 科技园1号", text(details, R.id.activity_product_details_has_address_address_tv));
        click(details.findViewById(R.id.activity_product_details_jia_tv));
        click(details.findViewById(R.id.activity_product_details_bottom_ll));
        ConfirmInfoDialog confirm = (ConfirmInfoDialog) ShadowDialog.getLatestDialog();
        // The dialog total of 100 equals all of the user's points. That is why Point drops to 0
        // below and the next resume shows the not-enough text.
        assertEquals("100", text(confirm.getWindow().getDecorView(), R.id.dialog_confirm_integral_tv));
        confirm.findViewById(R.id.dialog_confirm_submit_tv).performClick();
        settle();
        TransactionResultActivity result = Jobs.next(details, TransactionResultActivity.class);
        assertEquals(result.getString(R.string.transaction_success), text(result, R.id.activity_transaction_result_success_tv));
        // The new order is expected at index 0 of the server's orders.
        JSONObject made = server.data("points").getJSONArray("orders").getJSONObject(0);
        assertEquals(made.getString("OrderNum"), text(result, R.id.activity_transaction_order_number_tv));
        assertEquals(u.getIntValue("UserId"), made.getIntValue("UserId"));
        assertEquals(0, u.getIntValue("Point"));

        c.pause().resume();
        settle();
        assertEquals(details.getString(R.string.integral_not_enigh), text(details, R.id.activity_product_details_bottom_tv));
        // With no points left, the bottom button is no longer selected.
        assertFalse(details.findViewById(R.id.activity_product_details_bottom_ll).isSelected());
    }

    /** Points spent elsewhere after the details loaded: the server refuses, makes no order, the failure shows. */
    @Test
    public void exchangeRefusedWhenPointsRanOut() throws Exception {
        JSONObject u = user(50);
        // An address is stored up front so the details screen skips the address step.
        server.data("points").getJSONObject("addresses").put(u.getString("UserId"), new JSONObject().fluentPut("UserName", "赵六")
                .fluentPut("Phone", "13933334444").fluentPut("DetailAddress", "1号").fluentPut("AreaName", "北京市 北京市 东城区"));
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("GoodsId", 1)).setup().get();
        settle();
        int orders = server.data("points").getJSONArray("orders").size();
        // Points are lowered to 20 after the details loaded with 50, so the screen still offers
        // the exchange but the server receives it with too few points.
        u.put("Point", 20);
        click(details.findViewById(R.id.activity_product_details_bottom_ll));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_submit_tv).performClick();
        settle();
        TransactionResultActivity result = Jobs.next(details, TransactionResultActivity.class);
        assertEquals(result.getString(R.string.transaction_failure), text(result, R.id.activity_transaction_result_success_tv));
        // Neither the order count nor the user's 20 points changed.
        assertEquals(orders, server.data("points").getJSONArray("orders").size());
        assertEquals(20, u.getIntValue("Point"));
    }

    @Test
    public void ordersListPageTrackAndDelete() throws Exception {
        int id = user(0).getIntValue("UserId");
        for (int i = 1; i <= 11; i++) { // the first one sent
            // Order numbers take the form "X" + id + "-" + i, for example X1104-1 for user 1104;
            // with 11 orders the list needs a second page.
            server.data("points").getJSONArray("orders").add(new JSONObject().fluentPut("OrderNum", "X" + id + "-" + i)
                    .fluentPut("UserId", id).fluentPut("OrderState", i == 1).fluentPut("LogisticsCompany", "yuantong")
                    .fluentPut("LogisticsCode", "YT" + i));
        }
        MainActivity main = main();
        click(main.findViewById(R.id.ll_my_activity));
        MyIntegralActivity mine = Jobs.next(main, MyIntegralActivity.class);
        click(mine.findViewById(R.id.activity_my_integral_my_order_btn));
        MyOrderActivity orders = Jobs.next(mine, MyOrderActivity.class);
        // The list sits inside activity_order_srlv, so the first RecyclerView found under it is
        // taken.
        RecyclerView list = all(orders.findViewById(R.id.activity_order_srlv), RecyclerView.class).get(0);
        assertEquals(10 + 1, list.getAdapter().getItemCount()); // a page and the footer
        // Scrolling the list to its end loads the 11th order.
        list.scrollBy(0, 100000);
        settle();
        assertEquals(11 + 1, list.getAdapter().getItemCount());

        // Scrolls back and idles so row 0 has a view holder again for row().
        list.scrollToPosition(0);
        idle();
        View sent = row(list, 0);
        assertEquals(orders.getString(R.string.has_send), text(sent, R.id.item_order_status_tv));
        sent.findViewById(R.id.item_order_select_btn).performClick();
        H5Activity page = Jobs.next(orders, H5Activity.class);
        // The tracking URL is HttpUrlConstant.KUAIDI followed by the company, "&nu=" and the code,
        // here "yuantong&nu=YT1".
        assertEquals(HttpUrlConstant.KUAIDI + "yuantong&nu=YT1", shadowOf((WebView) page.findViewById(R.id.wv_main_html)).getLastLoadedUrl());

        // Deleting the sent order leaves 10 rows plus the footer, and the server no longer holds
        // X<id>-1.
        sent.findViewById(R.id.item_order_delect_btn).performClick();
        settle();
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        assertFalse(server.data("points").getJSONArray("orders").stream()
                .anyMatch(o -> ((JSONObject) o).getString("OrderNum").equals("X" + id + "-1")));
    }

    @Test
    public void pointsQrCodeShownThenClosesWhenTheShopScansIt() throws Exception {
        JSONObject u = user(100);
        MainActivity main = main();
        click(main.findViewById(R.id.ll_my_qr));
        QRActivity qr = Jobs.next(main, QRActivity.class);
        JSONArray codes = server.data("points").getJSONArray("qrcodes");
        // The last entry in qrcodes is taken as the code this screen just asked for.
        String num = codes.getJSONObject(codes.size() - 1).getString("QRCodeNum");
        // The regex puts a space after every four characters except at the end, so "12345678"
        // shows as "1234 5678".
        assertEquals(num.replaceAll("(.{4})(?!$)", "$1 "), text(qr, R.id.act_qr_code_tv));

        // Moving the main looper on 3 seconds runs the screen's next check; nothing has been
        // scanned yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertFalse(qr.isFinishing()); // not scanned yet: it asks again
        // Spends 30 of the user's points on the server side, as a shop's scan would.
        assertTrue(PointsApi.scanQRCode(server, num, 30, "线下扫码兑换"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertTrue(qr.isFinishing());
        assertEquals("兑换成功，消费30积分", ShadowToast.getTextOfLatestToast());
        // 100 points minus the 30 spent leaves 70.
        assertEquals(70, u.getIntValue("Point"));
    }

    @Test
    public void shareGiftShowsRulesAndItsQrCodeSavesAfterPermission() throws Exception {
        JSONObject u = user(0).fluentPut("OrangeKey", "XP9999");
        MainActivity main = main();
        click(findTab(main).findViewById(R.id.ll_share_gift));
        ShareGiftActivity gift = Jobs.next(main, ShareGiftActivity.class);
        assertEquals(server.data("points").getString("shareRoles"), text(gift, R.id.share_gift_tip_tv));
        click(gift.findViewById(R.id.share_gift_ll));
        // peekNextStartedActivity leaves the intent queued so Jobs.next can still open it. The QR
        // string is the server base, "share/" and the user id.
        assertEquals(server.base() + "share/" + u.getIntValue("UserId"), shadowOf(gift).peekNextStartedActivity().getStringExtra("QRCodeStr"));
        QRCodeActivity code = Jobs.next(gift, QRCodeActivity.class);
        assertEquals("XP9999", text(code, R.id.recommend_code));
        // Called by hand so the screen draws its code; the bitmap is expected to match the image
        // view's measured width.
        code.onWindowFocusChanged(true);
        ImageView img = code.findViewById(R.id.activity_qrcode_img);
        assertEquals(img.getMeasuredWidth(), ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());

        click(code.findViewById(R.id.activity_qrcode_btn));
        assertEquals(20001, shadowOf(code).getLastRequestedPermission().requestCode);
        // Answers request 20001 with two grant results of 0, which is
        // PackageManager.PERMISSION_GRANTED.
        code.onRequestPermissionsResult(20001, shadowOf(code).getLastRequestedPermission().requestedPermissions, new int[] {0, 0});
        String saved = ShadowToast.getTextOfLatestToast();
        // substring(9) drops the 9-character prefix, 8 characters and a space, leaving the file
        // path, which must name a non-empty file.
        assertTrue(saved.startsWith("图片已成功保存至 ") && new File(saved.substring(9)).length() > 0);
    }
}
