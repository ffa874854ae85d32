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
import org.robolectric.shadows.ShadowToast;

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

    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        app.settle();
    }

    private void toast(String text) {
        try {
            app.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", shown: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private Activity next() {
        Activity[] next = new Activity[1];
        app.waitUntil(() -> (next[0] = app.follow()) != null);
        return next[0];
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
        tap(main, R.id.tv_immediately_see);
        return (PlatformServiceDetailActivity) next();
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
        tap(detail, R.id.tv_note_buy);
        Activity sms = next();
        app.waitUntil(() -> texts(sms).contains("0.1"));
        tap(sms, R.id.cl_add);
        tap(sms, R.id.cl_pay);
        toast("未勾选《平台付费服务协议》无法进行下一步操作");
        ((CheckBox) sms.findViewById(R.id.checkbox)).setChecked(true);
        tap(sms, R.id.cl_pay);
        Activity confirm = next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertTrue(texts(confirm).contains("20元"));
        tap(confirm, R.id.tv_pay);
        next();
        Map<String, Object> order = store.one("subscriptionOrderDetail", "createUserName", "13900130102");
        assertEquals("20.00", order.get("strAmount"));
        assertEquals(1, order.get("status"));

        // The same pack again, while the first order is unpaid, is refused and leads to my orders.
        tap(sms, R.id.cl_pay);
        ConfirmOrderActivity again = (ConfirmOrderActivity) next();
        app.advance(1500);
        tap(again, R.id.tv_pay);
        DialogFragment refused = dialog(again);
        assertTrue(texts(again).contains("已有同类订单"));
        refused.getDialog().findViewById(R.id.tv_sure).performClick();
        app.settle();
        MyOrderActivity orders = (MyOrderActivity) next();
        ListView list = orders.findViewById(R.id.list_view);
        app.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        list.performItemClick(list, 0, 0);
        OrderDetailActivity open = (OrderDetailActivity) next();
        app.waitUntil(() -> texts(open).contains("待支付"));
        assertTrue(texts(open).contains("短信服务"));
        tap(open, R.id.tv_cancel_pay);
        dialog(open).getDialog().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(open::isFinishing);
        assertEquals(3, order.get("status"));
    }

    @Test
    public void transferVoucherIsKeptAndTheOrderStaysUnpaid() throws Exception {
        PlatformServiceDetailActivity detail = detail("13900130103");
        tap(detail, R.id.tv_ca_buy);
        Activity pack = next();
        ((CheckBox) pack.findViewById(R.id.checkbox)).setChecked(true);
        tap(pack, R.id.cl_pay);
        tap(next(), R.id.tv_pay);
        Activity pay = next();
        RecyclerView ways = pay.findViewById(R.id.rv_data);
        ways.measure(0, 0);
        ways.layout(0, 0, 1000, 1000);
        ways.getChildAt(2).performClick();
        app.settle();
        Activity transfer = next();
        Map<String, Object> order = store.one("subscriptionOrderDetail", "createUserName", "13900130103");
        assertTrue(texts(transfer).contains(order.get("subCode")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(transfer, R.id.iv_photo);
        dialog((FragmentActivity) transfer).getDialog().findViewById(R.id.tv_album).performClick();
        app.idle();
        File picture = new File(transfer.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(transfer).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.waitUntil(() -> transfer.findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);
        tap(transfer, R.id.tv_confirm);
        assertEquals(null, order.get("tradeNo"));
        ((EditText) transfer.findViewById(R.id.et_order)).setText("T20261217001");
        tap(transfer, R.id.tv_confirm);
        assertTrue(next() instanceof PlatformServiceDetailActivity);
        assertEquals("T20261217001", order.get("tradeNo"));
        assertTrue(String.valueOf(order.get("payReceipt")).startsWith("http://127.0.0.1:8089/files/"));
        assertEquals(1, order.get("status"));
    }

    /** Opens my orders from the detail screen and the order line at this position. */
    private OrderDetailActivity openOrder(PlatformServiceDetailActivity detail, int position) {
        tap(detail, R.id.tv_my_bill);
        ListView list = next().findViewById(R.id.list_view);
        app.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list, position, position);
        return (OrderDetailActivity) next();
    }

    @Test
    public void invoiceOfAPaidOrderIsAppliedForAndViewed() {
        PlatformServiceDetailActivity detail = detail("13900130104");
        tap(detail, R.id.tv_note_buy);
        Activity sms = next();
        ((CheckBox) sms.findViewById(R.id.checkbox)).setChecked(true);
        tap(sms, R.id.cl_pay);
        tap(next(), R.id.tv_pay);
        next().finish();
        Map<String, Object> order = paid("13900130104");

        OrderDetailActivity open = openOrder(detail, 0);
        app.waitUntil(() -> texts(open).contains("申请开发票"));
        tap(open, R.id.tv_edit_billing);
        Activity apply = next();
        app.waitUntil(() -> texts(apply).contains("信息技术服务费"));
        assertTrue(texts(apply).contains("10.00"));
        ((EditText) apply.findViewById(R.id.et_email)).setText("");
        tap(apply, R.id.cl_bottom);
        toast("请输入邮箱");
        ((EditText) apply.findViewById(R.id.et_email)).setText("fd@example.com");
        tap(apply, R.id.cl_bottom);
        app.waitUntil(apply::isFinishing);
        assertEquals(2, order.get("invoiceStatus"));
        open.finish();

        // The platform issues it.
        order.put("invoiceStatus", 3);
        order.put("invoiceNo", "FP0001");
        OrderDetailActivity again = openOrder(detail, 0);
        app.waitUntil(() -> texts(again).contains("查看发票信息"));
        tap(again, R.id.tv_edit_billing);
        Activity invoice = next();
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
        tap(detail, R.id.tv_ca_buy);
        Activity pack = next();
        ((CheckBox) pack.findViewById(R.id.checkbox)).setChecked(true);
        tap(pack, R.id.cl_pay);
        tap(next(), R.id.tv_pay);
        next().finish();
        Map<String, Object> order = paid("13900130105");

        OrderDetailActivity open = openOrder(detail, 0);
        app.waitUntil(() -> texts(open).contains("申请合同"));
        tap(open, R.id.tv_edit_contract);
        Activity apply = next();
        app.waitUntil(() -> texts(apply).contains("330106199001015678"));
        ((EditText) apply.findViewById(R.id.et_email)).setText("西湖区文三路2号");
        tap(apply, R.id.cl_bottom);
        toast("确认以上信息无误");
        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        tap(apply, R.id.cl_bottom);
        toast("申请成功");
        assertEquals("李四", order.get("contractApplicant"));
        assertEquals("西湖区文三路2号", order.get("contractAddress"));
    }
}
