/*
 * Drives the landlord app end to end under Robolectric through lease contracts: signing electronic
 * and paper leases, browsing and filtering them, landlord signing, reminders and cancelling,
 * check-in with a face photo and a door lock, check-out with meter readings and settlement,
 * renewals, contract edits, extra charge bills and roommates. Each test signs a landlord in
 * through the shared AppDriver, seeds records straight into the server's Store or sends them
 * through the app's own Retrofit clients, then taps through the screens it reaches with
 * app.next(). It waits on asynchronous replies with waitUntil, settle and idle, and finally checks
 * both what the screens show and what the Store holds. The private helpers build houses, rooms and
 * contracts, open list tabs and rows, turn wheel pickers, pick from list dialogs and hand photos
 * to camera screens. JUnit makes a new instance for each test, so each test gets its own
 * AppDriver, which tearDown closes.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.collect;
import static com.valnevo.axz.landlord.AppDriver.landlordId;
import static com.valnevo.axz.landlord.AppDriver.row;
import static com.valnevo.axz.landlord.AppDriver.texts;
import static com.valnevo.axz.landlord.AppDriver.toastText;
import static com.valnevo.axz.landlord.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.valnevo.axz.landlord.bean.arg.CheckInArg;
import com.valnevo.axz.landlord.bean.arg.SignContractArg;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.fragment.contractstatus.CheckOutDetailFragment;
import com.valnevo.axz.landlord.fragment.contractstatus.ContractCheckOutFragment;
import com.valnevo.axz.landlord.fragment.contractstatus.ContractCheckOutPayFragment;
import com.valnevo.axz.landlord.fragment.contractstatus.ContractDetailFragment;
import com.valnevo.axz.landlord.fragment.contractstatus.ContractOverTimeFragment;
import com.valnevo.axz.landlord.fragment.housestatus.MenuRoomBottomDialogFragment;
import com.valnevo.axz.landlord.fragment.MainFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.ui.CheckInAttentionActivity;
import com.valnevo.axz.landlord.ui.FileDisplayActivity;
import com.valnevo.axz.landlord.ui.contract.CheckInActivity;
import com.valnevo.axz.landlord.ui.contract.ContractDetailActivity;
import com.valnevo.axz.landlord.ui.contract.ContractListActivity;
import com.valnevo.axz.landlord.ui.contract.ContractPreviewActivity;
import com.valnevo.axz.landlord.ui.contract.ContractResetActivity;
import com.valnevo.axz.landlord.ui.housestatus.contract.HSCertificateScanActivity;
import com.valnevo.axz.landlord.ui.housestatus.contract.HSContractFillInActivity;
import com.valnevo.axz.landlord.ui.housestatus.contract.HSContractRenewalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Lease contracts (sign, browse, work), check-in and check-out. */
@RunWith(RobolectricTestRunner.class)
public class TenancyTest {

    /** The photo of a paper contract's pages, as UploadPhotoActivity leaves it. */
    private static final String CONTRACT_PHOTO = "http://127.0.0.1:8089/files/contract.png";

    /**
     * A fresh driver for each test, since JUnit creates a new test-class instance per test method.
     */
    private final AppDriver app = new AppDriver();
    /**
     * The Store comes from the static AppDriver.server(), so it is shared by every test; each test
     * signs in with its own phone number, so the landlords it seeds and queries differ from test
     * to test.
     */
    private final Store store = AppDriver.server().store();

    /**
     * JUnit runs this after every test, including one that fails, so a failing test still closes
     * its driver.
     */
    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void browseContractsByTabFilterAndSearch() {
        // Three rooms across two estates. Only room b is leased with rentType 2 (a ten-day lease
        // in sign()), which the by-day filter below must isolate; all three contracts are type 2
        // paper contracts.
        MainActivity main = app.signIn("13900080001");
        certify("13900080001");
        String a = room("13900080001", "翠苑一区", "3", "502");
        String b = room("13900080001", "大关小区", "7", "101");
        String c = room("13900080001", "翠苑一区", "5", "301");
        sign(a, "张三", "13800000001", 1, 3000, 2);
        sign(b, "李四", "13800000002", 2, 100, 2);
        sign(c, "王五", "13800000003", 1, 2500, 2);
        ContractListActivity list = openContracts(main);
        // The list loads asynchronously, so the test waits until the in-force tab label reads
        // three and page 1 has drawn rows; paper contracts land in force, not under the to-sign
        // tab.
        app.waitUntil(() -> texts(list).contains("履约中(3)") && rows(list, 1) > 0);
        assertTrue(texts(list).contains("待签约(0)"));
        assertEquals(3, rows(list, 1));

        // lease method: by day
        pickInPopup(list, 1); // 日租
        // Only 李四's lease was signed with rentType 2, so the by-day filter leaves exactly one row.
        app.waitUntil(() -> rows(list, 1) == 1);
        assertEquals(1, rows(list, 1));
        assertTrue(rowTexts(list, 1, 0).contains("李四"));

        // Entry 0 clears the lease-method filter; the wait for three rows proves the filter is
        // gone before the search narrows the list again.
        pickInPopup(list, 0);
        app.waitUntil(() -> rows(list, 1) == 3);
        // tv_button opens a popup window; popup() takes the latest one shown, so the lookup must
        // follow this click.
        list.findViewById(R.id.tv_button).performClick();
        EditText search = popup().getContentView().findViewById(R.id.et_search);
        search.setText("王五");
        // Delivers the keyboard's search action, as pressing search on the soft keyboard would,
        // which runs the search for the typed name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.waitUntil(() -> rows(list, 1) == 1);
        assertEquals(1, rows(list, 1));
        assertTrue(rowTexts(list, 1, 0).contains("王五"));

        ((ListView) page(list, 1).findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        Activity detail = app.next();
        assertTrue(detail instanceof ContractDetailActivity);
        app.waitUntil(() -> texts(detail).contains("王五"));
    }

    @Test
    public void signAnElectronicLeaseForARoom() throws Exception {
        // Signs in a certified landlord whose platform service is bought, then creates the room;
        // room() looks up the landlord's store, so it comes after sign-in.
        MainActivity main = signInServed("13900080003");
        String roomId = room("13900080003", "翠苑一区", "9", "903");
        // This landlord has only the one room, so the first room in the room-status list is the
        // one just created.
        Activity scan = roomMenu(main, "签约");
        assertTrue(scan instanceof HSCertificateScanActivity);
        // room() writes the same street address for every house, so seeing it proves the scan
        // screen received the room's details.
        app.waitUntil(() -> "文三路478号".equals(AppDriver.text(scan, R.id.tv_location))); // the room's details, handed on at the tap
        // Camera and storage permissions are granted before the scan tap, since the tap leads to
        // the camera screen.
        grantCamera();
        scan.findViewById(R.id.cl_scan).performClick();
        app.dialogView(scan, R.id.tv_sure).performClick(); // 选择证件
        Activity camera = app.next();
        // Two photographs: photograph() waits for each capture request the camera screen makes, so
        // the second call serves the back-of-card request.
        photograph(camera); // the ID card's front, then its back
        photograph(camera);
        Activity form = app.next();
        assertTrue(form instanceof HSContractFillInActivity);
        app.settle();
        // The community field is filled from the room passed along, not from anything the tenant
        // typed.
        assertEquals("翠苑一区", ((EditText) form.findViewById(R.id.et_community)).getText().toString());

        // OCR recognises nothing: the tenant's name is still empty
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请填写承租人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_tenantary_name, "孙八");
        type(form, R.id.et_tenantary_mobile, "13800000008");
        type(form, R.id.et_certificate_num, "330106199202021234");
        form.findViewById(R.id.rb_month_rent).performClick();
        // The end date starts out equal to the start date; it changes only once the server answers
        // after monthly rent is chosen.
        app.waitUntil(() -> !AppDriver.text(form, R.id.et_contract_end_time).equals(AppDriver.text(form, R.id.et_contract_start_time))); // a year on, from the server
        form.findViewById(R.id.cl_pay_rent_type).performClick(); // 季付
        // Wheel 0 of the picker over the form, item 2, picks the pay cycle; the rent-day wheel
        // below is the second visible wheel.
        pickWheel(form, 0, 2);
        form.findViewById(R.id.cl_pay_rent_day).performClick(); // 提前3天
        pickWheel(form, 1, 3);
        type(form, R.id.et_total_rent, "2000");
        type(form, R.id.et_deposit, "2000");
        form.findViewById(R.id.tv_next).performClick();
        Activity bills = billsShown(app.next());
        // twelve months paid by the quarter: 4 bills, the first with the deposit
        assertEquals(4, ((ListView) bills.findViewById(R.id.list_view)).getAdapter().getCount());
        // Worked numbers: each quarter's rent is 3 × 2000 = 6000, the first bill adds the 2000
        // deposit for 8000, and the whole is 12 × 2000 + 2000 = 26000.0.
        assertTrue(texts(bills).containsAll(java.util.Arrays.asList("8000.00元", "6000.00元", "26000.0元")));

        // no e-contract signing left: signing is refused
        bills.findViewById(R.id.tv_sure).performClick();
        app.toast("电子合同签署次数不足，请先购买");
        // Refused signing must leave no contractInfo row for the room.
        assertTrue(store.where("contractInfo", "houseInfoDetailId", roomId).isEmpty());

        // The quota is stored as the text "1", the same form the other tests read back.
        store.platformService(landlordId("13900080003")).put("signCount", "1"); // e-contract quota bought
        bills.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(bills::isFinishing);
        // Exactly one contract now exists for the room; store.one is used as the single lookup.
        Map<String, Object> contract = store.one("contractInfo", "houseInfoDetailId", roomId);
        assertEquals("孙八", contract.get("rentName"));
        // All four bills shown on the bill screen are stored against the new contract.
        assertEquals(4, store.where("customerBill", "contractInfoId", contract.get("id")).size());
        Activity preview = null;
        // Drains every activity the app started, keeping the last ContractPreviewActivity seen, so
        // the e-sign preview can be waited on after the landlord signs.
        for (Activity next; (next = app.follow()) != null; ) {
            preview = next instanceof ContractPreviewActivity ? next : preview;
        }
        // signOn fetches the e-sign page, follows its sign link as the landlord and returns that
        // page's text.
        assertTrue(signOn((String) contract.get("signUrl")).contains("签署成功"));
        app.waitUntil(preview::isFinishing);
        // After the landlord signs on the e-sign page, the contract's status reads 3.
        assertEquals(3, contract.get("status"));
    }

