/*
 * Holds the string keys that name each screen, fragment or list item for path-based navigation,
 * grouped by feature area under Chinese section comments. Every field is a public static final
 * String set from a literal, so each is a compile-time constant. Callers get the text inlined when
 * they compile, and can use it where Java demands a constant, such as an annotation value.
 * Changing a value therefore means rebuilding every module that reads it. Nothing here links the
 * place that registers a path to the places that navigate to it, so both must use exactly the same
 * characters.
 */
package com.valnevo.axz.landlord.utils;

/**
 * ARouter path路径
 */
public class ArouterPath {

    // 首页
    public static final String HOUSE_MANAGE_FLAG = "/house/manage/flag";
    /**
     * Paths here often nest by prefix, as this one extends "/house/manage/flag" by one segment,
     * but each constant is its own full string and nothing in this class ties a longer path to the
     * shorter one.
     */
    public static final String HOUSE_MANAGE_FLAG_PERFECT = "/house/manage/flag/perfect";
    public static final String HOUSE_MANAGE_FLAG_APART = "/house/manage/flag/apart";
    /**
     * Section headings are only comments. Under the first heading the values begin with five
     * different first segments (house, bill, meter, message, check), so a heading does not tell
     * which prefix an entry uses.
     */
    public static final String BILL_FRAG_LIST = "/bill/frag/list";
    public static final String METER_FRAG_WATER_INFO = "/meter/frag/water/info";
    public static final String METER_FRAG_ELE_INFO = "/meter/frag/ele/info";
    public static final String MESSAGE_NEWS_FLAG = "/message/news/flag";
    public static final String MESSAGE_NOTICE_FLAG = "/message/notice/flag";
    public static final String CHECK_IN_ATTENTION = "/check/in/attention";

    // 入住
    public static final String AUTH_FRAG_INFO = "/auth/frag/info";
    /**
     * The name says FLAG but the value uses "frag", so a text search for this route must use the
     * value, not a form built from the constant name.
     */
    public static final String CONTRACT_FLAG_INFO = "/contract/frag/info";

    // 托管服务
    public static final String BUY_FLAG_SERVICE = "/buy/frag/service";
    /**
     * The apartment detail path is extended by "/houseType" in HOUSE_DETAIL_APARTMENT_HOUSE_TYPE
     * further down; the two are separate keys.
     */
    public static final String HOUSE_DETAIL_APARTMENT = "/house/detail/apartment";
    public static final String HOUSE_DETAIL_FLAG = "/house/detail/flag";
    public static final String HOUSE_EXTEND_FLAG = "/house/extend/flag";
    /**
     * The flats and whole entries come in item/flag pairs that differ only in their last segment,
     * for example "/house/extend/flats/item" against "/house/extend/flats/flag".
     */
    public static final String HOUSE_EXTEND_FLATS_ITEM = "/house/extend/flats/item";
    public static final String HOUSE_EXTEND_FLATS_FLAG = "/house/extend/flats/flag";
    public static final String HOUSE_EXTEND_RENT_FLAG = "/house/extend/rent/flag";
    public static final String HOUSE_EXTEND_WHOLE_ITEM = "/house/extend/whole/item";
    public static final String HOUSE_EXTEND_WHOLE_FLAG = "/house/extend/whole/flag";
    public static final String INFO_SEE_PHOTO = "/info/see/photo";
    public static final String HOUSE_MANAGE_ADD_FLAG = "/house/manage/add/flag";

    // 合同
    public static final String CONTRACT_LIST_FLAG = "/contract/list/flag";
    /**
     * Listed under the contract heading, but the value starts with "/assign", not "/contract".
     */
    public static final String ASSIGN_STAFF_FLAG = "/assign/staff/flag";

    // 收益
    public static final String BUSINESS_OVERVIEW_FLAG = "/business/overview/flag";

