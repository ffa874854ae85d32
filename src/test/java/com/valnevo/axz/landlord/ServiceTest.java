package com.valnevo.axz.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.axz.landlord.ui.service.ConfirmOrderActivity;
import com.valnevo.axz.landlord.ui.service.MyOrderActivity;
import com.valnevo.axz.landlord.ui.service.OrderDetailActivity;
import com.valnevo.axz.landlord.ui.service.PlatformServiceDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Area M: what the landlord has of the platform service, ordering add-ons, my orders. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    private final AppDriver app = new AppDriver();
    private final Store store = AppDriver.server().store();

    @After
    public void tearDown() {
        app.close();
    }

    /** The dialog fragment the screen shows now. */
    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /**
     * Signs in a landlord whose platform service was bought (set here, as billing would) and opens
     * 立即查看 on the mine tab.
     */
    private PlatformServiceDetailActivity detail(String phone) {
        MainActivity main = app.signIn(phone);
        Map<String, Object> service = store.platformService((String) store.one("landlordInfo", "accountNo", phone).get("id"));
        service.put("serviceStatus", 1);
        service.put("buyCount", 20);
        service.put("buyDuration", 1);
        service.put("totalRooms", 20);
        service.put("expiresTime", "2027-12-31 23:59:59");
        service.put("signCount", "5");
        service.put("smsCount", 100);
        main.findViewById(R.id.fragmentNavigation4).performClick();
        app.settle();
        app.tap(main, R.id.tv_immediately_see);
        return (PlatformServiceDetailActivity) app.next();
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity);
    }

    @Test
    public void detailShowsTheRoomsExpiryAndPacksBought() {
        PlatformServiceDetailActivity detail = detail("13900130101");
        app.waitUntil(() -> texts(detail).contains("2027-12-31"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("0/20", "5次", "100次", "0次")));
    }

    @Test
    public void smsPackIsOrderedOnceListedAndCancelled() {
        PlatformServiceDetailActivity detail = detail("13900130102");
        app.tap(detail, R.id.tv_note_buy);
        Activity sms = app.next();
        app.waitUntil(() -> texts(sms).contains("0.1"));
        app.tap(sms, R.id.cl_add);
        app.tap(sms, R.id.cl_pay);
        app.toast("未勾选《平台付费服务协议》无法进行下一步操作");
        ((CheckBox) sms.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(sms, R.id.cl_pay);
        Activity confirm = app.next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertTrue(texts(confirm).contains("20元"));
        app.tap(confirm, R.id.tv_pay);
        app.next();
        Map<String, Object> order = store.one("subscriptionOrderDetail", "createUserName", "13900130102");
        assertEquals("20.00", order.get("strAmount"));
        assertEquals(1, order.get("status"));

        // The same pack again, while the first order is unpaid, is refused and leads to my orders.
        app.tap(sms, R.id.cl_pay);
        ConfirmOrderActivity again = (ConfirmOrderActivity) app.next();
        app.advance(1500);
        app.tap(again, R.id.tv_pay);
        DialogFragment refused = dialog(again);
        assertTrue(texts(again).contains("已有同类订单"));
        refused.getDialog().findViewById(R.id.tv_sure).performClick();
        app.settle();
        MyOrderActivity orders = (MyOrderActivity) app.next();
        ListView list = orders.findViewById(R.id.list_view);
        app.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        list.performItemClick(list, 0, 0);
        OrderDetailActivity open = (OrderDetailActivity) app.next();
        app.waitUntil(() -> texts(open).contains("待支付"));
        assertTrue(texts(open).contains("短信服务"));
        app.tap(open, R.id.tv_cancel_pay);
        dialog(open).getDialog().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(open::isFinishing);
        assertEquals(3, order.get("status"));
    }

    @Test
    public void transferVoucherIsKeptAndTheOrderStaysUnpaid() throws Exception {
        PlatformServiceDetailActivity detail = detail("13900130103");
        app.tap(detail, R.id.tv_ca_buy);
        Activity pack = app.next();
        ((CheckBox) pack.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(pack, R.id.cl_pay);
        app.tap(app.next(), R.id.tv_pay);
        Activity pay = app.next();
        RecyclerView ways = pay.findViewById(R.id.rv_data);
        ways.measure(0, 0);
        ways.layout(0, 0, 1000, 1000);
        ways.getChildAt(2).performClick();
        app.settle();
        Activity transfer = app.next();
        Map<String, Object> order = store.one("subscriptionOrderDetail", "createUserName", "13900130103");
        assertTrue(texts(transfer).contains(order.get("subCode")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap(transfer, R.id.iv_photo);
        dialog((FragmentActivity) transfer).getDialog().findViewById(R.id.tv_album).performClick();
        app.idle();
        File picture = new File(transfer.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(transfer).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.waitUntil(() -> transfer.findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);
        app.tap(transfer, R.id.tv_confirm);
        assertEquals(null, order.get("tradeNo"));
        ((EditText) transfer.findViewById(R.id.et_order)).setText("T20261217001");
        app.tap(transfer, R.id.tv_confirm);
        assertTrue(app.next() instanceof PlatformServiceDetailActivity);
        assertEquals("T20261217001", order.get("tradeNo"));
        assertTrue(String.valueOf(order.get("payReceipt")).startsWith("http://127.0.0.1:8089/files/"));
        assertEquals(1, order.get("status"));
    }

    /** Opens my orders from the detail screen and the order line at this position. */
    private OrderDetailActivity openOrder(PlatformServiceDetailActivity detail, int position) {
        app.tap(detail, R.id.tv_my_bill);
        ListView list = app.next().findViewById(R.id.list_view);
        app.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list, position, position);
        return (OrderDetailActivity) app.next();
    }

    @Test
    public void invoiceOfAPaidOrderIsAppliedForAndViewed() {
        PlatformServiceDetailActivity detail = detail("13900130104");
        app.tap(detail, R.id.tv_note_buy);
        Activity sms = app.next();
        ((CheckBox) sms.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(sms, R.id.cl_pay);
        app.tap(app.next(), R.id.tv_pay);
        app.next().finish();
        Map<String, Object> order = paid("13900130104");

        OrderDetailActivity open = openOrder(detail, 0);
        app.waitUntil(() -> texts(open).contains("申请开发票"));
        app.tap(open, R.id.tv_edit_billing);
        Activity apply = app.next();
        app.waitUntil(() -> texts(apply).contains("信息技术服务费"));
        assertTrue(texts(apply).contains("10.00"));
        ((EditText) apply.findViewById(R.id.et_email)).setText("");
        app.tap(apply, R.id.cl_bottom);
        app.toast("请输入邮箱");
        ((EditText) apply.findViewById(R.id.et_email)).setText("fd@example.com");
        app.tap(apply, R.id.cl_bottom);
        app.waitUntil(apply::isFinishing);
        assertEquals(2, order.get("invoiceStatus"));
        open.finish();

        // The platform issues it.
        order.put("invoiceStatus", 3);
        order.put("invoiceNo", "FP0001");
        OrderDetailActivity again = openOrder(detail, 0);
        app.waitUntil(() -> texts(again).contains("查看发票信息"));
        app.tap(again, R.id.tv_edit_billing);
        Activity invoice = app.next();
        app.waitUntil(() -> texts(invoice).contains("fd@example.com"));
        assertTrue(texts(invoice).contains("13900130104"));
    }

    /** The landlord's order line, set to paid as billing would. */
    private Map<String, Object> paid(String phone) {
        Map<String, Object> order = store.one("subscriptionOrderDetail", "createUserName", phone);
        order.put("status", 2);
        order.put("strStatus", "已支付");
        return order;
    }

    @Test
    public void contractSubjectIsAppliedForWithTheCertifiedDetails() {
        PlatformServiceDetailActivity detail = detail("13900130105");
        Map<String, Object> landlord = store.one("landlordInfo", "accountNo", "13900130105");
        landlord.put("subjectName", "李四");
        landlord.put("idNo", "330106199001015678");
        app.tap(detail, R.id.tv_ca_buy);
        Activity pack = app.next();
        ((CheckBox) pack.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(pack, R.id.cl_pay);
        app.tap(app.next(), R.id.tv_pay);
        app.next().finish();
        Map<String, Object> order = paid("13900130105");

        OrderDetailActivity open = openOrder(detail, 0);
        app.waitUntil(() -> texts(open).contains("申请合同"));
        app.tap(open, R.id.tv_edit_contract);
        Activity apply = app.next();
        app.waitUntil(() -> texts(apply).contains("330106199001015678"));
        ((EditText) apply.findViewById(R.id.et_email)).setText("西湖区文三路2号");
        app.tap(apply, R.id.cl_bottom);
        app.toast("确认以上信息无误");
        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(apply, R.id.cl_bottom);
        app.toast("申请成功");
        assertEquals("李四", order.get("contractApplicant"));
        assertEquals("西湖区文三路2号", order.get("contractAddress"));
    }
}