    @Test
    public void workAContractLandlordSignsRemindsTenantThenCancels() throws Exception {
        // Certified but without signInServed, so the platform service's serviceStatus is not set
        // for this landlord.
        MainActivity main = app.signIn("13900080002");
        certify("13900080002");
        // A quota of two e-contracts; each of the two type 1 contracts below uses one, which the
        // check of "0" confirms.
        store.platformService(landlordId("13900080002")).put("signCount", "2"); // e-contract quota bought
        sign(room("13900080002", "南星花苑", "2", "201"), "赵六", "13800000004", 1, 2800, 1);
        String id = sign(room("13900080002", "南星花苑", "2", "202"), "钱七", "13800000005", 1, 2600, 1);
        assertEquals("0", store.platformService(landlordId("13900080002")).get("signCount"));

        // openRow checks the tenant's name on the row before opening, so row 0 of the to-sign tab
        // must be 钱七's contract or the wait fails.
        Activity detail = openRow(openContracts(main), 0, 0, "钱七");
        assertTrue(texts(detail).contains("房东签约"));
        // the contract's file shows the contract and signs nothing
        ListView terms = page((FragmentActivity) detail, ContractDetailFragment.class).findViewById(R.id.list_view);
        terms.performItemClick(null, 5, 5); // 电子合同文件: 查看
        // The file row opens a web view; open() then fetches the URL that view last loaded, to
        // read the contract file as text.
        String file = open(shadowOf((android.webkit.WebView) app.next().findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(file, file.contains("钱七") && file.contains("南星花苑") && file.contains("2600元/月") && file.contains("双方未签"));
        // Viewing the file leaves the contract in status 1.
        assertEquals(1, store.byId("contractInfo", id).get("status"));

        // the landlord signs on the e-sign page the app opens; the app polls until it is signed
        detail.findViewById(R.id.tv_remind).performClick();
        Activity preview = app.next();
        assertTrue(preview instanceof ContractPreviewActivity);
        // The sign URL is read from the stored contract after the tap, once the app has asked for
        // it.
        String signUrl = (String) store.byId("contractInfo", id).get("signUrl");
        assertTrue(signOn(signUrl).contains("签署成功"));
        app.waitUntil(preview::isFinishing);
        // When the preview closes the app is back on a contract list; the contract is still on the
        // to-sign tab, now waiting on the tenant.
        detail = openRow((ContractListActivity) app.next(), 0, 0, "钱七");
        assertTrue(texts(detail).contains("提醒租客签约"));
        detail.findViewById(R.id.tv_remind).performClick();
        app.dialogView(detail, R.id.tv_sure).performClick();
        app.toast("短信发送成功");
        // One confirmed reminder raises the contract's remindCount to 1.
        assertEquals(1, store.byId("contractInfo", id).get("remindCount"));

        detail.findViewById(R.id.tv_cancel_contract).performClick();
        app.dialogView(detail, R.id.tv_sure).performClick();
        // Compared as text, so the wait passes whether status 7 is stored as a number or a string.
        app.waitUntil(() -> "7".equals(String.valueOf(store.byId("contractInfo", id).get("status"))));
        ContractListActivity after = (ContractListActivity) app.next();
        // The cancelled contract is counted under the ended tab's label.
        app.waitUntil(() -> texts(after).contains("已失效(1)"));
        String invalid = open(signUrl); // the file of a contract that can no longer be signed
        assertTrue(invalid, invalid.contains("已失效") && !invalid.contains("签署："));
        // Tab 2 is the ended tab; its first row must be 钱七's cancelled contract.
        Activity ended = openRow(after, 2, 0, "钱七");
        // clickText climbs from the tab's text view to the nearest parent with a click listener.
        clickText(ended.findViewById(R.id.tab_bar), "失效详情");
        app.waitUntil(() -> adapterTexts(ended, ContractOverTimeFragment.class).contains("房东取消"));
    }

    @Test
    public void checkATenantInWithFacePhoto() throws Exception {
        MainActivity main = signInServed("13900080004");
        // One face comparison bought; the check below shows a failed comparison still uses it.
        store.platformService(landlordId("13900080004")).put("faceAuthCount", "1"); // one face comparison bought
        // A paper contract (type 2), so it lands straight on the in-force tab used below.
        String id = sign(room("13900080004", "大关小区", "1", "101"), "周九", "13800000009", 1, 1800, 2);
        ContractListActivity list = openContracts(main);
        Activity detail = openRow(list, 1, 0, "周九");
        assertTrue(texts(detail).contains("办理入住"));
        detail.findViewById(R.id.tv_check_in).performClick();
        // The tenant list must hold exactly the lessee before its check-in button is tapped.
        RecyclerView rows = tenants(app.next(), 1);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check_in).performClick();
        Activity tips = app.next();
        app.waitUntil(() -> texts(tips).contains("周九"));

        tips.findViewById(R.id.tv_sure).performClick();
        // idle lets the toast be posted before it is read; confirming without a tenant photo is
        // refused.
        app.idle();
        assertEquals("请拍摄租客照片", toastText());
        grantCamera();
        tips.findViewById(R.id.iv_in_photo).performClick();
        photograph(app.next());
        tips.findViewById(R.id.tv_contrast).performClick();
        app.waitUntil(() -> texts(tips).contains("对比失败"));
        // The comparison fails, yet the quota drops from 1 to "0".
        assertEquals("0", store.platformService(landlordId("13900080004")).get("faceAuthCount"));
        app.dialogView(tips, R.id.tv_sure).performClick();

        // the store's idle lock (added on the add-lock screens) bound to the house door, with a door password
        Map<String, Object> lock = new LinkedHashMap<>(Map.of("landlordInfoId", landlordId("13900080004"), "storeInfoId",
                store.one("storeInfo", "landlordInfoId", landlordId("13900080004")).get("id"), "imei", "860008000000044",
                "lockModelId", "2", "houseInfoId", "", "houseInfoDetailId", "", "lockPositionType", 0, "electricity", "", "lockSignal", ""));
        store.insert("lockInfo", lock);
        // The whole-rent entry opens the lock list, which is filled from the server and so is
        // waited on.
        tips.findViewById(R.id.ll_whole_rent).performClick();
        Activity locks = app.next();
        app.waitUntil(() -> AppDriver.rowTexts(locks.getWindow().getDecorView()).contains("860008000000044"));
        app.clickRowWithText(locks, "860008000000044");
        app.dialogView(locks, R.id.tv_sure).performClick();
        // The password checkbox shows only once a lock has been chosen and confirmed.
        app.waitUntil(() -> tips.findViewById(R.id.cb_pwd).isShown());
        ((android.widget.CheckBox) tips.findViewById(R.id.cb_pwd)).setChecked(true);
        type(tips, R.id.et_pwd, "135790");

        tips.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(tips::isFinishing);
        // Check-in moves the contract to status 5 and the tenant record to status 2.
        assertEquals(5, store.byId("contractInfo", id).get("status"));
        Map<String, Object> tenant = store.one("tenantInfo", "contractInfoId", id);
        assertEquals(2, tenant.get("status"));
        // The tenant keeps the chosen lock's id and open type "1" as JSON array strings, plus the
        // typed password.
        assertEquals(java.util.Arrays.asList("[\"" + lock.get("id") + "\"]", "[\"1\"]", "135790"),
                java.util.Arrays.asList(tenant.get("lockInfoIdList"), tenant.get("openTypeList"), tenant.get("password")));

        // the comparison is counted in the platform service's usage
        ProfileTest.mineTab(app, main);
        app.tap(main, R.id.tv_immediately_see);
        Activity usage = app.next();
        // Both the used and the total count of face comparisons read 1次.
        app.waitUntil(() -> "1次".equals(AppDriver.text(usage, R.id.tv_face_use)));
        assertEquals("1次", AppDriver.text(usage, R.id.tv_face_all));
    }

    @Test
    public void checkATenantOutWithMeterReadingAndSettlement() throws Exception {
        MainActivity main = signInServed("13900080006");
        String roomId = room("13900080006", "鄞州花园", "6", "606");
        String id = sign(roomId, "吴十", "13800000010", 1, 2000, 2);
        // Pays the first bill offline and checks the tenant in through the API, so the lease is in
        // force with a checked-in tenant before check-out.
        String firstBill = payFirstBillAndCheckIn(id, roomId);
        // meterInfo type 2 is the electricity meter and type 1 the water meter; their balances
        // drive the settlement below.
        Map<String, Object> meter = new LinkedHashMap<>(); // an electricity meter bound to the room, owing 6.30
        meter.put("houseInfoDetailId", roomId);
        meter.put("type", 2);
        meter.put("meterNo", "E0606");
        meter.put("reading", "1234.5");
        meter.put("balance", "-6.30");
        store.insert("meterInfo", meter);
        // The water meter is a copy of the electricity one with its own type, number, reading and
        // balance.
        Map<String, Object> water = new LinkedHashMap<>(meter); // and a water meter with 35.20 left
        water.put("type", 1);
        water.put("meterNo", "W0606");
        water.put("reading", "56.7");
        water.put("balance", "35.20");
        store.insert("meterInfo", water);

        Activity detail = openRow(openContracts(main), 1, 0, "吴十");
        assertTrue(texts(detail).contains("退租"));
        detail.findViewById(R.id.tv_check_out).performClick();
        Activity checkOut = app.next();
        app.settle();
        List<String> terms = adapterTexts(checkOut, ContractCheckOutFragment.class);
        // The term after the rent label is its value: the contract's 2000, not the 3000 room()
        // gives every room.
        assertEquals("2000", terms.get(terms.indexOf("月租金(元/月)") + 1)); // the contract's rent, not the room's 3000
        checkOut.findViewById(R.id.tv_next).performClick();
        Activity settle = app.next();
        // deposit back, and the rent paid for the days after today; the meter's balance once read
        app.waitUntil(() -> texts(settle).containsAll(java.util.Arrays.asList("-2000.00", "-5933.33")));
        app.settle();

        // Confirming before a check-out reason is chosen is refused; idle posts the toast first.
        settle.findViewById(R.id.tv_sure).performClick();
        app.idle();
        assertEquals("请选择退租原因", ShadowToast.getTextOfLatestToast());
        pickFrom(settle, R.id.et_rent_refund_reason, 0);
        settle.findViewById(R.id.tv_power_des_see).performClick(); // the meter is read and the task polled
        app.waitUntil(() -> texts(settle).contains("1234.5"));
        // Worked numbers: refunds are -2000 deposit, -5933.33 rent and -35.20 water credit,
        // -7968.53 in all; the electricity debt adds +6.30 as a deduction, giving -7962.23.
        assertTrue(texts(settle).contains("-7962.23元")); // the power owed is a 电费 deduction (the first row)
        // The total before any manual deduction, kept to compare after deductions are added and
        // removed.
        String refund = AppDriver.text(settle, R.id.tv_all_price);
        pickFrom(settle, R.id.tv_add_deduction, 0); // two deductions; deleting one counts the other in the total
        pickFrom(settle, R.id.tv_add_deduction, 0);
        ViewGroup deductions = settle.findViewById(R.id.ll_add_deduction);
        ((EditText) deductions.getChildAt(1).findViewById(R.id.et_price)).setText("100");
        deductions.getChildAt(2).findViewById(R.id.iv_delete).performClick();
        // Deleting the empty third deduction leaves 6.30 + 100 = +106.30 in the deduction total,
        // and the refund total grows by the 100.
        assertEquals("+106.30", AppDriver.text(settle, R.id.et_deduction_price));
        assertEquals(new java.math.BigDecimal(refund.replace("元", "")).add(new java.math.BigDecimal(100)) + "元", AppDriver.text(settle, R.id.tv_all_price));
        deductions.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        // Deleting the 100 deduction restores the total taken before any manual deduction was
        // added.
        assertEquals(refund, AppDriver.text(settle, R.id.tv_all_price));
        pickFrom(settle, R.id.et_rent_mode, 0);
        settle.findViewById(R.id.et_date_select).performClick();
        ViewGroup content = settle.findViewById(android.R.id.content);
        // The date picker is the last child of the content view; its submit button confirms the
        // date it shows.
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.btnSubmit).performClick();
        app.idle();
        settle.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(settle::isFinishing);

        // Check-out moves the contract to status 6 and sets the room's houseStatus back to 1.
        assertEquals(6, store.byId("contractInfo", id).get("status"));
        assertEquals(1, store.byId("houseInfoDetail", roomId).get("houseStatus"));
        // The settlement is the contract's bill marked checkOut 1.
        Map<String, Object> settlement = store.where("customerBill", "contractInfoId", id).stream()
                .filter(bill -> Integer.valueOf(1).equals(bill.get("checkOut"))).findFirst().orElse(null);
        assertNotNull(settlement);
        // Every other bill of the contract is either the first bill paid before check-in or has
        // status 5.
        for (Map<String, Object> bill : store.where("customerBill", "contractInfoId", id)) {
            assertTrue(bill == settlement || bill.get("id").equals(firstBill) || Integer.valueOf(5).equals(bill.get("status")));
        }
        Activity ended = openRow(openContracts(main), 2, 0, "吴十");
        clickText(ended.findViewById(R.id.tab_bar), "退房详情");
        // The check-out detail tab repeats the deposit and rent refunds and the -35.20 water
        // credit.
        app.waitUntil(() -> adapterTexts(ended, CheckOutDetailFragment.class).containsAll(java.util.Arrays.asList("-2000.00", "-5933.33", "-35.20")));
        // the refund is shown as one, and a contract without other deposits names none; the power owed is deducted, not refunded
        assertTrue(adapterTexts(ended, CheckOutDetailFragment.class).containsAll(java.util.Arrays.asList(
                "-7968.53", "(向租客退还)", "-7962.23元", "其他押金(元)", "电费(元)", "+6.30")));
        // With the electricity balance negative there is no remaining-electricity refund row.
        org.junit.Assert.assertFalse(adapterTexts(ended, CheckOutDetailFragment.class).contains("剩余电费(元)"));
    }

