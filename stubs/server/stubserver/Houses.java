// Stand-in for the app's backend: endpoints (houses, apartments and rooms: lists, add, edit, detail, qualification, delete, vacancy).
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
 * Writes that break the platform's content rules (a word of the seeded "sensitiveWords" in a name, address or
 * introduction) are refused with -10 and the findings, as the app's CheckFailActivity shows them.
 * A house (table houseInfo: landlordInfoId, storeInfoId, leasingMode 1 whole / 2 shared, estate, address, building,
 * unit, floor, room, houseTypeId, status = audit 1 to submit, 2 in review, 3 passed, 4 failed) holds rooms (table
 * houseInfoDetail: houseInfoId, name, area, price, checkIn, orientation, imageUrl, isRent 1 open / 2 closed,
 * houseStatus 1 vacant / 3 let, businessStatus 0 none / 1 cleaning / 2 repair). Open rooms use the room quota.
 */
class Houses {

    static void register(StubServer server) {
        server.register("houseStatus/findAppHouseList", false, Houses::houseList);
        server.register("houseInfo/findHousingEstateList", false, Houses::estateFilter);
        server.register("houseInfo/listHousingEstateByStoreInfoId", false, Houses::estatesOfStore);
        server.register("houseType/listByTheirUser", false, c -> c.store.where("houseType", "landlordInfoId", c.session.landlordInfoId));
        server.register("sys/dict/getAreasByUserType", false, c -> city(c));
        server.register("sys/dict/getAreasByParentId", false, c -> city(c).get("districts"));
        server.register("landlordInfo/getPlatformServiceData", false, Houses::quota);
        server.register("houseInfo/add", false, Houses::addHouse);
        server.register("houseInfo/single", false, c -> houseDetail(c, house(c, c.str("id"))));
        server.register("houseInfo/delete", false, Houses::deleteHouses);
        server.register("houseInfo/submitReview", false, c -> {
            Map<String, Object> house = house(c, c.str("id"));
            if (num(house.get("status")) != 1 && num(house.get("status")) != 4) {
                throw new Fail("无法重复提交");
            }
            house.put("status", 2);
            return null;
        });
        server.register("houseInfoDetail/convertToVacant", false, Houses::toVacant);
        server.register("apartmentInfo/pageList", false, Houses::apartments);
        server.register("apartmentInfo/add", false, Houses::addApartment);
        server.register("apartmentInfo/single", false, c -> {
            Map<String, Object> vo = apartmentInfo(c, apartment(c, c.str("id")));
            vo.put("averagePriceStr", Store.text(vo.get("averagePrice")));
            vo.put("houseNatureName", enumValue(c.store, "8", vo.get("houseNature")));
            vo.put("floorRooms", Store.text(vo.get("floorRooms")));
            return vo;
        });
        server.register("apartmentInfo/submitReview", false, c -> {
            Map<String, Object> apartment = apartment(c, c.str("id"));
            if (num(apartment.get("status")) != 1 && num(apartment.get("status")) != 4) {
                throw new Fail("无法重复提交");
            }
            apartment.put("status", 2);
            return null;
        });
        server.register("apartmentInfo/delete", false, Houses::deleteApartments);
        server.register("apartmentInfo/findSingleByUpdate", false, c -> apartmentInfo(c, apartment(c, c.str("id"))));
        server.register("apartmentInfo/update", false, Houses::updateApartment);
        server.register("apartmentInfo/updateHouseType", false, Houses::updateApartment);
        server.register("apartmentInfo/findHouseList", false, Houses::floorsWithRooms);
        server.register("apartmentInfo/findApartmentHouseTypeList", false, Houses::apartmentHouseTypes);
        server.register("apartmentInfo/addFloor", false, Houses::addFloors);
        server.register("apartmentInfo/openFloor", false, c -> openOrClose(c, true));
        server.register("apartmentInfo/closeFloor", false, c -> openOrClose(c, false));
        server.register("apartmentInfo/findHouseCodeList", false, c -> freeCodes(c.store, floor(c, c.str("id"))));
        server.register("apartmentInfo/addApartmentHouse", false, Houses::addApartmentRoom);
        server.register("houseInfo/findSingleByUpdate", false, c -> editableHouse(c, house(c, c.str("id"))));
        server.register("houseInfo/update", false, Houses::updateHouse);
        server.register("apartmentInfo/findHouseDetail", false, c -> apartmentRoom(c, house(c, c.str("houseInfoId"))));
        server.register("apartmentInfo/updateApartmentHouseInfo", false, Houses::updateApartmentRoom);
        server.register("houseInfo/findHousingQualification", false, c -> qualification(house(c, c.str("id"))));
        server.register("houseInfo/updateHousingQualification", false, c -> saveQualification(c, house(c, c.str("id"))));
        server.register("apartmentInfo/findHousingQualification", false, c -> qualification(apartment(c, c.str("id"))));
        server.register("apartmentInfo/updateHousingQualification", false, c -> saveQualification(c, apartment(c, c.str("id"))));
        server.register("apartmentInfo/findNameByStoreInfoId", false, c -> {
            List<Object> names = new ArrayList<>();
            for (Map<String, Object> a : c.store.where("apartmentInfo", "storeInfoId", Login.required(c, "storeInfoId"))) {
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
        Map<String, Object> landlord = Login.landlord(c);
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
        Map<String, Object> landlord = Login.landlord(c);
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
        Map<String, Object> landlord = Login.landlord(c);
        Map<String, Object> service = c.store.platformService(c.session.landlordInfoId);
        boolean charges = c.store.operateArea(Store.text(landlord.get("operateAreaPricingId"))).get("platformIsCharge").getAsInt() == 1;
        if (charges && (num(service.get("serviceStatus")) != 1
                || num(service.get("totalRooms")) - usedRooms(c.store, c.session.landlordInfoId) - moreRooms < 0)) {
            throw new Fail(-9, "平台服务已过期或房间数不足，请购买", null);
        }
    }

    /** The platform's content check: texts holding a word of the seeded list are refused with -10 and the findings. */
    private static void checkContent(Call c, String... fields) {
        List<Map<String, Object>> findings = new ArrayList<>();
        for (String field : fields) {
            for (JsonElement word : c.store.seedList("sensitiveWords")) {
                if (c.str(field) != null && c.str(field).contains(word.getAsString())) {
                    Map<String, Object> finding = new LinkedHashMap<>();
                    finding.put("type", 1);
                    finding.put("content", "“" + c.str(field) + "”含有违规内容：" + word.getAsString());
                    findings.add(finding);
                }
            }
        }
        if (!findings.isEmpty()) {
            throw new Fail(-10, "存在违规信息", findings);
        }
    }

    /** AddTenancyArg: a house and its rooms (one for a whole rent). */
    private static Object addHouse(Call c) {
        for (String key : new String[]{"housingEstate", "areaId", "building", "floor", "room", "houseTypeId", "name"}) {
            Login.required(c, key);
        }
        checkContent(c, "name", "fullAddress");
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
            vo.put("childHouseCode", String.valueOf((char) ('A' + rooms.size()))); // the room's letter, as the add form named it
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
            rows.add(apartmentInfo(c, a));
        }
        return c.page(rows);
    }

    /** A room back to vacant: no tenant, no cleaning or repair. */
    private static Object toVacant(Call c) {
        Map<String, Object> room = c.store.byId("houseInfoDetail", Login.required(c, "id"));
        if (room == null) {
            throw new Fail("房间不存在");
        }
        house(c, room.get("houseInfoId"));
        room.put("houseStatus", 1);
        room.put("businessStatus", 0);
        room.remove("tenantName");
        return "操作成功";
    }

    // ---- apartments: a building (apartmentInfo) of floors (apartmentFloor: apartmentInfoId, floor, name, status
    // 1 open / 2 closed), whose rooms are houseInfo rows (apartmentInfoId, apartmentFloorId, floor, room = name = the
    // room code, leasingMode 3) each with one houseInfoDetail row, as a whole-rent house has.

    /** The caller's apartment with this id, else a refusal. */
    static Map<String, Object> apartment(Call c, Object id) {
        Map<String, Object> apartment = c.store.byId("apartmentInfo", id);
        if (apartment == null || !c.session.landlordInfoId.equals(apartment.get("landlordInfoId"))) {
            throw new Fail("公寓不存在");
        }
        return apartment;
    }

    private static Map<String, Object> floor(Call c, Object id) {
        Map<String, Object> floor = c.store.byId("apartmentFloor", id);
        if (floor == null) {
            throw new Fail("楼层不存在");
        }
        apartment(c, floor.get("apartmentInfoId"));
        return floor;
    }

    private static List<Map<String, Object>> floorsOf(Store store, Object apartmentId) {
        List<Map<String, Object>> floors = store.where("apartmentFloor", "apartmentInfoId", apartmentId);
        floors.sort((a, b) -> num(a.get("floor")) - num(b.get("floor")));
        return floors;
    }

    /** The rooms (houseInfo rows) of an apartment or of one of its floors. */
    private static List<Map<String, Object>> roomsOf(Store store, String field, Object id) {
        return store.where("houseInfo", field, id);
    }

    private static Map<String, Object> detailOf(Store store, Map<String, Object> room) {
        List<Map<String, Object>> details = rooms(store, room.get("id"));
        return details.isEmpty() ? new LinkedHashMap<>() : details.get(0);
    }

    /** Room codes: the floor number followed by two digits ("101"), B for the basement ("B01"). */
    private static String code(int floor, int n) {
        return (floor == 0 ? "B" : String.valueOf(floor)) + String.format("%02d", n);
    }

    /** The codes not yet used on a floor, of the 30 rooms a floor can hold. */
    private static List<String> freeCodes(Store store, Map<String, Object> floor) {
        List<String> used = new ArrayList<>();
        for (Map<String, Object> room : roomsOf(store, "apartmentFloorId", floor.get("id"))) {
            used.add(Store.text(room.get("room")));
        }
        List<String> free = new ArrayList<>();
        for (int n = 1; n <= 30; n++) {
            if (!used.contains(code(num(floor.get("floor")), n))) {
                free.add(code(num(floor.get("floor")), n));
            }
        }
        return free;
    }

    /** Adds a room to a floor: its houseInfo row and its one houseInfoDetail row (open, vacant). */
    private static void addRoom(Call c, Map<String, Object> apartment, Map<String, Object> floor, String code, JsonObject fields) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("landlordInfoId", apartment.get("landlordInfoId"));
        room.put("storeInfoId", apartment.get("storeInfoId"));
        room.put("apartmentInfoId", apartment.get("id"));
        room.put("apartmentFloorId", floor.get("id"));
        room.put("leasingMode", 3);
        room.put("address", apartment.get("address"));
        room.put("floor", floor.get("floor"));
        room.put("room", code);
        room.put("name", code);
        room.put("houseNature", apartment.get("houseNature"));
        room.put("houseTypeId", Store.text(fields.get("houseTypeId").getAsString()));
        room.put("wifiNo", fields.has("wifiNo") ? fields.get("wifiNo").getAsString() : "");
        room.put("wifiPassword", fields.has("wifiPassword") ? fields.get("wifiPassword").getAsString() : "");
        c.store.insert("houseInfo", room);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("houseInfoId", room.get("id"));
        detail.put("name", code);
        for (String key : new String[]{"area", "price", "checkIn", "orientation"}) {
            detail.put(key, fields.has(key) ? fields.get(key).getAsString() : "");
        }
        detail.put("isRent", 1);
        detail.put("houseStatus", 1);
        detail.put("businessStatus", 0);
        c.store.insert("houseInfoDetail", detail);
    }

    /** The room template an apartment was added with (type, area, rent, occupants, wifi). */
    private static JsonObject template(Map<String, Object> apartment, String houseTypeId) {
        JsonObject fields = new JsonObject();
        for (String key : new String[]{"area", "price", "checkIn", "wifiNo", "wifiPassword"}) {
            fields.addProperty(key, Store.text(apartment.get(key)) == null ? "" : Store.text(apartment.get(key)));
        }
        fields.addProperty("houseTypeId", houseTypeId);
        return fields;
    }

    /** Opens a floor: it gets the apartment's rooms a floor (made from the template when it has none yet). */
    private static void fillFloor(Call c, Map<String, Object> apartment, Map<String, Object> floor, int count, JsonObject fields) {
        for (String code : freeCodes(c.store, floor).subList(0, count)) {
            addRoom(c, apartment, floor, code, fields);
        }
    }

    private static void copyFields(Call c, Map<String, Object> row, String... keys) {
        for (String key : keys) {
            if (c.body.has(key) && !c.body.get(key).isJsonNull()) {
                row.put(key, c.body.get(key).isJsonArray() ? StubServer.GSON.fromJson(c.body.get(key), List.class) : c.str(key));
            }
        }
    }

    private static final String[] APARTMENT_FIELDS = {"name", "areaId", "address", "fullAddress", "longitude", "latitude",
            "averagePrice", "password", "assortInfoIdList", "imageUrl", "introduction", "houseNature", "houseTypeId"};

    /** AddApartmentArg: the building, its floors and, on each open floor, floorRooms rooms of the given type. */
    private static Object addApartment(Call c) {
        for (String key : new String[]{"storeInfoId", "name", "areaId", "address", "houseTypeId", "area"}) {
            Login.required(c, key);
        }
        int open = 0;
        for (JsonElement f : c.body.getAsJsonArray("apartmentFloors")) {
            open += f.getAsJsonObject().get("status").getAsInt() == 1 ? 1 : 0;
        }
        checkContent(c, "name", "fullAddress", "introduction");
        checkQuota(c, open * c.num("floorRooms"));
        Map<String, Object> apartment = new LinkedHashMap<>();
        copyFields(c, apartment, APARTMENT_FIELDS);
        copyFields(c, apartment, "storeInfoId", "totalFloor", "floorRooms", "area", "checkIn", "price", "wifiNo", "wifiPassword");
        apartment.put("landlordInfoId", c.session.landlordInfoId);
        apartment.put("status", 1);
        apartment.put("isOnline", 2);
        c.store.insert("apartmentInfo", apartment);
        for (JsonElement f : c.body.getAsJsonArray("apartmentFloors")) {
            addFloor(c, apartment, f.getAsJsonObject().get("floor").getAsInt(), f.getAsJsonObject().get("status").getAsInt(),
                    c.num("floorRooms"), template(apartment, c.str("houseTypeId")));
        }
        return null;
    }

    private static void addFloor(Call c, Map<String, Object> apartment, int number, int status, int rooms, JsonObject fields) {
        Map<String, Object> floor = new LinkedHashMap<>();
        floor.put("apartmentInfoId", apartment.get("id"));
        floor.put("floor", number);
        floor.put("name", number == 0 ? "地下室" : number + "层");
        floor.put("status", status);
        c.store.insert("apartmentFloor", floor);
        if (status == 1) {
            fillFloor(c, apartment, floor, rooms, fields);
        }
    }

    /** Deletes apartments (ids: a list) with their floors and rooms; refused while one of their rooms is let. */
    private static Object deleteApartments(Call c) {
        JsonElement ids = c.body.get("ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Fail("缺少参数: ids");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            for (Map<String, Object> room : roomsOf(c.store, "apartmentInfoId", apartment(c, id.getAsString()).get("id"))) {
                if (num(detailOf(c.store, room).get("houseStatus")) == 3) {
                    throw new Fail("存在租约，不可删除");
                }
            }
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            for (Map<String, Object> room : roomsOf(c.store, "apartmentInfoId", id.getAsString())) {
                c.store.table("houseInfoDetail").removeAll(rooms(c.store, room.get("id")));
                c.store.table("houseInfo").remove(room);
            }
            c.store.table("apartmentFloor").removeAll(floorsOf(c.store, id.getAsString()));
            c.store.table("apartmentInfo").remove(c.store.byId("apartmentInfo", id.getAsString()));
        }
        return null;
    }

