package com.valnevo.axz.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.axz.landlord.fragment.HouseStatusFragment;
import com.valnevo.axz.landlord.ui.housestatus.add.AddTenancyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Area E: houses, apartments and rooms, from the 房态 tab. */
@RunWith(RobolectricTestRunner.class)
public class HousesTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    /** E2 + E1: a paid landlord adds a whole-rent house (after a missing field), and it shows on the 整租 list. */
    @Test
    public void addWholeRentHouseThenSeeItListed() {
        MainActivity main = signInPaid("13900050001");
        houseType("13900050001", "两室一厅", 2);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "翠苑一区", "3", "502", "3200", true);
        app.waitUntil(() -> page(tab, 1).contains("翠苑一区(1)"));
        assertTrue(page(tab, 1).containsAll(java.util.Arrays.asList("3栋502室", "3200.0元", "空置")));
    }

    /** The gate: an unpaid landlord (no rooms bought) fills the form and is offered rooms to buy; nothing is added. */
    @Test
    public void unpaidLandlordIsSentToBuyRooms() {
        MainActivity main = app.signIn("13900050002");
        houseType("13900050002", "一室", 1);
        Activity add = addHouse(houseTab(main), R.id.cl_add_entire_tenancy);
        fillAddress(add, "大关小区", "1", "101");
        click(add.findViewById(R.id.tv_complete));
        app.settle();
        assertTrue(AppDriver.texts(add).contains("房间不足时，无法新增房间，请购买后再次尝试。"));
        assertTrue(AppDriver.server().store().where("houseInfo", "landlordInfoId", landlordId("13900050002")).isEmpty());
    }

    /** E2 + E1: a shared-rent house of three rooms; room A gets a photo and a rent, room C is closed; it shows on the 合租 list. */
    @Test
    public void addSharedRentHouseWithRooms() throws Exception {
        MainActivity main = signInPaid("13900050003");
        houseType("13900050003", "三室一厅", 3);
        HouseStatusFragment tab = houseTab(main);
        Activity add = addHouse(tab, R.id.cl_add_cotenancy);
        fillAddress(add, "南星花苑", "7", "1203");
        type(add, R.id.et_house_no, "7-1203");
        RecyclerView rooms = laidOut(add.findViewById(R.id.rv_rooms_info));
        assertEquals(3, rooms.getChildCount());
        click(add.findViewById(R.id.tv_complete));
        toast("A房请选择房间朝向");

        Activity roomA = room(add, 0);
        click(roomA.findViewById(R.id.tv_complete));
        toast("请选择房间朝向");
        photo(roomA);
        click(roomA.findViewById(R.id.cl_toward));
        pick(roomA);
        type(roomA, R.id.et_area, "20");
        type(roomA, R.id.et_rent_price, "1500");
        click(roomA.findViewById(R.id.tv_complete));
        assertTrue(roomA.isFinishing());
        for (int i = 1; i < 3; i++) {
            Activity r = room(add, i);
            click(r.findViewById(R.id.cl_toward));
            pick(r);
            type(r, R.id.et_area, "12");
            if (i == 2) {
                ((com.github.iielse.switchbutton.SwitchView) r.findViewById(R.id.switch_status)).setOpened(false);
            }
            click(r.findViewById(R.id.tv_complete));
        }
        click(add.findViewById(R.id.tv_complete));
        until(add::isFinishing);
        app.waitUntil(() -> page(tab, 0).contains("南星花苑(1)"));
        List<String> rows = page(tab, 0);
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("7栋1203室", "7-1203-A", "7-1203-B", "7-1203-C", "1500.0元")));

        // E6: submitted for review from the list, once.
        RecyclerView houses = laidOut(main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recycle_view));
        click(houses.getChildAt(0).findViewById(R.id.tv_audit_status));
        click(dialogView(main, R.id.tv_sure));
        toast("提交成功");
        app.waitUntil(() -> page(tab, 0).contains("审核中"));
        click(laidOut(houses).getChildAt(0).findViewById(R.id.tv_audit_status));
        toast("无法重复提交");
        List<Map<String, Object>> stored = AppDriver.server().store().where("houseInfoDetail", "name", "7-1203-A");
        assertTrue(String.valueOf(stored.get(stored.size() - 1).get("imageUrl")).startsWith("http://127.0.0.1:8089/files/"));
        assertEquals(2, ((Number) AppDriver.server().store().where("houseInfoDetail", "isRent", 1).stream()
                .filter(r -> r.get("houseInfoId").equals(stored.get(stored.size() - 1).get("houseInfoId"))).count()).intValue());
    }

    /** E1: the 整租 list of two houses, narrowed by keyword and by rent status, each applied by the stand-in. */
    @Test
    public void filterWholeRentHouses() {
        MainActivity main = signInPaid("13900050004");
        houseType("13900050004", "一室一厅", 1);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "翠苑一区", "2", "301", "2100", false);
        addWholeRent(tab, "大关小区", "9", "902", "2600", false);
        app.waitUntil(() -> page(tab, 1).containsAll(java.util.Arrays.asList("翠苑一区(1)", "大关小区(1)")));

        click(tab.getView().findViewById(R.id.iv_search));
        PopupWindow search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText keyword = search.getContentView().findViewById(R.id.et_search);
        keyword.setText("大关");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.waitUntil(() -> !page(tab, 1).contains("翠苑一区(1)"));
        assertTrue(page(tab, 1).contains("9栋902室"));
        assertFalse(search.isShowing());
        click(tab.getView().findViewById(R.id.iv_search));
        search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        keyword = search.getContentView().findViewById(R.id.et_search);
        assertEquals("大关", keyword.getText().toString());
        keyword.setText("");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.waitUntil(() -> page(tab, 1).contains("翠苑一区(1)"));

        Fragment entire = main.getSupportFragmentManager().findFragmentByTag("f1");
        click(entire.getView().findViewById(R.id.cl_rent_status));
        PopupWindow rent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRowWithText(laidOut(rent.getContentView().findViewById(R.id.rv_data)), "已出租");
        app.waitUntil(() -> page(tab, 1).isEmpty());
        assertTrue(AppDriver.texts(main).contains("暂无内容"));
        click(entire.getView().findViewById(R.id.cl_rent_status));
        clickRowWithText(laidOut(rent.getContentView().findViewById(R.id.rv_data)), "空置");
        app.waitUntil(() -> page(tab, 1).containsAll(java.util.Arrays.asList("翠苑一区(1)", "大关小区(1)")));
        assertEquals("空置", ((TextView) entire.getView().findViewById(R.id.tv_rent_status)).getText().toString());
    }

    /** E7: a room row opens the house's detail page; deleting the house there (after confirming) empties the list. */
    @Test
    public void houseDetailThenDelete() {
        MainActivity main = signInPaid("13900050005");
        houseType("13900050005", "一室一厅", 1);
        HouseStatusFragment tab = houseTab(main);
        addWholeRent(tab, "大关小区", "5", "601", "1800", false);
        addWholeRent(tab, "翠苑一区", "6", "702", "1900", false);
        app.waitUntil(() -> page(tab, 1).contains("5栋601室"));
        RecyclerView houses = laidOut(main.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.recycle_view));
        click(laidOut(houses.getChildAt(0).findViewById(R.id.rv_child_room)).getChildAt(0));
        Activity detail = next();
        app.settle();
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).containsAll(java.util.Arrays.asList("大关小区·5栋601室·5-601", "待提交")));

        click(detail.findViewById(R.id.tv_button));
        app.settle();
        assertTrue(AppDriver.texts(detail).contains("删除后将不能恢复。"));
        click(dialogView(detail, R.id.tv_sure));
        until(detail::isFinishing);
        app.waitUntil(() -> !page(tab, 1).contains("5栋601室"));
        assertTrue(page(tab, 1).contains("6栋702室"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private MainActivity signInPaid(String phone) {
        MainActivity main = app.signIn(phone);
        Map<String, Object> service = AppDriver.server().store().platformService(landlordId(phone));
        service.put("serviceStatus", 1);
        service.put("totalRooms", 10);
        service.put("expiresTime", "2099-12-31");
        return main;
    }

    private static String landlordId(String phone) {
        return (String) AppDriver.server().store().one("landlordInfo", "phone", phone).get("id");
    }

    /** A house-type template of the landlord (made on the house-type screens of area F). */
    private static void houseType(String phone, String name, int rooms) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("landlordInfoId", landlordId(phone));
        type.put("name", name);
        type.put("houseType", rooms + "室1厅");
        type.put("roomCount", rooms);
        type.put("hallCount", 1);
        AppDriver.server().store().insert("houseType", type);
    }

    private HouseStatusFragment houseTab(MainActivity main) {
        click(main.findViewById(R.id.fragmentNavigation1));
        app.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseStatusFragment) {
                return (HouseStatusFragment) f;
            }
        }
        throw new AssertionError("no 房态 tab");
    }

    /** Opens the add drop-down of the 房态 tab and picks one way to add. */
    private Activity addHouse(HouseStatusFragment tab, int item) {
        click(tab.getView().findViewById(R.id.iv_add));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(item));
        return next();
    }

    /** Adds a whole-rent house from the 房态 tab (first trying without its orientation when told to). */
    private void addWholeRent(HouseStatusFragment tab, String estate, String building, String room, String rent, boolean mistake) {
        Activity add = addHouse(tab, R.id.cl_add_entire_tenancy);
        fillAddress(add, estate, building, room);
        type(add, R.id.et_house_no, building + "-" + room);
        if (mistake) {
            click(add.findViewById(R.id.tv_complete));
            toast("请选择房间朝向");
        }
        click(add.findViewById(R.id.cl_toward));
        pick(add);
        type(add, R.id.et_area, "85");
        type(add, R.id.et_rent_price, rent);
        click(add.findViewById(R.id.tv_complete));
        until(add::isFinishing);
    }

    /** Estate from ChooseEstateActivity, district from the picker, building, floor and room number. */
    private void fillAddress(Activity add, String estate, String building, String room) {
        click(add.findViewById(R.id.cl_estate_name));
        Activity choose = next();
        app.waitUntil(() -> rows(choose) > 0);
        clickRowWithText(choose, estate);
        click(add.findViewById(R.id.cl_administrative_areas));
        pick(add);
        click(add.findViewById(R.id.cl_house_type_name));
        Activity types = next();
        app.waitUntil(() -> rows(types) > 0);
        clickRow(types, 0);
        type(add, R.id.et_building, building);
        type(add, R.id.et_floor, room.substring(0, 1));
        type(add, R.id.et_room_no, room);
    }

    /** The screen the app opens next (ARouter starts it from a background thread). */
    private Activity next() {
        Activity[] next = new Activity[1];
        app.waitUntil(() -> (next[0] = app.follow()) != null);
        app.settle();
        return next[0];
    }

    /** Opens one room of the add form's room list. */
    private Activity room(Activity add, int index) {
        click(laidOut(add.findViewById(R.id.rv_rooms_info)).getChildAt(index));
        return next();
    }

    /** Takes a photo through GetImageDialogFragment: the camera writes a small PNG where the app asked. */
    private void photo(Activity screen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.permissionCamera);
        click(laidOut(screen.findViewById(R.id.rv_photo)).getChildAt(0).findViewById(R.id.iv_image));
        app.settle();
        com.valnevo.axz.landlord.dialog.GetImageDialogFragment dialog = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.valnevo.axz.landlord.dialog.GetImageDialogFragment) {
                dialog = (com.valnevo.axz.landlord.dialog.GetImageDialogFragment) f;
            }
        }
        assertNotNull("no photo dialog", dialog);
        click(dialog.getDialog().findViewById(R.id.tv_camera));
        android.content.Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(dialog.getFileCamera())) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new android.content.Intent());
        app.waitUntil(() -> laidOut(screen.findViewById(R.id.rv_photo)).getChildCount() == 2);
    }

    /** A tap; ButterKnife takes one tap per main-loop turn, so the loop runs after each. */
    private void click(View view) {
        assertTrue(view.performClick());
        app.idle();
    }

    /** Waits for a condition; on failure tells the last toast. */
    private void until(java.util.function.BooleanSupplier condition) {
        try {
            app.waitUntil(condition);
        } catch (AssertionError e) {
            toast("(none)");
        }
    }

    /** Waits for a toast (ToastUtils shows its text in a view of its own). */
    private void toast(String text) {
        List<String> shown = new java.util.ArrayList<>();
        try {
            app.waitUntil(() -> {
                shown.clear();
                android.widget.Toast toast = ShadowToast.getLatestToast();
                if (toast != null && toast.getView() != null) {
                    collect(toast.getView(), shown);
                }
                shown.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
                return shown.contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", shown: " + shown);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static RecyclerView list(Activity activity) {
        return laidOut(activity.findViewById(R.id.recycle_view));
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static int rows(Activity activity) {
        return list(activity).getChildCount();
    }

    private void clickRow(Activity activity, int position) {
        click(list(activity).getChildAt(position));
        app.settle();
    }

    private void clickRowWithText(Activity activity, String text) {
        clickRowWithText(list(activity), text);
    }

    private void clickRowWithText(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new java.util.ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains(text)) {
                click(rv.getChildAt(i));
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A view of the dialog fragment shown over a screen. */
    private static View dialogView(Activity activity, int id) {
        View v = dialogView(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), id);
        if (v == null) {
            throw new AssertionError("no dialog");
        }
        return v;
    }

    private static View dialogView(androidx.fragment.app.FragmentManager manager, int id) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id) != null) {
                return ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
            }
            View v = f.isAdded() ? dialogView(f.getChildFragmentManager(), id) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Confirms the picker shown over the screen (its first choice). */
    private void pick(Activity activity) {
        View sure = visible(activity.getWindow().getDecorView(), R.id.tv_sure);
        assertNotNull("no picker", sure);
        sure.performClick();
        app.settle();
    }

    private static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows a page of the 房态 tab shows (0 合租, 1 整租, 2 公寓), once it is the page in view. */
    private List<String> page(HouseStatusFragment tab, int index) {
        app.idle();
        List<String> out = new java.util.ArrayList<>();
        if (((androidx.viewpager2.widget.ViewPager2) tab.getView().findViewById(R.id.vp_frag)).getCurrentItem() == index) {
            Fragment page = tab.getActivity().getSupportFragmentManager().findFragmentByTag("f" + index);
            collect(laidOut(page.getView().findViewById(R.id.recycle_view)), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
