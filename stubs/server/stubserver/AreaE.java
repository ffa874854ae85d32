// Stand-in for the app's backend: area E endpoints (houses, apartments and rooms: lists, add, detail, delete, vacancy).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * A house (table houseInfo: landlordInfoId, storeInfoId, leasingMode 1 whole / 2 shared, estate, address, building,
 * unit, floor, room, houseTypeId, status = audit 1 to submit, 2 in review, 3 passed, 4 failed) holds rooms (table
 * houseInfoDetail: houseInfoId, name, area, price, checkIn, orientation, imageUrl, isRent 1 open / 2 closed,
 * houseStatus 1 vacant / 3 let, businessStatus 0 none / 1 cleaning / 2 repair). Open rooms use the room quota.
 */
class AreaE {

    static void register(StubServer server) {
        server.register("houseStatus/findAppHouseList", false, AreaE::houseList);
        server.register("houseInfo/findHousingEstateList", false, AreaE::estateFilter);
        server.register("houseInfo/listHousingEstateByStoreInfoId", false, AreaE::estatesOfStore);
        server.register("houseType/listByTheirUser", false, c -> c.store.where("houseType", "landlordInfoId", c.session.landlordInfoId));
        server.register("sys/dict/getAreasByUserType", false, c -> city(c));
        server.register("sys/dict/getAreasByParentId", false, c -> city(c).get("districts"));
        server.register("landlordInfo/getPlatformServiceData", false, AreaE::quota);
        server.register("houseInfo/add", false, AreaE::addHouse);
        server.register("houseInfo/single", false, c -> houseDetail(c, house(c, c.str("id"))));
        server.register("houseInfo/delete", false, AreaE::deleteHouses);
        server.register("houseInfo/submitReview", false, c -> {
            Map<String, Object> house = house(c, c.str("id"));
            if (num(house.get("status")) != 1 && num(house.get("status")) != 4) {
                throw new Fail("无法重复提交");
            }
            house.put("status", 2);
            return null;
        });
        server.register("houseInfoDetail/convertToVacant", false, AreaE::toVacant);
        server.register("apartmentInfo/pageList", false, AreaE::apartments);
        server.register("apartmentInfo/findNameByStoreInfoId", false, c -> {
            List<Object> names = new ArrayList<>();
            for (Map<String, Object> a : c.store.where("apartmentInfo", "storeInfoId", AreaA.required(c, "storeInfoId"))) {
                names.add(a.get("name"));
            }
            return names;
        });
    }

    private static final String[] AUDIT = {"", "待提交", "审核中", "已审核", "审核失败"};

    /** The caller's house with this id, else a refusal. */
    static Map<String, Object> house(Call c, Object id) {
        Map<String, Object> house = c.store.byId("houseInfo", id);
        if (house == null || !c.session.landlordInfoId.equals(house.get("landlordInfoId"))) {
            throw new Fail("房源不存在");
        }
        return house;
    }

    static List<Map<String, Object>> rooms(Store store, Object houseId) {
        return store.where("houseInfoDetail", "houseInfoId", houseId);
    }

    /** The seeded city of the caller's operating area, with its districts. */
    private static JsonObject city(Call c) {
        Map<String, Object> landlord = AreaA.landlord(c);
        return c.store.seed.getAsJsonObject("cities").getAsJsonObject(Store.text(landlord.get("operateAreaPricingId")));
    }

