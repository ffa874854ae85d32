// Stand-in for the app's backend: endpoints (water and electricity meters, their prices, and a plain stand-in
// for the meter platform, a server that reads and switches the devices).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * A meter (table meterInfo: landlordInfoId, storeInfoId, meterNo, type 1 water / 2 electricity, deviceModelId,
 * houseInfoDetailId "" when unbound, houseType 1 the shared apartment / 2 a room, meterPriceId, reminderBalance,
 * allowArrears, autoCloses, balance, reading, relayOn, lastTelletTime). Prices (table meterPrice, plus the seeded
 * defaults of each operating area), recharges (meterRecharge), refunds (meterRefund), usage records (meterRecord,
 * one per completed reading) and platform tasks (meterTask: a reading or a switch, done when first asked for).
 */
class Meters {

    static void register(StubServer server) {
        server.register("meterInfo/add", false, Meters::addMeter);
        server.register("meterInfo/page", false, Meters::meterPage);
        server.register("meterInfo/delete", false, Meters::deleteMeters);
        server.register("meterInfo/single", false, c -> detail(c, meter(c, c.str("id"))));
        server.register("meterInfo/listByHouseDetailId", false, Meters::metersOfRoom);
        server.register("meterInfo/listMeterInfo", false, Meters::freeMeters);
        server.register("meterInfo/bindingMeter", false, Meters::bind);
        server.register("meterInfo/changeMeter", false, Meters::exchange);
        server.register("meterInfo/removeBinding", false, Meters::unbind);
        server.register("meterInfo/updateMeterPrice", false, Meters::updatePrice);
        server.register("meterInfo/meterReading", false, c -> task(c, "read"));
        server.register("meterInfo/switchOnMeter", false, c -> task(c, "on"));
        server.register("meterInfo/switchOutMeter", false, c -> task(c, "off"));
        server.register("meterInfo/queryTaskData", false, Meters::taskResult);
        server.register("meterInfo/useRecordsList", false, Meters::useRecords);
        server.register("meterInfo/useRecordsEcharts", false, Meters::useChart);
        server.register("meterRecharge/add", false, Meters::recharge);
        server.register("meterRefund/add", false, Meters::refund);
        server.register("meterInfo/rechargeList", false, c -> records(c, "meterRecharge"));
        server.register("meterInfo/refundList", false, c -> records(c, "meterRefund"));
        server.register("meterPrice/list", false, Meters::prices);
        server.register("meterPrice/findMeterPriceList", false, Meters::prices);
        server.register("meterPrice/listByUserType", false, Meters::prices);
        server.register("meterPrice/add", false, Meters::addPrice);
        server.register("meterPrice/delete", false, Meters::deletePrice);
    }