    /** AddFloorArg: floorCount open floors above the top one, floorRooms rooms each. */
    private static Object addFloors(Call c) {
        Map<String, Object> apartment = apartment(c, Login.required(c, "apartmentInfoId"));
        int count = c.num("floorCount");
        int rooms = c.num("floorRooms");
        if (count < 1 || rooms < 1 || rooms > 30) {
            throw new Fail("楼层数或每层房间数不正确");
        }
        checkQuota(c, count * rooms);
        List<Map<String, Object>> floors = floorsOf(c.store, apartment.get("id"));
        int top = floors.isEmpty() ? 0 : num(floors.get(floors.size() - 1).get("floor"));
        String type = empty(c.str("houseTypeId")) ? Store.text(apartment.get("houseTypeId")) : c.str("houseTypeId");
        for (int i = 1; i <= count; i++) {
            addFloor(c, apartment, top + i, 1, rooms, template(apartment, type));
        }
        apartment.put("totalFloor", top + count);
        return null;
    }

    /** Opening a floor puts its rooms (or, when it has none, floorRooms new ones) in use; closing takes them out. */
    private static Object openOrClose(Call c, boolean open) {
        Map<String, Object> floor = floor(c, Login.required(c, "id"));
        Map<String, Object> apartment = c.store.byId("apartmentInfo", floor.get("apartmentInfoId"));
        List<Map<String, Object>> rooms = roomsOf(c.store, "apartmentFloorId", floor.get("id"));
        if (open) {
            checkQuota(c, rooms.isEmpty() ? num(apartment.get("floorRooms")) : rooms.size());
            if (rooms.isEmpty()) {
                fillFloor(c, apartment, floor, num(apartment.get("floorRooms")), template(apartment, Store.text(apartment.get("houseTypeId"))));
            }
        }
        for (Map<String, Object> room : rooms) {
            if (!open && num(detailOf(c.store, room).get("houseStatus")) == 3) {
                throw new Fail("该楼层有已出租的房间，无法关闭");
            }
        }
        for (Map<String, Object> room : rooms) {
            detailOf(c.store, room).put("isRent", open ? 1 : 2);
        }
        floor.put("status", open ? 1 : 2);
        return null;
    }

