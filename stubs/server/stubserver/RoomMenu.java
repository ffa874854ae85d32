// Stand-in for the app's backend: endpoints of one room (its operation menu, opening/closing, cleaning and
// repair access, templated SMS to its tenant).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Reads the houseInfo / houseInfoDetail rows of houses and rooms, and their contracts, locks and meters.
 * A cleaning or repair access (table cleaningRepair: houseInfoId, houseInfoDetailId, type 1 cleaning / 2 repair,
 * sendPassword 1 / 2, name, phone, startTime, endTime, remark) puts its type on the room's businessStatus until
 * the room is turned vacant. Templated SMS (table customerSms) use up the landlord's SMS units (smsCount).
 */
class RoomMenu {

    static void register(StubServer server) {
        server.register("houseStatus/findHouseOperationAuth", false, RoomMenu::operations);
        server.register("houseInfoDetail/updateIsRent", false, RoomMenu::updateIsRent);
        server.register("houseInfoDetail/cleaningRepair", false, c -> cleaningRepair(c, null));
        server.register("houseInfoDetail/cleaningRepairUpdate", false, c -> {
            Map<String, Object> access = c.store.byId("cleaningRepair", Login.required(c, "id"));
            if (access == null) {
                throw new Fail("记录不存在");
            }
            return cleaningRepair(c, access);
        });
        server.register("houseInfoDetail/findCleaningRepair", false, c -> current(c, room(c, c.str("id"))));
        server.register("sys/sms/findSmsContent", false, c -> sms(c, tenantContract(c)));
        server.register("sys/sms/sendCustomerSms", false, RoomMenu::sendSms);
    }

    private static int num(Object value) {
        String text = Store.text(value);
        return text == null || text.isEmpty() ? 0 : (int) Double.parseDouble(text);
    }

    /** The caller's room with this id (an apartment room without a detail row is its houseInfo row). */
    static Map<String, Object> room(Call c, String id) {
        Map<String, Object> room = Contracts.room(c.store, id);
        if (room == null) {
            throw new Fail("房间不存在");
        }
        Houses.house(c, Contracts.house(c.store, room).get("id"));
        return room;
    }