    private static String districtName(Call c, Object areaId) {
        for (JsonElement d : city(c).getAsJsonArray("districts")) {
            if (d.getAsJsonObject().get("id").getAsString().equals(Store.text(areaId))) {
                return d.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static String enumValue(Store store, String type, Object key) {
        JsonElement list = store.seed.getAsJsonObject("enums").get(type);
        for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("key").getAsString().equals(Store.text(key))) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    private static int num(Object value) {
        String text = Store.text(value);
        return text == null || text.isEmpty() ? 0 : (int) Double.parseDouble(text);
    }

    /** The store's houses of one leasing mode. */
    private static List<Map<String, Object>> housesOf(Call c, int leasingMode) {
        List<Map<String, Object>> houses = new ArrayList<>();
        for (Map<String, Object> house : c.store.where("houseInfo", "storeInfoId", c.str("storeInfoId"))) {
            if (num(house.get("leasingMode")) == leasingMode && c.session.landlordInfoId.equals(house.get("landlordInfoId"))) {
                houses.add(house);
            }
        }
        return houses;
    }

    private static String houseNumber(Map<String, Object> house) {
        String unit = Store.text(house.get("unit"));
        return house.get("building") + "栋" + (unit == null || unit.isEmpty() ? "" : unit + "单元") + house.get("room") + "室";
    }

    private static boolean listed(JsonElement list, Object value) {
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsString().equals(Store.text(value))) {
                return true;
            }
        }
        return false;
    }

    /** HouseBean list: the store's houses grouped by estate, filtered by every set field of CotenancyListArg. */
    private static Object houseList(Call c) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        String search = c.str("searchName") == null ? "" : c.str("searchName").trim();
        for (Map<String, Object> house : housesOf(c, c.num("leasingMode"))) {
            Map<String, Object> type = c.store.byId("houseType", house.get("houseTypeId"));
            int bedrooms = type == null ? 0 : Math.min(num(type.get("roomCount")), 4);
            String number = houseNumber(house);
            if (!empty(c.str("areaName")) && !c.str("areaName").equals(districtName(c, house.get("areaId")))
                    || !empty(c.str("housingEstate")) && !c.str("housingEstate").equals(house.get("housingEstate"))
                    || c.num("status") != 0 && c.num("status") != num(house.get("status"))
                    || !listed(c.body.get("bedroomList"), bedrooms)
                    || c.num("hasLock") != 0 && (c.num("hasLock") == 1) != hasLock(c.store, house)) {
                continue;
            }
            List<Map<String, Object>> details = new ArrayList<>();
            for (Map<String, Object> room : rooms(c.store, house.get("id"))) {
                if (c.num("houseStatus") != 0 && c.num("houseStatus") != num(room.get("houseStatus"))
                        || c.num("businessStatus") != 0 && c.num("businessStatus") != num(room.get("businessStatus"))
                        || !listed(c.body.get("orientationList"), room.get("orientation"))
                        || !search.isEmpty() && !(house.get("housingEstate") + number + house.get("name") + room.get("name")).contains(search)) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", room.get("id"));
                row.put("name", room.get("name"));
                row.put("price", Store.text(room.get("price")));
                row.put("houseStatus", num(room.get("houseStatus")));
                String status = enumValue(c.store, "9", room.get("houseStatus"));
                row.put("houseStatusName", num(room.get("businessStatus")) != 0 ? enumValue(c.store, "76", room.get("businessStatus")) : status);
                row.put("displayData", room.get("tenantName") != null ? room.get("tenantName") : status);
                row.put("rentType", room.get("rentType") != null ? Store.text(room.get("rentType")) : "");
                details.add(row);
            }
            if (details.isEmpty()) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", house.get("id"));
            item.put("houseNumber", number);
            item.put("housingQualification", Store.text(house.get("housingQualification")));
            item.put("putOnRecord", Store.text(house.get("putOnRecord")));
            item.put("status", Store.text(house.get("status")));
            item.put("statusName", AUDIT[num(house.get("status"))]);
            item.put("houseDetailList", details);
            Map<String, Object> group = groups.computeIfAbsent(Store.text(house.get("housingEstate")), k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("housingEstate", k);
                g.put("houseInfoList", new ArrayList<Map<String, Object>>());
                return g;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) group.get("houseInfoList");
            list.add(item);
            group.put("houseCount", String.valueOf(list.size()));
        }
        return new ArrayList<>(groups.values());
    }