    /** AddApartmentHouseArg: one room of a free code on an open floor. */
    private static Object addApartmentRoom(Call c) {
        Map<String, Object> floor = floor(c, Login.required(c, "apartmentFloorId"));
        if (num(floor.get("status")) != 1 || !freeCodes(c.store, floor).contains(c.str("houseCode"))) {
            throw new Fail("当前楼层不能添加该房间");
        }
        Login.required(c, "houseTypeId");
        checkQuota(c, 1);
        addRoom(c, c.store.byId("apartmentInfo", floor.get("apartmentInfoId")), floor, c.str("houseCode"), c.body);
        return null;
    }

    /** UpdateApartmentArg: the building's own fields; rooms whose type is gone take the given type. */
    private static Object updateApartment(Call c) {
        Map<String, Object> apartment = apartment(c, Login.required(c, "id"));
        if (num(apartment.get("status")) == 2) {
            throw new Fail("审核中，无法编辑");
        }
        checkContent(c, "name", "fullAddress", "introduction");
        copyFields(c, apartment, APARTMENT_FIELDS);
        for (Map<String, Object> room : roomsOf(c.store, "apartmentInfoId", apartment.get("id"))) {
            if (c.store.byId("houseType", room.get("houseTypeId")) == null) {
                room.put("houseTypeId", apartment.get("houseTypeId"));
            }
        }
        return null;
    }

