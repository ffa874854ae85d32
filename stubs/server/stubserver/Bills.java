// Stand-in for the app's backend: endpoints (bills: lists and counts, detail, collection, reminders, cancel, bad debt, refund, invoice).
package stubserver;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Bills are the "customerBill" rows that signing a contract leaves (contract bills) and that a check-out leaves
 * (checkOut 1). A contract bill's status: 1 to pay, 2 paid, 4 refunded, 5 cancelled, 6 bad debt; it is overdue while
 * unpaid after its expireTime. Payments online are billing: an order is made (table payOrder) and stays unpaid.
 */
class Bills {

    static final String BILL = "customerBill";
    /**
     * Indexed directly by a contract bill's status number 0 to 6, so statuses 0 and 3 map to empty
     * text.
     */
    private static final String[] STATUS_DESC = {"", "待支付", "已支付", "", "已退款", "已取消", "坏账"};

    /**
     * Wires each endpoint path to its handler. The bill list and its status counts both go through
     * contractBills, so for the same request body the counts match the list's filters.
     */
    static void register(StubServer server) {
        server.register("common/billStatus", false, Bills::tabCounts);
        server.register("customerBill/findContractBillList", false, c -> c.page(contractBills(c, c.num("status"))));
        server.register("customerBill/findContractCheckOutApp", false, c -> c.page(checkOutBills(c, c.num("refundBillType"))));
        server.register("customerBill/singleByLongTerm", false, c -> single(c.store, bill(c)));
        server.register("customerBill/singleByCheckOut", false, c -> single(c.store, bill(c)));
        server.register("customerBill/delete", false, Bills::delete);
        server.register("payment/createBillPayOrder", false, Bills::createPayOrder);
        server.register("payment/findPayStatus", false, Bills::payStatus);
        server.register("customerBill/billPaymentByOffline", false, Bills::payOffline);
        server.register("customerBill/callCustomerBill", false, Bills::remind);
        server.register("customerBill/cancelCustomerBill", false, c -> close(c, 5, "cancelReason", "cancelTime"));
        server.register("customerBill/badDebts", false, c -> close(c, 6, "badDebtReason", "badDebtTime"));
        server.register("customerBill/refundRegister", false, Bills::refund);
        server.register("customerBill/invoicing", false, Bills::invoice);
    }

