/*
 * Robolectric tests that drive the viewing-appointment screens through the shared AppDriver, with
 * Chinese UI texts as the expected values. Each test first calls openViewings: it signs in a
 * landlord under the test's own phone number, adds two staff members to the server store, and
 * opens the viewings list from the first dashboard grid entry. addViewing, fill and pick then work
 * on that list screen or on screens it starts. Screen data arrives through replies after a click,
 * so checks wait with waitUntil or settle rather than asserting at once. tearDown closes the
 * driver after every test.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.axz.landlord.fragment.MainFragment;
import com.valnevo.axz.landlord.ui.mineinfo.AddWatchHouseActivity;
import com.valnevo.axz.landlord.ui.mineinfo.AssignStaffActivity;
import com.valnevo.axz.landlord.ui.mineinfo.OrderSeeHouseActivity;
import com.valnevo.axz.landlord.ui.mineinfo.ReserveInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Viewing appointments from the home dashboard: list, filters, walk-in viewings, follow-up. */
@RunWith(RobolectricTestRunner.class)
public class ViewingsTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Today's date in the yyyy-MM-dd form the date field accepts. Only the viewing saved with it
     * should pass the date filter set later, when both pickers are confirmed without changes;
     * 2030-01-15 falls outside that range.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** Register walk-in viewings, filter them by staff, status and date, stop following one. */
    @Test
    public void trackViewings() {
        Activity list = openViewings("13900060001");
        // The empty-list placeholder shows once the first reply has loaded the list.
        app.waitUntil(() -> AppDriver.texts(list).contains("暂无内容"));

        // All fields blank: the save is refused with a toast and the add screen stays open, so
        // fill can reuse the same screen below.
        Activity add = addViewing(list, "", "", "", 0);
        assertEquals("请填写姓名、电话和看房时间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Staff index 0 is 钱五 and index 1 is 赵六, the order openViewings adds them in; the later
        // filters rely on this.
        fill(add, "李先生", "13811110001", TODAY, 0);
        addViewing(list, "王女士", "13811110002", "2030-01-15", 1);
        app.waitUntil(() -> rows(list) == 2);

        // Filtering by 赵六 keeps only 王女士, who was saved with staff index 1; "默认" then clears the
        // filter.
        pick(list, R.id.tv_follow_up, "赵六");
        app.waitUntil(() -> rows(list) == 1);
        assertTrue(AppDriver.texts(list).contains("王女士"));
        pick(list, R.id.tv_follow_up, "默认");
        app.waitUntil(() -> rows(list) == 2);

        list.findViewById(R.id.tv_see_time).performClick();
        app.idle();
        PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each side's date picker is opened and confirmed unchanged, so the range keeps its preset
        // values.
        for (int side : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            dates.getContentView().findViewById(side).performClick();
            app.dialogView(list, R.id.tv_finish).performClick();
            app.idle();
        }
        dates.getContentView().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(() -> rows(list) == 1);
        assertTrue(AppDriver.texts(list).contains("李先生"));

        // With the date filter on, row 0 is 李先生, the only row left; its close button ends the
        // follow-up after the confirm dialog.
        ListView rows = list.findViewById(R.id.list_view);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_close).performClick();
        app.dialogView(list, R.id.tv_sure).performClick();
        app.settle();
        // The date filter is still on, so the 已结束 status filter must again leave only 李先生.
        pick(list, R.id.tv_see_status, "已结束");
        app.waitUntil(() -> rows(list) == 1);
        assertTrue(AppDriver.texts(list).contains("李先生"));
        List<String> ended = AppDriver.texts(AppDriver.row(rows, 0)); // an ended viewing is not followed any more
        assertFalse(ended.contains("结束跟进") || ended.contains("员工"));
    }

    /** One viewing: a follow-up note (an empty one refused), another staff member, end of follow-up. */
    @Test
    public void workOneViewing() {
        // A second phone number gives this test its own landlord, separate from trackViewings.
        Activity list = openViewings("13900060002");
        addViewing(list, "陈先生", "13811110003", "2030-02-01", 0);
        app.waitUntil(() -> rows(list) == 1);
        ListView rows = list.findViewById(R.id.list_view);
        shadowOf(rows).performItemClick(0);
        Activity info = app.next();
        assertEquals(ReserveInfoActivity.class, info.getClass());
        // 待跟进 and 钱五 come from the viewing just saved with staff index 0.
        app.waitUntil(() -> AppDriver.texts(info).containsAll(List.of("陈先生", "待跟进", "钱五")));

        info.findViewById(R.id.tv_add_record).performClick();
        View sure = app.dialogView(info, R.id.tv_sure);
        // A tap with no text is refused with the "请输入" toast; the same button is tapped again once
        // the note is typed.
        sure.performClick();
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        ((EditText) app.dialogView(info, R.id.et_input)).setText("客户想看两室");
        sure.performClick();
        app.waitUntil(() -> AppDriver.texts(info).contains("客户想看两室"));

        // Editing reopens the add screen; the afternoon choice plus a re-save should show as
        // "2030-02-01 下午" on the detail screen.
        info.findViewById(R.id.tv_edit).performClick();
        Activity edit = app.follow();
        edit.findViewById(R.id.rb_afternoon).performClick();
        fill(edit, "陈先生", "13811110003", "2030-02-01", 0);
        app.waitUntil(() -> AppDriver.texts(info).contains("2030-02-01 下午"));

        info.findViewById(R.id.tv_follow_up).performClick();
        Activity assign = app.next();
        assertEquals(AssignStaffActivity.class, assign.getClass());
        RecyclerView staff = assign.findViewById(R.id.recycle_view);
        // The assign screen lists both staff; position 1 is 赵六, and picking him finishes that
        // screen.
        app.waitUntil(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 2);
        AppDriver.layout(staff).findViewHolderForAdapterPosition(1).itemView.performClick();
        app.waitUntil(assign::isFinishing);
        app.waitUntil(() -> AppDriver.texts(info).contains("赵六"));
        // A fresh detail screen started from the same intent has to show the note, the 跟进中 status
        // and 赵六, so the changes show up on a reload and not only on the open screen.
        Activity again = app.launch(ReserveInfoActivity.class, info.getIntent());
        app.waitUntil(() -> AppDriver.texts(again).containsAll(List.of("客户想看两室", "跟进中", "赵六")));

        // Ending the follow-up and confirming closes the detail screen.
        info.findViewById(R.id.tv_finish).performClick();
        app.dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(info::isFinishing);
    }

    /** A landlord with two staff members in the first store, on the viewings list opened from the home dashboard. */
    private Activity openViewings(String phone) {
        MainActivity main = app.signIn(phone);
        String landlordId = AppDriver.landlordId(phone);
        // Staff phones take the landlord's first ten digits plus 8 or 9, so the two tests' staff
        // numbers never collide.
        AppDriver.server().store().addStaff(landlordId, "钱五", phone.substring(0, 10) + "8", "Abc123!x", "");
        AppDriver.server().store().addStaff(landlordId, "赵六", phone.substring(0, 10) + "9", "Abc123!x", "");
        app.settle();
        // Grid position 0 of the home fragment opens the viewings list; only the MainFragment
        // among the attached fragments is tapped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                ((android.widget.GridView) f.getView().findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
            }
        }
        // follow picks up the activity the grid tap started; settle lets its first replies arrive
        // before the class check.
        Activity list = app.follow();
        app.settle();
        assertEquals(OrderSeeHouseActivity.class, list.getClass());
        return list;
    }

    /** Opens 新增看房 from the list and saves the viewing; returns the screen. */
    private Activity addViewing(Activity list, String name, String phone, String date, int staff) {
        list.findViewById(R.id.tv_add).performClick();
        Activity add = app.follow();
        assertEquals(AddWatchHouseActivity.class, add.getClass());
        app.settle();
        fill(add, name, phone, date, staff);
        return add;
    }

    private void fill(Activity add, String name, String phone, String date, int staff) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_watch_time)).setText(date);
        Spinner staffs = add.findViewById(R.id.sp_staff);
        app.waitUntil(() -> staffs.getAdapter() != null); // the staff come with the screen's reply, which sets the first one
        // The index picks a staff member in the order openViewings added them: 0 is 钱五, 1 is 赵六.
        staffs.setSelection(staff);
        add.findViewById(R.id.tv_save).performClick();
        app.settle();
    }

    /** Opens a filter tab's drop-down and taps the entry with this text. */
    private void pick(Activity list, int tab, String entry) {
        list.findViewById(tab).performClick();
        // The drop-down is read from the most recently shown popup window, so the tab must be
        // tapped first.
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        // A one-element array lets the waiting lambda hand the found row index back out.
        int[] row = {-1};
        app.waitUntil(() -> { // the entries come with the screen's replies
            for (int i = 0; i < options.getAdapter().getCount(); i++) {
                // Each entry's view is built from the adapter and its tv_title text compared with
                // the wanted entry.
                if (entry.equals(options.getAdapter().getView(i, null, options).<android.widget.TextView>findViewById(R.id.tv_title).getText().toString())) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        shadowOf(options).performItemClick(row[0]);
    }
}
