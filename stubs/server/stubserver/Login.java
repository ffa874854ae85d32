// Stand-in for the app's backend: endpoints (start-up, log in, register, reset password, certification, QR login, log out).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/** Landlords are userType 3 (table landlordInfo), staff userType 4 (table staffInfo). */
class Login {

    private static final int LANDLORD = 3;

    static void register(StubServer server) {
        server.register("sys/appVersion/newest", true, Login::newestVersion);
        server.register("auth/captcha", true, c -> c.store.newCaptcha());
        server.register("auth/sendCode", true, Login::sendCode);
        server.register("auth/sendEmail", true, c -> {
            c.store.sendCode(required(c, "email"), "e-mail");
            return null;
        });
        server.register("staffInfo/findSubjectNameByPhone", true, Login::subjects);
        server.register("auth/login", true, Login::login);
        server.register("auth/registerAndLogin", true, Login::registerAndLogin);
        server.register("auth/reSetPassword", true, Login::resetPassword);
        server.register("sys/dict/dictTypeName", true, c -> seedByType(c, "dicts"));
        server.register("sys/dict/getEnumsInfo", true, c -> seedByType(c, "enums"));
        server.register("operateAreaPricing/listByRegister", true, Login::operateAreas);
        server.register("auth/logout", false, c -> {
            c.store.logout(c.session.token);
            return null;
        });
        server.register("storeInfo/listByUserType", false, Login::storesOfUser);
        server.register("landlordInfo/userInfo", false, c -> userInfo(c.store, landlord(c)));
        server.register("landlordInfo/personalInfo", false, Login::personalInfo);
        server.register("subscriptionOrder/getPlatformUseService", false, Login::platformUseService);
        server.register("sys/oss/upload", false, Login::upload);
        server.register("sys/dict/ocrIdentifyByType", false, c -> ocrNothing());
        server.register("landlordInfo/landlordLertification", false, Login::certify);
        server.register("landlordInfo/single", false, Login::landlordDetail);
        server.register("auth/identifyQrCode", false, c -> qrStep(c, 0, 1));
        server.register("auth/qrCodeLogin", false, c -> qrStep(c, 1, 2));
        server.register("auth/qrCodeLoginCancel", false, c -> qrStep(c, -1, 3));
    }

    static String required(Call c, String key) {
        String value = c.str(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail("缺少参数: " + key);
        }
        return value.trim();
    }

    /** The landlord of the caller (a landlord's own record, or a staff member's employer). */
    static Map<String, Object> landlord(Call c) {
        return c.store.byId("landlordInfo", c.session.landlordInfoId);
    }

    /** The newest version of the app type asked for: the last one stored (a release), else the seeded one. */
    private static Object newestVersion(Call c) {
        List<Map<String, Object>> released = c.store.where("appVersion", "type", c.num("type"));
        return released.isEmpty() ? c.store.seed.get("appVersion") : released.get(released.size() - 1);
    }

    /** type 2 is registration: the phone must not belong to a landlord yet. */
    private static Object sendCode(Call c) {
        String phone = required(c, "phone");
        if (c.num("type") == 2 && c.store.one("landlordInfo", "phone", phone) != null) {
            throw new Fail("该手机号已注册");
        }
        c.store.sendCode(phone, "SMS");
        return null;
    }

    /** The landlords (operating subjects) that employ a staff member with this phone. */
    private static Object subjects(Call c) {
        List<Map<String, Object>> subjects = new ArrayList<>();
        for (Map<String, Object> staff : c.store.where("staffInfo", "phone", required(c, "phone"))) {
            Map<String, Object> landlord = c.store.byId("landlordInfo", staff.get("landlordInfoId"));
            Map<String, Object> subject = new LinkedHashMap<>();
            subject.put("id", landlord.get("id"));
            subject.put("brandName", landlord.get("brandName"));
            subject.put("subjectName", landlord.get("subjectName") != null ? landlord.get("subjectName") : landlord.get("brandName"));
            subject.put("operationType", landlord.get("operationType"));
            subjects.add(subject);
        }
        return subjects;
    }