    // 工单
    public static final String MAKE_NOTE_FLAG = "/make/note/flag";
    public static final String RESERVE_INFO_FLAG = "/reserve/info/flag";
    /**
     * The recording and operation variants append one segment to "/make/note/flag";
     * MAKE_NOTE_SELECT_HOUSE leaves the "flag" segment out.
     */
    public static final String MAKE_NOTE_FLAG_RECORDING = "/make/note/flag/recording";
    public static final String MAKE_NOTE_FLAG_OPERATION = "/make/note/flag/operation";
    public static final String MAKE_NOTE_SELECT_HOUSE = "/make/note/select/house";
    public static final String DOC_SEE_FLAG = "/doc/see/flag";

    //我的订单
    public static final String MY_ORDER_FLAG = "/my/order/flag";

    //月账单
    public static final String BILL_DETAIL_FLAG = "/bill/detail/flag";
    /**
     * The monthly bill block mixes three prefixes. "/billStatus" is one segment, while
     * "/bill/status" is two, so BILL_STATUS_FRAG_RENT and BILL_STATUS_ITEM_RENT share no leading
     * path even though their names match up to the last word.
     */
    public static final String BILL_DETAIL_FRAG_PAY = "/bill/detail/frag/pay";
    public static final String BILL_DETAIL_ITEM_CANCEL = "/bill/detail/item/cancel";
    /**
     * Four payment keys share the prefix "/bill/detail/item/pay/" and differ only in the final
     * word: call, code, third and offline.
     */
    public static final String BILL_DETAIL_ITEM_PAY_CALL = "/bill/detail/item/pay/call";
    public static final String BILL_DETAIL_ITEM_PAY_CODE = "/bill/detail/item/pay/code";
    public static final String BILL_DETAIL_ITEM_PAY_THIRD = "/bill/detail/item/pay/third";
    public static final String BILL_DETAIL_ITEM_PAY_OFFLINE = "/bill/detail/item/pay/offline";
    public static final String BILL_DETAIL_ITEM_INVOICE = "/bill/detail/item/invoice";
    public static final String BILL_DETAIL_ITEM_RENT = "/bill/detail/item/rent";
    /**
     * Written in camelCase as "/billStatus", unlike BILL_STATUS_ITEM_RENT below, which splits it
     * into "/bill/status".
     */
    public static final String BILL_STATUS_FRAG_RENT = "/billStatus/frag/rent";
    public static final String RENT_FREE_BILL = "/rent/free/bill";
    public static final String BILL_STATUS_FRAG_CONTRACT = "/billStatus/frag/contract";
    public static final String BILL_STATUS_ITEM_RENT = "/bill/status/item/rent";
    public static final String BILL_STATUS_ITEM_PAY = "/bill/status/item/pay";
    /**
     * These three entries under the bill heading each start with their own first segment (add, in,
     * add), not with "/bill".
     */
    public static final String ADD_COST_BILL = "/add/cost/bill";
    public static final String IN_COME_DETAIL = "/in/come/detail";
    public static final String ADD_WATCH_HOUSE = "/add/watch/house";

    //反馈
    public static final String FEED_BACK_FLAG = "/feed/back/flag";

    // 合同详情
    public static final String CONTRACT_DETAIL_FRAG_CONTRACT = "/contractDetail/frag/contract";
    /**
     * The fragment entries use the single segment "/contractDetail", while CONTRACT_DETAIL_RESET
     * and CONTRACT_DETAIL_CLAUSE use the two segments "/contract/detail".
     */
    public static final String CONTRACT_DETAIL_FRAG_OVERTIME = "/contractDetail/frag/overtime";
    public static final String CONTRACT_DETAIL_FRAG_CHECKOUT = "/contractDetail/frag/checkout";
    public static final String CONTRACT_DETAIL_FRAG_DETAIL = "/contractDetail/frag/detail";
    public static final String CONTRACT_DETAIL_RESET = "/contract/detail/reset";

    //合同账单
    public static final String CONTRACT_STATUS_FRAG_DISAPPEAR = "/contractStatus/frag/disappear";
    /**
     * Shares the "/contractStatus" prefix with CONTRACT_STATUS_FRAG_SIGN further down the file.
     */
    public static final String CONTRACT_STATUS_FRAG_PERFORM = "/contractStatus/frag/perform";