    /** MenuApiBean: the room, its house, contract, lock and meters, and the operations its state allows. */
    private static Object operations(Call c) {
        Map<String, Object> room = room(c, c.str("id"));
        Map<String, Object> house = Contracts.house(c.store, room);
        Map<String, Object> apartment = c.store.byId("apartmentInfo", house.get("apartmentInfoId"));
        Map<String, Object> contract = Contracts.roomContract(c.store, room.get("id"));
        Map<String, Object> type = c.store.byId("houseType", house.get("houseTypeId"));
        int business = num(room.get("businessStatus"));
        int contractStatus = contract == null ? 0 : num(contract.get("status"));
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("housingEstate", house.get("housingEstate"));
        menu.put("housingEstateAddress", house.get("address"));
        menu.put("houseType", type == null ? "" : type.get("houseType"));
        menu.put("leasingMode", apartment != null ? "公寓" : num(house.get("leasingMode")) == 1 ? "整租" : "合租");
        menu.put("houseAddress", Store.text(house.get("address")));
        String unit = Store.text(house.get("unit"));
        menu.put("houseNumber", apartment != null ? house.get("room")
                : house.get("building") + "栋" + (unit == null || unit.isEmpty() ? "" : unit + "单元") + house.get("room") + "室");
        menu.put("houseName", room.get("name"));
        menu.put("houseStatus", num(room.get("houseStatus")));
        menu.put("houseStatusName", business != 0 ? Bills.enumValue(c.store, 76, business) : Bills.enumValue(c.store, 9, num(room.get("houseStatus"))));
        int online = num((apartment != null ? apartment : room).get("isOnline")) == 1 ? 1 : 2;
        menu.put("isOnline", online);
        menu.put("isOnlineName", online == 1 ? "已上架" : "未上架");
        Map<String, Object> lock = c.store.one("lockInfo", "houseInfoDetailId", room.get("id"));
        for (Map<String, Object> l : lock == null ? c.store.where("lockInfo", "houseInfoId", house.get("id")) : new ArrayList<Map<String, Object>>()) {
            lock = "".equals(Store.text(l.get("houseInfoDetailId"))) ? l : lock;
        }
        menu.put("lockStatus", lock == null ? 1 : num(lock.get("status")));
        menu.put("lockStatusName", lock == null ? "未安装" : "已安装");
        menu.put("housingQualification", num(house.get("housingQualification")));
        menu.put("housingQualificationName", "1".equals(Store.text(house.get("putOnRecord"))) ? "已备案" : "未备案");
        menu.put("contractId", contract == null ? null : contract.get("id"));
        Map<String, Object> renewal = contract == null ? null : Contracts.renewalOf(c.store, contract);
        menu.put("leaseRenewalContractId", renewal == null ? null : renewal.get("id"));
        menu.put("contractStatus", contractStatus);
        menu.put("signStatusName", contract == null ? "未签约" : Contracts.detail(c.store, contract).get("statusName"));
        menu.put("apartmentName", apartment == null ? null : apartment.get("name"));
        menu.put("apartmentAddress", apartment == null ? null : apartment.get("address"));
        menu.put("floor", house.get("floor"));
        menu.put("status", num(house.get("status")));
        menu.put("statusName", Bills.enumValue(c.store, 7, num(house.get("status"))));
        for (int meterType = 1; meterType <= 2; meterType++) {
            boolean bound = false;
            for (Map<String, Object> meter : c.store.where("meterInfo", "houseInfoDetailId", room.get("id"))) {
                bound |= num(meter.get("type")) == meterType;
            }
            menu.put(meterType == 1 ? "waterMeterStatus" : "eleMeterStatus", bound ? 2 : 1);
            menu.put(meterType == 1 ? "waterMeterStatusName" : "eleMeterStatusName", bound ? "已绑定" : "未绑定");
        }
        List<Map<String, Object>> buttons = new ArrayList<>();
        if (contract == null) {
            button(buttons, 1, "签约");
        } else if (contractStatus <= 3) {
            button(buttons, 2, "查看合同");
            button(buttons, 3, "取消合同");
        } else if (contractStatus == 4) {
            button(buttons, 6, "办理入住");
            button(buttons, 10, "合同详情");
            button(buttons, 3, "取消合同");
        } else {
            button(buttons, 7, "退租");
            button(buttons, 4, "续租");
            button(buttons, 9, "添加费用账单");
            button(buttons, 11, "租客信息");
            button(buttons, 10, "合同详情");
        }
        if (contractStatus >= 4) {
            button(buttons, 8, "发送短信");
        }
        if (business != 0) {
            button(buttons, 18, "修改保洁维修");
            button(buttons, 17, "转为空房");
        } else if (contract == null) {
            button(buttons, 19, "保洁维修");
        }
        button(buttons, 12, "编辑房源");
        button(buttons, 14, "门锁信息");
        if (apartment == null) {
            button(buttons, 15, "审核状态");
            button(buttons, 16, "房屋资质");
        } else if (contract == null) {
            button(buttons, 22, "删除房间");
        }
        button(buttons, 13, "合同记录");
        menu.put("buttonConstants", buttons);
        return menu;
    }

    private static void button(List<Map<String, Object>> buttons, int id, String name) {
        Map<String, Object> button = new LinkedHashMap<>();
        button.put("id", id);
        button.put("name", name);
        buttons.add(button);
    }

    /** Opens (isRent 1, within the room quota) or closes (2) a room for letting. */
    private static Object updateIsRent(Call c) {
        Map<String, Object> room = room(c, c.str("id"));
        int isRent = c.num("isRent");
        if (isRent != 1 && isRent != 2) {
            throw new Fail("缺少参数: isRent");
        }
        if (isRent == 1 && num(room.get("isRent")) != 1) {
            Houses.checkQuota(c, 1);
        }
        room.put("isRent", isRent);
        return null;
    }

