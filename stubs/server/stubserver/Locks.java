// Stand-in for the app's backend: endpoints (smart locks, their grants, records and bookings), and the lock vendor's cloud (nbdev/customer/*).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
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
 * Tables: lockInfo (one row a lock of a store: imei, lockModelId, houseInfoId / houseInfoDetailId, "" while
 * unbound, electricity, lockSignal), lockAuthorize (one row a grant on one lock: type 1 tenant / 2 temporary,
 * openType "1,3" with a status "2,2" for each, 2 = in force), lockOpenLog, lockWarningLog, makeAnAppointment
 * (bookings) and zgLocker (locks registered in the vendor's cloud). Lock models are seeded (lockModels). A lock
 * shows status 1 (not installed) until it is bound to a house or room, then 4 (normal), or 3 under 20% power.
 */
class Locks {

    private static final String[] STATUS_NAMES = {"", "未安装", "离线", "低电量", "正常"};
    private static final String[] OPEN_TYPES = {"", "密码", "指纹", "IC卡", "蓝牙", "电子钥匙"};

    static void register(StubServer server) {
        server.register("lockModel/list", false, c -> c.store.seedList("lockModels"));
        server.register("lockModel/single", false, c -> model(c.store, c.str("id")));
        server.register("lockInfo/findSingleByImei", false, Locks::checkImei);
        server.register("lockInfo/add", false, Locks::addLock);
        server.register("lockInfo/page", false, Locks::lockPage);
        server.register("lockInfo/single", false, c -> view(c.store, lock(c, c.str("id"))));
        server.register("lockInfo/update", false, Locks::updateLock);
        server.register("lockInfo/delete", false, Locks::deleteLocks);
        server.register("lockInfo/removeBinding", false, Locks::unbind);
        server.register("lockInfo/lockBindingHouse", false, c -> bind(c, false));
        server.register("lockInfo/updateBinding", false, c -> bind(c, true));
        server.register("houseStatusLock/updateLockInfo", false, c -> bind(c, null));
        server.register("houseStatusLock/notBindingLock", false, Locks::notBound);
        server.register("houseStatusLock/singleHouseLock", false, Locks::houseLocks);
        server.register("houseStatusLock/addAuth", false, Locks::addAuth);
        server.register("lockAuthorize/selectLockByImei", false, Locks::lockConfig);
        server.register("lockAuthorize/bluetoothOpen", false, Locks::openOrder);
        server.register("lockAuthorize/bluetoothResult", false, c -> bluetoothOpened(c, c.str("openId")));
        server.register("lockAuthorize/bluetoothResultLandlord", false, c -> bluetoothOpened(c, null));
        server.register("lockAuthorize/unlockingRecord", false, Locks::uploadOpenings);
        server.register("lockAuthorize/alarmLog", false, Locks::uploadAlarms);
        server.register("lockAuthorize/isShow", false, c -> tenants(c.store, lock(c, c.str("id"))).isEmpty() ? 0 : 1);
        server.register("lockAuthorize/tenantListByLockId", false, c -> tenantsOf(c.store, c.str("houseInfoId"), c.str("houseInfoDetailId")));
        server.register("lockAuthorize/appByPage", false, Locks::grantPage);
        server.register("lockAuthorize/appAgainAddAuthorize", false, Locks::retryGrants);
        server.register("lockAuthorize/appDeleteAuth", false, Locks::withdraw);
        server.register("lockAuthorize/deleteByState", false, Locks::deleteGrant);
        server.register("lockOpenLog/page", false, Locks::openLogPage);
        server.register("lockWarningLog/page", false, Locks::alarmPage);
        server.register("makeAnAppointment/add", false, Locks::book);
        server.register("makeAnAppointment/page", false, Locks::bookings);
        server.register("nbdev/customer/registerLocker", true, c -> vendorLocker(c, true));
        server.register("nbdev/customer/unregisterLocker", true, c -> vendorLocker(c, false));
    }

    // ---- locks --------------------------------------------------------------------------------

    static JsonObject model(Store store, String id) {
        for (JsonElement model : store.seedList("lockModels")) {
            if (model.getAsJsonObject().get("id").getAsString().equals(id)) {
                return model.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> lock(Call c, String id) {
        Map<String, Object> lock = c.store.byId("lockInfo", id);
        if (lock == null || !c.session.landlordInfoId.equals(lock.get("landlordInfoId"))) {
            throw new Fail("门锁信息不存在");
        }
        return lock;
    }

    private static Map<String, Object> byImei(Call c, String imei) {
        for (Map<String, Object> lock : c.store.where("lockInfo", "imei", imei)) {
            if (c.session.landlordInfoId.equals(lock.get("landlordInfoId"))) {
                return lock;
            }
        }
        throw new Fail("门锁信息不存在");
    }

    private static boolean bound(Map<String, Object> lock) {
        return !empty(lock.get("houseInfoId")) || !empty(lock.get("houseInfoDetailId"));
    }

    private static boolean empty(Object value) {
        return value == null || String.valueOf(value).isEmpty();
    }

    private static Object checkImei(Call c) {
        String imei = c.str("imei");
        if (empty(imei)) {
            throw new Fail("请输入门锁IMEI号");
        }
        if (c.store.one("lockInfo", "imei", imei) != null) {
            throw new Fail("该门锁已录入系统");
        }
        return imei;
    }

    private static Object addLock(Call c) {
        checkImei(c);
        JsonObject model = model(c.store, c.str("lockModelId"));
        if (model == null) {
            throw new Fail("请选择门锁型号");
        }
        Map<String, Object> lock = new LinkedHashMap<>();
        lock.put("landlordInfoId", c.session.landlordInfoId);
        lock.put("storeInfoId", c.str("storeInfoId"));
        lock.put("imei", c.str("imei"));
        lock.put("lockModelId", c.str("lockModelId"));
        lock.put("houseInfoId", "");
        lock.put("houseInfoDetailId", "");
        lock.put("lockPositionType", 0);
        lock.put("electricity", "");
        lock.put("lockSignal", "");
        lock.put("createTime", now());
        return c.store.insert("lockInfo", lock).get("id");
    }

    /** LockInfoBean: the lock, its model and the house or room it is bound to. */
    static Map<String, Object> view(Store store, Map<String, Object> lock) {
        Map<String, Object> v = new LinkedHashMap<>(lock);
        JsonObject model = model(store, Store.text(lock.get("lockModelId")));
        v.put("lockModelName", model.get("name").getAsString() + " " + model.get("modelName").getAsString());
        v.put("type", model.get("type").getAsInt());
        v.put("isWifi", model.get("isWifi").getAsInt());
        v.put("offPassword", model.get("offPassword").getAsInt());
        int status = !bound(lock) ? 1 : power(lock) >= 0 && power(lock) < 20 ? 3 : 4;
        v.put("status", status);
        v.put("statusName", STATUS_NAMES[status]);
        v.put("houseType", 0);
        for (String key : new String[]{"housingEstate", "address", "houseNumber", "houseInfoName", "houseInfoDetailName", "apartmentInfoName", "houseFloor"}) {
            v.put(key, "");
        }
        Map<String, Object> house = store.byId("houseInfo", lock.get("houseInfoId"));
        if (house != null) {
            int houseType = empty(house.get("apartmentInfoId")) ? 2 : 1;
            v.put("houseType", houseType);
            v.put("houseTypeName", houseType == 1 ? "集中式" : "分散式");
            v.put("houseLeasingMode", house.get("leasingMode"));
            v.put("houseLeasingModeName", "2".equals(Store.text(house.get("leasingMode"))) ? "合租" : "整租");
            v.put("housingEstate", text(house.get("housingEstate")));
            v.put("address", text(house.get("address")));
            String unit = text(house.get("unit"));
            v.put("houseNumber", text(house.get("building")) + "栋" + (unit.isEmpty() ? "" : unit + "单元") + text(house.get("room")) + "室");
            v.put("houseInfoName", text(house.get("name")));
            v.put("apartmentInfoId", house.get("apartmentInfoId"));
            Map<String, Object> apartment = store.byId("apartmentInfo", house.get("apartmentInfoId"));
            v.put("apartmentInfoName", apartment == null ? "" : text(apartment.get("name")));
            v.put("houseFloor", house.get("floor"));
            Map<String, Object> room = store.byId("houseInfoDetail", lock.get("houseInfoDetailId"));
            List<Map<String, Object>> rooms = store.where("houseInfoDetail", "houseInfoId", house.get("id"));
            Map<String, Object> place = room != null ? room : "1".equals(Store.text(house.get("leasingMode"))) && !rooms.isEmpty() ? rooms.get(0) : null;
            v.put("houseInfoDetailName", room == null ? "" : text(room.get("name")));
            int houseStatus = place == null || empty(place.get("houseStatus")) ? 0 : (int) Double.parseDouble(Store.text(place.get("houseStatus")));
            v.put("houseDetailStatus", houseStatus);
            for (JsonElement e : store.seed.getAsJsonObject("enums").getAsJsonArray("9")) {
                if (e.getAsJsonObject().get("key").getAsInt() == houseStatus) {
                    v.put("houseDetailStatusName", e.getAsJsonObject().get("value").getAsString());
                }
            }
        }
        return v;
    }

    private static String text(Object value) {
        return value == null ? "" : Store.text(value);
    }

    private static int power(Map<String, Object> lock) {
        return empty(lock.get("electricity")) ? -1 : (int) Double.parseDouble(Store.text(lock.get("electricity")));
    }

    private static List<Map<String, Object>> storeLocks(Call c, String storeInfoId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> lock : c.store.where("lockInfo", "storeInfoId", storeInfoId)) {
            rows.add(view(c.store, lock));
        }
        return rows;
    }

    private static Object lockPage(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String search = c.str("appSearchName");
        for (Map<String, Object> v : storeLocks(c, c.str("storeInfoId"))) {
            if (matches(c, v, "status", "status") && matches(c, v, "houseLeasingMode", "houseLeasingMode")
                    && matches(c, v, "houseType", "houseType") && matches(c, v, "houseDetailStatus", "houseDetailStatus")
                    && (empty(search) || String.valueOf(v.get("imei")).contains(search))) {
                rows.add(v);
            }
        }
        Collections.reverse(rows);
        return c.page(rows);
    }

    /** A filter absent from the body (or 0) passes every row. */
    private static boolean matches(Call c, Map<String, Object> row, String key, String field) {
        return c.num(key) == 0 || String.valueOf(c.num(key)).equals(Store.text(row.get(field)));
    }

    private static Object updateLock(Call c) {
        Map<String, Object> lock = lock(c, c.str("id"));
        lock.put("electricity", c.str("electricity"));
        lock.put("lockSignal", c.str("lockSignal"));
        lock.put("lastTelletTime", now());
        return null;
    }

    private static List<String> ids(Call c, String key) {
        List<String> ids = new ArrayList<>();
        JsonElement value = c.body.get(key);
        if (value != null && value.isJsonArray()) {
            for (JsonElement id : value.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        } else if (value != null && !value.isJsonNull()) {
            ids.addAll(Arrays.asList(value.getAsString().split(",")));
        }
        return ids;
    }

    private static Object deleteLocks(Call c) {
        for (String id : ids(c, "ids")) {
            Map<String, Object> lock = lock(c, id);
            c.store.table("lockInfo").remove(lock);
            c.store.table("lockAuthorize").removeAll(c.store.where("lockAuthorize", "lockInfoId", id));
        }
        return null;
    }

    /** A house or room that is let (status 2 to 5) keeps its lock: its tenant uses it. */
    private static Object unbind(Call c) {
        for (String id : ids(c, "ids")) {
            Map<String, Object> v = view(c.store, lock(c, id));
            String status = Store.text(v.get("houseDetailStatus"));
            if (status != null && "2345".contains(status) && !status.isEmpty()) {
                throw new Fail(-1, "当前房间存在租约，租客正在使用门锁，无法解除绑定", null);
            }
        }
        for (String id : ids(c, "ids")) {
            Map<String, Object> lock = lock(c, id);
            lock.put("houseInfoId", "");
            lock.put("houseInfoDetailId", "");
            lock.put("lockPositionType", 0);
            c.store.table("lockAuthorize").removeAll(c.store.where("lockAuthorize", "lockInfoId", id));
        }
        return "解除绑定成功";
    }

    /**
     * Binds a lock to a house (houseInfoId) or a room (houseInfoDetailId, whose house is looked up);
     * rebind (true) needs a bound lock, bind (false) an unbound one, null takes either. Each place takes one lock.
     */
    private static Object bind(Call c, Boolean rebind) {
        Map<String, Object> lock = lock(c, c.str("lockInfoId"));
        if (Boolean.TRUE.equals(rebind) && !bound(lock)) {
            throw new Fail(-1, "该门锁未绑定房间", null);
        }
        if (Boolean.FALSE.equals(rebind) && bound(lock)) {
            throw new Fail(-1, "该门锁已绑定房间", null);
        }
        String roomId = empty(c.str("houseInfoDetailId")) ? "" : c.str("houseInfoDetailId");
        String houseId = c.str("houseInfoId");
        Map<String, Object> room = c.store.byId("houseInfoDetail", roomId);
        if (room != null) {
            houseId = Store.text(room.get("houseInfoId"));
        }
        if (c.store.byId("houseInfo", houseId) == null) {
            throw new Fail("请选择房间");
        }
        for (Map<String, Object> other : c.store.where("lockInfo", "houseInfoId", houseId)) {
            if (other != lock && roomId.equals(other.get("houseInfoDetailId"))) {
                throw new Fail(-1, "该房间已绑定门锁", null);
            }
        }
        lock.put("houseInfoId", houseId);
        lock.put("houseInfoDetailId", roomId);
        lock.put("lockPositionType", c.num("lockPositionType") > 0 ? c.num("lockPositionType") : roomId.isEmpty() ? 1 : 2);
        return "绑定成功";
    }

    /** BindingLockBean: the locks bound nowhere of the store with this id. */
    private static Object notBound(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> v : storeLocks(c, c.str("id"))) {
            if (!bound(v)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", v.get("id"));
                row.put("name", v.get("imei"));
                row.put("lockMode", v.get("lockModelName"));
                row.put("status", String.valueOf(v.get("status")));
                rows.add(row);
            }
        }
        return rows;
    }

    /** HouseLockBean list: the locks on a house (its door and its rooms' doors), or on one room (its door and its house's). */
    private static Object houseLocks(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> locks = c.store.where("lockInfo", "houseInfoId", c.str("id"));
        locks.addAll(c.store.where("lockInfo", "houseInfoDetailId", c.str("id")));
        Map<String, Object> room = c.store.byId("houseInfoDetail", c.str("id"));
        for (Map<String, Object> lock : room == null ? new ArrayList<Map<String, Object>>() : c.store.where("lockInfo", "houseInfoId", room.get("houseInfoId"))) {
            if (empty(lock.get("houseInfoDetailId"))) {
                locks.add(lock);
            }
        }
        for (Map<String, Object> lock : locks) {
            Map<String, Object> v = view(c.store, lock);
            Map<String, Object> row = new LinkedHashMap<>();
            int position = ((Number) lock.get("lockPositionType")).intValue();
            row.put("lockPositionType", position);
            row.put("lockPosition", empty(lock.get("houseInfoDetailId")) ? "房屋大门" : v.get("houseInfoDetailName"));
            v.put("lockAddress", v.get("housingEstate") + text(v.get("apartmentInfoName")));
            v.put("addressDetail", v.get("houseNumber") + text(v.get("houseInfoDetailName")));
            row.put("houseLockVo", v);
            rows.add(row);
        }
        return rows;
    }

    // ---- Bluetooth openings and the lock's own records ----------------------------------------

    /** BleConfigBean of a lock: no super admin or auth key is set up for it (the app derives its own). */
    private static Object lockConfig(Call c) {
        Map<String, Object> lock = byImei(c, c.str("imei"));
        Map<String, Object> config = new LinkedHashMap<>(view(c.store, lock));
        config.put("authKey", "");
        config.put("lockerSuperAdminId", "");
        config.put("onlineStatus", 1);
        return config;
    }

    /** BTOpenOrderBean: a one-time command for the house (position 1) or room (2) lock. */
    private static Object openOrder(Call c) {
        Map<String, Object> target = null;
        for (Map<String, Object> lock : c.store.table("lockInfo")) {
            boolean room = c.num("lockPositionType") == 2;
            if (c.str("id") != null && c.str("id").equals(room ? lock.get("houseInfoDetailId") : lock.get("houseInfoId"))
                    && (room || empty(lock.get("houseInfoDetailId")))) {
                target = lock;
            }
        }
        if (target == null) {
            throw new Fail("该房间未绑定门锁");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("lockInfoId", target.get("id"));
        order.put("imei", target.get("imei"));
        order.put("status", 0);
        c.store.insert("bluetoothOrder", order);
        order.put("openId", order.get("id"));
        order.put("command", String.format("A55A%08X", Integer.parseInt((String) order.get("id"))));
        return order;
    }

    /**
     * The app reports a Bluetooth opening. One made by a server command (openId) is recorded as the landlord's;
     * one the app made by the vendor's SDK (imei) is recorded when the lock's own records are synced.
     */
    private static Object bluetoothOpened(Call c, String openId) {
        if (openId == null) {
            byImei(c, c.str("imei")).put("lastOpenTime", now());
            return null;
        }
        Map<String, Object> order = c.store.byId("bluetoothOrder", openId);
        if (order == null) {
            throw new Fail("开门指令不存在");
        }
        order.put("status", 1);
        Map<String, Object> lock = c.store.byId("lockInfo", order.get("lockInfoId"));
        lock.put("lastOpenTime", now());
        Map<String, Object> landlord = c.store.byId("landlordInfo", c.session.landlordInfoId);
        openLog(c.store, lock, 4, now(), landlord == null ? "" : text(landlord.get("brandName")),
                landlord == null ? "" : text(landlord.get("phone")), 0, "房东");
        return null;
    }

    private static void openLog(Store store, Map<String, Object> lock, int openType, String time, String name, String phone,
                                int type, String typeName) {
        Map<String, Object> log = new LinkedHashMap<>();
        Map<String, Object> v = view(store, lock);
        log.put("lockInfoId", lock.get("id"));
        log.put("storeInfoId", lock.get("storeInfoId"));
        log.put("imei", lock.get("imei"));
        log.put("openTime", time);
        log.put("openType", openType);
        log.put("openTypeName", openType < OPEN_TYPES.length ? OPEN_TYPES[openType] : "其他");
        log.put("name", name);
        log.put("phone", phone);
        log.put("type", type);
        log.put("typeName", typeName);
        log.put("tenantTypeName", typeName);
        log.put("houseInfoName", text(v.get("housingEstate")) + text(v.get("houseNumber")) + text(v.get("houseInfoDetailName")));
        log.put("leasingModeName", text(v.get("houseLeasingModeName")));
        store.insert("lockOpenLog", log);
    }

    private static JsonArray listBody(Call c) {
        JsonElement list = JsonParser.parseString(new String(c.raw, StandardCharsets.UTF_8));
        return list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /** The openings a lock kept offline (openTime in seconds), each named after the grant of its user, if any. */
    private static Object uploadOpenings(Call c) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonElement element : listBody(c)) {
            JsonObject record = element.getAsJsonObject();
            Map<String, Object> lock = byImei(c, record.get("lockerId").getAsString());
            String user = record.has("lockerUserId") ? record.get("lockerUserId").getAsString() : "";
            Map<String, Object> grant = c.store.one("lockAuthorize", "lockUserId", user);
            int mode = record.get("openMode").getAsInt() & 0x0F;
            openLog(c.store, lock, mode == 1 ? 4 : mode, format.format(new Date(record.get("openTime").getAsLong() * 1000L)),
                    grant == null ? user : text(grant.get("name")), grant == null ? "" : text(grant.get("phone")),
                    grant == null ? 0 : ((Number) grant.get("type")).intValue(), grant == null ? "房东" : text(grant.get("tenantTypeName")));
            lock.put("electricity", String.valueOf(record.get("electricity").getAsInt()));
        }
        return null;
    }

    private static Object uploadAlarms(Call c) {
        JsonArray types = c.store.seed.getAsJsonObject("enums").getAsJsonArray("29");
        for (JsonElement element : listBody(c)) {
            JsonObject record = element.getAsJsonObject();
            Map<String, Object> lock = byImei(c, record.get("lockerId").getAsString());
            int type = (record.get("alarmType").getAsInt() & 0xF0) >> 4;
            Map<String, Object> v = view(c.store, lock);
            Map<String, Object> alarm = new LinkedHashMap<>();
            for (String key : new String[]{"houseInfoId", "houseInfoDetailId", "houseInfoDetailName", "apartmentInfoId", "houseType"}) {
                alarm.put(key, v.get(key));
            }
            alarm.put("houseInfoName", text(v.get("housingEstate")) + text(v.get("houseNumber")));
            alarm.put("apartmentName", v.get("apartmentInfoName"));
            alarm.put("address", v.get("address"));
            alarm.put("leasingMode", v.get("houseLeasingMode"));
            alarm.put("leasingModeName", v.get("houseLeasingModeName"));
            alarm.put("lockInfoId", lock.get("id"));
            alarm.put("storeInfoId", lock.get("storeInfoId"));
            alarm.put("imei", lock.get("imei"));
            alarm.put("warningTime", record.get("alarmTime").getAsString());
            alarm.put("warningType", type);
            for (JsonElement t : types == null ? new JsonArray() : types) {
                if (t.getAsJsonObject().get("key").getAsInt() == type) {
                    alarm.put("warningTypeName", t.getAsJsonObject().get("value").getAsString());
                }
            }
            c.store.insert("lockWarningLog", alarm);
        }
        return null;
    }

    // ---- grants -------------------------------------------------------------------------------

    /** The tenants of contracts in force (status 2) or signed (3) on the lock's house or room. */
    private static List<Map<String, Object>> tenants(Store store, Map<String, Object> lock) {
        return bound(lock) ? tenantsOf(store, Store.text(lock.get("houseInfoId")), Store.text(lock.get("houseInfoDetailId"))) : new ArrayList<>();
    }

    private static List<Map<String, Object>> tenantsOf(Store store, String houseInfoId, String roomId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> contract : store.where("contractInfo", "houseInfoId", houseInfoId)) {
            String status = Store.text(contract.get("status"));
            if (("2".equals(status) || "3".equals(status)) && (empty(roomId) || roomId.equals(contract.get("houseInfoDetailId")))) {
                Map<String, Object> tenant = new LinkedHashMap<>();
                tenant.put("contractInfoId", contract.get("id"));
                tenant.put("contractDetailId", contract.get("id"));
                tenant.put("customerInfoId", contract.get("customerInfoId"));
                tenant.put("type", 1);
                tenant.put("name", contract.get("name"));
                tenant.put("phone", contract.get("phone"));
                tenant.put("startTime", contract.get("startTime"));
                tenant.put("endTime", contract.get("endTime"));
                rows.add(tenant);
            }
        }
        return rows;
    }

    /**
     * Grants each lock of lockInfoIdList the open types asked for. A password is 6 digits and an IC card
     * 8 hex digits; a lock bound nowhere takes no grant. A bound lock takes them at once (status 2). The reply's
     * name is the grantee's, or, for an offline-password lock, the password made for the grant (shown and texted).
     */
    private static Object addAuth(Call c) {
        List<String> types = ids(c, "openTypeList");
        List<String> locks = ids(c, "lockInfoIdList");
        if (types.isEmpty() || locks.isEmpty()) {
            throw new Fail("请选择开锁方式");
        }
        if (types.contains("1") && !empty(c.str("password")) && !c.str("password").matches("\\d{6}")) {
            throw new Fail("请输入6位数字密码");
        }
        if (types.contains("3") && (c.str("icCardNo") == null || !c.str("icCardNo").matches("[0-9A-Fa-f]{8}"))) {
            throw new Fail("IC卡号格式错误");
        }
        String batch = String.valueOf(System.nanoTime());
        Map<String, Object> first = null;
        for (String lockId : locks) {
            Map<String, Object> lock = lock(c, lockId);
            if (!bound(lock)) {
                throw new Fail("门锁未绑定房间，无法授权");
            }
            Map<String, Object> grant = new LinkedHashMap<>();
            for (String key : new String[]{"type", "contractInfoId", "contractDetailId", "customerInfoId", "storeInfoId", "startTime",
                    "endTime", "name", "phone", "icCardNo", "purpose", "operation", "startTimePwd", "endTimePwd", "cycleType",
                    "currentDay", "cycleStartTime", "cycleEndTime", "pwdType", "count", "password"}) {
                grant.put(key, c.body.has(key) && c.body.get(key).isJsonPrimitive() ? c.body.get(key).getAsString() : null);
            }
            grant.put("type", c.num("type"));
            if (empty(grant.get("password")) && types.contains("1")) {
                grant.put("password", String.format("%06d", new java.util.Random().nextInt(1000000)));
            }
            grant.put("lockInfoId", lockId);
            grant.put("houseInfoId", lock.get("houseInfoId"));
            grant.put("houseInfoDetailId", lock.get("houseInfoDetailId"));
            grant.put("openType", String.join(",", types));
            grant.put("status", String.join(",", Collections.nCopies(types.size(), "2")));
            grant.put("tenantTypeName", c.num("type") == 1 ? "租客" : "临时");
            grant.put("batchId", batch);
            grant.put("createTime", now());
            c.store.insert("lockAuthorize", grant);
            grant.put("ids", grant.get("id"));
            grant.put("lockUserId", grant.get("id"));
            first = first == null ? grant : first;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", first.get("id"));
        reply.put("name", model(c.store, Store.text(lock(c, locks.get(0)).get("lockModelId"))).get("offPassword").getAsInt() == 1
                ? first.get("password") : first.get("name"));
        return reply;
    }

    private static Map<String, Object> grantView(Map<String, Object> grant) {
        Map<String, Object> v = new LinkedHashMap<>(grant);
        List<String> names = new ArrayList<>();
        String[] status = Store.text(grant.get("status")).split(",");
        String[] types = Store.text(grant.get("openType")).split(",");
        for (int i = 0; i < types.length; i++) {
            String type = OPEN_TYPES[Integer.parseInt(types[i])];
            names.add(type + ("2".equals(status[i]) ? "已生效" : "3".equals(status[i]) ? "已挂失" : "授权失败"));
        }
        v.put("statusName", names);
        return v;
    }

    private static Object grantPage(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> grant : c.store.where("lockAuthorize", "lockInfoId", c.str("lockInfoId"))) {
            if (c.num("type") == 0 || c.num("type") == ((Number) grant.get("type")).intValue()) {
                rows.add(grantView(grant));
            }
        }
        Collections.reverse(rows);
        return c.page(rows);
    }

    private static Map<String, Object> grant(Call c, String id) {
        Map<String, Object> grant = c.store.byId("lockAuthorize", id);
        if (grant == null) {
            throw new Fail("授权信息不存在");
        }
        lock(c, Store.text(grant.get("lockInfoId")));
        return grant;
    }

    /** Issues again the open types of a grant that did not take. */
    private static Object retryGrants(Call c) {
        for (String id : ids(c, "ids")) {
            Map<String, Object> grant = grant(c, id);
            grant.put("status", Store.text(grant.get("status")).replace("1", "2"));
        }
        return "重新授权成功";
    }

    /** Withdraws one open type (openType: 1 password, 3 IC card: lost) of the grants; a grant left with none goes. */
    private static Object withdraw(Call c) {
        String type = c.str("openType");
        for (String id : ids(c, "ids")) {
            Map<String, Object> grant = grant(c, id);
            List<String> types = new ArrayList<>(Arrays.asList(Store.text(grant.get("openType")).split(",")));
            List<String> status = new ArrayList<>(Arrays.asList(Store.text(grant.get("status")).split(",")));
            int at = types.indexOf(type);
            if (at < 0) {
                throw new Fail("该授权没有此开锁方式");
            }
            types.remove(at);
            status.remove(at);
            if (types.isEmpty()) {
                c.store.table("lockAuthorize").remove(grant);
            } else {
                grant.put("openType", String.join(",", types));
                grant.put("status", String.join(",", status));
            }
        }
        return "操作成功";
    }

    private static Object deleteGrant(Call c) {
        Map<String, Object> grant = grant(c, c.str("id"));
        if (((Number) grant.get("type")).intValue() != 2) {
            throw new Fail("租客授权请在退租后解除");
        }
        c.store.table("lockAuthorize").remove(grant);
        return null;
    }

    // ---- records ------------------------------------------------------------------------------

    /** Open records of a lock (or of the store), newest first, by grant type, open type, name and date. */
    private static Object openLogPage(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String search = c.str("appSearchName") != null ? c.str("appSearchName") : c.str("name");
        for (Map<String, Object> log : c.store.table("lockOpenLog")) {
            boolean mine = !empty(c.str("lockInfoId")) ? c.str("lockInfoId").equals(log.get("lockInfoId"))
                    : !empty(c.str("imei")) ? c.str("imei").equals(log.get("imei")) : String.valueOf(c.str("storeInfoId")).equals(log.get("storeInfoId"));
            if (mine && matches(c, log, "type", "type") && matches(c, log, "openType", "openType")
                    && inDates(c, Store.text(log.get("openTime")))
                    && (empty(search) || text(log.get("name")).contains(search) || text(log.get("phone")).contains(search))
                    && (empty(c.str("batchId")) || batchOf(c.store, log, c.str("batchId")))) {
                rows.add(log);
            }
        }
        Collections.reverse(rows);
        return c.page(rows);
    }

    private static boolean batchOf(Store store, Map<String, Object> log, String batchId) {
        for (Map<String, Object> grant : store.where("lockAuthorize", "batchId", batchId)) {
            if (text(grant.get("name")).equals(log.get("name"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean inDates(Call c, String time) {
        String start = c.str("startDate");
        String end = c.str("endDate");
        return (empty(start) || time.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (empty(end) || time.substring(0, 10).compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    private static Object alarmPage(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> alarm : c.store.table("lockWarningLog")) {
            boolean mine = !empty(c.str("imei")) ? c.str("imei").equals(alarm.get("imei")) : String.valueOf(c.str("storeInfoId")).equals(alarm.get("storeInfoId"));
            if (mine && matches(c, alarm, "warningType", "warningType") && inDates(c, Store.text(alarm.get("warningTime")))) {
                rows.add(alarm);
            }
        }
        Collections.reverse(rows);
        return c.page(rows);
    }

    // ---- bookings -----------------------------------------------------------------------------

    private static Object book(Call c) {
        if (empty(c.str("name")) || empty(c.str("contactWay"))) {
            throw new Fail("请填写联系人和联系方式");
        }
        if (c.num("count") < 1) {
            throw new Fail("请填写预约数量");
        }
        Map<String, Object> booking = new LinkedHashMap<>();
        for (String key : new String[]{"name", "contactWay", "email", "remark", "lockModelId", "lockModelName"}) {
            booking.put(key, c.str(key));
        }
        booking.put("count", c.num("count"));
        booking.put("type", c.num("type"));
        booking.put("strType", c.num("type") == 2 ? "智能电表" : c.num("type") == 3 ? "智能水表" : "智能门锁");
        booking.put("landlordInfoId", c.session.landlordInfoId);
        booking.put("createTime", now());
        return c.store.insert("makeAnAppointment", booking).get("id");
    }

    private static Object bookings(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> booking : c.store.where("makeAnAppointment", "landlordInfoId", c.session.landlordInfoId)) {
            if (inDates(c, Store.text(booking.get("createTime")))) {
                rows.add(booking);
            }
        }
        Collections.reverse(rows);
        return c.page(rows);
    }

    // ---- the lock vendor's cloud --------------------------------------------------------------

    /** Registers (or de-registers) a locker id under a customer code; answers true. */
    private static Object vendorLocker(Call c, boolean register) {
        String id = c.str("lockerId");
        if (empty(id) || empty(c.str("customerCode"))) {
            throw new Fail(400, "参数错误", false);
        }
        Map<String, Object> locker = c.store.one("zgLocker", "lockerId", id);
        if (register) {
            if (locker == null) {
                locker = new LinkedHashMap<>();
                locker.put("lockerId", id);
                locker.put("customerCode", c.str("customerCode"));
                locker.put("type", c.num("type"));
                c.store.insert("zgLocker", locker);
            }
        } else {
            if (locker == null) {
                throw new Fail(404, "门锁未注册", false);
            }
            c.store.table("zgLocker").remove(locker);
        }
        return true;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
