/*
 * Robolectric tests that drive the landlord app's smart-lock screens end to end through AppDriver.
 * Each test signs in with a different phone number and seeds records into the server's store with
 * house, lock and row. It then opens the lock page of MainActivity's device tab and clicks through
 * activities, dialogs and popups, waiting on row texts or toasts before it asserts against the
 * stored records. AppDriver.next() hands out started activities in start order, so each next()
 * must follow the click that starts that screen. CaptureFragment's scanned text and the Bluetooth
 * adapter's shadow are static, so a test sets them before the step that reads them, and tearDown
 * clears the scan.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.landlordId;
import static com.valnevo.axz.landlord.AppDriver.layout;
import static com.valnevo.axz.landlord.AppDriver.list;
import static com.valnevo.axz.landlord.AppDriver.rowTexts;
import static com.valnevo.axz.landlord.AppDriver.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Smart locks, from the 设备 tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LocksTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own driver,
     * which tearDown closes.
     */
    private final AppDriver app = new AppDriver();

    /**
     * JUnit runs this after every test, even a failing one.
     */
    @After
    public void tearDown() {
        // The scanned text is static on CaptureFragment, so a value left here would reach the
        // scanner of the next test.
        CaptureFragment.setScannedText(null);
        app.close();
    }

    /**
     * Locks added by QR code, by typed IMEI (a repeated IMEI refused), by a BLE scan, and a Bluetooth lock of the
     * vendor found by its scan list and registered in its cloud.
     */
    @Test
    public void addLocksByQrTypedImeiAndBleScan() {
        MainActivity main = app.signIn("13900100001");
        LockListFragment list = lockTab(main);

        // This is set before pickModel opens the scanner, so the scanner hands this payload on,
        // and the add screen takes only the IMEI part of it, as the next assertion checks.
        CaptureFragment.setScannedText("IMEI:860001000000011;SN:1");
        pickModel(main, "NB智能门锁");
        // The scanner starts first and the add screen after it, so the two next() calls take them
        // in that order.
        Activity scan = app.next();
        Activity add = app.next();
        assertEquals("860001000000011", ((EditText) add.findViewById(R.id.et_device_no)).getText().toString());
        add.findViewById(R.id.tv_add).performClick();
        app.waitUntil(add::isFinishing);
        // Cleared before the second pass, so that pass reaches the add screen by typed entry
        // instead of the same scanned code.
        CaptureFragment.setScannedText(null);

        pickModel(main, "NB智能门锁");
        scan = app.next();
        scan.findViewById(R.id.tv_input).performClick();
        Activity typed = app.next();
        ((EditText) typed.findViewById(R.id.et_device_no)).setText("860001000000011");
        typed.findViewById(R.id.tv_add).performClick();
        // The first IMEI typed is the one already added by QR, so it is refused with a toast and
        // the screen stays open, and the same screen is then reused for a new IMEI.
        app.waitUntil(() -> "该门锁已录入系统".equals(toastText()));
        ((EditText) typed.findViewById(R.id.et_device_no)).setText("860001000000022");
        typed.findViewById(R.id.tv_add).performClick();
        app.waitUntil(typed::isFinishing);

        // The BLE route reads the adapter's enabled flag from the shadow, so it is switched on
        // first.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        pickModel(main, "NB智能门锁");
        app.next().findViewById(R.id.tv_ble).performClick();
        Activity ble = app.next();
        // lockInReach only reaches callbacks that are already registered, so it must come after
        // the BLE screen has started and begun its scan.
        lockInReach("11:22:33:44:55:01", "860001000000033");
        app.clickRowWithText(ble, "860001000000033");
        app.dialogView(ble, R.id.tv_sure).performClick();
        app.waitUntil(ble::isFinishing);

        // For the Bluetooth model, the BLE choice is a dialog on the model-list screen itself,
        // which is why pickModel's returned activity is kept here.
        Activity models = pickModel(main, "蓝牙智能门锁");
        app.dialogView(models, R.id.tv_ble).performClick();
        Activity zg = app.next();
        lockInReach("11:22:33:44:55:66", "ICIN_665544332211");
        app.clickRowWithText(zg, "ICIN_665544332211");
        Activity addZg = app.next();
        addZg.findViewById(R.id.tv_add).performClick();
        app.waitUntil(addZg::isFinishing);
        // Registration with the vendor's cloud shows up as a zgLocker record keyed by lockerId.
        assertNotNull(AppDriver.server().store().one("zgLocker", "lockerId", "ICIN_665544332211"));

        // The list reloads asynchronously, so the test waits for the last lock added before it
        // reads all the rows; "未安装" is the status text of a lock bound to no house.
        app.waitUntil(() -> rowTexts(list.getView()).contains("ICIN_665544332211"));
        List<String> rows = rowTexts(list.getView());
        assertTrue(rows.containsAll(java.util.Arrays.asList("860001000000011", "860001000000022", "860001000000033", "未安装")));
    }


    /**
     * The lock list searched by IMEI and filtered by status; a lock deleted from its menu; a lock whose room is
     * let cannot be unbound.
     */
    @Test
    public void listSearchFilterAndDeleteLocks() {
        MainActivity main = app.signIn("13900100002");
        // The let house is made with room status 3; its lock is the one whose unbinding is refused
        // further down.
        String let = house("13900100002", "翠苑", "1", "101", 3);
        lock("13900100002", "860002000000011", "1", let);
        lock("13900100002", "860002000000022", "1", "");
        lock("13900100002", "860002000000033", "1", "");
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("860002000000033"));
        assertTrue(rowTexts(list.getView()).contains("翠苑1栋101室"));
        assertFalse(rowTexts(list.getView()).stream().anyMatch(text -> text.contains("null"))); // an idle lock has no house

        // The search matches part of an IMEI, so "0022" leaves only the second lock in the list.
        search(main, "0022");
        app.waitUntil(() -> !rowTexts(list.getView()).contains("860002000000033"));
        assertTrue(rowTexts(list.getView()).contains("860002000000022"));
        // An empty keyword brings back the full list.
        search(main, "");
        app.waitUntil(() -> rowTexts(list.getView()).contains("860002000000033"));

        list.getView().findViewById(R.id.cl_device_status).performClick();
        app.settle();
        // The status filter is a popup. Choosing "未安装" keeps only the two unbound locks, so the
        // child count below is 2.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.clickRowWithText(filter.getContentView(), "未安装");
        app.waitUntil(() -> !rowTexts(list.getView()).contains("860002000000011"));
        assertEquals(2, list(list.getView()).getChildCount());
        list.getView().findViewById(R.id.cl_device_status).performClick();
        app.settle();
        // "默认" clears the status filter, bringing back the bound lock.
        app.clickRowWithText(filter.getContentView(), "默认");
        app.waitUntil(() -> rowTexts(list.getView()).contains("860002000000011"));

        // The menu is opened on the row showing this IMEI. The lock is bound to the let house, so
        // the tab answers with a refusal dialog instead of unbinding.
        app.menu(main, list, "860002000000011", R.id.cl_unbind_house);
        // the tab's dialog, read in its own window (MainActivity's certification prompt may be the latest one)
        assertTrue(AppDriver.texts(app.dialogView(main, R.id.tv_sure).getRootView()).contains("无法解除绑定"));
        app.dialogView(main, R.id.tv_sure).performClick();
        app.settle();

        // An unbound lock is deleted after confirmation, leaving two of the three rows.
        app.menu(main, list, "860002000000033", R.id.cl_delete);
        app.dialogView(main, R.id.tv_sure).performClick();
        app.waitUntil(() -> !rowTexts(list.getView()).contains("860002000000033"));
        assertEquals(2, list(list.getView()).getChildCount());
    }

    /** A lock bound to a whole-rent house from its menu, moved to another house, then unbound. */
    @Test
    public void bindChangeAndUnbindLock() {
        MainActivity main = app.signIn("13900100003");
        // Both houses are in building 2, so chooseWholeRentHouse tells them apart by the "2栋201"
        // and "2栋202" prefixes.
        house("13900100003", "西溪", "2", "201", 1);
        house("13900100003", "西溪", "2", "202", 1);
        lock("13900100003", "860003000000011", "1", "");
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("未安装"));

        app.menu(main, list, "860003000000011", R.id.cl_bind_house);
        chooseWholeRentHouse("2栋201");
        app.waitUntil(() -> rowTexts(list.getView()).contains("西溪2栋201室"));
        // Once it is bound, the lock's status text changes from "未安装" to "正常".
        assertTrue(rowTexts(list.getView()).contains("正常"));

        app.menu(main, list, "860003000000011", R.id.cl_exchange_bind_house);
        chooseWholeRentHouse("2栋202");
        app.waitUntil(() -> rowTexts(list.getView()).contains("西溪2栋202室"));

        app.menu(main, list, "860003000000011", R.id.cl_unbind_house);
        app.dialogView(main, R.id.tv_sure).performClick();
        app.waitUntil(() -> rowTexts(list.getView()).contains("未安装"));
        // Unbinding leaves the lock record in place with an empty houseInfoId, rather than
        // removing it.
        assertEquals("", AppDriver.server().store().one("lockInfo", "imei", "860003000000011").get("houseInfoId"));
    }


    /**
     * The door of a vendor Bluetooth lock opened from its info screen (the first tap only switches Bluetooth
     * on), its records and power synced to the server, then its volume set.
     */
    @Test
    public void openDoorOverBluetoothSyncAndSetVolume() {
        MainActivity main = app.signIn("13900100004");
        String house = house("13900100004", "文三", "4", "401", 1);
        Map<String, Object> lock = lock("13900100004", "ICIN_A1B2C3D4E5F6", "2", house);
        // Bluetooth starts off, so that the first tap on the open button only switches it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("ICIN_A1B2C3D4E5F6"));
        app.clickRowWithText(list.getView(), "ICIN_A1B2C3D4E5F6");
        Activity info = app.next();
        app.waitUntil(() -> AppDriver.texts(info).contains("蓝牙开门"));

        info.findViewById(R.id.iv_ble_open).performClick();
        app.settle();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // After the first tap, no open log exists yet.
        assertTrue(AppDriver.server().store().where("lockOpenLog", "lockInfoId", lock.get("id")).isEmpty());
        info.findViewById(R.id.iv_ble_open).performClick();
        // The second tap opens the door and syncs, which the screen reports as "同步成功"; the sync
        // stores one log of type "蓝牙" and sets the power to "100".
        app.waitUntil(() -> AppDriver.texts(info).contains("同步成功"));
        List<Map<String, Object>> logs = AppDriver.server().store().where("lockOpenLog", "lockInfoId", lock.get("id"));
        assertEquals(1, logs.size());
        assertEquals("蓝牙", logs.get(0).get("openTypeName"));
        assertEquals("100", lock.get("electricity"));

        // Moves the scheduled clock on 5000 ms before the volume step.
        app.advance(5000);
        info.findViewById(R.id.tv_set_volume).performClick();
        app.settle();
        ((android.widget.RadioButton) app.dialogView(info, R.id.rb_low)).setChecked(true);
        app.waitUntil(() -> AppDriver.texts(info).contains("设置成功"));
    }


    /**
     * From a lock's 授权记录, its tenant given an IC card, and a temporary grant by password limited to three
     * openings (refused at first for want of a purpose); both listed as in force.
     */
    @Test
    public void grantTenantAndTemporaryAccess() {
        MainActivity main = app.signIn("13900100005");
        String house = house("13900100005", "古荡", "5", "501", 3);
        lock("13900100005", "860005000000011", "1", house);
        lock("13900100005", "860005000000022", "4", house("13900100005", "古荡", "5", "502", 1)); // offline passwords
        // A contract of status 2 on the let house supplies the tenant that the grant form lists.
        row("contractInfo", "houseInfoId", house, "status", 2, "customerInfoId", "c1", "name", "李租客", "phone", "13700000005",
                "startTime", "2026-01-01 00:00:00", "endTime", "2027-12-31 23:59:59");
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("860005000000011"));
        app.menu(main, list, "860005000000011", R.id.cl_auth_records);
        Activity logs = app.next();
        // The add button only shows once the records screen has loaded.
        app.waitUntil(() -> logs.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);

        Activity tenant = tenantGrant(logs);
        ((android.widget.CheckBox) tenant.findViewById(R.id.cb_ic)).setChecked(true);
        ((EditText) tenant.findViewById(R.id.et_ic_input)).setText("1A2B3C4D");
        tenant.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(tenant::isFinishing);
        app.waitUntil(() -> rowTexts(logs.getWindow().getDecorView()).contains("李租客"));
        assertTrue(rowTexts(logs.getWindow().getDecorView()).contains("IC卡已生效"));

        Activity temporary = temporaryPasswordGrant(logs, "王师傅");
        ((EditText) temporary.findViewById(R.id.et_phone)).setText("13700000055");
        ((EditText) temporary.findViewById(R.id.et_pwd_input)).setText("246810");
        temporary.findViewById(R.id.tv_complete).performClick();
        // The first attempt has no purpose chosen, so it is refused with a toast and the form
        // stays open.
        app.waitUntil(() -> "请选择临时授权用途".equals(toastText()));
        pickListed(app, temporary, R.id.cl_purpose, 0);
        temporary.findViewById(R.id.cl_auth_type_choose).performClick();
        // Picks the second auth type option, followed by a count of 3, which the store keeps as
        // the string "3".
        app.pickOption(temporary, 1);
        ((EditText) temporary.findViewById(R.id.et_count)).setText("3");
        temporary.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(temporary::isFinishing);
        app.waitUntil(() -> AppDriver.texts(logs).contains("王师傅"));
        assertTrue(AppDriver.texts(logs).contains("保洁"));
        assertTrue(AppDriver.texts(logs).contains("密码已生效"));
        Map<String, Object> grant = AppDriver.server().store().one("lockAuthorize", "name", "王师傅");
        assertEquals("3", grant.get("count"));
        assertEquals("246810", grant.get("password"));

        // an offline-password lock's password is made for the grant; that one is shown and texted
        app.menu(main, list, "860005000000022", R.id.cl_auth_records);
        // No password is typed for the offline-password lock, so the server makes one. The screen
        // started next shows it, and its SMS button passes it on as the sms_body extra.
        Activity made = temporaryPasswordGrant(app.next(), "陈师傅");
        pickListed(app, made, R.id.cl_purpose, 0);
        made.findViewById(R.id.tv_complete).performClick();
        Activity shown = app.next();
        String password = (String) AppDriver.server().store().one("lockAuthorize", "name", "陈师傅").get("password");
        assertEquals(password, AppDriver.text(shown, R.id.tv_pwd));
        shown.findViewById(R.id.tv_sms).performClick();
        // getNextStartedActivity returns the intent that the SMS button started.
        assertEquals(password, shadowOf(shown).getNextStartedActivity().getStringExtra("sms_body"));
    }

    /** The tenant grant form opened from a lock's 授权记录, with the lock's first tenant picked. */
    private Activity tenantGrant(Activity records) {
        // Add on the records' first page opens the tenant form. The test settles before picking,
        // then takes the first tenant in the list.
        records.findViewById(R.id.tv_add).performClick();
        Activity form = app.next();
        app.settle();
        pickListed(app, form, R.id.cl_auth_person_choose, 0);
        return form;
    }

    /** Opens the temporary-grant form from a lock's grant records (their second page), a password grant to the person. */
    private Activity temporaryPasswordGrant(Activity records, String person) {
        ((androidx.viewpager2.widget.ViewPager2) records.findViewById(R.id.vp_frag)).setCurrentItem(1, false);
        // With smoothScroll set to false, the page switch takes effect at this settle, without
        // waiting on an animation.
        app.settle();
        records.findViewById(R.id.tv_add).performClick();
        Activity form = app.next();
        app.settle();
        ((android.widget.CheckBox) form.findViewById(R.id.cb_pwd)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_auth_person_input)).setText(person);
        return form;
    }

    /** A tenant's grant retried from its menu (the retry screen opens on the tenant's card), then its IC card reported lost. */
    @Test
    public void retryGrantAndReportCardLost() {
        MainActivity main = app.signIn("13900100006");
        String house = house("13900100006", "三墩", "6", "601", 3);
        Map<String, Object> lock = lock("13900100006", "860006000000011", "1", house);
        // openType and status are comma-separated, one entry for each way in: "3,1" pairs the IC
        // card with the password, and reporting the card lost should leave only "1".
        Map<String, Object> grant = row("lockAuthorize", "type", 1, "lockInfoId", lock.get("id"), "customerInfoId", "c6", "name", "赵租客",
                "phone", "13700000006", "icCardNo", "0A0B0C0D", "password", "135790", "openType", "3,1", "status", "2,2",
                "tenantTypeName", "租客", "startTime", "2026-01-01 00:00:00", "endTime", "2027-12-31 23:59:59");
        grant.put("ids", grant.get("id"));
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("860006000000011"));
        app.menu(main, list, "860006000000011", R.id.cl_auth_records);
        Activity logs = app.next();
        app.waitUntil(() -> rowTexts(logs.getWindow().getDecorView()).contains("赵租客"));

        app.clickRowWithText(logs, "赵租客");
        app.dialogView(logs, R.id.cl_retry_auth).performClick();
        Activity retry = app.next();
        // The retry screen opens with the grant's IC card number filled in.
        app.waitUntil(() -> "0A0B0C0D".equals(AppDriver.text(retry, R.id.et_ic_input)));
        // The retry screen is closed without submitting, which returns the test to the records.
        retry.finish();
        app.settle();

        app.clickRowWithText(logs, "赵租客");
        app.dialogView(logs, R.id.cl_loss_ic).performClick();
        app.settle();
        app.dialogView(logs, R.id.tv_sure).performClick();
        // Reporting the card lost removes the IC entry from the row, while the password entry
        // stays in force.
        app.waitUntil(() -> !rowTexts(logs.getWindow().getDecorView()).contains("IC卡已生效"));
        assertTrue(rowTexts(logs.getWindow().getDecorView()).contains("密码已生效"));
        assertEquals("1", grant.get("openType"));
    }


    /**
     * A Wi-Fi lock's network set over Bluetooth from its menu (refused at first with no password), then the lock
     * deleted, which resets it and de-registers it from the vendor's cloud (kept while Bluetooth is off); the other
     * lock stays registered.
     */
    @Test
    public void setWifiThenResetAndDeregisterLock() {
        MainActivity main = app.signIn("13900091008");
        lock("13900091008", "ICIN_0A1B2C3D4E5F", "3", "");
        lock("13900091008", "ICIN_1A2B3C4D5E6F", "3", "");
        for (String id : new String[]{"ICIN_0A1B2C3D4E5F", "ICIN_1A2B3C4D5E6F"}) {
            // Both locks are registered with the vendor's cloud, so the later delete can be shown
            // to remove only one of them.
            row("zgLocker", "lockerId", id, "customerCode", "YOUR_CUSTOMER_CODE", "type", 0);
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("ICIN_1A2B3C4D5E6F"));
        // With Bluetooth off, the delete is refused with "蓝牙未授权" and the lock record is kept.
        app.menu(main, list, "ICIN_0A1B2C3D4E5F", R.id.cl_delete);
        app.dialogView(main, R.id.tv_sure).performClick();
        app.waitUntil(() -> "蓝牙未授权".equals(toastText()));
        assertNotNull(AppDriver.server().store().one("lockInfo", "imei", "ICIN_0A1B2C3D4E5F"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        app.menu(main, list, "ICIN_0A1B2C3D4E5F", R.id.cl_wifi);
        Activity wifi = app.next();
        ((EditText) wifi.findViewById(R.id.et_wifi_name)).setText("FangDong-5G");
        wifi.findViewById(R.id.btn_set).performClick();
        // A Wi-Fi name with no password is refused with a toast.
        app.waitUntil(() -> "请输入WIFI密码".equals(toastText()));
        ((EditText) wifi.findViewById(R.id.et_wifi_pwd)).setText("12345678");
        wifi.findViewById(R.id.btn_set).performClick();
        // The setting is sent only after the confirmation dialog is accepted.
        app.dialogView(wifi, R.id.tv_sure).performClick();
        app.waitUntil(() -> "设置成功".equals(toastText()));
        // The Wi-Fi screen is finished so that the lock menu on main can be used again.
        wifi.finish();
        app.settle();

        app.menu(main, list, "ICIN_0A1B2C3D4E5F", R.id.cl_delete);
        app.dialogView(main, R.id.tv_sure).performClick();
        app.waitUntil(() -> "注销门锁成功".equals(toastText()));
        // The delete resets the lock and removes only its own zgLocker record.
        assertNull(AppDriver.server().store().one("zgLocker", "lockerId", "ICIN_0A1B2C3D4E5F"));
        assertNotNull(AppDriver.server().store().one("zgLocker", "lockerId", "ICIN_1A2B3C4D5E6F"));
        app.waitUntil(() -> !rowTexts(list.getView()).contains("ICIN_0A1B2C3D4E5F"));
        assertTrue(rowTexts(list.getView()).contains("ICIN_1A2B3C4D5E6F"));
    }

    /** Locks booked from the home page (refused at first with no model ticked), then seen in the booking records. */
    @Test
    public void bookInstallationAndSeeRecords() {
        MainActivity main = app.signIn("13900100009");
        main.findViewById(R.id.ll_subscribe).performClick();
        Activity models = app.next();
        // The model list arrives from a server reply, so the test waits for it before it books.
        app.waitUntil(() -> rowTexts(models.getWindow().getDecorView()).contains("NB智能门锁"));
        models.findViewById(R.id.tv_booking).performClick();
        Activity booking = app.next();
        app.settle();
        booking.findViewById(R.id.tv_booking).performClick();
        // Booking with no model ticked is refused with a toast.
        app.waitUntil(() -> "请选择门锁型号".equals(toastText()));
        RecyclerView types = layout(booking.findViewById(R.id.rv_lock_type));
        // Ticks the first lock type on the booking screen.
        types.getChildAt(0).performClick();
        app.settle();
        ((EditText) booking.findViewById(R.id.et_contact_person)).setText("陈房东");
        ((EditText) booking.findViewById(R.id.et_contact_type)).setText("13900100009");
        ((EditText) booking.findViewById(R.id.et_mail)).setText("chen@example.com");
        ((EditText) booking.findViewById(R.id.et_booking_num)).setText("12");
        booking.findViewById(R.id.tv_booking).performClick();
        app.waitUntil(booking::isFinishing);

        models.findViewById(R.id.tv_button).performClick();
        Activity records = app.next();
        app.waitUntil(() -> rowTexts(records.getWindow().getDecorView()).contains("陈房东"));
        // The records show the count with the "把" suffix, along with the model text "N1".
        assertTrue(rowTexts(records.getWindow().getDecorView()).contains("12把"));
        assertTrue(rowTexts(records.getWindow().getDecorView()).contains("N1"));
    }


    /** A lock's open records and alarms (as a sync leaves them) read from its menu. */
    @Test
    public void readOpenRecordsAndAlarms() {
        MainActivity main = app.signIn("13900100007");
        String house = house("13900100007", "留下", "7", "701", 1);
        Map<String, Object> lock = lock("13900100007", "860007000000011", "1", house);
        // The seeded records are stamped with the current time, as a fresh sync would leave them.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        // Each entry holds an open type code, its name and the person, and each one becomes one
        // lockOpenLog record.
        for (String[] opening : new String[][]{{"1", "密码", "孙租客"}, {"3", "IC卡", "周保洁"}}) {
            row("lockOpenLog", "lockInfoId", lock.get("id"), "storeInfoId", lock.get("storeInfoId"), "imei", lock.get("imei"), "openTime", now,
                    "openType", Integer.parseInt(opening[0]), "openTypeName", opening[1], "name", opening[2], "type", 1, "typeName", "租客",
                    "tenantTypeName", "租客");
        }
        row("lockWarningLog", "lockInfoId", lock.get("id"), "storeInfoId", lock.get("storeInfoId"), "imei", lock.get("imei"),
                "warningTime", now, "warningType", 1, "warningTypeName", "撬锁报警");
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("860007000000011"));

        app.menu(main, list, "860007000000011", R.id.cl_open_records);
        Activity logs = app.next();
        // The wait is on the second record's person, so both rows have loaded before the
        // assertion.
        app.waitUntil(() -> rowTexts(logs.getWindow().getDecorView()).contains("周保洁"));
        assertTrue(rowTexts(logs.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("孙租客", "密码", "IC卡")));

        app.menu(main, list, "860007000000011", R.id.cl_alarm);
        Activity alarms = app.next();
        app.waitUntil(() -> rowTexts(alarms.getWindow().getDecorView()).contains("撬锁报警"));
    }

    /** A tenant whose lease runs two years given a password on an offline-password lock, for its first year. */
    @Test
    public void grantTenantOfTwoYearLeaseOnOfflineLock() {
        MainActivity main = app.signIn("13900100015");
        String house = house("13900100015", "古墩", "8", "801", 3);
        lock("13900100015", "860015000000011", "4", house);
        // The lease runs for two years, while the grant below is expected to cover only its first
        // year.
        row("contractInfo", "houseInfoId", house, "status", 2, "customerInfoId", "c15", "name", "吴租客", "phone", "13700000015",
                "startTime", "2026-01-01 00:00:00", "endTime", "2027-12-31 23:59:59");
        LockListFragment list = lockTab(main);
        app.waitUntil(() -> rowTexts(list.getView()).contains("860015000000011"));
        app.menu(main, list, "860015000000011", R.id.cl_auth_records);
        Activity logs = app.next();
        app.waitUntil(() -> logs.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);

        Activity tenant = tenantGrant(logs);
        ((android.widget.CheckBox) tenant.findViewById(R.id.cb_pwd)).setChecked(true);
        // Only the password way is ticked, with no password typed, on an offline-password lock.
        tenant.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(() -> AppDriver.server().store().one("lockAuthorize", "name", "吴租客") != null);
        // The stored grant ends at the close of the lease's first year instead of at the lease's
        // own end.
        assertEquals("2026-12-31 23:59:59", AppDriver.server().store().one("lockAuthorize", "name", "吴租客").get("endTime"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The 门锁 page of the 设备 tab. */
    private LockListFragment lockTab(MainActivity main) {
        // The second navigation button opens the device tab. The lock page is then found among the
        // attached fragments, and the test fails if it is not there.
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
        // The permissions are granted up front, so the scanner opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceFragment) {
                // The add button belongs to DeviceFragment's view, and its drop-down holds the
                // add-lock entry.
                f.getView().findViewById(R.id.iv_add).performClick();
            }
        }
        app.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.cl_add_lock).performClick();
        Activity models = app.next();
        // The models come from a server reply, so the test waits until the wanted name is shown
        // before clicking it.
        app.waitUntil(() -> rowTexts(models.getWindow().getDecorView()).contains(model));
        app.clickRowWithText(models, model);
        return models;
    }

    /** Opens a wheel picker of the screen and turns it to a choice once it lists it: the list comes with the screen's
     *  replies, maybe after the picker opened (the wheel shows the list it was given as it fills). */
    static void pickListed(AppDriver app, Activity screen, int opener, int index) {
        screen.findViewById(opener).performClick();
        // The test waits for a shown WheelView whose adapter holds more than index items; for
        // index 0, that means at least one item.
        app.waitUntil(() -> AppDriver.all(screen.getWindow().getDecorView(), com.contrarywind.view.WheelView.class).stream()
                .anyMatch(w -> w.isShown() && w.getAdapter() != null && w.getAdapter().getItemsCount() > index));
        app.pickOption(screen, index);
    }

    /** A whole-rent house of the landlord's store with its one room (made on the house screens). */
    private static String house(String phone, String estate, String building, String room, int roomStatus) {
        // floor is the first character of the room, so "101" gives "1", and name joins estate,
        // building and room, giving "翠苑1-101".
        Map<String, Object> house = row("houseInfo", "landlordInfoId", landlordId(phone), "storeInfoId", storeId(phone), "leasingMode", "1",
                "housingEstate", estate, "building", building, "floor", room.substring(0, 1), "room", room, "name", estate + building + "-" + room,
                "status", 3);
        // Each house gets exactly one room record, and that record carries the room status.
        row("houseInfoDetail", "houseInfoId", house.get("id"), "name", house.get("name"), "houseStatus", roomStatus);
        return (String) house.get("id");
    }

    /** A lock of the landlord's store (as added on the add-lock screens), bound to a house or to nothing (""). */
    private static Map<String, Object> lock(String phone, String imei, String modelId, String houseId) {
        // lockPositionType is 0 for an unbound lock (empty houseId) and 1 otherwise, while the
        // power and signal start blank.
        return row("lockInfo", "landlordInfoId", landlordId(phone), "storeInfoId", storeId(phone), "imei", imei, "lockModelId", modelId,
                "houseInfoId", houseId, "houseInfoDetailId", "", "lockPositionType", houseId.isEmpty() ? 0 : 1, "electricity", "", "lockSignal", "");
    }

    /** The id of the first store of the landlord that signIn made for the phone. */
    static String storeId(String phone) {
        // Looks up the landlord that signIn made for the phone, then returns the id of the first
        // store record that matches it.
        return (String) AppDriver.server().store().one("storeInfo", "landlordInfoId", landlordId(phone)).get("id");
    }

    /** A record of a table of the stand-in from field/value pairs, as the app's screens would have stored it. */
    static Map<String, Object> row(String table, Object... fieldsAndValues) {
        // A LinkedHashMap keeps the fields in the order given.
        Map<String, Object> row = new LinkedHashMap<>();
        // The arguments are read as pairs. An odd count throws ArrayIndexOutOfBoundsException at
        // the last key, because its value index is past the end of the array.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            row.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return AppDriver.server().store().insert(table, row);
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
        // This acts as the keyboard's search key, since the search popup has no button.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }

    /** On ChooseHouseActivity: the 整租 page, a house by its number, confirmed. */
    private void chooseWholeRentHouse(String number) {
        Activity choose = app.next();
        choose.findViewById(R.id.rb_whole_rent).performClick();
        app.settle();
        // A one-element array lets the lambda store the list it finds, since locals captured by a
        // lambda must be effectively final.
        android.widget.ListView[] houses = new android.widget.ListView[1];
        // The wait ends only once the whole-rent fragment's list has an adapter with at least one
        // house.
        app.waitUntil(() -> {
            houses[0] = visibleList((FragmentActivity) choose);
            return houses[0] != null && houses[0].getAdapter() != null && houses[0].getAdapter().getCount() > 0;
        });
        for (int i = 0; i < houses[0].getAdapter().getCount(); i++) {
            // Matches on the house number's prefix, so "2栋201" picks the room-201 house and not
            // the room-202 one.
            if (((com.valnevo.axz.landlord.bean.vo.device.ChooseHouseBean) houses[0].getAdapter().getItem(i)).getHouseNumber().startsWith(number)) {
                // A null view is enough here, with the position passed as both the position and
                // the id.
                houses[0].performItemClick(null, i, i);
                app.settle();
                app.dialogView(choose, R.id.tv_sure).performClick();
                app.waitUntil(choose::isFinishing);
                return;
            }
        }
        throw new AssertionError("no house " + number);
    }

    /**
     * Returns the whole-tenancy fragment's list once that fragment has a view, and null before
     * then, which the wait treats as not ready.
     */
    private static android.widget.ListView visibleList(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.valnevo.axz.landlord.fragment.device.lock.ChooseHouseEntireTenancyFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        return null;
    }

    /** A lock that the phone's Bluetooth scan finds. */
    private void lockInReach(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            // Sends callback type 1, an RSSI of -50, a timestamp of 0 and no scan record, so only
            // the device's address and name reach the app.
            callback.onScanResult(1, new ScanResult(device, null, -50, 0));
        }
        app.settle();
    }
}
