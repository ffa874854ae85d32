// Stand-in for the app's backend: endpoints (home dashboard, banners, messages).
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;

/**
 * Counts and totals are computed from the stored records of the store asked for (field storeInfoId):
 * houseInfo (houseStatus 1 = vacant, isOnline 1 = listed; a listed house
 * that is let is to be taken off), contractInfo (status as in Contracts: 1-3 = to sign, 4 = in
 * force and not checked in, 5 = checked in; endTime; amount), customerBill (payStatus 2 = paid;
 * expireTime; totalAmount), bookingHouseWatching (status 1 = to view).
 */
class Home {

    static void register(StubServer server) {
        server.register("bannerInfo/list", false, Home::banners);
        server.register("sysMessage/count", false, Home::messageCount);
        server.register("workbench/workbenchData", false, Home::workbenchData);
        server.register("workbench/workbenchStoreData", false, Home::workbenchStoreData);
        server.register("sysMessage/page", false, c -> c.page(messages(c)));
        server.register("sysMessage/setRead", false, Home::setRead);
        server.register("announcementRecord/page", false, c -> c.page(announcements(c)));
        server.register("announcementRecord/read", false, Home::readAnnouncement);
    }

    /** Banners put online for the landlord app (nothing in the app creates one). */
    private static Object banners(Call c) {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> banner : c.store.where("bannerInfo", "isOnline", 1)) {
            if ("1".equals(Store.text(banner.get("releaseLandlord")))) {
                banners.add(banner);
            }
        }
        return banners;
    }

    /** MessageCountVo: the caller's unread system messages and announcements (isRead 1 read, 2 unread). */
    private static Object messageCount(Call c) {
        List<Map<String, Object>> all = new ArrayList<>(messages(c));
        all.addAll(announcements(c));
        int unread = count(all, "isRead", "2");
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("total", unread);
        return count;
    }

    private static List<Map<String, Object>> ofStore(Call c, String table) {
        return c.store.where(table, "storeInfoId", c.str("id"));
    }

    private static int count(List<Map<String, Object>> rows, String field, String... values) {
        int n = 0;
        for (Map<String, Object> row : rows) {
            if (java.util.Arrays.asList(values).contains(Store.text(row.get(field)))) {
                n++;
            }
        }
        return n;
    }

    private static BigDecimal sum(List<Map<String, Object>> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            String value = Store.text(row.get(field));
            total = total.add(value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value));
        }
        return total.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private static String today(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    /** WorkbenchDataVo: the day's workload of one store. */
    private static Object workbenchData(Call c) {
        String today = today(0);
        List<Map<String, Object>> unpaid = new ArrayList<>();
        List<Map<String, Object>> overdue = new ArrayList<>();
        for (Map<String, Object> bill : ofStore(c, "customerBill")) {
            if (!"2".equals(Store.text(bill.get("payStatus")))) {
                unpaid.add(bill);
                String expire = Store.text(bill.get("expireTime"));
                if (expire != null && expire.compareTo(today) < 0) {
                    overdue.add(bill);
                }
            }
        }
        int expiring = 0;
        for (Map<String, Object> contract : ofStore(c, "contractInfo")) {
            String end = Store.text(contract.get("endTime"));
            if (java.util.Arrays.asList("4", "5").contains(Store.text(contract.get("status"))) && end != null && end.compareTo(today) >= 0 && end.compareTo(today(30)) <= 0) {
                expiring++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("unpaidAmount", sum(unpaid, "totalAmount").toPlainString());
        data.put("unpaidCount", String.valueOf(unpaid.size()));
        data.put("overdueAmount", sum(overdue, "totalAmount").toPlainString());
        data.put("overdueCount", String.valueOf(overdue.size()));
        data.put("bookingHouseCount", String.valueOf(count(ofStore(c, "bookingHouseWatching"), "status", "1")));
        data.put("checkInCount", String.valueOf(count(ofStore(c, "contractInfo"), "status", "4")));
        int toTakeOff = 0;
        for (Map<String, Object> house : ofStore(c, "houseInfo")) {
            if ("1".equals(Store.text(house.get("isOnline"))) && !"1".equals(Store.text(house.get("houseStatus")))) {
                toTakeOff++;
            }
        }
        data.put("offlineCount", String.valueOf(toTakeOff));
        data.put("signCount", String.valueOf(count(ofStore(c, "contractInfo"), "status", "1", "2", "3")));
        data.put("expireCount", String.valueOf(expiring));
        data.put("overdueBillCount", String.valueOf(overdue.size()));
        return data;
    }

    /** WorkbenchStoreDataVo: one store's houses, contracts and money. */
    private static Object workbenchStoreData(Call c) {
        Map<String, Object> store = c.store.byId("storeInfo", c.str("id"));
        List<Map<String, Object>> houses = ofStore(c, "houseInfo");
        List<Map<String, Object>> contracts = ofStore(c, "contractInfo");
        List<Map<String, Object>> bills = ofStore(c, "customerBill");
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> bill : bills) {
            if ("2".equals(Store.text(bill.get("payStatus")))) {
                paid.add(bill);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("storeName", store == null ? "" : store.get("name"));
        data.put("allContractAmount", sum(contracts, "amount").toPlainString());
        data.put("receivableAmount", sum(bills, "totalAmount").toPlainString());
        data.put("officialReceiptsAmount", sum(paid, "totalAmount").toPlainString());
        data.put("totalHouseCount", String.valueOf(houses.size()));
        data.put("vacantHouseCount", String.valueOf(count(houses, "houseStatus", "1")));
        data.put("signCount", String.valueOf(count(contracts, "status", "4", "5")));
        return data;
    }

    /**
     * MessageNewsVo rows: the system messages the backend sent to the caller (type and businessId tell
     * the object they are about), newest first.
     */
    private static List<Map<String, Object>> messages(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> message : c.store.where("sysMessage", "receiverId", c.session.userId)) {
            message.putIfAbsent("isRead", 2);
            rows.add(0, message);
        }
        return rows;
    }

    /** isAllRead 1: every message of the caller; else the one message id gets isRead. */
    private static Object setRead(Call c) {
        for (Map<String, Object> message : messages(c)) {
            if (c.num("isAllRead") == 1 || message.get("id").equals(c.str("id"))) {
                message.put("isRead", c.num("isAllRead") == 1 ? 1 : c.num("isRead"));
            }
        }
        return null;
    }

    /**
     * The platform's announcements (seeded: the app creates none), each with the caller's own
     * announcementRecord telling whether it was read, newest first.
     */
    private static List<Map<String, Object>> announcements(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (com.google.gson.JsonElement element : c.store.seedList("announcements")) {
            com.google.gson.JsonObject notice = element.getAsJsonObject();
            String key = c.session.userId + "/" + notice.get("id").getAsString();
            Map<String, Object> record = c.store.one("announcementRecord", "key", key);
            if (record == null) {
                record = new LinkedHashMap<>();
                record.put("key", key);
                record.put("isRead", 2);
                c.store.insert("announcementRecord", record);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", notice.get("id").getAsString());
            row.put("announcementRecordId", record.get("id"));
            row.put("title", notice.get("title").getAsString());
            row.put("content", notice.get("content").getAsString());
            row.put("createTime", notice.get("releaseTime").getAsString());
            row.put("releaseTime", notice.get("releaseTime").getAsString());
            row.put("isRead", record.get("isRead"));
            rows.add(0, row);
        }
        return rows;
    }

    /** type 1: all of the caller's announcements read; 2: the one record announcementRecordId. */
    private static Object readAnnouncement(Call c) {
        for (Map<String, Object> row : announcements(c)) {
            if (c.num("type") == 1 || row.get("announcementRecordId").equals(c.str("announcementRecordId"))) {
                c.store.byId("announcementRecord", row.get("announcementRecordId")).put("isRead", 1);
            }
        }
        return null;
    }
}