    /** loginType 1: account and password; 2: phone and SMS code (sent as the password). */
    private static Object login(Call c) {
        c.store.checkCaptcha(c.str("captchaId"), c.str("captcha"));
        String account = required(c, "account");
        String password = c.str("password");
        boolean bySms = c.num("loginType") == 2;
        Map<String, Object> user = null;
        if (c.num("userType") == LANDLORD) {
            user = c.store.one("landlordInfo", bySms ? "phone" : "accountNo", account);
        } else {
            for (Map<String, Object> staff : c.store.where("staffInfo", "phone", account)) {
                if (Store.text(staff.get("landlordInfoId")).equals(c.str("landlordInfoId"))) {
                    user = staff;
                }
            }
        }
        if (bySms) {
            c.store.checkCode(account, password);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
        } else if (user == null || !user.get("password").equals(password)) {
            throw new Fail("账号或密码错误");
        }
        String landlordId = c.num("userType") == LANDLORD ? (String) user.get("id") : Store.text(user.get("landlordInfoId"));
        if (Boolean.TRUE.equals(user.get("firstLogin"))) {
            throw new Fail(-90, "首次登录，请修改密码", loginInfo(c.store, user, c.num("userType"), landlordId, null));
        }
        String token = c.store.login(c.num("userType"), landlordId, (String) user.get("id"));
        return loginInfo(c.store, user, c.num("userType"), landlordId, token);
    }