    // 账户
    public static final String ACCOUNT_BIND_BANK = "/account/bind/bank";
    public static final String ACCOUNT_DRAW_CASH = "/account/draw/cash";
    /**
     * Extends ACCOUNT_DRAW_CASH by "/web"; the two remain distinct keys.
     */
    public static final String ACCOUNT_DRAW_CASH_WEB = "/account/draw/cash/web";
    public static final String ACCOUNT_BIND_SUCCESS = "/account/bind/success";
    public static final String ACCOUNT_UNBIND_BANK = "/account/unbind/bank";

    //消息
    public static final String MESSAGE_DETAIL_FLAG = "/message/detail/flag";

    //金额明细
    public static final String GATHERING_ACCOUNT_PHONE = "/gathering/account/phone";
    /**
     * The name ends in FLAG, but the value ends in "/flag/booking". Code that looks this route up
     * has to match the full value.
     */
    public static final String GATHERING_ACCOUNT_FLAG = "/gathering/account/flag/booking";
    public static final String GATHERING_ACCOUNT_RESET = "/gathering/account/reset";

    //银行账户
    public static final String BANK_ACT_MAIN = "/bank/act/main";

    //注销账号
    public static final String CANCEL_ACCOUNT_ONE = "/cancel/account/one";
    /**
     * The numbered account-cancel keys differ only in their last word. Nothing in this class fixes
     * an order among them.
     */
    public static final String CANCEL_ACCOUNT_TWO = "/cancel/account/two";
    public static final String CANCEL_ACCOUNT_THREE = "/cancel/account/three";
    public static final String CANCEL_ACCOUNT_FOUR = "/cancel/account/four";

    //电表
    public static final String METER_ACT_DEVICE_LIST = "/meter/act/device/list";
    /**
     * Meter device entries share "/device/act/meter/", while METER_ACT_DEVICE_LIST just above
     * starts with "/meter".
     */
    public static final String DEVICE_ACT_METER_ELE = "/device/act/meter/ele";
    public static final String DEVICE_ACT_METER_WATER = "/device/act/meter/water";
    public static final String DEVICE_ACT_METER_ADD = "/device/act/meter/add";
    public static final String DEVICE_ACT_METER_RECHARGE = "/device/act/meter/recharge";
    public static final String DEVICE_ACT_METER_SETTING = "/device/act/meter/setting";
    public static final String DEVICE_ACT_METER_REFUND = "/device/act/meter/refund";
    public static final String DEVICE_ACT_METER_USE_RECORD = "/device/act/meter/use/record";
    /**
     * Recharge and refund record lists sit under "/device/act/", not under "/device/act/meter/"
     * like DEVICE_ACT_METER_USE_RECORD.
     */
    public static final String DEVICE_ACT_RECHARGE_RECORDS = "/device/act/recharge/records";
    public static final String DEVICE_ACT_REFUND_RECORDS = "/device/act/refund/records";

    //水电价格
    public static final String HYDRO_POWER_PRICE = "/hydro/power/price";
    public static final String HYDRO_POWER_PRICE_ADD = "/hydro/power/price/add";
    public static final String HYDRO_POWER_PRICE_POWER = "/hydro/power/price/power";
    public static final String HYDRO_POWER_PRICE_RESET = "/hydro/power/price/reset";

    //设备 集中器
    public static final String METER_ACT_WATER_ELE_INFO = "/meter/act/waterele/info";