    /** ApartmentInfoBean / ApartmentBean row: the building, its audit and online state, floors and room counts. */
    private static Map<String, Object> apartmentInfo(Call c, Map<String, Object> a) {
        Map<String, Object> vo = new LinkedHashMap<>(a);
        vo.put("status", num(a.get("status")));
        vo.put("statusName", AUDIT[num(a.get("status"))]);
        vo.put("isOnline", num(a.get("isOnline")));
        vo.put("isOnlineName", num(a.get("isOnline")) == 1 ? "已上架" : "未上架");
        vo.put("housingQualification", num(a.get("housingQualification")));
        vo.put("housingQualificationName", num(a.get("housingQualification")) == 1 ? "已上传" : "未上传");
        vo.put("areaName", districtName(c, a.get("areaId")));
        vo.put("isElectHouseType", c.store.byId("houseType", a.get("houseTypeId")) == null ? 1 : 0);
        vo.put("editPower", 0);
        int vacant = 0;
        int let = 0;
        List<Map<String, Object>> rooms = roomsOf(c.store, "apartmentInfoId", a.get("id"));
        for (Map<String, Object> room : rooms) {
            int status = num(detailOf(c.store, room).get("houseStatus"));
            vacant += status == 1 ? 1 : 0;
            let += status == 3 ? 1 : 0;
        }
        vo.put("totalRooms", rooms.size());
        vo.put("vacantNum", vacant);
        vo.put("checkingInNum", let);
        List<Map<String, Object>> floors = new ArrayList<>();
        for (Map<String, Object> floor : floorsOf(c.store, a.get("id"))) {
            Map<String, Object> f = new LinkedHashMap<>(floor);
            f.put("floorHouseCount", roomsOf(c.store, "apartmentFloorId", floor.get("id")).size());
            floors.add(f);
        }
        vo.put("apartmentFloors", floors);
        return vo;
    }

