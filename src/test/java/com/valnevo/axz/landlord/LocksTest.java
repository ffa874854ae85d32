package com.valnevo.axz.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.valnevo.axz.landlord.fragment.device.DeviceFragment;
import com.valnevo.axz.landlord.fragment.device.lock.LockListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Area J: smart locks, from the 设备 tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LocksTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        CaptureFragment.setScannedText(null);
        app.close();
    }

    /**
     * J1: locks added by QR code, by typed IMEI (a repeated IMEI refused), by a BLE scan, and a Bluetooth lock of the
     * vendor found by its scan list and registered in its cloud.
     */
    @Test
    public void addLocksByQrTypedImeiAndBleScan() {
        MainActivity main = app.signIn("13900100001");
        LockListFragment list = lockTab(main);

        CaptureFragment.setScannedText("IMEI:860001000000011;SN:1");
        pickModel(main, "NB智能门锁");
        Activity scan = next();
        Activity add = next();
        assertEquals("860001000000011", ((EditText) add.findViewById(R.id.et_device_no)).getText().toString());
        add.findViewById(R.id.tv_add).performClick();
        app.waitUntil(add::isFinishing);
        CaptureFragment.setScannedText(null);

        pickModel(main, "NB智能门锁");
        scan = next();
        scan.findViewById(R.id.tv_input).performClick();
        Activity typed = next();
        ((EditText) typed.findViewById(R.id.et_device_no)).setText("860001000000011");
        typed.findViewById(R.id.tv_add).performClick();
        app.waitUntil(() -> toast().contains("该门锁已录入系统"));
        ((EditText) typed.findViewById(R.id.et_device_no)).setText("860001000000022");
        typed.findViewById(R.id.tv_add).performClick();
        app.waitUntil(typed::isFinishing);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        pickModel(main, "NB智能门锁");
        next().findViewById(R.id.tv_ble).performClick();
        Activity ble = next();
        lockInReach("11:22:33:44:55:01", "860001000000033");
        clickRowWithText(ble, "860001000000033");
        dialogView(ble, R.id.tv_sure).performClick();
        app.waitUntil(ble::isFinishing);

        Activity models = pickModel(main, "蓝牙智能门锁");
        dialogView(models, R.id.tv_ble).performClick();
        Activity zg = next();
        lockInReach("11:22:33:44:55:66", "ICIN_665544332211");
        clickRowWithText(zg, "ICIN_665544332211");
        Activity addZg = next();
        addZg.findViewById(R.id.tv_add).performClick();
        app.waitUntil(addZg::isFinishing);
        assertNotNull(AppDriver.server().store().one("zgLocker", "lockerId", "ICIN_665544332211"));

        app.waitUntil(() -> rowTexts(list.getView()).contains("ICIN_665544332211"));
        List<String> rows = rowTexts(list.getView());
        assertTrue(rows.containsAll(java.util.Arrays.asList("860001000000011", "860001000000022", "860001000000033", "未安装")));
    }


    /**
     * J2: the lock list searched by IMEI and filtered by status; a lock deleted from its menu; a lock whose room is
     * let cannot be unbound.
     */
    @Test
    public void listSearchFilterAndDeleteLocks() {
        MainActivity main = app.signIn("13900100002");
        String let = house("13900100002", "翠苑", "1", "101", 3);
        lock("13900100002", "860002000000011", "1", let);
        lock("13900100002", "860002000000022", "1", "");
        lock("13900100002", "860002000000033", "1", "");
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("860002000000033"));
        assertTrue(rowTexts(list.getView()).contains("翠苑1栋101室"));

        search(main, "0022");
        app.waitUntil(() -> !rowTexts(list.getView()).contains("860002000000033"));
        assertTrue(rowTexts(list.getView()).contains("860002000000022"));
        search(main, "");
        app.waitUntil(() -> rowTexts(list.getView()).contains("860002000000033"));

        list.getView().findViewById(R.id.cl_device_status).performClick();
        app.settle();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRowWithText(filter.getContentView(), "未安装");
        app.waitUntil(() -> !rowTexts(list.getView()).contains("860002000000011"));
        assertEquals(2, list(list.getView()).getChildCount());
        list.getView().findViewById(R.id.cl_device_status).performClick();
        app.settle();
        clickRowWithText(filter.getContentView(), "默认");
        app.waitUntil(() -> rowTexts(list.getView()).contains("860002000000011"));

        menu(main, list, "860002000000011", R.id.cl_unbind_house);
        assertNotNull(dialogView(main, R.id.tv_sure));
        assertTrue(AppDriver.texts(main).contains("无法解除绑定"));
        dialogView(main, R.id.tv_sure).performClick();
        app.settle();

        menu(main, list, "860002000000033", R.id.cl_delete);
        dialogView(main, R.id.tv_sure).performClick();
        app.waitUntil(() -> !rowTexts(list.getView()).contains("860002000000033"));
        assertEquals(2, list(list.getView()).getChildCount());
    }

    /** J3: a lock bound to a whole-rent house from its menu, moved to another house, then unbound. */
    @Test
    public void bindChangeAndUnbindLock() {
        MainActivity main = app.signIn("13900100003");
        house("13900100003", "西溪", "2", "201", 1);
        house("13900100003", "西溪", "2", "202", 1);
        lock("13900100003", "860003000000011", "1", "");
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("未安装"));

        menu(main, list, "860003000000011", R.id.cl_bind_house);
        chooseWholeRentHouse("2栋201");
        app.waitUntil(() -> rowTexts(list.getView()).contains("西溪2栋201室"));
        assertTrue(rowTexts(list.getView()).contains("正常"));

        menu(main, list, "860003000000011", R.id.cl_exchange_bind_house);
        chooseWholeRentHouse("2栋202");
        app.waitUntil(() -> rowTexts(list.getView()).contains("西溪2栋202室"));

        menu(main, list, "860003000000011", R.id.cl_unbind_house);
        dialogView(main, R.id.tv_sure).performClick();
        app.waitUntil(() -> rowTexts(list.getView()).contains("未安装"));
        assertEquals("", AppDriver.server().store().one("lockInfo", "imei", "860003000000011").get("houseInfoId"));
    }


    /**
     * J4: the door of a vendor Bluetooth lock opened from its info screen (the first tap only switches Bluetooth
     * on), its records and power synced to the server, then its volume set.
     */
    @Test
    public void openDoorOverBluetoothSyncAndSetVolume() {
        MainActivity main = app.signIn("13900100004");
        String house = house("13900100004", "文三", "4", "401", 1);
        Map<String, Object> lock = lock("13900100004", "ICIN_A1B2C3D4E5F6", "2", house);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("ICIN_A1B2C3D4E5F6"));
        clickRowWithText(list.getView(), "ICIN_A1B2C3D4E5F6");
        Activity info = next();
        app.waitUntil(() -> AppDriver.texts(info).contains("蓝牙开门"));

        info.findViewById(R.id.iv_ble_open).performClick();
        app.settle();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(AppDriver.server().store().where("lockOpenLog", "lockInfoId", lock.get("id")).isEmpty());
        info.findViewById(R.id.iv_ble_open).performClick();
        app.waitUntil(() -> AppDriver.texts(info).contains("同步成功"));
        List<Map<String, Object>> logs = AppDriver.server().store().where("lockOpenLog", "lockInfoId", lock.get("id"));
        assertEquals(1, logs.size());
        assertEquals("蓝牙", logs.get(0).get("openTypeName"));
        assertEquals("100", lock.get("electricity"));

        app.advance(5000);
        info.findViewById(R.id.tv_set_volume).performClick();
        app.settle();
        ((android.widget.RadioButton) dialogView(info, R.id.rb_low)).setChecked(true);
        app.waitUntil(() -> AppDriver.texts(info).contains("设置成功"));
    }


    /**
     * J5: from a lock's 授权记录, its tenant given an IC card, and a temporary grant by password limited to three
     * openings (refused at first for want of a purpose); both listed as in force.
     */
    @Test
    public void grantTenantAndTemporaryAccess() {
        MainActivity main = app.signIn("13900100005");
        String house = house("13900100005", "古荡", "5", "501", 3);
        lock("13900100005", "860005000000011", "1", house);
        Map<String, Object> contract = new LinkedHashMap<>();
        contract.put("houseInfoId", house);
        contract.put("status", 2);
        contract.put("customerInfoId", "c1");
        contract.put("name", "李租客");
        contract.put("phone", "13700000005");
        contract.put("startTime", "2026-01-01 00:00:00");
        contract.put("endTime", "2027-12-31 23:59:59");
        AppDriver.server().store().insert("contractInfo", contract);
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("860005000000011"));
        menu(main, list, "860005000000011", R.id.cl_auth_records);
        Activity logs = next();
        app.waitUntil(() -> logs.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);

        logs.findViewById(R.id.tv_add).performClick();
        Activity tenant = next();
        app.settle();
        tenant.findViewById(R.id.cl_auth_person_choose).performClick();
        pickOption(tenant, 0);
        ((android.widget.CheckBox) tenant.findViewById(R.id.cb_ic)).setChecked(true);
        ((EditText) tenant.findViewById(R.id.et_ic_input)).setText("1A2B3C4D");
        tenant.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(tenant::isFinishing);
        app.waitUntil(() -> rowTexts(logs.getWindow().getDecorView()).contains("李租客"));
        assertTrue(rowTexts(logs.getWindow().getDecorView()).contains("IC卡已生效"));

        ((androidx.viewpager2.widget.ViewPager2) logs.findViewById(R.id.vp_frag)).setCurrentItem(1, false);
        app.settle();
        logs.findViewById(R.id.tv_add).performClick();
        Activity temporary = next();
        app.settle();
        ((android.widget.CheckBox) temporary.findViewById(R.id.cb_pwd)).setChecked(true);
        ((EditText) temporary.findViewById(R.id.et_auth_person_input)).setText("王师傅");
        ((EditText) temporary.findViewById(R.id.et_phone)).setText("13700000055");
        ((EditText) temporary.findViewById(R.id.et_pwd_input)).setText("246810");
        temporary.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(() -> toast().contains("请选择临时授权用途"));
        temporary.findViewById(R.id.cl_purpose).performClick();
        pickOption(temporary, 0);
        temporary.findViewById(R.id.cl_auth_type_choose).performClick();
        pickOption(temporary, 1);
        ((EditText) temporary.findViewById(R.id.et_count)).setText("3");
        temporary.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(temporary::isFinishing);
        app.waitUntil(() -> AppDriver.texts(logs).contains("王师傅"));
        assertTrue(AppDriver.texts(logs).contains("保洁"));
        assertTrue(AppDriver.texts(logs).contains("密码已生效"));
        Map<String, Object> grant = AppDriver.server().store().one("lockAuthorize", "name", "王师傅");
        assertEquals("3", grant.get("count"));
        assertEquals("246810", grant.get("password"));
    }


    /** J6: a tenant's grant retried from its menu (the retry screen opens on the tenant's card), then its IC card reported lost. */
    @Test
    public void retryGrantAndReportCardLost() {
        MainActivity main = app.signIn("13900100006");
        String house = house("13900100006", "三墩", "6", "601", 3);
        Map<String, Object> lock = lock("13900100006", "860006000000011", "1", house);
        Map<String, Object> grant = new LinkedHashMap<>();
        grant.put("type", 1);
        grant.put("lockInfoId", lock.get("id"));
        grant.put("customerInfoId", "c6");
        grant.put("name", "赵租客");
        grant.put("phone", "13700000006");
        grant.put("icCardNo", "0A0B0C0D");
        grant.put("password", "135790");
        grant.put("openType", "3,1");
        grant.put("status", "2,2");
        grant.put("tenantTypeName", "租客");
        grant.put("startTime", "2026-01-01 00:00:00");
        grant.put("endTime", "2027-12-31 23:59:59");
        AppDriver.server().store().insert("lockAuthorize", grant).put("ids", grant.get("id"));
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("860006000000011"));
        menu(main, list, "860006000000011", R.id.cl_auth_records);
        Activity logs = next();
        app.waitUntil(() -> rowTexts(logs.getWindow().getDecorView()).contains("赵租客"));

        clickRowWithText(logs, "赵租客");
        dialogView(logs, R.id.cl_retry_auth).performClick();
        Activity retry = next();
        app.settle();
        assertEquals("0A0B0C0D", ((EditText) retry.findViewById(R.id.et_ic_input)).getText().toString());
        retry.finish();
        app.settle();

        clickRowWithText(logs, "赵租客");
        dialogView(logs, R.id.cl_loss_ic).performClick();
        app.settle();
        dialogView(logs, R.id.tv_sure).performClick();
        app.waitUntil(() -> !rowTexts(logs.getWindow().getDecorView()).contains("IC卡已生效"));
        assertTrue(rowTexts(logs.getWindow().getDecorView()).contains("密码已生效"));
        assertEquals("1", grant.get("openType"));
    }


    /** J9: locks booked from the home page (refused at first with no model ticked), then seen in the booking records. */
    @Test
    public void bookInstallationAndSeeRecords() {
        MainActivity main = app.signIn("13900100009");
        main.findViewById(R.id.ll_subscribe).performClick();
        Activity models = next();
        app.waitUntil(() -> rowTexts(models.getWindow().getDecorView()).contains("NB智能门锁"));
        models.findViewById(R.id.tv_booking).performClick();
        Activity booking = next();
        app.settle();
        booking.findViewById(R.id.tv_booking).performClick();
        app.waitUntil(() -> toast().contains("请选择门锁型号"));
        RecyclerView types = layout(booking.findViewById(R.id.rv_lock_type));
        types.getChildAt(0).performClick();
        app.settle();
        ((EditText) booking.findViewById(R.id.et_contact_person)).setText("陈房东");
        ((EditText) booking.findViewById(R.id.et_contact_type)).setText("13900100009");
        ((EditText) booking.findViewById(R.id.et_mail)).setText("chen@example.com");
        ((EditText) booking.findViewById(R.id.et_booking_num)).setText("12");
        booking.findViewById(R.id.tv_booking).performClick();
        app.waitUntil(booking::isFinishing);

        models.findViewById(R.id.tv_button).performClick();
        Activity records = next();
        app.waitUntil(() -> rowTexts(records.getWindow().getDecorView()).contains("陈房东"));
        assertTrue(rowTexts(records.getWindow().getDecorView()).contains("12把"));
        assertTrue(rowTexts(records.getWindow().getDecorView()).contains("N1"));
    }


    /** J7: a lock's open records and alarms (as a sync leaves them) read from its menu. */
    @Test
    public void readOpenRecordsAndAlarms() {
        MainActivity main = app.signIn("13900100007");
        String house = house("13900100007", "留下", "7", "701", 1);
        Map<String, Object> lock = lock("13900100007", "860007000000011", "1", house);
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        for (String[] opening : new String[][]{{"1", "密码", "孙租客"}, {"3", "IC卡", "周保洁"}}) {
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("lockInfoId", lock.get("id"));
            log.put("storeInfoId", lock.get("storeInfoId"));
            log.put("imei", lock.get("imei"));
            log.put("openTime", now);
            log.put("openType", Integer.parseInt(opening[0]));
            log.put("openTypeName", opening[1]);
            log.put("name", opening[2]);
            log.put("type", 1);
            log.put("typeName", "租客");
            log.put("tenantTypeName", "租客");
            AppDriver.server().store().insert("lockOpenLog", log);
        }
        Map<String, Object> alarm = new LinkedHashMap<>();
        alarm.put("lockInfoId", lock.get("id"));
        alarm.put("storeInfoId", lock.get("storeInfoId"));
        alarm.put("imei", lock.get("imei"));
        alarm.put("warningTime", now);
        alarm.put("warningType", 1);
        alarm.put("warningTypeName", "撬锁报警");
        AppDriver.server().store().insert("lockWarningLog", alarm);
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("860007000000011"));

        menu(main, list, "860007000000011", R.id.cl_open_records);
        Activity logs = next();
        app.waitUntil(() -> rowTexts(logs.getWindow().getDecorView()).contains("周保洁"));
        assertTrue(rowTexts(logs.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("孙租客", "密码", "IC卡")));

        menu(main, list, "860007000000011", R.id.cl_alarm);
        Activity alarms = next();
        app.waitUntil(() -> rowTexts(alarms.getWindow().getDecorView()).contains("撬锁报警"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The screen the app opens next (ARouter may start it a moment later). */
    private Activity next() {
        Activity[] next = new Activity[1];
        app.waitUntil(() -> (next[0] = app.follow()) != null);
        return next[0];
    }

    /** The 门锁 page of the 设备 tab. */
    private LockListFragment lockTab(MainActivity main) {
        main.findViewById(R.id.fragmentNavigation2).performClick();
        app.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LockListFragment) {
                return (LockListFragment) f;
            }
        }
        throw new AssertionError("no 门锁 page");
    }

    /** Opens 添加门锁 from the tab's add drop-down and picks a model (camera allowed); returns the scanner. */
    private Activity pickModel(MainActivity main, String model) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceFragment) {
                f.getView().findViewById(R.id.iv_add).performClick();
            }
        }
        app.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.cl_add_lock).performClick();
        Activity models = next();
        app.waitUntil(() -> rowTexts(models.getWindow().getDecorView()).contains(model));
        clickRowWithText(models, model);
        return models;
    }

    private static String landlordId(String phone) {
        return (String) AppDriver.server().store().one("landlordInfo", "phone", phone).get("id");
    }

    /** A whole-rent house of the landlord's store with its one room (made on the house screens of area E). */
    private static String house(String phone, String estate, String building, String room, int roomStatus) {
        Map<String, Object> house = new LinkedHashMap<>();
        house.put("landlordInfoId", landlordId(phone));
        house.put("storeInfoId", AppDriver.server().store().one("storeInfo", "landlordInfoId", landlordId(phone)).get("id"));
        house.put("leasingMode", "1");
        house.put("housingEstate", estate);
        house.put("building", building);
        house.put("floor", room.substring(0, 1));
        house.put("room", room);
        house.put("name", estate + building + "-" + room);
        house.put("status", 3);
        AppDriver.server().store().insert("houseInfo", house);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("houseInfoId", house.get("id"));
        detail.put("name", house.get("name"));
        detail.put("houseStatus", roomStatus);
        AppDriver.server().store().insert("houseInfoDetail", detail);
        return (String) house.get("id");
    }

    /** A lock of the landlord's store (as added on the J1 screens), bound to a house or to nothing (""). */
    private static Map<String, Object> lock(String phone, String imei, String modelId, String houseId) {
        Map<String, Object> lock = new LinkedHashMap<>();
        lock.put("landlordInfoId", landlordId(phone));
        lock.put("storeInfoId", AppDriver.server().store().one("storeInfo", "landlordInfoId", landlordId(phone)).get("id"));
        lock.put("imei", imei);
        lock.put("lockModelId", modelId);
        lock.put("houseInfoId", houseId);
        lock.put("houseInfoDetailId", "");
        lock.put("lockPositionType", houseId.isEmpty() ? 0 : 1);
        lock.put("electricity", "");
        lock.put("lockSignal", "");
        return AppDriver.server().store().insert("lockInfo", lock);
    }

    /** Types a keyword into the 设备 tab's search box and searches. */
    private void search(MainActivity main, String keyword) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceFragment) {
                f.getView().findViewById(R.id.iv_search).performClick();
            }
        }
        app.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText box = popup.getContentView().findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }

    /** Opens the menu of a lock row and picks an entry. */
    private void menu(MainActivity main, LockListFragment list, String imei, int entry) {
        RecyclerView rv = list(list.getView());
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains(imei)) {
                rv.getChildAt(i).findViewById(R.id.cl_menu).performClick();
                app.settle();
                dialogView(main, entry).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no lock " + imei);
    }

    /** On ChooseHouseActivity: the 整租 page, a house by its number, confirmed. */
    private void chooseWholeRentHouse(String number) {
        Activity choose = next();
        choose.findViewById(R.id.rb_whole_rent).performClick();
        app.settle();
        android.widget.ListView[] houses = new android.widget.ListView[1];
        app.waitUntil(() -> {
            houses[0] = visibleList((FragmentActivity) choose);
            return houses[0] != null && houses[0].getAdapter() != null && houses[0].getAdapter().getCount() > 0;
        });
        for (int i = 0; i < houses[0].getAdapter().getCount(); i++) {
            if (((com.valnevo.axz.landlord.bean.vo.device.ChooseHouseBean) houses[0].getAdapter().getItem(i)).getHouseNumber().startsWith(number)) {
                houses[0].performItemClick(null, i, i);
                app.settle();
                dialogView(choose, R.id.tv_sure).performClick();
                app.waitUntil(choose::isFinishing);
                return;
            }
        }
        throw new AssertionError("no house " + number);
    }

    private static android.widget.ListView visibleList(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.valnevo.axz.landlord.fragment.device.lock.ChooseHouseEntireTenancyFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        return null;
    }

    /** The text of the last toast (ToastUtils may show it in a view of its own). */
    private static List<String> toast() {
        List<String> texts = new ArrayList<>();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            collect(toast.getView(), texts);
        }
        texts.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
        return texts;
    }

    /** Turns the picker shown over the screen to a choice and confirms it. */
    private void pickOption(Activity activity, int index) {
        app.settle();
        com.contrarywind.view.WheelView wheel = find(activity.getWindow().getDecorView(), com.contrarywind.view.WheelView.class);
        wheel.setCurrentItem(index);
        View sure = activity.getWindow().getDecorView().findViewById(R.id.tv_sure);
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v.getId() == R.id.tv_sure && v.isShown()) {
                sure = v;
            }
        }
        sure.performClick();
        app.settle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        for (View v : all(view)) {
            if (type.isInstance(v) && v.isShown()) {
                return type.cast(v);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    /** A lock that the phone's Bluetooth scan finds. */
    private void lockInReach(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(1, new ScanResult(device, null, -50, 0));
        }
        app.settle();
    }

    private static RecyclerView list(View root) {
        return layout(root.findViewById(R.id.recycle_view));
    }

    private static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The texts of the rows of the list (recycle_view) under root. */
    private static List<String> rowTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(list(root), texts);
        return texts;
    }

    private void clickRowWithText(Activity activity, String text) {
        clickRowWithText(activity.getWindow().getDecorView(), text);
    }

    private void clickRowWithText(View root, String text) {
        RecyclerView rv = root.findViewById(R.id.recycle_view) != null ? list(root) : layout(root.findViewById(R.id.rv_data));
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains(text)) {
                rv.getChildAt(i).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A view of the dialog fragment shown over the activity (waits for it). */
    private View dialogView(Activity activity, int id) {
        View[] view = new View[1];
        app.waitUntil(() -> (view[0] = dialogButton(activity, id)) != null);
        return view[0];
    }

    private static View dialogButton(Activity activity, int id) {
        return dialogButton(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), id);
    }

    private static View dialogButton(List<Fragment> fragments, int id) {
        for (Fragment f : fragments) {
            View inner = f.isAdded() ? dialogButton(f.getChildFragmentManager().getFragments(), id) : null;
            if (inner != null) {
                return inner;
            }
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                View view = ((DialogFragment) f).getDialog().findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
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