    //智能门锁
    public static final String LOCK_FRAG_MAIN = "/lock/frag/main";
    /**
     * The fragment and activity forms of authorization differ only in the "frag" or "act" segment.
     */
    public static final String LOCK_FRAG_AUTHORIZATION = "/lock/frag/authorization";
    public static final String LOCK_ACT_AUTHORIZATION = "/lock/act/authorization";
    public static final String LOCK_FRAG_POSITION_TYPE = "/lock/frag/positionType";
    /**
     * Filed under the lock heading, but the value starts with "/meter".
     */
    public static final String METER_ACT_CHOOSE = "/meter/act/choose";
    public static final String LOCK_ACT_MAIN = "/lock/act/main";
    public static final String DEVICE_ACT_ADD_DEVICE_LOCK = "/device/act/add/device/lock";
    public static final String DEVICE_ACT_BOOK_DEVICE_LOCK = "/device/act/book/device/lock";
    public static final String DEVICE_ACT_BLE_SCAN = "/device/act/ble/scan";
    public static final String DEVICE_ACT_LOCK_ADD = "/device/act/lock/add";
    public static final String DEVICE_ACT_SCAN = "/device/act/scan";
    public static final String DEVICE_ACT_OPEN_LOGS = "/device/act/open/logs";
    /**
     * The name says BOOKING_LOCK, but the value is "/device/act/booking/list".
     */
    public static final String DEVICE_ACT_BOOKING_LOCK = "/device/act/booking/list";
    public static final String DEVICE_ACT_BOOKING_RECORDS = "/device/act/booking/records";
    /**
     * Uses the single camelCase segment "checkIn", unlike CHECK_IN_ATTENTION, whose value splits
     * it into "/check/in". The value also says "lock/list" where the name says BINDING_LOCK.
     */
    public static final String CHECK_IN_ACT_BINDING_LOCK = "/checkIn/act/lock/list";
    public static final String DEVICE_ACT_LOCK_INFO = "/device/act/lock/info";
    public static final String DEVICE_FRAG_LOCK_LIST = "/device/frag/lock/list";
    public static final String DEVICE_FRAG_METER_LIST = "/device/frag/meter/list";
    public static final String DEVICE_FRAG_METER_MENU = "/device/frag/meter/menu";
    public static final String DEVICE_FRAG_LOCK_MENU = "/device/frag/lock/menu";
    public static final String LOCK_FRAG_MENU_AUTH = "/lock/frag/menu/auth";
    /**
     * Ends in the camelCase segment "lockAuth"; the "2" and "3" variants below append the digit to
     * that same segment.
     */
    public static final String LOCK_ACT_ADD_LOCK_AUTH = "/lock/act/add/lockAuth";
    public static final String LOCK_ACT_DEVICE_AUTH = "/lock/act/device/lockAuth";
    public static final String DEVICE_ACT_CHOOSE_HOUSE = "/device/act/choose/house";
    /**
     * The values spell out "cotenancy", "entireTenancy" and "apartment", while the names shorten
     * them to CO and ENTIRE.
     */
    public static final String DEVICE_FRAG_CHOOSE_HOUSE_CO = "/device/frag/choose/house/cotenancy";
    public static final String DEVICE_FRAG_CHOOSE_HOUSE_ENTIRE = "/device/frag/choose/house/entireTenancy";
    public static final String DEVICE_FRAG_CHOOSE_HOUSE_APARTMENT = "/device/frag/choose/house/apartment";
    public static final String DEVICE_FRAG_AUTH_LOGS = "/device/frag/auth/logs";
    /**
     * Pairs with DEVICE_FRAG_AUTH_LOGS, differing only in "act" against "frag".
     */
    public static final String DEVICE_ACT_AUTH_LOGS = "/device/act/auth/logs";
    public static final String DEVICE_ACT_ALARM_LOGS = "/device/act/alarm/logs";
    /**
     * Uses "openLogs" as one segment, whereas DEVICE_ACT_OPEN_LOGS splits "open/logs" and starts
     * with "/device".
     */
    public static final String LOCK_ACT_AUTH_OPEN_LOGS = "/lock/act/auth/openLogs";