    static final String RELAY_ON = "00120001";
    private static final String RELAY_OFF = "00120002";
    private static final String[] STATUS = {"", "未安装", "离线", "正常"};
    private static final String[] PAY_WAY = {"", "小程序", "聚合支付", "收款码收款", "现金", "云闪付", "支付宝", "微信", "银行转账", "其他", "免租/已付", "对公转账"};
    private static final String[] REFUND_TYPE = {"", "现金", "银行转账", "支付宝转账", "微信转账", "其他"};

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static double dbl(Object value) {
        String text = Store.text(value);
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static boolean bound(Map<String, Object> meter) {
        return !Store.text(meter.get("houseInfoDetailId")).isEmpty();
    }

    /** The caller's meter with this id, else a refusal. */
    private static Map<String, Object> meter(Call c, Object id) {
        Map<String, Object> meter = c.store.byId("meterInfo", id);
        if (meter == null || !c.session.landlordInfoId.equals(meter.get("landlordInfoId"))) {
            throw new Fail("设备不存在");
        }
        return meter;
    }

    /** The ids of a body list ("ids"). */
    private static List<String> ids(Call c) {
        List<String> ids = new ArrayList<>();
        if (c.body.get("ids") != null && c.body.get("ids").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("ids")) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static String unit(Object type) {
        return "1".equals(Store.text(type)) ? "元/m³" : "元/kWh";
    }

    // ---- meters -------------------------------------------------------------------------------

    private static String modelName(Call c, Object modelId) {
        JsonElement list = c.store.seed.getAsJsonObject("dicts").get("7");
        for (JsonElement e : list == null ? new com.google.gson.JsonArray() : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(Store.text(modelId))) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** AddMeterArg: a meter number new to the platform, of a seeded model. */
    private static Object addMeter(Call c) {
        String meterNo = c.str("meterNo") == null ? "" : c.str("meterNo").trim();
        if (meterNo.isEmpty()) {
            throw new Fail("请输入表号");
        }
        if (c.store.one("meterInfo", "meterNo", meterNo) != null) {
            throw new Fail("该表已录入系统");
        }
        if (modelName(c, c.str("deviceModelId")).isEmpty()) {
            throw new Fail("请选择设备型号");
        }
        Map<String, Object> meter = new LinkedHashMap<>();
        meter.put("landlordInfoId", c.session.landlordInfoId);
        meter.put("storeInfoId", c.str("storeInfoId"));
        meter.put("meterNo", meterNo);
        meter.put("type", c.num("type"));
        meter.put("deviceModelId", c.str("deviceModelId"));
        meter.put("houseInfoDetailId", "");
        meter.put("houseType", 0);
        meter.put("meterPriceId", "");
        meter.put("balance", 0.0);
        meter.put("reading", 0.0);
        meter.put("relayOn", true);
        meter.put("lastTelletTime", "");
        c.store.insert("meterInfo", meter);
        return null;
    }

    /** The room a meter is bound to, and its house (null when unbound). */
    private static Map<String, Object> room(Store store, Map<String, Object> meter) {
        return bound(meter) ? store.byId("houseInfoDetail", meter.get("houseInfoDetailId")) : null;
    }

    private static Map<String, Object> houseOf(Store store, Map<String, Object> room) {
        return room == null ? null : store.byId("houseInfo", room.get("houseInfoId"));
    }

    private static String houseNumber(Map<String, Object> house, Map<String, Object> room, Map<String, Object> meter) {
        String unit = Store.text(house.get("unit"));
        String number = house.get("building") + "栋" + (unit == null || unit.isEmpty() ? "" : unit + "单元") + house.get("room") + "室";
        return "1".equals(Store.text(meter.get("houseType"))) || "1".equals(Store.text(house.get("leasingMode"))) ? number : number + room.get("name");
    }

    /** The fields that the list row, the room page and the detail share. */
    private static Map<String, Object> common(Call c, Map<String, Object> meter) {
        Map<String, Object> row = new LinkedHashMap<>();
        int status = bound(meter) ? 3 : 1;
        boolean on = Boolean.TRUE.equals(meter.get("relayOn"));
        row.put("id", meter.get("id"));
        row.put("meterNo", meter.get("meterNo"));
        row.put("type", meter.get("type"));
        row.put("status", status);
        row.put("statusDesc", STATUS[status]);
        row.put("isOnline", 1);
        row.put("isOnlineDesc", "在线");
        row.put("jdqzt", on ? RELAY_ON : RELAY_OFF);
        row.put("jdqztDesc", on ? "合闸" : "断闸");
        int install = !bound(meter) ? 0 : "1".equals(Store.text(meter.get("houseType"))) ? 2 : 1;
        row.put("installType", install);
        row.put("installDesc", install == 0 ? "" : install == 2 ? "公摊表" : "独立表");
        row.put("deviceModel", modelName(c, meter.get("deviceModelId")));
        row.put("reading", dbl(meter.get("reading")));
        row.put("lastTelletTime", meter.get("lastTelletTime"));
        row.put("autoCloses", meter.get("autoCloses") == null ? 0 : (int) dbl(meter.get("autoCloses")));
        Map<String, Object> room = room(c.store, meter);
        Map<String, Object> house = houseOf(c.store, room);
        if (house != null) {
            int houseStatus = (int) dbl(room.get("houseStatus"));
            row.put("houseInfoDetailId", meter.get("houseInfoDetailId"));
            row.put("houseInfoId", house.get("id"));
            row.put("houseName", house.get("housingEstate"));
            row.put("houseNumber", houseNumber(house, room, meter));
            row.put("houseStatus", houseStatus);
            row.put("houseStatusDesc", houseStatus == 3 ? "已出租" : "空置");
            row.put("leasingMode", (int) dbl(house.get("leasingMode")));
            row.put("leasingModeDesc", "2".equals(Store.text(house.get("leasingMode"))) ? "合租" : "整租");
            row.put("houseAddress", house.get("housingEstate") + Store.text(row.get("houseNumber")));
            row.put("name", room.get("tenantName"));
            row.put("isContract", 1);
        } else {
            row.put("houseName", "空");
            row.put("houseNumber", "空");
        }
        return row;
    }

    private static Map<String, Object> price(Call c, Object id) {
        for (Map<String, Object> price : priceList(c, 0)) {
            if (Store.text(price.get("id")).equals(Store.text(id))) {
                return price;
            }
        }
        return null;
    }

    /** MeterDetailBean. */
    private static Object detail(Call c, Map<String, Object> meter) {
        Map<String, Object> row = common(c, meter);
        Map<String, Object> price = price(c, meter.get("meterPriceId"));
        row.put("balanceDesc", money(dbl(meter.get("balance"))) + "元");
        row.put("chargingMode", 2);
        row.put("chargingModeDesc", "预付费");
        row.put("priceDesc", price == null ? "" : price.get("priceDesc"));
        row.put("reminderBalanceDesc", bound(meter) ? money(dbl(meter.get("reminderBalance"))) + "元" : "");
        row.put("allowArrearsDesc", bound(meter) ? money(dbl(meter.get("allowArrears"))) + "元" : "");
        row.put("houseType", null);
        return row;
    }

    /** MeterPageBean: the store's meters of one type, filtered by number, status, leasing mode and room status. */
    private static Object meterPage(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String search = c.str("meterNo") == null ? "" : c.str("meterNo").trim();
        for (Map<String, Object> meter : c.store.where("meterInfo", "storeInfoId", c.str("storeInfoId"))) {
            Map<String, Object> row = common(c, meter);
            if (c.num("type") != (int) dbl(meter.get("type")) || !Store.text(meter.get("meterNo")).contains(search)
                    || c.num("status") != 0 && c.num("status") != (int) row.get("status")
                    || c.num("leasingMode") != 0 && !Integer.valueOf(c.num("leasingMode")).equals(row.get("leasingMode"))
                    || c.num("houseStatus") != 0 && !Integer.valueOf(c.num("houseStatus")).equals(row.get("houseStatus"))) {
                continue;
            }
            rows.add(row);
        }
        return c.page(rows);
    }

    /** Only unbound meters may be deleted. */
    private static Object deleteMeters(Call c) {
        List<Map<String, Object>> meters = new ArrayList<>();
        for (String id : ids(c)) {
            Map<String, Object> meter = meter(c, id);
            if (bound(meter)) {
                throw new Fail("该设备已绑定房源，请先解除绑定");
            }
            meters.add(meter);
        }
        c.store.table("meterInfo").removeAll(meters);
        return null;
    }

    /** MeterInfoFromHouseBean list: the meters of one type bound to a room (as a room and as its apartment). */
    private static Object metersOfRoom(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> meter : c.store.where("meterInfo", "houseInfoDetailId", c.str("id"))) {
            if (c.num("type") != (int) dbl(meter.get("type")) || !c.session.landlordInfoId.equals(meter.get("landlordInfoId"))) {
                continue;
            }
            Map<String, Object> row = common(c, meter);
            Map<String, Object> price = price(c, meter.get("meterPriceId"));
            row.put("houseType", (int) dbl(meter.get("houseType")));
            row.put("houseTitleName", row.get("houseName"));
            row.put("balance", money(dbl(meter.get("balance"))));
            row.put("chargingMode", 1);
            row.put("meterPriceId", meter.get("meterPriceId"));
            row.put("price", price == null ? null : price.get("price"));
            row.put("reminderBalance", money(dbl(meter.get("reminderBalance"))));
            row.put("allowArrears", money(dbl(meter.get("allowArrears"))));
            rows.add(row);
        }
        return rows;
    }

    /** MeterListBean list: the store's unbound meters of one type whose number holds the search. */
    private static Object freeMeters(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String search = c.str("meterNo") == null ? "" : c.str("meterNo").trim();
        for (Map<String, Object> meter : c.store.where("meterInfo", "storeInfoId", c.str("id"))) {
            if (c.num("type") == (int) dbl(meter.get("type")) && !bound(meter) && Store.text(meter.get("meterNo")).contains(search)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", meter.get("id"));
                row.put("name", meter.get("meterNo"));
                row.put("deviceModel", modelName(c, meter.get("deviceModelId")));
                row.put("isOnline", 1);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The caller's meter of this number and type, else a refusal. */
    private static Map<String, Object> byNumber(Call c, String meterNo, int type) {
        Map<String, Object> meter = c.store.one("meterInfo", "meterNo", meterNo);
        if (meter == null || !c.session.landlordInfoId.equals(meter.get("landlordInfoId")) || type != (int) dbl(meter.get("type"))) {
            throw new Fail("设备不存在");
        }
        return meter;
    }

    /** The meter of this type bound to the room as houseType, or null. */
    private static Map<String, Object> boundTo(Call c, String roomId, int houseType, int type) {
        for (Map<String, Object> meter : c.store.where("meterInfo", "houseInfoDetailId", roomId)) {
            if ((int) dbl(meter.get("houseType")) == houseType && (int) dbl(meter.get("type")) == type) {
                return meter;
            }
        }
        return null;
    }

    private static void setPlan(Call c, Map<String, Object> meter) {
        if (price(c, c.str("meterPriceId")) == null) {
            throw new Fail("请选择单价");
        }
        meter.put("meterPriceId", c.str("meterPriceId"));
        meter.put("reminderBalance", dbl(c.str("reminderBalance")));
        meter.put("allowArrears", dbl(c.str("allowArrears")));
        meter.put("autoCloses", c.num("autoCloses"));
    }

    private static Object bind(Call c) {
        Map<String, Object> meter = byNumber(c, c.str("meterNo"), c.num("type"));
        Map<String, Object> room = c.store.byId("houseInfoDetail", c.str("houseInfoDetailId"));
        if (room == null) {
            throw new Fail("房间不存在");
        }
        if (bound(meter)) {
            throw new Fail("该表已绑定其他房间");
        }
        if (boundTo(c, c.str("houseInfoDetailId"), c.num("houseType"), c.num("type")) != null) {
            throw new Fail("该房间已绑定表具");
        }
        setPlan(c, meter);
        meter.put("houseInfoDetailId", c.str("houseInfoDetailId"));
        meter.put("houseType", c.num("houseType"));
        return null;
    }

    /** The room's meter is replaced by another: its plan and balance go to the new meter. */
    private static Object exchange(Call c) {
        Map<String, Object> old = boundTo(c, c.str("houseInfoDetailId"), c.num("houseType"), c.num("type"));
        Map<String, Object> meter = byNumber(c, c.str("meterNo"), c.num("type"));
        if (old == null) {
            throw new Fail("该房间未绑定表具");
        }
        if (bound(meter)) {
            throw new Fail("该表已绑定其他房间");
        }
        for (String key : new String[]{"houseInfoDetailId", "houseType", "meterPriceId", "reminderBalance", "allowArrears", "autoCloses", "balance"}) {
            meter.put(key, old.get(key));
        }
        old.put("houseInfoDetailId", "");
        old.put("balance", 0.0);
        return null;
    }

    private static Object unbind(Call c) {
        for (String id : ids(c)) {
            if (dbl(meter(c, id).get("balance")) > 0) {
                throw new Fail("该表还有余额，不能解除绑定");
            }
        }
        for (String id : ids(c)) {
            meter(c, id).put("houseInfoDetailId", "");
        }
        return null;
    }

    /** UpdateMeterPriceArg: the meter's price, and for a room's own meter its alert, arrears and cut-off. */
    private static Object updatePrice(Call c) {
        Map<String, Object> meter = meter(c, c.str("id"));
        if (price(c, c.str("meterPriceId")) == null) {
            throw new Fail("请选择单价");
        }
        if (dbl(c.str("reminderBalance")) > 100 || dbl(c.str("allowArrears")) > 9999) {
            throw new Fail("金额超出范围");
        }
        setPlan(c, meter);
        return null;
    }

    // ---- the meter platform (stand-in: a task is done when its result is first asked for) -------

    /** SwitchEleMeterBean: the platform's task id for a reading or a switch of a bound meter. */
    private static Object task(Call c, String action) {
        Map<String, Object> meter = meter(c, c.str("id"));
        if (!bound(meter)) {
            throw new Fail("设备未安装");
        }
        if (!"read".equals(action) && !"2".equals(Store.text(meter.get("type")))) {
            throw new Fail("水表不支持通断电");
        }
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("meterInfoId", meter.get("id"));
        task.put("action", action);
        task.put("done", false);
        c.store.insert("meterTask", task);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("taskId", task.get("id"));
        reply.put("meterNo", meter.get("meterNo"));
        reply.put("code", 0);
        reply.put("msg", "已下发");
        return reply;
    }

    /** MeterReadingResultBean: carries the task out on the meter's stored state and reports it. */
    private static Object taskResult(Call c) {
        Map<String, Object> task = c.store.byId("meterTask", c.str("id"));
        if (task == null) {
            throw new Fail("任务不存在");
        }
        Map<String, Object> meter = meter(c, task.get("meterInfoId"));
        if (!Boolean.TRUE.equals(task.get("done"))) {
            task.put("done", true);
            meter.put("lastTelletTime", now());
            if ("read".equals(task.get("action"))) {
                record(c, meter);
            } else {
                meter.put("relayOn", "on".equals(task.get("action")));
            }
        }
        boolean on = Boolean.TRUE.equals(meter.get("relayOn"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", meter.get("id"));
        result.put("meterNo", meter.get("meterNo"));
        result.put("type", meter.get("type"));
        result.put("jdqzt", on ? RELAY_ON : RELAY_OFF);
        result.put("jdqztDesc", on ? "合闸" : "断闸");
        result.put("lastTelletTime", meter.get("lastTelletTime"));
        result.put("reading", String.valueOf(dbl(meter.get("reading"))));
        result.put("residualAmount", money(dbl(meter.get("balance"))));
        return result;
    }

    /**
     * A reading: the use since the last reading is charged to the balance at the meter's price. An electricity
     * meter set to cut off is switched off when the balance falls below the allowed arrears.
     */
    private static void record(Call c, Map<String, Object> meter) {
        List<Map<String, Object>> before = c.store.where("meterRecord", "meterInfoId", meter.get("id"));
        double last = before.isEmpty() ? 0 : dbl(before.get(before.size() - 1).get("reading"));
        double reading = dbl(meter.get("reading"));
        Map<String, Object> price = price(c, meter.get("meterPriceId"));
        double unitPrice = price == null ? 0 : dbl(price.get("price"));
        double amount = (reading - last) * unitPrice;
        meter.put("balance", dbl(meter.get("balance")) - amount);
        if ("1".equals(Store.text(meter.get("autoCloses"))) && dbl(meter.get("balance")) < -dbl(meter.get("allowArrears"))) {
            meter.put("relayOn", false);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("meterInfoId", meter.get("id"));
        record.put("reading", reading);
        record.put("used", reading - last);
        record.put("amount", amount);
        record.put("priceDesc", price == null ? "" : price.get("priceDesc"));
        record.put("lastTelletTime", meter.get("lastTelletTime"));
        c.store.insert("meterRecord", record);
    }

    // ---- usage, recharges and refunds ---------------------------------------------------------

    /** A meter's records of one table within the request's month or year (recordTime "yyyy-MM" / "yyyy"), newest first. */
    private static List<Map<String, Object>> within(Call c, String table, String meterId, String timeKey, String period) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : c.store.where(table, "meterInfoId", meterId)) {
            if (period == null || period.isEmpty() || Store.text(row.get(timeKey)).startsWith(period)) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    /**
     * A meter's readings within the requested day, month or year (recordType 1, 2, 3 of recordTime "yyyy-MM-dd",
     * today when empty), oldest first: each reading for a day, summed per day for a month and per year for a year.
     */
    private static List<Map<String, Object>> usage(Call c, Map<String, Object> meter) {
        int type = c.num("recordType") < 1 || c.num("recordType") > 3 ? 1 : c.num("recordType");
        String time = c.str("recordTime") == null || c.str("recordTime").isEmpty() ? now() : c.str("recordTime");
        String period = time.substring(0, type == 1 ? 10 : type == 2 ? 7 : 4);
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> record : within(c, "meterRecord", Store.text(meter.get("id")), "lastTelletTime", period)) {
            String at = Store.text(record.get("lastTelletTime"));
            String key = type == 1 ? Store.text(record.get("id")) : at.substring(0, type == 2 ? 10 : 4);
            Map<String, Object> group = groups.get(key);
            if (group == null) {
                group = new LinkedHashMap<>(record);
                group.put("used", 0.0);
                group.put("amount", 0.0);
                group.put("label", type == 1 ? at : key);
                groups.put(key, group);
            }
            group.put("used", dbl(group.get("used")) + dbl(record.get("used")));
            group.put("amount", dbl(group.get("amount")) + dbl(record.get("amount")));
        }
        List<Map<String, Object>> rows = new ArrayList<>(groups.values());
        java.util.Collections.reverse(rows);
        return rows;
    }

    /** MeterRecordBean: one page of the period's use, newest first, with the period's use and spend. */
    private static Object useRecords(Call c) {
        Map<String, Object> meter = meter(c, c.str("meterInfoId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        double used = 0;
        double spent = 0;
        for (Map<String, Object> record : usage(c, meter)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", record.get("id"));
            row.put("reading", record.get("reading"));
            row.put("usedDesc", dbl(record.get("used")) + ("1".equals(Store.text(meter.get("type"))) ? "m³" : "kWh"));
            row.put("amountDesc", money(dbl(record.get("amount"))) + "元");
            row.put("priceDesc", record.get("priceDesc"));
            row.put("lastTelletTime", record.get("lastTelletTime"));
            rows.add(0, row);
            used += dbl(record.get("used"));
            spent += dbl(record.get("amount"));
        }
        Map<String, Object> page = c.page(rows);
        page.put("dayYield", String.valueOf(used));
        page.put("dayPrice", money(spent));
        page.put("expenditureAmount", spent);
        return page;
    }

    /** MeterEchartsRecordBean: the period's use, oldest first: its time label, use and spend. */
    private static Object useChart(Call c) {
        Map<String, Object> meter = meter(c, c.str("meterInfoId"));
        List<String> x = new ArrayList<>();
        List<String> used = new ArrayList<>();
        List<String> spent = new ArrayList<>();
        for (Map<String, Object> record : usage(c, meter)) {
            x.add(Store.text(record.get("label")));
            used.add(String.valueOf(dbl(record.get("used"))));
            spent.add(money(dbl(record.get("amount"))));
        }
        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("xaxisData", x);
        chart.put("data1", used);
        chart.put("data2", spent);
        return chart;
    }

    private static Object recharge(Call c) {
        Map<String, Object> meter = meter(c, c.str("meterInfoId"));
        double amount = dbl(c.str("amount"));
        if (amount <= 0) {
            throw new Fail("请输入充值金额");
        }
        meter.put("balance", dbl(meter.get("balance")) + amount);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("meterInfoId", meter.get("id"));
        record.put("amountDesc", money(amount) + "元");
        record.put("payWay", c.num("payWay"));
        record.put("payWayDesc", c.num("payWay") > 0 && c.num("payWay") < PAY_WAY.length ? PAY_WAY[c.num("payWay")] : "");
        record.put("createTime", now());
        record.put("createUser", Login.landlord(c).get("brandName"));
        record.put("status", 1);
        record.put("statusDesc", "成功");
        c.store.insert("meterRecharge", record).put("code", "CZ" + record.get("id"));
        return null;
    }

    private static Object refund(Call c) {
        Map<String, Object> meter = meter(c, c.str("meterInfoId"));
        double amount = dbl(c.str("amount"));
        if (amount <= 0) {
            throw new Fail("请输入退款金额");
        }
        if (amount > dbl(meter.get("balance"))) {
            throw new Fail("退款金额不能大于余额");
        }
        meter.put("balance", dbl(meter.get("balance")) - amount);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("meterInfoId", meter.get("id"));
        record.put("amountDesc", money(amount) + "元");
        record.put("reason", c.str("reason"));
        record.put("refundType", c.num("refundType"));
        record.put("refundTypeDesc", c.num("refundType") > 0 && c.num("refundType") < REFUND_TYPE.length ? REFUND_TYPE[c.num("refundType")] : "");
        record.put("refundTime", now());
        record.put("createUser", Login.landlord(c).get("brandName"));
        record.put("status", 1);
        record.put("statusDesc", "已退款");
        c.store.insert("meterRefund", record);
        return "";
    }

    /** RechargeRecordBean / RefundRecordBean: a meter's records in the date range and of the way chosen. */
    private static Object records(Call c, String table) {
        Map<String, Object> meter = meter(c, c.str("meterInfoId"));
        String timeKey = "meterRecharge".equals(table) ? "createTime" : "refundTime";
        String wayKey = "meterRecharge".equals(table) ? "payWay" : "refundType";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : within(c, table, Store.text(meter.get("id")), timeKey, null)) {
            String day = Store.text(row.get(timeKey)).substring(0, 10);
            if (c.num(wayKey) != 0 && c.num(wayKey) != (int) dbl(row.get(wayKey))
                    || c.str("startDate") != null && !c.str("startDate").isEmpty() && day.compareTo(c.str("startDate").substring(0, 10)) < 0
                    || c.str("endDate") != null && !c.str("endDate").isEmpty() && day.compareTo(c.str("endDate").substring(0, 10)) > 0
                    || c.str("createUser") != null && !c.str("createUser").isEmpty() && !Store.text(row.get("createUser")).contains(c.str("createUser"))) {
                continue;
            }
            rows.add(row);
        }
        return c.page(rows);
    }

    // ---- prices -------------------------------------------------------------------------------

    /** The operating area's default prices (seeded) and the landlord's own, of one type (0 both). */
    private static List<Map<String, Object>> priceList(Call c, int type) {
        Map<String, Object> landlord = Login.landlord(c);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : c.store.seedList("meterPrices")) {
            JsonObject seeded = e.getAsJsonObject();
            if (seeded.get("operateAreaPricingId").getAsString().equals(Store.text(landlord.get("operateAreaPricingId")))) {
                Map<String, Object> price = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> field : seeded.entrySet()) {
                    price.put(field.getKey(), field.getValue().getAsString());
                }
                price.put("isDetault", 1);
                price.put("createUserName", "平台");
                price.put("createUserTime", "");
                rows.add(price);
            }
        }
        rows.addAll(c.store.where("meterPrice", "landlordInfoId", c.session.landlordInfoId));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> price : rows) {
            if (type == 0 || type == (int) dbl(price.get("type"))) {
                price.put("priceDesc", price.get("price") + unit(price.get("type")));
                price.put("typeDesc", "1".equals(Store.text(price.get("type"))) ? "水费" : "电费");
                result.add(price);
            }
        }
        return result;
    }

    private static Object prices(Call c) {
        return priceList(c, c.num("type"));
    }

    private static Object addPrice(Call c) {
        double value;
        try {
            value = Double.parseDouble(c.str("price"));
        } catch (RuntimeException e) {
            throw new Fail("请输入正确的单价");
        }
        if (value <= 0) {
            throw new Fail("请输入正确的单价");
        }
        for (Map<String, Object> price : priceList(c, c.num("type"))) {
            if (dbl(price.get("price")) == value) {
                throw new Fail("该单价已存在");
            }
        }
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("landlordInfoId", c.session.landlordInfoId);
        price.put("operateAreaPricingId", Login.landlord(c).get("operateAreaPricingId"));
        price.put("storeInfoId", c.str("storeInfoId"));
        price.put("type", c.num("type"));
        price.put("price", money(value));
        price.put("remark", c.str("remark"));
        price.put("isDetault", 0);
        price.put("createUserName", Login.landlord(c).get("brandName"));
        price.put("createUserTime", now());
        c.store.insert("meterPrice", price);
        return "";
    }

    /** Deletes one of the landlord's prices; its meters move to newId, and without one it must be unused. */
    private static Object deletePrice(Call c) {
        Map<String, Object> old = c.store.byId("meterPrice", c.str("oldId"));
        if (old == null || !c.session.landlordInfoId.equals(old.get("landlordInfoId"))) {
            throw new Fail("默认单价不能删除");
        }
        String newId = c.str("newId");
        List<Map<String, Object>> users = c.store.where("meterInfo", "meterPriceId", old.get("id"));
        if (newId == null || newId.isEmpty()) {
            if (!users.isEmpty()) {
                throw new Fail("该单价有设备正在使用，请先变更单价");
            }
        } else {
            Map<String, Object> target = price(c, newId);
            if (target == null || newId.equals(old.get("id")) || !Store.text(target.get("type")).equals(Store.text(old.get("type")))) {
                throw new Fail("请选择其他单价");
            }
            for (Map<String, Object> meter : users) {
                meter.put("meterPriceId", newId);
            }
        }
        c.store.table("meterPrice").remove(old);
        return "";
    }
}