    /**
     * Local time in the JVM's default zone as yyyy-MM-dd HH:mm:ss. It is stored as the pay,
     * reminder, cancel, bad-debt and refund time.
     */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The date plusDays whole days from now as yyyy-MM-dd; multiplying by the long 86400000L keeps
     * large offsets from overflowing int. Being zero-padded, these strings sort in calendar order
     * under compareTo, which the due-date filters rely on.
     */
    static String today(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    /**
     * A missing or null field becomes "", so callers can test isEmpty without null checks.
     */
    static String text(Map<String, Object> row, String field) {
        String value = Store.text(row.get(field));
        return value == null ? "" : value;
    }

    static int num(Map<String, Object> row, String field) {
        String value = text(row, field);
        // Parses through double so a stored "2.0" still gives 2, and the cast truncates toward
        // zero. An empty field gives 0, while text that is not a number throws
        // NumberFormatException.
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    /** The landlord's stores the caller may see (one store when asked for one). */
    static List<Map<String, Object>> ofStore(Call c, String table, String storeInfoId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : c.store.table(table)) {
            String store = text(row, "storeInfoId");
            // With no storeInfoId (null or empty), keeps rows whose store belongs to the session's
            // landlord. With one given, it matches that store id alone.
            if (storeInfoId == null || storeInfoId.isEmpty() ? isLandlords(c, store) : storeInfoId.equals(store)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean isLandlords(Call c, String storeInfoId) {
        Map<String, Object> store = c.store.byId("storeInfo", storeInfoId);
        // False for an unknown store id as well as for another landlord's store.
        return store != null && c.session.landlordInfoId.equals(text(store, "landlordInfoId"));
    }

    private static Map<String, Object> bill(Call c) {
        // A missing bill and a bill of another landlord's store fail with the same message, so the
        // caller cannot tell the two apart.
        Map<String, Object> bill = c.store.byId(BILL, c.str("id"));
        if (bill == null || !isLandlords(c, text(bill, "storeInfoId"))) {
            throw new Fail("账单不存在");
        }
        return bill;
    }

    /** Days past due of an unpaid bill, 0 when not overdue. */
    static int overdueDays(Map<String, Object> bill) {
        String expire = text(bill, "expireTime");
        // Not overdue when the status is not 1, when expireTime is shorter than a date, or when
        // its date is today or later. The dates compare as yyyy-MM-dd text.
        if (num(bill, "status") != 1 || expire.length() < 10 || expire.substring(0, 10).compareTo(today(0)) >= 0) {
            return 0;
        }
        try {
            long due = new SimpleDateFormat("yyyy-MM-dd").parse(expire.substring(0, 10)).getTime();
            // Whole days between the due date and today's midnight, at least 1. A bill due two
            // days ago gives 2, and a gap cut short by a daylight-saving hour still counts as 1.
            return (int) Math.max(1, (new SimpleDateFormat("yyyy-MM-dd").parse(today(0)).getTime() - due) / 86400000L);
        } catch (java.text.ParseException e) {
            // An unparsable due date counts as not overdue.
            return 0;
        }
    }

    private static boolean isRent(Map<String, Object> bill) {
        // Types 1 and 2 are the rent kind: the types filter value 1 keeps only these, and value 2
        // drops them.
        return num(bill, "type") == 1 || num(bill, "type") == 2;
    }

    /**
     * Returns the first non-empty value, trying each field in turn on the bill and then on its
     * contract. With fields rentName and name, the contract's rentName wins over the bill's own
     * name. Gives "" when nothing is set or the contract is missing.
     */
    private static String contractField(Call c, Map<String, Object> bill, String... fields) {
        Map<String, Object> contract = c.store.byId("contractInfo", bill.get("contractInfoId"));
        for (String field : fields) {
            if (!text(bill, field).isEmpty()) {
                return text(bill, field);
            }
            if (contract != null && !text(contract, field).isEmpty()) {
                return text(contract, field);
            }
        }
        return "";
    }

    /** The contract bills of a status (0 = all), filtered by due time, kind and keyword. */
    static List<Map<String, Object>> contractBills(Call c, int status) {
        // The optional types array in the body: 1 keeps rent bills, 2 non-rent bills and 3 overdue
        // bills. Each value present adds its own filter, so 1 and 2 together exclude every bill.
        List<Integer> types = new ArrayList<>();
        if (c.body.has("types") && c.body.get("types").isJsonArray()) {
            for (JsonElement type : c.body.getAsJsonArray("types")) {
                types.add(type.getAsInt());
            }
        }
        // A missing keyword, startTime or endTime becomes "", which filters nothing.
        String keyword = c.str("keyword") == null ? "" : c.str("keyword").trim();
        String start = c.str("startTime") == null ? "" : c.str("startTime");
        String end = c.str("endTime") == null ? "" : c.str("endTime");
        int payTimeType = c.num("payTimeType");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> bill : ofStore(c, BILL, c.str("storeInfoId"))) {
            String due = text(bill, "expireTime");
            // The due date is cut to its yyyy-MM-dd part so that it compares with startTime,
            // endTime and the today() strings.
            due = due.length() >= 10 ? due.substring(0, 10) : due;
            String name = contractField(c, bill, "rentName", "name");
            String address = contractField(c, bill, "houseAddress", "housingEstate");
            // Skips check-out rows, other statuses (unless status is 0), and rows outside the
            // filters. payTimeType 1 keeps due dates from today through 7 days ahead, 2 through 30
            // days, and 3 those in the current month by yyyy-MM prefix. The keyword is searched in
            // name, phone and address joined by spaces.
            if (num(bill, "checkOut") == 1 || status != 0 && num(bill, "status") != status
                    || types.contains(3) && overdueDays(bill) == 0
                    || types.contains(1) && !isRent(bill) || types.contains(2) && isRent(bill)
                    || !start.isEmpty() && due.compareTo(start) < 0 || !end.isEmpty() && due.compareTo(end) > 0
                    || payTimeType == 1 && (due.compareTo(today(0)) < 0 || due.compareTo(today(7)) > 0)
                    || payTimeType == 2 && (due.compareTo(today(0)) < 0 || due.compareTo(today(30)) > 0)
                    || payTimeType == 3 && !due.startsWith(today(0).substring(0, 7))
                    || !keyword.isEmpty() && !(name + " " + contractField(c, bill, "phone") + " " + address).contains(keyword)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", bill.get("id"));
            row.put("type", num(bill, "type"));
            row.put("typeDesc", text(bill, "typeDesc"));
            row.put("feeTypeDesc", text(bill, "feeTypeDesc"));
            row.put("totalAmount", text(bill, "totalAmount"));
            row.put("status", num(bill, "status"));
            row.put("statusDesc", STATUS_DESC[num(bill, "status")]);
            row.put("name", name);
            row.put("houseAddress", address);
            row.put("isOverdueDesc", overdueDesc(bill));
            row.put("leasingMode", num(bill, "leasingMode"));
            row.put("leasingModeDesc", contractField(c, bill, "leasingModeDesc", "rentTypeDesc"));
            // The date-only form computed above, not the stored expireTime.
            row.put("expireTime", due);
            row.put("startStopDate", text(bill, "startStopDate"));
            row.put("billingCycle", text(bill, "billingCycle"));
            rows.add(row);
        }
        return rows;
    }

    static String overdueDesc(Map<String, Object> bill) {
        int days = overdueDays(bill);
        return days == 0 ? "否" : days + "天";
    }

    /** The check-out settlements of a money direction (refundBillType 0 all, 1 refund to tenant, 2 collect), by keyword and kind. */
    private static List<Map<String, Object>> checkOutBills(Call c, int refundBillType) {
        String keyword = c.str("keyword") == null ? "" : c.str("keyword").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> bill : ofStore(c, BILL, c.str("storeInfoId"))) {
            String name = contractField(c, bill, "rentName", "name");
            String address = contractField(c, bill, "houseAddress", "housingEstate");
            // Keeps only check-out rows (checkOut 1). capitalFlows must equal refundBillType, and
            // refundType the request's refundType, each only when the request's value is non-zero,
            // plus the same keyword search as for contract bills.
            if (num(bill, "checkOut") != 1 || refundBillType != 0 && num(bill, "capitalFlows") != refundBillType
                    || c.num("refundType") != 0 && num(bill, "refundType") != c.num("refundType")
                    || !keyword.isEmpty() && !(name + " " + contractField(c, bill, "phone") + " " + address).contains(keyword)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            // Copied as text, so missing fields are sent as "".
            for (String field : new String[]{"id", "code", "createTime", "checkOutTime", "startStopDate", "totalAmount"}) {
                row.put(field, text(bill, field));
            }
            // Any capitalFlows other than 2 is labelled as money returned to the tenant.
            row.put("capitalFlowsDesc", num(bill, "capitalFlows") == 2 ? "向租客收取" : "向租客退还");
            row.put("checkOutDesc", text(bill, "checkOutReason"));
            row.put("name", name);
            row.put("phone", contractField(c, bill, "phone"));
            row.put("houseAddress", address);
            row.put("houseName", contractField(c, bill, "houseName"));
            rows.add(row);
        }
        return rows;
    }

    /** ContractListNumVo counts: type 1 the contract bills per status, type 2 the settlements per direction. */
    private static Object tabCounts(Call c) {
        List<Map<String, Object>> counts = new ArrayList<>();
        // Type 2 counts check-out rows per capitalFlows key 1 and 2, with key 0 counting them all.
        // It rereads the store for each key and ignores keyword and refundType.
        if (c.num("type") == 2) {
            String[] names = {"全部", "向租客退还", "向租客收取"};
            for (int key = 0; key < names.length; key++) {
                int n = 0;
                for (Map<String, Object> bill : ofStore(c, BILL, c.str("storeInfoId"))) {
                    if (num(bill, "checkOut") == 1 && (key == 0 || num(bill, "capitalFlows") == key)) {
                        n++;
                    }
                }
                counts.add(count(key, names[key], n));
            }
            return counts;
        }
        // Any other type counts contract bills for statuses 1, 2, 4, 5 and 6 by running the list
        // query itself, so body filters such as keyword or types shrink these counts as well.
        for (int key : new int[]{1, 2, 4, 5, 6}) {
            counts.add(count(key, STATUS_DESC[key], contractBills(c, key).size()));
        }
        return counts;
    }

    private static Map<String, Object> count(int key, String value, int n) {
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("key", key);
        count.put("value", value);
        count.put("count", n);
        return count;
    }

    /** BillBySingleVo: the stored bill with its status, overdue and contract texts. */
    static Map<String, Object> single(Store store, Map<String, Object> bill) {
        // Starts from a copy of every stored field. Fields added below go on the copy and leave
        // the stored row unchanged.
        Map<String, Object> vo = new LinkedHashMap<>(bill);
        vo.putIfAbsent("depositDeductionAmount", ""); // the deposit deducted from the bill, "" when none
        int status = num(bill, "status");
        // Settlement rows take their label from capitalFlows (2 or otherwise) instead of from the
        // status table.
        if (num(bill, "checkOut") == 1) {
            vo.put("statusDesc", num(bill, "capitalFlows") == 2 ? "应收" : "应退");
        } else {
            vo.put("statusDesc", STATUS_DESC[status]);
        }
        vo.put("isOverdueDesc", overdueDesc(bill));
        // A paid bill with invoiceStatus 0 is reported as 1. Any other bill reports its stored
        // value, for example 3 after invoice().
        vo.put("invoiceStatus", status == 2 && num(bill, "invoiceStatus") == 0 ? 1 : num(bill, "invoiceStatus"));
        Map<String, Object> contract = store.byId("contractInfo", bill.get("contractInfoId"));
        Map<String, Object> info = new LinkedHashMap<>();
        // When no contract is found, the nested object is sent empty rather than null.
        if (contract != null) {
            info.put("id", contract.get("id"));
            for (String field : new String[]{"phone", "houseAddress", "housingEstate", "houseName", "houseTypeDesc",
                    "rentTypeDesc", "price", "deposit", "contractTerm", "payTypeDesc", "startStopDate"}) {
                info.put(field, text(contract, field));
            }
            info.put("rentName", text(contract, "rentName"));
        }
        vo.put("contractInfoByBillVo", info);
        return vo;
    }

    /** Only a cancelled bill may be deleted. */
    private static Object delete(Call c) {
        Map<String, Object> bill = bill(c);
        if (num(bill, "status") != 5) {
            throw new Fail("只能删除已取消的账单");
        }
        c.store.table(BILL).remove(bill);
        return null;
    }

    /**
     * The shared check for paying, creating pay orders and sending reminders: the bill must be
     * this landlord's and have status 1.
     */
    private static Map<String, Object> unpaid(Call c) {
        Map<String, Object> bill = bill(c);
        if (num(bill, "status") != 1) {
            throw new Fail("账单不是待支付状态");
        }
        return bill;
    }

    /**
     * A payment order for a bill (billing: it stays unpaid). payWay 3 answers a QR code picture of the pay link
     * (data:image/png;base64,...), payWay 2 the pay link sent to the tenant.
     */
    private static Object createPayOrder(Call c) {
        Map<String, Object> bill = unpaid(c);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("bizId", bill.get("id"));
        order.put("type", c.num("type"));
        order.put("payWay", c.num("payWay"));
        order.put("amount", text(bill, "totalAmount"));
        order.put("status", 1);
        // Inserted before the link is built, because the link uses the id the order has after
        // insert.
        c.store.insert("payOrder", order);
        String link = c.store.baseUrl + "pay/" + order.get("id");
        order.put("link", link);
        // Every payWay other than 3 takes this path, not only 2, and the link is also printed to
        // the server console.
        if (c.num("payWay") != 3) {
            System.out.println("[stub server] pay link for bill " + bill.get("id") + ": " + link);
            return link;
        }
        try {
            // Encodes the link as a 240x240 QR matrix and paints it pixel by pixel, set modules
            // black and the rest white, then writes it as PNG in memory.
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            // A failure to encode or write the image ends as IllegalStateException, not as a Fail
            // message.
            throw new IllegalStateException(e);
        }
    }

    /** The last order's status for this bill or service (1 unpaid: nothing here ever pays one). */
    private static Object payStatus(Call c) {
        // Gives 1 when no order exists. Among the orders for this id with the requested type, the
        // last one in the store's order wins.
        int status = 1;
        for (Map<String, Object> order : c.store.where("payOrder", "bizId", c.str("id"))) {
            if (num(order, "type") == c.num("type")) {
                status = num(order, "status");
            }
        }
        return status;
    }

    /** An offline payment the landlord received: the bill is paid. */
    private static Object payOffline(Call c) {
        Map<String, Object> bill = unpaid(c);
        // payWay 0 is refused before anything changes, so a refused call leaves the bill unpaid.
        if (c.num("payWay") == 0) {
            throw new Fail("请选择收款方式");
        }
        bill.put("status", 2);
        bill.put("payStatus", 2);
        bill.put("payWay", c.num("payWay"));
        // The label comes from the seed's enum list 69, and an unknown key stores "".
        bill.put("payWayDesc", enumValue(c.store, 69, c.num("payWay")));
        bill.put("payTime", now());
        bill.put("remark", c.str("payNotes"));
        return null;
    }

    static String enumValue(Store store, int type, int key) {
        // The seed's enums object is keyed by the type number as text. The value of the first item
        // with a matching key is returned, and a missing list or key gives "".
        JsonElement list = store.seed.getAsJsonObject("enums").get(String.valueOf(type));
        if (list != null) {
            for (JsonElement item : list.getAsJsonArray()) {
                if (item.getAsJsonObject().get("key").getAsInt() == key) {
                    return item.getAsJsonObject().get("value").getAsString();
                }
            }
        }
        return "";
    }

    /** An SMS reminder uses one SMS of the landlord's bought package (-1 when none is left). */
    private static Object remind(Call c) {
        // unpaid() runs first, so a bill that cannot be paid fails before the SMS count is read.
        Map<String, Object> bill = unpaid(c);
        Map<String, Object> service = c.store.platformService(c.session.landlordInfoId);
        // A landlord with no service row counts as having no SMS left.
        int left = service == null ? 0 : num(service, "smsCount");
        if (left <= 0) {
            throw new Fail(-1, "短信不足", null);
        }
        // The count is lowered before the SMS record is written. No message is sent; only a
        // console line is printed.
        service.put("smsCount", left - 1);
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("customerBillId", bill.get("id"));
        sms.put("phone", contractField(c, bill, "phone"));
        sms.put("sendTime", now());
        c.store.insert("billSms", sms);
        System.out.println("[stub server] SMS reminder to " + sms.get("phone") + " for bill " + bill.get("id"));
        return null;
    }

    /** Cancel (5) or write off (6) an unpaid bill; a bad debt may still be cancelled. */
    private static Object close(Call c, int status, String reasonField, String timeField) {
        Map<String, Object> bill = bill(c);
        int now = num(bill, "status");
        // Allowed moves are 1 to 5, 1 to 6 and 6 to 5. Cancelling a bad debt passes (now 6, status
        // 5), while marking a paid bill (2) as bad debt fails.
        if (!(now == 1 || now == 6 && status == 5)) {
            throw new Fail("该账单不能" + (status == 5 ? "取消" : "记为坏账"));
        }
        bill.put("status", status);
        // Reason and time go to the field pair passed in, so cancel and bad-debt records keep
        // separate fields.
        bill.put(reasonField, c.str("reason"));
        bill.put(timeField, now());
        return null;
    }

    /** A refund registered against a paid bill, at most its amount. */
    private static Object refund(Call c) {
        Map<String, Object> bill = bill(c);
        if (num(bill, "status") != 2) {
            throw new Fail("只有已支付的账单可以退款");
        }
        String amount = c.str("refundAmount");
        // Compares as BigDecimal, so "100.00" equals "100" and a refund may equal the total but
        // not exceed it. Text BigDecimal cannot parse throws NumberFormatException instead of a
        // Fail.
        if (amount == null || amount.isEmpty() || new java.math.BigDecimal(amount).compareTo(new java.math.BigDecimal(text(bill, "totalAmount"))) > 0) {
            throw new Fail("退款金额不能大于账单金额");
        }
        // The bill becomes refunded (4) even when refundAmount is less than its total.
        bill.put("status", 4);
        bill.put("refundAmount", amount);
        bill.put("refundNotes", c.str("refundNotes"));
        bill.put("refundType", c.num("refundType"));
        // The label comes from the seed's enum list 65, and an unknown key stores "".
        bill.put("refundTypeDesc", enumValue(c.store, 65, c.num("refundType")));
        bill.put("refundTime", now());
        return null;
    }

    /** The invoice issued for a paid bill. */
    private static Object invoice(Call c) {
        Map<String, Object> bill = bill(c);
        if (num(bill, "status") != 2) {
            throw new Fail("只有已支付的账单可以开票");
        }
        // invoiceNo is trimmed, so blank input is refused and the stored number has no surrounding
        // spaces.
        if (c.str("invoiceNo") == null || c.str("invoiceNo").trim().isEmpty()) {
            throw new Fail("请输入票号");
        }
        bill.put("invoiceNo", c.str("invoiceNo").trim());
        bill.put("invoiceType", c.num("invoiceType"));
        // invoiceType 1 is labelled electronic, and any other value, including 0, is labelled
        // paper.
        bill.put("invoiceTypeDesc", c.num("invoiceType") == 1 ? "电子发票" : "纸质发票");
        // Status 3 is passed through unchanged by single(), since only a stored 0 is rewritten
        // there.
        bill.put("invoiceStatus", 3);
        bill.put("invoiceStatusDesc", "已开票");
        return null;
    }
}