    //真果智能门锁
    public static final String DEVICE_ACT_ZG_BLE_LIST = "/device/act/zg/ble/list";
    /**
     * The three entries on these lines share the extra "zg" segment after "/device/act/".
     */
    public static final String DEVICE_ACT_ZG_SCAN = "/device/act/zg/scan";
    public static final String DEVICE_ACT_ZG_LOCK_ADD = "/device/act/zg/lock/add";
    public static final String DEVICE_ACT_ZG_SET_WIFI = "/device/act/zg/set/wifi";
    /**
     * Staff and store entries sit under the lock heading but use their own "/staff" and "/store"
     * prefixes.
     */
    public static final String STAFF_MANAGE_LIST = "/staff/manage/list";
    public static final String STAFF_MANAGE_ADD = "/staff/manage/add";
    public static final String STORE_MANAGE_LIST = "/store/manage/list";
    public static final String STORE_MANAGE_ADD = "/store/manage/add";


    // 编辑授权
    public static final String LOCK_FRAG_MENU_AUTH2 = "/lock/frag/menu/auth2";
    /**
     * The "2" set mirrors the lock auth entries of the earlier block. Each digit is fused into the
     * last segment with no separator, for example "auth2" and "lockAuth2".
     */
    public static final String LOCK_ACT_ADD_LOCK_AUTH2 = "/lock/act/add/lockAuth2";
    public static final String LOCK_ACT_DEVICE_AUTH2 = "/lock/act/device/lockAuth2";
    public static final String LOCK_ACT_AUTH2_SUCCESS = "/lock/act/auth2/success";

    //云梯
    public static final String LOCK_FRAG_MENU_AUTH3 = "/lock/frag/menu/auth3";
    /**
     * The "3" set follows the same pattern as the "2" set, but has no success entry.
     */
    public static final String LOCK_ACT_ADD_LOCK_AUTH3 = "/lock/act/add/lockAuth3";
    public static final String LOCK_ACT_DEVICE_AUTH3 = "/lock/act/device/lockAuth3";

    //记录
    public static final String LOCK_ACT_RECORDS = "/lock/act/records";

    //添加子户型
    public static final String COMMON_ACTIVITY_CHECK_FAIL = "/common/act/check/fail";
    /**
     * Names say ACTIVITY while the values use "act"; the camera entry joins its words into the
     * single segment "cameraScan".
     */
    public static final String COMMON_ACTIVITY_CAMERA_SCAN = "/common/act/cameraScan";
    public static final String HOUSE_MANAGE_DETAIL_FLAG = "/house/manage/detail/flag";
    /**
     * HOUSE_DETAIL_APARTMENT plus the segment "/houseType".
     */
    public static final String HOUSE_DETAIL_APARTMENT_HOUSE_TYPE = "/house/detail/apartment/houseType";

    // 服务
    public static final String SERVICE_FRAG_PLATFORM_SERVICE = "/service/frag/platform/service";
    public static final String SERVICE_FRAG_THIRD_SERVICE = "/service/frag/third/service";
    public static final String SERVICE_FRAG_ADD_HOUSE = "/service/frag/add/house";
    /**
     * The names contain mixed-case "Billing", but the values are all lowercase "billing"; a
     * constant's name has no effect on its value.
     */
    public static final String SERVICE_FRAG_Billing_INFO = "/service/frag/billing/info";
    public static final String SERVICE_FRAG_Billing_DETAIL = "/service/frag/billing/detail";
    public static final String SERVICE_FRAG_ELE_CONTRACT = "/service/frag/ele/contract";
    public static final String SERVICE_FRAG_PERSON_COMPARISON = "/service/frag/person/comparison";
    public static final String SERVICE_FRAG_SEND_MESSAGE = "/service/frag/send/message";
    public static final String SERVICE_FRAG_TIME_EXPAND = "/service/frag/time/expand";
    public static final String SERVICE_FRAG_DEVICE_BOOKING = "/service/frag/device/booking";
    public static final String SERVICE_FRAG_ORDER_DETAIL = "/service/frag/order/detail";
    /**
     * From here the service entries switch from "frag" to "act" in their second segment.
     */
    public static final String SERVICE_ACT_CONFIRM_ORDER = "/service/act/confirm/order";
    public static final String SERVICE_ACT_PAY_ORDER = "/service/act/pay/order";
    public static final String SERVICE_ACT_PAY_HELP = "/service/act/pay/help";
    public static final String SERVICE_ACT_TRANSFER_PUBLIC = "/service/act/transfer/public";