    @Test
    public void renewACheckedInLease() throws Exception {
        MainActivity main = signInServed("13900081001");
        store.platformService(landlordId("13900081001")).put("signCount", "1"); // e-contract quota bought
        String roomId = room("13900081001", "翠苑一区", "4", "402");
        String id = sign(roomId, "郑一", "13800000011", 1, 2000, 2);
        // Status 5 set directly puts the tenant in, which is what turns the detail's check-in
        // button into renewal.
        store.byId("contractInfo", id).put("status", 5); // the tenant is in
        Activity detail = openRow(openContracts(main), 1, 0, "郑一");
        detail.findViewById(R.id.tv_check_in).performClick(); // 续租
        Activity form = app.next();
        assertTrue(form instanceof HSContractRenewalActivity);
        EditText name = form.findViewById(R.id.et_tenantary_name);
        // The name field is disabled once the renewal form has loaded the current tenant.
        app.waitUntil(() -> !name.isEnabled());
        app.settle();
        assertEquals("郑一", name.getText().toString());
        assertTrue(!name.isEnabled());
        // sign() ends a monthly lease 12 months less a day from today, so the renewal starts 12
        // months from today.
        String start = LocalDate.now().plusMonths(12).toString();
        assertEquals(start, ((android.widget.TextView) form.findViewById(R.id.et_contract_start_time)).getText().toString());

        // An empty rent is refused with a toast before any bill is worked out.
        type(form, R.id.et_total_rent, "");
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请填写租金", ShadowToast.getTextOfLatestToast());
        app.idle();
        type(form, R.id.et_total_rent, "2200");
        type(form, R.id.et_deposit, "2500");
        // The previous deposit was 2000 (sign() sets the deposit equal to the rent), so 2500 shows
        // a rise of 500.0.
        assertTrue(((android.widget.TextView) form.findViewById(R.id.tv_deposit_diff)).getHint().toString().startsWith("押金涨价:500.0元"));
        form.findViewById(R.id.cl_pay_rent_type).performClick(); // 季付
        pickWheel(form, 0, 2);
        form.findViewById(R.id.cl_pay_rent_day).performClick();
        pickWheel(form, 1, 3);
        // The end date moves off the start date once the server has worked it out.
        app.waitUntil(() -> !start.equals(AppDriver.text(form, R.id.et_contract_end_time))); // the end date the server works out
        form.findViewById(R.id.tv_next).performClick();
        Activity bills = billsShown(app.next());
        assertEquals(4, ((ListView) bills.findViewById(R.id.list_view)).getAdapter().getCount());
        // Worked numbers: a quarter is 3 × 2200 = 6600, the first bill adds the 500 deposit rise
        // for 7100, and the whole is 12 × 2200 + 500 = 26900.0.
        assertTrue(texts(bills).containsAll(java.util.Arrays.asList("7100.00元", "26900.0元"))); // as they are stored
        bills.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(bills::isFinishing);

        // The renewal is a new contract linked to the old one through renewedContractId, with
        // signType 2.
        Map<String, Object> renewal = store.one("contractInfo", "renewedContractId", id);
        assertEquals(2, renewal.get("signType"));
        assertEquals("郑一", renewal.get("rentName"));
        assertEquals(start, renewal.get("startTime"));
        // the first bill takes the deposit's rise only
        assertEquals("7100.00", store.where("customerBill", "contractInfoId", renewal.get("id")).get(0).get("totalAmount"));
        Activity preview = null;
        for (Activity next; (next = app.follow()) != null; ) {
            preview = next instanceof ContractPreviewActivity ? next : preview;
        }
        assertTrue(signOn((String) renewal.get("signUrl")).contains("签署成功"));
        app.waitUntil(preview::isFinishing);
        assertEquals(3, renewal.get("status"));

        // a contract is renewed once
        detail = openRow(openContracts(main), 1, 0, "郑一");
        detail.findViewById(R.id.tv_check_in).performClick();
        app.next();
        app.toast("该合同已有续租合同");
    }

