/*
 * Robolectric tests of the platform-service screens: the detail page reached from the mine tab,
 * the subscription centre and its cart, the SMS, contract and face packs, adding years or rooms,
 * and the confirm and transfer screens. They also cover my orders with its filters and the order
 * detail with its invoice and contract applications. Tests put the fields billing would set on the
 * landlord's platformService and order records in the Store, then drive the screens through
 * AppDriver. They check the subscriptionOrderDetail lines the app posts, which are found by
 * createUserName, the signed-in phone. The order helper carries an order from a pack screen
 * through the confirm screen; transfer and openOrder start from the detail screen.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.rows;
import static com.valnevo.axz.landlord.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.ui.service.ConfirmOrderActivity;
import com.valnevo.axz.landlord.ui.service.MyOrderActivity;
import com.valnevo.axz.landlord.ui.service.OrderDetailActivity;
import com.valnevo.axz.landlord.ui.service.PlatformServiceDetailActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** What the landlord has of the platform service, ordering add-ons, my orders. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * A fresh driver for each test instance, closed after each test.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Shared access to the stub server's records, used both to seed and to check.
     */
    private final Store store = AppDriver.server().store();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Signs in a landlord whose platform service was bought (set here, as billing would) and opens
     * 立即查看 on the mine tab.
     */
    private PlatformServiceDetailActivity detail(String phone) {
        // The String overload sets up a paid service before opening the screen; the MainActivity
        // overload below does not.
        MainActivity main = app.signIn(phone);
        // Looks up the landlord by the phone it signed in with.
        Map<String, Object> service = store.platformService((String) store.one("landlordInfo", "accountNo", phone).get("id"));
        // Paid service for 20 rooms until the end of 2027, with 5 signings and 100 SMS left;
        // detailShowsTheRoomsExpiryAndPacksBought checks these figures.
        service.put("serviceStatus", 1);
        service.put("buyCount", 20);
        service.put("buyDuration", 1);
        service.put("totalRooms", 20);
        service.put("expiresTime", "2027-12-31 23:59:59");
        service.put("signCount", "5");
        service.put("smsCount", 100);
        // The cast is needed because the overload it calls returns a plain Activity.
        return (PlatformServiceDetailActivity) detail(main);
    }

    /** Opens 立即查看 on the mine tab, once the screen shows the service record it loads (the screens it opens read it, cached app-wide). */
    private Activity detail(MainActivity main) {
        ProfileTest.mineTab(app, main);
        app.tap(main, R.id.tv_immediately_see);
        Activity detail = app.next();
        // Both fields fill in from the service reply, so once both are non-empty the record is
        // loaded.
        app.waitUntil(() -> AppDriver.text(detail, R.id.tv_house_num).length() > 0 && AppDriver.text(detail, R.id.tv_note_use).length() > 0);
        return detail;
    }

    @Test
    public void serviceAndSmsPackAreOrderedFromTheCentreAtTheTierDiscount() {
        // Uses the MainActivity overload, so this landlord has no paid platform service.
        app.tap(detail(app.signIn("13900131001")), R.id.tv_button);
        FragmentActivity centre = (FragmentActivity) app.next();
        RecyclerView tiers = centre.findViewById(R.id.rv_service_price);
        // The centre is ready once its price list holds three duration tiers.
        app.waitUntil(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() == 3);
        assertTrue(texts(centre).containsAll(java.util.Arrays.asList("9元/间/年", "90折")));

        // 200 SMS at 0.10 yuan, but without the platform service nothing can be ordered.
        AppDriver.layout(centre.findViewById(R.id.rv_third_service)).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_add_purchase).performClick();
        // Lets the click's dialog show before it is looked up.
        app.idle();
        android.app.Dialog sms = AppDriver.dialog(centre).getDialog();
        // Adds one step of SMS, which is 200 SMS here, and confirms it into the cart.
        sms.findViewById(R.id.cl_add).performClick();
        sms.findViewById(R.id.tv_sure).performClick();
        app.idle();
        app.tap(centre, R.id.tv_pay);
        // An SMS pack alone is refused until the service itself is added.
        app.toast("请先添加平台使用服务");

        // 5 rooms for 3 years at 80%: 10 × 0.8 × 5 × 3 = 120 yuan.
        for (View view : AppDriver.all(centre.findViewById(android.R.id.content))) {
            if (view.getId() == R.id.tv_add_purchase && !(view.getParent().getParent() instanceof RecyclerView)) {
                view.performClick();
            }
        }
        app.idle();
        android.app.Dialog picker = AppDriver.dialog(centre).getDialog();
        ((EditText) picker.findViewById(R.id.et_count)).setText("5");
        // The third duration is 3 years, which the 80% tier applies to.
        AppDriver.layout(picker.findViewById(R.id.rv_duration)).getChildAt(2).performClick();
        app.idle();
        picker.findViewById(R.id.tv_sure).performClick();
        app.idle();
        // 120 yuan for the service plus 20 yuan for the SMS pack gives 140.
        assertTrue(texts(centre).contains("140元"));

        // One more room in the cart: 144 + 20 yuan.
        app.tap(centre, R.id.iv_order_list);
        // the cart, not a dialog another screen may have shown since (the main tab's certification prompt)
        android.app.Dialog cart = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.cl_ps_add) != null).reduce((a, b) -> b).get();
        // One more room makes 6 rooms × 3 years × 10 yuan × 0.8 = 144, plus the 20-yuan pack gives
        // 164.
        cart.findViewById(R.id.cl_ps_add).performClick();
        app.idle();
        cart.findViewById(R.id.tv_pay).performClick();
        Activity confirm = app.next();
        assertTrue(texts(confirm).contains("164元"));
        // The SMS line's text arrives later than the total, so the test waits for it.
        app.waitUntil(() -> texts(confirm).contains("数量：200 (0.1元/条)"));
        assertTrue(texts(confirm).contains("到期：无期限")); // as when bought from its own screen, the pack has no end
        app.tap(confirm, R.id.tv_pay);
        app.next();
        List<Map<String, Object>> lines = store.where("subscriptionOrderDetail", "createUserName", "13900131001");
        assertEquals(2, lines.size());
        // The service line comes first, with discount 80, a 3-year duration and 6 rooms.
        assertEquals(java.util.Arrays.asList("144.00", 80, "3", 6), java.util.Arrays.asList(lines.get(0).get("strAmount"),
                lines.get(0).get("discount"), lines.get(0).get("duration"), lines.get(0).get("count")));
        assertEquals("20.00", lines.get(1).get("strAmount"));
        // Both lines belong to one order.
        assertEquals(lines.get(0).get("subscriptionOrderId"), lines.get(1).get("subscriptionOrderId"));
    }

    /** Agrees to the terms, pays on the screen and places the order on the confirm screen (once the screen shows the price it loads). */
    private void order(Activity screen) {
        // The price loads asynchronously and reads 0.00 until then; paying earlier would order at
        // that price.
        app.waitUntil(() -> !AppDriver.text(screen, R.id.tv_price).startsWith("0.00"));
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        // Opens the confirm screen; the confirm screen's pay button opens the next one.
        app.tap(screen, R.id.cl_pay);
        app.tap(app.next(), R.id.tv_pay);
        // Finishes the screen the confirm screen opened.
        app.next().finish();
    }

    @Test
    public void yearsAreAddedForEveryRoomBought() {
        PlatformServiceDetailActivity detail = detail("13900131002");
        // Two more years for all 20 rooms bought, at 90%: 10 × 0.9 × 2 × 20 = 360 yuan.
        app.tap(detail, R.id.tv_add_valid_time);
        // The screen for adding years to the current service.
        Activity years = app.next();
        RecyclerView tiers = years.findViewById(R.id.rv_service_price);
        app.waitUntil(() -> tiers.getAdapter().getItemCount() == 3);
        // The second tier is 2 years at 90%, which for 20 rooms gives the 360 yuan asserted.
        AppDriver.layout(tiers).getChildAt(1).performClick();
        assertTrue(texts(years).contains("360元"));
        order(years);
        Map<String, Object> line = store.one("subscriptionOrderDetail", "createUserName", "13900131002");
        // Duration is stored as text and count as a number.
        assertEquals(java.util.Arrays.asList("360.00", "2", 20), java.util.Arrays.asList(line.get("strAmount"),
                line.get("duration"), line.get("count")));
    }

    @Test
    public void expiredServiceIsBoughtAgainForNoFewerRoomsThanInUse() {
        MainActivity main = app.signIn("13900131003");
        String landlordId = AppDriver.landlordId("13900131003");
        Map<String, Object> service = store.platformService(landlordId);
        // Status 2 with an expiry already set, for a landlord whose service has lapsed, as the
        // test name says.
        service.put("serviceStatus", 2);
        service.put("totalRooms", 2);
        service.put("expiresTime", "2026-06-30 23:59:59");
        // Two houses in use, so the room count on the buy screen may not go below 2.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> house = new java.util.LinkedHashMap<>();
            house.put("landlordInfoId", landlordId);
            store.insert("houseInfo", house);
        }
        Activity detail = detail(main);
        // The buy button appears only once the detail reply shows a lapsed service.
        app.waitUntil(() -> detail.findViewById(R.id.tv_buy_service).getVisibility() == View.VISIBLE);
        app.tap(detail, R.id.tv_buy_service);
        Activity buy = app.next();
        RecyclerView tiers = buy.findViewById(R.id.rv_service_price);
        app.waitUntil(() -> tiers.getAdapter().getItemCount() == 3);
        // Stepping down from 2 rooms is refused with this toast.
        app.tap(buy, R.id.cl_sub);
        app.toast("购买房间数不能小于已创建数");
        // Steps up to 3 rooms, then picks the 3-year tier at 80%.
        app.tap(buy, R.id.cl_add);
        AppDriver.layout(tiers).getChildAt(2).performClick();
        // 3 rooms for 3 years at 80%: 10 × 0.8 × 3 × 3 = 72 yuan.
        assertTrue(texts(buy).contains("72元"));
        order(buy);
        Map<String, Object> line = store.one("subscriptionOrderDetail", "createUserName", "13900131003");
        assertEquals(java.util.Arrays.asList("72.00", 3, 1), java.util.Arrays.asList(line.get("strAmount"), line.get("serviceType"), line.get("status")));
    }

    /** Picks an entry of the filter that the tab opens. */
    private void pick(Activity list, int tab, String entry) {
        // The tab opens a popup whose list holds the filter entries.
        list.findViewById(tab).performClick();
        app.idle();
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        // A one-slot array, because the lambda below cannot assign a local variable.
        int[] row = {-1};
        app.waitUntil(() -> { // the entries come with the screen's replies
            for (int i = 0; i < options.getAdapter().getCount(); i++) {
                // Each row is built through the adapter to read its title, so the search does not
                // depend on which rows the ListView has laid out.
                if (entry.equals(((android.widget.TextView) options.getAdapter().getView(i, null, options).findViewById(R.id.tv_title)).getText().toString())) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Clicks the row through the shadow, as the popup's list gets no real touches here.
        shadowOf(options).performItemClick(row[0]);
    }

    /** The texts of every row of the list. */
    private static List<String> rowTexts(Activity list) {
        // Builds every adapter row, not just the attached ones, and collects all the texts in it.
        ListView view = list.findViewById(R.id.list_view);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            for (View child : AppDriver.all(view.getAdapter().getView(i, null, view))) {
                if (child instanceof android.widget.TextView) {
                    texts.add(((android.widget.TextView) child).getText().toString());
                }
            }
        }
        return texts;
    }

    @Test
    public void myOrdersAreFilteredByTypeInvoiceStatusAndDate() {
        PlatformServiceDetailActivity detail = detail("13900131004");
        // Orders the SMS, contract and face packs in turn, one order line each.
        for (int pack : new int[]{R.id.tv_note_buy, R.id.tv_ca_buy, R.id.tv_face_buy}) {
            app.tap(detail, pack);
            order(app.next());
        }
        // The SMS pack was paid and its invoice applied for; the e-contract pack was ordered 40 days ago.
        List<Map<String, Object>> lines = store.where("subscriptionOrderDetail", "createUserName", "13900131004");
        // Marks a line paid with its invoice applied for (invoiceStatus 2); the next line gives
        // lines.get(0) the 开票中 text the invoice filter matches.
        paid("13900131004").put("invoiceStatus", 2);
        lines.get(0).put("strInvoiceStatus", "开票中");
        lines.get(1).put("createTime", java.time.LocalDate.now().minusDays(40) + " 10:00:00");
        app.tap(detail, R.id.tv_my_bill);
        Activity orders = app.next();
        // All three orders show before any filter.
        app.waitUntil(() -> rows(orders) == 3);

        // Only the face-comparison order matches this type.
        pick(orders, R.id.cl_type, "人脸比对");
        app.waitUntil(() -> rows(orders) == 1);
        pick(orders, R.id.cl_type, "默认");
        app.waitUntil(() -> rows(orders) == 3);
        // Only the line given 开票中 matches.
        pick(orders, R.id.cl_ticket_status, "开票中");
        app.waitUntil(() -> rows(orders) == 1);
        assertTrue(rowTexts(orders).containsAll(java.util.Arrays.asList("短信服务", "开票中")));
        pick(orders, R.id.cl_ticket_status, "默认");
        app.waitUntil(() -> rows(orders) == 3);

        // Ordered today: a start date alone is not a range.
        orders.findViewById(R.id.cl_time).performClick();
        // Lets the date popup show.
        app.idle();
        android.widget.PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sets the start and then the end; tv_finish accepts each date dialog's preset date.
        for (int side : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            dates.getContentView().findViewById(side).performClick();
            app.idle();
            app.dialogView(orders, R.id.tv_finish).performClick();
            app.idle();
            // With only a start set, confirming the popup is refused.
            if (side == R.id.tv_start_time) {
                dates.getContentView().findViewById(R.id.tv_sure).performClick();
                app.toast("请选择日期");
            }
        }
        // With both dates set, the range covers only the lines ordered today, the SMS and face
        // orders.
        dates.getContentView().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(() -> rows(orders) == 2);
        assertTrue(rowTexts(orders).containsAll(java.util.Arrays.asList("短信服务", "人脸比对")));
    }

    @Test
    public void myOrdersPulledDownBeforeAFilterRepliesShowEachOrderOnce() {
        PlatformServiceDetailActivity detail = detail("13900131011");
        app.tap(detail, R.id.tv_note_buy);
        order(app.next());
        app.tap(detail, R.id.tv_my_bill);
        Activity orders = app.next();
        app.waitUntil(() -> rows(orders) == 1);
        // A type picked, then the list pulled down before that reply comes: both replies are in, the order shows once.
        pick(orders, R.id.cl_type, "短信服务");
        // Pulls the list down while the filter reply is pending, so both replies arrive.
        HomeTest.pullDown(app, orders.findViewById(R.id.refresh_layout));
        // The two replies must not add the same order twice.
        assertEquals(1, rows(orders));
    }

    @Test
    public void detailShowsTheRoomsExpiryAndPacksBought() {
        PlatformServiceDetailActivity detail = detail("13900130101");
        app.waitUntil(() -> texts(detail).contains("2027-12-31"));
        // 0 of 20 rooms used, and the pack counts seeded by detail(phone).
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("0/20", "5次", "100次", "0次")));
    }

    @Test
    public void smsPackIsOrderedOnceListedAndCancelled() {
        PlatformServiceDetailActivity detail = detail("13900130102");
        app.tap(detail, R.id.tv_note_buy);
        Activity sms = app.next();
        // Waits for the unit price to load.
        app.waitUntil(() -> texts(sms).contains("0.1"));
        app.tap(sms, R.id.cl_add);
        app.tap(sms, R.id.cl_pay);
        // Paying is refused until the agreement box is ticked.
        app.toast("未勾选《平台付费服务协议》无法进行下一步操作");
        ((CheckBox) sms.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(sms, R.id.cl_pay);
        Activity confirm = app.next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        // 20 yuan, the same total as the centre test's 200 SMS at 0.1 yuan.
        assertTrue(texts(confirm).contains("20元"));
        app.tap(confirm, R.id.tv_pay);
        app.next();
        Map<String, Object> order = store.one("subscriptionOrderDetail", "createUserName", "13900130102");
        assertEquals("20.00", order.get("strAmount"));
        // A new order line starts unpaid, with status 1.
        assertEquals(1, order.get("status"));

        // The same pack again, while the first order is unpaid, is refused and leads to my orders.
        app.tap(sms, R.id.cl_pay);
        // Ordering the same pack again still reaches a confirm screen; the refusal comes only on
        // paying.
        ConfirmOrderActivity again = (ConfirmOrderActivity) app.next();
        app.advance(1500);
        app.tap(again, R.id.tv_pay);
        // The refusal dialog; its confirm leads to my orders.
        View refused = app.dialogView(again, R.id.tv_sure);
        assertTrue(texts(again).contains("已有同类订单"));
        refused.performClick();
        MyOrderActivity orders = (MyOrderActivity) app.next();
        ListView list = orders.findViewById(R.id.list_view);
        // Only the first, unpaid order is listed; the refused one was never stored.
        app.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // Opens the first order's detail page.
        list.performItemClick(list, 0, 0);
        OrderDetailActivity open = (OrderDetailActivity) app.next();
        app.waitUntil(() -> texts(open).contains("待支付"));
        assertTrue(texts(open).contains("短信服务"));
        // An unpaid order offers paying or cancelling, not the contract and invoice of a paid one.
        assertTrue(texts(open).containsAll(java.util.Arrays.asList("支付", "取消支付")) && !texts(open).contains("编辑开票"));
        // Cancels the unpaid order and confirms it in the dialog.
        app.tap(open, R.id.tv_cancel_pay);
        app.dialogView(open, R.id.tv_sure).performClick();
        app.waitUntil(open::isFinishing);
        // Cancelling sets the order line's status to 3.
        assertEquals(3, order.get("status"));
    }

    @Test
    public void contractPackTypedWithTheKeyboardOpenIsOrderedAtThatCount() {
        app.tap(detail("13900131062"), R.id.tv_ca_buy);
        Activity pack = app.next();
        // 250 signings typed, paid before the keyboard is closed: 250 × 5 = 1250 yuan.
        AppDriver.type(pack, R.id.et_count, "250");
        // The count is typed straight into the field, and the order is placed without closing the
        // keyboard.
        order(pack);
        Map<String, Object> line = store.one("subscriptionOrderDetail", "createUserName", "13900131062");
        // 250 signings at 5 yuan each are stored as 1250.00.
        assertEquals(java.util.Arrays.asList(250, "1250.00"), java.util.Arrays.asList(line.get("count"), line.get("strAmount")));
    }

    @Test
    public void transferVoucherIsKeptAndTheOrderStaysUnpaid() throws Exception {
        Activity transfer = transfer("13900130103");
        Map<String, Object> order = store.one("subscriptionOrderDetail", "createUserName", "13900130103");
        // The transfer screen shows the order's code.
        assertTrue(texts(transfer).contains(order.get("subCode")));

        receipt(transfer);
        // The close icon appears once the receipt picture is set, which is the cue to go on.
        app.waitUntil(() -> transfer.findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);
        // Confirming without a transfer number stores nothing on the order.
        app.tap(transfer, R.id.tv_confirm);
        assertEquals(null, order.get("tradeNo"));
        ((EditText) transfer.findViewById(R.id.et_order)).setText("T20261217001");
        // With the transfer number filled in, confirming returns to the service detail page.
        app.tap(transfer, R.id.tv_confirm);
        assertTrue(app.next() instanceof PlatformServiceDetailActivity);
        assertEquals("T20261217001", order.get("tradeNo"));
        // The receipt is stored as the uploaded file's address on the stub server.
        assertTrue(String.valueOf(order.get("payReceipt")).startsWith("http://127.0.0.1:8089/files/"));
        // The order stays unpaid (status 1) after the voucher is sent.
        assertEquals(1, order.get("status"));
    }

    /** Picks a receipt picture from the gallery on the transfer screen, which starts its upload. */
    private void receipt(Activity transfer) throws Exception {
        // Grants the camera and storage permissions up front, so tapping the photo goes straight
        // to the picker dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap(transfer, R.id.iv_photo);
        // Chooses the album, which starts an external picker activity.
        app.dialogView(transfer, R.id.tv_album).performClick();
        app.idle();
        // Writes a small 40 × 30 PNG to the cache to serve as the picked picture.
        File picture = new File(transfer.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker intent the album choice started; the result is sent back against it with the
        // picture's file Uri.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(transfer).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void transferLeftWhileTheReceiptUploadsIsNotCrashedByItsReply() throws Exception {
        Activity transfer = transfer("13900130123");
        receipt(transfer);
        // The user leaves before the upload replies; on a phone a throw from the reply ends the app.
        Throwable[] crash = {null};
        // Records any error RxJava could not deliver instead of letting it be thrown.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        // Destroys the screen directly while the upload is still pending.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(transfer);
        app.settle();
        // Restores the default handler so later tests are unaffected.
        RxJavaPlugins.setErrorHandler(null);
        assertNull(crash[0]);
    }

    @Test
    public void transferPhotoDoesNotOpenThePickerWhenTheCameraIsRefused() {
        FragmentActivity transfer = (FragmentActivity) transfer("13900130113");
        app.tap(transfer, R.id.iv_photo);
        // the user refuses the camera when Android asks
        ShadowActivity.PermissionsRequest asked = shadowOf(transfer).getLastRequestedPermission();
        // Every permission asked for is answered as denied.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Delivers the refusal to the activity the way the system callback would.
        transfer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        app.settle();
        // No image dialog may be shown after a refusal.
        assertEquals(null, AppDriver.shown(transfer, GetImageDialogFragment.class));
    }

    /** Buys the contract pack for this user and picks the public transfer, which opens the transfer screen. */
    private Activity transfer(String phone) {
        // Starts from the contract pack on a landlord with a paid service.
        app.tap(detail(phone), R.id.tv_ca_buy);
        Activity pack = app.next();
        ((CheckBox) pack.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(pack, R.id.cl_pay);
        // The confirm screen's pay button opens the screen for choosing a payment method.
        app.tap(app.next(), R.id.tv_pay);
        Activity pay = app.next();
        // The third payment method is the public transfer.
        AppDriver.layout(pay.findViewById(R.id.rv_data)).getChildAt(2).performClick();
        app.settle();
        // The screen the transfer choice opened, after the app has settled.
        return app.next();
    }

    /** Opens my orders from the detail screen and the order line at this position. */
    private OrderDetailActivity openOrder(PlatformServiceDetailActivity detail, int position) {
        app.tap(detail, R.id.tv_my_bill);
        ListView list = app.next().findViewById(R.id.list_view);
        // Waits until the list has at least position + 1 rows, so the click has a row to hit.
        app.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list, position, position);
        return (OrderDetailActivity) app.next();
    }

    @Test
    public void invoiceOfAPaidOrderIsAppliedForAndViewed() {
        // Detail comes first, so the landlord record exists for the certified details put on it
        // below.
        PlatformServiceDetailActivity detail = detail("13900130104");
        // certified as an enterprise, as RegisterAuthActivity posts it: its credit code and its legal person's ID number
        store.one("landlordInfo", "accountNo", "13900130104").putAll(Map.of("operationType", 2, "subjectName", "杭州安居公寓有限公司",
                "subjectUnicode", "91330106MA27XK2L3B", "idNo", "330106199001015678"));
        app.tap(detail, R.id.tv_note_buy);
        order(app.next());
        // Marks the SMS order paid, as billing would, so its detail offers an invoice.
        Map<String, Object> order = paid("13900130104");

        OrderDetailActivity open = openOrder(detail, 0);
        // A paid order offers an invoice application.
        app.waitUntil(() -> texts(open).contains("申请开发票"));
        // A paid order offers neither paying nor cancelling.
        assertTrue(!texts(open).contains("支付") && !texts(open).contains("取消支付"));
        app.tap(open, R.id.tv_edit_billing);
        Activity apply = app.next();
        app.waitUntil(() -> texts(apply).contains("信息技术服务费"));
        // The application screen shows the certified enterprise details copied from the landlord
        // record.
        assertTrue(texts(apply).containsAll(java.util.Arrays.asList("10.00", "企业", "91330106MA27XK2L3B")));
        ((EditText) apply.findViewById(R.id.et_email)).setText("");
        app.tap(apply, R.id.cl_bottom);
        // An empty email is refused.
        app.toast("请输入邮箱");
        ((EditText) apply.findViewById(R.id.et_email)).setText("fd@example.com");
        app.tap(apply, R.id.cl_bottom);
        app.waitUntil(apply::isFinishing);
        // Applying sets invoiceStatus 2 and copies the credit code onto the order.
        assertEquals(2, order.get("invoiceStatus"));
        assertEquals("91330106MA27XK2L3B", order.get("subjectUnicode"));
        // Closes this order page before the invoice is issued below.
        open.finish();

        // The platform issues it.
        order.put("invoiceStatus", 3);
        // Once invoiceStatus is 3 with an invoice number, the order page shows the issued invoice.
        order.put("invoiceNo", "FP0001");
        OrderDetailActivity again = openOrder(detail, 0);
        app.waitUntil(() -> texts(again).contains("查看发票信息"));
        app.tap(again, R.id.tv_edit_billing);
        Activity invoice = app.next();
        app.waitUntil(() -> texts(invoice).contains("fd@example.com"));
        // The issued invoice shows the landlord's email and phone.
        assertTrue(texts(invoice).contains("13900130104"));
    }

    /** The landlord's order line, set to paid as billing would. */
    private Map<String, Object> paid(String phone) {
        Map<String, Object> order = store.one("subscriptionOrderDetail", "createUserName", phone);
        // Status 2 with its text, as a paid line reads.
        order.put("status", 2);
        order.put("strStatus", "已支付");
        return order;
    }

    @Test
    public void contractSubjectIsAppliedForWithTheCertifiedDetails() {
        PlatformServiceDetailActivity detail = detail("13900130105");
        Map<String, Object> landlord = store.one("landlordInfo", "accountNo", "13900130105");
        // The certified name and ID number the contract application must show.
        landlord.put("subjectName", "李四");
        landlord.put("idNo", "330106199001015678");
        app.tap(detail, R.id.tv_ca_buy);
        order(app.next());
        Map<String, Object> order = paid("13900130105");

        OrderDetailActivity open = openOrder(detail, 0);
        app.waitUntil(() -> texts(open).contains("申请合同"));
        app.tap(open, R.id.tv_edit_contract);
        Activity apply = app.next();
        // Waits until the certified ID number has loaded into the form.
        app.waitUntil(() -> texts(apply).contains("330106199001015678"));
        ((EditText) apply.findViewById(R.id.et_email)).setText("西湖区文三路2号");
        app.tap(apply, R.id.cl_bottom);
        // Applying is refused until the confirmation box is ticked.
        app.toast("确认以上信息无误");
        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(apply, R.id.cl_bottom);
        app.toast("申请成功");
        // The applicant is the certified subject name, and the address is the text typed in.
        assertEquals("李四", order.get("contractApplicant"));
        assertEquals("西湖区文三路2号", order.get("contractAddress"));
    }

    @Test
    public void roomsAreAddedForTheDaysTheServiceHasLeft() {
        PlatformServiceDetailActivity detail = detail("13900131005");
        // Two more rooms for the days the service has left: 10 ÷ 365 × 2 × days.
        app.tap(detail, R.id.tv_add_house);
        Activity rooms = app.next();
        // One step up gives the two extra rooms.
        app.tap(rooms, R.id.cl_add);
        order(rooms);
        // Days from today to the 2027-12-31 expiry set by detail(phone).
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.of(2027, 12, 31));
        Map<String, Object> line = store.one("subscriptionOrderDetail", "createUserName", "13900131005");
        // 20 yuan a year for the two rooms, times days ÷ 365, rounded half up to cents; for
        // example 100 days gives 2000 ÷ 365 = 5.479… and so 5.48.
        assertEquals(new java.math.BigDecimal(20 * days).divide(new java.math.BigDecimal(365), 2, java.math.RoundingMode.HALF_UP)
                .toPlainString(), line.get("strAmount"));
        // The duration is the number of days left, stored as text.
        assertEquals(String.valueOf(days), line.get("duration"));
    }

    @Test
    public void roomsTypedWithTheKeyboardOpenAreOrderedAtTheWholeCent() {
        MainActivity main = app.signIn("13900131061");
        Map<String, Object> service = store.platformService(AppDriver.landlordId("13900131061"));
        service.put("serviceStatus", 1);
        service.put("totalRooms", 20);
        // An expiry exactly 365 days ahead, so a room costs its full yearly price.
        service.put("expiresTime", java.time.LocalDate.now().plusDays(365) + " 23:59:59");
        app.tap(detail(main), R.id.tv_add_house);
        Activity rooms = app.next();
        // A year left: a room costs its whole yearly 10 yuan, not 9.99.
        assertTrue(texts(rooms).contains("10.00元"));
        // Two rooms typed, paid before the keyboard is closed.
        AppDriver.type(rooms, R.id.et_count, "2");
        // The count is typed in and the order is placed with the keyboard still open.
        order(rooms);
        Map<String, Object> line = store.one("subscriptionOrderDetail", "createUserName", "13900131061");
        // 2 rooms at 10.00 each give 20.00.
        assertEquals(java.util.Arrays.asList(2, "20.00"), java.util.Arrays.asList(line.get("count"), line.get("strAmount")));
    }
}
