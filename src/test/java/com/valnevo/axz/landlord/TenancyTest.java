package com.valnevo.axz.landlord;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.valnevo.axz.landlord.bean.arg.CheckInArg;
import com.valnevo.axz.landlord.bean.arg.SignContractArg;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;
import com.valnevo.axz.landlord.fragment.MainFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.ui.contract.ContractDetailActivity;
import com.valnevo.axz.landlord.ui.contract.ContractListActivity;
import com.valnevo.axz.landlord.ui.contract.ContractPreviewActivity;
import com.valnevo.axz.landlord.ui.housestatus.contract.HSCertificateScanActivity;
import com.valnevo.axz.landlord.ui.housestatus.contract.HSContractFillInActivity;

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

/** Area H: lease contracts (sign, browse, work), check-in and check-out. */
@RunWith(RobolectricTestRunner.class)
public class TenancyTest {

    private final AppDriver app = new AppDriver();
    private final Store store = AppDriver.server().store();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void browseContractsByTabFilterAndSearch() {
        MainActivity main = app.signIn("13900080001");
        certify("13900080001");
        String a = room("13900080001", "翠苑一区", "3", "502");
        String b = room("13900080001", "大关小区", "7", "101");
        String c = room("13900080001", "翠苑一区", "5", "301");
        sign(a, "张三", "13800000001", 1, 3000, 2);
        sign(b, "李四", "13800000002", 2, 100, 2);
        sign(c, "王五", "13800000003", 1, 2500, 2);
        ContractListActivity list = openContracts(main);
        waitForText(list, "履约中(3)");
        assertTrue(texts(list).contains("待签约(0)"));
        assertEquals(3, rows(list, 1));

        // lease method: by day
        click(page(list, 1), R.id.cl_lease_method);
        pickInPopup(1); // 日租
        app.settle();
        assertEquals(1, rows(list, 1));
        assertTrue(rowTexts(list, 1, 0).contains("李四"));

        pickMethodDefault(list);
        list.findViewById(R.id.tv_button).performClick();
        EditText search = popup().getContentView().findViewById(R.id.et_search);
        search.setText("王五");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals(1, rows(list, 1));
        assertTrue(rowTexts(list, 1, 0).contains("王五"));

        ((ListView) page(list, 1).findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        Activity detail = app.follow();
        app.settle();
        assertTrue(detail instanceof ContractDetailActivity);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("王五"));
    }

    @Test
    public void signAnElectronicLeaseForARoom() throws Exception {
        signInServed("13900080003");
        String roomId = room("13900080003", "翠苑一区", "9", "903");
        Map<String, Object> house = store.byId("houseInfo", store.byId("houseInfoDetail", roomId).get("houseInfoId"));
        RoomBean roomBean = new RoomBean();
        roomBean.setId((String) house.get("id"));
        roomBean.setHouseId(roomId);
        roomBean.setLeasingMode(1);
        roomBean.setHousingEstate("翠苑一区");
        roomBean.setName("9-903");
        Activity scan = app.launch(HSCertificateScanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HSCertificateScanActivity.class).putExtra("RoomBean", roomBean));
        app.settle();
        grantCamera();
        scan.findViewById(R.id.cl_scan).performClick();
        app.idle();
        dialogButton(scan, R.id.tv_sure); // 选择证件
        app.idle();
        Activity camera = app.follow();
        photograph(camera); // the ID card's front, then its back
        photograph(camera);
        Activity form = app.follow();
        assertTrue(form instanceof HSContractFillInActivity);
        app.settle();
        assertEquals("翠苑一区", ((EditText) form.findViewById(R.id.et_community)).getText().toString());