    /** Save tapped on the fee screen before its price lists come back: the lease keeps its prices. */
    @Test
    public void saveTheFeesBeforeThePricesCome() throws Exception {
        MainActivity main = signInServed("13900081008");
        String id = sign(room("13900081008", "翠苑一区", "9", "908"), "周九", "13800000028", 1, 2000, 2);
        // Status 5 makes the detail offer renewal; the electricity price id is what the fee screen
        // must keep.
        store.byId("contractInfo", id).put("status", 5); // the tenant is in
        store.byId("contractInfo", id).put("electricityMeterPriceId", "mp1012");
        Activity detail = openRow(openContracts(main), 1, 0, "周九");
        detail.findViewById(R.id.tv_check_in).performClick(); // 续租
        Activity form = app.next();
        app.waitUntil(() -> !form.findViewById(R.id.et_tenantary_name).isEnabled());
        app.settle();
        form.findViewById(R.id.cl_set_water_electricity_fees).performClick();
        // Inside the block the fee screen opens and saves before any price list reply can reach
        // it, and must close at once.
        synchronized (store) { // the stand-in answers nothing meanwhile
            Activity fees = app.next();
            fees.findViewById(R.id.btn_save).performClick();
            assertTrue(fees.isFinishing());
        }
        // AppDriver.stored reads the form's hsContractBean field; saving early must leave the
        // original price id.
        assertEquals("mp1012", ((com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean) AppDriver.stored(form, "hsContractBean")).getElectricityMeterPriceId());
    }

    /** The electricity price tapped before the fee screen's prices come, then after: no crash, and the price is picked. */
    @Test
    public void pickAFeeBeforeAndAfterThePricesCome() throws Exception {
        MainActivity main = signInServed("13900081010");
        store.byId("contractInfo", sign(room("13900081010", "翠苑一区", "9", "910"), "吴十", "13800000030", 1, 2000, 2)).put("status", 5);
        Activity detail = openRow(openContracts(main), 1, 0, "吴十");
        detail.findViewById(R.id.tv_check_in).performClick(); // 续租
        Activity form = app.next();
        app.waitUntil(() -> !form.findViewById(R.id.et_tenantary_name).isEnabled());
        app.settle();
        form.findViewById(R.id.cl_set_water_electricity_fees).performClick();
        Activity fees;
        synchronized (store) { // the stand-in answers nothing meanwhile
            fees = app.next();
            app.tap(fees.findViewById(R.id.cl_ele_fees));
            // Whether a picker opened before the prices arrived varies, so it is confirmed only if
            // present; either way no crash is allowed.
            View sure = fees.findViewById(R.id.tv_sure); // the picker's 确定, if one opened
            if (sure != null) {
                sure.performClick();
            }
        }
        // Outside the block the replies arrive; settle lets the fee screen take the price lists
        // before the second tap.
        app.settle();
        app.tap(fees.findViewById(R.id.cl_ele_fees));
        pickWheel(fees, 0, 0);
        // Item 0 of the electricity price wheel is 1.00.
        assertEquals("1.00", AppDriver.text(fees, R.id.tv_ele_fees_value));
    }

