// Stand-in for the app's backend: endpoints (stores, staff, staff permissions).
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Stores (storeInfo) and staff (staffInfo: jurisdiction and storeInfoIds comma-joined) of the caller's
 * landlord. A staff member may call the store and staff endpoints only with the matching permission
 * key of the seeded staffPermissions; otherwise the call gets -2.
 */
class StoresAndStaff {

    static void register(StubServer server) {
        server.register("storeInfo/list", false, StoresAndStaff::stores);
        server.register("storeInfo/listByUser", false, StoresAndStaff::storeKeys);
        server.register("storeInfo/add", false, c -> saveStore(c, null));
        server.register("storeInfo/update", false, c -> saveStore(c, own(c, "storeInfo", c.str("id"))));
        server.register("storeInfo/delete", false, StoresAndStaff::deleteStores);
        server.register("sys/dict/getStaffPermissionsEnums", false, c -> c.store.seedList("staffPermissions"));
        server.register("staffInfo/page", false, StoresAndStaff::staffPage);
        server.register("staffInfo/add", false, c -> saveStaff(c, null));
        server.register("staffInfo/update", false, c -> saveStaff(c, own(c, "staffInfo", c.str("id"))));
        server.register("staffInfo/delete", false, StoresAndStaff::deleteStaff);
        server.register("staffInfo/resetPassword", false, StoresAndStaff::resetPassword);
    }

    /** Refuses (-2) a staff member whose jurisdiction lacks the permission key; a landlord may do all. */
    static void permit(Call c, String permission) {
        if (c.session.userType == 3) {
            return;
        }
        Map<String, Object> staff = c.store.byId("staffInfo", c.session.userId);
        String jurisdiction = staff == null ? null : Store.text(staff.get("jurisdiction"));
        if (jurisdiction == null || !Arrays.asList(jurisdiction.split(",")).contains(permission)) {
            throw new Fail(-2, "暂无权限", null);
        }
    }

    /** A record of the caller's landlord, or a refusal. */
    private static Map<String, Object> own(Call c, String table, String id) {
        Map<String, Object> row = c.store.byId(table, id);
        if (row == null || !c.session.landlordInfoId.equals(Store.text(row.get("landlordInfoId")))) {
            throw new Fail("记录不存在");
        }
        return row;
    }

