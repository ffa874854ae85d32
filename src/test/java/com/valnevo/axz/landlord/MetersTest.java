package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.landlordId;
import static com.valnevo.axz.landlord.AppDriver.list;
import static com.valnevo.axz.landlord.AppDriver.rowTexts;
import static com.valnevo.axz.landlord.AppDriver.toastText;
import static com.valnevo.axz.landlord.LocksTest.row;
import static com.valnevo.axz.landlord.LocksTest.storeId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnevo.axz.landlord.fragment.device.DeviceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Water and electricity meters, from the 设备 tab of MainActivity, and the prices from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class MetersTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Two electricity meters and a water meter added from the tab's add drop-down (a number already taken is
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
        app.waitUntil(() -> "该表已录入系统".equals(toastText()));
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
        app.clickRowWithText(filter.getContentView(), "正常");
        app.waitUntil(() -> !rowTexts(ele.getView()).contains("E1100010002"));
        assertTrue(rowTexts(ele.getView()).containsAll(java.util.Arrays.asList("E1100010001", "龙井1栋101室", "已出租")));
        ele.getView().findViewById(R.id.cl_device_status).performClick();
        app.settle();
        app.clickRowWithText(filter.getContentView(), "默认");
        app.waitUntil(() -> rowTexts(ele.getView()).contains("E1100010002"));

        app.menu(main, ele, "E1100010001", R.id.cl_delete);
        app.dialogView(main, R.id.tv_sure).performClick();
        // the tab's dialog, read in its own window (MainActivity's certification prompt may be the latest one)
        app.waitUntil(() -> AppDriver.texts(app.dialogView(main, R.id.tv_sure).getRootView()).contains("无法删除设备"));
        app.dialogView(main, R.id.tv_sure).performClick();
        app.settle();
        app.menu(main, ele, "E1100010002", R.id.cl_delete);
        app.dialogView(main, R.id.tv_sure).performClick();
        app.waitUntil(() -> !rowTexts(ele.getView()).contains("E1100010002"));
        assertEquals(1, list(ele.getView()).getChildCount());
    }

    /**
     * From a shared flat's room, one electricity meter bound to the flat (大房间) and one to the room (子房间),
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
        // a page with no meter offers binding only, a bound one no binding
        assertFalse(AppDriver.texts(page(info, 1).getView()).contains("读取电表"));

        bind(info, 1, "E1100020001");
        app.waitUntil(() -> AppDriver.texts(page(info, 1).getView()).contains("电表号：E1100020001"));
        assertFalse(AppDriver.texts(page(info, 1).getView()).contains("绑定电表"));
        bind(info, 2, "E1100020002");
        app.waitUntil(() -> AppDriver.texts(page(info, 2).getView()).contains("电表号：E1100020002"));
        assertEquals("1", String.valueOf(AppDriver.server().store().one("meterInfo", "meterNo", "E1100020001").get("houseType")));

        page(info, 2).getView().findViewById(R.id.tv_exchange).performClick();
        Activity list = app.next();
        app.waitUntil(() -> rowTexts(list.getWindow().getDecorView()).contains("E1100020003"));
        assertFalse(rowTexts(list.getWindow().getDecorView()).contains("E1100020001"));
        app.clickRowWithText(list.getWindow().getDecorView(), "E1100020003");
        app.dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> AppDriver.texts(page(info, 2).getView()).contains("电表号：E1100020003"));
        assertEquals("", AppDriver.server().store().one("meterInfo", "meterNo", "E1100020002").get("houseInfoDetailId"));

        ((androidx.viewpager.widget.ViewPager) info.findViewById(R.id.vp_main)).setCurrentItem(0, false);
        app.settle();
        info.findViewById(R.id.tv_button).performClick();
        app.dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> "解除成功".equals(toastText()));
        assertEquals("", AppDriver.server().store().one("meterInfo", "meterNo", "E1100020001").get("houseInfoDetailId"));
        assertEquals(room, AppDriver.server().store().one("meterInfo", "meterNo", "E1100020003").get("houseInfoDetailId"));
    }

    /**
     * A bound electricity meter read remotely from its page (the platform's task polled until done: the reading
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
        app.clickRowWithText(ele.getView(), "E1100030001");
        FragmentActivity info = (FragmentActivity) app.next();
        app.waitUntil(() -> AppDriver.texts(info).contains("电表号：E1100030001"));

        Constant.ReadEleMeterTime = 0;
        info.findViewById(R.id.tv_read_meter).performClick();
        app.waitUntil(() -> AppDriver.texts(info).contains("抄表成功：E1100030001"));
        assertTrue(AppDriver.texts(info).contains("继电器状态：合闸\n电表度数：12.5\n数据时间：" + meter.get("lastTelletTime")));
        app.dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> AppDriver.texts(info).contains("12.5"));

        Constant.BrakeTime = 0;
        info.findViewById(R.id.tv_broken_brake_yes).performClick();
        app.dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> "操作成功".equals(toastText()));
        // the relay status shows 合闸 or 断闸 at all times: the button, which offers the other, tells the reloaded state
        app.waitUntil(() -> "合闸".equals(AppDriver.text(info, R.id.tv_broken_brake_yes)));
        assertEquals(false, meter.get("relayOn"));
        info.findViewById(R.id.tv_broken_brake_yes).performClick();
        app.settle();
        assertTrue(toastText().startsWith("操作频繁"));
        Constant.BrakeTime = 0;
        info.findViewById(R.id.tv_broken_brake_yes).performClick();
        app.dialogView(info, R.id.tv_sure).performClick();
        app.waitUntil(() -> Boolean.TRUE.equals(meter.get("relayOn")));
        app.waitUntil(() -> "断闸".equals(AppDriver.text(info, R.id.tv_broken_brake_yes)));
    }

    /**
     * A bound meter recharged twice from its page (refused at first with no amount), by a preset and by a typed
     * amount paid by 微信, then part refunded (refused over the balance and with no method); the balance follows, both
     * record lists show what was done, and the recharges filtered by pay way.
     */
    @Test
    public void rechargeRefundAndSeeRecords() {
        Activity info = newMeterPage("13900101004", "E1101040001", "满觉陇", "4", "401");

        info.findViewById(R.id.tv_recharge).performClick();
        Activity recharge = app.next();
        app.waitUntil(() -> AppDriver.texts(recharge).contains("E1101040001"));
        recharge.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(() -> "请输入自定义金额".equals(toastText()));
        ((android.widget.CheckBox) recharge.findViewById(R.id.cb_one_hundred)).setChecked(true);
        recharge.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(() -> AppDriver.texts(recharge).contains("成功充值电费100.0元"));
        app.dialogView(recharge, R.id.tv_sure).performClick();
        assertTrue(recharge.isFinishing());
        info.findViewById(R.id.tv_recharge).performClick();
        Activity again = app.next();
        app.waitUntil(() -> AppDriver.texts(again).contains("100.00元"));
        ((EditText) again.findViewById(R.id.et_amount)).setText("25.5");
        again.findViewById(R.id.cl_pay_type).performClick();
        app.pickOption(again, 3);
        again.findViewById(R.id.tv_complete).performClick();
        app.dialogView(again, R.id.tv_sure).performClick();
        app.waitUntil(() -> AppDriver.texts(info).contains("125.50元"));

        info.findViewById(R.id.tv_refund).performClick();
        Activity refund = app.next();
        app.waitUntil(() -> "125.50".equals(((EditText) refund.findViewById(R.id.et_refund_amount)).getText().toString()));
        ((EditText) refund.findViewById(R.id.et_refund_amount)).setText("200");
        refund.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(() -> "退款金额不能超过账户余额".equals(toastText()));
        ((EditText) refund.findViewById(R.id.et_refund_amount)).setText("30");
        refund.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(() -> "请选择退款方式".equals(toastText()));
        refund.findViewById(R.id.cl_refund_type).performClick();
        app.pickOption(refund, 2);
        refund.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(refund::isFinishing);
        app.waitUntil(() -> AppDriver.texts(info).contains("95.50元"));

        info.findViewById(R.id.tv_recharge_record).performClick();
        Activity recharges = app.next();
        app.waitUntil(() -> rowTexts(recharges.getWindow().getDecorView()).contains("25.50元"));
        assertTrue(rowTexts(recharges.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("100.00元", "现金", "微信")));
        recharges.findViewById(R.id.cl_pay_type).performClick();
        app.settle();
        app.clickRowWithText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信");
        app.waitUntil(() -> !rowTexts(recharges.getWindow().getDecorView()).contains("100.00元"));
        assertTrue(rowTexts(recharges.getWindow().getDecorView()).contains("25.50元"));
        info.findViewById(R.id.tv_refund_record).performClick();
        Activity refunds = app.next();
        app.waitUntil(() -> rowTexts(refunds.getWindow().getDecorView()).contains("30.00元"));
        assertTrue(rowTexts(refunds.getWindow().getDecorView()).contains("支付宝转账"));
    }

    /** An amount typed, then a preset ticked: the preset is what is charged. */
    @Test
    public void presetTickedAfterTypingIsCharged() {
        Activity info = newMeterPage("13900101007", "E1101070001", "云栖", "7", "701");
        info.findViewById(R.id.tv_recharge).performClick();
        Activity recharge = app.next();
        EditText amount = recharge.findViewById(R.id.et_amount);
        amount.requestFocus();
        amount.setText("25.5");
        recharge.findViewById(R.id.cb_fifty).performClick();
        recharge.findViewById(R.id.tv_complete).performClick();
        app.waitUntil(() -> AppDriver.texts(recharge).contains("成功充值电费50.0元"));
    }

    /**
     * A meter's use from its page: today's two readings each on the chart and in the list, then the month's
     * summed per day, a reading of the month before left out.
     */
    @Test
    public void useHistoryAndChart() {
        MainActivity main = app.signIn("13900101005");
        Fragment ele = meterPage(main, 1);
        addMeter(main, R.id.cl_add_ele_meter, "E1101050001");
        Map<String, Object> meter = bindInStore("E1101050001", room("13900101005", "虎跑", 1, "5", "501", 3), 2);
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.add(java.util.Calendar.MONTH, -1);
        reading(meter, before, "20:00:00", 4, 4);
        java.util.Calendar day = java.util.Calendar.getInstance();
        reading(meter, day, "08:00:00", 10, 6);
        reading(meter, day, "09:30:00", 19, 9);
        app.waitUntil(() -> rowTexts(ele.getView()).contains("E1101050001"));
        app.clickRowWithText(ele.getView(), "E1101050001");
        Activity info = app.next();
        app.waitUntil(() -> AppDriver.texts(info).contains("电表号：E1101050001"));

        info.findViewById(R.id.tv_use_record).performClick();
        Activity use = app.next();
        com.valnevo.axz.landlord.view.MyLineChart chart = use.findViewById(R.id.line_chart);
        app.waitUntil(() -> chart.getData() != null && rowTexts(use.getWindow().getDecorView()).contains("9.00元"));
        assertEquals(java.util.Arrays.asList(6f, 9f), ys(chart));
        assertEquals("09:30", chart.getXAxis().getFormattedLabel(1));
        assertTrue(rowTexts(use.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("19.0", "6.0kWh", "6.00元")));

        use.findViewById(R.id.rb_month).performClick();
        // the list and the chart come from two calls: wait for both
        app.waitUntil(() -> rowTexts(use.getWindow().getDecorView()).contains("15.00元") && ys(chart).size() == 1);
        assertEquals(java.util.Collections.singletonList(15f), ys(chart));
        assertEquals(new java.text.SimpleDateFormat("MM.dd").format(day.getTime()), chart.getXAxis().getFormattedLabel(0));
        assertFalse(rowTexts(use.getWindow().getDecorView()).contains("6.00元"));
    }

    /**
     * Two electricity prices added to the store's list (an empty one refused); a bound meter set to one of them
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
        FragmentActivity prices = (FragmentActivity) app.next();
        android.widget.ListView list = priceList(prices);
        app.waitUntil(() -> list.getAdapter().getCount() == 1);
        for (String price : new String[]{"", "1.2", "1.5"}) {
            priceFragment(prices).getView().findViewById(R.id.cl_add).performClick();
            Activity add = app.next();
            ((EditText) add.findViewById(R.id.et_price)).setText(price);
            add.findViewById(R.id.tv_save).performClick();
            if (price.isEmpty()) {
                app.waitUntil(() -> "请输入单价".equals(toastText()));
                add.finish();
            } else {
                app.waitUntil(add::isFinishing);
                int count = "1.2".equals(price) ? 2 : 3;
                app.waitUntil(() -> list.getAdapter().getCount() == count);
            }
        }

        app.waitUntil(() -> rowTexts(ele.getView()).contains("E1100060001"));
        app.clickRowWithText(ele.getView(), "E1100060001");
        Activity info = app.next();
        app.waitUntil(() -> AppDriver.texts(info).contains("1.00元/kWh"));
        info.findViewById(R.id.tv_update_setting).performClick();
        Activity set = app.next();
        app.settle();
        LocksTest.pickListed(app, set, R.id.cl_cur_price, 1); // the prices come after the meter's reply, which fills the form
        ((EditText) set.findViewById(R.id.et_balance_notice)).setText("150");
        set.findViewById(R.id.tv_save).performClick();
        app.waitUntil(() -> "余额提醒最大不可超过100元".equals(toastText()));
        ((EditText) set.findViewById(R.id.et_balance_notice)).setText("20");
        set.findViewById(R.id.tv_save).performClick();
        app.waitUntil(set::isFinishing);
        app.waitUntil(() -> AppDriver.texts(info).contains("1.20元/kWh"));
        assertTrue(AppDriver.texts(info).contains("20.00元"));

        list.performItemClick(null, 1, 1);
        Activity reset = app.next();
        app.settle();
        reset.findViewById(R.id.tv_delete).performClick();
        app.dialogView(reset, R.id.tv_sure).performClick();
        app.waitUntil(() -> "该单价有设备正在使用，请先变更单价".equals(toastText()));
        android.widget.ListView[] choices = new android.widget.ListView[1];
        app.waitUntil(() -> { // the picker copies the prices when it opens: one opened before they come is opened again
            reset.findViewById(R.id.tv_change).performClick();
            app.dialogView(reset, R.id.tv_sure).performClick();
            choices[0] = (android.widget.ListView) app.dialogView(reset, R.id.list_view);
            if (choices[0].getAdapter().getCount() == 3) {
                return true;
            }
            choices[0].getRootView().findViewById(R.id.tv_cancel).performClick();
            app.idle();
            return false;
        });
        choices[0].performItemClick(null, 2, 2);
        app.waitUntil(reset::isFinishing);
        app.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("1.50元/kWh", AppDriver.server().store().byId("meterPrice", meter.get("meterPriceId")).get("priceDesc"));
    }

    // ---- helpers ------------------------------------------------------------------------------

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
        Activity add = app.next();
        app.waitUntil(() -> AppDriver.texts(add).contains("DDSY单相电表"));
        // 录入 reads the store list of a reply of its own, which shows nothing on the screen
        app.waitUntil(() -> AppDriver.stored(add, "baseStoreBean") != null);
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
        FragmentActivity info = (FragmentActivity) app.next();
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

    /** On a page without a meter: 绑定 → 选择电表 (confirmed once with none picked) → the meter from the list → 确定. */
    private void bind(FragmentActivity info, int roomType, String meterNo) {
        page(info, roomType).getView().findViewById(R.id.tv_bind_meter).performClick();
        Activity choose = app.next();
        app.waitUntil(() -> AppDriver.texts(choose).contains("1.00元/kWh"));
        choose.findViewById(R.id.tv_complete).performClick();
        app.dialogView(choose, R.id.tv_sure).performClick();
        app.settle();
        app.waitUntil(() -> "请选择表具".equals(toastText()));
        choose.findViewById(R.id.cl_choose).performClick();
        Activity list = app.next();
        app.waitUntil(() -> rowTexts(list.getWindow().getDecorView()).contains(meterNo));
        app.clickRowWithText(list.getWindow().getDecorView(), meterNo);
        assertTrue(list.isFinishing());
        choose.findViewById(R.id.tv_complete).performClick();
        app.dialogView(choose, R.id.tv_sure).performClick();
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

    /** A room of a house of the landlord's store (made on the house screens), as a record of the stand-in. */
    private static String room(String phone, String estate, int leasingMode, String building, String number, int roomStatus) {
        Map<String, Object> house = row("houseInfo", "landlordInfoId", landlordId(phone), "storeInfoId", storeId(phone), "leasingMode",
                String.valueOf(leasingMode), "housingEstate", estate, "building", building, "floor", number.substring(0, 1), "room", number, "status", 3);
        return (String) row("houseInfoDetail", "houseInfoId", house.get("id"), "name", leasingMode == 1 ? estate + number : "A",
                "houseStatus", roomStatus).get("id");
    }

    /** A reading of the meter on the day at the time, as the remote reading task leaves it at the meter's 1.00 price. */
    private static void reading(Map<String, Object> meter, java.util.Calendar day, String time, double reading, double used) {
        row("meterRecord", "meterInfoId", meter.get("id"), "reading", reading, "used", used, "amount", used, "priceDesc", "1.00元/kWh",
                "lastTelletTime", new java.text.SimpleDateFormat("yyyy-MM-dd ").format(day.getTime()) + time);
    }

    /** The values the chart was given. */
    private static List<Float> ys(com.valnevo.axz.landlord.view.MyLineChart chart) {
        List<Float> ys = new java.util.ArrayList<>();
        for (com.github.mikephil.charting.data.Entry entry : chart.getData().getDataSetByIndex(0).getValues()) {
            ys.add(entry.getY());
        }
        return ys;
    }

    /** A new electricity meter bound to a room of the landlord's store, opened from the 电表 page: its page, at 0.00元. */
    private Activity newMeterPage(String phone, String meterNo, String estate, String building, String roomNo) {
        MainActivity main = app.signIn(phone);
        Fragment ele = meterPage(main, 1);
        addMeter(main, R.id.cl_add_ele_meter, meterNo);
        bindInStore(meterNo, room(phone, estate, 1, building, roomNo, 3), 2);
        app.waitUntil(() -> rowTexts(ele.getView()).contains(meterNo));
        app.clickRowWithText(ele.getView(), meterNo);
        Activity info = app.next();
        app.waitUntil(() -> AppDriver.texts(info).contains("0.00元"));
        return info;
    }

    /** A meter bound to a room as the meter binding screens bind it, at the area's default price. */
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
}