    /** Editing a lease signed at a price of the landlord's own, deleted since: saving the fees keeps the price shown. */
    @Test
    public void saveTheFeesOfALeaseWhosePriceIsDeleted() throws Exception {
        MainActivity main = signInServed("13900081009");
        store.platformService(landlordId("13900081009")).put("signCount", "1"); // e-contract quota bought
        String id = sign(room("13900081009", "大关小区", "9", "909"), "卫九", "13800000029", 1, 2600, 1);
        // Adds a landlord price of 1.50 (type 2, electricity) through the app's client, then reads
        // its id as the landlord's only meterPrice.
        RetrofitManager.create(API_1.class).addMeterPrice(Map.of("type", 2, "price", "1.50")).blockingFirst();
        Object price = store.one("meterPrice", "landlordInfoId", landlordId("13900081009")).get("id");
        store.byId("contractInfo", id).putAll(Map.of("electricityMeterPriceId", price, "electricityPrice", "1.50")); // signed at it
        // The price is deleted after the contract is set to it, so the edit form must show a price
        // the price list no longer has.
        RetrofitManager.create(API_1.class).deleteMeterPrice(Map.of("oldId", price)).blockingFirst();
        Activity detail = openRow(openContracts(main), 0, 0, "卫九");
        detail.findViewById(R.id.tv_button).performClick(); // 修改合同
        // Editing a contract asks for confirmation in a dialog first.
        app.dialogView(detail, R.id.tv_sure).performClick();
        Activity form = app.next();
        app.waitUntil(() -> !AppDriver.text(form, R.id.et_tenantary_name).isEmpty());
        app.settle();
        form.findViewById(R.id.cl_set_water_electricity_fees).performClick();
        Activity fees = app.next();
        app.settle();
        // The fee screen shows the contract's own 1.50 though the price is deleted.
        assertEquals("1.50", AppDriver.text(fees, R.id.tv_ele_fees_value));
        fees.findViewById(R.id.btn_save).performClick();
        com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean bean = (com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean) AppDriver.stored(form, "hsContractBean");
        // Joined with a space so one assertion reports both the price id and the price.
        assertEquals(price + " 1.50", bean.getElectricityMeterPriceId() + " " + bean.getElectricityPrice());
    }

    @Test
    public void editASignedByLandlordContractAndReissueIt() throws Exception {
        MainActivity main = signInServed("13900081002");
        // Two e-contracts: one for the first signing and one for the reissue after the edit.
        store.platformService(landlordId("13900081002")).put("signCount", "2"); // e-contract quota bought
        String id = sign(room("13900081002", "大关小区", "8", "801"), "冯二", "13800000012", 1, 2600, 1);
        Map<String, Object> contract = store.byId("contractInfo", id);
        contract.put("frontOfIdCard", "http://127.0.0.1:8089/files/front.png"); // the ID photos taken when signing
        contract.put("backOfIdCard", "http://127.0.0.1:8089/files/back.png");
        // Only the landlord has signed at this point.
        assertTrue(signOn((String) contract.get("signUrl")).contains("签署成功")); // the landlord signed, the tenant not yet
        Activity detail = openRow(openContracts(main), 0, 0, "冯二");
        detail.findViewById(R.id.tv_button).performClick(); // 修改合同
        app.dialogView(detail, R.id.tv_sure).performClick();
        Activity form = app.next();
        assertTrue(form instanceof ContractResetActivity);
        // The wait ends once the contract's terms fill the form; settle then lets the choices they
        // ask load.
        app.waitUntil(() -> !AppDriver.text(form, R.id.et_tenantary_name).isEmpty()); // the contract's terms, then the choices they ask
        app.settle();
        assertEquals("2600", ((EditText) form.findViewById(R.id.et_total_rent)).getText().toString());

        // Emptying the name makes the next step refuse with a toast.
        type(form, R.id.et_tenantary_name, "");
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请填写承租人姓名", ShadowToast.getTextOfLatestToast());
        app.idle();
        type(form, R.id.et_tenantary_name, "冯二");
        type(form, R.id.et_tenantary_mobile, "13800000013");
        type(form, R.id.et_total_rent, "2800");
        form.findViewById(R.id.cl_pay_rent_type).performClick(); // the form asks the pay cycle and day again
        pickWheel(form, 0, 2);
        form.findViewById(R.id.cl_pay_rent_day).performClick();
        pickWheel(form, 1, 3);
        form.findViewById(R.id.tv_next).performClick();
        Activity bills = billsShown(app.next());
        // Worked numbers: a quarter at the new rent is 3 × 2800 = 8400, and the first bill adds
        // the 2600 deposit kept from signing for 11000.
        assertTrue(texts(bills).containsAll(java.util.Arrays.asList("11000.00元", "8400.00元")));
        bills.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(bills::isFinishing);
        // re-issued: both parties sign the new terms again
        assertEquals(1, contract.get("status"));
        assertEquals("2800", contract.get("price"));
        assertEquals("13800000013", store.one("tenantInfo", "contractInfoId", id).get("phone"));
        assertEquals("11000.00", store.where("customerBill", "contractInfoId", id).get(0).get("totalAmount"));
        Activity preview = null;
        for (Activity next; (next = app.follow()) != null; ) {
            preview = next instanceof ContractPreviewActivity ? next : preview;
        }
        assertTrue(signOn((String) contract.get("signUrl")).contains("签署成功"));
        app.waitUntil(preview::isFinishing);
        assertEquals(3, contract.get("status"));
    }

    @Test
    public void openAPaperContractsFileAndAddExtraChargeBills() throws Exception {
        MainActivity main = signInServed("13900081003");
        // A paper contract (type 2), whose signUrl sign() sets to CONTRACT_PHOTO, so the file
        // viewer loads that URL.
        String id = sign(room("13900081003", "南星花苑", "3", "303"), "褚三", "13800000014", 1, 1800, 2);
        Activity detail = openRow(openContracts(main), 1, 0, "褚三");
        ListView terms = page((FragmentActivity) detail, ContractDetailFragment.class).findViewById(R.id.list_view);
        terms.performItemClick(null, 5, 5); // 纸质合同文件: 查看
        Activity file = app.next();
        app.settle();
        assertTrue(file instanceof FileDisplayActivity);
        assertEquals(CONTRACT_PHOTO, shadowOf((android.webkit.WebView) file.findViewById(R.id.web_view)).getLastLoadedUrl());
        // the hand-over list: a photo taken on the upload screen is kept, and the contract then offers it for viewing
        terms.performItemClick(null, AppDriver.rowWith(terms, "房屋交接清单"), 0);
        FragmentActivity upload = (FragmentActivity) app.next();
        grantCamera();
        android.widget.GridView grid = upload.findViewById(R.id.grid_view);
        // The first grid cell is drawn and its image tapped, which opens the image picker dialog.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        app.idle();
        GetImageDialogFragment picker = AppDriver.shown(upload, GetImageDialogFragment.class);
        picker.getDialog().findViewById(R.id.tv_camera).performClick();
        // The camera request is taken from the upload activity, a PNG is written where the picker
        // expects the camera file, and the result is delivered as the camera app would.
        Intent capture = shadowOf(upload).getNextStartedActivityForResult().intent;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picker.getFileCamera())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(upload).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The upload finishes when the grid holds two cells; cell 1 is the photo just taken.
        app.waitUntil(() -> grid.getAdapter().getCount() == 2);
        Object photo = grid.getAdapter().getItem(1);
        upload.findViewById(R.id.btn_sure).performClick();
        app.toast("上传成功");
        // Saving stores that photo as the contract's handoverListUrl, and the reopened contract
        // then offers it for viewing.
        assertEquals(photo, store.byId("contractInfo", id).get("handoverListUrl"));
        Activity again = openRow(openContracts(main), 1, 0, "褚三");
        ListView kept = page((FragmentActivity) again, ContractDetailFragment.class).findViewById(R.id.list_view);
        assertTrue(texts(row(kept, AppDriver.rowWith(kept, "房屋交接清单"))).contains("查看"));
        // Back on the first detail screen, still open, the bill tab is chosen by its label.
        clickText(detail.findViewById(R.id.tab_bar), "账单");
        app.idle();
        View bills = page((FragmentActivity) detail, ContractCheckOutPayFragment.class);
        app.settle();
        bills.findViewById(R.id.tv_add).performClick();
        Activity form = app.next();
        app.waitUntil(() -> texts(form).containsAll(java.util.Arrays.asList("褚三", "13800000014", "南星花苑")));

