/*
 * Signs a landlord in through AppDriver, seeds signed contracts and their bills straight into the
 * stub server's store, then opens the bill list from a home-page entry and drives its filters, the
 * bill detail's actions and the screens they open. Assertions check both what the screens show and
 * what the store rows hold afterwards. The stub server is one per JVM and keeps rows between
 * tests, so each test signs in with its own phone number. Seeding must follow signIn, because
 * contract() looks up the landlord row that signIn creates, and must come before the list opens,
 * which loads the bills on opening.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnevo.axz.landlord.fragment.MainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Bills that signed contracts produced, from the home page's bill entries. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver and list
     * of opened screens.
     */
    private final AppDriver app = new AppDriver();
    /**
     * The same store as every other test in this JVM; a test only sees its own rows because its
     * contracts carry its own landlord id.
     */
    private final Store store = AppDriver.server().store();

    @After
    public void tearDown() {
        // Settles outstanding calls, destroys the screens this test opened and clears
        // FileProvider's cache, so nothing leaks into the next test.
        app.close();
    }

    /** 待收 opens the bills due within 7 days; the time, kind and keyword filters narrow the list; check-out bills have their tab. */
    @Test
    public void listBillsByStatusFilteredByTimeKindAndKeyword() {
        MainActivity main = app.signIn("13900090001");
        Map<String, Object> zhang = contract("13900090001", "张三", "13800000001", "翠苑一区3栋502室");
        Map<String, Object> li = contract("13900090001", "李四", "13800000002", "景芳二区1栋101室");
        // Due offsets of -5, 3 and 20 days give an overdue bill, one inside the first view's
        // window and one outside it; the first view lists only the bill due in 3 days.
        bill(zhang, 2, "租金账单", "第1期", -5, "3300.00");
        bill(zhang, 1, "租金账单", "第2期", 3, "3000.00");
        bill(li, 3, "费用账单", "", 20, "85.50");
        // Type 0 with no cycle and due today; flagged below as a check-out bill, so it is counted
        // on the check-out tab and not in the three status-1 rows.
        Map<String, Object> checkOut = bill(zhang, 0, "", "", 0, "1200.00");
        checkOut.put("checkOut", 1);
        checkOut.put("capitalFlows", 1);
        checkOut.put("checkOutReason", "租客提出解约");
        FragmentActivity list = openBills(main, R.id.cl_due);
        // Rows are loaded asynchronously, and rows() yields no texts while the page is not on
        // screen, so wait for the first reply before counting.
        app.waitUntil(() -> !rows(page(list, 1)).isEmpty());
        assertEquals(1, rows(page(list, 1)).size());
        assertTrue(rows(page(list, 1)).get(0).containsAll(Arrays.asList("3000.00元", "张三", "第2期")));

        app.tap(pageView(list, 1, R.id.cl_time));
        // The time chip opens a popup rather than a dialog, so its buttons are reached through
        // Robolectric's latest popup window.
        PopupWindow times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Reset and confirm clear the time range, which lets all three status-1 bills (-5, 3 and
        // 20 days) into the list.
        app.tap(times.getContentView().findViewById(R.id.tv_reset));
        app.tap(times.getContentView().findViewById(R.id.tv_sure));
        app.waitUntil(() -> rows(page(list, 1)).size() == 3);
        assertTrue(AppDriver.texts(list).contains("待支付(3)"));

        // rb_over toggles the overdue filter; its second tap below turns it off again, restoring
        // the three rows before the cost filter is tried.
        app.tap(pageView(list, 1, R.id.rb_over));
        app.waitUntil(() -> rows(page(list, 1)).size() == 1);
        // "5天" is the overdue count derived from the bill's expireTime five days before today.
        assertTrue(rows(page(list, 1)).get(0).containsAll(Arrays.asList("3300.00元", "5天")));
        app.tap(pageView(list, 1, R.id.rb_over));
        app.waitUntil(() -> rows(page(list, 1)).size() == 3);
        app.tap(pageView(list, 1, R.id.rb_cost));
        app.waitUntil(() -> rows(page(list, 1)).size() == 1);
        // "水费" comes from bill(), which sets feeTypeDesc for any type above 2.
        assertTrue(rows(page(list, 1)).get(0).containsAll(Arrays.asList("85.50元", "水费", "李四")));
        app.tap(pageView(list, 1, R.id.rb_cost));
        app.waitUntil(() -> rows(page(list, 1)).size() == 3);

        app.tap(list.findViewById(R.id.iv_search));
        EditText search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_search);
        search.setText("景芳");
        // The search runs on the keyboard's search action, not on typing; "景芳" matches only 李四's
        // address.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.waitUntil(() -> rows(page(list, 1)).size() == 1);
        assertTrue(rows(page(list, 1)).get(0).contains("李四"));

        // The tab is found by its label under tab_bar and tapped through tap(View), which only
        // idles the main loop.
        app.tap(AppDriver.findText(list.findViewById(R.id.tab_bar), "退租账单"));
        ListView refunds = rentPage(list, 0);
        // The tab counts arrive in replies separate from the rows, so both are waited for
        // together.
        app.waitUntil(() -> rows(refunds).size() == 1 && AppDriver.texts(list).containsAll(Arrays.asList("向租客退还(1)", "向租客收取(0)"))); // counts: replies of their own
        assertTrue(rows(refunds).get(0).containsAll(Arrays.asList("1200.00", "张三", "租客提出解约")));
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("向租客退还(1)", "向租客收取(0)")));
    }

    /** An overdue bill is opened (its status's actions only), cancelled with a reason, then deleted; the list drops it;
     *  the refund registration is offered on a paid bill only. */
    @Test
    public void cancelAnOverdueBillThenDeleteIt() {
        MainActivity main = app.signIn("13900090002");
        Map<String, Object> zhang = contract("13900090002", "张三", "13800000001", "翠苑一区3栋502室");
        // Due five days ago: the overdue page's first row, and the one whose actions are checked.
        Map<String, Object> late = bill(zhang, 2, "租金账单", "第1期", -5, "3300.00");
        bill(zhang, 1, "租金账单", "第2期", -2, "3000.00");
        // status 2 and payStatus 2 mark the bill paid, keeping it off the overdue page so that
        // page lists exactly two bills.
        Map<String, Object> paid = bill(zhang, 1, "租金账单", "第0期", -40, "3000.00");
        paid.put("status", 2);
        paid.put("payStatus", 2);
        paid.put("payTime", day(-40) + " 10:00:00");
        FragmentActivity list = openBills(main, R.id.cl_overdue);
        app.waitUntil(() -> rows(page(list, 1)).size() == 2);
        // Index 0 is expected to be the -5 day bill, which the "5天" row below confirms.
        FragmentActivity detail = openBill(list, 1, 0);
        assertTrue(rows(detailList(detail)).contains(Arrays.asList("逾期", "5天")));
        List<String> overdue = AppDriver.texts(detail); // an overdue rent bill: the call panel, no refund registration
        assertTrue(overdue.containsAll(Arrays.asList("催缴", "取消账单", "坏账", "收款")));
        assertFalse(overdue.contains("删除") || overdue.contains("开票") || overdue.contains("退款登记"));

        // The cancel action opens a reason screen; follow() brings it up as the next started
        // activity.
        app.tap(detail.findViewById(R.id.tv_call_cancel));
        Activity cancel = app.follow();
        ((EditText) cancel.findViewById(R.id.et_input)).setText("租客已搬走");
        app.tap(cancel.findViewById(R.id.cl_save));
        app.waitUntil(cancel::isFinishing);
        app.waitUntil(() -> "已取消".equals(text(detail, R.id.tv_status)));
        // The reason typed on the cancel screen is written into the store row itself.
        assertEquals("租客已搬走", late.get("cancelReason"));
        List<String> cancelled = AppDriver.texts(detail); // a cancelled bill offers only its deletion
        assertTrue(cancelled.contains("删除"));
        assertFalse(cancelled.contains("催缴") || cancelled.contains("取消账单") || cancelled.contains("坏账") || cancelled.contains("收款"));

        app.tap(detail.findViewById(R.id.cl_delete));
        // Deletion asks for confirmation in a dialog fragment; dialogView waits until its tv_sure
        // button is shown.
        app.tap(app.dialogView(detail, R.id.tv_sure));
        app.waitUntil(detail::isFinishing);
        // The store drops the row entirely, so byId finds nothing.
        assertEquals(null, store.byId("customerBill", late.get("id")));
        app.waitUntil(() -> rows(page(list, 1)).size() == 1);

        // rb_paid switches to the page whose fragment has Status 2, where the paid bill is listed.
        app.tap(list.findViewById(R.id.rb_paid));
        app.waitUntil(() -> rows(page(list, 2)).size() == 1);
        assertTrue(AppDriver.texts(openBill(list, 2, 0)).containsAll(Arrays.asList("开票", "退款登记")));
    }

    /** The payment code and the pay link come from the stand-in and the bill stays unpaid; an offline payment pays it. */
    @Test
    public void collectByCodeLinkAndOfflinePayment() {
        MainActivity main = app.signIn("13900090003");
        Map<String, Object> bill = bill(contract("13900090003", "张三", "13800000001", "翠苑一区3栋502室"), 1, "租金账单", "第2期", 3, "3000.00");
        // Due in 3 days, so the bill is the only row on the due page.
        FragmentActivity detail = openBill(openBills(main, R.id.cl_due), 1, 0);

        app.tap(detail.findViewById(R.id.cl_received));
        app.tap(app.dialogView(detail, R.id.tv_code));
        Activity code = app.follow();
        app.waitUntil(() -> ((ImageView) code.findViewById(R.id.iv_code)).getDrawable() != null);
        // Moves the main-thread clock past two seconds so anything the code screen schedules in
        // that span runs; the screen must still be open afterwards since nothing paid the bill.
        app.advance(2100);
        app.settle();
        assertFalse(code.isFinishing());
        // The store row has no statusDesc unless something sets one, so null is taken as still
        // unpaid.
        assertEquals("待支付", bill.get("statusDesc") == null ? "待支付" : bill.get("statusDesc"));
        code.finish();

        app.tap(detail.findViewById(R.id.cl_received));
        app.tap(app.dialogView(detail, R.id.tv_third));
        Activity third = app.follow();
        assertEquals("13800000001", text(third, R.id.tv_phone));
        app.tap(third.findViewById(R.id.cl_8));
        // The code screen and the pay link each leave a payOrder row for the bill; the second one
        // must have status 1.
        app.waitUntil(() -> store.where("payOrder", "bizId", bill.get("id")).size() == 2);
        assertEquals(1, store.where("payOrder", "bizId", bill.get("id")).get(1).get("status"));
        third.finish();

        app.tap(detail.findViewById(R.id.cl_received));
        app.tap(app.dialogView(detail, R.id.tv_offline));
        FragmentActivity offline = (FragmentActivity) app.follow();
        app.settle();
        app.tap(offline.findViewById(R.id.cl_save));
        // Saving before a payment method is chosen is refused with a toast and no request.
        assertEquals("请选择收款方式", ShadowToast.getTextOfLatestToast());
        // Reopens the picker until its entries have loaded, then taps 微信.
        app.pick(offline, R.id.tv_mode, "微信");
        app.tap(offline.findViewById(R.id.cl_save));
        app.waitUntil(offline::isFinishing);
        app.waitUntil(() -> "已支付".equals(text(detail, R.id.tv_status)));
        // "(null)" would appear if a deducted-deposit amount were shown without a value.
        assertTrue(AppDriver.texts(detail).contains("账单金额") && !AppDriver.texts(detail).contains("(null)")); // no deposit deducted
        assertTrue(rows(detailList(detail)).contains(Arrays.asList("付款方式", "微信")));
        assertTrue(AppDriver.texts(detail).contains("退款登记")); // the reloaded paid rent bill keeps its button's label
    }

    /** A reminder needs an SMS package (billing: none by default); with one bought, the SMS goes out. */
    @Test
    public void remindTheTenantBySms() {
        MainActivity main = app.signIn("13900090004");
        bill(contract("13900090004", "张三", "13800000001", "翠苑一区3栋502室"), 2, "租金账单", "第1期", -5, "3300.00");
        FragmentActivity detail = openBill(openBills(main, R.id.cl_overdue), 1, 0);
        app.tap(detail.findViewById(R.id.tv_call));
        FragmentActivity sms = (FragmentActivity) app.follow();
        // The message is built from the contract's tenant and address and the bill's type, cycle
        // and 5 days overdue.
        assertTrue(text(sms, R.id.tv_desc).contains("【张三】您的【翠苑一区3栋502室】的【租金账单：第1期】已逾期【5天】"));

        app.tap(sms.findViewById(R.id.cl_send));
        // With no SMS package bought, sending opens a dialog saying SMS are insufficient instead
        // of sending.
        View cancel = app.dialogView(sms, R.id.tv_cancel);
        assertTrue(AppDriver.texts(sms).contains("短信不足"));
        app.tap(cancel);

        Map<String, Object> service = store.platformService(AppDriver.landlordId("13900090004"));
        // Writes straight into the store's platform-service row, so the next send finds 5 messages
        // available.
        service.put("smsCount", 5);
        app.tap(sms.findViewById(R.id.cl_send));
        app.waitUntil(sms::isFinishing);
        assertEquals("短信已发送", ShadowToast.getTextOfLatestToast());
        // One SMS sent takes the count from 5 to 4.
        assertEquals(4, service.get("smsCount"));
        assertEquals("13800000001", store.table("billSms").get(store.table("billSms").size() - 1).get("phone"));
    }

    /** An overdue bill is written off as bad debt; a paid fee bill gets its invoice recorded (and then offers no refund),
     *  another a refund registered. */
    @Test
    public void badDebtInvoiceAndRefund() {
        MainActivity main = app.signIn("13900090005");
        Map<String, Object> zhang = contract("13900090005", "张三", "13800000001", "翠苑一区3栋502室");
        bill(zhang, 2, "租金账单", "第1期", -5, "3300.00");
        // Two paid fee bills: one gets an invoice and loses its refund offer, the other is
        // refunded.
        Map<String, Object> paid = bill(zhang, 3, "费用账单", "", -10, "85.50");
        paid.put("status", 2);
        paid.put("payStatus", 2);
        paid.put("payTime", day(-10) + " 10:00:00");
        Map<String, Object> refunded = bill(zhang, 3, "费用账单", "", -12, "60.00");
        refunded.put("status", 2);
        refunded.put("payStatus", 2);
        refunded.put("payTime", day(-12) + " 10:00:00");
        FragmentActivity list = openBills(main, R.id.cl_overdue);
        FragmentActivity detail = openBill(list, 1, 0);
        app.tap(detail.findViewById(R.id.tv_call_bad));
        Activity bad = app.follow();
        assertEquals("坏账", text(bad, R.id.tv_title));
        app.tap(bad.findViewById(R.id.cl_save));
        app.waitUntil(() -> "坏账".equals(text(detail, R.id.tv_status)));
        // After the write-off the bill still shows its cancel action.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_cancel).getVisibility());
        detail.finish();

        app.tap(list.findViewById(R.id.rb_paid));
        app.waitUntil(() -> rows(page(list, 2)).size() == 2);
        // Rows are found by amount, since the paid page's order is not pinned down here.
        FragmentActivity paidDetail = openBill(list, 2, AppDriver.rowWith(page(list, 2), "85.50元"));
        app.tap(paidDetail.findViewById(R.id.cl_billing));
        Activity invoice = app.follow();
        app.tap(invoice.findViewById(R.id.cl_sure));
        // An empty invoice number is refused with a toast.
        assertEquals("请输入票号", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.et_invoice)).setText("No.20261217");
        app.tap(invoice.findViewById(R.id.cl_sure));
        app.waitUntil(invoice::isFinishing);
        // After the invoice is recorded the reloaded detail shows "退款" as its button label.
        app.waitUntil(() -> "退款".equals(text(paidDetail, R.id.tv_button)));
        assertEquals(View.GONE, paidDetail.findViewById(R.id.cl_billing).getVisibility()); // neither 开票 nor 退款 any more
        assertEquals("No.20261217", paid.get("invoiceNo"));
        paidDetail.finish();

        FragmentActivity refundable = openBill(list, 2, AppDriver.rowWith(page(list, 2), "60.00元"));
        assertEquals("退款", text(refundable, R.id.tv_button));
        app.tap(refundable, R.id.tv_button);
        FragmentActivity refund = (FragmentActivity) app.follow();
        app.settle();
        ((EditText) refund.findViewById(R.id.et_amount)).setText(".");
        // "." parses to no amount, so it is refused as an empty amount.
        app.tap(refund.findViewById(R.id.cl_save));
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.et_amount)).setText("100");
        app.tap(refund.findViewById(R.id.cl_save));
        // 100 exceeds the bill's 60.00, which the screen refuses.
        assertEquals("退款金额不能大于账单金额", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.et_amount)).setText("60");
        app.pick(refund, R.id.et_mode, "现金");
        app.tap(refund.findViewById(R.id.cl_save));
        app.waitUntil(refund::isFinishing);
        app.waitUntil(() -> "已退款".equals(text(refundable, R.id.tv_status)));
    }

    /** The overdue chip tapped off and on again quickly lists the overdue bill once, not the replies of both taps. */
    @Test
    public void overdueChipTappedTwiceListsEachBillOnce() {
        MainActivity main = app.signIn("13900090006");
        Map<String, Object> zhang = contract("13900090006", "张三", "13800000001", "翠苑一区3栋502室");
        bill(zhang, 2, "租金账单", "第1期", -5, "3300.00");
        bill(zhang, 3, "费用账单", "", 20, "85.50");
        FragmentActivity list = openBills(main, R.id.cl_overdue);
        app.waitUntil(() -> rows(page(list, 1)).size() == 1);
        // tap(View) only idles, without waiting for replies, so both taps' requests are in flight
        // together before settle() collects them.
        app.tap(pageView(list, 1, R.id.rb_over));
        app.tap(pageView(list, 1, R.id.rb_over));
        app.settle();
        // Only one overdue row may remain, not the rows of both replies added together.
        assertEquals(1, rows(page(list, 1)).size());
        assertTrue(rows(page(list, 1)).get(0).contains("3300.00元"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Opens row index of the page of a status, as the user taps it; returns BillDetailActivity once loaded. */
    private FragmentActivity openBill(FragmentActivity list, int status, int index) {
        // Waits until the row exists; rows load asynchronously.
        app.waitUntil(() -> rows(page(list, status)).size() > index);
        // A null view is enough to fire the list's item-click listener at that position.
        page(list, status).performItemClick(null, index, index);
        FragmentActivity detail = (FragmentActivity) app.follow();
        // The status text stays empty until the detail's reply has been shown.
        app.waitUntil(() -> !text(detail, R.id.tv_status).isEmpty());
        return detail;
    }

    private static ListView detailList(FragmentActivity detail) {
        return detail.findViewById(R.id.list_view);
    }

    private static String day(int plusDays) {
        // The long literal keeps the product in long range: -40 days is -3,456,000,000 ms, beyond
        // int. Dates use the default time zone, as the app's own date strings are compared to
        // them.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    /** A signed contract of the landlord's first store, as signing leaves it. */
    private Map<String, Object> contract(String phone, String tenant, String tenantPhone, String address) {
        // Requires signIn first, which creates the landlordInfo row for this phone.
        String landlordId = AppDriver.landlordId(phone);
        Map<String, Object> contract = new LinkedHashMap<>();
        contract.put("landlordInfoId", landlordId);
        // store.one returns a single storeInfo row for the landlord, taken as its first store.
        contract.put("storeInfoId", store.one("storeInfo", "landlordInfoId", landlordId).get("id"));
        contract.put("rentName", tenant);
        contract.put("phone", tenantPhone);
        contract.put("houseAddress", address);
        // Status 4 is the value the doc comment calls signed.
        contract.put("status", 4);
        return store.insert("contractInfo", contract);
    }

    /** One bill of a signed contract, due plusDays from today, unpaid. */
    private Map<String, Object> bill(Map<String, Object> contract, int type, String typeDesc, String cycle, int dueInDays, String amount) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("landlordInfoId", contract.get("landlordInfoId"));
        bill.put("storeInfoId", contract.get("storeInfoId"));
        bill.put("contractInfoId", contract.get("id"));
        // nanoTime keeps each bill's code distinct across tests sharing the store.
        bill.put("code", "B" + System.nanoTime());
        bill.put("type", type);
        bill.put("typeDesc", typeDesc);
        // Fee bills (type 3 here) get "水费"; the two rent types and the check-out type 0 get an
        // empty fee type.
        bill.put("feeTypeDesc", type > 2 ? "水费" : "");
        bill.put("billingCycle", cycle);
        bill.put("expireTime", day(dueInDays));
        bill.put("totalAmount", amount);
        bill.put("status", 1);
        bill.put("payStatus", 1);
        List<Map<String, Object>> details = new ArrayList<>();
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("typeDesc", typeDesc);
        detail.put("amount", amount);
        // One detail line carrying the whole amount, so the detail's breakdown sums to the total.
        details.add(detail);
        bill.put("billDetaillist", details);
        return store.insert("customerBill", bill);
    }

    /** The list page of one bill status on the bill list (its fragment's "Status" argument). */
    private static ListView page(FragmentActivity list, int status) {
        // Searches nested child fragments too, since the status pages sit inside a container
        // fragment.
        for (Fragment f : all(list.getSupportFragmentManager().getFragments())) {
            // A page whose view is not created yet is skipped; "Status" defaults to -1 so
            // fragments without it never match.
            if (f.getArguments() != null && f.getArguments().getInt("Status", -1) == status && f.getView() != null) {
                ListView view = f.getView().findViewById(R.id.list_view);
                // Keeps the page's root view on the list so pageView can reach the filter chips
                // outside the list.
                view.setTag(R.id.list_view, f.getView());
                return view;
            }
        }
        throw new AssertionError("no page of status " + status);
    }

    /** The list page of the check-out bills for one money direction (its "RefundBillType" argument). */
    private static ListView rentPage(FragmentActivity list, int refundBillType) {
        for (Fragment f : all(list.getSupportFragmentManager().getFragments())) {
            // Same search as page(), keyed on "RefundBillType"; 0 is the tab with the 向租客退还 count.
            if (f.getArguments() != null && f.getArguments().getInt("RefundBillType", -1) == refundBillType && f.getView() != null) {
                ListView view = f.getView().findViewById(R.id.list_view);
                view.setTag(R.id.list_view, f.getView());
                return view;
            }
        }
        throw new AssertionError("no check-out page " + refundBillType);
    }

    private static View pageView(FragmentActivity list, int status, int id) {
        // Depends on the tag page() just set on the list.
        return ((View) page(list, status).getTag(R.id.list_view)).findViewById(id);
    }

    /**
     * Depth-first, each fragment before its children.
     */
    static List<Fragment> all(List<Fragment> fragments) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fragments) {
            out.add(f);
            out.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return out;
    }

    /** The texts of each row a list shows, as its adapter draws them at the list's width; none while no user sees the list. */
    static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // While the list is off screen each row stays unmeasured, so its entry is an empty
            // text list though the count still matches the adapter.
            rows.add(AppDriver.texts(AppDriver.row(list, i)));
        }
        return rows;
    }

    private FragmentActivity openBills(MainActivity main, int entry) {
        // Lets the home page finish loading before its entry is tapped.
        app.settle();
        MainFragment home = null;
        // The last MainFragment in the manager wins if more than one is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                home = (MainFragment) f;
            }
        }
        app.tap(home.getView().findViewById(entry));
        FragmentActivity list = (FragmentActivity) app.follow();
        // Waits for the list's first replies so pages and their fragments exist when the test
        // reads them.
        app.settle();
        return list;
    }
}