        // OCR recognises nothing: the tenant's name is still empty
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请填写承租人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_tenantary_name, "孙八");
        type(form, R.id.et_tenantary_mobile, "13800000008");
        type(form, R.id.et_certificate_num, "330106199202021234");
        form.findViewById(R.id.rb_month_rent).performClick();
        app.settle();
        form.findViewById(R.id.cl_pay_rent_type).performClick(); // 季付
        pickWheel(form, 0, 2);
        form.findViewById(R.id.cl_pay_rent_day).performClick(); // 提前3天
        pickWheel(form, 1, 3);
        type(form, R.id.et_total_rent, "2000");
        type(form, R.id.et_deposit, "2000");
        form.findViewById(R.id.tv_next).performClick();
        Activity bills = app.follow();
        app.settle();
        // twelve months paid by the quarter: 4 bills, the first with the deposit
        assertEquals(4, ((ListView) bills.findViewById(R.id.list_view)).getAdapter().getCount());
        assertTrue(texts(bills).containsAll(java.util.Arrays.asList("8000.00元", "6000.00元", "26000.0元")));

        // no e-contract signing left: signing is refused
        bills.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(() -> "电子合同签署次数不足，请先购买".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.where("contractInfo", "houseInfoDetailId", roomId).isEmpty());

        store.platformService(landlordId("13900080003")).put("signCount", "1"); // e-contract quota bought
        bills.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(bills::isFinishing);
        Map<String, Object> contract = store.one("contractInfo", "houseInfoDetailId", roomId);
        assertEquals("孙八", contract.get("rentName"));
        assertEquals(4, store.where("customerBill", "contractInfoId", contract.get("id")).size());
        Activity preview = null;
        for (Activity next; (next = app.follow()) != null; ) {
            preview = next instanceof ContractPreviewActivity ? next : preview;
        }
        assertTrue(open((String) contract.get("signUrl")).contains("签署成功"));
        app.waitUntil(preview::isFinishing);
        assertEquals(3, contract.get("status"));
    }

    @Test
    public void workAContractLandlordSignsRemindsTenantThenCancels() throws Exception {
        MainActivity main = app.signIn("13900080002");
        certify("13900080002");
        store.platformService(landlordId("13900080002")).put("signCount", "2"); // e-contract quota bought
        sign(room("13900080002", "南星花苑", "2", "201"), "赵六", "13800000004", 1, 2800, 1);
        String id = sign(room("13900080002", "南星花苑", "2", "202"), "钱七", "13800000005", 1, 2600, 1);
        assertEquals("0", store.platformService(landlordId("13900080002")).get("signCount"));

        Activity detail = openRow(openContracts(main), 0, 0, "钱七");
        assertTrue(texts(detail).contains("房东签约"));

        // the landlord signs on the e-sign page the app opens; the app polls until it is signed
        detail.findViewById(R.id.tv_remind).performClick();
        app.settle();
        Activity preview = app.follow();
        assertTrue(preview instanceof ContractPreviewActivity);
        String signUrl = (String) store.byId("contractInfo", id).get("signUrl");
        assertTrue(open(signUrl).contains("签署成功"));
        app.waitUntil(preview::isFinishing);
        detail = openRow((ContractListActivity) app.follow(), 0, 0, "钱七");
        assertTrue(texts(detail).contains("提醒租客签约"));
        detail.findViewById(R.id.tv_remind).performClick();
        app.settle();
        dialogButton(detail, R.id.tv_sure);
        app.settle();
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.byId("contractInfo", id).get("remindCount"));

        detail.findViewById(R.id.tv_cancel_contract).performClick();
        app.settle();
        dialogButton(detail, R.id.tv_sure);
        app.waitUntil(() -> "7".equals(String.valueOf(store.byId("contractInfo", id).get("status"))));
        ContractListActivity after = (ContractListActivity) app.follow();
        app.settle();
        assertTrue(texts(after).contains("已失效(1)"));
        assertTrue(open(signUrl).contains("合同不可签署"));
    }

    @Test
    public void checkATenantInWithFacePhoto() throws Exception {
        MainActivity main = signInServed("13900080004");
        store.platformService(landlordId("13900080004")).put("faceAuthCount", "1"); // one face comparison bought
        String id = sign(room("13900080004", "大关小区", "1", "101"), "周九", "13800000009", 1, 1800, 2);
        ContractListActivity list = openContracts(main);
        Activity detail = openRow(list, 1, 0, "周九");
        assertTrue(texts(detail).contains("办理入住"));
        detail.findViewById(R.id.tv_check_in).performClick();
        Activity tenants = app.follow();
        app.settle();
        RecyclerView rows = tenants.findViewById(R.id.recycle_view);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check_in).performClick();
        Activity tips = app.follow();
        app.settle();
        assertTrue(texts(tips).contains("周九"));

        tips.findViewById(R.id.tv_sure).performClick();
        app.idle();
        assertEquals("请拍摄租客照片", toast());
        grantCamera();
        tips.findViewById(R.id.iv_in_photo).performClick();
        app.idle();
        photograph(app.follow());
        tips.findViewById(R.id.tv_contrast).performClick();
        app.waitUntil(() -> texts(tips).contains("对比失败"));
        assertEquals("0", store.platformService(landlordId("13900080004")).get("faceAuthCount"));
        dialogButton(tips, R.id.tv_sure);

        tips.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(tips::isFinishing);
        assertEquals(5, store.byId("contractInfo", id).get("status"));
        assertEquals(2, store.one("tenantInfo", "contractInfoId", id).get("status"));
    }

    @Test
    public void checkATenantOutWithMeterReadingAndSettlement() throws Exception {
        MainActivity main = signInServed("13900080006");
        String roomId = room("13900080006", "鄞州花园", "6", "606");
        String id = sign(roomId, "吴十", "13800000010", 1, 2000, 2);
        // the first bill is paid and the tenant is in (areas I and H6), here through the app's own client
        String firstBill = (String) store.where("customerBill", "contractInfoId", id).get(0).get("id");
        Map<String, Object> pay = new java.util.HashMap<>();
        pay.put("id", firstBill);
        pay.put("payWay", 1);
        RetrofitManager.create(API_1.class).billPaymentByOffline(pay).blockingFirst();
        CheckInArg in = new CheckInArg();
        in.setId((String) store.one("tenantInfo", "contractInfoId", id).get("id"));
        in.setHouseInfoDetailId(roomId);
        in.setFaceUrl("face.jpg");
        RetrofitManager.create(API.class).checkIn(in).blockingFirst();
        Map<String, Object> meter = new LinkedHashMap<>(); // an electricity meter bound to the room (area K)
        meter.put("houseInfoDetailId", roomId);
        meter.put("type", 2);
        meter.put("meterNo", "E0606");
        meter.put("reading", "1234.5");
        meter.put("balance", "35.20");
        store.insert("meterInfo", meter);

        Activity detail = openRow(openContracts(main), 1, 0, "吴十");
        assertTrue(texts(detail).contains("退租"));
        detail.findViewById(R.id.tv_check_out).performClick();
        Activity checkOut = app.follow();
        app.settle();
        checkOut.findViewById(R.id.tv_next).performClick();
        Activity settle = app.follow();
        app.settle();
        // deposit back, and the rent paid for the days after today; the meter's balance once read
        assertTrue(texts(settle).containsAll(java.util.Arrays.asList("-2000.00", "-5933.33")));

        settle.findViewById(R.id.tv_sure).performClick();
        app.idle();
        assertEquals("请选择退租原因", ShadowToast.getTextOfLatestToast());
        settle.findViewById(R.id.et_rent_refund_reason).performClick();
        app.settle();
        pickInDialog(settle, 0);
        settle.findViewById(R.id.tv_read_power_ask).performClick(); // the meter is read and the task polled
        app.waitUntil(() -> texts(settle).contains("1234.5"));
        assertTrue(texts(settle).contains("-7968.53元"));
        settle.findViewById(R.id.et_rent_mode).performClick();
        app.settle();
        pickInDialog(settle, 0);
        settle.findViewById(R.id.et_date_select).performClick();
        ViewGroup content = settle.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.btnSubmit).performClick();
        app.idle();
        settle.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(settle::isFinishing);

        assertEquals(6, store.byId("contractInfo", id).get("status"));
        assertEquals(1, store.byId("houseInfoDetail", roomId).get("houseStatus"));
        Map<String, Object> settlement = store.where("customerBill", "contractInfoId", id).stream()
                .filter(bill -> Integer.valueOf(1).equals(bill.get("checkOut"))).findFirst().orElse(null);
        assertNotNull(settlement);
        for (Map<String, Object> bill : store.where("customerBill", "contractInfoId", id)) {
            assertTrue(bill == settlement || bill.get("id").equals(firstBill) || Integer.valueOf(5).equals(bill.get("status")));
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Signs in a landlord that is certified and has bought the platform service, as their records read after paying. */
    private MainActivity signInServed(String phone) {
        MainActivity main = app.signIn(phone);
        certify(phone);
        store.platformService(landlordId(phone)).put("serviceStatus", 1);
        return main;
    }

    /** The text of the last toast, whether the app made it with Toast.makeText or a custom view. */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            List<String> out = new java.util.ArrayList<>();
            collect(toast.getView(), out);
            return out.isEmpty() ? null : out.get(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private String landlordId(String phone) {
        return (String) store.one("landlordInfo", "phone", phone).get("id");
    }

    /** The landlord certified, as the platform's review leaves a passed one. */
    private void certify(String phone) {
        store.one("landlordInfo", "phone", phone).put("status", 3);
    }

    /** A whole-let house of the landlord's first store with its one room, as area E's screens leave it; returns the room id. */
    private String room(String phone, String estate, String building, String number) {
        String landlordId = landlordId(phone);
        Map<String, Object> house = new LinkedHashMap<>();
        house.put("landlordInfoId", landlordId);
        house.put("storeInfoId", store.one("storeInfo", "landlordInfoId", landlordId).get("id"));
        house.put("leasingMode", "1");
        house.put("housingEstate", estate);
        house.put("address", "文三路478号");
        house.put("building", building);
        house.put("room", number);
        house.put("houseNumber", building + "栋" + number + "室");
        house.put("name", building + "-" + number);
        house.put("status", 3);
        store.insert("houseInfo", house);
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("houseInfoId", house.get("id"));
        room.put("name", house.get("name"));
        room.put("price", "3000");
        room.put("isRent", "1");
        room.put("houseStatus", 1);
        return (String) store.insert("houseInfoDetail", room).get("id");
    }

    /** A paper contract registered for a room through the app's own client, as ContractSignBillActivity sends it. */
    private String sign(String roomId, String tenant, String phone, int rentType, int price, int type) {
        SignContractArg arg = new SignContractArg();
        arg.setHouseInfoDetailId(roomId);
        arg.setType(type);
        arg.setRentName(tenant);
        arg.setPhone(phone);
        arg.setIdType(1);
        arg.setIdNo("330106199001011234");
        arg.setRentType(rentType);
        arg.setPrice(String.valueOf(price));
        arg.setDeposit(String.valueOf(price));
        arg.setOtherDeposit("");
        LocalDate start = LocalDate.now();
        arg.setContractTerm(rentType == 2 ? 10 : 12);
        arg.setPayType(rentType == 2 ? 1 : 3);
        arg.setStartTime(start + " 00:00:00");
        arg.setEndTime((rentType == 2 ? start.plusDays(9) : start.plusMonths(12).minusDays(1)) + " 00:00:00");
        return RetrofitManager.create(API.class).signContract(arg).blockingFirst().getContent().getContractId();
    }

    private ContractListActivity openContracts(MainActivity main) {
        app.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                f.getView().findViewById(R.id.cl_sign).performClick();
            }
        }
        ContractListActivity list = (ContractListActivity) app.follow();
        app.settle();
        return list;
    }

    /** The view of the list activity's tab page (0 to sign, 1 in force, 2 ended). */
    private static View page(FragmentActivity activity, int index) {
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getClass().getSimpleName().startsWith("Contract") && n++ == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static int rows(FragmentActivity activity, int page) {
        return ((ListView) page(activity, page).findViewById(R.id.list_view)).getAdapter().getCount();
    }

    /** Opens a row of a tab (0 to sign, 1 in force, 2 ended), checking it is the tenant's, and returns the detail screen. */
    private Activity openRow(ContractListActivity list, int tab, int row, String tenant) {
        list.findViewById(new int[]{R.id.rb_sign, R.id.rb_perform, R.id.rb_disappear}[tab]).performClick();
        app.waitUntil(() -> rows(list, tab) > row && rowTexts(list, tab, row).contains(tenant));
        ((ListView) page(list, tab).findViewById(R.id.list_view)).performItemClick(null, row, row);
        Activity detail = app.follow();
        app.waitUntil(() -> texts(detail).contains(tenant));
        return detail;
    }

    /** Hands the camera screen a photo as the device's camera app would. */
    private void photograph(Activity camera) throws java.io.IOException {
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(camera.getIntent().getStringExtra("outputFilePath"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        app.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Turns one wheel of the picker shown over the screen to an item, then confirms. */
    private void pickWheel(Activity activity, int wheel, int item) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        List<WheelView> wheels = new java.util.ArrayList<>();
        wheels(picker, wheels);
        wheels.get(wheel).setCurrentItem(item);
        picker.findViewById(R.id.tv_sure).performClick();
        app.settle();
    }

    private static void wheels(View view, List<WheelView> out) {
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Picks a row of the list dialog shown over a screen. */
    private void pickInDialog(Activity activity, int row) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                ((ListView) ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(R.id.list_view)).performItemClick(null, row, row);
            }
        }
        app.settle();
    }

    /** Taps a button of the dialog fragment shown over an activity. */
    private static void dialogButton(Activity activity, int id) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id).performClick();
                return;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) child).getDialog() != null) {
                    ((androidx.fragment.app.DialogFragment) child).getDialog().findViewById(id).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no dialog");
    }

    /** What a browser shows at a page of the stand-in (the e-sign page's sign action). */
    private static String open(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The texts of one row of a tab's list, as its adapter draws it. */
    private static List<String> rowTexts(FragmentActivity activity, int page, int row) {
        ListView list = page(activity, page).findViewById(R.id.list_view);
        List<String> out = new java.util.ArrayList<>();
        collect(list.getAdapter().getView(row, null, list), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void pickInPopup(int position) {
        ListView options = popup().getContentView().findViewById(R.id.list_view);
        options.performItemClick(null, position, position);
        app.settle();
    }

    private void pickMethodDefault(FragmentActivity list) {
        click(page(list, 1), R.id.cl_lease_method);
        pickInPopup(0);
    }

    private List<String> texts(Activity activity) {
        return AppDriver.texts(activity);
    }

    private void waitForText(Activity activity, String text) {
        app.waitUntil(() -> texts(activity).contains(text));
    }
}