        form.findViewById(R.id.tv_sure).performClick();
        // Saving before a charge type is picked is refused with a toast.
        assertEquals("请选择费用类型", ShadowToast.getTextOfLatestToast());
        app.idle();
        // Type row 1 shows the reading fields, so chargeBill fills both readings.
        chargeBill(form, 1, "86.5"); // 电费, with the readings
        app.waitUntil(form::isFinishing);
        app.settle();
        bills.findViewById(R.id.tv_add).performClick();
        Activity second = app.next();
        app.settle();
        chargeBill(second, 3, "200"); // 其他费用: no readings asked
        app.waitUntil(second::isFinishing);
        app.waitUntil(() -> adapterTexts(detail, ContractCheckOutPayFragment.class).contains("其他费用(2)"));

        List<Map<String, Object>> charges = store.where("customerBill", "contractInfoId", id);
        // Type 3 bills are the extra charges; every other bill of the contract is dropped before
        // counting.
        charges.removeIf(bill -> !Integer.valueOf(3).equals(bill.get("type")));
        assertEquals(2, charges.size());
        // The electricity charge is stored as 86.50 with the current reading 1200 chargeBill
        // typed; the other charge falls due today.
        assertEquals("86.50", charges.get(0).get("totalAmount"));
        assertEquals("1200", charges.get(0).get("nowReading"));
        assertEquals("其他费用", charges.get(1).get("typeDesc"));
        assertEquals(LocalDate.now().toString(), charges.get(1).get("expireTime"));
        // the contract's bill tab lists them under the other charges
        ListView groups = bills.findViewById(R.id.list_view);
        // The other-charge group is the last row of the bill tab's list.
        List<String> shown = texts(row(groups, groups.getAdapter().getCount() - 1));
        assertTrue(shown.toString(), shown.contains("其他费用(2)"));
    }

    @Test
    public void manageATenantsRoommates() throws Exception {
        MainActivity main = signInServed("13900081004");
        String roomId = room("13900081004", "鄞州花园", "2", "206");
        // A paper contract with status 5 set directly, so the room's menu can open its tenant
        // list.
        store.byId("contractInfo", sign(roomId, "卫四", "13800000015", 1, 1500, 2)).put("status", 5); // the tenant is in
        Activity tenants = roomMenu(main, "租客信息");
        assertTrue(tenants instanceof CheckInActivity);
        RecyclerView rows = tenants(tenants, 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity lessee = app.next();
        app.waitUntil(() -> texts(lessee).contains("卫四"));

        tenants.findViewById(R.id.tv_add).performClick();
        Activity add = app.next();
        app.settle();
        add.findViewById(R.id.tv_sure).performClick();
        // Saving a roommate with no name is refused.
        assertEquals("请输入姓名", toastText());
        app.idle();
        type(add, R.id.et_personal_name, "卫五");
        type(add, R.id.et_personal_phone, "13800000016");
        // The adult choice is stored as isAdult 1.
        add.findViewById(R.id.rb_adult).performClick();
        type(add, R.id.et_papers_card, "330106199503031234");
        grantCamera();
        add.findViewById(R.id.iv_papers_positive).performClick(); // the ID card's front, then its back
        photograph(app.next());
        add.findViewById(R.id.iv_papers_un_positive).performClick();
        photograph(app.next());
        add.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(add::isFinishing);
        tenants(tenants, 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        Map<String, Object> mate = store.one("tenantInfo", "phone", "13800000016");
        assertEquals(1, mate.get("isAdult"));
        // The ID photos are uploaded and the card's back stored as a URL.
        assertTrue(((String) mate.get("backOfIdCard")).startsWith("http"));
        // the room takes two people
        tenants.findViewById(R.id.tv_add).performClick();
        // With two people in, adding another is refused.
        assertEquals("可住人数已满", toastText());
        app.idle();

        // Row 1 is the roommate; layout redraws the list so its row exists before the edit button
        // is tapped.
        AppDriver.layout(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_edit).performClick();
        Activity edit = app.next();
        EditText card = edit.findViewById(R.id.et_papers_card);
        app.waitUntil(() -> card.getText().length() > 0);
        app.settle();
        assertEquals("330106199503031234", card.getText().toString());
        type(edit, R.id.et_personal_phone, "13800000017");
        edit.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(edit::isFinishing);
        app.settle();
        assertEquals("13800000017", mate.get("phone"));

        AppDriver.layout(rows).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity roommate = app.next();
        app.settle();
        // Deleting the roommate needs the dialog's confirmation; the list then holds only the
        // lessee and the phone is gone from the Store.
        roommate.findViewById(R.id.tv_change).performClick(); // 删除
        app.dialogView(roommate, R.id.tv_sure).performClick();
        app.waitUntil(roommate::isFinishing);
        tenants(tenants, 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(store.where("tenantInfo", "phone", "13800000017").isEmpty());
    }

    /** The add icon of a contract's roommate list (as the contract edit form opens it) opens the roommate form. */
    @Test
    public void addIconOfTheRoommateListOpensTheForm() {
        app.signIn("13900081031");
        com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean contract = new com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean();
        // Opens the roommate list by its router path with a contract bean, as the contract edit
        // form would, without any other screen first.
        contract.setCheckIn(3);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/houseStatus/act/livingPerson").withParcelable("HSContractBean", contract).navigation();
        Activity roommates = app.next();
        app.tap(roommates, R.id.iv_add);
        assertTrue(app.next() instanceof com.valnevo.axz.landlord.ui.housestatus.contract.AddLivingPersonActivity);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Signs in a landlord that is certified and has bought the platform service, as their records read after paying. */
    private MainActivity signInServed(String phone) {
        // Certified and with serviceStatus 1 on the platform service record, so screens that need
        // a served landlord open.
        MainActivity main = app.signIn(phone);
        certify(phone);
        store.platformService(landlordId(phone)).put("serviceStatus", 1);
        return main;
    }

    private void grantCamera() {
        // Granted on the application, so every activity the test starts afterwards has the camera
        // and storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The landlord certified, as the platform's review leaves a passed one. */
    private void certify(String phone) {
        // Status 3 is the passed review value; it is written into the landlordInfo row looked up
        // by phone.
        store.one("landlordInfo", "phone", phone).put("status", 3);
    }

    /** A whole-let house of the landlord's first store with its one room, as the add-house screens leave it; returns the room id. */
    private String room(String phone, String estate, String building, String number) {
        // The house goes to the store the landlord owns, so the landlord must already have a
        // storeInfo row.
        String landlordId = landlordId(phone);
        Map<String, Object> house = new LinkedHashMap<>();
        house.put("landlordInfoId", landlordId);
        house.put("storeInfoId", store.one("storeInfo", "landlordInfoId", landlordId).get("id"));
        house.put("leasingMode", "1");
        house.put("housingEstate", estate);
        house.put("address", "文三路478号");
        house.put("latitude", "30.28");
        house.put("longitude", "120.12");
        house.put("building", building);
        house.put("room", number);
        // Worked example: building "3" and number "502" give houseNumber "3栋502室" and name
        // "3-502".
        house.put("houseNumber", building + "栋" + number + "室");
        house.put("name", building + "-" + number);
        house.put("status", 3);
        store.insert("houseInfo", house);
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("houseInfoId", house.get("id"));
        room.put("name", house.get("name"));
        // Every room is priced 3000; check-out shows the contract's rent instead of this.
        room.put("price", "3000");
        room.put("isRent", "1");
        room.put("houseStatus", 1);
        return (String) store.insert("houseInfoDetail", room).get("id");
    }

    /** A paper contract registered for a room through the app's own client, as ContractSignBillActivity sends it. */
    private String sign(String roomId, String tenant, String phone, int rentType, int price, int type) {
        // Filled as the app's signing screen sends it, then posted through the app's own API
        // client, and the new contract id is returned from the reply.
        SignContractArg arg = new SignContractArg();
        arg.setHouseInfoDetailId(roomId);
        arg.setType(type);
        arg.setRentName(tenant);
        arg.setPhone(phone);
        arg.setIdType(1);
        arg.setIdNo("330106199001011234");
        arg.setRentType(rentType);
        arg.setPrice(String.valueOf(price));
        // The deposit always equals the rent, which the renewal's deposit rise and the edit's
        // first bill rely on.
        arg.setDeposit(String.valueOf(price));
        arg.setOtherDeposit("");
        LocalDate start = LocalDate.now();
        // rentType 2 gives a 10-day term with payType 1 and an end 9 days after today; any other
        // rentType gives 12 months, payType 3, and an end 12 months less a day after today.
        arg.setContractTerm(rentType == 2 ? 10 : 12);
        arg.setPayType(rentType == 2 ? 1 : 3);
        arg.setStartTime(start + " 00:00:00");
        // Only paper contracts (type 2) carry the contract photo as their sign URL; others have
        // none.
        arg.setSignUrl(type == 2 ? CONTRACT_PHOTO : null);
        arg.setEndTime((rentType == 2 ? start.plusDays(9) : start.plusMonths(12).minusDays(1)) + " 00:00:00");
        return RetrofitManager.create(API.class).signContract(arg).blockingFirst().getContent().getContractId();
    }

    private ContractListActivity openContracts(MainActivity main) {
        // settle first so the main fragment's view exists before the sign entry is clicked.
        app.settle();
        // Clicks the sign entry in every MainFragment found, then takes the contract list it
        // opened.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                f.getView().findViewById(R.id.cl_sign).performClick();
            }
        }
        ContractListActivity list = (ContractListActivity) app.next();
        app.settle();
        return list;
    }

    /** Taps an operation of the menu of the first room on the 房态 tab's 整租 page. */
    private Activity roomMenu(MainActivity main, String operation) {
        // Opens the room-status tab, then waits for its page fragment, tagged f1, to have a view
        // and a drawn list.
        app.tap(main.findViewById(R.id.fragmentNavigation1));
        app.settle();
        // A one-element array lets the waitUntil lambda keep the fragment it found.
        Fragment[] page = new Fragment[1];
        app.waitUntil(() -> (page[0] = main.getSupportFragmentManager().findFragmentByTag("f1")) != null
                && page[0].getView() != null && AppDriver.list(page[0].getView()).getChildCount() > 0);
        RecyclerView rooms = AppDriver.layout(AppDriver.list(page[0].getView()).getChildAt(0).findViewById(R.id.rv_child_room));
        app.tap(rooms.getChildAt(0).findViewById(R.id.iv_menu));
        FragmentManager manager = page[0].getChildFragmentManager();
        // The menu dialog is looked up by the tag class.toString() gives, in the page's child
        // fragment manager, until its dialog and rows exist.
        String tag = MenuRoomBottomDialogFragment.class.toString();
        app.waitUntil(() -> manager.findFragmentByTag(tag) != null && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog() != null
                && AppDriver.layout(((DialogFragment) manager.findFragmentByTag(tag)).getDialog().findViewById(R.id.rv_data)).getChildCount() > 0);
        app.clickRowWithText(((DialogFragment) manager.findFragmentByTag(tag)).getDialog().findViewById(R.id.rv_data), operation);
        return app.next();
    }

    /** Fills and saves the extra charge form: a type of the list, today as the due day, the amount. */
    private void chargeBill(Activity form, int typeRow, String amount) {
        pickFrom(form, R.id.cl_type, typeRow);
        form.findViewById(R.id.cl_date).performClick();
        // The date picker is the last child of the content view; submit takes the date it shows,
        // today.
        ViewGroup content = form.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.btnSubmit).performClick();
        app.idle();
        type(form, R.id.et_bill, amount);
        // The reading fields show only for some charge types, so they are filled only when
        // visible.
        if (form.findViewById(R.id.cl_reading).getVisibility() == View.VISIBLE) {
            type(form, R.id.et_before_reading, "1100");
            type(form, R.id.et_reading, "1200");
        }
        form.findViewById(R.id.tv_sure).performClick();
    }

    /** The view of the shown fragment of a class in an activity. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Only a resumed fragment with a view counts, so a hidden page of the same class is
        // skipped; none found fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.isResumed()) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of every row of the list (list_view) of the shown fragment of a class, as its adapter draws them. */
    private static List<String> adapterTexts(Activity activity, Class<? extends Fragment> type) {
        List<String> out = new java.util.ArrayList<>();
        // Returns an empty list when no resumed fragment of the class has a list; every adapter
        // row of each match is drawn and its texts collected.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            ListView list = type.isInstance(f) && f.isResumed() && f.getView() != null ? f.getView().findViewById(R.id.list_view) : null;
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                collect(row(list, i), out);
            }
        }
        return out;
    }

    /** Clicks the view showing this text (or its nearest clickable parent). */
    private static void clickText(View root, String text) {
        // A matching text view is clicked through its nearest ancestor with a click listener, or
        // the topmost view if none has one; the search goes on through the whole tree, so every
        // match is clicked.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            View target = root;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The view of the list activity's tab page (0 to sign, 1 in force, 2 ended). */
    private static View page(FragmentActivity activity, int index) {
        // Counts fragments with a view whose class name starts with Contract, in the manager's
        // order; the index-th such fragment is the tab page.
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getClass().getSimpleName().startsWith("Contract") && n++ == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * The row count the tab page's adapter holds, not the rows drawn on screen.
     */
    private static int rows(FragmentActivity activity, int page) {
        return ((ListView) page(activity, page).findViewById(R.id.list_view)).getAdapter().getCount();
    }

    /** Opens a row of a tab (0 to sign, 1 in force, 2 ended), checking it is the tenant's, and returns the detail screen. */
    private Activity openRow(ContractListActivity list, int tab, int row, String tenant) {
        // The tab index picks the matching radio button: 0 to sign, 1 in force, 2 ended.
        list.findViewById(new int[]{R.id.rb_sign, R.id.rb_perform, R.id.rb_disappear}[tab]).performClick();
        // Waits until the tab has the row and it names the tenant, so a wrong order fails here
        // rather than opening another contract.
        app.waitUntil(() -> rows(list, tab) > row && rowTexts(list, tab, row).contains(tenant));
        ((ListView) page(list, tab).findViewById(R.id.list_view)).performItemClick(null, row, row);
        Activity detail = app.next();
        app.waitUntil(() -> texts(detail).contains(tenant));
        return detail;
    }

    /** Hands the camera screen a photo as the device's camera app would. */
    private void photograph(Activity camera) throws java.io.IOException {
        Intent[] asked = new Intent[1]; // for an ID card's back, once the server has read the front
        // getNextStartedActivity takes the camera request off the queue, so a later call finds
        // only the next one.
        app.waitUntil(() -> (asked[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent capture = asked[0];
        // The PNG is written to the path the camera screen passed as outputFilePath, then the
        // result is delivered with no data, as a camera app writing to a given file does.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(camera.getIntent().getStringExtra("outputFilePath"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // uploaded (and read): the camera closes, or asks for the back
        app.waitUntil(() -> camera.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        app.settle();
    }

    /** Turns one wheel of the picker shown over the screen to an item, then confirms. */
    private void pickWheel(Activity activity, int wheel, int item) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The picker is the last child of the content view; only its visible wheels count, so the
        // index is among the wheels shown.
        View picker = content.getChildAt(content.getChildCount() - 1);
        List<WheelView> wheels = AppDriver.all(picker, WheelView.class);
        wheels.removeIf(w -> w.getVisibility() != View.VISIBLE);
        WheelView turned = wheels.get(wheel);
        app.waitUntil(() -> turned.getAdapter() != null && turned.getAdapter().getItemsCount() > item); // the wheel shows the list it is given, which may come later
        turned.setCurrentItem(item);
        picker.findViewById(R.id.tv_sure).performClick();
        app.settle();
    }

    /** Opens the list picker (ListSelectDialogFragment) with the view and picks a row. The rows come with a reply of the
     *  screen's and the picker copies them when it shows: one opened before the reply is empty, so it is opened again. */
    private void pickFrom(Activity screen, int opener, int row) {
        // Each attempt opens the list dialog and stops if it holds the row; otherwise it cancels
        // and idles so the next attempt reopens it with the reply's rows.
        app.waitUntil(() -> {
            screen.findViewById(opener).performClick();
            ListView rows = (ListView) app.dialogView(screen, R.id.list_view);
            if (rows.getCount() > row) {
                return true;
            }
            rows.getRootView().findViewById(R.id.tv_cancel).performClick();
            app.idle();
            return false;
        });
        // The dialog left open by the successful attempt is the one whose row is tapped.
        ListView list = (ListView) app.dialogView(screen, R.id.list_view);
        list.performItemClick(null, row, row);
        app.settle();
    }

    /** The bill list (ContractSignBillActivity) a contract form opens, once it shows the bills the server works out. */
    private Activity billsShown(Activity bills) {
        ListView list = bills.findViewById(R.id.list_view);
        // Waits for the adapter to hold bills and the list to have drawn a row, so tv_sure and the
        // row texts are ready.
        app.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        return bills;
    }

    /** The tenant list (recycle_view) of CheckInActivity, laid out once it holds the given number of people. */
    private RecyclerView tenants(Activity screen, int count) {
        RecyclerView rows = screen.findViewById(R.id.recycle_view);
        // The tenant count must match exactly, which also proves an added or deleted person
        // reached the list.
        app.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return AppDriver.layout(rows);
    }

    /** What a browser shows at a page of the stand-in (the e-sign page, its sign action). */
    private static String open(String url) throws java.io.IOException {
        // Reads the whole reply and decodes it as UTF-8.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The lease's first bill (its id returned) is paid and its tenant is in, here through the app's own client. */
    private String payFirstBillAndCheckIn(String id, String roomId) {
        // The contract's first bill in the Store's order is the one paid offline, with payWay 1.
        String firstBill = (String) store.where("customerBill", "contractInfoId", id).get(0).get("id");
        Map<String, Object> pay = new java.util.HashMap<>();
        pay.put("id", firstBill);
        pay.put("payWay", 1);
        RetrofitManager.create(API_1.class).billPaymentByOffline(pay).blockingFirst();
        CheckInArg in = new CheckInArg();
        // Checks in the contract's tenant record for the room with the face URL given.
        in.setId((String) store.one("tenantInfo", "contractInfoId", id).get("id"));
        in.setHouseInfoDetailId(roomId);
        in.setFaceUrl("face.jpg");
        RetrofitManager.create(API.class).checkIn(in).blockingFirst();
        return firstBill;
    }

    /** Signs on the e-sign page at url as the landlord: the page's sign action (the link after 签署：). */
    private static String signOn(String url) throws java.io.IOException {
        // The e-sign reply is JSON whose content field is the page text; the sign link runs from
        // after the three-character marker 签署： to the end.
        String page = com.google.gson.JsonParser.parseString(open(url)).getAsJsonObject().get("content").getAsString();
        return open(page.substring(page.indexOf("签署：") + 3));
    }

    /** The texts of one row of a tab's list, as its adapter draws it. */
    private static List<String> rowTexts(FragmentActivity activity, int page, int row) {
        ListView list = page(activity, page).findViewById(R.id.list_view);
        return texts(row(list, row));
    }

    private static PopupWindow popup() {
        // The latest popup shown anywhere in the application, so it must be read right after the
        // tap that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the lease-method drop-down of the in-force tab and picks an entry (0 all, 1 by day). */
    private void pickInPopup(FragmentActivity list, int position) {
        // Page 1 is the in-force tab, whose lease-method control opens the popup list.
        app.tap(page(list, 1).findViewById(R.id.cl_lease_method));
        ListView options = popup().getContentView().findViewById(R.id.list_view);
        options.performItemClick(null, position, position);
        app.idle();
    }

    @Test
    public void readTheStoresCheckInNotes() {
        signInServed("13900081005");
        String notes = "入住请出示身份证\n晚11点后请保持安静";
        // The notes include a line break, which the attention screen must show as saved.
        store.one("storeInfo", "landlordInfoId", landlordId("13900081005")).put("checkInAttention", notes); // as the store form saves it
        String roomId = room("13900081005", "大关小区", "5", "505");
        // the promotion list opens a listed room's page with its id
        Activity listing = app.launch(com.valnevo.axz.landlord.ui.houseextend.HouseDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.valnevo.axz.landlord.ui.houseextend.HouseDetailActivity.class).putExtra("Id", roomId));
        // The room code text shows once the listing has loaded.
        app.waitUntil(() -> AppDriver.text(listing, R.id.tv_code).startsWith("房源编码"));
        listing.findViewById(R.id.cl_2).performClick(); // 入住注意事项
        Activity attention = app.next();
        assertTrue(attention instanceof CheckInAttentionActivity);
        // The attention screen shows the store's notes exactly, line break included.
        assertEquals(notes, ((android.widget.TextView) attention.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void checkOutRereadsAPowerMeterThatTurnedFromDebtToCreditAndBack() throws Exception {
        MainActivity main = signInServed("13900081006");
        String roomId = room("13900081006", "鄞州花园", "7", "707");
        String id = sign(roomId, "王七", "13800000026", 1, 2000, 2);
        payFirstBillAndCheckIn(id, roomId);
        // This time both meters owe, so both are deductions at first.
        Map<String, Object> power = new LinkedHashMap<>(); // the power meter owes 6.30, the water meter 5.00
        power.put("houseInfoDetailId", roomId);
        power.put("type", 2);
        power.put("meterNo", "E0707");
        power.put("reading", "1234.5");
        power.put("balance", "-6.30");
        store.insert("meterInfo", power);
        Map<String, Object> water = new LinkedHashMap<>(power);
        water.put("type", 1);
        water.put("meterNo", "W0707");
        water.put("balance", "-5.00");
        store.insert("meterInfo", water);
        Activity detail = openRow(openContracts(main), 1, 0, "王七");
        detail.findViewById(R.id.tv_check_out).performClick();
        Activity checkOut = app.next();
        app.settle();
        checkOut.findViewById(R.id.tv_next).performClick();
        Activity settle = app.next();
        // Worked numbers: -2000 - 5933.33 + 6.30 + 5.00 = -7922.03.
        app.waitUntil(() -> texts(settle).contains("-7922.03元")); // 2000 + 5933.33 back, both debts deducted

        // Worked numbers: a 10.00 credit gives -7933.33 - 10.00 + 5.00 = -7938.33; a 2.00 debt
        // gives -7933.33 + 2.00 + 5.00 = -7926.33; the third reading keeps -2.00, so reading twice
        // must not deduct twice.
        String[][] readings = {{"1240.0", "10.00", "-7938.33元"}, // topped up: the power debt goes, its credit comes back
                {"1250.0", "-2.00", "-7926.33元"}, {"1251.0", "-2.00", "-7926.33元"}}; // in debt again, read twice
        for (String[] reading : readings) {
            // The power meter's record is edited before each reread, so the next reading returns
            // the new values.
            power.put("reading", reading[0]);
            power.put("balance", reading[1]);
            settle.findViewById(R.id.tv_power_des_see).performClick();
            // Each reading appears once the task is polled; the total is then checked with the
            // reading as the failure message.
            app.waitUntil(() -> texts(settle).contains(reading[0]));
            assertEquals(reading[0], reading[2], AppDriver.text(settle, R.id.tv_all_price));
        }
    }

    @Test
    public void renewAYearLeaseAsAYearLease() throws Exception {
        MainActivity main = signInServed("13900081007");
        // rentType 3 with a 24000 rent; sign() gives it a 12-month term and payType 3.
        String id = sign(room("13900081007", "翠苑一区", "9", "909"), "孙八", "13800000027", 3, 24000, 2);
        store.byId("contractInfo", id).put("status", 5); // the tenant is in
        Activity detail = openRow(openContracts(main), 1, 0, "孙八");
        detail.findViewById(R.id.tv_check_in).performClick(); // 续租
        Activity form = app.next();
        app.waitUntil(() -> !form.findViewById(R.id.et_tenantary_name).isEnabled());
        app.settle();
        // Renewing a year lease keeps the year-rent choice and the yearly rent label.
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.rb_year_rent)).isChecked());
        assertEquals("年租金", AppDriver.text(form, R.id.tv_total_rent));
    }
}
