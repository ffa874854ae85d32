/*
 * Drives the landlord app under Robolectric against a stub server whose Store the tests seed and
 * inspect directly, covering note-taking, the business overview and the income and expense
 * details. Each test signs in through AppDriver and writes stores, contracts, paid bills or houses
 * straight into the Store with the helpers at the bottom. It then opens a home-page entry with
 * open, taps through screens and waits for lists or figures that the server's replies fill in. The
 * list and clickable helpers find views by fragment arguments or by click listeners, because
 * several pages of one screen share the same ids. tearDown closes the AppDriver after every test.
 */
package com.valnevo.axz.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.valnevo.axz.landlord.AppDriver.text;
import static com.valnevo.axz.landlord.BillsTest.all;
import static com.valnevo.axz.landlord.BillsTest.rows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

/** Bookkeeping notes, the business overview and the income and expense details, from the home page. */
@RunWith(RobolectricTestRunner.class)
public class BookkeepingTest {

    private final AppDriver app = new AppDriver();
    /**
     * The stub server's data, shared with the app: rows inserted here are what the app's requests
     * read back, and rows the app writes are counted here.
     */
    private final Store store = AppDriver.server().store();

    @After
    public void tearDown() {
        app.close();
    }

    /** An income against a house (after a missing amount) and an expense are noted, listed, and one deleted. */
    @Test
    public void noteIncomeAndExpenseThenDeleteOne() {
        MainActivity main = app.signIn("13900090101");
        // The house is added before the notes screen opens, so the house picker later has this one
        // whole-let house to list.
        house("13900090101", "翠苑一区", "3", "502");
        FragmentActivity notes = open(main, R.id.ll_make_a_note);

        app.tap(clickable(notes, R.id.tv_recording_income));
        FragmentActivity income = (FragmentActivity) app.follow();
        app.settle();
        // Confirming with no amount is refused with the missing-amount toast.
        app.tap(income.findViewById(R.id.tv_sure));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) income.findViewById(R.id.et_amount)).setText("3000");
        app.pick(income, R.id.et_project, "房租");
        app.pick(income, R.id.et_method, "微信");
        app.tap(income.findViewById(R.id.et_house));
        FragmentActivity houses = (FragmentActivity) app.follow();
        // Switches the picker to its whole-rent tab; because value is -1, no argument is matched
        // and the list comes from the page at index 1 among the pages holding a list.
        app.tap(houses.findViewById(R.id.rb_whole_rent));
        ListView wholeRent = list(houses, "Type", -1, 1);
        app.waitUntil(() -> rows(wholeRent).size() == 1);
        // Choosing row 0 fills the income form's house field from building and room, giving
        // "3栋502" for building "3" and room "502".
        wholeRent.performItemClick(null, 0, 0);
        app.idle();
        assertEquals("3栋502", ((TextView) income.findViewById(R.id.et_house)).getText().toString());
        app.tap(income.findViewById(R.id.tv_sure));
        app.waitUntil(income::isFinishing);
        // Income notes show on the page whose "Type" argument is 7; the expense below shows on the
        // page with 8.
        app.waitUntil(() -> rows(list(notes, "Type", 7, 0)).size() == 1);
        assertTrue(rows(list(notes, "Type", 7, 0)).get(0).containsAll(Arrays.asList("3000.00元", "收入", "翠苑一区3栋502")));

        app.tap(clickable(notes, R.id.tv_recording_expenses));
        FragmentActivity expense = (FragmentActivity) app.follow();
        app.settle();
        ((EditText) expense.findViewById(R.id.et_amount)).setText("200");
        app.pick(expense, R.id.et_project, "维修费");
        app.pick(expense, R.id.et_method, "现金");
        app.tap(expense.findViewById(R.id.tv_sure));
        app.waitUntil(expense::isFinishing);
        app.waitUntil(() -> rows(list(notes, "Type", 8, 0)).size() == 1);
        // The notes screen shows the expense total with two decimals, so the typed 200 appears as
        // 200.00.
        assertTrue(AppDriver.texts(notes).contains("支出：200.00元"));

        // Opens the income note just added; its detail screen shows the amount as "3000.00".
        list(notes, "Type", 7, 0).performItemClick(null, 0, 0);
        FragmentActivity record = (FragmentActivity) app.follow();
        assertEquals("3000.00", ((TextView) record.findViewById(R.id.et_amount)).getText().toString());
        app.tap(record.findViewById(R.id.tv_delete));
        // Deleting asks for confirmation in a dialog, and the test taps its sure button.
        app.tap(app.dialogView(record, R.id.tv_sure));
        app.waitUntil(record::isFinishing);
        app.waitUntil(() -> rows(list(notes, "Type", 7, 0)).isEmpty());
        // Of the two notes, only the expense must remain in the server's rememberBill table for
        // this landlord's store.
        assertEquals(1, store.table("rememberBill").stream().filter(n -> n.get("storeInfoId").equals(storeId("13900090101"))).count());
    }

    /** Receipts against expenditure and signing figures per store and for all stores, then the details filtered by source, one opened. */
    @Test
    public void overviewPerStoreAndAllStoresThenDetails() {
        MainActivity main = app.signIn("13900090102");
        // storeId runs before the second store is inserted, while the landlord still has a single
        // storeInfo row to look up.
        String first = storeId("13900090102");
        // A second store of the same landlord, so the all-stores totals and the per-store figures
        // differ.
        Map<String, Object> second = new LinkedHashMap<>();
        second.put("landlordInfoId", store.byId("storeInfo", first).get("landlordInfoId"));
        second.put("name", "城西店");
        store.insert("storeInfo", second);
        Map<String, Object> zhang = contract(first, "张三", 1);
        paidBill(zhang, 1, "租金账单", "3300.00");
        Map<String, Object> water = paidBill(zhang, 3, "费用账单", "85.50");
        // The fee bill is changed after insertion to a refunded state with 50 refunded now; the
        // test relies on the map that insert returned being the row the server reads.
        water.put("status", 4);
        water.put("refundAmount", "50");
        water.put("refundTime", now());
        // A renewal (signType 2) in the first store with no bill, so it counts only in the signing
        // figures.
        contract(first, "王五", 2);
        paidBill(contract((String) second.get("id"), "李四", 1), 1, "租金账单", "1000.00");

        FragmentActivity overview = open(main, R.id.ll_summary_operations);
        // Worked totals for all stores: receipts 3300.00 + 85.50 + 1000.00 = 4385.50, expenditure
        // is the 50.00 refund, the difference is 4385.50 − 50.00 = 4335.50, and rent is 3300.00 +
        // 1000.00 = 4300.00.
        app.waitUntil(() -> "4385.50".equals(text(overview, R.id.tv_in_price)));
        assertEquals("50.00", text(overview, R.id.tv_out_price));
        assertEquals("4335.50", text(overview, R.id.tv_diff_price));
        assertEquals("4300.00元", text(overview, R.id.tv_rent_price));

        app.tap(overview.findViewById(R.id.cl_all_store));
        // The store chooser opens as a popup window, so it is reached through the application's
        // latest popup and not through the activity's views.
        RecyclerView stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_data);
        // There are three entries for two stores; the entry at position 1 gives the first store's
        // figures checked below.
        app.waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 3);
        app.tap(AppDriver.layout(stores).getChildAt(1));
        // First store only: 3300.00 + 85.50 = 3385.50 received, and taking off the 50.00 refund
        // gives 3335.50.
        app.waitUntil(() -> "3385.50".equals(text(overview, R.id.tv_in_price)));
        assertEquals("3335.50", text(overview, R.id.tv_diff_price));
        app.tap(overview.findViewById(R.id.rb_deal));
        // both numbers come with the store's reply; the renewals were 1 for all stores too
        app.waitUntil(() -> "1".equals(text(overview, R.id.tv_xu_num)) && "1".equals(text(overview, R.id.tv_sign_num)));
        assertEquals("1", text(overview, R.id.tv_sign_num));

        app.tap(overview.findViewById(R.id.cl_bottom));
        FragmentActivity details = (FragmentActivity) app.follow();
        ListView flows = details.findViewById(R.id.list_view);
        // Four flow rows are shown before any source filter is applied.
        app.waitUntil(() -> rows(flows).size() == 4);
        app.tap(details.findViewById(R.id.cl_in_source));
        ListView sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        app.waitUntil(() -> sources.getAdapter().getCount() > 2); // the sources come with the screen's replies
        // Picks the source at position 2, which leaves only the fee bill's row of 85.50.
        sources.performItemClick(null, 2, 2);
        app.waitUntil(() -> rows(flows).size() == 1);
        assertTrue(rows(flows).get(0).containsAll(Arrays.asList("85.50元", "费用", "张三")));
        flows.performItemClick(null, 0, 0);
        FragmentActivity bill = (FragmentActivity) app.follow();
        // The bill opened from the details shows the refund state set on the fee bill above.
        app.waitUntil(() -> "已退款".equals(text(bill, R.id.tv_status)));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private String storeId(String phone) {
        // Finds the store by its landlord through AppDriver.landlordId(phone); each call here
        // comes before any second store is added.
        return (String) store.one("storeInfo", "landlordInfoId", AppDriver.landlordId(phone)).get("id");
    }

    private static String now() {
        // A timestamp in local time; paidBill's expireTime keeps its first ten characters, which
        // are the yyyy-MM-dd part.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A contract signed this month in a store (signType 2 a renewal), as signing leaves it. */
    private Map<String, Object> contract(String storeInfoId, String tenant, int signType) {
        Map<String, Object> contract = new LinkedHashMap<>();
        contract.put("landlordInfoId", store.byId("storeInfo", storeInfoId).get("landlordInfoId"));
        contract.put("storeInfoId", storeInfoId);
        contract.put("rentName", tenant);
        contract.put("status", 4);
        contract.put("signType", signType);
        contract.put("createTime", now());
        // The returned map carries the id the Store assigned, which paidBill reads as
        // contractInfoId.
        return store.insert("contractInfo", contract);
    }

    /** A bill of the contract paid today (bills come from contracts; paying one is tested in BillsTest). */
    private Map<String, Object> paidBill(Map<String, Object> contract, int type, String typeDesc, String amount) {
        Map<String, Object> bill = new LinkedHashMap<>();
        // The bill is tied to both the contract's store and the contract, so it is counted under
        // that store when the figures are split per store.
        bill.put("storeInfoId", contract.get("storeInfoId"));
        bill.put("contractInfoId", contract.get("id"));
        bill.put("type", type);
        bill.put("typeDesc", typeDesc);
        bill.put("totalAmount", amount);
        bill.put("expireTime", now().substring(0, 10));
        bill.put("status", 2);
        bill.put("payStatus", 2);
        bill.put("payTime", now());
        return store.insert("customerBill", bill);
    }

    /** A whole-let house with its one room in the landlord's first store, as the add-house screens add it. */
    private Map<String, Object> house(String phone, String estate, String building, String room) {
        Map<String, Object> house = new LinkedHashMap<>();
        house.put("storeInfoId", storeId(phone));
        house.put("housingEstate", estate);
        house.put("building", building);
        house.put("room", room);
        house.put("leasingMode", 1);
        house.put("houseStatus", 1);
        store.insert("houseInfo", house);
        Map<String, Object> detail = new LinkedHashMap<>();
        // The room detail is linked to the house by the id that insert put into the house map, and
        // it is named after the room.
        detail.put("houseInfoId", house.get("id"));
        detail.put("name", room);
        store.insert("houseInfoDetail", detail);
        return house;
    }

    /** Opens a home-page entry. */
    private FragmentActivity open(MainActivity main, int entry) {
        app.settle();
        // Each attached MainFragment gets the tap, and follow then returns the screen that the tap
        // started.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                app.tap(f.getView().findViewById(entry));
            }
        }
        FragmentActivity next = (FragmentActivity) app.follow();
        app.settle();
        return next;
    }

    /** The view with this id that has a click listener (a screen and its page may both hold the id). */
    private static View clickable(Activity activity, int id) {
        // Searches the whole window from the decor view and returns the first match in
        // AppDriver.all's order; a view with the id but no listener is passed over.
        for (View v : AppDriver.all(activity.getWindow().getDecorView())) {
            if (v.getId() == id && v.hasOnClickListeners()) {
                return v;
            }
        }
        throw new AssertionError("nothing to tap");
    }

    /** The list of the page whose argument key is value (or the index-th page when value is -1). */
    private static ListView list(FragmentActivity activity, String key, int value, int index) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : all(activity.getSupportFragmentManager().getFragments())) {
            // Only fragments whose view contains list_view count as pages, and dialog fragments
            // are left out so a popup list is never picked.
            if (f.getView() != null && f.getView().findViewById(R.id.list_view) != null && !(f instanceof DialogFragment)) {
                pages.add(f);
            }
        }
        for (Fragment f : pages) {
            // A page without the key reads as -2, which never equals a real value, so pages
            // without arguments are skipped.
            if (value != -1 && f.getArguments() != null && f.getArguments().getInt(key, -2) == value) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        // Index mode applies only when value is -1; a value that matches no page falls through to
        // the error. For example, list(houses, "Type", -1, 1) returns the list of the second page.
        if (value == -1 && pages.size() > index) {
            return pages.get(index).getView().findViewById(R.id.list_view);
        }
        throw new AssertionError("no such page");
    }
}