    /** Whether a smart lock (table lockInfo) is bound to the house or one of its rooms. */
    private static boolean hasLock(Store store, Map<String, Object> house) {
        return !store.where("lockInfo", "houseInfoId", house.get("id")).isEmpty();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** HouseEstateBean: the districts and estates of the store's houses of one mode. */
    private static Object estateFilter(Call c) {
        Map<String, Object> areas = new LinkedHashMap<>();
        Map<String, Object> estates = new LinkedHashMap<>();
        for (Map<String, Object> house : housesOf(c, c.num("leasingMode"))) {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("areaId", house.get("areaId"));
            area.put("areaName", districtName(c, house.get("areaId")));
            areas.put(Store.text(house.get("areaId")), area);
            Map<String, Object> estate = new LinkedHashMap<>();
            estate.put("areaId", house.get("areaId"));
            estate.put("housingEstate", house.get("housingEstate"));
            estates.put(Store.text(house.get("housingEstate")), estate);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("areaList", new ArrayList<>(areas.values()));
        result.put("housingEstateList", new ArrayList<>(estates.values()));
        return result;
    }

    /** HousingEstateBean list: the seeded estates of the landlord's city. */
    private static Object estatesOfStore(Call c) {
        String cityId = city(c).get("id").getAsString();
        List<JsonElement> estates = new ArrayList<>();
        for (JsonElement estate : c.store.seedList("housingEstates")) {
            if (estate.getAsJsonObject().get("cityId").getAsString().equals(cityId)) {
                estates.add(estate);
            }
        }
        return estates;
    }

    /** Rooms that use the quota: the open rooms of all the landlord's houses. */
    static int usedRooms(Store store, String landlordInfoId) {
        int used = 0;
        for (Map<String, Object> house : store.where("houseInfo", "landlordInfoId", landlordInfoId)) {
            for (Map<String, Object> room : rooms(store, house.get("id"))) {
                used += num(room.get("isRent")) == 1 ? 1 : 0;
            }
        }
        return used;
    }

    /** PlatformServiceBean: whether the area charges, the rooms bought and given, and the rooms in use. */
    private static Object quota(Call c) {
        Map<String, Object> landlord = AreaA.landlord(c);
        Map<String, Object> service = c.store.platformService(c.session.landlordInfoId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", service.get("id"));
        result.put("platformIsCharge", c.store.operateArea(Store.text(landlord.get("operateAreaPricingId"))).get("platformIsCharge").getAsInt());
        result.put("totalRooms", num(service.get("totalRooms")));
        result.put("usedRooms", usedRooms(c.store, c.session.landlordInfoId));
        return result;
    }

    /** Refuses what lies behind the platform-service gate: -9 when expired or when the rooms exceed the quota. */
    static void checkQuota(Call c, int moreRooms) {
        Map<String, Object> landlord = AreaA.landlord(c);
        Map<String, Object> service = c.store.platformService(c.session.landlordInfoId);
        boolean charges = c.store.operateArea(Store.text(landlord.get("operateAreaPricingId"))).get("platformIsCharge").getAsInt() == 1;
        if (charges && (num(service.get("serviceStatus")) != 1
                || num(service.get("totalRooms")) - usedRooms(c.store, c.session.landlordInfoId) - moreRooms < 0)) {
            throw new Fail(-9, "平台服务已过期或房间数不足，请购买", null);
        }
    }

    /** AddTenancyArg: a house and its rooms (one for a whole rent). */
    private static Object addHouse(Call c) {
        for (String key : new String[]{"housingEstate", "areaId", "building", "floor", "room", "houseTypeId", "name"}) {
            AreaA.required(c, key);
        }
        JsonArray details = c.body.getAsJsonArray("houseInfoDetailList");
        int open = 0;
        for (JsonElement d : details) {
            open += num(Store.text(d.getAsJsonObject().get("isRent").getAsString())) == 1 ? 1 : 0;
        }
        checkQuota(c, open);
        Map<String, Object> house = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : c.body.entrySet()) {
            if (field.getValue().isJsonPrimitive()) {
                house.put(field.getKey(), c.str(field.getKey()));
            }
        }
        house.put("landlordInfoId", c.session.landlordInfoId);
        house.put("status", 1);
        c.store.insert("houseInfo", house);
        for (JsonElement d : details) {
            Map<String, Object> room = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : d.getAsJsonObject().entrySet()) {
                room.put(field.getKey(), field.getValue().getAsString());
            }
            room.put("houseInfoId", house.get("id"));
            // A shared house's rooms come as "-A", "-B" ...: the room number is the house's followed by that.
            room.put("name", num(house.get("leasingMode")) == 1 ? house.get("name") : house.get("name") + Store.text(room.get("name")));
            room.put("houseStatus", 1);
            room.put("businessStatus", 0);
            c.store.insert("houseInfoDetail", room);
        }
        return null;
    }

    /** HouseDetailBean: the house, its type, rooms and audit state. */
    static Map<String, Object> houseDetail(Call c, Map<String, Object> house) {
        Map<String, Object> detail = new LinkedHashMap<>(house);
        detail.put("status", num(house.get("status")));
        detail.put("statusName", AUDIT[num(house.get("status"))]);
        detail.put("houseNumber", houseNumber(house));
        detail.put("leasingMode", num(house.get("leasingMode")));
        detail.put("leasingModeName", num(house.get("leasingMode")) == 1 ? "整租" : "合租");
        detail.put("houseNature", num(house.get("houseNature")));
        detail.put("houseNatureName", enumValue(c.store, "8", house.get("houseNature")));
        detail.put("houseTypeVo", c.store.byId("houseType", house.get("houseTypeId")));
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> room : rooms(c.store, house.get("id"))) {
            Map<String, Object> vo = new LinkedHashMap<>(room);
            vo.put("checkIn", num(room.get("checkIn")));
            vo.put("orientation", num(room.get("orientation")));
            vo.put("orientationName", enumValue(c.store, "37", room.get("orientation")));
            vo.put("isRent", num(room.get("isRent")));
            vo.put("status", num(room.get("houseStatus")));
            vo.put("statusName", enumValue(c.store, "9", room.get("houseStatus")));
            vo.put("strPrice", Store.text(room.get("price")));
            rooms.add(vo);
        }
        detail.put("houseInfoDetailVos", rooms);
        return detail;
    }

