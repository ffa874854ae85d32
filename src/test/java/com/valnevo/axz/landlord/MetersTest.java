package com.valnevo.axz.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.axz.landlord.fragment.device.DeviceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Area K: water and electricity meters, from the 设备 tab of MainActivity, and the prices from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class MetersTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * K1: two electricity meters and a water meter added from the tab's add drop-down (a number already taken is
     * refused), each listed on its page; the list filtered by status; an unbound meter deleted, a bound one not.
     */
    @Test
    public void addListFilterAndDeleteMeters() {
        MainActivity main = app.signIn("13900110001");
        Fragment ele = meterPage(main, 1);
        Fragment water = meterPage(main, 2);

        addMeter(main, R.id.cl_add_ele_meter, "E1100010001");
        Activity add = addMeterScreen(main, R.id.cl_add_ele_meter);
        ((EditText) add.findViewById(R.id.et_device_no)).setText("E1100010001");
        add.findViewById(R.id.tv_add).performClick();
        app.waitUntil(() -> "该表已录入系统".equals(toast()));
        ((EditText) add.findViewById(R.id.et_device_no)).setText("E1100010002");
        add.findViewById(R.id.tv_add).performClick();
        app.waitUntil(add::isFinishing);
        addMeter(main, R.id.cl_add_water_meter, "W1100010001");

        app.waitUntil(() -> rowTexts(ele.getView()).contains("E1100010002"));
        assertTrue(rowTexts(ele.getView()).containsAll(java.util.Arrays.asList("E1100010001", "DDSY单相电表", "未安装")));
        app.waitUntil(() -> rowTexts(water.getView()).contains("W1100010001"));
        assertFalse(rowTexts(water.getView()).contains("E1100010001"));

        String room = room("13900110001", "龙井", 1, "1", "101", 3);
        bindInStore("E1100010001", room, 2);
        ele.getView().findViewById(R.id.cl_device_status).performClick();
        app.settle();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRowWithText(filter.getContentView(), "正常");
        app.waitUntil(() -> !rowTexts(ele.getView()).contains("E1100010002"));
        assertTrue(rowTexts(ele.getView()).containsAll(java.util.Arrays.asList("E1100010001", "龙井1栋101室", "已出租")));
        ele.getView().findViewById(R.id.cl_device_status).performClick();
        app.settle();
        clickRowWithText(filter.getContentView(), "默认");
        app.waitUntil(() -> rowTexts(ele.getView()).contains("E1100010002"));

        menu(main, ele, "E1100010001", R.id.cl_delete);
        dialogView(main, R.id.tv_sure).performClick();
        app.waitUntil(() -> AppDriver.texts(main).contains("无法删除设备"));
        dialogView(main, R.id.tv_sure).performClick();
        app.settle();
        menu(main, ele, "E1100010002", R.id.cl_delete);
        dialogView(main, R.id.tv_sure).performClick();
        app.waitUntil(() -> !rowTexts(ele.getView()).contains("E1100010002"));
        assertEquals(1, list(ele.getView()).getChildCount());
    }

    /**
     * K2: from a shared flat's room, one electricity meter bound to the flat (大房间) and one to the room (子房间),
     * the choice refused while no meter is picked; the room's meter swapped for another, the flat's unbound.
     */
    @Test
    public void bindRebindAndUnbindMeters() {
        MainActivity main = app.signIn("13900110002");
        for (String no : new String[]{"E1100020001", "E1100020002", "E1100020003"}) {
            addMeter(main, R.id.cl_add_ele_meter, no);
        }
        String room = room("13900110002", "梅家坞", 2, "2", "201", 1);
        FragmentActivity info = meterInfo(room, 2, 2);

        bind(info, 1, "E1100020001");
        app.waitUntil(() -> texts(page(info, 1)).contains("电表号：E1100020001"));
        bind(info, 2, "E1100020002");
        app.waitUntil(() -> texts(page(info, 2)).contains("电表号：E1100020002"));
        assertEquals("1", String.valueOf(AppDriver.server().store().one("meterInfo", "meterNo", "E1100020001").get("houseType")));

        page(info, 2).getView().findViewById(R.id.tv_exchange).performClick();
        Activity list = next();
        app.waitUntil(() -> rowTexts(list.getWindow().getDecorView()).contains("E1100020003"));
        assertFalse(rowTexts(list.getWindow().getDecorView()).contains("E1100020001"));
        clickRowWithText(list.getWindow().getDecorView(), "E1100020003");
        dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> texts(page(info, 2)).contains("电表号：E1100020003"));
        assertEquals("", AppDriver.server().store().one("meterInfo", "meterNo", "E1100020002").get("houseInfoDetailId"));

        ((androidx.viewpager.widget.ViewPager) info.findViewById(R.id.vp_main)).setCurrentItem(0, false);
        app.settle();
        info.findViewById(R.id.tv_button).performClick();
        dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> "解除成功".equals(toast()));
        assertEquals("", AppDriver.server().store().one("meterInfo", "meterNo", "E1100020001").get("houseInfoDetailId"));
        assertEquals(room, AppDriver.server().store().one("meterInfo", "meterNo", "E1100020003").get("houseInfoDetailId"));
    }

    /**
     * K3: a bound electricity meter read remotely from its page (the platform's task polled until done: the reading
     * and relay state shown), then its power switched off and on again (a second switch at once is refused).
     */
    @Test
    public void readAndSwitchElectricityMeter() {
        MainActivity main = app.signIn("13900110003");
        Fragment ele = meterPage(main, 1);
        addMeter(main, R.id.cl_add_ele_meter, "E1100030001");
        addMeter(main, R.id.cl_add_ele_meter, "E1100030002");
        bind(meterInfo(room("13900110003", "灵隐", 1, "3", "301", 1), 2, 1), 2, "E1100030001");
        Map<String, Object> meter = AppDriver.server().store().one("meterInfo", "meterNo", "E1100030001");
        meter.put("reading", 12.5);
        app.waitUntil(() -> rowTexts(ele.getView()).contains("正常"));
        clickRowWithText(ele.getView(), "E1100030001");
        FragmentActivity info = (FragmentActivity) next();
        app.waitUntil(() -> AppDriver.texts(info).contains("电表号：E1100030001"));

        Constant.ReadEleMeterTime = 0;
        info.findViewById(R.id.tv_read_meter).performClick();
        app.waitUntil(() -> AppDriver.texts(info).contains("抄表成功：E1100030001"));
        assertTrue(AppDriver.texts(info).contains("继电器状态：合闸\n电表度数：12.5\n数据时间：" + meter.get("lastTelletTime")));
        dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> AppDriver.texts(info).contains("12.5"));

        Constant.BrakeTime = 0;
        info.findViewById(R.id.tv_broken_brake_yes).performClick();
        dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> "操作成功".equals(toast()));
        app.waitUntil(() -> AppDriver.texts(info).contains("合闸"));
        assertEquals(false, meter.get("relayOn"));
        info.findViewById(R.id.tv_broken_brake_yes).performClick();
        app.settle();
        assertTrue(toast().startsWith("操作频繁"));
        Constant.BrakeTime = 0;
        info.findViewById(R.id.tv_broken_brake_yes).performClick();
        dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> Boolean.TRUE.equals(meter.get("relayOn")));
        app.waitUntil(() -> AppDriver.texts(info).contains("断闸"));
    }

    /**
     * K6: two electricity prices added to the store's list (an empty one refused); a bound meter set to one of them
     * with a balance alert (one over 100 refused); that price cannot be deleted while in use, and is replaced by the
     * other, which its meter then uses.
     */
    @Test
    public void setMeterPlanAndKeepPriceList() {
        MainActivity main = app.signIn("13900110006");
        Fragment ele = meterPage(main, 1);
        addMeter(main, R.id.cl_add_ele_meter, "E1100060001");
        bind(meterInfo(room("13900110006", "九溪", 1, "6", "601", 1), 2, 1), 2, "E1100060001");
        Map<String, Object> meter = AppDriver.server().store().one("meterInfo", "meterNo", "E1100060001");

        deviceTab(main).getView().findViewById(R.id.iv_add).performClick();
        app.settle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cl_fee_setting).performClick();
        FragmentActivity prices = (FragmentActivity) next();
        android.widget.ListView list = priceList(prices);
        app.waitUntil(() -> list.getAdapter().getCount() == 1);
        for (String price : new String[]{"", "1.2", "1.5"}) {
            priceFragment(prices).getView().findViewById(R.id.cl_add).performClick();
            Activity add = next();
            ((EditText) add.findViewById(R.id.et_price)).setText(price);
            add.findViewById(R.id.tv_save).performClick();
            if (price.isEmpty()) {
                app.waitUntil(() -> "请输入单价".equals(toast()));
                add.finish();
            } else {
                app.waitUntil(add::isFinishing);
                int count = "1.2".equals(price) ? 2 : 3;
                app.waitUntil(() -> list.getAdapter().getCount() == count);
            }
        }

        clickRowWithText(ele.getView(), "E1100060001");
        Activity info = next();
        app.waitUntil(() -> AppDriver.texts(info).contains("1.00元/kWh"));
        info.findViewById(R.id.tv_update_setting).performClick();
        Activity set = next();
        app.settle();
        set.findViewById(R.id.cl_cur_price).performClick();
        pickOption(set, 1);
        ((EditText) set.findViewById(R.id.et_balance_notice)).setText("150");
        set.findViewById(R.id.tv_save).performClick();
        app.waitUntil(() -> "余额提醒最大不可超过100元".equals(toast()));
        ((EditText) set.findViewById(R.id.et_balance_notice)).setText("20");
        set.findViewById(R.id.tv_save).performClick();
        app.waitUntil(set::isFinishing);
        app.waitUntil(() -> AppDriver.texts(info).contains("1.20元/kWh"));
        assertTrue(AppDriver.texts(info).contains("20.00元"));

        list.performItemClick(null, 1, 1);
        Activity reset = next();
        app.settle();
        reset.findViewById(R.id.tv_delete).performClick();
        dialogView(reset, R.id.tv_sure).performClick();
        app.waitUntil(() -> "该单价有设备正在使用，请先变更单价".equals(toast()));
        reset.findViewById(R.id.tv_change).performClick();
        dialogView(reset, R.id.tv_sure).performClick();
        android.widget.ListView choices = (android.widget.ListView) dialogView(reset, R.id.list_view);
        app.waitUntil(() -> choices.getAdapter().getCount() == 3);
        choices.performItemClick(null, 2, 2);
        app.waitUntil(reset::isFinishing);
        app.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("1.50元/kWh", AppDriver.server().store().byId("meterPrice", meter.get("meterPriceId")).get("priceDesc"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The screen the app opens next (ARouter may start it a moment later). */
    private Activity next() {
        Activity[] next = new Activity[1];
        app.waitUntil(() -> (next[0] = app.follow()) != null);
        return next[0];
    }

    private static DeviceFragment deviceTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceFragment) {
                return (DeviceFragment) f;
            }
        }
        throw new AssertionError("no 设备 tab");
    }

    /** A page of the 设备 tab: 1 电表, 2 水表. */
    private Fragment meterPage(MainActivity main, int page) {
        main.findViewById(R.id.fragmentNavigation2).performClick();
        app.settle();
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("f" + page);
        assertTrue(f != null && f.getView() != null);
        return f;
    }

    /** Opens 添加水表 / 添加电表 from the tab's add drop-down. */
    private Activity addMeterScreen(MainActivity main, int item) {
        deviceTab(main).getView().findViewById(R.id.iv_add).performClick();
        app.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        Activity add = next();
        app.waitUntil(() -> AppDriver.texts(add).contains("DDSY单相电表"));
        app.settle();
        return add;
    }

    private void addMeter(MainActivity main, int item, String meterNo) {
        Activity add = addMeterScreen(main, item);
        ((EditText) add.findViewById(R.id.et_device_no)).setText(meterNo);
        add.findViewById(R.id.tv_add).performClick();
        app.waitUntil(add::isFinishing);
    }

    /** The room's meter screen of one type, as the room menu opens it (水表信息 / 电表信息). */
    private FragmentActivity meterInfo(String room, int meterType, int leasingMode) {
        com.valnevo.axz.landlord.bean.dto.MeterDto dto = new com.valnevo.axz.landlord.bean.dto.MeterDto();
        dto.setMeterType(meterType);
        dto.setLeasingMode(leasingMode);
        dto.setHouseInfoId((String) AppDriver.server().store().byId("houseInfoDetail", room).get("houseInfoId"));
        dto.setHouseDetailId(room);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/meter/act/waterele/info").withParcelable("MeterDto", dto).navigation();
        FragmentActivity info = (FragmentActivity) next();
        app.waitUntil(() -> page(info, 2) != null && page(info, 2).getView() != null);
        return info;
    }

    /** The page of the room's meter screen for 大房间 (1) or 子房间 (2). */
    private static Fragment page(FragmentActivity info, int roomType) {
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("RoomType") == roomType) {
                return f;
            }
        }
        return null;
    }

    private static List<String> texts(Fragment page) {
        List<String> texts = new ArrayList<>();
        collect(page.getView(), texts);
        return texts;
    }

    /** On a page without a meter: 绑定 → 选择电表 (confirmed once with none picked) → the meter from the list → 确定. */
    private void bind(FragmentActivity info, int roomType, String meterNo) {
        page(info, roomType).getView().findViewById(R.id.tv_bind_meter).performClick();
        Activity choose = next();
        app.waitUntil(() -> AppDriver.texts(choose).contains("1.00元/kWh"));
        choose.findViewById(R.id.tv_complete).performClick();
        dialogView(choose, R.id.tv_sure).performClick();
        app.settle();
        app.waitUntil(() -> "请选择表具".equals(toast()));
        choose.findViewById(R.id.cl_choose).performClick();
        Activity list = next();
        app.waitUntil(() -> rowTexts(list.getWindow().getDecorView()).contains(meterNo));
        clickRowWithText(list.getWindow().getDecorView(), meterNo);
        assertTrue(list.isFinishing());
        choose.findViewById(R.id.tv_complete).performClick();
        dialogView(choose, R.id.tv_sure).performClick();
        app.waitUntil(choose::isFinishing);
    }

    /** The 电费 page of the price list screen. */
    private static Fragment priceFragment(FragmentActivity prices) {
        for (Fragment f : prices.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("Type") == 2 && f.getView() != null) {
                return f;
            }
        }
        throw new AssertionError("no 电费 page");
    }

    private android.widget.ListView priceList(FragmentActivity prices) {
        app.settle();
        return priceFragment(prices).getView().findViewById(R.id.list_view);
    }

    /** Turns the picker shown over the screen to a choice and confirms it. */
    private void pickOption(Activity activity, int index) {
        app.settle();
        List<View> views = all(activity.getWindow().getDecorView());
        for (View v : views) {
            if (v instanceof com.contrarywind.view.WheelView && v.isShown()) {
                ((com.contrarywind.view.WheelView) v).setCurrentItem(index);
            }
        }
        for (View v : views) {
            if (v.getId() == R.id.tv_sure && v.isShown()) {
                v.performClick();
            }
        }
        app.settle();
    }

    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    private static String landlordId(String phone) {
        return (String) AppDriver.server().store().one("landlordInfo", "phone", phone).get("id");
    }

    /** A room of a house of the landlord's store (made on area E's screens), as a record of the stand-in. */
    private static String room(String phone, String estate, int leasingMode, String building, String number, int roomStatus) {
        Map<String, Object> house = new LinkedHashMap<>();
        house.put("landlordInfoId", landlordId(phone));
        house.put("storeInfoId", AppDriver.server().store().one("storeInfo", "landlordInfoId", landlordId(phone)).get("id"));
        house.put("leasingMode", String.valueOf(leasingMode));
        house.put("housingEstate", estate);
        house.put("building", building);
        house.put("floor", number.substring(0, 1));
        house.put("room", number);
        house.put("status", 3);
        AppDriver.server().store().insert("houseInfo", house);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("houseInfoId", house.get("id"));
        detail.put("name", leasingMode == 1 ? estate + number : "A");
        detail.put("houseStatus", roomStatus);
        return (String) AppDriver.server().store().insert("houseInfoDetail", detail).get("id");
    }

    /** A meter bound to a room as the K2 screens bind it, at the area's default price. */
    private static Map<String, Object> bindInStore(String meterNo, String room, int houseType) {
        Map<String, Object> meter = AppDriver.server().store().one("meterInfo", "meterNo", meterNo);
        meter.put("houseInfoDetailId", room);
        meter.put("houseType", houseType);
        meter.put("meterPriceId", "1".equals(String.valueOf(meter.get("type"))) ? "mp1011" : "mp1012");
        meter.put("reminderBalance", 10.0);
        meter.put("allowArrears", 10.0);
        meter.put("autoCloses", 1);
        return meter;
    }

    /** Opens the menu of a meter row and picks an entry. */
    private void menu(MainActivity main, Fragment page, String meterNo, int entry) {
        RecyclerView rv = list(page.getView());
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains(meterNo)) {
                rv.getChildAt(i).findViewById(R.id.cl_menu).performClick();
                app.settle();
                dialogView(main, entry).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no meter " + meterNo);
    }

    private static RecyclerView list(View root) {
        return layout(root.findViewById(R.id.recycle_view));
    }

    private static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The texts of the rows of the list (recycle_view) under root. */
    private static List<String> rowTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(list(root), texts);
        return texts;
    }

    private void clickRowWithText(View root, String text) {
        RecyclerView rv = root.findViewById(R.id.recycle_view) != null ? list(root) : layout(root.findViewById(R.id.rv_data));
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains(text)) {
                rv.getChildAt(i).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A view of the dialog fragment shown over the activity (waits for it). */
    private View dialogView(Activity activity, int id) {
        View[] view = new View[1];
        app.waitUntil(() -> (view[0] = dialogButton(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), id)) != null);
        return view[0];
    }

    private static View dialogButton(List<Fragment> fragments, int id) {
        for (Fragment f : fragments) {
            View inner = f.isAdded() ? dialogButton(f.getChildFragmentManager().getFragments(), id) : null;
            if (inner != null) {
                return inner;
            }
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                View view = ((DialogFragment) f).getDialog().findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, also when it shows it in a view of its own. */
    private static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        List<String> texts = new ArrayList<>();
        if (latest != null && latest.getView() != null) {
            collect(latest.getView(), texts);
        }
        return texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts.get(0);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