    /** ApartmentHouseBean list: the open floors, each with its rooms of the asked rent status and type. */
    private static Object floorsWithRooms(Call c) {
        Map<String, Object> apartment = apartment(c, Login.required(c, "id"));
        List<Map<String, Object>> floors = new ArrayList<>();
        for (Map<String, Object> floor : floorsOf(c.store, apartment.get("id"))) {
            if (num(floor.get("status")) != 1) {
                continue;
            }
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, Object> room : roomsOf(c.store, "apartmentFloorId", floor.get("id"))) {
                Map<String, Object> detail = detailOf(c.store, room);
                if (c.num("houseStatus") != 0 && c.num("houseStatus") != num(detail.get("houseStatus"))
                        || !empty(c.str("houseTypeId")) && !c.str("houseTypeId").equals(Store.text(room.get("houseTypeId")))) {
                    continue;
                }
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("id", detail.get("id"));
                vo.put("houseInfoId", room.get("id"));
                vo.put("name", room.get("name"));
                vo.put("floor", num(floor.get("floor")));
                vo.put("status", num(detail.get("houseStatus")));
                vo.put("statusName", enumValue(c.store, "9", detail.get("houseStatus")));
                rooms.add(vo);
            }
            rooms.sort((a, b) -> Store.text(a.get("name")).compareTo(Store.text(b.get("name"))));
            Map<String, Object> f = new LinkedHashMap<>(floor);
            f.put("floor", num(floor.get("floor")));
            f.put("floorHouseCount", rooms.size());
            f.put("apartmentHouseList", rooms);
            floors.add(f);
        }
        return floors;
    }

    /** ApartmentHouseTypeBean list: the house types the apartment's rooms have. */
    private static Object apartmentHouseTypes(Call c) {
        Map<String, Object> types = new LinkedHashMap<>();
        for (Map<String, Object> room : roomsOf(c.store, "apartmentInfoId", apartment(c, Login.required(c, "id")).get("id"))) {
            Map<String, Object> type = c.store.byId("houseType", room.get("houseTypeId"));
            if (type != null) {
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("id", type.get("id"));
                vo.put("name", type.get("name"));
                types.put(Store.text(type.get("id")), vo);
            }
        }
        return new ArrayList<>(types.values());
    }

    // ---- qualifications (on the houseInfo or apartmentInfo row) -------------------------------------------------

    private static final String[] QUALIFICATION = {"houseOwnerName", "propertyRightCertificateNo", "rentStartTime", "rentEndTime",
            "buildingPropertyRight", "charterContract", "otherCertificates"};

    /** QualificationBean: owner, certificate number, rent period, nature and the three photo lists. */
    private static Object qualification(Map<String, Object> row) {
        Map<String, Object> vo = new LinkedHashMap<>();
        for (String key : QUALIFICATION) {
            vo.put(key, row.get(key));
        }
        vo.put("houseNature", num(row.get("houseNature")));
        return vo;
    }

    /** UpdateQualificationArg: saved on the row; the house counts as qualified (1, else 2) once a property certificate photo is held. */
    private static Object saveQualification(Call c, Map<String, Object> row) {
        Login.required(c, "houseOwnerName");
        copyFields(c, row, QUALIFICATION);
        copyFields(c, row, "houseNature");
        row.put("housingQualification", empty(c.str("buildingPropertyRight")) ? 2 : 1);
        return null;
    }

    // ---- editing a house or an apartment room -------------------------------------------------------------------

    /** EditHouseInfoBean: the house as its edit screen shows it (address parts as text, rooms with their state). */
    private static Object editableHouse(Call c, Map<String, Object> house) {
        Map<String, Object> vo = houseDetail(c, house);
        for (String key : new String[]{"building", "unit", "floor", "room"}) {
            vo.put(key, house.get(key) == null ? "" : Store.text(house.get(key)));
        }
        vo.put("editPower", 0);
        return vo;
    }

    private static final String[] HOUSE_FIELDS = {"housingEstate", "address", "longitude", "latitude", "areaId", "password",
            "houseTypeId", "name", "building", "unit", "floor", "room", "wifiNo", "wifiPassword", "houseNature", "fullAddress"};

    /** UpdateTenancyArg: the house's fields and its rooms'; rooms opened here must fit the quota; not while in review. */
    private static Object updateHouse(Call c) {
        Map<String, Object> house = house(c, Login.required(c, "id"));
        if (num(house.get("status")) == 2) {
            throw new Fail("该房源正在审核中，无法编辑");
        }
        String oldName = Store.text(house.get("name"));
        int opened = 0;
        for (JsonElement d : c.body.getAsJsonArray("houseInfoDetailList")) {
            Map<String, Object> room = c.store.byId("houseInfoDetail", d.getAsJsonObject().get("id").getAsString());
            if (room == null || !Store.text(house.get("id")).equals(Store.text(room.get("houseInfoId")))) {
                throw new Fail("房间不存在");
            }
            opened += num(room.get("isRent")) != 1 && d.getAsJsonObject().get("isRent").getAsInt() == 1 ? 1 : 0;
        }
        checkQuota(c, opened);
        checkContent(c, "name", "fullAddress");
        copyFields(c, house, HOUSE_FIELDS);
        for (JsonElement d : c.body.getAsJsonArray("houseInfoDetailList")) {
            Map<String, Object> room = c.store.byId("houseInfoDetail", d.getAsJsonObject().get("id").getAsString());
            for (String key : new String[]{"area", "price", "checkIn", "orientation", "imageUrl", "isRent"}) {
                JsonElement value = d.getAsJsonObject().get(key);
                if (value != null && !value.isJsonNull()) {
                    room.put(key, value.getAsString());
                }
            }
            // A room is named after its house: the same name for a whole rent, the name and its letter for a shared one.
            String name = Store.text(room.get("name"));
            room.put("name", house.get("name") + (name.startsWith(oldName) ? name.substring(oldName.length()) : ""));
        }
        return null;
    }

    /** ApartmentHouseDetailBean: one apartment room (its houseInfo row and its room). */
    private static Object apartmentRoom(Call c, Map<String, Object> room) {
        Map<String, Object> detail = detailOf(c.store, room);
        Map<String, Object> vo = new LinkedHashMap<>(detail);
        vo.put("houseInfoId", room.get("id"));
        vo.put("floor", num(room.get("floor")));
        vo.put("floorName", num(room.get("floor")) == 0 ? "地下室" : num(room.get("floor")) + "层");
        vo.put("houseTypeId", room.get("houseTypeId"));
        vo.put("strPrice", Store.text(detail.get("price")));
        vo.put("checkIn", num(detail.get("checkIn")));
        vo.put("orientation", num(detail.get("orientation")));
        vo.put("wifiNo", room.get("wifiNo"));
        vo.put("wifiPassword", room.get("wifiPassword"));
        vo.put("status", num(detail.get("houseStatus")));
        vo.put("statusName", enumValue(c.store, "9", detail.get("houseStatus")));
        vo.put("editPower", 0);
        return vo;
    }

    /** UpdateApartmentHouseInfoArg: an apartment room's type, area, rent, occupants, orientation and wifi. */
    private static Object updateApartmentRoom(Call c) {
        Map<String, Object> room = house(c, Login.required(c, "houseInfoId"));
        if (num(apartment(c, room.get("apartmentInfoId")).get("status")) == 2) {
            throw new Fail("该房源正在审核中，无法保存编辑");
        }
        copyFields(c, room, "houseTypeId", "wifiNo", "wifiPassword");
        copyFields(c, detailOf(c.store, room), "area", "price", "checkIn", "orientation");
        return null;
    }
}
