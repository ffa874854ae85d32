// Stand-in for the app's backend: endpoints (bookkeeping notes, the house picker, business overview, income and expense details).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Notes (table rememberBill: income 1 / expense 2, project and pay-way keys of enums 53 and 54) and the money
 * flows computed from them and from the bills: paid bills (source 1 rent, 2 fees), check-outs settled (payTime set: source 3
 * collected, destination 1 refunded), bill refunds (destination 2) and notes (source 4, destination 3), as enums
 * 74 and 75 name them.
 */
class Bookkeeping {

    private static final String NOTE = "rememberBill";

    static void register(StubServer server) {
        server.register("rememberBill/appPage", false, Bookkeeping::notePage);
        server.register("rememberBill/add", false, Bookkeeping::addNote);
        server.register("rememberBill/delete", false, Bookkeeping::deleteNote);
        server.register("houseInfo/makeNoteFindHouseInfo", false, Bookkeeping::findHouses);
        server.register("houseInfo/listAddressByStoreInfoId", false, c -> estates(c, "houseInfo", "housingEstate"));
        server.register("apartmentInfo/listByStoreInfoId", false, c -> estates(c, "apartmentInfo", "name"));
        server.register("statistics/incomeAndExpenditureStatistics", false, Bookkeeping::statistics);
        server.register("statistics/appIncomeAndExpenditure", false, c -> monthly(c, false));
        server.register("statistics/appSignCondition", false, c -> monthly(c, true));
        server.register("statistics/pageIncome", false, Bookkeeping::pageIncome);
    }

    private static String text(Map<String, Object> row, String field) {
        return Bills.text(row, field);
    }

    private static BigDecimal money(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private static String plain(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- notes --------------------------------------------------------------------------------

    /** Notes of a store and month (payTime "yyyy-MM-01 ..."), the totals of both kinds and one page of one kind. */
    private static Object notePage(Call c) {
        String month = c.str("payTime") == null ? "" : c.str("payTime").substring(0, Math.min(7, c.str("payTime").length()));
        String address = c.str("houseAddress") == null ? "" : c.str("houseAddress").trim();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expense = BigDecimal.ZERO;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> note : Bills.ofStore(c, NOTE, c.str("storeInfoId"))) {
            if (!text(note, "payTime").startsWith(month) || c.num("payWay") != 0 && Bills.num(note, "payWay") != c.num("payWay")
                    || c.num("project") != 0 && Bills.num(note, "project") != c.num("project")
                    || !address.isEmpty() && !text(note, "address").contains(address)) {
                continue;
            }
            if (Bills.num(note, "type") == 1) {
                income = income.add(money(text(note, "amount")));
            } else {
                expense = expense.add(money(text(note, "amount")));
            }
            if (Bills.num(note, "type") == (c.num("type") == 8 ? 2 : 1)) {
                rows.add(note);
            }
        }
        rows.sort((a, b) -> text(b, "payTime").compareTo(text(a, "payTime")));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("incomeAmount", plain(income));
        page.put("expenditureAmount", plain(expense));
        page.put("rememberBillPages", c.page(rows));
        return page;
    }

    /** Adds the notes of MakeNoteArg, or with an id changes that note. */
    private static Object addNote(Call c) {
        JsonElement list = c.body.get("rememberBillList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Fail("请填写记账内容");
        }
        Map<String, Object> old = c.str("id") == null ? null : c.store.byId(NOTE, c.str("id"));
        if (c.str("id") != null && old == null) {
            throw new Fail("记录不存在");
        }
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            String amount = item.has("payAmount") ? item.get("payAmount").getAsString().trim() : "";
            if (!amount.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(amount).signum() == 0) {
                throw new Fail("请输入正确的金额");
            }
            int project = item.has("type") && item.get("type").getAsInt() != 0 ? item.get("type").getAsInt()
                    : item.has("project") ? item.get("project").getAsInt() : 0;
            int payWay = item.has("payWay") ? item.get("payWay").getAsInt() : 0;
            if (project == 0 || payWay == 0) {
                throw new Fail("请选择项目和方式");
            }
            Map<String, Object> note = old != null ? old : new LinkedHashMap<>();
            note.put("storeInfoId", c.str("storeInfoId"));
            note.put("type", c.num("type"));
            note.put("typeName", c.num("type") == 1 ? "收入" : "支出");
            note.put("amount", plain(new BigDecimal(amount)));
            note.put("project", project);
            note.put("projectName", Bills.enumValue(c.store, 53, project));
            note.put("payWay", payWay);
            note.put("payWayName", Bills.enumValue(c.store, 54, payWay));
            String detailId = item.has("houseInfoDetailId") && !item.get("houseInfoDetailId").isJsonNull()
                    ? item.get("houseInfoDetailId").getAsString() : "";
            note.put("houseInfoDetailId", detailId);
            note.put("address", roomAddress(c.store, detailId));
            note.put("payTime", item.has("payTime") ? item.get("payTime").getAsString() : Bills.now());
            note.put("remark", item.has("remark") ? item.get("remark").getAsString() : "");
            note.put("operationUserId", c.session.userId);
            if (old == null) {
                c.store.insert(NOTE, note);
                note.put("customerBillId", note.get("id"));
            }
        }
        return null;
    }