    // 入住
    public static final String CONTRACT_CHECK_OUT_CONTRACT = "/contract/check/out/contract";
    public static final String CONTRACT_CHECK_OUT_PAID = "/contract/check/out/paid";
    public static final String CONTRACT_CHECK_OUT_PAY = "/contract/check/out/pay";
    /**
     * The plain check-out path is a prefix of the contract, paid, pay and next variants around it.
     */
    public static final String CONTRACT_CHECK_OUT = "/contract/check/out";
    public static final String CONTRACT_CHECK_OUT_NEXT = "/contract/check/out/next";

    /**
     * The house pickers share "/select/house/"; the whole-rent entry takes two extra segments,
     * "whole/rent".
     */
    public static final String SELECT_HOUSE_ESTATE = "/select/house/estate";
    public static final String SELECT_HOUSE_APARTMENT = "/select/house/apartment";
    public static final String SELECT_HOUSE_SHARING = "/select/house/sharing";
    public static final String SELECT_HOUSE_WHOLE_RENT = "/select/house/whole/rent";

    public static final String CONTRACT_CHECK_IN_TIPS = "/contract/check/in/tips";
    public static final String CONTRACT_CHECK_IN_LIST = "/contract/check/in/list";
    /**
     * Ends in "lessee_info", the one value shown that uses an underscore instead of camelCase or a
     * slash.
     */
    public static final String CONTRACT_CHECK_IN_LESSEE_INFO = "/contract/check/in/lessee_info";

    //合同
    public static final String CONTRACT_DETAIL_CLAUSE = "/contract/detail/clause";

    //平台服务
    public static final String PLATFORM_SERVICE_DETAIL = "/platform/service/detail";

    //扫码
    public static final String SCAN_FRAG_CODE = "/scan/frag/code";
    public static final String SCAN_AND_LOGIN = "/scan/and/login";

    //公共
    public static final String COMMON_ACTIVITY_CHOOSE_ESTATE = "/common/act/choose/estate";
    /**
     * Mixes a camelCase segment, "platformServer", with a plain one, "center".
     */
    public static final String COMMON_ACT_PLATFORM_SERVER_CENTER = "/common/act/platformServer/center";
    public static final String COMMON_ACTIVITY_CLEAN_REPAIR = "/common/act/cleanRepair";
    public static final String COMMON_ACTIVITY_PIC_BROWSE = "/common/act/pic/browse";
    /**
     * The value puts the words in the order "sms/send", the reverse of the constant name SEND_SMS.
     */
    public static final String COMMON_ACTIVITY_SEND_SMS = "/common/act/sms/send";

    //云管家
    public static final String COMMON_ACTIVITY_CHOOSE_HOUSE_TYPE = "/common/act/choose/house/type";
    public static final String RECEIVE_SUMMARY_SURVEY = "/receive/summary/survey";
    public static final String DEAL_SUMMARY_SURVEY = "/deal/summary/survey";
    // 托管合同
    public static final String CONTRACT_ACT_PREVIEW_CONTRACT = "/contract/act/previewContract";
    /**
     * Shares the "/contractStatus" prefix with the disappear and perform entries of the contract
     * bill block.
     */
    public static final String CONTRACT_STATUS_FRAG_SIGN = "/contractStatus/frag/sign";

    //经营
    public static final String HOUSE_STATUS_ACT_SET_WATER_ELE_FEES = "/houseStatus/act/set/waterEleFees";

