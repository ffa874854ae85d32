/*
 * Signs in through AppDriver, writes records straight into the stub server's Store, and checks
 * what the landlord's home dashboard, message tabs and receive-money code dialog show and start.
 * Each test owns one AppDriver, which is closed after it. Rows written after sign-in only appear
 * once a screen reloads, so the tests pick the store again, pull a list down, or use waitUntil
 * until the new figures arrive. The static package-visible helpers pickStore, fragment and
 * pullDown locate views and fragments the same way for other tests.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.findText;
import static com.valnevo.axz.landlord.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valnevo.axz.landlord.dialog.CollectionCodeDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.fragment.MainFragment;
import com.valnevo.axz.landlord.fragment.MessageFragment;
import com.valnevo.axz.landlord.fragment.message.NewsFragment;
import com.valnevo.axz.landlord.fragment.message.NoticeFragment;

import com.valnevo.axz.landlord.ui.mineinfo.OrderSeeHouseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** The home dashboard, messages and announcements, the receive-money code. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh driver.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so one test's screens and server do not carry
        // into the next.
        app.close();
    }

    private static String day(int plusDays) {
        // Multiplying by 86400000L, the milliseconds in a day, as a long keeps the product from
        // overflowing int; day(-3) gives the date three days back, day(20) twenty days ahead.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    /** A record as the other areas' screens store it, in the given store. */
    private static void put(String table, String storeId, Object... fields) {
        // Fields come as name/value pairs, so an odd count fails at fields[i + 1]; the landlord id
        // is copied from the store row, so storeId must already exist there.
        Store store = AppDriver.server().store();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("storeInfoId", storeId);
        row.put("landlordInfoId", store.byId("storeInfo", storeId).get("landlordInfoId"));
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        store.insert(table, row);
    }

    /** Opens the title bar's store drop-down and taps the store of that name, once the list shows it. */
    static void pickStore(AppDriver app, View titleButton, String name) {
        titleButton.performClick();
        // The drop-down is a PopupWindow, so its content is reached through the shadow
        // application's latest popup, not the activity's view tree.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The store rows arrive by reply after the popup opens, so the click waits until the name
        // is listed.
        app.waitUntil(() -> AppDriver.texts(AppDriver.layout(popup.findViewById(R.id.rv_data))).contains(name));
        app.clickRowWithText(popup, name);
    }

    @Test
    public void dashboardCountsTheStoresWorkAndOpensIt() {
        MainActivity main = app.signIn("13900020001");
        // Waiting for both figures keeps the reload triggered below from racing the first load.
        app.waitUntil(() -> !text(main, R.id.tv_due_in_num).isEmpty() && !text(main, R.id.tv_all_house).isEmpty()); // both replies in
        assertEquals("0", text(main, R.id.tv_due_in_num));
        Store store = AppDriver.server().store();
        String storeId = (String) store.where("storeInfo", "phone", "13900020001").get(0).get("id");
        // Three houses, two with houseStatus 1: the test expects 3 under 全部房源 and 2 under 空置房源.
        put("houseInfo", storeId, "houseStatus", 1, "isOnline", 1);
        put("houseInfo", storeId, "houseStatus", 1, "isOnline", 0);
        put("houseInfo", storeId, "houseStatus", 2, "isOnline", 1);
        // Contract amounts 3000 + 2000.5 + 1000 give the expected 6000.50; the second row has no
        // amount.
        put("contractInfo", storeId, "status", 1, "amount", "3000", "endTime", day(300)); // contract statuses as the stand-in numbers them
        put("contractInfo", storeId, "status", 2, "endTime", day(250)); // to sign too
        put("contractInfo", storeId, "status", 5, "amount", "2000.5", "endTime", day(20)); // checked in, ends within 30 days
        put("contractInfo", storeId, "status", 4, "amount", "1000", "endTime", day(200)); // waiting for check-in
        // Unpaid bills 100 + 50.5 give 150.50 due over 2 bills; only the day(-3) one is past due
        // (50.50, 1); the paid 200 is the actual 200.00, and all three make the 350.50 receivable.
        put("customerBill", storeId, "payStatus", 1, "totalAmount", "100", "expireTime", day(5));
        put("customerBill", storeId, "payStatus", 1, "totalAmount", "50.5", "expireTime", day(-3));
        put("customerBill", storeId, "payStatus", 2, "totalAmount", "200", "expireTime", day(-10));
        // Two bookings with status 1 give the 预约看房 tile its count of 2.
        put("bookingHouseWatching", storeId, "status", 1);
        put("bookingHouseWatching", storeId, "status", 1);
        put("bookingHouseWatching", storeId, "status", 2);

        // Picking the same store again reloads the dashboard, so the rows written above are
        // counted.
        pickStore(app, main.findViewById(R.id.tv_select_store), "13900020001");
        app.waitUntil(() -> text(main, R.id.tv_all_house).equals("3") && text(main, R.id.tv_due_in_num).equals("2"));
        assertEquals("150.50", text(main, R.id.tv_due_in_price));
        assertEquals("2", text(main, R.id.tv_due_in_num));
        assertEquals("50.50", text(main, R.id.tv_overdue_bill));
        assertEquals("1", text(main, R.id.tv_overdue_bill_num));
        assertEquals("6000.50", text(main, R.id.tv_all_price));
        assertEquals("350.50", text(main, R.id.tv_should_price));
        assertEquals("200.00", text(main, R.id.tv_actual_price));
        assertEquals("2", text(main, R.id.tv_empty_house));
        assertEquals("2", text(main, R.id.tv_sign_num));
        // A block passes only if its label's parent is clickable and shows exactly the label
        // followed by its figures, in order.
        View home = fragment(main, MainFragment.class).getView(); // each labelled block is the one its handler is bound to
        int[][] figures = {{R.id.tv_due_in_price, R.id.tv_due_in_num}, {R.id.tv_overdue_bill, R.id.tv_overdue_bill_num}, {R.id.tv_all_price},
                {R.id.tv_should_price}, {R.id.tv_actual_price}, {R.id.tv_sign_num}, {R.id.tv_all_house}, {R.id.tv_empty_house}};
        String[] labels = {"待收", "逾期待收", "合同金额", "应收", "实收", "签约", "全部房源", "空置房源"};
        for (int i = 0; i < labels.length; i++) { // a user sees each block with its figures
            View label = findText(home, labels[i]);
            assertTrue(labels[i] + " is not seen", label != null && ((View) label.getParent()).hasOnClickListeners());
            // The singleton list is copied into an ArrayList because it cannot grow.
            List<String> shown = new ArrayList<>(java.util.Collections.singletonList(labels[i]));
            for (int id : figures[i]) {
                shown.add(text(main, id));
            }
            assertEquals(shown, AppDriver.texts((View) label.getParent()));
        }
        // Each tile of the day grid must show nothing but its title and its count.
        android.view.ViewGroup day = home.findViewById(R.id.grid_view); // and each of the day's tiles with its count
        assertEquals(6, day.getChildCount());
        for (int i = 0; i < 6; i++) {
            View tile = day.getChildAt(i);
            assertEquals(java.util.Arrays.asList(((TextView) tile.findViewById(R.id.tv_title)).getText().toString(),
                    ((TextView) tile.findViewById(R.id.tv_num)).getText().toString()), AppDriver.texts(tile));
        }
        app.tap((View) findText(home, "逾期待收").getParent());
        // getNextStartedActivity hands over and removes the latest started intent; the overdue
        // block passes Type 2.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("Type", 0));
        GridView grid = main.findViewById(R.id.grid_view);
        String[] tiles = new String[6];
        for (int i = 0; i < 6; i++) {
            // getView with a null convertView builds each tile afresh from the adapter, not from
            // what is on screen.
            View tile = grid.getAdapter().getView(i, null, grid);
            tiles[i] = ((TextView) tile.findViewById(R.id.tv_title)).getText() + " " + ((TextView) tile.findViewById(R.id.tv_num)).getText();
        }
        assertEquals("[预约看房 2, 待入住 1, 离线设备 1, 待签约 2, 30日到期 1, 合同逾期 1]", java.util.Arrays.toString(tiles));

        // Position 0 opens the booking list; position 1 passes its tile's title as the Name extra.
        grid.performItemClick(grid, 0, 0);
        assertEquals(OrderSeeHouseActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(grid, 1, 1);
        assertEquals("待入住", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("Name"));
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments held by the activity's own FragmentManager are searched; the first
        // instance of the type wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // An AssertionError makes a missing fragment fail the test instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Pulls a list down and lets go, as a user refreshes it. */
    static void pullDown(AppDriver app, View refresh) {
        // All four events share one down time; the finger goes from y 10 to 900 across 150 ms, far
        // enough for the refresh to fire.
        long now = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 900, 0));
        // settle lets the refresh's request and reply finish before the caller reads the list.
        app.settle();
    }

    /** The rows of a fragment's list: each row's title, with "*" when its unread dot shows. */
    private static List<String> rows(Fragment fragment) {
        // Rows are rebuilt from the adapter, so titles and dots reflect the adapter's current
        // data.
        ListView list = fragment.getView().findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tv_title)).getText()
                    + (row.findViewById(R.id.view_oval).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return rows;
    }

    private static String unread(MainActivity main) {
        TextView count = main.findViewById(R.id.fragmentNavigation3).findViewById(R.id.tv_num);
        // A hidden badge returns an empty string, so "" means no unread count is shown.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /**
     * The content is the title plus a fixed suffix, which the detail screen is later expected to
     * show.
     */
    private static void message(String receiverId, String title, int type, String businessId) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("receiverId", receiverId);
        message.put("title", title);
        message.put("content", title + "，请及时处理");
        message.put("type", type);
        message.put("businessId", businessId);
        message.put("createTime", "2026-03-01 10:00:00");
        AppDriver.server().store().insert("sysMessage", message);
    }

    @Test
    public void messagesAreReadOneByOneOrAllAndOpenTheirObject() {
        MainActivity main = app.signIn("13900020002");
        String landlordId = (String) AppDriver.server().store().one("landlordInfo", "phone", "13900020002").get("id");
        // Types 1 and 2 carry a business id; the notice of type 12 carries none.
        message(landlordId, "合同即将到期", 1, "c-77");
        message(landlordId, "系统维护通知", 12, "");
        message(landlordId, "账单已逾期", 2, "b-5");
        main.findViewById(R.id.fragmentNavigation3).performClick();
        app.settle();
        NewsFragment news = fragment(main, NewsFragment.class);
        // The news list is pulled down so it fetches the messages written after sign-in.
        pullDown(app, news.getView().findViewById(R.id.refresh_layout));
        app.waitUntil(() -> rows(news).size() == 3);
        assertEquals("[账单已逾期*, 系统维护通知*, 合同即将到期*]", rows(news).toString());
        // The badge counts 5: the three messages plus the two unread announcements listed later.
        app.waitUntil(() -> unread(main).equals("5"));

        ListView list = news.getView().findViewById(R.id.list_view);
        // Position 2 is the oldest row; opening it clears its dot and drops the badge to 4.
        list.performItemClick(list, 2, 2);
        Activity detail = app.follow();
        assertTrue(AppDriver.texts(detail).contains("合同即将到期，请及时处理"));
        app.waitUntil(() -> rows(news).toString().equals("[账单已逾期*, 系统维护通知*, 合同即将到期]"));
        app.waitUntil(() -> unread(main).equals("4"));
        detail.findViewById(R.id.cl_button).performClick();
        Intent contract = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail's button opens the contract named by the message's businessId.
        assertEquals("c-77", contract.getStringExtra("ContractId"));

        findText(fragment(main, MessageFragment.class).getView().findViewById(R.id.tab_bar), "公告").performClick();
        app.settle();
        NoticeFragment notices = fragment(main, NoticeFragment.class);
        app.waitUntil(() -> rows(notices).size() == 2);
        assertEquals("[春节放假通知*, 平台服务升级公告*]", rows(notices).toString());
        ListView noticeList = notices.getView().findViewById(R.id.list_view);
        // Opening one announcement drops the badge from 4 to 3.
        noticeList.performItemClick(noticeList, 1, 1);
        Activity web = app.follow();
        assertTrue(AppDriver.texts(web).contains("公告详情"));
        app.waitUntil(() -> unread(main).equals("3"));

        // iv_add asks for confirmation; confirming with the 公告 tab shown clears only the
        // announcements' dots, so the badge falls to 2 while the news rows keep theirs.
        fragment(main, MessageFragment.class).getView().findViewById(R.id.iv_add).performClick();
        app.idle();
        DialogFragment confirm = AppDriver.shown(main, NormalDialogFragment.class);
        confirm.getDialog().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(() -> rows(notices).toString().equals("[春节放假通知, 平台服务升级公告]"));
        app.waitUntil(() -> unread(main).equals("2"));
        assertEquals("[账单已逾期*, 系统维护通知*, 合同即将到期]", rows(news).toString());
    }

    @Test
    public void receiveMoneyCodeHoldsTheLandlordAndStore() throws Exception {
        MainActivity main = app.signIn("13900020003");
        String landlordId = AppDriver.landlordId("13900020003");
        // the code holds the landlord of the personal info MainActivity loads (cached app-wide: an earlier login's until it comes)
        app.waitUntil(() -> AXZApplication.personalInfoVo != null && landlordId.equals(AXZApplication.personalInfoVo.getLandlordInfoId()));
        // The code is shown only after the landlord check above, so it is built from this login's
        // personal info.
        main.findViewById(R.id.iv_receive_code).performClick();
        app.idle();
        CollectionCodeDialogFragment dialog = fragment(main, CollectionCodeDialogFragment.class);
        assertEquals("13900020003", ((TextView) dialog.getDialog().findViewById(R.id.tv_store)).getText().toString());
        // The QR bitmap is read back from the ImageView and decoded with ZXing; getPixels fills
        // ARGB ints row by row, and decode throws when it finds no code.
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.getDialog().findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        Store store = AppDriver.server().store();
        Map<String, Object> landlord = store.one("landlordInfo", "phone", "13900020003");
        // The decoded text must be the landlord id and that landlord's store id as query-style
        // pairs.
        assertEquals("landlordInfoId=" + landlord.get("id") + "&storeInfoId="
                + store.one("storeInfo", "landlordInfoId", landlord.get("id")).get("id"), text);
        dialog.getDialog().findViewById(R.id.tv_close).performClick();
        app.idle();
        // Either state counts as closed, depending on whether the fragment dropped its dialog.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
