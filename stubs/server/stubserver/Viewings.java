// Stand-in for the app's backend: endpoints (viewing appointments and their follow-up).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Table bookingHouseWatching, one row a viewing of a store: name, phone, sex (1 man, 2 woman),
 * staffInfoId (who follows it up), houseWatchingInfo, houseWatchTime ("yyyy-MM-dd"),
 * houseWatchTimeType (1 morning, 2 afternoon), status (1 to follow up, 2 being followed up once a
 * note is written, 3 follow-up ended). Table followUpRecord holds the notes.
 */
class Viewings {

    private static final String[] STATUS = {"", "待跟进", "跟进中", "已结束"};

    static void register(StubServer server) {
        server.register("bookingHouseWatching/page", false, Viewings::page);
        server.register("bookingHouseWatching/single", false, c -> describe(c.store, viewing(c, "id"), true));
        server.register("bookingHouseWatching/followStaffList", false, c -> staffOf(c.store, c.str("id")));
        server.register("bookingHouseWatching/stopFollow", false, c -> {
            viewing(c, "id").put("status", 3);
            return null;
        });
        server.register("bookingHouseWatching/add", false, c -> save(c, new LinkedHashMap<>()));
        server.register("bookingHouseWatching/update", false, c -> save(c, viewing(c, "id")));
        server.register("bookingHouseWatching/assignStaff", false, c -> {
            Map<String, Object> viewing = viewing(c, "id");
            viewing.put("staffInfoId", staffOfStore(c, Store.text(viewing.get("storeInfoId"))).get("id"));
            return null;
        });
        server.register("bookingHouseWatching/addFollowUpRecord", false, Viewings::addRecord);
    }

    private static Map<String, Object> viewing(Call c, String key) {
        Map<String, Object> viewing = c.store.byId("bookingHouseWatching", c.str(key));
        if (viewing == null || !c.session.landlordInfoId.equals(viewing.get("landlordInfoId"))) {
            throw new Fail("预约信息不存在");
        }
        return viewing;
    }

    /** The staff members working in a store (DictChannelNameVo: id, name). */
    private static List<Map<String, Object>> staffOf(Store store, String storeInfoId) {
        List<Map<String, Object>> staff = new ArrayList<>();
        for (Map<String, Object> row : store.table("staffInfo")) {
            if (Arrays.asList(String.valueOf(row.get("storeInfoIds")).split(",")).contains(storeInfoId)) {
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("id", row.get("id"));
                vo.put("name", row.get("name"));
                staff.add(vo);
            }
        }
        return staff;
    }

    /** The body's staffInfoId, which must name a staff member of the store. */
    private static Map<String, Object> staffOfStore(Call c, String storeInfoId) {
        for (Map<String, Object> staff : staffOf(c.store, storeInfoId)) {
            if (staff.get("id").equals(c.str("staffInfoId"))) {
                return staff;
            }
        }
        throw new Fail("请选择跟进人");
    }

    private static Object save(Call c, Map<String, Object> viewing) {
        String storeInfoId = viewing.isEmpty() ? Login.required(c, "storeInfoId") : Store.text(viewing.get("storeInfoId"));
        Map<String, Object> store = c.store.byId("storeInfo", storeInfoId);
        if (store == null || !c.session.landlordInfoId.equals(store.get("landlordInfoId"))) {
            throw new Fail("门店不存在");
        }
        String date = Login.required(c, "houseWatchTime");
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Fail("看房时间格式应为yyyy-MM-dd");
        }
        viewing.put("name", Login.required(c, "name"));
        viewing.put("phone", Login.required(c, "phone"));
        viewing.put("sex", c.num("sex"));
        viewing.put("staffInfoId", staffOfStore(c, storeInfoId).get("id"));
        viewing.put("houseWatchingInfo", c.str("houseWatchingInfo"));
        viewing.put("houseWatchTime", date);
        viewing.put("houseWatchTimeType", c.num("houseWatchTimeType"));
        if (!viewing.containsKey("id")) {
            viewing.put("landlordInfoId", c.session.landlordInfoId);
            viewing.put("storeInfoId", storeInfoId);
            viewing.put("status", 1);
            viewing.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.store.insert("bookingHouseWatching", viewing);
        }
        return null;
    }

    /** A follow-up note by the caller; the viewing is then being followed up (status 2). */
    private static Object addRecord(Call c) {
        Map<String, Object> viewing = viewing(c, "bookingHouseWatchingId");
        if ("3".equals(Store.text(viewing.get("status")))) {
            throw new Fail("已结束跟进");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("bookingHouseWatchingId", viewing.get("id"));
        record.put("content", Login.required(c, "content"));
        record.put("followUpTime", c.str("followUpTime"));
        record.put("staffInfoId", c.str("staffInfoId"));
        Map<String, Object> user = c.store.byId(c.session.userType == 3 ? "landlordInfo" : "staffInfo", c.session.userId);
        record.put("createUserName", user.get(c.session.userType == 3 ? "accountNo" : "name"));
        c.store.insert("followUpRecord", record);
        viewing.put("status", 2);
        return null;
    }

    /** Viewings of one store, newest first, by status (0 all), staff and viewing date range. */
    private static Object page(Call c) {
        String from = c.str("startTime") == null ? null : c.str("startTime").substring(0, 10);
        String to = c.str("endTime") == null ? null : c.str("endTime").substring(0, 10);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> viewing : c.store.where("bookingHouseWatching", "storeInfoId", c.str("storeInfoId"))) {
            String date = Store.text(viewing.get("houseWatchTime"));
            if ((c.num("status") == 0 || c.num("status") == ((Number) viewing.get("status")).intValue())
                    && (c.str("staffInfoId") == null || c.str("staffInfoId").equals(viewing.get("staffInfoId")))
                    && (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0)) {
                rows.add(describe(c.store, viewing, false));
            }
        }
        Collections.reverse(rows);
        return c.page(rows);
    }

    /** BookingHouseVo: the row with its descriptions, staff name and (for one viewing) its notes, newest first. */
    private static Map<String, Object> describe(Store store, Map<String, Object> viewing, boolean withRecords) {
        Map<String, Object> vo = new LinkedHashMap<>(viewing);
        vo.put("statusDescribe", STATUS[((Number) viewing.get("status")).intValue()]);
        vo.put("sexDescribe", "2".equals(Store.text(viewing.get("sex"))) ? "女" : "男");
        vo.put("houseWatchTimeTypeDescribe", "2".equals(Store.text(viewing.get("houseWatchTimeType"))) ? "下午" : "上午");
        Map<String, Object> staff = store.byId("staffInfo", viewing.get("staffInfoId"));
        vo.put("staffInfoName", staff == null ? "" : staff.get("name"));
        if (withRecords) {
            List<Map<String, Object>> records = store.where("followUpRecord", "bookingHouseWatchingId", viewing.get("id"));
            Collections.reverse(records);
            vo.put("followUpRecordVoList", records);
        }
        return vo;
    }
}