    private static List<String> ids(Call c) {
        JsonElement ids = c.body.get("ids");
        List<String> list = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                list.add(id.getAsString());
            }
        } else if (ids != null && !ids.isJsonNull()) {
            list.addAll(Arrays.asList(ids.getAsString().split(",")));
        }
        return list;
    }

    /** StoreInfoBean: the landlord's stores (a store made at registration has no area yet: "" then). */
    private static Object stores(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> store : c.store.where("storeInfo", "landlordInfoId", c.session.landlordInfoId)) {
            Map<String, Object> row = new LinkedHashMap<>(store);
            row.putIfAbsent("areaId", "");
            rows.add(row);
        }
        return rows;
    }

    /** EnumsKeyVo: the landlord's stores as key (id) and value (name). */
    private static Object storeKeys(Call c) {
        List<Map<String, Object>> keys = new ArrayList<>();
        for (Map<String, Object> store : c.store.where("storeInfo", "landlordInfoId", c.session.landlordInfoId)) {
            Map<String, Object> key = new LinkedHashMap<>();
            key.put("key", store.get("id"));
            key.put("value", store.get("name"));
            keys.add(key);
        }
        return keys;
    }

    /** Adds (store null) or edits a store; names are unique among the landlord's stores. */
    private static Object saveStore(Call c, Map<String, Object> store) {
        permit(c, "STORE_MANAGEMENT");
        String name = Login.required(c, "name");
        for (Map<String, Object> other : c.store.where("storeInfo", "landlordInfoId", c.session.landlordInfoId)) {
            if (other != store && name.equals(other.get("name"))) {
                throw new Fail("门店名称已存在");
            }
        }
        boolean adding = store == null;
        if (adding) {
            store = new LinkedHashMap<>();
            store.put("landlordInfoId", c.session.landlordInfoId);
            store.put("operateAreaPricingId", Login.landlord(c).get("operateAreaPricingId"));
        }
        store.put("name", name);
        store.put("phone", Login.required(c, "phone"));
        store.put("areaId", Login.required(c, "areaId"));
        store.put("address", Login.required(c, "address"));
        for (String key : new String[]{"areaName", "checkInAttention", "latitude", "longitude"}) {
            store.put(key, c.str(key));
        }
        if (adding) {
            c.store.insert("storeInfo", store);
        }
        return null;
    }

    /** Deletes stores that hold no houses; the landlord keeps at least one store. */
    private static Object deleteStores(Call c) {
        permit(c, "STORE_MANAGEMENT");
        List<Map<String, Object>> stores = new ArrayList<>();
        for (String id : ids(c)) {
            Map<String, Object> store = own(c, "storeInfo", id);
            if (!c.store.where("houseInfo", "storeInfoId", id).isEmpty()) {
                throw new Fail("门店下还有房源，无法删除");
            }
            stores.add(store);
        }
        if (c.store.where("storeInfo", "landlordInfoId", c.session.landlordInfoId).size() <= stores.size()) {
            throw new Fail("至少保留一个门店");
        }
        c.store.table("storeInfo").removeAll(stores);
        for (Map<String, Object> staff : c.store.where("staffInfo", "landlordInfoId", c.session.landlordInfoId)) {
            List<String> kept = new ArrayList<>(Arrays.asList(String.valueOf(staff.get("storeInfoIds")).split(",")));
            kept.removeAll(ids(c));
            staff.put("storeInfoIds", String.join(",", kept));
        }
        return null;
    }

    /** BasePage of StaffListVo: the landlord's staff, newest first (firstLogin as 1/0, no password). */
    private static Object staffPage(Call c) {
        permit(c, "STAFF_MANAGEMENT");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> staff : c.store.where("staffInfo", "landlordInfoId", c.session.landlordInfoId)) {
            Map<String, Object> row = new LinkedHashMap<>(staff);
            row.remove("password");
            row.put("firstLogin", Boolean.TRUE.equals(staff.get("firstLogin")) ? 1 : 0);
            rows.add(0, row);
        }
        return c.page(rows);
    }

    /** Adds (staff null, with the password the landlord chose: changed at first login) or edits a staff member. */
    private static Object saveStaff(Call c, Map<String, Object> staff) {
        permit(c, "STAFF_MANAGEMENT");
        boolean adding = staff == null;
        if (adding) {
            String phone = Login.required(c, "phone");
            for (Map<String, Object> other : c.store.where("staffInfo", "phone", phone)) {
                if (c.session.landlordInfoId.equals(Store.text(other.get("landlordInfoId")))) {
                    throw new Fail("该手机号已是员工");
                }
            }
            staff = new LinkedHashMap<>();
            staff.put("landlordInfoId", c.session.landlordInfoId);
            staff.put("phone", phone);
            staff.put("password", Login.required(c, "password"));
            staff.put("firstLogin", true);
            for (String key : new String[]{"name", "idNo"}) {
                staff.put(key, Login.required(c, key));
            }
            staff.put("idType", c.num("idType"));
            staff.put("email", c.str("email"));
        }
        if (Login.required(c, "storeInfoIds").isEmpty()) {
            throw new Fail("请选择门店");
        }
        for (String key : new String[]{"post", "jurisdiction", "storeInfoIds"}) {
            staff.put(key, c.str(key));
        }
        staff.put("sex", c.num("sex"));
        staff.put("status", c.num("status"));
        if (adding) {
            c.store.insert("staffInfo", staff);
        }
        return null;
    }

    private static Object deleteStaff(Call c) {
        permit(c, "STAFF_MANAGEMENT");
        for (String id : ids(c)) {
            c.store.table("staffInfo").remove(own(c, "staffInfo", id));
            c.store.logoutWhere(s -> s.userType != 3 && s.userId.equals(id));
        }
        return null;
    }

    /** The landlord sets a new password; the staff member changes it at the next login. */
    private static Object resetPassword(Call c) {
        permit(c, "STAFF_MANAGEMENT");
        Map<String, Object> staff = own(c, "staffInfo", c.str("id"));
        staff.put("password", Login.required(c, "password"));
        staff.put("firstLogin", true);
        return null;
    }
}