    /** Deletes houses (ids: a list) and their rooms. */
    private static Object deleteHouses(Call c) {
        JsonElement ids = c.body.get("ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Fail("缺少参数: ids");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            Map<String, Object> house = house(c, id.getAsString());
            c.store.table("houseInfoDetail").removeAll(rooms(c.store, id.getAsString()));
            c.store.table("houseInfo").remove(house);
        }
        return null;
    }

    /** ApartmentBean: one page of the store's apartment buildings, by name, audit status, online state and keyword. */
    private static Object apartments(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String search = c.str("searchName") == null ? "" : c.str("searchName").trim();
        for (Map<String, Object> a : c.store.where("apartmentInfo", "storeInfoId", c.str("storeInfoId"))) {
            if (!empty(c.str("name")) && !c.str("name").equals(a.get("name"))
                    || c.num("status") != 0 && c.num("status") != num(a.get("status"))
                    || c.num("isOnline") != 0 && c.num("isOnline") != num(a.get("isOnline"))
                    || !(a.get("name") + "" + a.get("address")).contains(search)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>(a);
            row.put("status", num(a.get("status")));
            row.put("statusName", AUDIT[num(a.get("status"))]);
            rows.add(row);
        }
        return c.page(rows);
    }

    /** A room back to vacant: no tenant, no cleaning or repair. */
    private static Object toVacant(Call c) {
        Map<String, Object> room = c.store.byId("houseInfoDetail", AreaA.required(c, "id"));
        if (room == null) {
            throw new Fail("房间不存在");
        }
        house(c, room.get("houseInfoId"));
        room.put("houseStatus", 1);
        room.put("businessStatus", 0);
        room.remove("tenantName");
        return "操作成功";
    }
}