    /** Starts (access null) or changes a cleaning / repair access; the room shows it as its business status. */
    private static Object cleaningRepair(Call c, Map<String, Object> access) {
        Map<String, Object> room = room(c, access == null ? c.str("houseInfoDetailId") : Store.text(access.get("houseInfoDetailId")));
        int type = c.num("type");
        if (type != 1 && type != 2) {
            throw new Fail("请选择类型");
        }
        if (access == null && (num(room.get("businessStatus")) != 0 || Contracts.roomContract(c.store, room.get("id")) != null)) {
            throw new Fail("该房间当前不能发起保洁维修");
        }
        if (access == null) {
            access = new LinkedHashMap<>();
            access.put("houseInfoId", Contracts.house(c.store, room).get("id"));
            access.put("houseInfoDetailId", room.get("id"));
            c.store.insert("cleaningRepair", access);
        }
        for (String key : new String[]{"name", "phone", "startTime", "endTime", "remark"}) {
            access.put(key, c.str(key));
        }
        access.put("type", type);
        access.put("sendPassword", c.num("sendPassword"));
        room.put("businessStatus", type);
        if (c.num("sendPassword") == 1) {
            // In this stub the door-password SMS is only printed to standard output, and no
            // password is actually generated. Nothing reaches the given phone, unlike the backend
            // it stands in for.
            System.out.println("[stub server] SMS to " + c.str("phone") + ": door password of room " + room.get("name")
                    + ", valid " + c.str("startTime") + " ~ " + c.str("endTime"));
        }
        return null;
    }

    /** CleanRepairInfoBean: the room's access in force (while the room is being cleaned or repaired). */
    private static Object current(Call c, Map<String, Object> room) {
        List<Map<String, Object>> accesses = c.store.where("cleaningRepair", "houseInfoDetailId", room.get("id"));
        if (num(room.get("businessStatus")) == 0 || accesses.isEmpty()) {
            return null;
        }
        return accesses.get(accesses.size() - 1);
    }

    /** The contract in force (status 4 or 5) of the room named by businessId. */
    private static Map<String, Object> tenantContract(Call c) {
        Map<String, Object> room = room(c, c.str("businessId"));
        Map<String, Object> contract = Contracts.roomContract(c.store, room.get("id"));
        if (contract == null || num(contract.get("status")) < 4) {
            throw new Fail("该房间暂无租客");
        }
        return contract;
    }

    /** SmsContentBean: the tenant and the templated text sent to them. */
    private static Map<String, Object> sms(Call c, Map<String, Object> contract) {
        Map<String, Object> landlord = Login.landlord(c);
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("name", contract.get("rentName"));
        sms.put("phone", contract.get("phone"));
        sms.put("smsContent", "尊敬的" + contract.get("rentName") + "，您租住的" + contract.get("houseAddress")
                + "的房东提醒您：请留意房屋使用与租金缴纳，如有问题请联系" + landlord.get("phone") + "。");
        return sms;
    }

    /** Sends the templated SMS to the tenant: one SMS unit of the landlord's record (-9 when none is left). */
    private static Object sendSms(Call c) {
        Map<String, Object> sms = sms(c, tenantContract(c));
        Map<String, Object> service = c.store.platformService(c.session.landlordInfoId);
        int left = num(service.get("smsCount"));
        if (left <= 0) {
            throw new Fail(-9, "短信不足", null);
        }
        service.put("smsCount", left - 1);
        sms.put("landlordInfoId", c.session.landlordInfoId);
        sms.put("sendTime", Contracts.now());
        c.store.insert("customerSms", sms);
        // In this stub the tenant SMS is only printed to standard output, unlike the backend it
        // stands in for, which delivers it to the phone. The unit is still taken from smsCount,
        // and the row is still stored in customerSms.
        System.out.println("[stub server] SMS to " + sms.get("phone") + ": " + sms.get("smsContent"));
        return null;
    }
}