    private static Object deleteNote(Call c) {
        Map<String, Object> note = c.store.byId(NOTE, c.str("id"));
        if (note == null || !Bills.ofStore(c, NOTE, null).contains(note)) {
            throw new Fail("记录不存在");
        }
        c.store.table(NOTE).remove(note);
        return null;
    }

    // ---- houses -------------------------------------------------------------------------------

    private static String houseNumber(Map<String, Object> house) {
        StringBuilder number = new StringBuilder();
        if (!text(house, "building").isEmpty()) {
            number.append(text(house, "building")).append("栋");
        }
        if (!text(house, "unit").isEmpty()) {
            number.append(text(house, "unit")).append("单元");
        }
        return number.append(text(house, "room")).toString();
    }

    /** The text a note shows for a room: estate, house number and the room's name. */
    private static String roomAddress(Store store, String detailId) {
        Map<String, Object> detail = store.byId("houseInfoDetail", detailId);
        Map<String, Object> house = detail == null ? null : store.byId("houseInfo", detail.get("houseInfoId"));
        if (house == null) {
            return "";
        }
        Map<String, Object> apartment = store.byId("apartmentInfo", house.get("apartmentInfoId"));
        String place = apartment != null ? text(apartment, "name") : text(house, "housingEstate");
        return place + houseNumber(house) + (Bills.num(house, "leasingMode") == 2 ? text(detail, "name") : "");
    }

