// Stand-in for the app's backend: endpoints (house-type templates, listing promotion and its preview).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Table houseType, one row a landlord's house-type template: name, roomCount, hallCount, houseType
 * ("2室1厅"), imageUrl (comma-joined), introduction, assortInfoIdList (amenity dictionary ids).
 * Promotion lists the rooms of houses (houseInfoDetail, field isOnline 1 listed, else not) and
 * apartments (apartmentInfo, isOnline; their rooms are houseInfo rows with apartmentInfoId and houseTypeId):
 * a room is to be completed (isOnline 3 in a query) while it or its house type has no pictures or
 * its type no introduction, an apartment while it or one of its rooms' types does. Listing online needs a
 * certified landlord.
 */
class HouseTypes {

    static void register(StubServer server) {
        server.register("houseType/findRoomTypeOption", false, c -> {
            Map<String, Object> options = new LinkedHashMap<>();
            options.put("roomOption", new int[]{1, 2, 3, 4, 5});
            options.put("hallOption", new int[]{0, 1, 2, 3});
            return options;
        });
        server.register("houseType/page", false, HouseTypes::typePage);
        server.register("houseType/single", false, c -> typeVo(c.store, type(c, c.str("id"))));
        server.register("houseType/findSingleByUpdate", false, c -> typeVo(c.store, type(c, c.str("id"))));
        server.register("houseType/add", false, c -> typeVo(c.store, saveType(c, c.body, new LinkedHashMap<>())));
        server.register("houseType/update", false, c -> {
            saveType(c, c.body, type(c, c.str("id")));
            return null;
        });
        server.register("houseType/batchUpdate", false, HouseTypes::batchUpdate);
        server.register("houseType/delete", false, HouseTypes::deleteTypes);
        server.register("houseInfo/findIsOnlineCount", false, HouseTypes::onlineCount);
        server.register("houseInfo/pageListingPromotion", false, HouseTypes::listings);
        server.register("houseInfo/batchShelf", false, c -> shelve(c, 1));
        server.register("houseInfo/batchObtained", false, c -> shelve(c, 2));
        server.register("houseInfo/singleByHouseDetailId", false, HouseTypes::listingDetail);
        server.register("houseType/findCorvidaeHouseTypeList", false, c -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> type : typesOf(c.store, apartment(c, c.str("id")))) {
                types.add(typeVo(c.store, type));
            }
            return types;
        });
        server.register("apartmentInfo/pageListingPromotionByApp", false, HouseTypes::apartmentListings);
        server.register("apartmentInfo/batchShelf", false, c -> shelveApartments(c, 1));
        server.register("apartmentInfo/batchObtained", false, c -> shelveApartments(c, 2));
        server.register("apartmentInfo/findListingPromotionDetail", false, HouseTypes::apartmentDetail);
    }

    // ---- house types ------------------------------------------------------------------------

    static Map<String, Object> type(Call c, Object id) {
        Map<String, Object> type = c.store.byId("houseType", id);
        if (type == null || !c.session.landlordInfoId.equals(type.get("landlordInfoId"))) {
            throw new Fail("房型不存在");
        }
        return type;
    }

    /** The rooms of the landlord's houses that are of this house type. */
    private static List<Map<String, Object>> roomsOfType(Store store, Object typeId) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> house : store.where("houseInfo", "houseTypeId", typeId)) {
            rooms.addAll(Houses.rooms(store, house.get("id")));
        }
        return rooms;
    }

    /** HouseRoomListVo: the row with its house count and editPower 1 while one of its rooms is let. */
    private static Map<String, Object> typeVo(Store store, Map<String, Object> type) {
        Map<String, Object> vo = new LinkedHashMap<>(type);
        vo.put("houseCount", store.where("houseInfo", "houseTypeId", type.get("id")).size());
        int editPower = 0;
        for (Map<String, Object> room : roomsOfType(store, type.get("id"))) {
            editPower = "3".equals(Store.text(room.get("houseStatus"))) ? 1 : editPower;
        }
        vo.put("editPower", editPower);
        return vo;
    }

    private static Object typePage(Call c) {
        String name = c.str("name") == null ? "" : c.str("name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> type : c.store.where("houseType", "landlordInfoId", c.session.landlordInfoId)) {
            if (Store.text(type.get("name")).contains(name)
                    && (c.num("roomCount") == 0 || c.num("roomCount") == ((Number) type.get("roomCount")).intValue())
                    && (c.num("hallCount") < 0 || c.num("hallCount") == ((Number) type.get("hallCount")).intValue())) {
                rows.add(typeVo(c.store, type));
            }
        }
        return c.page(rows);
    }

    /** Add (an empty row) or edit a house type from a HouseRoomListVo-shaped body; names are unique per landlord. */
    private static Map<String, Object> saveType(Call c, JsonObject body, Map<String, Object> type) {
        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString().trim() : "";
        if (name.isEmpty()) {
            throw new Fail("请输入房型名称");
        }
        for (Map<String, Object> other : c.store.where("houseType", "landlordInfoId", c.session.landlordInfoId)) {
            if (other != type && name.equals(other.get("name"))) {
                throw new Fail("房型名称已存在");
            }
        }
        if (type.isEmpty()) {
            int rooms = body.get("roomCount").getAsInt();
            if (rooms <= 0) {
                throw new Fail("请选择户型");
            }
            type.put("landlordInfoId", c.session.landlordInfoId);
            type.put("roomCount", rooms);
            type.put("hallCount", body.get("hallCount").getAsInt());
            type.put("houseType", rooms + "室" + body.get("hallCount").getAsInt() + "厅");
            type.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.store.insert("houseType", type);
        }
        type.put("name", name);
        type.put("imageUrl", body.has("imageUrl") && !body.get("imageUrl").isJsonNull() ? body.get("imageUrl").getAsString() : "");
        type.put("introduction", body.has("introduction") && !body.get("introduction").isJsonNull() ? body.get("introduction").getAsString() : "");
        List<String> amenities = new ArrayList<>();
        if (body.has("assortInfoIdList") && body.get("assortInfoIdList").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("assortInfoIdList")) {
                amenities.add(id.getAsString());
            }
        }
        type.put("assortInfoIdList", amenities);
        return type;
    }

    /** houseTypeUpdateList: the edited types of one apartment, saved together or not at all. */
    private static Object batchUpdate(Call c) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (JsonElement vo : c.body.getAsJsonArray("houseTypeUpdateList")) {
            types.add(type(c, vo.getAsJsonObject().get("id").getAsString()));
        }
        for (int i = 0; i < types.size(); i++) {
            saveType(c, c.body.getAsJsonArray("houseTypeUpdateList").get(i).getAsJsonObject(), types.get(i));
        }
        return null;
    }

    /** Deletes house types with the houses of those types; refused while one of their rooms is let. */
    private static Object deleteTypes(Call c) {
        for (JsonElement id : c.body.getAsJsonArray("ids")) {
            Map<String, Object> type = type(c, id.getAsString());
            for (Map<String, Object> room : roomsOfType(c.store, type.get("id"))) {
                if ("3".equals(Store.text(room.get("houseStatus")))) {
                    throw new Fail("该房型下有已出租的房间，无法删除");
                }
            }
            c.store.table("houseInfoDetail").removeAll(roomsOfType(c.store, type.get("id")));
            c.store.table("houseInfo").removeAll(c.store.where("houseInfo", "houseTypeId", type.get("id")));
            c.store.table("houseType").remove(type);
        }
        return null;
    }

    // ---- promotion of houses ----------------------------------------------------------------

    private static boolean empty(Object value) {
        return value == null || Store.text(value).trim().isEmpty();
    }

    /** 1 listed, 2 not listed, 3 to be completed (0 when complete). */
    private static int perfectState(Store store, Map<String, Object> house, Map<String, Object> room) {
        Map<String, Object> type = store.byId("houseType", house.get("houseTypeId"));
        return empty(room.get("imageUrl")) ? 1 : type == null || empty(type.get("imageUrl")) || empty(type.get("introduction")) ? 2 : 0;
    }

    private static int onlineState(Store store, Map<String, Object> house, Map<String, Object> room) {
        return "1".equals(Store.text(room.get("isOnline"))) ? 1 : perfectState(store, house, room) != 0 ? 3 : 2;
    }

    /** The rooms of a store's houses of one leasing mode, each with its house (pairs). */
    private static List<Map<String, Object>[]> roomsOf(Call c) {
        List<Map<String, Object>[]> rooms = new ArrayList<>();
        for (Map<String, Object> house : c.store.where("houseInfo", "storeInfoId", c.str("storeInfoId"))) {
            if (c.session.landlordInfoId.equals(house.get("landlordInfoId")) && empty(house.get("apartmentInfoId"))
                    && c.str("leasingMode").equals(Store.text(house.get("leasingMode")))) {
                for (Map<String, Object> room : Houses.rooms(c.store, house.get("id"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object>[] pair = new Map[]{house, room};
                    rooms.add(pair);
                }
            }
        }
        return rooms;
    }

    /** HouseExtendNumVo for houses (housingTypes 1) or apartments (2). */
    private static Object onlineCount(Call c) {
        int[] counts = new int[4];
        if (c.num("housingTypes") == 2) {
            for (Map<String, Object> apartment : apartmentsOf(c)) {
                counts[apartmentOnlineState(c.store, apartment)]++;
            }
        } else {
            for (Map<String, Object>[] pair : roomsOf(c)) {
                counts[onlineState(c.store, pair[0], pair[1])]++;
            }
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("isOnlineCount", counts[1]);
        vo.put("notIsOnlineCount", counts[2]);
        vo.put("corvidaeCount", counts[3]);
        return vo;
    }

    /** HouseExtendVo list: the rooms in one online state by orientation and bedrooms (5 = 5 or more), per estate. */
    private static Object listings(Call c) {
        Map<String, Map<String, Object>> estates = new LinkedHashMap<>();
        for (Map<String, Object>[] pair : roomsOf(c)) {
            Map<String, Object> house = pair[0];
            Map<String, Object> room = pair[1];
            Map<String, Object> type = c.store.byId("houseType", house.get("houseTypeId"));
            int bedrooms = type == null ? 0 : ((Number) type.get("roomCount")).intValue();
            if (onlineState(c.store, house, room) != c.num("isOnline")
                    || c.num("orientation") != 0 && !String.valueOf(c.num("orientation")).equals(Store.text(room.get("orientation")))
                    || c.num("bedroom") != 0 && (c.num("bedroom") == 5 ? bedrooms < 5 : bedrooms != c.num("bedroom"))) {
                continue;
            }
            Map<String, Object> estate = estates.computeIfAbsent(Store.text(house.get("housingEstate")), name -> {
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("housingEstate", name);
                vo.put("listingPromotionList", new ArrayList<Map<String, Object>>());
                return vo;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) estate.get("listingPromotionList");
            Map<String, Object> vo = new LinkedHashMap<>(room);
            vo.put("houseInfoId", house.get("id"));
            vo.put("housingEstate", house.get("housingEstate"));
            vo.put("leasingMode", house.get("leasingMode"));
            vo.put("leasingModeName", "1".equals(Store.text(house.get("leasingMode"))) ? "整租" : "合租");
            vo.put("houseTypeId", house.get("houseTypeId"));
            vo.put("houseTypeName", type == null ? "" : type.get("name"));
            vo.put("houseType", type == null ? "" : type.get("houseType"));
            vo.put("orientationName", orientationName(c.store, room.get("orientation")));
            vo.put("isOnline", onlineState(c.store, house, room));
            int perfect = perfectState(c.store, house, room);
            vo.put("housePerfectState", perfect);
            vo.put("housePerfectStateName", perfect == 1 ? "待完善房源信息" : perfect == 2 ? "待完善房型信息" : "");
            list.add(vo);
            estate.put("houseCount", list.size());
        }
        return new ArrayList<>(estates.values());
    }

    private static String orientationName(Store store, Object key) {
        for (JsonElement e : store.seed.getAsJsonObject("enums").getAsJsonArray("37")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(Store.text(key))) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    /** Refuses listing online unless the landlord is certified: -3 not certified, -4 under review, -5 failed. */
    static void checkCertified(Call c) {
        String status = Store.text(Login.landlord(c).get("status"));
        if (!"3".equals(status)) {
            throw new Fail("2".equals(status) ? -4 : "4".equals(status) ? -5 : -3, "2".equals(status) ? "认证审核中" : "4".equals(status) ? "认证失败" : "请先完成认证", null);
        }
    }

    /** Lists (1) or delists (2) rooms; only complete rooms can be listed. */
    private static Object shelve(Call c, int online) {
        if (online == 1) {
            checkCertified(c);
        }
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (JsonElement id : c.body.getAsJsonArray("ids")) {
            Map<String, Object> room = c.store.byId("houseInfoDetail", id.getAsString());
            if (room == null) {
                throw new Fail("房源不存在");
            }
            if (online == 1 && perfectState(c.store, Houses.house(c, room.get("houseInfoId")), room) != 0) {
                throw new Fail("房源信息待完善，无法上架");
            }
            Houses.house(c, room.get("houseInfoId"));
            rooms.add(room);
        }
        for (Map<String, Object> room : rooms) {
            room.put("isOnline", online);
        }
        return null;
    }

    /** HouseDetailBean of one listed room as tenants see it: the house, its type and that room alone. */
    private static Object listingDetail(Call c) {
        Map<String, Object> room = c.store.byId("houseInfoDetail", c.str("id"));
        if (room == null) {
            throw new Fail("房源不存在");
        }
        Map<String, Object> detail = Houses.houseDetail(c, Houses.house(c, room.get("houseInfoId")));
        for (Object vo : (List<?>) detail.get("houseInfoDetailVos")) {
            if (((Map<?, ?>) vo).get("id").equals(room.get("id"))) {
                detail.put("houseInfoDetailVos", Arrays.asList(vo));
            }
        }
        detail.put("platformVerificationCoding", "FY" + room.get("id"));
        detail.put("checkInAttention", c.store.byId("storeInfo", Houses.house(c, room.get("houseInfoId")).get("storeInfoId")).get("checkInAttention"));
        return detail;
    }

    // ---- promotion of apartments ------------------------------------------------------------

    static Map<String, Object> apartment(Call c, Object id) {
        Map<String, Object> apartment = c.store.byId("apartmentInfo", id);
        if (apartment == null || !c.session.landlordInfoId.equals(apartment.get("landlordInfoId"))) {
            throw new Fail("公寓不存在");
        }
        return apartment;
    }

    /** The rooms of an apartment (houseInfo rows with its apartmentInfoId). */
    private static List<Map<String, Object>> apartmentRooms(Store store, Map<String, Object> apartment) {
        return store.where("houseInfo", "apartmentInfoId", apartment.get("id"));
    }

    /** The house types the apartment's rooms are of, each once. */
    private static List<Map<String, Object>> typesOf(Store store, Map<String, Object> apartment) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> room : apartmentRooms(store, apartment)) {
            Map<String, Object> type = store.byId("houseType", room.get("houseTypeId"));
            if (type != null && !types.contains(type)) {
                types.add(type);
            }
        }
        return types;
    }

    /** 0 complete; 2 the apartment lacks pictures or introduction, 3 one of its house types does, 4 both. */
    private static int apartmentPerfectState(Store store, Map<String, Object> apartment) {
        int state = empty(apartment.get("imageUrl")) || empty(apartment.get("introduction")) ? 2 : 0;
        for (Map<String, Object> type : typesOf(store, apartment)) {
            if (empty(type.get("imageUrl")) || empty(type.get("introduction"))) {
                return state == 2 ? 4 : 3;
            }
        }
        return state;
    }

    private static int apartmentOnlineState(Store store, Map<String, Object> apartment) {
        return "1".equals(Store.text(apartment.get("isOnline"))) ? 1 : apartmentPerfectState(store, apartment) != 0 ? 3 : 2;
    }

    private static List<Map<String, Object>> apartmentsOf(Call c) {
        List<Map<String, Object>> apartments = new ArrayList<>();
        for (Map<String, Object> apartment : c.store.where("apartmentInfo", "storeInfoId", c.str("storeInfoId"))) {
            if (c.session.landlordInfoId.equals(apartment.get("landlordInfoId"))) {
                apartments.add(apartment);
            }
        }
        return apartments;
    }

    private static final String[] APARTMENT_STATE = {"", "", "待完善公寓信息", "待完善房型信息", "待完善公寓和房型信息"};

    /** HouseExtendApartVo page: the store's apartments in one online state. */
    private static Object apartmentListings(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> apartment : apartmentsOf(c)) {
            if (apartmentOnlineState(c.store, apartment) == c.num("isOnline")) {
                Map<String, Object> vo = new LinkedHashMap<>(apartment);
                int state = apartmentPerfectState(c.store, apartment);
                vo.put("apartmentPerfectState", state);
                vo.put("apartmentPerfectStateName", APARTMENT_STATE[state]);
                vo.put("isOnline", apartmentOnlineState(c.store, apartment));
                vo.put("totalRooms", String.valueOf(apartmentRooms(c.store, apartment).size()));
                vo.put("strTotalFloor", "共" + Store.text(apartment.get("totalFloor")) + "层");
                vo.put("strAveragePrice", Store.text(apartment.get("averagePrice")));
                rows.add(vo);
            }
        }
        return c.page(rows);
    }

    private static Object shelveApartments(Call c, int online) {
        if (online == 1) {
            checkCertified(c);
        }
        List<Map<String, Object>> apartments = new ArrayList<>();
        for (JsonElement id : c.body.getAsJsonArray("ids")) {
            Map<String, Object> apartment = apartment(c, id.getAsString());
            if (online == 1 && apartmentPerfectState(c.store, apartment) != 0) {
                throw new Fail("公寓信息待完善，无法上架");
            }
            apartments.add(apartment);
        }
        for (Map<String, Object> apartment : apartments) {
            apartment.put("isOnline", online);
        }
        return null;
    }

    /** ExtensionApartmentDetailBean: the apartment as tenants see it, with its house types. */
    private static Object apartmentDetail(Call c) {
        Map<String, Object> apartment = apartment(c, c.str("id"));
        Map<String, Object> detail = new LinkedHashMap<>(apartment);
        detail.put("averagePriceStr", Store.text(apartment.get("averagePrice")));
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> type : typesOf(c.store, apartment)) {
            types.add(typeVo(c.store, type));
        }
        detail.put("houseTypeList", types);
        return detail;
    }
}