    /** RegisterVo: the token and what the app keeps of the logged-in user. */
    private static Map<String, Object> loginInfo(Store store, Map<String, Object> user, int userType, String landlordId, String token) {
        Map<String, Object> landlord = store.byId("landlordInfo", landlordId);
        Map<String, Object> service = store.platformService(landlordId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", token);
        info.put("userType", userType);
        info.put("accountNo", userType == LANDLORD ? user.get("accountNo") : user.get("phone"));
        info.put("status", landlord.get("status"));
        info.put("platformPhone", store.operateArea(Store.text(landlord.get("operateAreaPricingId"))).get("platformPhone").getAsString());
        info.put("expiresTime", service.get("expiresTime"));
        info.put("jurisdiction", user.get("jurisdiction"));
        info.put("serviceStatus", service.get("serviceStatus"));
        info.put("phone", user.get("phone"));
        info.put("email", user.get("email"));
        return info;
    }

    private static Object registerAndLogin(Call c) {
        String accountNo = required(c, "accountNo");
        String phone = required(c, "phone");
        if (c.store.one("landlordInfo", "accountNo", accountNo) != null) {
            throw new Fail("该账号已存在");
        }
        if (c.store.one("landlordInfo", "phone", phone) != null) {
            throw new Fail("该手机号已注册");
        }
        c.store.checkCode(phone, c.str("code"));
        Map<String, Object> landlord = new LinkedHashMap<>();
        for (String key : new String[]{"channels", "recommenderPhone", "brandName", "operateAreaPricingId", "email", "password"}) {
            landlord.put(key, c.str(key));
        }
        landlord.put("accountNo", accountNo);
        landlord.put("phone", phone);
        landlord.put("operationType", c.num("operationType"));
        c.store.createLandlord(landlord);
        String id = (String) landlord.get("id");
        return loginInfo(c.store, landlord, LANDLORD, id, c.store.login(LANDLORD, id, id));
    }

    /** userType 1 owner (optType 1 by phone, 2 by e-mail), 2 staff (phone and subject). */
    private static Object resetPassword(Call c) {
        String target = required(c, "photoOrEmail");
        Map<String, Object> user = null;
        if (c.num("userType") == 1) {
            user = c.store.one("landlordInfo", c.num("optType") == 2 ? "email" : "phone", target);
        } else {
            for (Map<String, Object> staff : c.store.where("staffInfo", "phone", target)) {
                if (Store.text(staff.get("landlordInfoId")).equals(c.str("landlordInfoId"))) {
                    user = staff;
                }
            }
        }
        if (user == null) {
            throw new Fail("账号不存在");
        }
        String password = required(c, "password");
        if (!password.equals(c.str("checkPassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        c.store.checkCode(target, c.str("code"));
        user.put("password", password);
        user.put("firstLogin", false);
        return null;
    }

    /** A seeded dictionary (dicts) or enum list (enums) by the body's type. */
    private static Object seedByType(Call c, String name) {
        JsonObject lists = c.store.seed.getAsJsonObject(name);
        JsonElement list = lists.get(String.valueOf(c.num("type")));
        return list == null ? new ArrayList<>() : list;
    }

    private static Object operateAreas(Call c) {
        List<Map<String, Object>> areas = new ArrayList<>();
        for (JsonElement element : c.store.seedList("operateAreas")) {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("operateAreaPricingId", element.getAsJsonObject().get("operateAreaPricingId").getAsString());
            area.put("areaName", element.getAsJsonObject().get("areaName").getAsString());
            areas.add(area);
        }
        return areas;
    }

    /** BaseStoreBean: a landlord's stores, or the stores a staff member is assigned to. */
    private static Object storesOfUser(Call c) {
        List<Map<String, Object>> stores;
        if (c.session.userType == LANDLORD) {
            stores = c.store.where("storeInfo", "landlordInfoId", c.session.landlordInfoId);
        } else {
            stores = new ArrayList<>();
            String ids = Store.text(c.store.byId("staffInfo", c.session.userId).get("storeInfoIds"));
            for (String id : (ids == null ? "" : ids).split(",")) {
                if (c.store.byId("storeInfo", id) != null) {
                    stores.add(c.store.byId("storeInfo", id));
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isStorePermissions", 1);
        result.put("landlordInfoId", c.session.landlordInfoId);
        result.put("storeInfoList", stores);
        return result;
    }

    /** UserInfoVo: the landlord's certification status (1 none, 2 under review, 3 certified, 4 failed) and service status. */
    static Map<String, Object> userInfo(Store store, Map<String, Object> landlord) {
        Map<String, Object> service = store.platformService((String) landlord.get("id"));
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"id", "brandName", "accountNo", "email", "phone", "operateAreaPricingId", "operationType", "status"}) {
            info.put(key, landlord.get(key));
        }
        info.put("serviceStatus", service.get("serviceStatus"));
        info.put("expiresTime", service.get("expiresTime"));
        return info;
    }

    /** PersonalInfo: userType 1 owner, 2 staff. */
    private static Object personalInfo(Call c) {
        Map<String, Object> landlord = landlord(c);
        Map<String, Object> info = userInfo(c.store, landlord);
        info.put("landlordInfoId", landlord.get("id"));
        info.put("subjectName", landlord.get("subjectName"));
        info.put("userType", c.session.userType == LANDLORD ? 1 : 2);
        if (c.session.userType != LANDLORD) {
            Map<String, Object> staff = c.store.byId("staffInfo", c.session.userId);
            info.put("id", staff.get("id"));
            info.put("accountNo", staff.get("phone"));
            for (String key : new String[]{"name", "post", "sex", "phone", "email"}) {
                info.put(key, staff.get(key));
            }
            List<String> names = new ArrayList<>();
            for (String id : String.valueOf(staff.get("storeInfoIds")).split(",")) {
                Map<String, Object> store = c.store.byId("storeInfo", id);
                if (store != null) {
                    names.add(String.valueOf(store.get("name")));
                }
            }
            info.put("storeInfoNames", String.join(",", names));
        }
        return info;
    }

    /** PlatformUseServiceVo: the operating area's prices and the landlord's own service record. */
    private static Object platformUseService(Call c) {
        Map<String, Object> landlord = landlord(c);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> price : c.store.operateArea(Store.text(landlord.get("operateAreaPricingId"))).entrySet()) {
            result.put(price.getKey(), price.getValue());
        }
        result.putAll(c.store.platformService((String) landlord.get("id")));
        result.put("surplusDays", PlatformService.surplusDays(c.store.platformService((String) landlord.get("id"))));
        result.remove("id");
        result.put("operationType", landlord.get("operationType"));
        result.put("subjectName", landlord.get("subjectName"));
        result.put("usedRooms", c.store.where("houseInfo", "landlordInfoId", landlord.get("id")).size());
        return result;
    }

    /** Keeps the multipart part "file" and answers the URL it is served back at. */
    private static Object upload(Call c) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(c.contentType));
        if (boundary.find()) {
            String all = new String(c.raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary.group(1)))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
                if (name.find()) {
                    String content = part.substring(headerEnd + 4, part.length() - 2);
                    return c.store.saveFile(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
        }
        throw new Fail("上传文件为空");
    }

    /** OCR recognises nothing: every field comes back empty and the user types it. */
    private static Object ocrNothing() {
        Map<String, Object> idCard = new LinkedHashMap<>();
        idCard.put("name", "");
        idCard.put("idNum", "");
        Map<String, Object> license = new LinkedHashMap<>();
        license.put("name", "");
        license.put("regNum", "");
        Map<String, Object> passport = new LinkedHashMap<>();
        passport.put("id", "");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("idCardContent", idCard);
        result.put("bizLicenseContent", license);
        result.put("mlidPassportContent", passport);
        return result;
    }

    /** Keeps the submitted details; the landlord is then under review (status 2). */
    private static Object certify(Call c) {
        Map<String, Object> landlord = landlord(c);
        for (Map.Entry<String, JsonElement> field : c.body.entrySet()) {
            if (!field.getKey().equals("landlordInfoId") && !field.getValue().isJsonNull()) {
                landlord.put(field.getKey(), field.getValue().isJsonPrimitive() ? c.str(field.getKey()) : field.getValue());
            }
        }
        landlord.put("operationType", c.num("operationType"));
        landlord.put("idType", c.num("idType"));
        landlord.put("status", 2);
        landlord.remove("auditFailureReason");
        return null;
    }

    /** The caller's landlord record (LandlordInfoVo / SubAuthFailVo), with the names of its type and area. */
    private static Object landlordDetail(Call c) {
        Map<String, Object> landlord = landlord(c);
        if (!landlord.get("id").equals(c.str("id"))) {
            throw new Fail("房东信息不存在");
        }
        Map<String, Object> detail = new LinkedHashMap<>(landlord);
        detail.remove("password");
        detail.remove("firstLogin");
        JsonElement idTypes = c.store.seed.getAsJsonObject("enums").get("11");
        for (JsonElement idType : idTypes == null ? new com.google.gson.JsonArray() : idTypes.getAsJsonArray()) {
            if (idType.getAsJsonObject().get("key").getAsString().equals(Store.text(landlord.get("idType")))) {
                detail.put("idTypeName", idType.getAsJsonObject().get("value").getAsString());
            }
        }
        detail.put("operateAreaPricingName", c.store.operateArea(Store.text(landlord.get("operateAreaPricingId"))).get("areaName").getAsString());
        return detail;
    }

    /**
     * A PC console's login QR code: 0 shown, 1 scanned by the app, 2 confirmed (the console is
     * then logged in as the app's user), 3 cancelled. from -1 = any state before confirmation.
     */
    private static Object qrStep(Call c, int from, int to) {
        Map<String, Object> qr = c.store.byId("qrCode", c.str("id"));
        int status = qr == null ? -1 : ((Number) qr.get("status")).intValue();
        if (qr == null || (from >= 0 ? status != from : status >= 2)) {
            throw new Fail("二维码已失效，请刷新");
        }
        qr.put("status", to);
        if (to == 2) {
            qr.put("userType", c.session.userType);
            qr.put("landlordInfoId", c.session.landlordInfoId);
            qr.put("userId", c.session.userId);
        }
        return null;
    }
}
