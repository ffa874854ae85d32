/*
 * Tests store switching, store editing and staff management through the UI, checking both what the
 * screens show and the rows in the backend's Store tables. Each test signs a landlord in through
 * AppDriver and opens the screens from the mine tab. The maps that store.one returns are read and
 * changed in place: edits made in the app show up in them, and values the test puts into them are
 * what the app reads next. The storeForm and staffForm helpers wait until a form's asynchronous
 * loads have filled it before anything is typed. tapEntry finds a grid or list entry by its text.
 * landlordLogin and staffLogin drive the login screen for the two kinds of account.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.dialog.BrandNameDialogFragment;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.fragment.HouseStatusFragment;
import com.valnevo.axz.landlord.fragment.MainFragment;
import com.valnevo.axz.landlord.fragment.MineFragment;
import com.valnevo.axz.landlord.fragment.device.DeviceFragment;
import com.valnevo.axz.landlord.ui.LoginActivity;
import com.valnevo.axz.landlord.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Switching the store, adding, editing and deleting stores, staff and their permissions. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private final AppDriver app = new AppDriver();
    /**
     * Both tests and helpers reach the backend's tables through this one Store.
     */
    private final Store store = AppDriver.server().store();

    @After
    public void tearDown() {
        app.close();
    }

    private static String title(Fragment fragment, int id) {
        // The fragment's view must already exist, so the tab has to have been shown before this is
        // called.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows, as shown. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's texts are joined with spaces into one string, so assertions can use
            // contains on a row.
            rows.add(String.join(" ", AppDriver.texts(AppDriver.row(list, i))));
        }
        return rows;
    }

    @Test
    public void switchedStoreIsKeptAndEveryTabReloadsForIt() {
        MainActivity main = app.signIn("13900020021");
        Map<String, Object> first = store.one("storeInfo", "phone", "13900020021");
        // The second store copies the landlord's first one with a new name, so it belongs to the
        // same landlord and shows up in the store picker.
        Map<String, Object> second = new LinkedHashMap<>(first);
        second.put("name", "城西店");
        store.insert("storeInfo", second);
        // One house linked to the second store lets the home tab's count be checked after the
        // switch.
        Map<String, Object> house = new LinkedHashMap<>();
        house.put("storeInfoId", second.get("id"));
        house.put("houseStatus", 1);
        store.insert("houseInfo", house);
        // fragmentNavigation4 opens the mine tab, where the store picker lives.
        main.findViewById(R.id.fragmentNavigation4).performClick();
        app.settle();
        MineFragment mine = HomeTest.fragment(main, MineFragment.class);
        HomeTest.pickStore(app, mine.getView().findViewById(R.id.tv_select_store), "城西店");

        assertEquals("城西店", StoreManager.getInst().getStoreName());
        // The chosen store is kept in StoreManager and also in the preferences under the current
        // token, so it outlasts the session.
        assertEquals(second.get("id"), SPUtil.getSpUtil().getStore(AXZApplication.token).getId());
        assertEquals("城西店", title(mine, R.id.tv_select_store));
        assertEquals("城西店", title(HomeTest.fragment(main, HouseStatusFragment.class), R.id.tv_store));
        assertEquals("城西店", title(HomeTest.fragment(main, DeviceFragment.class), R.id.tv_store));
        MainFragment home = HomeTest.fragment(main, MainFragment.class);
        assertEquals("城西店", title(home, R.id.tv_select_store));
        // The home tab reloads its house count asynchronously, so the test polls until it shows
        // the single house inserted above.
        app.waitUntil(() -> "1".contentEquals(((TextView) home.getView().findViewById(R.id.tv_all_house)).getText()));
    }

    @Test
    public void storeIsAddedWithItsAreaAndMapAddressThenEditedAndDeleted() {
        MainActivity main = app.signIn("13900020022");
        ProfileTest.mineTab(app, main); // the new store's form takes the phone from the personal info it loads
        app.tap(main, R.id.ll_store_manage);
        Activity list = app.next();
        ListView stores = list.findViewById(R.id.list_view);
        // The list starts with the landlord's one signed-up store.
        app.waitUntil(() -> stores.getAdapter().getCount() == 1);
        app.tap(list, R.id.cl_add);
        Activity add = storeForm(app.next());
        AppDriver.type(add, R.id.et_name, "城东店");
        app.tap(add, R.id.et_area);
        List<WheelView> wheels = AppDriver.all(add.getWindow().getDecorView(), WheelView.class);
        // Moving the third wheel to its second entry changes the district; the area text checked
        // below and the saved areaId both follow from this choice.
        wheels.get(2).setCurrentItem(1);
        ((View) wheels.get(2).getParent().getParent()).findViewById(R.id.tv_sure).performClick();
        app.settle();
        assertEquals("浙江省 杭州市 拱墅区", ((TextView) add.findViewById(R.id.et_area)).getText().toString());
        // The location and phone-state permissions are granted before the address tap, so the map
        // screen opens with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        app.tap(add, R.id.et_address);
        Activity map = app.next();
        app.settle();
        RecyclerView nearby = map.findViewById(R.id.recycle_view);
        // The map screen lists three nearby places once its search returns.
        app.waitUntil(() -> nearby.getAdapter().getItemCount() == 3);
        app.tap(map, R.id.cl_search);
        // The search field lives in a PopupWindow, which is reached through the latest popup
        // Robolectric recorded.
        PopupWindow search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText keyword = search.getContentView().findViewById(R.id.et_search);
        keyword.setText("翠苑");
        // The search starts on the keyboard's search action, as it would when typed.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView places = search.getContentView().findViewById(R.id.list_view);
        // Row 1 is read next, so the wait needs more than one row; each row is the place's name
        // and address joined by a newline.
        app.waitUntil(() -> places.getCount() > 1);
        assertEquals("翠苑小区\n杭州市翠苑路2号", places.getItemAtPosition(1));
        // Choosing a place finishes the map screen and puts only the address into the form.
        places.performItemClick(null, 1, 1);
        app.settle();
        assertTrue(map.isFinishing());
        assertEquals("杭州市翠苑路2号", ((TextView) add.findViewById(R.id.et_address)).getText().toString());
        app.tap(add, R.id.tv_sure);
        // Saving closes the form once the backend accepts it, and only then is the new storeInfo
        // row looked up.
        app.waitUntil(add::isFinishing);
        Map<String, Object> added = store.one("storeInfo", "name", "城东店");
        assertEquals("330105", added.get("areaId"));
        assertEquals("13900020022", added.get("phone"));
        app.waitUntil(() -> rows(stores).size() == 2);
        assertTrue(rows(stores).get(1).contains("杭州市翠苑路2号"));

        // Row 1 is the store just added; storeForm waits for its districts before the name is
        // changed.
        stores.performItemClick(null, 1, 1);
        Activity edit = storeForm(app.next());
        AppDriver.type(edit, R.id.et_name, "城东旗舰店");
        app.tap(edit, R.id.tv_save);
        app.waitUntil(edit::isFinishing);
        app.waitUntil(() -> rows(stores).get(1).contains("城东旗舰店"));

        // Row 0 is the landlord's first store: tapping delete there shows no confirmation dialog,
        // while the second store's delete is confirmed and removes its row.
        stores.performItemClick(null, 0, 0);
        FragmentActivity current = (FragmentActivity) app.next();
        app.settle();
        app.tap(current, R.id.tv_delete);
        assertNull(shown(current, NormalDialogFragment.class));
        stores.performItemClick(null, 1, 1);
        FragmentActivity delete = (FragmentActivity) app.next();
        app.settle();
        app.tap(delete, R.id.tv_delete);
        shown(delete, NormalDialogFragment.class).getDialog().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(delete::isFinishing);
        app.waitUntil(() -> rows(stores).size() == 1);
        assertNull(store.one("storeInfo", "name", "城东旗舰店"));
    }

    /** The store form once the districts of its area are in: they come with its second reply and show only in its
     *  picker, which copies them when first opened (saving reads them too). */
    private Activity storeForm(Activity form) {
        app.waitUntil(() -> !((List<?>) AppDriver.stored(form, "areaList")).isEmpty());
        return form;
    }

    /** The staff form once it lists the permissions and the stores it loads (its edit mode then shows the staff's ticks). */
    private FragmentActivity staffForm(Activity form) {
        AbsListView permissions = form.findViewById(R.id.grid_view);
        ListView stores = form.findViewById(R.id.list_view);
        // Both adapters have to hold rows, since the test ticks entries in one and the saved form
        // reads both.
        app.waitUntil(() -> permissions.getAdapter().getCount() > 0 && stores.getAdapter().getCount() > 0);
        return (FragmentActivity) form;
    }

    /** Taps the grid or list entry that shows this text. */
    private void tapEntry(Activity activity, int listId, String text) {
        // Entries that are not yet laid out have no views to search, so on a miss the list is
        // measured unconstrained and laid out 1080 by 4000 pixels to create them, and the search
        // runs again; if the text is still missing, performClick fails on null.
        View found = AppDriver.findText(activity.findViewById(listId), text);
        if (found == null) {
            AbsListView list = activity.findViewById(listId);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            found = AppDriver.findText(list, text);
        }
        found.performClick();
        // Runs the click's queued work so the tick is applied before the next step.
        app.idle();
    }

    /** Logs a landlord in by account and password. */
    private MainActivity landlordLogin(String account) {
        LoginActivity login = app.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // ll_account_change switches the login screen to account and password.
        app.tap(login, R.id.ll_account_change);
        AppDriver.type(login, R.id.et_account, account);
        AppDriver.type(login, R.id.et_pass, AppDriver.PASSWORD);
        // The captcha the screen shows is read back and typed in, and the agreement box below must
        // be ticked before login.
        AppDriver.type(login, R.id.et_vCode, app.readCaptcha(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(login, R.id.tv_login);
        return (MainActivity) app.next();
    }

    /** Logs a staff member of that landlord in by phone and password. */
    private MainActivity staffLogin(String landlordAccount, String phone, String password) {
        LoginActivity login = app.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // tv_staff switches to staff login before the account mode is chosen.
        app.tap(login, R.id.tv_staff);
        app.tap(login, R.id.ll_account_change);
        AppDriver.type(login, R.id.et_account, phone);
        AppDriver.type(login, R.id.et_phone, phone);
        // Typing the phone makes the screen look up the staff member's landlord; login waits until
        // that landlord's account is shown.
        app.waitUntil(() -> landlordAccount.contentEquals(((TextView) login.findViewById(R.id.tv_subject)).getText()));
        AppDriver.type(login, R.id.et_pass, password);
        AppDriver.type(login, R.id.et_vCode, app.readCaptcha(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(login, R.id.tv_login);
        return (MainActivity) app.next();
    }

    @Test
    public void staffAddedEditedWithPermissionsLogsInToWhatTheyMayDoThenIsDeleted() {
        MainActivity main = app.signIn("13900020031");
        main.findViewById(R.id.fragmentNavigation4).performClick();
        app.settle();
        app.tap(main, R.id.ll_staff_manage);
        Activity list = app.next();
        app.tap(list, R.id.cl_add);
        FragmentActivity add = staffForm(app.next());
        AppDriver.type(add, R.id.et_phone, "13900020032");
        app.tap(add, R.id.tv_sure);
        // Saving without a name stops with this toast, which checks the form's validation before
        // the real fields are filled.
        app.toast("请输入姓名");
        AppDriver.type(add, R.id.et_name, "李四");
        AppDriver.type(add, R.id.et_pass, "Staff123!");
        app.tap(add, R.id.et_identity);
        ListView types = shown(add, ListSelectDialogFragment.class).getDialog().findViewById(R.id.list_view);
        // The first entry in the identity-type list is chosen.
        types.performItemClick(null, 0, 0);
        app.idle();
        AppDriver.type(add, R.id.et_idNo, "11010519491231002X");
        tapEntry(add, R.id.grid_view, "员工管理");
        app.tap(add, R.id.tv_sure);
        app.waitUntil(add::isFinishing);
        Map<String, Object> staff = store.one("staffInfo", "phone", "13900020032");
        // The test ticks only one permission, but the saved list also holds three entries placed
        // ahead of it.
        assertEquals("LISTINGS,DEVICE,TENANT_MANAGEMENT,STAFF_MANAGEMENT", staff.get("jurisdiction"));
        // The new staff member is linked to the landlord's only store.
        assertEquals(store.one("storeInfo", "phone", "13900020031").get("id"), staff.get("storeInfoIds"));

        ListView staffList = list.findViewById(R.id.list_view);
        // The list is refreshed by pulling down, so the new staff member appears.
        HomeTest.pullDown(app, list.findViewById(R.id.refresh_layout));
        app.waitUntil(() -> staffList.getAdapter().getCount() == 1);
        assertTrue(rows(staffList).get(0).contains("李四"));
        staffList.performItemClick(null, 0, 0);
        FragmentActivity edit = staffForm(app.next());
        tapEntry(edit, R.id.grid_view, "账单管理");
        app.tap(edit, R.id.tv_save);
        app.waitUntil(edit::isFinishing);
        // The edit writes back into the same stored row map, so the assertion reads the staff map
        // directly.
        assertEquals("LISTINGS,DEVICE,TENANT_MANAGEMENT,BILL_MANAGEMENT,STAFF_MANAGEMENT", staff.get("jurisdiction"));

        staffList.performItemClick(null, 0, 0);
        FragmentActivity reset = (FragmentActivity) app.next();
        app.settle();
        app.tap(reset, R.id.tv_button);
        DialogFragment password = shown(reset, BrandNameDialogFragment.class);
        ((EditText) password.getDialog().findViewById(R.id.et_value)).setText("reset123");
        password.getDialog().findViewById(R.id.tv_sure).performClick();
        app.toast("8~18个字母(区分大小)、数字和特殊符号，不准有空格");
        app.idle();
        app.tap(reset, R.id.tv_button);
        DialogFragment again = shown(reset, BrandNameDialogFragment.class);
        ((EditText) again.getDialog().findViewById(R.id.et_value)).setText("Reset123!");
        again.getDialog().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(reset::isFinishing);
        assertEquals("Reset123!", staff.get("password"));

        // The first-login password change that follows is tested in GettingInTest.
        staff.put("firstLogin", false);
        MainActivity staffMain = staffLogin("13900020031", "13900020032", "Reset123!");
        app.settle();
        // Overdue bills are within the staff member's permissions, so the tap starts a screen.
        app.tap(staffMain, R.id.cl_overdue);
        assertTrue(app.follow() != null);
        // Summary operations are not among the staff member's permissions, so a permissions dialog
        // appears instead of a screen.
        app.tap(staffMain, R.id.ll_summary_operations);
        assertTrue(shown(staffMain, PermissionsDialogFragment.class) != null);
        shown(staffMain, PermissionsDialogFragment.class).dismiss();
        app.idle();
        ProfileTest.mineTab(app, staffMain); // the profile shows the personal info the tab loads
        app.tap(staffMain, R.id.iv_see_personal_info);
        Activity profile = app.next();
        assertTrue(AppDriver.texts(profile).contains("李四"));
        app.tap(profile, R.id.ll_store);
        // The store screen shows the landlord's phone.
        assertTrue(AppDriver.texts(app.next()).contains("13900020031"));
        app.tap(staffMain, R.id.ll_staff_manage);
        Activity ownList = app.next();
        HomeTest.pullDown(app, ownList.findViewById(R.id.refresh_layout));
        // With STAFF_MANAGEMENT granted, the staff member's own list loads the one staff row.
        app.waitUntil(() -> ((ListView) ownList.findViewById(R.id.list_view)).getAdapter().getCount() == 1);

        // STAFF_MANAGEMENT is removed from the stored row, so the next refresh shows a
        // no-permission toast and a permissions dialog; confirming the dialog finishes the list.
        staff.put("jurisdiction", "LISTINGS,DEVICE,TENANT_MANAGEMENT");
        HomeTest.pullDown(app, ownList.findViewById(R.id.refresh_layout));
        app.toast("暂无权限");
        shown((FragmentActivity) ownList, PermissionsDialogFragment.class).getDialog().findViewById(R.id.tv_sure).performClick();
        app.idle();
        assertTrue(ownList.isFinishing());

        // The landlord signs in again through the login screen, since the staff member's session
        // replaced theirs.
        MainActivity landlord = landlordLogin("13900020031");
        landlord.findViewById(R.id.fragmentNavigation4).performClick();
        app.settle();
        app.tap(landlord, R.id.ll_staff_manage);
        ListView listAgain = app.next().findViewById(R.id.list_view);
        app.waitUntil(() -> listAgain.getAdapter().getCount() == 1);
        listAgain.performItemClick(null, 0, 0);
        FragmentActivity delete = (FragmentActivity) app.next();
        app.settle();
        app.tap(delete, R.id.tv_delete);
        shown(delete, NormalDialogFragment.class).getDialog().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(delete::isFinishing);
        assertNull(store.one("staffInfo", "phone", "13900020032"));
    }

    @Test
    public void disabledStaffSavedUnchangedStaysDisabled() {
        MainActivity main = app.signIn("13900020036");
        Map<String, Object> shop = store.one("storeInfo", "phone", "13900020036");
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("landlordInfoId", shop.get("landlordInfoId"));
        staff.put("name", "王五");
        staff.put("phone", "13900020037");
        staff.put("idType", 1);
        staff.put("idNo", "11010519491231002X");
        staff.put("sex", 1);
        // Status 2 marks this staff member as disabled before the landlord edits them.
        staff.put("status", 2);
        staff.put("jurisdiction", "LISTINGS,DEVICE,TENANT_MANAGEMENT");
        staff.put("storeInfoIds", shop.get("id"));
        store.insert("staffInfo", staff);
        main.findViewById(R.id.fragmentNavigation4).performClick();
        app.settle();
        app.tap(main, R.id.ll_staff_manage);
        ListView staffList = app.next().findViewById(R.id.list_view);
        app.waitUntil(() -> staffList.getAdapter().getCount() == 1);
        staffList.performItemClick(null, 0, 0);
        FragmentActivity edit = staffForm(app.next());
        app.tap(edit, R.id.tv_save);
        app.waitUntil(edit::isFinishing);
        // Saving without any change keeps the status the row already had.
        assertEquals(2, staff.get("status"));
    }
}