    /** SelectHouseVo rows: whole-let houses (one room), shared houses with their rooms, or one apartment's rooms. */
    private static Object findHouses(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> house : Bills.ofStore(c, "houseInfo", c.str("storeInfoId"))) {
            boolean apartment = !text(house, "apartmentInfoId").isEmpty();
            if (c.num("type") == 1 ? !apartment || c.str("apartmentInfoId") != null && !c.str("apartmentInfoId").isEmpty()
                    && !c.str("apartmentInfoId").equals(text(house, "apartmentInfoId"))
                    : apartment || Bills.num(house, "leasingMode") != c.num("leasingMode")) {
                continue;
            }
            if (!matches(c, house, "housingEstate") || !matches(c, house, "building") || !matches(c, house, "unit")
                    || !matches(c, house, "floor") || !matches(c, house, "room") || !matches(c, house, "houseCode")) {
                continue;
            }
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, Object> detail : c.store.where("houseInfoDetail", "houseInfoId", house.get("id"))) {
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("id", detail.get("id"));
                room.put("name", text(detail, "name"));
                rooms.add(room);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", house.get("id"));
            row.put("houseInfoId", house.get("id"));
            row.put("houseCode", text(house, "houseCode").isEmpty() ? house.get("id") : text(house, "houseCode"));
            row.put("houseNumber", houseNumber(house));
            Map<String, Object> apartmentInfo = c.store.byId("apartmentInfo", house.get("apartmentInfoId"));
            row.put("apartmentName", apartmentInfo == null ? "" : text(apartmentInfo, "name"));
            row.put("houseInfoDetailId", rooms.isEmpty() ? "" : rooms.get(0).get("id"));
            row.put("entityVoList", rooms);
            rows.add(row);
        }
        return c.page(rows);
    }

    private static boolean matches(Call c, Map<String, Object> house, String field) {
        String wanted = c.str(field);
        return wanted == null || wanted.trim().isEmpty() || text(house, field).contains(wanted.trim());
    }

    /** SelectEstateVo rows: the store's estates (one per name) or apartments. */
    private static Object estates(Call c, String table, String nameField) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> row : Bills.ofStore(c, table, c.str("storeInfoId"))) {
            String name = text(row, nameField);
            if (seen.contains(name)) {
                continue;
            }
            seen.add(name);
            Map<String, Object> estate = new LinkedHashMap<>();
            estate.put("id", row.get("id"));
            estate.put("name", name);
            estate.put("housingEstate", name);
            estate.put("address", text(row, "address"));
            rows.add(estate);
        }
        return rows;
    }

    /** dropDownType 1 of common/dropDownBylist (served by Contracts): who may operate a store's money, the landlord and its staff ({id, name}). */
    static Object operators(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (c.num("dropDownType") != 1) {
            return rows;
        }
        Map<String, Object> landlord = c.store.byId("landlordInfo", c.session.landlordInfoId);
        rows.add(operator(landlord.get("id"), text(landlord, "name").isEmpty() ? text(landlord, "phone") : text(landlord, "name")));
        for (Map<String, Object> staff : c.store.where("staffInfo", "landlordInfoId", c.session.landlordInfoId)) {
            String store = c.str("storeInfoId");
            if (store == null || store.isEmpty() || ("," + text(staff, "storeInfoIds") + ",").contains("," + store + ",")) {
                rows.add(operator(staff.get("id"), text(staff, "name")));
            }
        }
        return rows;
    }

    private static Map<String, Object> operator(Object id, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", name);
        return row;
    }

    // ---- money flows --------------------------------------------------------------------------

    private static final String[] SOURCES = {"", "租金", "费用", "退房收取", "记一笔收入"};
    private static final String[] DESTINATIONS = {"", "退房退还", "账单退款", "记一笔支出"};

    /** Every money flow of the store (all the landlord's stores when storeInfoId is empty), newest first. */
    private static List<Map<String, Object>> flows(Call c, String storeInfoId) {
        List<Map<String, Object>> flows = new ArrayList<>();
        for (Map<String, Object> bill : Bills.ofStore(c, Bills.BILL, storeInfoId)) {
            int status = Bills.num(bill, "status");
            if (Bills.num(bill, "checkOut") == 1) {
                if (!text(bill, "payTime").isEmpty()) {
                    boolean collect = Bills.num(bill, "capitalFlows") == 2;
                    flows.add(flow(c, bill, collect ? 1 : 2, collect ? 3 : 1, text(bill, "totalAmount"), text(bill, "payTime")));
                }
                continue;
            }
            if (status == 2 || status == 4) {
                int type = Bills.num(bill, "type");
                flows.add(flow(c, bill, 1, type == 1 || type == 2 ? 1 : 2, text(bill, "totalAmount"), text(bill, "payTime")));
            }
            if (status == 4) {
                flows.add(flow(c, bill, 2, 2, text(bill, "refundAmount"), text(bill, "refundTime")));
            }
        }
        for (Map<String, Object> note : Bills.ofStore(c, NOTE, storeInfoId)) {
            boolean income = Bills.num(note, "type") == 1;
            Map<String, Object> flow = new LinkedHashMap<>();
            flow.put("id", "n" + note.get("id"));
            flow.put("type", 2);
            flow.put("customerBillId", note.get("id"));
            flow.put("amount", text(note, "amount"));
            flow.put("moneyFlow", income ? 1 : 2);
            flow.put("moneyFlowDesc", income ? "收入" : "支出");
            flow.put("sourceOrDestination", income ? 4 : 3);
            flow.put("sourceOrDestinationDesc", income ? SOURCES[4] : DESTINATIONS[3]);
            flow.put("operationTime", text(note, "payTime"));
            flow.put("payWay", Bills.num(note, "payWay"));
            flow.put("payWayDesc", text(note, "payWayName"));
            flow.put("project", Bills.num(note, "project"));
            flow.put("projectDesc", text(note, "projectName"));
            flow.put("houseAddress", text(note, "address"));
            flow.put("houseInfoDetailId", text(note, "houseInfoDetailId"));
            flow.put("description", text(note, "remark"));
            flow.put("storeInfoId", note.get("storeInfoId"));
            flow.put("operationUserId", text(note, "operationUserId"));
            flows.add(flow);
        }
        for (Map<String, Object> flow : flows) {
            Map<String, Object> store = c.store.byId("storeInfo", flow.get("storeInfoId"));
            flow.put("storeInfoName", store == null ? "" : text(store, "name"));
            String user = text(flow, "operationUserId");
            Map<String, Object> who = c.store.byId(user.equals(c.session.landlordInfoId) ? "landlordInfo" : "staffInfo", user);
            flow.put("operationUserName", who == null ? "" : text(who, "name").isEmpty() ? text(who, "phone") : text(who, "name"));
        }
        flows.sort((a, b) -> text(b, "operationTime").compareTo(text(a, "operationTime")));
        return flows;
    }

    private static Map<String, Object> flow(Call c, Map<String, Object> bill, int moneyFlow, int key, String amount, String time) {
        Map<String, Object> contract = c.store.byId("contractInfo", bill.get("contractInfoId"));
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("id", "b" + bill.get("id") + "-" + moneyFlow);
        flow.put("type", 1);
        flow.put("billType", Bills.num(bill, "checkOut") == 1 ? 2 : 1);
        flow.put("customerBillId", bill.get("id"));
        flow.put("amount", plain(money(amount)));
        flow.put("moneyFlow", moneyFlow);
        flow.put("moneyFlowDesc", moneyFlow == 1 ? "收入" : "支出");
        flow.put("sourceOrDestination", key);
        flow.put("sourceOrDestinationDesc", moneyFlow == 1 ? SOURCES[key] : DESTINATIONS[key]);
        flow.put("operationTime", time);
        flow.put("payWay", Bills.num(bill, moneyFlow == 1 ? "payWay" : "refundType"));
        flow.put("payWayDesc", text(bill, moneyFlow == 1 ? "payWayDesc" : "refundTypeDesc"));
        flow.put("projectDesc", text(bill, "typeDesc"));
        flow.put("tradingPartner", contract == null ? "" : text(contract, "rentName"));
        flow.put("houseAddress", contract == null ? "" : text(contract, "houseAddress"));
        flow.put("description", text(bill, moneyFlow == 1 ? "remark" : "refundNotes"));
        flow.put("storeInfoId", bill.get("storeInfoId"));
        flow.put("operationUserId", c.session.landlordInfoId);
        return flow;
    }

    /** IncomeAndExpenditureStatisticsVo of one month ("yyyy-MM"): totals and shares per source and destination. */
    private static Object statistics(Call c) {
        String month = c.str("startTime") == null ? "" : c.str("startTime");
        BigDecimal[] sources = new BigDecimal[SOURCES.length];
        BigDecimal[] destinations = new BigDecimal[DESTINATIONS.length];
        java.util.Arrays.fill(sources, BigDecimal.ZERO);
        java.util.Arrays.fill(destinations, BigDecimal.ZERO);
        for (Map<String, Object> flow : flows(c, c.str("storeInfoId"))) {
            if (text(flow, "operationTime").startsWith(month)) {
                BigDecimal[] sums = Bills.num(flow, "moneyFlow") == 1 ? sources : destinations;
                int key = Bills.num(flow, "sourceOrDestination");
                sums[key] = sums[key].add(money(text(flow, "amount")));
            }
        }
        BigDecimal income = sum(sources);
        BigDecimal expense = sum(destinations);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("incomeAmount", plain(income));
        vo.put("expenditureAmount", plain(expense));
        vo.put("differenceAmount", plain(income.subtract(expense)));
        vo.put("statisticsBySourceVos", shares(SOURCES, sources, income));
        vo.put("statisticsByDestinationVos", shares(DESTINATIONS, destinations, expense));
        return vo;
    }

    private static BigDecimal sum(BigDecimal[] values) {
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal value : values) {
            total = total.add(value);
        }
        return total;
    }

    private static List<Map<String, Object>> shares(String[] names, BigDecimal[] values, BigDecimal total) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int key = 1; key < names.length; key++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", names[key]);
            row.put("value", values[key].setScale(2, RoundingMode.HALF_UP));
            row.put("percent", total.signum() == 0 ? 0 : values[key].multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP));
            rows.add(row);
        }
        return rows;
    }

    /**
     * IncomeAndExpenditureVo over the six months up to startDate ("yyyy-MM"): income and expense per month, or
     * (sign) contracts signed and renewed per month with the store's vacant, signed and renewed counts.
     */
    private static Object monthly(Call c, boolean sign) {
        Calendar month = Calendar.getInstance();
        try {
            month.setTime(new SimpleDateFormat("yyyy-MM").parse(c.str("startDate")));
        } catch (Exception e) {
            throw new Fail("请选择月份");
        }
        month.add(Calendar.MONTH, -5);
        String[] months = new String[6];
        for (int i = 0; i < 6; i++, month.add(Calendar.MONTH, 1)) {
            months[i] = new SimpleDateFormat("yyyy-MM").format(month.getTime());
        }
        BigDecimal[] data1 = new BigDecimal[6];
        BigDecimal[] data2 = new BigDecimal[6];
        java.util.Arrays.fill(data1, BigDecimal.ZERO);
        java.util.Arrays.fill(data2, BigDecimal.ZERO);
        String store = c.str("storeInfoId");
        if (sign) {
            for (Map<String, Object> contract : Bills.ofStore(c, "contractInfo", store)) {
                String time = text(contract, "signTime").isEmpty() ? text(contract, "createTime") : text(contract, "signTime");
                for (int i = 0; i < 6; i++) {
                    int status = Bills.num(contract, "status");
                    if (time.startsWith(months[i]) && status >= 4 && status <= 6) {
                        BigDecimal[] data = Bills.num(contract, "signType") == 2 ? data2 : data1;
                        data[i] = data[i].add(BigDecimal.ONE);
                    }
                }
            }
        } else {
            for (Map<String, Object> flow : flows(c, store)) {
                for (int i = 0; i < 6; i++) {
                    if (text(flow, "operationTime").startsWith(months[i])) {
                        BigDecimal[] data = Bills.num(flow, "moneyFlow") == 1 ? data1 : data2;
                        data[i] = data[i].add(money(text(flow, "amount")));
                    }
                }
            }
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("data1", strings(data1, sign));
        vo.put("data2", strings(data2, sign));
        vo.put("xaxisData", months);
        if (sign) {
            int vacant = 0;
            for (Map<String, Object> house : Bills.ofStore(c, "houseInfo", store)) {
                if (Bills.num(house, "houseStatus") == 1) {
                    vacant++;
                }
            }
            vo.put("vacantRoomCount", String.valueOf(vacant));
            vo.put("signRoomCount", data1[5].toPlainString());
            vo.put("reletRoomCount", data2[5].toPlainString());
        }
        return vo;
    }

    private static String[] strings(BigDecimal[] values, boolean counts) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = counts ? values[i].toPlainString() : plain(values[i]);
        }
        return out;
    }

    /** InComeDetailVo pages: the flows in a date range, by pay way, source, destination and operator. */
    private static Object pageIncome(Call c) {
        String start = c.str("startTime") == null ? "" : c.str("startTime");
        String end = c.str("endTime") == null ? "" : c.str("endTime");
        int payWay = first(c, "payWays");
        int source = first(c, "sources");
        int destination = first(c, "destinations");
        String operator = c.str("operationUserId") == null ? "" : c.str("operationUserId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> flow : flows(c, c.str("storeInfoId"))) {
            String day = text(flow, "operationTime").length() >= 10 ? text(flow, "operationTime").substring(0, 10) : "";
            boolean income = Bills.num(flow, "moneyFlow") == 1;
            if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0
                    || payWay != 0 && Bills.num(flow, "payWay") != payWay
                    || source != 0 && (!income || Bills.num(flow, "sourceOrDestination") != source)
                    || destination != 0 && (income || Bills.num(flow, "sourceOrDestination") != destination)
                    || !operator.isEmpty() && !operator.equals(text(flow, "operationUserId"))) {
                continue;
            }
            rows.add(flow);
        }
        return c.page(rows);
    }

    private static int first(Call c, String key) {
        JsonElement list = c.body.get(key);
        return list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0 ? list.getAsJsonArray().get(0).getAsInt() : 0;
    }
}