    //家居
    public static final String HOUSE_STATUS_FRAG_MENU_APARTMENT = "/houseStatus/frag/menu/apartment";
    public static final String HOUSE_STATUS_FRAG_APARTMENT = "/houseStatus/frag/apartment";
    public static final String HOUSE_STATUS_FRAG_COTENANCY = "/houseStatus/frag/cotenancy";
    public static final String HOUSE_STATUS_FRAG_ENTIRE_TENANCY = "/houseStatus/frag/entireTenancy";
    /**
     * The name reads MENU_ROOM, but the value's last segment is "roomMenu".
     */
    public static final String HOUSE_STATUS_FRAG_MENU_ROOM = "/houseStatus/frag/roomMenu";
    public static final String HOUSE_STATUS_ACT_APARTMENT_DETAIL = "/houseStatus/act/apartment/detail";
    /**
     * Extends HOUSE_STATUS_ACT_APARTMENT_DETAIL by "/edit", while HOUSE_STATUS_ACT_APARTMENT_EDIT
     * omits "detail".
     */
    public static final String HOUSE_STATUS_ACT_APARTMENT_DETAIL_EDIT = "/houseStatus/act/apartment/detail/edit";
    public static final String HOUSE_STATUS_ACT_APARTMENT_EDIT = "/houseStatus/act/apartment/edit";
    public static final String HOUSE_STATUS_ACT_HOUSE_DETAIL = "/houseStatus/act/house/detail";
    public static final String HOUSE_STATUS_ACT_ADD_TENANCY = "/houseStatus/act/add/tenancy";
    public static final String HOUSE_STATUS_ACT_TENANCY_EDIT = "/houseStatus/act/tenancy/edit";
    public static final String HOUSE_STATUS_ACT_ADD_ROOM = "/houseStatus/act/add/room";
    public static final String HOUSE_STATUS_ACT_APARTMENT_ROOM_ADD = "/houseStatus/act/apartment/room/add";
    public static final String HOUSE_STATUS_ACT_ADD_APARTMENT = "/houseStatus/act/add/apartment";
    public static final String HOUSE_STATUS_ACT_ADD_LIVING_PERSON = "/houseStatus/act/livingPerson/add";
    /**
     * Differs from HOUSE_STATUS_ACT_ADD_LIVING_PERSON only by an "api" segment inserted before
     * "livingPerson".
     */
    public static final String HOUSE_STATUS_ACT_API_ADD_LIVING_PERSON = "/houseStatus/act/api/livingPerson/add";
    public static final String HOUSE_STATUS_ACT_LIVING_PERSON = "/houseStatus/act/livingPerson";
    public static final String HOUSE_STATUS_ACT_MAP = "/houseStatus/act/map";
    public static final String HOUSE_STATUS_ACT_CONTRACT_RENEWAL = "/houseStatus/act/contract/renewal";
    public static final String HOUSE_STATUS_ACT_CONTRACT_FILL_IN = "/houseStatus/act/contract/fillin";
    /**
     * The name says ACTIVITY, and the value joins "contractSignBill" into a single segment.
     */
    public static final String HOUSE_STATUS_ACTIVITY_CONTRACT_SIGN_BILL = "/houseStatus/act/contractSignBill";
    public static final String HOUSE_STATUS_ACT_CERTIFICATE_SCAN = "/houseStatus/act/certificate/scan";
    /**
     * The value reads "photo/upload", reversing the word order of the name UPLOAD_PHOTO.
     */
    public static final String HOUSE_STATUS_ACT_UPLOAD_PHOTO = "/houseStatus/act/photo/upload";
    public static final String HOUSE_STATUS_ACT_CERTIFICATE_PHOTO = "/houseStatus/act/certificate/photo";
    public static final String HOUSE_STATUS_ACT_EMERGENCY_CONTACT = "/houseStatus/act/emergency/contact";
    public static final String HOUSE_STATUS_ACT_QUALIFICATION = "/houseStatus/act/qualification";
    public static final String HOUSE_STATUS_ACT_SUPPLEMENTARY_CLAUSE = "/houseStatus/act/supplementaryClause";
    public static final String HOUSE_STATUS_ACT_AUDIT_FAIL = "/houseStatus/act/audit/fail";
}
