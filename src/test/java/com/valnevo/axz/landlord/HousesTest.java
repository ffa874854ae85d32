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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.fragment.HouseStatusFragment;
import com.valnevo.axz.landlord.fragment.housestatus.MenuRoomBottomDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Houses, apartments and rooms, from the 房态 tab. */
@RunWith(RobolectricTestRunner.class)
public class HousesTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    /** A paid landlord adds a whole-rent house (after a missing field), and it shows on the 整租 list. */
    @Test
    public void addWholeRentHouseThenSeeItListed() {
        MainActivity main = signInPaid("13900050001");
        houseType("13900050001", "两室一厅", 2);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "翠苑一区", "3", "502", "3200", true);
        app.waitUntil(() -> page(tab, 1).contains("翠苑一区(1)"));
        assertTrue(page(tab, 1).containsAll(Arrays.asList("3栋502室", "3200.0元", "空置")));
    }

    /** The gate: an unpaid landlord (no rooms bought) fills the form and is offered rooms to buy; nothing is added. */
    @Test
    public void unpaidLandlordIsSentToBuyRooms() {
        MainActivity main = app.signIn("13900050002");
        houseType("13900050002", "一室", 1);
        Activity add = addHouse(houseTab(main), R.id.cl_add_entire_tenancy);
        fillAddress(add, "大关小区", "1", "101");
        app.tap(add.findViewById(R.id.tv_complete));
        app.waitUntil(() -> texts(add).contains("房间不足时，无法新增房间，请购买后再次尝试。"));
        assertTrue(AppDriver.server().store().where("houseInfo", "landlordInfoId", landlordId("13900050002")).isEmpty());
    }

    /** The gate's other branch: a landlord whose service has run out is sent to renew it; nothing is added. */
    @Test
    public void expiredLandlordIsSentToRenew() {
        MainActivity main = app.signIn("13900050010");
        AppDriver.server().store().platformService(landlordId("13900050010")).put("serviceStatus", 2);
        houseType("13900050010", "一室", 1);
        Activity add = addHouse(houseTab(main), R.id.cl_add_entire_tenancy);
        fillAddress(add, "大关小区", "1", "101");
        app.tap(add.findViewById(R.id.tv_complete));
        app.waitUntil(() -> texts(add).contains("你的平台使用服务已到期，为了不影响您的正常使用，请前往订阅中心续费。"));
        app.dialogView(add, R.id.tv_sure).performClick();
        assertTrue(app.next() instanceof com.valnevo.axz.landlord.ui.service.PlatformServiceDetailActivity);
        assertTrue(AppDriver.server().store().where("houseInfo", "landlordInfoId", landlordId("13900050010")).isEmpty());
    }

    /** A shared-rent house of three rooms; room A gets a photo and a rent, room C is closed; it shows on the 合租 list. */
    @Test
    public void addSharedRentHouseWithRooms() throws Exception {
        MainActivity main = signInPaid("13900050003");
        houseType("13900050003", "三室一厅", 3);
        HouseStatusFragment tab = houseTab(main);
        Activity add = addHouse(tab, R.id.cl_add_cotenancy);
        fillAddress(add, "南星花苑", "7", "1203");
        type(add, R.id.et_house_no, "7-1203");
        RecyclerView rooms = layout(add.findViewById(R.id.rv_rooms_info));
        assertEquals(3, rooms.getChildCount());
        app.tap(add.findViewById(R.id.tv_complete));
        app.toast("A房请选择房间朝向");

        Activity roomA = room(add, 0);
        app.tap(roomA.findViewById(R.id.tv_complete));
        app.toast("请选择房间朝向");
        photo(roomA, R.id.rv_photo);
        app.tap(roomA.findViewById(R.id.cl_toward));
        pick(roomA);
        type(roomA, R.id.et_area, "20");
        type(roomA, R.id.et_rent_price, "1500");
        app.tap(roomA.findViewById(R.id.tv_complete));
        assertTrue(roomA.isFinishing());
        for (int i = 1; i < 3; i++) {
            Activity r = room(add, i);
            app.tap(r.findViewById(R.id.cl_toward));
            pick(r);
            type(r, R.id.et_area, "12");
            if (i == 2) {
                ((com.github.iielse.switchbutton.SwitchView) r.findViewById(R.id.switch_status)).setOpened(false);
            }
            app.tap(r.findViewById(R.id.tv_complete));
        }
        app.tap(add.findViewById(R.id.tv_complete));
        app.waitUntil(add::isFinishing);
        app.waitUntil(() -> page(tab, 0).contains("南星花苑(1)"));
        List<String> rows = page(tab, 0);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("7栋1203室", "7-1203-A", "7-1203-B", "7-1203-C", "1500.0元")));

        // The house is submitted for review from the list, once.
        app.tap(list(pageOf(tab, 0).getView()).getChildAt(0).findViewById(R.id.tv_audit_status));
        app.tap(app.dialogWith("提交审核", R.id.tv_sure));
        app.toast("提交成功");
        app.waitUntil(() -> page(tab, 0).contains("审核中"));
        app.tap(list(pageOf(tab, 0).getView()).getChildAt(0).findViewById(R.id.tv_audit_status));
        app.toast("无法重复提交");
        List<Map<String, Object>> stored = AppDriver.server().store().where("houseInfoDetail", "name", "7-1203-A");
        assertTrue(String.valueOf(stored.get(stored.size() - 1).get("imageUrl")).startsWith("http://127.0.0.1:8089/files/"));
        assertEquals(2, ((Number) AppDriver.server().store().where("houseInfoDetail", "isRent", 1).stream()
                .filter(r -> r.get("houseInfoId").equals(stored.get(stored.size() - 1).get("houseInfoId"))).count()).intValue());
    }

    /** The 整租 list of two houses, narrowed by keyword and by rent status, each applied by the stand-in. */
    @Test
    public void filterWholeRentHouses() {
        MainActivity main = signInPaid("13900050004");
        houseType("13900050004", "一室一厅", 1);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "翠苑一区", "2", "301", "2100", false);
        addWholeRent(tab, "大关小区", "9", "902", "2600", false);
        app.waitUntil(() -> page(tab, 1).containsAll(Arrays.asList("翠苑一区(1)", "大关小区(1)")));

        app.tap(tab.getView().findViewById(R.id.iv_search));
        PopupWindow search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText keyword = search.getContentView().findViewById(R.id.et_search);
        keyword.setText("大关");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.waitUntil(() -> !page(tab, 1).contains("翠苑一区(1)") && page(tab, 1).contains("大关小区(1)"));
        assertTrue(page(tab, 1).contains("9栋902室"));
        assertFalse(search.isShowing());
        app.tap(tab.getView().findViewById(R.id.iv_search));
        search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        keyword = search.getContentView().findViewById(R.id.et_search);
        assertEquals("大关", keyword.getText().toString());
        keyword.setText("");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.waitUntil(() -> page(tab, 1).contains("翠苑一区(1)"));

        Fragment entire = pageOf(tab, 1);
        app.tap(entire.getView().findViewById(R.id.cl_rent_status));
        PopupWindow rent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.clickRowWithText(rent.getContentView(), "已出租");
        app.waitUntil(() -> page(tab, 1).isEmpty());
        assertTrue(texts(main).contains("暂无内容"));
        app.tap(entire.getView().findViewById(R.id.cl_rent_status));
        app.clickRowWithText(rent.getContentView(), "空置");
        app.waitUntil(() -> page(tab, 1).containsAll(Arrays.asList("翠苑一区(1)", "大关小区(1)")));
        assertEquals("空置", ((TextView) entire.getView().findViewById(R.id.tv_rent_status)).getText().toString());
    }

    /** A room row opens the house's detail page; deleting the house there (after confirming) empties the list. */
    @Test
    public void houseDetailThenDelete() {
        MainActivity main = signInPaid("13900050005");
        houseType("13900050005", "一室一厅", 1);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "大关小区", "5", "601", "1800", false);
        addWholeRent(tab, "翠苑一区", "6", "702", "1900", false);
        app.waitUntil(() -> page(tab, 1).containsAll(Arrays.asList("5栋601室", "6栋702室")));
        app.tap(layout(list(pageOf(tab, 1).getView()).getChildAt(0).findViewById(R.id.rv_child_room)).getChildAt(0));
        Activity detail = app.next();
        app.waitUntil(() -> texts(detail).containsAll(Arrays.asList("大关小区·5栋601室·5-601", "待提交")));

        app.tap(detail.findViewById(R.id.tv_button));
        app.waitUntil(() -> texts(detail).contains("删除后将不能恢复。"));
        app.tap(app.dialogView(detail, R.id.tv_sure));
        app.waitUntil(detail::isFinishing);
        app.waitUntil(() -> !page(tab, 1).contains("5栋601室"));
        assertTrue(page(tab, 1).contains("6栋702室"));
    }

    /** An apartment building of three floors, two rooms a floor (after a missing name), its address picked on the map. */
    @Test
    public void addApartmentBuilding() {
        HouseStatusFragment tab = apartmentOnList("13900051001", "城西公寓", 3, 2);
        assertTrue(page(tab, 2).toString(), page(tab, 2).containsAll(Arrays.asList("3层", "6间", "待提交")));
        Map<String, Object> added = AppDriver.server().store().one("apartmentInfo", "name", "城西公寓");
        assertTrue(String.valueOf(added.get("address")).startsWith("杭州市"));
        assertEquals(6, AppDriver.server().store().where("houseInfo", "apartmentInfoId", added.get("id")).size());
    }

    /** The building's floors and rooms; a floor of three rooms is added, then one room on the first floor. */
    @Test
    public void manageApartmentFloorsAndRooms() {
        HouseStatusFragment tab = apartmentOnList("13900051002", "滨江公寓", 2, 2);
        FragmentActivity detail = apartmentDetail(tab);
        app.waitUntil(() -> floorTexts(detail).containsAll(Arrays.asList("1层", "101", "102", "2层", "202")));

        addFloor(detail);
        app.tap(app.dialogView(detail, R.id.cl_add_room_count));
        pick(app.dialogView(detail, R.id.tv_floor_count).getRootView(), 2);
        assertEquals("3间", ((TextView) app.dialogView(detail, R.id.tv_room_count)).getText().toString());
        app.tap(app.dialogView(detail, R.id.tv_sure));
        app.waitUntil(() -> floorTexts(detail).containsAll(Arrays.asList("3层", "301", "302", "303")));

        app.tap(detail.findViewById(R.id.btn_add_house));
        Activity room = opened();
        app.waitUntil(() -> "103".equals(text(room, R.id.tv_house_name_name)));
        type(room, R.id.et_area, "18");
        app.tap(room.findViewById(R.id.tv_complete));
        app.toast("请选择房型");
        app.tap(room.findViewById(R.id.cl_house_type_name));
        firstRow(app.next());
        app.tap(room.findViewById(R.id.tv_complete));
        app.waitUntil(room::isFinishing);
        app.waitUntil(() -> floorTexts(detail).contains("103"));
        app.waitUntil(() -> page(tab, 2).contains("8间"));
    }

    /** From the apartment's menu, the basement is opened, the second floor closed and the name changed. */
    @Test
    public void editApartmentAndItsFloors() {
        HouseStatusFragment tab = apartmentOnList("13900051003", "拱墅公寓", 2, 2);
        app.tap(apartmentRow(tab, R.id.iv_menu));
        assertEquals("4间", ((TextView) app.dialogView(tab.getActivity(), R.id.tv_house_status)).getText().toString());
        app.tap(app.dialogView(tab.getActivity(), R.id.cl_edit_apartment));
        Activity edit = opened();
        RecyclerView floors = edit.findViewById(R.id.rv_floor);
        app.waitUntil(() -> layout(floors).getChildCount() == 3);
        app.tap(floors.getChildAt(0).findViewById(R.id.switch_status));
        app.toast("开启楼层成功");
        app.tap(floors.getChildAt(2).findViewById(R.id.switch_status));
        app.toast("关闭楼层成功");
        type(edit, R.id.et_apartment_name, "拱墅青年公寓");
        app.tap(edit.findViewById(R.id.tv_save));
        app.waitUntil(edit::isFinishing);
        pullToRefresh(tab);
        app.waitUntil(() -> page(tab, 2).contains("拱墅青年公寓"));

        Activity detail = apartmentDetail(tab);
        app.waitUntil(() -> floorTexts(detail).containsAll(Arrays.asList("地下室", "B01", "B02", "1层", "101")));
        assertFalse(floorTexts(detail).contains("201"));
    }

    /** A house that failed its audit shows why; its building number is corrected from the room menu (after an empty one and a refused address). */
    @Test
    public void editHouseThatFailedAudit() {
        MainActivity main = signInPaid("13900051004");
        houseType("13900051004", "一室一厅", 1);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "大关小区", "5", "601", "1800", false);
        Map<String, Object> house = AppDriver.server().store().one("houseInfo", "landlordInfoId", landlordId("13900051004"));
        house.put("status", 4);  // the platform's audit, done outside the app
        house.put("auditFailureType", "房源信息有误");
        house.put("auditFailureReason", "[{\"type\":1,\"content\":\"室号与房产证不符\"}]");
        app.waitUntil(() -> page(tab, 1).contains("5栋601室"));
        Activity edit = roomMenu(tab, 1, "编辑房源");
        app.waitUntil(() -> texts(edit).contains("审核失败"));
        app.tap(edit.findViewById(R.id.tv_fail_reason));
        Activity reason = app.next();
        assertTrue(texts(reason).containsAll(Arrays.asList("房源信息有误", "室号与房产证不符")));

        type(edit, R.id.et_building, "");
        app.tap(edit.findViewById(R.id.tv_save));
        app.toast("请输入楼栋");
        type(edit, R.id.et_building, "15");
        type(edit, R.id.et_address_detail, "看房请加微信");
        app.tap(edit.findViewById(R.id.tv_save));
        app.tap(app.dialogView(edit, R.id.tv_sure));
        Activity violations = app.next();
        assertTrue(texts(violations).contains("“看房请加微信”含有违规内容：微信"));
        type(edit, R.id.et_address_detail, "近地铁站");
        app.tap(layout(edit.findViewById(R.id.rv_rooms_info)).getChildAt(0));
        Activity room = app.next();
        app.waitUntil(() -> !text(room, R.id.tv_toward).isEmpty());
        type(room, R.id.et_rent_price, "1950");
        app.tap(room.findViewById(R.id.tv_complete));
        assertTrue(room.isFinishing());
        app.tap(edit.findViewById(R.id.tv_save));
        app.waitUntil(edit::isFinishing);
        app.waitUntil(() -> page(tab, 1).contains("15栋601室"));
        Map<String, Object> stored = AppDriver.server().store().one("houseInfoDetail", "houseInfoId", house.get("id"));
        assertEquals(1950.0, Double.parseDouble(String.valueOf(stored.get("price"))), 0);
    }

    /** An apartment room's area and rent are changed from its menu on the building's detail page. */
    @Test
    public void editApartmentRoom() {
        FragmentActivity detail = apartmentDetail(apartmentOnList("13900051005", "文三公寓", 1, 2));
        app.waitUntil(() -> floorTexts(detail).contains("102"));
        RecyclerView floor = ((RecyclerView) detail.findViewById(R.id.rv_house)).getChildAt(0).findViewById(R.id.rv_house);
        app.tap(layout(floor).getChildAt(1));
        Activity edit = menuOperation(detail.getSupportFragmentManager(), "编辑房源");
        app.waitUntil(() -> !text(edit, R.id.tv_house_name_name).isEmpty()); // the room comes with the screen's reply
        assertEquals("102", text(edit, R.id.tv_house_name_name));
        app.waitUntil(() -> "单间".equals(text(edit, R.id.tv_house_type_name)));
        type(edit, R.id.et_area, "0");
        app.tap(edit.findViewById(R.id.tv_save));
        app.toast("面积不能小于1");
        type(edit, R.id.et_area, "32");
        type(edit, R.id.et_rent_price, "2300");
        app.tap(edit.findViewById(R.id.tv_save));
        app.waitUntil(edit::isFinishing);
        Map<String, Object> apartment = AppDriver.server().store().one("apartmentInfo", "name", "文三公寓");
        Map<String, Object> room = AppDriver.server().store().where("houseInfo", "apartmentInfoId", apartment.get("id")).stream()
                .filter(r -> "102".equals(r.get("room"))).map(r -> AppDriver.server().store().one("houseInfoDetail", "houseInfoId", r.get("id")))
                .findFirst().get();
        assertEquals("32", room.get("area"));
        assertEquals(2300.0, Double.parseDouble(String.valueOf(room.get("price"))), 0);
    }

    /** An apartment's qualification (owner, certificate number and its photo) is uploaded from the apartment menu, then it is submitted for review. */
    @Test
    public void uploadApartmentQualification() throws Exception {
        HouseStatusFragment tab = apartmentOnList("13900051006", "古荡公寓", 1, 1);
        app.waitUntil(() -> page(tab, 2).contains("未上传"));
        app.tap(apartmentRow(tab, R.id.iv_menu));
        app.tap(app.dialogView(tab.getActivity(), R.id.cl_house_qualification));
        Activity qualification = opened();
        qualificationShown(qualification);
        app.tap(qualification.findViewById(R.id.tv_commit));
        app.toast("请输入业主姓名");
        type(qualification, R.id.et_tenant_name, "张三");
        type(qualification, R.id.et_building_property, "浙2020杭州不动产权第12345号");
        photo(qualification, R.id.rv_building_property_photo);
        app.tap(qualification.findViewById(R.id.tv_commit));
        app.waitUntil(qualification::isFinishing);
        app.waitUntil(() -> page(tab, 2).contains("已上传"));
        Map<String, Object> stored = AppDriver.server().store().one("apartmentInfo", "name", "古荡公寓");
        assertEquals("张三", stored.get("houseOwnerName"));
        assertTrue(String.valueOf(stored.get("buildingPropertyRight")).startsWith("http://127.0.0.1:8089/files/"));

        // then submitted for review from the menu
        app.tap(apartmentRow(tab, R.id.iv_menu));
        app.tap(app.dialogView(tab.getActivity(), R.id.cl_audit_status));
        app.tap(app.dialogWith("提交审核", R.id.tv_sure));
        app.waitUntil(() -> page(tab, 2).contains("审核中"));
    }

    /** A house's qualification, saved from its room menu, is shown again when reopened. */
    @Test
    public void houseQualificationIsKept() {
        MainActivity main = signInPaid("13900051007");
        houseType("13900051007", "一室一厅", 1);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "翠苑一区", "8", "802", "2000", false);
        app.waitUntil(() -> page(tab, 1).contains("8栋802室"));
        Activity qualification = roomMenu(tab, 1, "房屋资质");
        qualificationShown(qualification);
        type(qualification, R.id.et_tenant_name, "李四");
        type(qualification, R.id.et_building_property, "浙2021杭州不动产权第54321号");
        app.tap(qualification.findViewById(R.id.tv_save));
        app.waitUntil(qualification::isFinishing);
        Activity again = roomMenu(tab, 1, "房屋资质");
        app.waitUntil(() -> "李四".equals(text(again, R.id.et_tenant_name)));
        assertEquals("浙2021杭州不动产权第54321号", text(again, R.id.et_building_property));
    }

    /** A building whose house type was deleted (with its rooms, on the house-type screens) is given a new type; new floors get it. */
    @Test
    public void apartmentGetsNewRoomType() {
        HouseStatusFragment tab = apartmentWithoutHouseType("13900051008", "三墩公寓", 1, 2);
        stubserver.Store store = AppDriver.server().store();
        FragmentActivity detail = apartmentDetail(tab);
        android.widget.ListView types = (android.widget.ListView) app.dialogView(detail, R.id.list_view);
        app.waitUntil(() -> types.getCount() == 1);
        types.performItemClick(null, 0, 0);
        app.toast("初始化房型成功");
        addFloor(detail);
        app.tap(app.dialogView(detail, R.id.tv_sure));
        app.waitUntil(() -> floorTexts(detail).contains("201"));
        Map<String, Object> apartment = store.one("apartmentInfo", "name", "三墩公寓");
        assertEquals(store.one("houseType", "name", "套间").get("id"), apartment.get("houseTypeId"));
        assertEquals(apartment.get("houseTypeId"), store.where("houseInfo", "apartmentInfoId", apartment.get("id")).get(0).get("houseTypeId"));
    }

    /** The house types of a building are pulled down to reload and scrolled before the reply comes; then a row opens. */
    @Test
    public void apartmentHouseTypesScrolledWhileReloading() {
        apartmentOnList("13900051031", "文一公寓", 2, 5);
        stubserver.Store store = AppDriver.server().store();
        List<Map<String, Object>> rooms = store.where("houseInfo", "apartmentInfoId", store.one("apartmentInfo", "name", "文一公寓").get("id"));
        for (int i = 0; i < rooms.size(); i++) { // a house type a room, more rows than the screen holds
            houseType("13900051031", "文一房型" + i, 1);
            rooms.get(i).put("houseTypeId", store.one("houseType", "name", "文一房型" + i).get("id"));
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/house/manage/flag/apart")
                .withString("Id", String.valueOf(rooms.get(0).get("apartmentInfoId"))).navigation();
        Activity types = app.next();
        android.widget.ListView list = types.findViewById(R.id.list_view);
        app.waitUntil(() -> list.getChildCount() > 0 && list.getLastVisiblePosition() < rooms.size() - 1);
        ((com.valnevo.axz.landlord.ui.housemanage.HouseManageApartActivity) types).onRefresh(types.findViewById(R.id.refresh_layout));
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 150, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        app.waitUntil(() -> AppDriver.rows(types) == rooms.size());
        list.performItemClick(null, rooms.size() - 1, 0);
        assertTrue(app.next() instanceof com.valnevo.axz.landlord.ui.housemanage.NewAddHouseActivity);
    }

    /** The room quota (10 rooms bought): floors whose rooms exceed what is left are refused with the offer to buy rooms. */
    @Test
    public void floorsBeyondTheRoomQuotaAreRefused() {
        FragmentActivity detail = apartmentDetail(apartmentOnList("13900051009", "留下公寓", 2, 3));
        addFloor(detail);
        app.tap(app.dialogView(detail, R.id.cl_add_room_count));
        pick(app.dialogView(detail, R.id.tv_floor_count).getRootView(), 4);
        app.tap(app.dialogView(detail, R.id.tv_sure));
        app.waitUntil(() -> texts(detail).contains("房间不足时，无法新增房间，请购买后再次尝试。"));
        assertFalse(floorTexts(detail).contains("3层"));
        Map<String, Object> apartment = AppDriver.server().store().one("apartmentInfo", "name", "留下公寓");
        assertEquals(6, AppDriver.server().store().where("houseInfo", "apartmentInfoId", apartment.get("id")).size());
    }

    /** An area of ten million ㎡ is over the 9999999 limit and is refused; nothing is added. */
    @Test
    public void areaOverTheLimitIsRefused() {
        MainActivity main = signInPaid("13900050021");
        houseType("13900050021", "一室", 1);
        Activity add = addHouse(houseTab(main), R.id.cl_add_entire_tenancy);
        fillAddress(add, "大关小区", "1", "101");
        type(add, R.id.et_house_no, "1-101");
        app.tap(add.findViewById(R.id.cl_toward));
        pick(add);
        type(add, R.id.et_area, "10000000");
        app.tap(add.findViewById(R.id.tv_complete));
        app.toast("面积不能超过9999999");
        assertTrue(AppDriver.server().store().where("houseInfo", "landlordInfoId", landlordId("13900050021")).isEmpty());
    }

    /** After a building is given a new house type on its edit screen, the reloaded page lists each facility and house nature once. */
    @Test
    public void newHouseTypeOnEditKeepsListsSingle() {
        HouseStatusFragment tab = apartmentWithoutHouseType("13900051021", "祥符公寓", 1, 1);
        app.tap(apartmentRow(tab, R.id.iv_menu));
        app.tap(app.dialogView(tab.getActivity(), R.id.cl_edit_apartment));
        Activity edit = opened();
        RecyclerView facilities = edit.findViewById(R.id.rv_facilities);
        RecyclerView natures = edit.findViewById(R.id.rv_house_nature);
        app.waitUntil(() -> facilities.getAdapter() != null && natures.getAdapter() != null);
        RecyclerView.Adapter<?> first = facilities.getAdapter(), firstNatures = natures.getAdapter();
        int facilityCount = first.getItemCount();
        int natureCount = firstNatures.getItemCount();
        android.widget.ListView types = (android.widget.ListView) app.dialogView(edit, R.id.list_view);
        app.waitUntil(() -> types.getCount() == 1);
        types.performItemClick(null, 0, 0);
        app.toast("初始化房型成功");
        app.waitUntil(() -> facilities.getAdapter() != first && natures.getAdapter() != firstNatures);
        assertEquals(facilityCount, facilities.getAdapter().getItemCount());
        assertEquals(natureCount, natures.getAdapter().getItemCount());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private MainActivity signInPaid(String phone) {
        MainActivity main = app.signIn(phone);
        Map<String, Object> service = AppDriver.server().store().platformService(landlordId(phone));
        service.put("serviceStatus", 1);
        service.put("totalRooms", 10);
        service.put("expiresTime", "2099-12-31");
        return main;
    }

    /** A house-type template of the landlord (made on the house-type screens). */
    private static void houseType(String phone, String name, int rooms) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("landlordInfoId", landlordId(phone));
        type.put("name", name);
        type.put("houseType", rooms + "室1厅");
        type.put("roomCount", rooms);
        type.put("hallCount", 1);
        AppDriver.server().store().insert("houseType", type);
    }

    private HouseStatusFragment houseTab(MainActivity main) {
        app.tap(main.findViewById(R.id.fragmentNavigation1));
        app.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseStatusFragment) {
                return (HouseStatusFragment) f;
            }
        }
        throw new AssertionError("no 房态 tab");
    }

    /** A page of the 房态 tab: 0 合租, 1 整租, 2 公寓. */
    private static Fragment pageOf(HouseStatusFragment tab, int index) {
        return tab.getActivity().getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** The rows a page of the 房态 tab shows, once it is the page in view. */
    private List<String> page(HouseStatusFragment tab, int index) {
        app.idle();
        boolean inView = ((androidx.viewpager2.widget.ViewPager2) tab.getView().findViewById(R.id.vp_frag)).getCurrentItem() == index;
        return inView ? texts(list(pageOf(tab, index).getView())) : new java.util.ArrayList<>();
    }

    /** Opens the add drop-down of the 房态 tab and picks one way to add. */
    private Activity addHouse(HouseStatusFragment tab, int item) {
        app.tap(tab.getView().findViewById(R.id.iv_add));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.tap(popup.getContentView().findViewById(item));
        return opened();
    }

    /** Adds a whole-rent house from the 房态 tab (first trying without its orientation when told to). */
    private void addWholeRent(HouseStatusFragment tab, String estate, String building, String room, String rent, boolean mistake) {
        Activity add = addHouse(tab, R.id.cl_add_entire_tenancy);
        fillAddress(add, estate, building, room);
        type(add, R.id.et_house_no, building + "-" + room);
        if (mistake) {
            app.tap(add.findViewById(R.id.tv_complete));
            app.toast("请选择房间朝向");
        }
        app.tap(add.findViewById(R.id.cl_toward));
        pick(add);
        type(add, R.id.et_area, "85");
        type(add, R.id.et_rent_price, rent);
        app.tap(add.findViewById(R.id.tv_complete));
        app.waitUntil(add::isFinishing);
    }

    /**
     * A paid landlord with a house type adds an apartment from the 房态 tab: name (first left out), district, map
     * address, type, floors and rooms a floor; returns the tab once its 公寓 list shows the building.
     */
    private HouseStatusFragment apartmentOnList(String phone, String name, int floors, int rooms) {
        MainActivity main = signInPaid(phone);
        houseType(phone, "单间", 1);
        HouseStatusFragment tab = houseTab(main);
        Activity add = addHouse(tab, R.id.cl_add_apartment);
        app.tap(add.findViewById(R.id.tv_complete));
        app.toast("请输入公寓名称");
        type(add, R.id.et_apartment_name, name);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        app.tap(add.findViewById(R.id.cl_apartment_address));
        Activity map = app.next();
        firstRow(map);
        assertTrue(map.isFinishing());
        app.tap(add.findViewById(R.id.cl_administrative_areas));
        pick(add);
        app.tap(add.findViewById(R.id.cl_house_type_name));
        firstRow(app.next());
        app.tap(add.findViewById(R.id.cl_floor_num));
        pick(add.getWindow().getDecorView(), floors - 1);
        app.tap(add.findViewById(R.id.cl_room_num));
        pick(add.getWindow().getDecorView(), rooms - 1);
        type(add, R.id.et_area, "25");
        type(add, R.id.et_rent_price, "1800");
        app.tap(add.findViewById(R.id.tv_complete));
        app.waitUntil(add::isFinishing);
        app.waitUntil(() -> page(tab, 2).contains(name));
        return tab;
    }

    /**
     * A building listed on the 房态 tab whose only house type was deleted with its rooms (as the house-type screens
     * do), after the landlord added a second type, 套间; the list shows it with 0 rooms.
     */
    private HouseStatusFragment apartmentWithoutHouseType(String phone, String name, int floors, int rooms) {
        HouseStatusFragment tab = apartmentOnList(phone, name, floors, rooms);
        houseType(phone, "套间", 2);
        stubserver.Store store = AppDriver.server().store();
        Map<String, Object> single = store.one("houseType", "landlordInfoId", landlordId(phone));
        for (Map<String, Object> room : store.where("houseInfo", "houseTypeId", single.get("id"))) {
            store.table("houseInfoDetail").removeAll(store.where("houseInfoDetail", "houseInfoId", room.get("id")));
            store.table("houseInfo").remove(room);
        }
        store.table("houseType").remove(single);
        pullToRefresh(tab);
        app.waitUntil(() -> page(tab, 2).contains("0间"));
        return tab;
    }

    /** Estate from ChooseEstateActivity, district from the picker, house type, building, floor and room number. */
    private void fillAddress(Activity add, String estate, String building, String room) {
        app.tap(add.findViewById(R.id.cl_estate_name));
        Activity choose = app.next();
        app.waitUntil(() -> AppDriver.rowTexts(choose.getWindow().getDecorView()).contains(estate));
        app.clickRowWithText(choose, estate);
        app.tap(add.findViewById(R.id.cl_administrative_areas));
        pick(add);
        app.tap(add.findViewById(R.id.cl_house_type_name));
        firstRow(app.next());
        type(add, R.id.et_building, building);
        type(add, R.id.et_floor, room.substring(0, 1));
        type(add, R.id.et_room_no, room);
    }

    /** Waits for the rows of a choosing screen (its recycle_view) and taps the first. */
    private void firstRow(Activity choose) {
        View screen = choose.getWindow().getDecorView();
        app.waitUntil(() -> list(screen).getChildCount() > 0);
        app.tap(list(screen).getChildAt(0));
        app.settle();
    }

    /** Confirms the picker shown over the screen as it stands. */
    private void pick(Activity activity) {
        pick(activity.getWindow().getDecorView(), -1);
    }

    /**
     * Confirms the picker shown under root (a screen's or a dialog's window), its last wheel turned to index first unless index < 0,
     * once its first wheel lists its choices: a picker of a list the screen asks for (朝向) shows that list, which fills with the reply.
     */
    private void pick(View root, int index) {
        View sure = null;
        WheelView wheel = null;
        WheelView first = null;
        for (View v : all(root)) {
            sure = v.getId() == R.id.tv_sure && v.isShown() ? v : sure;
            wheel = v instanceof WheelView && v.isShown() ? (WheelView) v : wheel;
            first = first == null ? wheel : first;
        }
        assertNotNull("no picker", sure);
        WheelView choices = first;
        app.waitUntil(() -> choices.getAdapter().getItemsCount() > 0);
        if (index >= 0) {
            wheel.setCurrentItem(index);
        }
        app.tap(sure);
        app.settle();
    }

    /** The screen the app opens next, once the calls it makes on opening (lists, pickers, the room quota) have come back. */
    private Activity opened() {
        Activity next = app.next();
        app.settle();
        return next;
    }

    /** Opens one room of the add form's room list. */
    private Activity room(Activity add, int index) {
        app.tap(layout(add.findViewById(R.id.rv_rooms_info)).getChildAt(index));
        return opened();
    }

    /** Takes a photo through GetImageDialogFragment: the camera writes a small PNG where the app asked. */
    private void photo(Activity screen, int grid) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.permissionCamera);
        app.tap(layout(screen.findViewById(grid)).getChildAt(0).findViewById(R.id.iv_image));
        GetImageDialogFragment[] dialog = new GetImageDialogFragment[1];
        app.waitUntil(() -> (dialog[0] = AppDriver.shown((FragmentActivity) screen, GetImageDialogFragment.class)) != null);
        app.tap(dialog[0].getDialog().findViewById(R.id.tv_camera));
        android.content.Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(dialog[0].getFileCamera())) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new android.content.Intent());
        app.waitUntil(() -> layout(screen.findViewById(grid)).getChildCount() == 2);
    }

    /** Pulls the apartment list down (the edit screen asks for a refresh in onStop, which a finished screen here never reaches). */
    private void pullToRefresh(HouseStatusFragment tab) {
        Fragment page = pageOf(tab, 2);
        ((com.valnevo.axz.landlord.fragment.housestatus.ApartmentFragment) page).onRefresh(page.getView().findViewById(R.id.refresh_layout));
    }

    /** Opens the menu of the first room on a page of the 房态 tab and picks an operation there. */
    private Activity roomMenu(HouseStatusFragment tab, int page, String operation) {
        Fragment houses = pageOf(tab, page);
        app.tap(layout(list(houses.getView()).getChildAt(0).findViewById(R.id.rv_child_room)).getChildAt(0).findViewById(R.id.iv_menu));
        return menuOperation(houses.getChildFragmentManager(), operation);
    }

    /** Picks an operation in the room menu shown in the manager, once the menu lists them. */
    private Activity menuOperation(androidx.fragment.app.FragmentManager manager, String operation) {
        RecyclerView[] rows = new RecyclerView[1];
        app.waitUntil(() -> {
            Fragment menu = manager.findFragmentByTag(MenuRoomBottomDialogFragment.class.toString());
            return menu != null && ((MenuRoomBottomDialogFragment) menu).getDialog() != null
                    && (rows[0] = layout(((MenuRoomBottomDialogFragment) menu).getDialog().findViewById(R.id.rv_data))).getChildCount() > 0;
        });
        app.clickRowWithText(rows[0], operation);
        return opened();
    }

    /**
     * Opens the add-floor dialog of an apartment's detail page. The button checks the room quota that comes with the page's reply:
     * a tap before it offers rooms to buy instead, so that offer is closed and the button tapped again.
     */
    private void addFloor(FragmentActivity detail) {
        app.waitUntil(() -> {
            app.tap(detail.findViewById(R.id.btn_add_floor));
            if (AppDriver.shown(detail, com.valnevo.axz.landlord.dialog.AddFloorDialogFragment.class) != null) {
                return true;
            }
            app.tap(app.dialogWith("房间不足时，无法新增房间，请购买后再次尝试。", R.id.tv_cancel));
            return false;
        });
    }

    /**
     * Waits for the qualification screen's two replies: the stored record (fields typed before it would be overwritten), then
     * the house natures, which saving reads.
     */
    private void qualificationShown(Activity qualification) {
        app.waitUntil(() -> ((RecyclerView) qualification.findViewById(R.id.rv_house_nature)).getAdapter() != null);
    }

    /** Opens the first apartment's detail page (房源管理) from the 公寓 list. */
    private FragmentActivity apartmentDetail(HouseStatusFragment tab) {
        app.tap(apartmentRow(tab, R.id.btn_house_manager));
        return (FragmentActivity) opened();
    }

    /** A view of the first row of the 公寓 list. */
    private static View apartmentRow(HouseStatusFragment tab, int id) {
        return list(pageOf(tab, 2).getView()).getChildAt(0).findViewById(id);
    }

    /** The floors and room numbers an apartment's detail page shows. */
    private List<String> floorTexts(Activity detail) {
        app.idle();
        return texts(layout(detail.findViewById(R.id.rv_house)));
    }
}
