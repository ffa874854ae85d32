/*
 * Robolectric tests that drive one room of a shared-rent house through the app's screens with
 * AppDriver, while seeding and reading records through the stub server's Store. Each test signs in
 * its own phone number as a paying landlord and inserts a house with named rooms, sometimes with
 * contracts. It then opens the shared page of the house-status tab and works each room's
 * bottom-sheet menu and the screens it opens. The tests treat the maps returned by the Store as
 * live records: they put fields on them to set room state and read them back after an app action
 * to check what was posted. The menu helpers assume a single open menu, so menuRows opens it,
 * close waits until it is gone, and menu and menuList only read it while it is shown.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.all;
import static com.valnevo.axz.landlord.AppDriver.landlordId;
import static com.valnevo.axz.landlord.AppDriver.layout;
import static com.valnevo.axz.landlord.AppDriver.list;
import static com.valnevo.axz.landlord.AppDriver.text;
import static com.valnevo.axz.landlord.AppDriver.texts;
import static com.valnevo.axz.landlord.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.fragment.housestatus.MenuRoomBottomDialogFragment;
import com.valnevo.axz.landlord.ui.housestatus.contract.HSCertificateScanActivity;
import com.valnevo.axz.landlord.ui.housestatus.detail.HouseDetailActivity;
import com.valnevo.axz.landlord.ui.service.detail.SendMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** One room's menu, detail page, cleaning and repair access and SMS to its tenant, from the 房态 tab. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    /**
     * A fresh driver for each test instance; JUnit builds one instance per test method.
     */
    private final AppDriver app = new AppDriver();
    /**
     * The records the app reads and writes; tests put fields on them to set state and assert on
     * them afterwards.
     */
    private final Store store = AppDriver.server().store();

    /**
     * JUnit runs this after each test even when the test fails, so the driver is always closed.
     */
    @After
    public void tearDown() {
        app.close();
    }

    /** The room menu offers what each room's state allows; a cancelled contract frees the room, whose 签约 opens the signing flow. */
    @Test
    public void menuFollowsRoomState() {
        // Each test uses a different phone number, so lookups keyed by landlord id only see that
        // test's houses, contracts and SMS records.
        MainActivity main = signInPaid("13900052001");
        // house() names each room building-number-letter, so the rooms here are 3-301-A, 3-301-B
        // and 3-301-C, the texts that roomRow matches.
        List<Map<String, Object>> rooms = house("13900052001", "翠苑一区", "3", "301", "A", "B", "C");
        // Status 4 gives room B the check-in operations and status 5 gives room C the let
        // operations, as the menus below assert. The map for B is kept so the test can see its
        // status change.
        Map<String, Object> signed = contract(rooms.get(1), 4, "李四", "13900052101");
        contract(rooms.get(2), 5, "王五", "13900052102");
        Fragment page = sharedPage(main);

        // Room A has no contract, so its menu leads with 签约. The water and electricity meter rows
        // are already dropped by menuRows.
        assertEquals(Arrays.asList("签约", "保洁维修", "编辑房源", "门锁信息", "审核状态", "房屋资质", "合同记录"), menuRows(page, "3-301-A"));
        // Closed before the next room's menu opens, because menu() finds the dialog by one fixed
        // tag and would otherwise read the old sheet.
        close(page);
        assertEquals(Arrays.asList("办理入住", "合同详情", "取消合同", "发送短信", "编辑房源", "门锁信息", "审核状态", "房屋资质", "合同记录"),
                menuRows(page, "3-301-B"));
        close(page);
        List<String> let = menuRows(page, "3-301-C");
        // Only checks containment, so extra rows on a let room's menu do not fail the test.
        assertTrue(let.toString(), let.containsAll(Arrays.asList("退租", "续租", "添加费用账单", "租客信息", "发送短信")) && !let.contains("签约"));
        assertTrue(texts(menu(page).getDialog().getWindow().getDecorView()).containsAll(Arrays.asList("翠苑一区", "已出租", "未上架")));
        close(page);

        // Reopens room B's menu, since the earlier close dismissed it.
        menuRows(page, "3-301-B");
        app.clickRowWithText(menuList(page), "取消合同");
        app.tap(app.dialogWith("取消后房源释放至空房，合同失效不可恢复。", R.id.tv_sure));
        // Polls the stored contract until the app's cancel request sets its status to 7.
        // String.valueOf matches whether it is stored as a number or as text.
        app.waitUntil(() -> "7".equals(String.valueOf(signed.get("status"))));
        // With the contract cancelled, room B's menu is back to the vacant layout seen for room A.
        assertEquals("签约", menuRows(page, "3-301-B").get(0));
        app.clickRowWithText(menuList(page), "签约");
        Activity scan = app.next();
        assertTrue(scan instanceof HSCertificateScanActivity);
    }

    /** A room row opens the house's detail page; a closed room is opened within the room quota only; the menu turns a room under repair vacant. */
    @Test
    public void roomDetailOpenCloseAndTurnVacant() {
        MainActivity main = signInPaid("13900052002");
        List<Map<String, Object>> rooms = house("13900052002", "大关小区", "5", "502", "A", "B", "C");
        // Room A is marked under repair (shown as 维修中) and room C closed for rent. isRent is "1"
        // for open and "2" for closed, as the final isRent check shows.
        rooms.get(0).put("businessStatus", 2);
        rooms.get(2).put("isRent", 2);
        // A quota of 2 rooms, with A and B already open: opening C would make 3, so the app
        // refuses it until B is closed.
        store.platformService(landlordId("13900052002")).put("totalRooms", 2);
        Fragment page = sharedPage(main);
        assertTrue(texts(list(page.getView())).containsAll(Arrays.asList("维修中", "空置")));

        app.tap(roomRow(page, "5-502-A"));
        Activity detail = app.next();
        assertTrue(detail instanceof HouseDetailActivity);
        // Waits until the last room appears, so all three switches exist before they are counted.
        app.waitUntil(() -> texts(layout(detail.findViewById(R.id.rv_data))).contains("5-502-C"));
        // One switch per room, in the order A, B, C, which the index 2 for room C below relies on.
        assertEquals(3, switches(detail).size());
        app.tap(switches(detail).get(2));
        app.waitUntil(() -> texts(detail).contains("房间不足时，无法新增房间，请购买后再次尝试。"));
        // The refused switch must not have posted anything, and room C is still closed.
        assertEquals("2", String.valueOf(rooms.get(2).get("isRent")));
        assertFalse(((SwitchView) switches(detail).get(2)).isOpened());
        // Dismisses the quota dialog so the next tap reaches the list.
        app.tap(app.dialogView(detail, R.id.tv_cancel));
        app.tap(switches(detail).get(1));
        app.toast("关闭成功");
        app.tap(switches(detail).get(2));
        app.toast("开启成功");
        // Closing B freed one of the 2 slots, so C opened: A 1, B 2, C 1.
        assertEquals(Arrays.asList("1", "2", "1"), Arrays.asList(String.valueOf(rooms.get(0).get("isRent")),
                String.valueOf(rooms.get(1).get("isRent")), String.valueOf(rooms.get(2).get("isRent"))));

        // A room under repair offers editing its access and turning it vacant instead of starting
        // a new one.
        assertTrue(menuRows(page, "5-502-A").containsAll(Arrays.asList("修改保洁维修", "转为空房")));
        app.clickRowWithText(menuList(page), "转为空房");
        app.tap(app.dialogWith("确定要将该房源转为空房么？", R.id.tv_sure));
        app.waitUntil(() -> !texts(list(page.getView())).contains("维修中"));
        // Turning the room vacant posts businessStatus 0.
        assertEquals(0, ((Number) rooms.get(0).get("businessStatus")).intValue());
    }

    /** A vacant room gets a repair access (after a start time past its end), shown on the list; its edit makes it cleaning, as the business-status filter finds it. */
    @Test
    public void cleaningAndRepairAccess() {
        MainActivity main = signInPaid("13900052003");
        List<Map<String, Object>> rooms = house("13900052003", "南星花苑", "7", "703", "A", "B");
        Fragment page = sharedPage(main);
        menuRows(page, "7-703-A");
        app.clickRowWithText(menuList(page), "保洁维修");
        Activity access = app.next();
        app.settle(); // the SMS row starts hidden: wait for the operation-auth reply that may show it
        // Without that reply the SMS switch stays hidden on this screen.
        assertFalse(access.findViewById(R.id.switch_status).isShown());
        ((RadioButton) access.findViewById(R.id.rb_repair)).performClick();
        type(access, R.id.et_staff, "赵师傅");
        type(access, R.id.et_phone, "13900052201");
        // Moves only the start a year on, so the start now lies after the still-unchanged end and
        // the app must refuse it with the toast below.
        pickNextYear(access, R.id.cl_start_time);
        app.toast("结束时间必须大于开始时间");
        // Moving the end a year on as well makes the pair valid, so completing succeeds.
        pickNextYear(access, R.id.cl_end_time);
        app.tap(access.findViewById(R.id.tv_complete));
        app.toast("发起成功");
        app.waitUntil(() -> texts(roomRow(page, "7-703-A")).contains("维修中"));
        assertTrue(texts(roomRow(page, "7-703-B")).contains("空置"));
        // The access is stored keyed by the room's id; type 2 is what the repair radio posts, as
        // the assertion below holds.
        Map<String, Object> stored = store.one("cleaningRepair", "houseInfoDetailId", rooms.get(0).get("id"));
        assertEquals(Arrays.asList(2, "赵师傅", "13900052201"), Arrays.asList(stored.get("type"), stored.get("name"), stored.get("phone")));

        List<String> menu = menuRows(page, "7-703-A");
        // Once a room has an access, the menu offers to edit it rather than create another.
        assertFalse(menu.contains("保洁维修"));
        app.clickRowWithText(menuList(page), "修改保洁维修");
        Activity edit = app.next();
        // The edit screen loads the stored access asynchronously, so the test waits for the staff
        // name before reading the radio state.
        app.waitUntil(() -> "赵师傅".equals(text(edit, R.id.et_staff)));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_repair)).isChecked());
        ((RadioButton) edit.findViewById(R.id.rb_clean)).performClick();
        app.tap(edit.findViewById(R.id.tv_complete));
        app.toast("发起成功");
        app.waitUntil(() -> texts(roomRow(page, "7-703-A")).contains("保洁中"));
        // Editing changes the existing record in place; the room still has exactly one access
        // record.
        assertEquals(1, store.where("cleaningRepair", "houseInfoDetailId", rooms.get(0).get("id")).size());
        // Opens the business-status filter, whose entries appear in the latest popup window.
        page.getView().findViewById(R.id.cl_business_status).performClick();
        app.clickRowWithText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "保洁中");
        // Filtering on 保洁中 drops vacant room B and keeps A, which is now being cleaned.
        app.waitUntil(() -> !texts(list(page.getView())).contains("7-703-B"));
        assertTrue(texts(list(page.getView())).contains("7-703-A"));
    }

    /** The templated SMS goes to each let room's tenant and uses up an SMS unit; with none left the app offers to buy more. */
    @Test
    public void smsToTenantUsesUpUnits() {
        MainActivity main = signInPaid("13900052004");
        // Exactly one SMS unit: the first send uses it and the second is refused.
        store.platformService(landlordId("13900052004")).put("smsCount", 1);
        List<Map<String, Object>> rooms = house("13900052004", "城西银泰", "2", "201", "A", "B");
        // One let room and one signed room; both kinds offered 发送短信 in menuFollowsRoomState.
        contract(rooms.get(0), 5, "张三", "13900052301");
        contract(rooms.get(1), 4, "李四", "13900052302");
        Fragment page = sharedPage(main);
        menuRows(page, "2-201-A");
        app.clickRowWithText(menuList(page), "发送短信");
        Activity sms = app.next();
        app.waitUntil(() -> texts(sms).containsAll(Arrays.asList("张三", "13900052301")));
        // The template greets the tenant of this room by name.
        assertTrue(text(sms, R.id.et_fill_in).startsWith("尊敬的张三"));
        app.tap(sms.findViewById(R.id.tv_send));
        app.toast("发送成功");
        // The send takes the count from 1 to 0.
        assertEquals(0, ((Number) store.platformService(landlordId("13900052004")).get("smsCount")).intValue());
        // The sent SMS is recorded against the landlord with the tenant's phone.
        assertEquals("13900052301", store.one("customerSms", "landlordInfoId", landlordId("13900052004")).get("phone"));

        menuRows(page, "2-201-B");
        app.clickRowWithText(menuList(page), "发送短信");
        Activity second = app.next();
        app.waitUntil(() -> texts(second).contains("李四"));
        app.tap(second.findViewById(R.id.tv_send));
        // With 0 units left, the app shows this dialog instead of sending.
        app.waitUntil(() -> texts(second).contains("您的短信包已用完，无法发送短信，可在订阅中心购买短信包。"));
        app.tap(app.dialogView(second, R.id.tv_sure));
        assertTrue(app.next() instanceof SendMessageActivity);
        // The refused send stored no second customerSms record.
        assertEquals(1, store.where("customerSms", "landlordInfoId", landlordId("13900052004")).size());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private MainActivity signInPaid(String phone) {
        MainActivity main = app.signIn(phone);
        // Marks the service paid with 10 rooms and a far expiry, so room operations are not
        // blocked by the room quota; roomDetailOpenCloseAndTurnVacant lowers totalRooms to 2 after
        // this.
        Map<String, Object> service = store.platformService(landlordId(phone));
        service.put("serviceStatus", 1);
        service.put("totalRooms", 10);
        service.put("expiresTime", "2099-12-31");
        return main;
    }

    /** A shared-rent house and its rooms, stored as the add-house screens store them; returns the rooms. */
    private List<Map<String, Object>> house(String phone, String estate, String building, String number, String... names) {
        // The house type is inserted first because the house below reads type.get("id") after that
        // insert.
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("landlordInfoId", landlordId(phone));
        type.put("name", "三室一厅");
        type.put("houseType", "3室1厅");
        type.put("roomCount", 3);
        type.put("hallCount", 1);
        store.insert("houseType", type);
        Map<String, Object> house = new LinkedHashMap<>();
        house.put("landlordInfoId", landlordId(phone));
        // Reads the landlord id and the store record left by sign-in, so house() must run after
        // signing in with the same phone.
        house.put("storeInfoId", store.one("storeInfo", "landlordInfoId", landlordId(phone)).get("id"));
        // Leasing mode "2" puts the house on the shared page that sharedPage opens.
        house.put("leasingMode", "2");
        house.put("housingEstate", estate);
        house.put("address", "杭州市" + estate);
        house.put("longitude", "120.1");
        house.put("latitude", "30.3");
        house.put("areaId", "330105");
        house.put("building", building);
        // The floor is the first character of the number: "301" gives "3", and a number such as
        // "1201" would give "1".
        house.put("floor", number.substring(0, 1));
        house.put("room", number);
        // For building "3" and number "301" the house name is "3-301", the prefix of every room
        // name below.
        house.put("name", building + "-" + number);
        house.put("houseTypeId", type.get("id"));
        house.put("houseNature", "1");
        house.put("status", 1);
        store.insert("houseInfo", house);
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (String name : names) {
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("houseInfoId", house.get("id"));
            room.put("name", house.get("name") + "-" + name);
            room.put("area", "15");
            room.put("price", "1500");
            room.put("checkIn", "1");
            room.put("orientation", "2");
            // Every room starts open for rent, vacant in house status and with business status 0;
            // tests change these fields on the returned maps.
            room.put("isRent", "1");
            room.put("houseStatus", 1);
            room.put("businessStatus", 0);
            // Collects the inserted maps, so the caller can edit the stored rooms directly.
            rooms.add(store.insert("houseInfoDetail", room));
        }
        return rooms;
    }

    /** A tenant's contract on the room, as the signing screens store it. */
    private Map<String, Object> contract(Map<String, Object> room, int status, String tenant, String phone) {
        // Finds the room's house to copy its landlord, store and estate onto the contract.
        Map<String, Object> house = store.byId("houseInfo", room.get("houseInfoId"));
        Map<String, Object> contract = new LinkedHashMap<>();
        contract.put("landlordInfoId", house.get("landlordInfoId"));
        contract.put("storeInfoId", house.get("storeInfoId"));
        contract.put("houseInfoId", house.get("id"));
        contract.put("houseInfoDetailId", room.get("id"));
        contract.put("leasingMode", 2);
        // The tests pass 4 or 5; menuFollowsRoomState shows which menu each status gives the room.
        contract.put("status", status);
        contract.put("signType", 1);
        contract.put("type", 2);
        contract.put("rentName", tenant);
        contract.put("phone", phone);
        contract.put("houseAddress", house.get("housingEstate") + " " + room.get("name"));
        contract.put("startTime", "2026-01-01");
        contract.put("endTime", "2027-12-31");
        // Any status of 4 or more marks the room occupied (houseStatus 3), so both 4 and 5 give 3
        // and lower ones leave it at 1.
        room.put("houseStatus", status >= 4 ? 3 : 1);
        // Returns the stored contract, so a test can wait on its status.
        return store.insert("contractInfo", contract);
    }

    /** The 合租 page of the 房态 tab, once its list shows. */
    private Fragment sharedPage(MainActivity main) {
        // The first bottom-navigation tab.
        app.tap(main.findViewById(R.id.fragmentNavigation1));
        app.settle();
        // A one-slot array, because the lambda below cannot assign a local variable.
        Fragment[] page = new Fragment[1];
        // Ready only once the fragment tagged f0 exists, has a view and its house list has at
        // least one row.
        app.waitUntil(() -> (page[0] = main.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && page[0].getView() != null && list(page[0].getView()).getChildCount() > 0);
        return page[0];
    }

    /** The room's row on the page's list. */
    private View roomRow(Fragment page, String room) {
        // Walks each house row's nested room list. RecyclerView.getChildCount counts only attached
        // rows, so a room scrolled out of view is not found.
        RecyclerView houses = list(page.getView());
        for (int i = 0; i < houses.getChildCount(); i++) {
            RecyclerView rooms = layout(houses.getChildAt(i).findViewById(R.id.rv_child_room));
            for (int j = 0; j < rooms.getChildCount(); j++) {
                if (texts(rooms.getChildAt(j)).contains(room)) {
                    return rooms.getChildAt(j);
                }
            }
        }
        // Lists every text on the page, so a failure shows which rooms were there.
        throw new AssertionError("no room " + room + " in " + texts(houses));
    }

    /** Opens the room's menu from its row and returns the operations it lists. */
    private List<String> menuRows(Fragment page, String room) {
        app.tap(roomRow(page, room).findViewById(R.id.iv_menu));
        // The sheet, its dialog and its rows all arrive asynchronously; reading before then would
        // find null or no rows.
        app.waitUntil(() -> menu(page) != null && menu(page).getDialog() != null && menuList(page).getChildCount() > 0);
        List<String> rows = new ArrayList<>();
        RecyclerView list = menuList(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_menu_name)).getText().toString());
        }
        // Drops the meter rows, so the expected lists leave them out.
        rows.removeAll(Arrays.asList("水表信息", "电表信息"));
        return rows;
    }

    private MenuRoomBottomDialogFragment menu(Fragment page) {
        // Class.toString gives "class " followed by the class name, which is the tag looked up
        // here; the result is null while no menu is shown.
        return (MenuRoomBottomDialogFragment) page.getChildFragmentManager().findFragmentByTag(MenuRoomBottomDialogFragment.class.toString());
    }

    private RecyclerView menuList(Fragment page) {
        // Only valid while the menu is shown, since menu(page) is null otherwise.
        return layout(menu(page).getDialog().findViewById(R.id.rv_data));
    }

    private void close(Fragment page) {
        app.tap(menu(page).getDialog().findViewById(R.id.iv_close));
        // Waits for the fragment to go, so the next menu() call cannot find this sheet.
        app.waitUntil(() -> menu(page) == null);
    }

    /** The 允许出租 switches of the detail page, one a room. */
    private static List<View> switches(Activity detail) {
        // Collects every switch_status view under the detail list, in the order all() returns
        // them.
        List<View> out = new ArrayList<>();
        for (View v : all(layout(detail.findViewById(R.id.rv_data)))) {
            if (v.getId() == R.id.switch_status) {
                out.add(v);
            }
        }
        return out;
    }

    /** Opens a time picker of the screen, turns its year wheel one on and confirms. */
    private void pickNextYear(Activity activity, int row) {
        // Opens the row's time picker.
        app.tap(activity.findViewById(row));
        View year = null;
        // Keeps the first shown wheel and takes it as the year wheel.
        for (WheelView v : all(activity.getWindow().getDecorView(), WheelView.class)) {
            year = year == null && v.isShown() ? v : year;
        }
        // Gives the wheel a width of 200 and its own measured height, so the touch coordinates
        // below fall inside it.
        year.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        year.layout(0, 0, 200, year.getMeasuredHeight());
        // A down and up at the same point, x 10 and y one pixel above the bottom edge, with no
        // movement, so the wheel sees a tap rather than a drag.
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, year.getHeight() - 1, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, year.getHeight() - 1, 0));
        View sure = null;
        // Unlike the wheel search, this loop keeps the last shown confirm button it meets.
        for (View v : all(activity.getWindow().getDecorView())) {
            sure = v.getId() == R.id.tv_sure && v.isShown() ? v : sure;
        }
        app.tap(sure);
    }
}
