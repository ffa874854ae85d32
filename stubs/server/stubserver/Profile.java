// Stand-in for the app's backend: endpoints (own profile, delete the account, feedback, guides and FAQ).
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/** The caller's own record is landlordInfo (userType 1, landlord) or staffInfo (userType 2, staff). */
class Profile {

    static void register(StubServer server) {
        server.register("landlordInfo/updatePersonalInfo", false, Profile::updatePersonalInfo);
        server.register("landlordInfo/authDelete", false, c -> blockers(c).isEmpty());
        server.register("landlordInfo/deleteAccount", false, Profile::deleteAccount);
        server.register("feedbackInfo/add", false, Profile::feedback);
        server.register("userGuideProblem/page", false, Profile::guides);
    }

    private static Map<String, Object> self(Call c) {
        return c.session.userType == 3 ? Login.landlord(c) : c.store.byId("staffInfo", c.session.userId);
    }

    /** type 1 brand name (landlord), 2 e-mail, 3 phone (with the SMS code sent to the new number). */
    private static Object updatePersonalInfo(Call c) {
        Map<String, Object> user = self(c);
        String value = Login.required(c, "value");
        String table = c.session.userType == 3 ? "landlordInfo" : "staffInfo";
        if (c.num("type") == 1 && c.session.userType == 3) {
            user.put("brandName", value);
        } else if (c.num("type") == 2) {
            user.put("email", value);
        } else if (c.num("type") == 3) {
            Map<String, Object> holder = c.store.one(table, "phone", value);
            if (holder != null && holder != user && (c.session.userType == 3
                    || Store.text(holder.get("landlordInfoId")).equals(c.session.landlordInfoId))) {
                throw new Fail("该手机号已被使用");
            }
            c.store.checkCode(value, c.str("code"));
            user.put("phone", value);
        } else {
            throw new Fail("不支持的修改类型");
        }
        return null;
    }

    /** What keeps a landlord's account open: leases not ended or invalid (status 1-5), bills not yet paid. */
    private static List<String> blockers(Call c) {
        List<String> reasons = new ArrayList<>();
        for (Map<String, Object> contract : c.store.where("contractInfo", "landlordInfoId", c.session.landlordInfoId)) {
            String status = Store.text(contract.get("status"));
            if (java.util.Arrays.asList("1", "2", "3", "4", "5").contains(status)) {
                reasons.add("contract " + contract.get("id"));
            }
        }
        for (Map<String, Object> bill : c.store.where("customerBill", "landlordInfoId", c.session.landlordInfoId)) {
            String status = Store.text(bill.get("payStatus"));
            if (status == null || "1".equals(status)) {
                reasons.add("bill " + bill.get("id"));
            }
        }
        return reasons;
    }

    /**
     * Closes the landlord's account: the SMS code (sent in "id") must match, nothing may keep it open;
     * the landlord, its stores and staff go, and every session of the landlord ends.
     */
    private static Object deleteAccount(Call c) {
        Map<String, Object> landlord = Login.landlord(c);
        if (c.session.userType != 3) {
            throw new Fail(-2, "暂无权限", null);
        }
        c.store.checkCode(Store.text(landlord.get("phone")), c.str("id"));
        if (!blockers(c).isEmpty()) {
            throw new Fail("存在未完结的合同或账单，无法注销");
        }
        String id = (String) landlord.get("id");
        c.store.table("staffInfo").removeAll(c.store.where("staffInfo", "landlordInfoId", id));
        c.store.table("storeInfo").removeAll(c.store.where("storeInfo", "landlordInfoId", id));
        c.store.table("landlordInfo").remove(landlord);
        c.store.logoutWhere(s -> s.landlordInfoId.equals(id));
        return null;
    }

    /** Keeps the feedback as sent, with the sender's account. */
    private static Object feedback(Call c) {
        Map<String, Object> feedback = new LinkedHashMap<>();
        for (String key : new String[]{"title", "content", "name", "phone"}) {
            feedback.put(key, Login.required(c, key));
        }
        for (String key : new String[]{"email", "feedbackTime", "operateAreaPricingId", "source", "userId", "userType"}) {
            feedback.put(key, c.str(key));
        }
        feedback.put("landlordInfoId", c.session.landlordInfoId);
        c.store.insert("feedbackInfo", feedback);
        return null;
    }

    /** The seeded guides (type 1) or FAQ (type 2), online and released to the landlord app as asked. */
    private static Object guides(Call c) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement guide : c.store.seedList("userGuides")) {
            boolean match = true;
            for (String key : new String[]{"type", "releaseLandlord", "isOnline"}) {
                match &= c.str(key) == null || c.str(key).equals(guide.getAsJsonObject().get(key).getAsString());
            }
            if (match) {
                rows.add(guide);
            }
        }
        return c.page(rows);
    }
}
