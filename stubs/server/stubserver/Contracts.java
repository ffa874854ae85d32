// Stand-in for the app's backend: endpoints (lease contracts and their bills, check-in, roommates, check-out).
package stubserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Table contractInfo (fields named as ContractDetailVo): status 1 neither party signed, 2 the landlord
 * has not signed, 3 the tenant has not signed, 4 in force and not checked in, 5 checked in, 6 ended
 * (checked out), 7 invalid (cancelled); signType 1 new, 2 renewal; type 1 electronic, 2 paper; rentType 1
 * by month, 2 by day, 3 by year; payType = months a bill covers (days for day rent). A paper contract is
 * in force when registered; an electronic one when both parties have signed on the e-sign page.
 * Table customerBill: the contract's rent bills (type 2 the first, with the deposits; 1 the others;
 * 3 and up extra charges), status 1 to pay, 2 paid (payStatus kept in step); check-out settlements are
 * rows with checkOut 1. Table tenantInfo: the contract's tenant (type 1) and roommates (type 2).
 */
public class Contracts {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATUS = {"", "双方未签", "房东未签", "租客未签", "待入住", "已入住", "已退租", "已失效"};
    private static final String[] REASONS = {"", "超时取消", "房东取消", "租客退租"};
    private static final String[] CONTRACT_FIELDS = {"type", "rentName", "phone", "idType", "idNo", "address",
            "frontOfIdCard", "backOfIdCard", "emergencyContact", "emergencyContactPhone", "rentType",
            "propertyRightCertificateNo", "price", "deposit", "contractTerm", "payType", "startTime", "endTime",
            "daysInAdvance", "electricityMeterReading", "waterMeterReading", "gasMeterReading", "electricityMeterPriceId",
            "waterMeterPriceId", "supplementaryProvisions", "electricityPrice", "waterPrice", "gasPrice", "otherDeposit",
            "otherDepositExplain", "isRentFree", "rentFreePeriod", "notes", "handoverListType", "handoverListUrl",
            "receiptType", "receiptUrl", "code", "signUrl"};

    static void register(StubServer server) {
        server.register("common/contractStatus", false, Contracts::tabCounts);
        server.register("contractInfo/pageByApp", false, c -> c.page(list(c)));
        server.register("common/dropDownBylist", false, Contracts::dropDown);
        server.register("contractInfo/singleById", false, c -> detail(c.store, contract(c, "id")));
        server.register("contractInfo/findUpdateById", false, Contracts::editable);
        server.register("houseInfo/findSignHouseDetail", false, c -> signHouse(c.store, c.str("id")));
        server.register("contractInfo/getContractEndTime", false, Contracts::endTime);
        server.register("contractInfo/getSignRentBillList", false, c -> rentBills(c, c.num("rentType"), c.num("payType"), held(c)));
        server.register("contractInfo/signContract", false, c -> sign(c, null, null));
        server.register("contractInfo/updateContract", false, c -> sign(c, contract(c, "id"), null));
        server.register("contractInfo/findLeaseRenewalInfoByHouseId", false, Contracts::renewalInfo);
        server.register("contractInfo/leaseRenewal", false, Contracts::renew);
        server.register("contractInfo/findBillPayerById", false, Contracts::billPayer);
        server.register("customerBill/addCostBill", false, Contracts::addCostBill);
        server.register("contractInfo/singleContractStatus", false, c -> contract(c, "id").get("status"));
        server.register("contractInfo/esign", true, Contracts::esign);
        server.register("contractInfo/contractFile", true, Contracts::contractFile);
        server.register("contractInfo/findSignUrl", false, c -> contract(c, "id").get("signUrl"));
        server.register("contractInfo/remindSign", false, Contracts::remind);
        server.register("contractInfo/cancelContract", false, Contracts::cancel);
        server.register("contractInfo/cancelLeaseRenewalContract", false, Contracts::cancel);
        server.register("contractInfo/updateContractAnnex", false, Contracts::annex);
        server.register("customerBill/findFinancialDetailList", false, Contracts::financialDetails);
        server.register("contractDetail/findHouseTenantList", false, Contracts::tenants);
        server.register("contractDetail/findTenantDetail", false, c -> tenantDetail(c, tenant(c)));
        server.register("contractDetail/faceAuth", false, Contracts::faceAuth);
        server.register("contractDetail/checkIn", false, Contracts::checkIn);
        server.register("contractDetail/addRoommates", false, c -> roommate(c, null));
        server.register("contractDetail/updateRoommates", false, c -> roommate(c, tenant(c)));
        server.register("contractDetail/deleteRoommates", false, Contracts::deleteRoommate);
        server.register("contractInfo/findCheckOutBasicInfo", false, Contracts::checkOutBasics);
        server.register("contractInfo/findCheckOutAmount", false, Contracts::settlement);
        server.register("contractInfo/meterReading", false, Contracts::readMeter);
        server.register("contractInfo/queryTaskData", false, Contracts::meterTask);
        server.register("contractInfo/checkOutSubmit", false, Contracts::checkOut);
        server.register("contractInfo/findCheckOutDetailById", false, Contracts::checkOutDetail);
    }

    /** The room's contract that is not over (status 1-5), the earliest (not its renewal), or null. */
    static Map<String, Object> roomContract(Store store, Object houseInfoDetailId) {
        for (Map<String, Object> contract : store.where("contractInfo", "houseInfoDetailId", houseInfoDetailId)) {
            if (number(contract, "status") <= 5) {
                return contract;
            }
        }
        return null;
    }

    /** The renewal (signType 2) of a contract that is not over, or null. */
    static Map<String, Object> renewalOf(Store store, Map<String, Object> contract) {
        for (Map<String, Object> renewal : store.where("contractInfo", "renewedContractId", contract.get("id"))) {
            if (number(renewal, "status") <= 5) {
                return renewal;
            }
        }
        return null;
    }

    // ---- tenants, check-in ---------------------------------------------------------------------------

    private static Map<String, Object> tenant(Call c) {
        Map<String, Object> tenant = c.store.byId("tenantInfo", c.str("id"));
        Map<String, Object> contract = tenant == null ? null : c.store.byId("contractInfo", tenant.get("contractInfoId"));
        if (contract == null || !text(contract, "landlordInfoId").equals(c.session.landlordInfoId)) {
            throw new Fail("租客不存在");
        }
        return tenant;
    }

