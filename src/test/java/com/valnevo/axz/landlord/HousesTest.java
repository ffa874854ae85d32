package com.valnevo.axz.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.axz.landlord.fragment.HouseStatusFragment;
import com.valnevo.axz.landlord.ui.housestatus.add.AddTenancyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Area E: houses, apartments and rooms, from the 房态 tab. */
@RunWith(RobolectricTestRunner.class)
public class HousesTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    /** E2 + E1: a paid landlord adds a whole-rent house (after a missing field), and it shows on the 整租 list. */
    @Test
    public void addWholeRentHouseThenSeeItListed() {
        MainActivity main = signInPaid("13900050001");
        houseType("13900050001", "两室一厅", 2);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "翠苑一区", "3", "502", "3200", true);
        app.waitUntil(() -> page(tab, 1).contains("翠苑一区(1)"));
        assertTrue(page(tab, 1).containsAll(java.util.Arrays.asList("3栋502室", "3200.0元", "空置")));
    }

    /** The gate: an unpaid landlord (no rooms bought) fills the form and is offered rooms to buy; nothing is added. */
    @Test
    public void unpaidLandlordIsSentToBuyRooms() {
        MainActivity main = app.signIn("13900050002");
        houseType("13900050002", "一室", 1);
        Activity add = addHouse(houseTab(main), R.id.cl_add_entire_tenancy);
        fillAddress(add, "大关小区", "1", "101");
        click(add.findViewById(R.id.tv_complete));
        app.settle();
        assertTrue(AppDriver.texts(add).contains("房间不足时，无法新增房间，请购买后再次尝试。"));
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
        click(add.findViewById(R.id.tv_complete));
        app.settle();
        assertTrue(AppDriver.texts(add).contains("你的平台使用服务已到期，为了不影响您的正常使用，请前往订阅中心续费。"));
        app.dialogView(add, R.id.tv_sure).performClick();
        assertTrue(next() instanceof com.valnevo.axz.landlord.ui.service.PlatformServiceDetailActivity);
        assertTrue(AppDriver.server().store().where("houseInfo", "landlordInfoId", landlordId("13900050010")).isEmpty());
    }

    /** E2 + E1: a shared-rent house of three rooms; room A gets a photo and a rent, room C is closed; it shows on the 合租 list. */
    @Test
    public void addSharedRentHouseWithRooms() throws Exception {
        MainActivity main = signInPaid("13900050003");
        houseType("13900050003", "三室一厅", 3);
        HouseStatusFragment tab = houseTab(main);
        Activity add = addHouse(tab, R.id.cl_add_cotenancy);
        fillAddress(add, "南星花苑", "7", "1203");
        type(add, R.id.et_house_no, "7-1203");
        RecyclerView rooms = laidOut(add.findViewById(R.id.rv_rooms_info));
        assertEquals(3, rooms.getChildCount());
        click(add.findViewById(R.id.tv_complete));
        toast("A房请选择房间朝向");

        Activity roomA = room(add, 0);
        click(roomA.findViewById(R.id.tv_complete));
        toast("请选择房间朝向");
        photo(roomA);
        click(roomA.findViewById(R.id.cl_toward));
        pick(roomA);
        type(roomA, R.id.et_area, "20");
        type(roomA, R.id.et_rent_price, "1500");
        click(roomA.findViewById(R.id.tv_complete));
        assertTrue(roomA.isFinishing());
        for (int i = 1; i < 3; i++) {
            Activity r = room(add, i);
            click(r.findViewById(R.id.cl_toward));
            pick(r);
            type(r, R.id.et_area, "12");
            if (i == 2) {
                ((com.github.iielse.switchbutton.SwitchView) r.findViewById(R.id.switch_status)).setOpened(false);
            }
            click(r.findViewById(R.id.tv_complete));
        }
        click(add.findViewById(R.id.tv_complete));
        until(add::isFinishing);
        app.waitUntil(() -> page(tab, 0).contains("南星花苑(1)"));
        List<String> rows = page(tab, 0);
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("7栋1203室", "7-1203-A", "7-1203-B", "7-1203-C", "1500.0元")));

        // E6: submitted for review from the list, once.
        RecyclerView houses = laidOut(main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recycle_view));
        click(houses.getChildAt(0).findViewById(R.id.tv_audit_status));
        click(dialogView(main, R.id.tv_sure));
        toast("提交成功");
        app.waitUntil(() -> page(tab, 0).contains("审核中"));
        click(laidOut(houses).getChildAt(0).findViewById(R.id.tv_audit_status));
        toast("无法重复提交");
        List<Map<String, Object>> stored = AppDriver.server().store().where("houseInfoDetail", "name", "7-1203-A");
        assertTrue(String.valueOf(stored.get(stored.size() - 1).get("imageUrl")).startsWith("http://127.0.0.1:8089/files/"));
        assertEquals(2, ((Number) AppDriver.server().store().where("houseInfoDetail", "isRent", 1).stream()
                .filter(r -> r.get("houseInfoId").equals(stored.get(stored.size() - 1).get("houseInfoId"))).count()).intValue());
    }

    /** E1: the 整租 list of two houses, narrowed by keyword and by rent status, each applied by the stand-in. */
    @Test
    public void filterWholeRentHouses() {
        MainActivity main = signInPaid("13900050004");
        houseType("13900050004", "一室一厅", 1);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "翠苑一区", "2", "301", "2100", false);
        addWholeRent(tab, "大关小区", "9", "902", "2600", false);
        app.waitUntil(() -> page(tab, 1).containsAll(java.util.Arrays.asList("翠苑一区(1)", "大关小区(1)")));

        click(tab.getView().findViewById(R.id.iv_search));
        PopupWindow search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText keyword = search.getContentView().findViewById(R.id.et_search);
        keyword.setText("大关");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.waitUntil(() -> !page(tab, 1).contains("翠苑一区(1)"));
        assertTrue(page(tab, 1).contains("9栋902室"));
        assertFalse(search.isShowing());
        click(tab.getView().findViewById(R.id.iv_search));
        search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        keyword = search.getContentView().findViewById(R.id.et_search);
        assertEquals("大关", keyword.getText().toString());
        keyword.setText("");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.waitUntil(() -> page(tab, 1).contains("翠苑一区(1)"));

        Fragment entire = main.getSupportFragmentManager().findFragmentByTag("f1");
        click(entire.getView().findViewById(R.id.cl_rent_status));
        PopupWindow rent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRowWithText(laidOut(rent.getContentView().findViewById(R.id.rv_data)), "已出租");
        app.waitUntil(() -> page(tab, 1).isEmpty());
        assertTrue(AppDriver.texts(main).contains("暂无内容"));
        click(entire.getView().findViewById(R.id.cl_rent_status));
        clickRowWithText(laidOut(rent.getContentView().findViewById(R.id.rv_data)), "空置");
        app.waitUntil(() -> page(tab, 1).containsAll(java.util.Arrays.asList("翠苑一区(1)", "大关小区(1)")));
        assertEquals("空置", ((TextView) entire.getView().findViewById(R.id.tv_rent_status)).getText().toString());
    }

    /** E7: a room row opens the house's detail page; deleting the house there (after confirming) empties the list. */
    @Test
    public void houseDetailThenDelete() {
        MainActivity main = signInPaid("13900050005");
        houseType("13900050005", "一室一厅", 1);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "大关小区", "5", "601", "1800", false);
        addWholeRent(tab, "翠苑一区", "6", "702", "1900", false);
        app.waitUntil(() -> page(tab, 1).contains("5栋601室"));
        RecyclerView houses = laidOut(main.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.recycle_view));
        click(laidOut(houses.getChildAt(0).findViewById(R.id.rv_child_room)).getChildAt(0));
        Activity detail = next();
        app.settle();
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).containsAll(java.util.Arrays.asList("大关小区·5栋601室·5-601", "待提交")));

        click(detail.findViewById(R.id.tv_button));
        app.settle();
        assertTrue(AppDriver.texts(detail).contains("删除后将不能恢复。"));
        click(dialogView(detail, R.id.tv_sure));
        until(detail::isFinishing);
        app.waitUntil(() -> !page(tab, 1).contains("5栋601室"));
        assertTrue(page(tab, 1).contains("6栋702室"));
    }

    /** E3: an apartment building of three floors, two rooms a floor (after a missing name), its address picked on the map. */
    @Test
    public void addApartmentBuilding() {
        MainActivity main = signInPaid("13900051001");
        houseType("13900051001", "单间", 1);
        HouseStatusFragment tab = houseTab(main);
        addApartment(tab, "城西公寓", 3, 2);
        app.waitUntil(() -> page(tab, 2).contains("城西公寓"));
        assertTrue(page(tab, 2).toString(), page(tab, 2).containsAll(java.util.Arrays.asList("3层", "6间", "待提交")));
        Map<String, Object> added = AppDriver.server().store().one("apartmentInfo", "name", "城西公寓");
        assertTrue(String.valueOf(added.get("address")).startsWith("杭州市"));
        assertEquals(6, AppDriver.server().store().where("houseInfo", "apartmentInfoId", added.get("id")).size());
    }

    /** E4: the building's floors and rooms; a floor of three rooms is added, then one room on the first floor. */
    @Test
    public void manageApartmentFloorsAndRooms() {
        MainActivity main = signInPaid("13900051002");
        houseType("13900051002", "单间", 1);
        HouseStatusFragment tab = houseTab(main);
        addApartment(tab, "滨江公寓", 2, 2);
        app.waitUntil(() -> page(tab, 2).contains("滨江公寓"));
        Activity detail = apartmentDetail(main);
        assertTrue(floorTexts(detail).toString(), floorTexts(detail).containsAll(java.util.Arrays.asList("1层", "101", "102", "2层", "202")));

        click(detail.findViewById(R.id.btn_add_floor));
        click(dialogView(detail, R.id.cl_add_room_count));
        pickIn(dialogView(detail, R.id.tv_floor_count).getRootView(), 2);
        assertEquals("3间", ((TextView) dialogView(detail, R.id.tv_room_count)).getText().toString());
        click(dialogView(detail, R.id.tv_sure));
        app.waitUntil(() -> floorTexts(detail).containsAll(java.util.Arrays.asList("3层", "301", "302", "303")));

        click(detail.findViewById(R.id.btn_add_house));
        Activity room = next();
        assertEquals("103", ((TextView) room.findViewById(R.id.tv_house_name_name)).getText().toString());
        type(room, R.id.et_area, "18");
        click(room.findViewById(R.id.tv_complete));
        toast("请选择房型");
        click(room.findViewById(R.id.cl_house_type_name));
        Activity types = next();
        app.waitUntil(() -> rows(types) > 0);
        clickRow(types, 0);
        click(room.findViewById(R.id.tv_complete));
        until(room::isFinishing);
        app.waitUntil(() -> floorTexts(detail).contains("103"));
        app.waitUntil(() -> page(tab, 2).contains("8间"));
    }

    /** E4: from the apartment's menu, the basement is opened, the second floor closed and the name changed. */
    @Test
    public void editApartmentAndItsFloors() {
        MainActivity main = signInPaid("13900051003");
        houseType("13900051003", "单间", 1);
        HouseStatusFragment tab = houseTab(main);
        addApartment(tab, "拱墅公寓", 2, 2);
        app.waitUntil(() -> page(tab, 2).contains("拱墅公寓"));
        click(laidOut(apartmentList(main)).getChildAt(0).findViewById(R.id.iv_menu));
        assertEquals("4间", ((TextView) dialogView(main, R.id.tv_house_status)).getText().toString());
        click(dialogView(main, R.id.cl_edit_apartment));
        Activity edit = next();
        RecyclerView floors = laidOut(edit.findViewById(R.id.rv_floor));
        assertEquals(3, floors.getChildCount());
        click(floors.getChildAt(0).findViewById(R.id.switch_status));
        toast("开启楼层成功");
        click(floors.getChildAt(2).findViewById(R.id.switch_status));
        toast("关闭楼层成功");
        type(edit, R.id.et_apartment_name, "拱墅青年公寓");
        click(edit.findViewById(R.id.tv_save));
        until(edit::isFinishing);
        pullToRefresh(main);
        app.waitUntil(() -> page(tab, 2).contains("拱墅青年公寓"));

        Activity detail = apartmentDetail(main);
        List<String> shown = floorTexts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("地下室", "B01", "B02", "1层", "101")));
        assertFalse(shown.contains("201"));
    }

    /** E5: a house that failed its audit shows why; its building number is corrected from the room menu (after an empty one and a refused address). */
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
        Activity edit = roomMenu(main, "f1", "编辑房源");
        assertTrue(AppDriver.texts(edit).contains("审核失败"));
        click(edit.findViewById(R.id.tv_fail_reason));
        Activity reason = next();
        assertTrue(AppDriver.texts(reason).containsAll(java.util.Arrays.asList("房源信息有误", "室号与房产证不符")));

        type(edit, R.id.et_building, "");
        click(edit.findViewById(R.id.tv_save));
        toast("请输入楼栋");
        type(edit, R.id.et_building, "15");
        type(edit, R.id.et_address_detail, "看房请加微信");
        click(edit.findViewById(R.id.tv_save));
        app.settle();
        click(dialogView(edit, R.id.tv_sure));
        Activity violations = next();
        assertTrue(AppDriver.texts(violations).contains("“看房请加微信”含有违规内容：微信"));
        type(edit, R.id.et_address_detail, "近地铁站");
        click(edit.findViewById(R.id.tv_save));
        until(edit::isFinishing);
        app.waitUntil(() -> page(tab, 1).contains("15栋601室"));
    }

    /** E5: an apartment room's area and rent are changed from its menu on the building's detail page. */
    @Test
    public void editApartmentRoom() {
        MainActivity main = signInPaid("13900051005");
        houseType("13900051005", "单间", 1);
        HouseStatusFragment tab = houseTab(main);
        addApartment(tab, "文三公寓", 1, 2);
        app.waitUntil(() -> page(tab, 2).contains("文三公寓"));
        androidx.fragment.app.FragmentActivity detail = apartmentDetail(main);
        floorTexts(detail);
        RecyclerView floor = ((RecyclerView) detail.findViewById(R.id.rv_house)).getChildAt(0).findViewById(R.id.rv_house);
        click(laidOut(floor).getChildAt(1));
        Activity edit = menuOperation(detail.getSupportFragmentManager(), "编辑房源");
        assertEquals("102", ((TextView) edit.findViewById(R.id.tv_house_name_name)).getText().toString());
        app.waitUntil(() -> "单间".contentEquals(((TextView) edit.findViewById(R.id.tv_house_type_name)).getText()));
        type(edit, R.id.et_area, "0");
        click(edit.findViewById(R.id.tv_save));
        toast("面积不能小于1");
        type(edit, R.id.et_area, "32");
        type(edit, R.id.et_rent_price, "2300");
        click(edit.findViewById(R.id.tv_save));
        until(edit::isFinishing);
        Map<String, Object> apartment = AppDriver.server().store().one("apartmentInfo", "name", "文三公寓");
        Map<String, Object> room = AppDriver.server().store().where("houseInfo", "apartmentInfoId", apartment.get("id")).stream()
                .filter(r -> "102".equals(r.get("room"))).map(r -> AppDriver.server().store().one("houseInfoDetail", "houseInfoId", r.get("id")))
                .findFirst().get();
        assertEquals("32", room.get("area"));
        assertEquals(2300.0, Double.parseDouble(String.valueOf(room.get("price"))), 0);
    }

    /** E6: an apartment's qualification (owner, certificate number and its photo) is uploaded from the apartment menu, then it is submitted for review. */
    @Test
    public void uploadApartmentQualification() throws Exception {
        MainActivity main = signInPaid("13900051006");
        houseType("13900051006", "单间", 1);
        HouseStatusFragment tab = houseTab(main);
        addApartment(tab, "古荡公寓", 1, 1);
        app.waitUntil(() -> page(tab, 2).contains("未上传"));
        click(laidOut(apartmentList(main)).getChildAt(0).findViewById(R.id.iv_menu));
        click(dialogView(main, R.id.cl_house_qualification));
        Activity qualification = next();
        click(qualification.findViewById(R.id.tv_commit));
        toast("请输入业主姓名");
        type(qualification, R.id.et_tenant_name, "张三");
        type(qualification, R.id.et_building_property, "浙2020杭州不动产权第12345号");
        photo(qualification, R.id.rv_building_property_photo);
        click(qualification.findViewById(R.id.tv_commit));
        until(qualification::isFinishing);
        app.waitUntil(() -> page(tab, 2).contains("已上传"));
        Map<String, Object> stored = AppDriver.server().store().one("apartmentInfo", "name", "古荡公寓");
        assertEquals("张三", stored.get("houseOwnerName"));
        assertTrue(String.valueOf(stored.get("buildingPropertyRight")).startsWith("http://127.0.0.1:8089/files/"));

        // then submitted for review from the menu
        click(laidOut(apartmentList(main)).getChildAt(0).findViewById(R.id.iv_menu));
        click(dialogView(main, R.id.cl_audit_status));
        click(dialogView(main, R.id.tv_sure));
        app.waitUntil(() -> page(tab, 2).contains("审核中"));
    }

    /** E6: a house's qualification, saved from its room menu, is shown again when reopened. */
    @Test
    public void houseQualificationIsKept() {
        MainActivity main = signInPaid("13900051007");
        houseType("13900051007", "一室一厅", 1);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "翠苑一区", "8", "802", "2000", false);
        app.waitUntil(() -> page(tab, 1).contains("8栋802室"));
        Activity qualification = roomMenu(main, "f1", "房屋资质");
        type(qualification, R.id.et_tenant_name, "李四");
        type(qualification, R.id.et_building_property, "浙2021杭州不动产权第54321号");
        click(qualification.findViewById(R.id.tv_save));
        until(qualification::isFinishing);
        Activity again = roomMenu(main, "f1", "房屋资质");
        app.waitUntil(() -> "李四".contentEquals(((TextView) again.findViewById(R.id.et_tenant_name)).getText()));
        assertEquals("浙2021杭州不动产权第54321号", ((TextView) again.findViewById(R.id.et_building_property)).getText().toString());
    }

    /** E4: a building whose house type was deleted (with its rooms, on the house-type screens) is given a new type; new floors get it. */
    @Test
    public void apartmentGetsNewRoomType() {
        MainActivity main = signInPaid("13900051008");
        houseType("13900051008", "单间", 1);
        houseType("13900051008", "套间", 2);
        HouseStatusFragment tab = houseTab(main);
        addApartment(tab, "三墩公寓", 1, 2);
        app.waitUntil(() -> page(tab, 2).contains("三墩公寓"));
        stubserver.Store store = AppDriver.server().store();
        Map<String, Object> single = store.one("houseType", "landlordInfoId", landlordId("13900051008"));
        for (Map<String, Object> room : store.where("houseInfo", "houseTypeId", single.get("id"))) {
            store.table("houseInfoDetail").removeAll(store.where("houseInfoDetail", "houseInfoId", room.get("id")));
            store.table("houseInfo").remove(room);
        }
        store.table("houseType").remove(single);
        pullToRefresh(main);
        app.waitUntil(() -> page(tab, 2).contains("0间"));
        androidx.fragment.app.FragmentActivity detail = apartmentDetail(main);
        app.waitUntil(() -> dialogView(detail.getSupportFragmentManager(), R.id.list_view) != null);
        android.widget.ListView types = (android.widget.ListView) dialogView(detail, R.id.list_view);
        app.waitUntil(() -> types.getCount() == 1);
        types.performItemClick(null, 0, 0);
        toast("初始化房型成功");
        click(detail.findViewById(R.id.btn_add_floor));
        click(dialogView(detail, R.id.tv_sure));
        app.waitUntil(() -> floorTexts(detail).contains("201"));
        Map<String, Object> apartment = store.one("apartmentInfo", "name", "三墩公寓");
        assertEquals(store.one("houseType", "name", "套间").get("id"), apartment.get("houseTypeId"));
        assertEquals(apartment.get("houseTypeId"), store.where("houseInfo", "apartmentInfoId", apartment.get("id")).get(0).get("houseTypeId"));
    }

    /** The room quota (10 rooms bought): floors whose rooms exceed what is left are refused with the offer to buy rooms. */
    @Test
    public void floorsBeyondTheRoomQuotaAreRefused() {
        MainActivity main = signInPaid("13900051009");
        houseType("13900051009", "单间", 1);
        HouseStatusFragment tab = houseTab(main);
        addApartment(tab, "留下公寓", 2, 3);
        app.waitUntil(() -> page(tab, 2).contains("留下公寓"));
        Activity detail = apartmentDetail(main);
        click(detail.findViewById(R.id.btn_add_floor));
        click(dialogView(detail, R.id.cl_add_room_count));
        pickIn(dialogView(detail, R.id.tv_floor_count).getRootView(), 4);
        click(dialogView(detail, R.id.tv_sure));
        app.settle();
        assertTrue(AppDriver.texts(detail).contains("房间不足时，无法新增房间，请购买后再次尝试。"));
        assertFalse(floorTexts(detail).contains("3层"));
        Map<String, Object> apartment = AppDriver.server().store().one("apartmentInfo", "name", "留下公寓");
        assertEquals(6, AppDriver.server().store().where("houseInfo", "apartmentInfoId", apartment.get("id")).size());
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

    private static String landlordId(String phone) {
        return (String) AppDriver.server().store().one("landlordInfo", "phone", phone).get("id");
    }

    /** A house-type template of the landlord (made on the house-type screens of area F). */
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
        click(main.findViewById(R.id.fragmentNavigation1));
        app.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseStatusFragment) {
                return (HouseStatusFragment) f;
            }
        }
        throw new AssertionError("no 房态 tab");
    }

    /** Opens the add drop-down of the 房态 tab and picks one way to add. */
    private Activity addHouse(HouseStatusFragment tab, int item) {
        click(tab.getView().findViewById(R.id.iv_add));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(item));
        return next();
    }

    /** Adds a whole-rent house from the 房态 tab (first trying without its orientation when told to). */
    private void addWholeRent(HouseStatusFragment tab, String estate, String building, String room, String rent, boolean mistake) {
        Activity add = addHouse(tab, R.id.cl_add_entire_tenancy);
        fillAddress(add, estate, building, room);
        type(add, R.id.et_house_no, building + "-" + room);
        if (mistake) {
            click(add.findViewById(R.id.tv_complete));
            toast("请选择房间朝向");
        }
        click(add.findViewById(R.id.cl_toward));
        pick(add);
        type(add, R.id.et_area, "85");
        type(add, R.id.et_rent_price, rent);
        click(add.findViewById(R.id.tv_complete));
        until(add::isFinishing);
    }

    /** Adds an apartment from the 房态 tab: name (first left out), district, map address, type, floors and rooms a floor. */
    private void addApartment(HouseStatusFragment tab, String name, int floors, int rooms) {
        Activity add = addHouse(tab, R.id.cl_add_apartment);
        click(add.findViewById(R.id.tv_complete));
        toast("请输入公寓名称");
        type(add, R.id.et_apartment_name, name);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        click(add.findViewById(R.id.cl_apartment_address));
        Activity map = next();
        app.waitUntil(() -> rows(map) > 0);
        clickRow(map, 0);
        assertTrue(map.isFinishing());
        click(add.findViewById(R.id.cl_administrative_areas));
        pick(add);
        click(add.findViewById(R.id.cl_house_type_name));
        Activity types = next();
        app.waitUntil(() -> rows(types) > 0);
        clickRow(types, 0);
        click(add.findViewById(R.id.cl_floor_num));
        pick(add, floors - 1);
        click(add.findViewById(R.id.cl_room_num));
        pick(add, rooms - 1);
        type(add, R.id.et_area, "25");
        type(add, R.id.et_rent_price, "1800");
        click(add.findViewById(R.id.tv_complete));
        until(add::isFinishing);
    }

    /** Turns the picker shown over the screen to an entry and confirms it. */
    private void pick(Activity activity, int index) {
        pickIn(activity.getWindow().getDecorView(), index);
    }

    private void pickIn(View root, int index) {
        List<com.contrarywind.view.WheelView> wheels = new java.util.ArrayList<>();
        wheels(root, wheels);
        wheels.get(wheels.size() - 1).setCurrentItem(index);
        View sure = visible(root, R.id.tv_sure);
        assertNotNull("no picker", sure);
        sure.performClick();
        app.settle();
    }

    /** Pulls the apartment list down (the edit screen asks for a refresh in onStop, which a finished screen here never reaches). */
    private void pullToRefresh(MainActivity main) {
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f2");
        ((com.valnevo.axz.landlord.fragment.housestatus.ApartmentFragment) page).onRefresh(page.getView().findViewById(R.id.refresh_layout));
        app.settle();
    }

    /** Opens the menu of the first room on a page of the 房态 tab and picks an operation there. */
    private Activity roomMenu(MainActivity main, String page, String operation) {
        Fragment list = main.getSupportFragmentManager().findFragmentByTag(page);
        RecyclerView houses = laidOut(list.getView().findViewById(R.id.recycle_view));
        click(laidOut(houses.getChildAt(0).findViewById(R.id.rv_child_room)).getChildAt(0).findViewById(R.id.iv_menu));
        return menuOperation(list.getChildFragmentManager(), operation);
    }

    private Activity menuOperation(androidx.fragment.app.FragmentManager manager, String operation) {
        Fragment[] menu = new Fragment[1];
        app.waitUntil(() -> (menu[0] = manager.findFragmentByTag(com.valnevo.axz.landlord.fragment.housestatus.MenuRoomBottomDialogFragment.class.toString())) != null
                && ((androidx.fragment.app.DialogFragment) menu[0]).getDialog() != null
                && laidOut(((androidx.fragment.app.DialogFragment) menu[0]).getDialog().findViewById(R.id.rv_data)).getChildCount() > 0);
        clickRowWithText(laidOut(((androidx.fragment.app.DialogFragment) menu[0]).getDialog().findViewById(R.id.rv_data)), operation);
        return next();
    }

    /** Opens the first apartment's detail page (房源管理) from the 公寓 list. */
    private androidx.fragment.app.FragmentActivity apartmentDetail(MainActivity main) {
        click(laidOut(apartmentList(main)).getChildAt(0).findViewById(R.id.btn_house_manager));
        return (androidx.fragment.app.FragmentActivity) next();
    }

    private static RecyclerView apartmentList(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.recycle_view);
    }

    /** The floors and room numbers an apartment's detail page shows. */
    private List<String> floorTexts(Activity detail) {
        app.idle();
        List<String> out = new java.util.ArrayList<>();
        collect(laidOut(detail.findViewById(R.id.rv_house)), out);
        return out;
    }

    private static void wheels(View view, List<com.contrarywind.view.WheelView> out) {
        if (view instanceof com.contrarywind.view.WheelView && view.isShown()) {
            out.add((com.contrarywind.view.WheelView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Estate from ChooseEstateActivity, district from the picker, building, floor and room number. */
    private void fillAddress(Activity add, String estate, String building, String room) {
        click(add.findViewById(R.id.cl_estate_name));
        Activity choose = next();
        app.waitUntil(() -> rows(choose) > 0);
        clickRowWithText(choose, estate);
        click(add.findViewById(R.id.cl_administrative_areas));
        pick(add);
        click(add.findViewById(R.id.cl_house_type_name));
        Activity types = next();
        app.waitUntil(() -> rows(types) > 0);
        clickRow(types, 0);
        type(add, R.id.et_building, building);
        type(add, R.id.et_floor, room.substring(0, 1));
        type(add, R.id.et_room_no, room);
    }

    /** The screen the app opens next (ARouter starts it from a background thread). */
    private Activity next() {
        Activity[] next = new Activity[1];
        app.waitUntil(() -> (next[0] = app.follow()) != null);
        app.settle();
        return next[0];
    }

    /** Opens one room of the add form's room list. */
    private Activity room(Activity add, int index) {
        click(laidOut(add.findViewById(R.id.rv_rooms_info)).getChildAt(index));
        return next();
    }

    /** Takes a photo through GetImageDialogFragment: the camera writes a small PNG where the app asked. */
    private void photo(Activity screen) throws Exception {
        photo(screen, R.id.rv_photo);
    }

    private void photo(Activity screen, int grid) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.permissionCamera);
        click(laidOut(screen.findViewById(grid)).getChildAt(0).findViewById(R.id.iv_image));
        app.settle();
        com.valnevo.axz.landlord.dialog.GetImageDialogFragment dialog = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.valnevo.axz.landlord.dialog.GetImageDialogFragment) {
                dialog = (com.valnevo.axz.landlord.dialog.GetImageDialogFragment) f;
            }
        }
        assertNotNull("no photo dialog", dialog);
        click(dialog.getDialog().findViewById(R.id.tv_camera));
        android.content.Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(dialog.getFileCamera())) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new android.content.Intent());
        app.waitUntil(() -> laidOut(screen.findViewById(grid)).getChildCount() == 2);
    }

    /** A tap; ButterKnife takes one tap per main-loop turn, so the loop runs after each. */
    private void click(View view) {
        assertTrue(view.performClick());
        app.idle();
    }

    /** Waits for a condition; on failure tells the last toast. */
    private void until(java.util.function.BooleanSupplier condition) {
        try {
            app.waitUntil(condition);
        } catch (AssertionError e) {
            toast("(none)");
        }
    }

    /** Waits for a toast (ToastUtils shows its text in a view of its own). */
    private void toast(String text) {
        List<String> shown = new java.util.ArrayList<>();
        try {
            app.waitUntil(() -> {
                shown.clear();
                android.widget.Toast toast = ShadowToast.getLatestToast();
                if (toast != null && toast.getView() != null) {
                    collect(toast.getView(), shown);
                }
                shown.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
                return shown.contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", shown: " + shown);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static RecyclerView list(Activity activity) {
        return laidOut(activity.findViewById(R.id.recycle_view));
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static int rows(Activity activity) {
        return list(activity).getChildCount();
    }

    private void clickRow(Activity activity, int position) {
        click(list(activity).getChildAt(position));
        app.settle();
    }

    private void clickRowWithText(Activity activity, String text) {
        clickRowWithText(list(activity), text);
    }

    private void clickRowWithText(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new java.util.ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains(text)) {
                click(rv.getChildAt(i));
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A view of the dialog fragment shown over a screen. */
    private static View dialogView(Activity activity, int id) {
        View v = dialogView(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), id);
        if (v == null) {
            throw new AssertionError("no dialog");
        }
        return v;
    }

    private static View dialogView(androidx.fragment.app.FragmentManager manager, int id) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id) != null) {
                return ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
            }
            View v = f.isAdded() ? dialogView(f.getChildFragmentManager(), id) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Confirms the picker shown over the screen (its first choice). */
    private void pick(Activity activity) {
        View sure = visible(activity.getWindow().getDecorView(), R.id.tv_sure);
        assertNotNull("no picker", sure);
        sure.performClick();
        app.settle();
    }

    private static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows a page of the 房态 tab shows (0 合租, 1 整租, 2 公寓), once it is the page in view. */
    private List<String> page(HouseStatusFragment tab, int index) {
        app.idle();
        List<String> out = new java.util.ArrayList<>();
        if (((androidx.viewpager2.widget.ViewPager2) tab.getView().findViewById(R.id.vp_frag)).getCurrentItem() == index) {
            Fragment page = tab.getActivity().getSupportFragmentManager().findFragmentByTag("f" + index);
            collect(laidOut(page.getView().findViewById(R.id.recycle_view)), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