    /** HouseTenantBean: the tenant and roommates of the room's contract in force; status 1 to check in, 2 checked in. */
    private static Object tenants(Call c) {
        Map<String, Object> contract = roomContract(c.store, c.str("houseInfoDetailId"));
        if (contract == null || number(contract, "status") < 4) {
            throw new Fail("该房间没有生效的合同");
        }
        Map<String, Object> room = room(c.store, contract.get("houseInfoDetailId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        int in = 0;
        for (Map<String, Object> tenant : c.store.where("tenantInfo", "contractInfoId", contract.get("id"))) {
            Map<String, Object> row = new LinkedHashMap<>(tenant);
            row.put("typeName", number(tenant, "type") == 1 ? "承租人" : "同住人");
            row.put("checkInStatusName", number(tenant, "status") == 2 ? "已入住" : "待入住");
            row.put("isAdult", number(tenant, "isAdult") == 0 ? 1 : number(tenant, "isAdult"));
            rows.add(row);
            in += number(tenant, "status") == 2 ? 1 : 0;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("contractInfoId", contract.get("id"));
        bean.put("checkInStint", number(room, "checkIn") > 0 ? number(room, "checkIn") : 2);
        bean.put("checkInSum", c.num("findType") == 1 ? in : rows.size());
        bean.put("tenantInfoList", rows);
        return bean;
    }

    /** TenantDetailBean: the person with the names of the id type, the contract's term and status. */
    private static Object tenantDetail(Call c, Map<String, Object> tenant) {
        Map<String, Object> contract = c.store.byId("contractInfo", tenant.get("contractInfoId"));
        Map<String, Object> detail = new LinkedHashMap<>(tenant);
        detail.put("typeName", number(tenant, "type") == 1 ? "承租人" : "同住人");
        detail.put("idTypeName", enumName(c.store, "11", tenant.get("idType")));
        String idNo = text(tenant, "idNo");
        detail.put("desensitizationIdNo", idNo.length() > 8 ? idNo.substring(0, 4) + "**********" + idNo.substring(idNo.length() - 4) : idNo);
        detail.put("contractStatus", STATUS[number(contract, "status")]);
        detail.put("startTime", contract.get("startTime"));
        detail.put("endTime", contract.get("endTime"));
        return detail;
    }

    /**
     * One face comparison, a consumable of the platform-service record (faceAuthCount; -9 when none
     * is left), each kept in faceAuthLog for the usage figures. The stand-in recognises no face, so the
     * answer is "2", not a match.
     */
    private static Object faceAuth(Call c) {
        Login.required(c, "faceUrl");
        contract(c, "contractInfoId");
        Map<String, Object> service = c.store.platformService(c.session.landlordInfoId);
        int left = number(service, "faceAuthCount");
        if (left <= 0) {
            throw new Fail(-9, "一键对比次数已用完", null);
        }
        service.put("faceAuthCount", String.valueOf(left - 1));
        c.store.insert("faceAuthLog", new LinkedHashMap<>(Map.of("landlordInfoId", c.session.landlordInfoId, "createTime", now())));
        return "2";
    }

    /**
     * Checks a tenant in with the face photo, the chosen locks and door password: the tenant is then
     * in (status 2) and the contract's tenant checking in puts the contract at status 5. An offline
     * lock (operation 2) gets a password made here, which is the answer.
     */
    private static Object checkIn(Call c) {
        Map<String, Object> tenant = tenant(c);
        Map<String, Object> contract = c.store.byId("contractInfo", tenant.get("contractInfoId"));
        if (number(contract, "status") < 4 || number(contract, "status") > 5) {
            throw new Fail("合同未生效，不能办理入住");
        }
        tenant.put("faceUrl", Login.required(c, "faceUrl"));
        tenant.put("status", 2);
        tenant.put("signUpTime", now());
        String password = c.num("operation") == 2 ? String.format("%06d", new java.util.Random().nextInt(1000000)) : c.str("password");
        tenant.put("lockInfoIdList", c.body.get("lockInfoIdList") == null ? null : c.body.get("lockInfoIdList").toString());
        tenant.put("openTypeList", c.body.get("openTypeList") == null ? null : c.body.get("openTypeList").toString());
        tenant.put("password", password);
        if (password != null && !password.isEmpty()) {
            System.out.println("[stub server] SMS to " + tenant.get("phone") + ": 门锁密码 " + password);
        }
        if (number(tenant, "type") == 1) {
            contract.put("status", 5);
        }
        return password;
    }

    /** Adds a roommate to the room's contract in force (houseInfoDetailId) or edits one (id). */
    private static Object roommate(Call c, Map<String, Object> tenant) {
        Login.required(c, "name");
        Login.required(c, "phone");
        if (tenant == null) {
            Map<String, Object> contract = roomContract(c.store, c.str("houseInfoDetailId"));
            if (contract == null || number(contract, "status") < 4) {
                throw new Fail("该房间没有生效的合同");
            }
            tenant = new LinkedHashMap<>();
            tenant.put("contractInfoId", contract.get("id"));
            tenant.put("type", 2);
            tenant.put("status", 1);
            c.store.insert("tenantInfo", tenant);
        }
        for (String key : new String[]{"name", "phone", "idNo", "frontOfIdCard", "backOfIdCard"}) {
            tenant.put(key, c.str(key));
        }
        tenant.put("isAdult", c.num("isAdult"));
        tenant.put("idType", c.num("idType"));
        return null;
    }

    private static Object deleteRoommate(Call c) {
        Map<String, Object> tenant = tenant(c);
        if (number(tenant, "type") == 1) {
            throw new Fail("承租人不能删除");
        }
        c.store.table("tenantInfo").remove(tenant);
        return null;
    }


    // ---- records --------------------------------------------------------------------------------

    static Map<String, Object> contract(Call c, String key) {
        Map<String, Object> contract = c.store.byId("contractInfo", c.str(key));
        if (contract == null || !Store.text(contract.get("landlordInfoId")).equals(c.session.landlordInfoId)) {
            throw new Fail("合同不存在");
        }
        return contract;
    }

    /** The let unit: a room of a house (houseInfoDetail), or a whole house (houseInfo). */
    static Map<String, Object> room(Store store, Object id) {
        Map<String, Object> room = store.byId("houseInfoDetail", id);
        return room != null ? room : store.byId("houseInfo", id);
    }

    static Map<String, Object> house(Store store, Map<String, Object> room) {
        Map<String, Object> house = room == null ? null : store.byId("houseInfo", room.get("houseInfoId"));
        return house != null ? house : room;
    }

    private static String text(Map<String, Object> row, String field) {
        Object value = row == null ? null : row.get(field);
        return value == null ? "" : Store.text(value);
    }

    private static int number(Map<String, Object> row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    static BigDecimal money(Object value) {
        String text = value == null ? "" : Store.text(value).trim();
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
    }

    private static LocalDate day(String text) {
        return LocalDate.parse(text.trim().substring(0, 10));
    }

    static String now() {
        return LocalDateTime.now().format(SECOND);
    }

    /** SignHouseDetailBean / SignHouseDetailVo: the let unit as a contract shows it. */
    static Map<String, Object> signHouse(Store store, String id) {
        Map<String, Object> room = room(store, id);
        if (room == null) {
            throw new Fail("房源不存在");
        }
        Map<String, Object> house = house(store, room);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", id);
        vo.put("type", text(house, "apartmentInfoId").isEmpty() ? 2 : 1);
        for (String key : new String[]{"apartmentInfoId", "apartmentInfoName", "apartmentInfoAddress", "housingEstate",
                "address", "floor", "propertyRightCertificateNo", "electricityMeterPriceId", "waterMeterPriceId"}) {
            vo.put(key, room.get(key) != null ? room.get(key) : house.get(key));
        }
        vo.put("name", room.get("name"));
        vo.put("price", room.get("price"));
        vo.put("houseNumber", house.get("houseNumber"));
        vo.put("checkIn", number(room, "houseStatus") == 3 ? 1 : 0);
        return vo;
    }

    // ---- list, counts, filters --------------------------------------------------------------------

    /** contractStatus 1 to sign (status 1-3), 2 in force (4-5), 3 ended (6-7). */
    private static int group(Map<String, Object> contract) {
        int status = number(contract, "status");
        return status <= 3 ? 1 : status <= 5 ? 2 : 3;
    }

    private static List<Map<String, Object>> ofStore(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> contract : c.store.where("contractInfo", "storeInfoId", c.str("storeInfoId"))) {
            String detailId = c.str("houseInfoDetailId");
            if (detailId == null || detailId.isEmpty() || detailId.equals(text(contract, "houseInfoDetailId"))) {
                rows.add(contract);
            }
        }
        return rows;
    }

    private static Object tabCounts(Call c) {
        int[] counts = new int[4];
        for (Map<String, Object> contract : ofStore(c)) {
            counts[group(contract)]++;
        }
        List<Map<String, Object>> tabs = new ArrayList<>();
        String[] names = {"", "待签约", "履约中", "已失效"};
        for (int key = 1; key <= 3; key++) {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("key", key);
            tab.put("value", names[key]);
            tab.put("count", counts[key]);
            tabs.add(tab);
        }
        return tabs;
    }

    /**
     * ContractListDataVo rows of one tab, newest first: signStatus (1-3) and houseStatus (4-5) pick a
     * status, reasonForFailure an invalid reason; rentType, signType, type, housingEstate, the start
     * and end dates and the keyword (tenant, phone, estate, address) narrow it.
     */
    private static List<Map<String, Object>> list(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String keyword = c.str("keyword") == null ? "" : c.str("keyword").trim();
        for (Map<String, Object> contract : ofStore(c)) {
            int status = number(contract, "status");
            boolean match = group(contract) == c.num("contractStatus")
                    && (c.num("signStatus") == 0 || c.num("signStatus") == status)
                    && (c.num("houseStatus") == 0 || c.num("houseStatus") == status)
                    && (isEmpty(c.str("reasonForFailure")) || c.str("reasonForFailure").equals(text(contract, "invalidReason")))
                    && (c.num("rentType") == 0 || c.num("rentType") == number(contract, "rentType"))
                    && (c.num("signType") == 0 || c.num("signType") == number(contract, "signType"))
                    && (c.num("type") == 0 || c.num("type") == number(contract, "type"))
                    && (isEmpty(c.str("housingEstate")) || c.str("housingEstate").equals(text(contract, "housingEstate")))
                    && (isEmpty(c.str("startTime")) || text(contract, "startTime").compareTo(c.str("startTime")) >= 0)
                    && (isEmpty(c.str("endTime")) || text(contract, "endTime").compareTo(c.str("endTime")) <= 0)
                    && (keyword.isEmpty() || (text(contract, "rentName") + "|" + text(contract, "phone") + "|"
                    + text(contract, "housingEstate") + "|" + text(contract, "houseAddress")).contains(keyword));
            if (match) {
                rows.add(0, listRow(contract));
            }
        }
        return rows;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, Object> listRow(Map<String, Object> contract) {
        int status = number(contract, "status");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", contract.get("id"));
        row.put("status", status);
        String label = STATUS[status];
        if (status == 7) {
            label = REASONS[number(contract, "invalidReason")];
        } else if (status == 5 && !text(contract, "endTime").isEmpty()
                && day(text(contract, "endTime")).isBefore(LocalDate.now().plusDays(30))) {
            label = "即将到期";
        }
        row.put("labelDesc", label);
        row.put("typeDesc", number(contract, "type") == 1 ? "电子合同" : "纸质合同");
        row.put("price", contract.get("price"));
        row.put("leasingModeDesc", new String[]{"", "整租", "合租", "公寓"}[Math.min(number(contract, "leasingMode"), 3)]);
        row.put("signTypeDesc", number(contract, "signType") == 2 ? "续租" : "新签");
        row.put("rentTypeDesc", new String[]{"", "月租", "日租", "年租"}[number(contract, "rentType")]);
        row.put("payTypeDesc", contract.get("payTypeName"));
        row.put("isOverdueDesc", "否");
        row.put("rentName", contract.get("rentName"));
        row.put("phone", contract.get("phone"));
        row.put("startStopDate", text(contract, "startTime") + " ~ " + text(contract, "endTime"));
        row.put("houseAddress", contract.get("houseAddress"));
        row.put("actualEndTime", contract.get("actualEndTime"));
        row.put("isCheckOut", number(contract, "isCheckOut"));
        return row;
    }

    /** DictChannelNameVo lists: 1 the store's people, 2 the store's housing estates, 4 invalid reasons. */
    private static Object dropDown(Call c) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        if (c.num("dropDownType") == 1) {
            Map<String, Object> landlord = c.store.byId("landlordInfo", c.session.landlordInfoId);
            items.add(item(Store.text(landlord.get("id")), text(landlord, "brandName")));
            for (Map<String, Object> staff : c.store.where("staffInfo", "landlordInfoId", c.session.landlordInfoId)) {
                if (Arrays.asList(text(staff, "storeInfoIds").split(",")).contains(c.str("storeInfoId"))) {
                    items.add(item(Store.text(staff.get("id")), text(staff, "name")));
                }
            }
        } else if (c.num("dropDownType") == 2) {
            for (Map<String, Object> house : c.store.where("houseInfo", "storeInfoId", c.str("storeInfoId"))) {
                String estate = text(house, "housingEstate");
                if (!estate.isEmpty() && !seen.contains(estate)) {
                    seen.add(estate);
                    items.add(item(estate, estate));
                }
            }
        } else if (c.num("dropDownType") == 4) {
            for (int i = 1; i < REASONS.length; i++) {
                items.add(item(String.valueOf(i), REASONS[i]));
            }
        }
        return items;
    }

    private static Map<String, Object> item(String id, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    // ---- detail ----------------------------------------------------------------------------------

    /** ContractDetailVo: the stored contract with its names, unit, rent-free bills, operations and residents. */
    static Map<String, Object> detail(Store store, Map<String, Object> contract) {
        Map<String, Object> vo = new LinkedHashMap<>(contract);
        int status = number(contract, "status");
        vo.put("statusName", STATUS[status]);
        vo.put("typeName", number(contract, "type") == 1 ? "电子合同" : "纸质合同");
        vo.put("idTypeName", enumName(store, "11", contract.get("idType")));
        vo.put("rentTypeName", new String[]{"", "月租", "日租", "年租"}[number(contract, "rentType")]);
        vo.put("payTypeName", contract.get("payTypeName"));
        vo.put("contractTermName", contract.get("contractTerm") + (number(contract, "rentType") == 2 ? "天" : "个月"));
        vo.put("startAndEndTime", text(contract, "startTime") + " ~ " + text(contract, "endTime"));
        vo.put("signHouseDetailVo", signHouse(store, text(contract, "houseInfoDetailId")));
        List<Map<String, Object>> rentFree = new ArrayList<>();
        for (Map<String, Object> bill : bills(store, contract)) {
            if (number(bill, "isRentFree") == 1) {
                rentFree.add(bill);
            }
        }
        vo.put("rentFreeBillList", rentFree);
        List<Map<String, Object>> operations = new ArrayList<>();
        if (status == 4) {
            operations.add(operation(4, "取消合同"));
            operations.add(operation(3, "办理入住"));
        } else if (status == 5) {
            operations.add(operation(2, "退租"));
            operations.add(operation(1, "续租"));
        }
        vo.put("operationAuthList", operations);
        vo.put("residentList", store.where("tenantInfo", "contractInfoId", contract.get("id")));
        return vo;
    }

    /** The contract as its edit form reads it: the dates with their time. */
    private static Object editable(Call c) {
        Map<String, Object> vo = detail(c.store, contract(c, "id"));
        vo.put("startTime", text(vo, "startTime") + " 00:00:00");
        vo.put("endTime", text(vo, "endTime") + " 00:00:00");
        return vo;
    }

    private static Map<String, Object> operation(int id, String name) {
        Map<String, Object> operation = new LinkedHashMap<>();
        operation.put("id", id);
        operation.put("name", name);
        return operation;
    }

    static String enumName(Store store, String type, Object key) {
        JsonElement list = store.seed.getAsJsonObject("enums").get(type);
        for (JsonElement item : list == null ? new com.google.gson.JsonArray() : list.getAsJsonArray()) {
            if (item.getAsJsonObject().get("key").getAsString().equals(Store.text(key))) {
                return item.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    /** The contract's bills (rent, then extra charges; not the settlement), in order. */
    static List<Map<String, Object>> bills(Store store, Map<String, Object> contract) {
        List<Map<String, Object>> bills = new ArrayList<>();
        for (Map<String, Object> bill : store.where("customerBill", "contractInfoId", contract.get("id"))) {
            if (number(bill, "checkOut") != 1) {
                bills.add(bill);
            }
        }
        return bills;
    }

    // ---- terms and bills ---------------------------------------------------------------------------

    /** The last day of a term of contractTerm months (days for day rent) from startTime. */
    private static Object endTime(Call c) {
        LocalDate start = day(Login.required(c, "startTime"));
        int term = c.num("contractTerm");
        if (term <= 0) {
            throw new Fail("请选择租期");
        }
        return start.plusMonths(term).minusDays(1).atStartOfDay().format(SECOND);
    }

    /** The deposit a renewal (signType 2) already holds: that of the checked-in contract it follows, ending the day before it starts. */
    private static BigDecimal held(Call c) {
        for (Map<String, Object> contract : c.store.where("contractInfo", "landlordInfoId", c.session.landlordInfoId)) {
            if (c.num("signType") == 2 && number(contract, "status") == 5
                    && day(text(contract, "endTime")).plusDays(1).equals(day(Login.required(c, "startTime")))) {
                return money(contract.get("deposit"));
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * ContractSignBillVo rows: the term from startTime to endTime cut into periods of payType months
     * (day rent: one period), each due daysInAdvance days before it starts (the first on the start
     * day); rent is price a month (a day for day rent, a year for year rent); the first bill adds the
     * deposit (less what the tenant already holds there) and the other deposit.
     */
    static List<Map<String, Object>> rentBills(Call c, int rentType, int payType, BigDecimal held) {
        BigDecimal price = money(Login.required(c, "price"));
        BigDecimal deposit = money(c.str("deposit")).subtract(held);
        BigDecimal otherDeposit = money(c.str("otherDeposit"));
        LocalDate start = day(Login.required(c, "startTime"));
        LocalDate end = day(Login.required(c, "endTime"));
        if (end.isBefore(start)) {
            throw new Fail("合同结束日期不能早于开始日期");
        }
        List<Map<String, Object>> bills = new ArrayList<>();
        int cycle = rentType == 2 ? 0 : Math.max(payType, 1);
        LocalDate from = start;
        for (int n = 1; !from.isAfter(end); n++) {
            LocalDate to = cycle == 0 ? end : from.plusMonths(cycle).minusDays(1);
            to = to.isAfter(end) ? end : to;
            BigDecimal rent;
            String description;
            if (rentType == 2) {
                long days = to.toEpochDay() - from.toEpochDay() + 1;
                rent = price.multiply(BigDecimal.valueOf(days));
                description = price.toPlainString() + "元/天 × " + days + "天";
            } else {
                long months = java.time.temporal.ChronoUnit.MONTHS.between(from, to.plusDays(1));
                BigDecimal monthly = rentType == 3 ? price.divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP) : price;
                rent = monthly.multiply(BigDecimal.valueOf(Math.max(months, 1)));
                description = monthly.toPlainString() + "元/月 × " + Math.max(months, 1) + "个月";
            }
            BigDecimal total = n == 1 ? rent.add(deposit).add(otherDeposit) : rent;
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("isRentFree", 0);
            bill.put("billingCycle", n);
            bill.put("rentStartTime", from.atStartOfDay().format(SECOND));
            bill.put("rentEndTime", to.atStartOfDay().format(SECOND));
            bill.put("rentPaymentDate", (n == 1 ? from : from.minusDays(c.num("daysInAdvance"))).atStartOfDay().format(SECOND));
            bill.put("price", rent.setScale(2, RoundingMode.HALF_UP).toPlainString());
            bill.put("totalAmount", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            bill.put("deposit", n == 1 ? deposit.toPlainString() : "0.00");
            bill.put("otherDeposit", n == 1 ? otherDeposit.toPlainString() : "0.00");
            bill.put("priceDescription", description);
            bills.add(bill);
            from = to.plusDays(1);
        }
        return bills;
    }

    // ---- signing -----------------------------------------------------------------------------------

    /**
     * The certification gate (-3 not certified, -4 under review, -5 refused) and, for an electronic
     * contract, the e-contract quota of the platform-service record (signCount, used up one a contract).
     */
    private static void gate(Call c, int type) {
        Map<String, Object> landlord = Login.landlord(c);
        switch (number(landlord, "status")) {
            case 3:
                break;
            case 2:
                throw new Fail(-4, "您的认证信息正在审核中，请耐心等待", null);
            case 4:
                throw new Fail(-5, "您的认证未通过，请查看失败原因", null);
            default:
                throw new Fail(-3, "您还未完成认证，请先认证", null);
        }
        if (type == 1) {
            Map<String, Object> service = c.store.platformService(c.session.landlordInfoId);
            int quota = number(service, "signCount");
            if (quota <= 0) {
                throw new Fail("电子合同签署次数不足，请先购买");
            }
            service.put("signCount", String.valueOf(quota - 1));
        }
    }

    /**
     * signContract (new contract), leaseRenewal (the renewal of a contract, signType 2) or
     * updateContract (an unsigned one, re-issued): keeps the posted terms, makes the rent bills and
     * answers SignContractResultBean. A paper contract is in force at once; an electronic one waits
     * for both parties on the e-sign page. A renewal's first bill holds only the deposit's difference.
     */
    private static Object sign(Call c, Map<String, Object> contract, Map<String, Object> renewed) {
        if (contract != null && number(contract, "status") > 3) {
            throw new Fail("合同已生效，不能修改");
        }
        String roomId = contract != null ? text(contract, "houseInfoDetailId") : Login.required(c, "houseInfoDetailId");
        Map<String, Object> room = room(c.store, roomId);
        if (room == null) {
            throw new Fail("房源不存在");
        }
        for (String key : new String[]{"rentName", "phone", "idNo", "price", "startTime", "endTime"}) {
            Login.required(c, key);
        }
        if (contract == null && renewed == null) {
            for (Map<String, Object> other : c.store.where("contractInfo", "houseInfoDetailId", roomId)) {
                if (number(other, "status") <= 5 && number(other, "signType") == 1) {
                    throw new Fail("该房间已有未结束的合同");
                }
            }
        }
        gate(c, c.num("type"));
        Map<String, Object> house = house(c.store, room);
        boolean isNew = contract == null;
        if (isNew) {
            contract = new LinkedHashMap<>();
            contract.put("landlordInfoId", c.session.landlordInfoId);
            contract.put("storeInfoId", house.get("storeInfoId"));
            contract.put("houseInfoId", house.get("id"));
            contract.put("houseInfoDetailId", roomId);
            contract.put("leasingMode", house.get("leasingMode"));
            contract.put("signType", renewed == null ? 1 : 2);
            contract.put("renewedContractId", renewed == null ? null : renewed.get("id"));
            contract.put("createTime", now());
        }
        for (String key : CONTRACT_FIELDS) {
            contract.put(key, c.str(key));
        }
        for (String key : new String[]{"type", "idType", "rentType", "contractTerm", "payType", "daysInAdvance", "isRentFree",
                "handoverListType", "receiptType"}) {
            contract.put(key, c.num(key));
        }
        contract.put("startTime", day(c.str("startTime")).format(DAY));
        contract.put("endTime", day(c.str("endTime")).format(DAY));
        contract.put("payTypeName", enumName(c.store, new String[]{"", "23", "58", "96"}[c.num("rentType")], c.num("payType")));
        contract.put("housingEstate", house.get("housingEstate"));
        contract.put("houseAddress", String.join(" ", text(house, "housingEstate"), text(house, "address"),
                text(house, "houseNumber"), room == house ? "" : text(room, "name")).trim());
        contract.put("status", c.num("type") == 1 ? 1 : 4);
        if (isNew) {
            c.store.insert("contractInfo", contract);
            contract.put("code", "HT" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + contract.get("id"));
            Map<String, Object> tenant = new LinkedHashMap<>();
            tenant.put("contractInfoId", contract.get("id"));
            tenant.put("type", 1);
            c.store.insert("tenantInfo", tenant);
        }
        for (Map<String, Object> tenant : c.store.where("tenantInfo", "contractInfoId", contract.get("id"))) {
            if (number(tenant, "type") == 1) {
                for (String key : new String[]{"idType", "idNo", "frontOfIdCard", "backOfIdCard", "address", "phone"}) {
                    tenant.put(key, contract.get(key));
                }
                tenant.put("name", contract.get("rentName"));
                tenant.put("status", 1);
            }
        }
        if (c.num("type") == 1) { // a paper contract keeps the photos of its pages as its file
            contract.put("signUrl", c.store.baseUrl + "contractInfo/contractFile?id=" + contract.get("id"));
        }
        c.store.table("customerBill").removeAll(bills(c.store, contract));
        BigDecimal amount = BigDecimal.ZERO;
        Map<String, Object> previous = c.store.byId("contractInfo", contract.get("renewedContractId"));
        BigDecimal held = previous == null ? BigDecimal.ZERO : money(previous.get("deposit"));
        for (Map<String, Object> row : rentBills(c, c.num("rentType"), c.num("payType"), held)) {
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("landlordInfoId", contract.get("landlordInfoId"));
            bill.put("storeInfoId", contract.get("storeInfoId"));
            bill.put("contractInfoId", contract.get("id"));
            bill.put("houseInfoId", contract.get("houseInfoId"));
            int n = (Integer) row.get("billingCycle");
            bill.put("type", n == 1 ? 2 : 1);
            bill.put("typeDesc", "租金");
            bill.put("feeTypeDesc", n == 1 ? "租金+押金" : "租金");
            bill.put("name", n == 1 ? "首期租金及押金" : "第" + n + "期租金");
            bill.put("billingCycle", "第" + n + "期");
            String from = day(text(row, "rentStartTime")).format(DAY);
            String to = day(text(row, "rentEndTime")).format(DAY);
            String due = day(text(row, "rentPaymentDate")).format(DAY);
            bill.put("rentStartTime", from);
            bill.put("rentEndTime", to);
            bill.put("startStopDate", from + " ~ " + to);
            bill.put("rentPayTime", due);
            bill.put("expireTime", due);
            bill.put("totalAmount", row.get("totalAmount"));
            bill.put("status", 1);
            bill.put("payStatus", 1);
            bill.put("isRentFree", 0);
            bill.put("depositDeductionAmount", n == 1 && held.signum() > 0 ? held.toPlainString() : "");
            List<Map<String, Object>> details = new ArrayList<>();
            details.add(detailLine("租金", row.get("price")));
            if (n == 1) {
                details.add(detailLine("押金", row.get("deposit")));
                details.add(detailLine("其他押金", row.get("otherDeposit")));
            }
            bill.put("billDetaillist", details);
            bill.put("createTime", now());
            c.store.insert("customerBill", bill);
            bill.put("code", "ZD" + bill.get("id"));
            amount = amount.add(money(row.get("totalAmount")));
        }
        contract.put("amount", amount.toPlainString());
        if (number(contract, "status") == 4) {
            room.put("houseStatus", 3);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", contract.get("status"));
        result.put("contractId", contract.get("id"));
        result.put("signUrl", contract.get("signUrl"));
        return result;
    }

    static Map<String, Object> detailLine(String typeDesc, Object amount) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("typeDesc", typeDesc);
        line.put("amount", amount);
        line.put("price", amount);
        return line;
    }

    /**
     * An electronic contract's file (its signUrl, the e-sign page): the contract as it stands, and while the
     * landlord has not signed, the page's sign action. Opening it changes nothing.
     */
    private static Object contractFile(Call c) {
        Map<String, Object> contract = c.store.byId("contractInfo", c.query.get("id"));
        if (contract == null) {
            throw new Fail("合同不存在");
        }
        Map<String, Object> landlord = c.store.byId("landlordInfo", contract.get("landlordInfoId"));
        int status = number(contract, "status");
        String page = String.join("\n", "房屋租赁合同 " + text(contract, "code"),
                "出租方：" + text(landlord, "subjectName") + " " + text(landlord, "phone"),
                "承租方：" + text(contract, "rentName") + " " + text(contract, "phone"),
                "房屋：" + text(contract, "houseAddress"),
                "租金：" + text(contract, "price") + new String[]{"", "元/月", "元", "元/年"}[number(contract, "rentType")]
                        + "，押金：" + text(contract, "deposit") + "元",
                "租期：" + text(contract, "startTime") + " ~ " + text(contract, "endTime"),
                "签署状态：" + STATUS[status]);
        return status == 1 || status == 2
                ? page + "\n签署：" + c.store.baseUrl + "contractInfo/esign?id=" + contract.get("id") + "&party=1" : page;
    }

    /**
     * The e-sign page's "sign" action (party 1 the landlord, from the contract's file; party 2 the
     * tenant, from the reminder's link): both signed puts the contract in force.
     */
    private static Object esign(Call c) {
        Map<String, Object> contract = c.store.byId("contractInfo", c.query.get("id"));
        int status = contract == null ? 0 : number(contract, "status");
        if (status < 1 || status > 3) {
            throw new Fail("合同不可签署");
        }
        boolean landlord = "1".equals(c.query.get("party"));
        if (status == 1) {
            status = landlord ? 3 : 2;
        } else if (status == (landlord ? 2 : 3)) {
            status = 4;
            room(c.store, contract.get("houseInfoDetailId")).put("houseStatus", 3);
        }
        contract.put("status", status);
        return "签署成功";
    }

    /** Texts the tenant the link of the e-sign page (logged, as the stand-in sends every SMS). */
    private static Object remind(Call c) {
        Map<String, Object> contract = contract(c, "id");
        if (number(contract, "status") != 3) {
            throw new Fail("租客已签署");
        }
        System.out.println("[stub server] SMS to " + contract.get("phone") + ": " + c.store.baseUrl
                + "contractInfo/esign?id=" + contract.get("id") + "&party=2");
        contract.put("remindCount", number(contract, "remindCount") + 1);
        return null;
    }

    /** Cancels a contract that is not checked in: it becomes invalid, its unpaid bills are cancelled. */
    private static Object cancel(Call c) {
        Map<String, Object> contract = contract(c, "id");
        if (number(contract, "status") > 4) {
            throw new Fail("合同当前状态不能取消");
        }
        contract.put("status", 7);
        contract.put("invalidReason", 2);
        contract.put("actualEndTime", LocalDate.now().format(DAY));
        for (Map<String, Object> bill : bills(c.store, contract)) {
            if (number(bill, "status") == 1) {
                bill.put("status", 5);
            }
        }
        Map<String, Object> room = room(c.store, contract.get("houseInfoDetailId"));
        if (room != null && roomContract(c.store, contract.get("houseInfoDetailId")) == null) {
            room.put("houseStatus", 1);
        }
        return null;
    }

    /** annexType 2 the hand-over list, 3 the receipt. */
    private static Object annex(Call c) {
        Map<String, Object> contract = contract(c, "id");
        if (c.num("annexType") == 2) {
            contract.put("handoverListType", c.num("handoverListType"));
            contract.put("handoverListUrl", c.str("handoverListUrl"));
        } else {
            contract.put("receiptType", c.num("receiptType"));
            contract.put("receiptUrl", c.str("receiptUrl"));
        }
        return null;
    }

    // ---- renewal, extra charges -------------------------------------------------------------------

    /** The room's contract that may be renewed: checked in, and not renewed yet. */
    private static Map<String, Object> renewable(Call c, String roomId) {
        Map<String, Object> contract = roomContract(c.store, roomId);
        if (contract == null || number(contract, "status") != 5
                || !text(contract, "landlordInfoId").equals(c.session.landlordInfoId)) {
            throw new Fail("该房间没有可续租的合同");
        }
        if (renewalOf(c.store, contract) != null) {
            throw new Fail("该合同已有续租合同");
        }
        return contract;
    }

    /** RenewalContractInfoBean: the tenant and terms of the room's contract; the renewal starts the day after it ends. */
    private static Object renewalInfo(Call c) {
        Map<String, Object> contract = renewable(c, c.str("id"));
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String key : new String[]{"id", "rentName", "phone", "idType", "idNo", "address", "frontOfIdCard", "backOfIdCard",
                "emergencyContact", "emergencyContactPhone", "price", "rentType", "electricityMeterPriceId", "waterMeterPriceId"}) {
            bean.put(key, contract.get(key));
        }
        bean.put("originalDeposit", contract.get("deposit"));
        bean.put("startTime", day(text(contract, "endTime")).plusDays(1).atStartOfDay().format(SECOND));
        bean.put("signHouseDetailVo", signHouse(c.store, text(contract, "houseInfoDetailId")));
        return bean;
    }

    /** A new contract (signType 2) for the same tenant, from the day after the renewed one ends. */
    private static Object renew(Call c) {
        Map<String, Object> renewed = renewable(c, Login.required(c, "houseInfoDetailId"));
        if (!day(Login.required(c, "startTime")).isAfter(day(text(renewed, "endTime")))) {
            throw new Fail("续租合同须在原合同结束后开始");
        }
        for (String key : new String[]{"rentName", "phone", "idType", "idNo", "frontOfIdCard", "backOfIdCard"}) {
            c.body.addProperty(key, text(renewed, key));
        }
        return sign(c, null, renewed);
    }

    /** AddCostBillVo: who pays the room's extra charges (the tenant of its contract) and where. */
    private static Object billPayer(Call c) {
        Map<String, Object> contract = roomContract(c.store, c.str("id"));
        if (contract == null || number(contract, "status") < 4 || !text(contract, "landlordInfoId").equals(c.session.landlordInfoId)) {
            throw new Fail("该房间没有生效的合同");
        }
        Map<String, Object> vo = new LinkedHashMap<>(signHouse(c.store, c.str("id")));
        vo.put("id", contract.get("id"));
        vo.put("lesseeName", contract.get("rentName"));
        vo.put("lesseePhone", contract.get("phone"));
        vo.put("houseAddress", contract.get("houseAddress"));
        return vo;
    }

    /** An extra charge (enum 64: 水费, 电费, 燃气费, 其他费用) as a bill of type 3 on a contract in force, to pay by expireTime. */
    private static Object addCostBill(Call c) {
        Map<String, Object> contract = contract(c, "contractInfoId");
        if (number(contract, "status") < 4 || number(contract, "status") > 5) {
            throw new Fail("合同未生效，不能添加费用账单");
        }
        BigDecimal amount = money(Login.required(c, "totalAmount"));
        if (amount.signum() <= 0) {
            throw new Fail("金额必须大于0");
        }
        String name = enumName(c.store, "64", c.num("type"));
        String due = day(Login.required(c, "expireTime")).format(DAY);
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("landlordInfoId", contract.get("landlordInfoId"));
        bill.put("storeInfoId", contract.get("storeInfoId"));
        bill.put("contractInfoId", contract.get("id"));
        bill.put("houseInfoId", contract.get("houseInfoId"));
        bill.put("type", 3);
        bill.put("costType", c.num("type"));
        bill.put("typeDesc", name);
        bill.put("feeTypeDesc", name);
        bill.put("name", name);
        bill.put("billingCycle", "");
        bill.put("startStopDate", "");
        bill.put("rentPayTime", due);
        bill.put("expireTime", due);
        bill.put("totalAmount", amount.toPlainString());
        bill.put("status", 1);
        bill.put("payStatus", 1);
        bill.put("isRentFree", 0);
        bill.put("lastReading", c.str("lastReading"));
        bill.put("nowReading", c.str("nowReading"));
        bill.put("billExplain", c.str("billExplain"));
        bill.put("paymentVoucher", c.str("paymentVoucher"));
        List<Map<String, Object>> details = new ArrayList<>();
        details.add(detailLine(name, amount.toPlainString()));
        bill.put("billDetaillist", details);
        bill.put("createTime", now());
        c.store.insert("customerBill", bill);
        bill.put("code", "ZD" + bill.get("id"));
        return null;
    }

    // ---- check-out -----------------------------------------------------------------------------------

    /** CheckOutVo: the contract's terms with its unit, and whether the room has smart meters (type 1) or not (2). */
    private static Object checkOutBasics(Call c) {
        Map<String, Object> contract = contract(c, "id");
        Map<String, Object> vo = detail(c.store, contract);
        @SuppressWarnings("unchecked")
        Map<String, Object> unit = (Map<String, Object>) vo.get("signHouseDetailVo");
        vo.putAll(unit);
        vo.put("id", contract.get("id"));
        vo.put("houseType", unit.get("type"));
        vo.put("houseAddress", unit.get("address"));
        vo.put("type", contract.get("type"));
        vo.put("price", contract.get("price")); // the contract's rent, not the room's listing price
        vo.put("checkOutContractType", meters(c.store, contract).isEmpty() ? 2 : 1);
        return vo;
    }

    /** The room's smart meters (table meterInfo: houseInfoDetailId, type 1 water / 2 electricity, meterNo, reading, balance). */
    private static List<Map<String, Object>> meters(Store store, Map<String, Object> contract) {
        return store.where("meterInfo", "houseInfoDetailId", contract.get("houseInfoDetailId"));
    }

    private static Map<String, Object> meterBalance(Map<String, Object> meter) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", meter.get("id"));
        vo.put("type", number(meter, "type"));
        vo.put("meterNo", meter.get("meterNo"));
        vo.put("reading", text(meter, "reading"));
        vo.put("lastTelletTime", meter.get("lastTelletTime"));
        vo.put("residualAmount", money(meter.get("balance")));
        vo.put("residualAmountExplain", "表内剩余金额");
        return vo;
    }

    /**
     * ContractCheckOutVo for a check-out today: the deposits come back when the first bill is paid;
     * the rent paid for the days after today comes back by the day; checkOutContractType 1 when the
     * room has smart meters (their balances come back too), else 2.
     */
    private static Object settlement(Call c) {
        Map<String, Object> contract = contract(c, "id");
        LocalDate today = LocalDate.now();
        BigDecimal deposit = BigDecimal.ZERO;
        BigDecimal otherDeposit = BigDecimal.ZERO;
        BigDecimal rent = BigDecimal.ZERO;
        List<String> explain = new ArrayList<>();
        for (Map<String, Object> bill : bills(c.store, contract)) {
            if (number(bill, "status") != 2) {
                continue;
            }
            if (number(bill, "type") == 2) {
                deposit = money(contract.get("deposit"));
                otherDeposit = money(contract.get("otherDeposit"));
            }
            LocalDate from = day(text(bill, "rentStartTime"));
            LocalDate to = day(text(bill, "rentEndTime"));
            if (number(bill, "type") <= 2 && to.isAfter(today)) {
                BigDecimal paid = money(bill.get("totalAmount")).subtract(number(bill, "type") == 2
                        ? money(contract.get("deposit")).add(money(contract.get("otherDeposit"))) : BigDecimal.ZERO);
                long days = to.toEpochDay() - from.toEpochDay() + 1;
                long left = to.toEpochDay() - Math.max(from.toEpochDay(), today.toEpochDay() + 1) + 1;
                BigDecimal back = paid.multiply(BigDecimal.valueOf(left)).divide(BigDecimal.valueOf(days), 2, RoundingMode.HALF_UP);
                rent = rent.add(back);
                explain.add(text(bill, "billingCycle") + "剩余" + left + "天租金" + back.toPlainString() + "元");
            }
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", contract.get("id"));
        vo.put("price", money(contract.get("price")));
        vo.put("deposit", money(contract.get("deposit")));
        vo.put("otherDeposit", money(contract.get("otherDeposit")));
        List<Map<String, Object>> meters = new ArrayList<>();
        for (Map<String, Object> meter : meters(c.store, contract)) {
            meters.add(meterBalance(meter));
        }
        vo.put("checkOutContractType", meters.isEmpty() ? 2 : 1);
        vo.put("checkOutTime", today.format(DAY));
        vo.put("residualDeposit", deposit);
        vo.put("residualDepositExplain", deposit.signum() == 0 ? "押金未支付" : "");
        vo.put("residualOtherDeposit", otherDeposit);
        vo.put("residualRent", rent);
        vo.put("residualRentExplainList", explain);
        vo.put("meterBalanceList", meters);
        return vo;
    }

    /** Asks a meter for a reading: the meter platform answers a task, done on the second look. */
    private static Object readMeter(Call c) {
        Map<String, Object> meter = c.store.byId("meterInfo", c.str("id"));
        if (meter == null) {
            throw new Fail("电表不存在");
        }
        meter.put("task", 0);
        return Store.text(meter.get("id"));
    }

    private static Object meterTask(Call c) {
        Map<String, Object> meter = c.store.byId("meterInfo", c.str("id"));
        if (meter == null || meter.get("task") == null) {
            throw new Fail("抄表任务不存在");
        }
        int looks = number(meter, "task") + 1;
        meter.put("task", looks);
        if (looks < 2) {
            throw new Fail("任务尚未完成");
        }
        meter.remove("task");
        meter.put("lastTelletTime", now());
        return meterBalance(meter);
    }

    /**
     * Ends a contract: it is checked out (status 6), its unpaid bills are cancelled, the room is let
     * go and a settlement row (customerBill, checkOut 1) keeps what goes back and what is deducted.
     */
    private static Object checkOut(Call c) {
        Map<String, Object> contract = contract(c, "id");
        if (number(contract, "status") < 4 || number(contract, "status") > 5) {
            throw new Fail("合同当前状态不能退租");
        }
        Login.required(c, "checkOutReason");
        @SuppressWarnings("unchecked")
        Map<String, Object> due = (Map<String, Object>) settlement(c);
        List<Map<String, Object>> deductions = new ArrayList<>();
        BigDecimal deducted = BigDecimal.ZERO;
        if (c.body.get("deductionAmountList") != null && c.body.get("deductionAmountList").isJsonArray()) {
            for (JsonElement item : c.body.getAsJsonArray("deductionAmountList")) {
                String type = item.getAsJsonObject().get("type").getAsString();
                BigDecimal amount = money(item.getAsJsonObject().get("amount").getAsString());
                deductions.add(detailLine(enumName(c.store, "68", type).isEmpty() ? "扣款" : enumName(c.store, "68", type), amount.toPlainString()));
                deducted = deducted.add(amount);
            }
        }
        BigDecimal total = money(c.str("paymentAmount")); // deductions less what goes back: below 0 a refund
        BigDecimal back = deducted.subtract(total);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("landlordInfoId", contract.get("landlordInfoId"));
        row.put("storeInfoId", contract.get("storeInfoId"));
        row.put("contractInfoId", contract.get("id"));
        row.put("houseInfoId", contract.get("houseInfoId"));
        row.put("checkOut", 1);
        row.put("capitalFlows", total.signum() < 0 ? 2 : 1);
        row.put("refundBillType", 1);
        row.put("checkOutTime", c.str("checkOutTime"));
        row.put("checkOutReason", c.str("checkOutReason"));
        row.put("checkOutNotes", c.str("checkOutNotes"));
        row.put("payWay", c.num("payWay"));
        row.put("paymentTime", c.str("paymentTime"));
        List<Map<String, Object>> refunds = new ArrayList<>();
        refunds.add(detailLine("退还金额", back.toPlainString()));
        row.put("billDetaillist", refunds);
        row.put("deductionlist", deductions);
        for (String key : new String[]{"residualDeposit", "residualOtherDeposit", "residualRent"}) {
            row.put(key, ((BigDecimal) due.get(key)).toPlainString());
        }
        for (Object meter : (List<?>) due.get("meterBalanceList")) {
            row.put(Integer.valueOf(1).equals(((Map<?, ?>) meter).get("type")) ? "residualWaterAmount" : "residualElectricityAmount",
                    BigDecimal.ZERO.max((BigDecimal) ((Map<?, ?>) meter).get("residualAmount")).toPlainString()); // a meter that owes is deducted
        }
        row.put("backAmount", back.toPlainString());
        row.put("paymentAmount", total.toPlainString());
        row.put("deductionAmount", deducted.toPlainString());
        row.put("totalAmount", total.abs().toPlainString());
        row.put("typeDesc", "退房结算");
        row.put("createTime", now());
        c.store.insert("customerBill", row);
        row.put("code", "TF" + row.get("id"));
        for (Map<String, Object> bill : bills(c.store, contract)) {
            if (number(bill, "status") == 1) {
                bill.put("status", 5);
            }
        }
        for (Map<String, Object> tenant : c.store.where("tenantInfo", "contractInfoId", contract.get("id"))) {
            tenant.put("status", 3);
        }
        contract.put("status", 6);
        contract.put("isCheckOut", 1);
        contract.put("invalidReason", 3);
        contract.put("actualEndTime", c.str("checkOutTime"));
        Map<String, Object> room = room(c.store, contract.get("houseInfoDetailId"));
        room.put("houseStatus", 1);
        return null;
    }

    /** InvalidReasonVo: how a contract ended (its settlement row, or the cancellation). */
    private static Object checkOutDetail(Call c) {
        Map<String, Object> contract = contract(c, "id");
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", contract.get("id"));
        vo.put("status", number(contract, "status"));
        vo.put("actualEndTime", contract.get("actualEndTime"));
        vo.put("reasonForFailure", REASONS[number(contract, "invalidReason")]);
        for (Map<String, Object> row : c.store.where("customerBill", "contractInfoId", contract.get("id"))) {
            if (number(row, "checkOut") == 1) {
                vo.put("checkOutTime", row.get("checkOutTime"));
                vo.put("checkOutReason", row.get("checkOutReason"));
                vo.put("checkOutNotes", row.get("checkOutNotes"));
                for (String key : new String[]{"residualDeposit", "residualOtherDeposit", "residualRent", "residualWaterAmount",
                        "residualElectricityAmount"}) {
                    vo.put(key, row.get(key));
                }
                vo.put("otherDepositExplain", text(contract, "otherDepositExplain"));
                vo.put("paymentTime", row.get("paymentTime"));
                vo.put("paymentAmount", row.get("paymentAmount"));
                vo.put("payWayName", enumName(c.store, "65", row.get("payWay")));
                vo.put("totalDeductionAmount", row.get("deductionAmount"));
                vo.put("totalResidualAmount", row.get("backAmount"));
                List<Map<String, Object>> deductions = new ArrayList<>();
                for (Object line : (List<?>) row.get("deductionlist")) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("typeName", ((Map<?, ?>) line).get("typeDesc"));
                    d.put("amount", ((Map<?, ?>) line).get("amount"));
                    deductions.add(d);
                }
                vo.put("deductionAmountVoList", deductions);
            }
        }
        return vo;
    }

    /** ContractBillVo groups of a contract's bills: rent (1) and other charges (2), by payStatus (0 all). */
    private static Object financialDetails(Call c) {
        Map<String, Object> contract = contract(c, "contractInfoId");
        List<Map<String, Object>> groups = new ArrayList<>();
        String[] names = {"", "租金账单", "其他费用"};
        for (int type = 1; type <= 2; type++) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> bill : bills(c.store, contract)) {
                boolean rent = number(bill, "type") <= 2;
                int status = number(bill, "status");
                if (rent == (type == 1) && status != 5 && (c.num("payStatus") == 0 || c.num("payStatus") == status)) {
                    Map<String, Object> row = new LinkedHashMap<>(bill);
                    row.put("statusName", status == 2 ? "已支付" : "待支付");
                    row.put("overdueDate", "");
                    rows.add(row);
                }
            }
            if (!rows.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("name", names[type]);
                group.put("type", type);
                group.put("billCount", rows.size());
                group.put("financialDetailsVos", rows);
                groups.add(group);
            }
        }
        return groups;
    }
}
