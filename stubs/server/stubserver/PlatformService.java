// Stand-in for the app's backend: endpoints (platform-service usage, the operating area's price tiers, service orders: placing, listing, cancelling).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Service orders (table subscriptionOrderDetail, one line an item; lines placed together share a
 * subscriptionOrderId): type 1 platform service (serviceType 1 rooms, 2 time, 3 the service), 2 e-contracts,
 * 3 ID comparisons, 4 SMS, priced from the operating area's seeded price list and discount tiers. Status 1 unpaid, 2 paid,
 * 3 cancelled; nothing here pays an order (billing). Invoice status (enum 12) 1 not applied.
 */
class PlatformService {

    private static final String ORDER = "subscriptionOrderDetail";
    private static final String[] TYPES = {"", "平台服务", "电子合同", "人脸比对", "短信服务"};
    private static final String[] STATUS = {"", "待支付", "已支付", "已取消"};
    /** The price-list field of each add-on type (2 to 4). */
    private static final String[] PRICES = {"", "strbasePrice", "strSignPrice", "strFaceAuthPrice", "strSmsPrice"};

    static void register(StubServer server) {
        server.register("subscriptionOrder/getIncrementUseServiceCount", false, PlatformService::usage);
        server.register("operateAreaPricing/listDiscountByOperateArea", false, PlatformService::discounts);
        server.register("subscriptionOrderDetail/add", false, c -> place(c, java.util.Collections.singletonList(c.body)));
        server.register("subscriptionOrderDetail/addSubscriptionOrderBatch", false, c -> {
            List<JsonObject> lines = new ArrayList<>();
            JsonElement list = c.body.get("subscriptionOrderDetailList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement line : list.getAsJsonArray()) {
                    lines.add(line.getAsJsonObject());
                }
            }
            return place(c, lines);
        });
        server.register("subscriptionOrderDetail/page", false, PlatformService::page);
        server.register("subscriptionOrderDetail/single", false, c -> order(c));
        server.register("subscriptionOrderDetail/cancelOrder", false, PlatformService::cancel);
        server.register("subscriptionOrderDetail/saveBillPayment", false, PlatformService::transfer);
        server.register("subscriptionOrderDetail/findInvoiceData", false, PlatformService::invoiceData);
        server.register("subscriptionOrderDetail/applyInvoice", false, PlatformService::applyInvoice);
        server.register("landlordInfo/applyContract", false, PlatformService::applyContract);
    }

    /** E-contracts signed, ID comparisons made and SMS reminders sent, this month and in all. */
    private static Object usage(Call c) {
        String month = Bills.now().substring(0, 7);
        int signMonth = 0;
        int signAll = 0;
        for (Map<String, Object> contract : c.store.where("contractInfo", "landlordInfoId", c.session.landlordInfoId)) {
            if (Bills.num(contract, "type") == 1) {
                signAll++;
                signMonth += Bills.text(contract, "createTime").startsWith(month) ? 1 : 0;
            }
        }
        int faceMonth = 0;
        int faceAll = 0;
        for (Map<String, Object> used : c.store.where("faceAuthLog", "landlordInfoId", c.session.landlordInfoId)) {
            faceAll++;
            faceMonth += Bills.text(used, "createTime").startsWith(month) ? 1 : 0;
        }
        int smsMonth = 0;
        int smsAll = 0;
        for (Map<String, Object> sms : c.store.table("billSms")) {
            Map<String, Object> bill = c.store.byId("customerBill", sms.get("customerBillId"));
            if (bill != null && c.session.landlordInfoId.equals(bill.get("landlordInfoId"))) {
                smsAll++;
                smsMonth += Bills.text(sms, "sendTime").startsWith(month) ? 1 : 0;
            }
        }
        Map<String, Object> usage = new LinkedHashMap<>();
        usage.put("signMonthCount", signMonth);
        usage.put("signCumulativeCount", signAll);
        usage.put("faceAuthMonthCount", faceMonth);
        usage.put("faceAuthCumulativeCount", faceAll);
        usage.put("smsMonthCount", smsMonth);
        usage.put("smsCumulativeCount", smsAll);
        return usage;
    }

    /** The operating area's price tiers: years of service at a discount (percent) off its base price per room and year. */
    private static Object discounts(Call c) {
        List<Map<String, Object>> tiers = new ArrayList<>();
        JsonObject area = c.store.operateArea(c.str("id"));
        if (area == null) {
            return tiers;
        }
        BigDecimal base = new BigDecimal(area.get("strbasePrice").getAsString());
        for (JsonElement element : tiers(c, c.str("id"))) {
            JsonObject tier = element.getAsJsonObject();
            BigDecimal price = base.multiply(BigDecimal.valueOf(tier.get("discount").getAsInt())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", tier.get("id").getAsString());
            row.put("operateAreaPricingId", c.str("id"));
            row.put("duration", tier.get("duration").getAsInt());
            row.put("discount", tier.get("discount").getAsInt());
            row.put("basePrice", base.doubleValue());
            row.put("price", price.doubleValue());
            row.put("strpPrice", price.toPlainString());
            tiers.add(row);
        }
        return tiers;
    }

    private static JsonArray tiers(Call c, String operateAreaPricingId) {
        JsonElement seeded = c.store.seed.getAsJsonObject("discounts").get(operateAreaPricingId);
        return seeded == null ? new JsonArray() : seeded.getAsJsonArray();
    }

    /** The seeded tier with this id in the operating area, or null. */
    private static JsonObject tier(Call c, String operateAreaPricingId, String id) {
        for (JsonElement tier : tiers(c, operateAreaPricingId)) {
            if (tier.getAsJsonObject().get("id").getAsString().equals(id)) {
                return tier.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whole days from today to the service record's expiry; 0 without one or once passed. */
    static int surplusDays(Map<String, Object> service) {
        String expires = Store.text(service.get("expiresTime"));
        if (expires == null || expires.length() < 10) {
            return 0;
        }
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(Bills.now().substring(0, 10)),
                java.time.LocalDate.parse(expires.substring(0, 10)));
        return (int) Math.max(0, days);
    }

    private static BigDecimal decimal(JsonObject line, String key) {
        JsonElement value = line.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.getAsString());
    }

    private static int whole(JsonObject line, String key) {
        return decimal(line, key).intValue();
    }

    /**
     * Places one order of these lines: each priced from the price list, a platform-service line by its
     * count and its tier's discount and years (serviceType 2 more years, 3 the service), or, for rooms
     * added (serviceType 1), by the days left of the service; refused when an unpaid order of the same
     * item exists.
     */
    private static Object place(Call c, List<JsonObject> lines) {
        if (lines.isEmpty()) {
            throw new Fail("请选择服务");
        }
        Map<String, Object> landlord = Login.landlord(c);
        JsonObject area = c.store.operateArea(Store.text(landlord.get("operateAreaPricingId")));
        String orderId = "SO" + System.nanoTime();
        String subCode = "DD" + System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject line : lines) {
            int type = whole(line, "type");
            int serviceType = whole(line, "serviceType");
            int count = whole(line, "count");
            if (type < 1 || type > 4 || count <= 0) {
                throw new Fail("请选择服务");
            }
            for (Map<String, Object> old : c.store.where(ORDER, "landlordInfoId", c.session.landlordInfoId)) {
                if (Bills.num(old, "status") == 1 && Bills.num(old, "type") == type && Bills.num(old, "serviceType") == serviceType) {
                    throw new Fail(-99999, "已创建相同项目订单", null);
                }
            }
            BigDecimal price = new BigDecimal(area.get(PRICES[type]).getAsString());
            BigDecimal amount = price.multiply(BigDecimal.valueOf(count));
            int discount = 100;
            int duration = 0;
            if (type == 1 && serviceType == 1) {
                duration = surplusDays(c.store.platformService(c.session.landlordInfoId));
                if (duration == 0) {
                    throw new Fail("平台使用服务已过期，请先购买");
                }
                amount = amount.multiply(BigDecimal.valueOf(duration)).divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP);
            } else if (type == 1) {
                JsonObject tier = tier(c, Store.text(landlord.get("operateAreaPricingId")), line.has("operateAreaPricingDetailId")
                        ? line.get("operateAreaPricingDetailId").getAsString() : "");
                if (tier == null) {
                    throw new Fail("请选择购买年限");
                }
                discount = tier.get("discount").getAsInt();
                duration = tier.get("duration").getAsInt();
                amount = amount.multiply(BigDecimal.valueOf(discount)).divide(BigDecimal.valueOf(100))
                        .multiply(BigDecimal.valueOf(duration));
            }
            amount = amount.setScale(2, RoundingMode.HALF_UP);
            if (amount.compareTo(decimal(line, "amount").setScale(2, RoundingMode.HALF_UP)) != 0) {
                throw new Fail("订单金额有误");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("landlordInfoId", c.session.landlordInfoId);
            row.put("operateAreaPricingId", landlord.get("operateAreaPricingId"));
            row.put("subscriptionOrderId", orderId);
            row.put("subCode", subCode);
            row.put("type", type);
            row.put("strType", TYPES[type]);
            row.put("serviceType", serviceType);
            row.put("count", count);
            row.put("discount", discount);
            row.put("duration", type == 1 ? String.valueOf(duration) : null);
            row.put("price", price.toPlainString());
            row.put("strPrice", price.toPlainString());
            row.put("amount", amount.doubleValue());
            row.put("strAmount", amount.toPlainString());
            row.put("status", 1);
            row.put("strStatus", STATUS[1]);
            row.put("invoiceStatus", 1);
            row.put("strInvoiceStatus", "未开票");
            row.put("createTime", Bills.now());
            row.put("createUserName", landlord.get("phone"));
            row.put("description", TYPES[type] + " × " + count);
            rows.add(row);
        }
        for (Map<String, Object> row : rows) {
            c.store.insert(ORDER, row);
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("id", orderId);
        resp.put("subscriptionOrderId", orderId);
        resp.put("operateAreaPricingId", landlord.get("operateAreaPricingId"));
        resp.put("landlordInfoId", c.session.landlordInfoId);
        resp.put("code", subCode);
        resp.put("subCode", subCode);
        resp.put("status", 1);
        return resp;
    }

    /** The caller's order lines, newest first, by type, invoice status and order date. */
    private static Object page(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String from = c.str("startDate") == null ? "" : c.str("startDate").substring(0, Math.min(10, c.str("startDate").length()));
        String to = c.str("endDate") == null ? "9999" : c.str("endDate").substring(0, Math.min(10, c.str("endDate").length()));
        for (Map<String, Object> row : c.store.where(ORDER, "landlordInfoId", c.session.landlordInfoId)) {
            String day = Bills.text(row, "createTime").substring(0, 10);
            if ((c.num("type") == 0 || Bills.num(row, "type") == c.num("type"))
                    && (c.num("invoiceStatus") == 0 || Bills.num(row, "invoiceStatus") == c.num("invoiceStatus"))
                    && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                rows.add(0, row);
            }
        }
        return c.page(rows);
    }

    private static Map<String, Object> order(Call c) {
        Map<String, Object> row = c.store.byId(ORDER, Login.required(c, "id"));
        if (row == null || !c.session.landlordInfoId.equals(row.get("landlordInfoId"))) {
            throw new Fail("订单不存在");
        }
        return row;
    }

    /** Cancels an unpaid order (every line placed with it). */
    private static Object cancel(Call c) {
        Map<String, Object> row = order(c);
        if (Bills.num(row, "status") != 1) {
            throw new Fail("订单不可取消");
        }
        for (Map<String, Object> line : c.store.where(ORDER, "subscriptionOrderId", row.get("subscriptionOrderId"))) {
            line.put("status", 3);
            line.put("strStatus", STATUS[3]);
        }
        return null;
    }

    /**
     * A bank transfer the landlord reports for an unpaid order (its serial number and receipt): kept on
     * each line for the platform to check; the order stays unpaid.
     */
    private static Object transfer(Call c) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : c.store.where(ORDER, "subscriptionOrderId", Login.required(c, "id"))) {
            if (c.session.landlordInfoId.equals(line.get("landlordInfoId")) && Bills.num(line, "status") == 1) {
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw new Fail("订单不存在");
        }
        String tradeNo = Login.required(c, "tradeNo");
        String receipt = Login.required(c, "payReceipt");
        for (Map<String, Object> line : lines) {
            line.put("payWay", c.num("payWay"));
            line.put("strPayWay", "对公转账");
            line.put("tradeNo", tradeNo);
            line.put("payReceipt", receipt);
            line.put("payRemark", c.str("payRemark"));
        }
        return null;
    }

    private static final String[] INVOICE = {"amount", "strAmount", "billingType", "strBillingType", "invoiceContent", "invoiceTitieType",
            "invoiceTitie", "subjectUnicode", "invoicePhone", "invoiceEmail", "invoiceStatus", "invoiceNo", "invoiceUrl"};

    /** The invoice of a paid order line: type 1 the form to apply with (from the landlord's details), 2 the one applied for. */
    private static Object invoiceData(Call c) {
        c.body.addProperty("id", Login.required(c, "subscriptionOrderDetailId"));
        Map<String, Object> row = order(c);
        if (Bills.num(row, "status") != 2) {
            throw new Fail("订单未支付");
        }
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("subscriptionOrderDetailId", row.get("id"));
        if (c.num("type") == 1) {
            Map<String, Object> landlord = Login.landlord(c);
            int titleType = Bills.num(landlord, "operationType") == 1 ? 1 : 2;
            invoice.put("amount", row.get("strAmount"));
            invoice.put("strAmount", row.get("strAmount"));
            invoice.put("billingType", 1);
            invoice.put("strBillingType", "电子普通发票");
            invoice.put("invoiceContent", "信息技术服务费");
            invoice.put("invoiceTitieType", titleType);
            invoice.put("invoiceTitie", landlord.get("subjectName") != null ? landlord.get("subjectName") : landlord.get("brandName"));
            invoice.put("subjectUnicode", titleType == 2 ? landlord.get("subjectUnicode") : null);
            invoice.put("invoicePhone", landlord.get("phone"));
            invoice.put("invoiceEmail", landlord.get("email"));
        } else {
            for (String key : INVOICE) {
                invoice.put(key, row.get(key));
            }
        }
        return invoice;
    }

    /** Applies for the invoice of a paid order line (invoice status 2 until the platform issues it). */
    private static Object applyInvoice(Call c) {
        c.body.addProperty("id", Login.required(c, "subscriptionOrderDetailId"));
        Map<String, Object> row = order(c);
        if (Bills.num(row, "status") != 2 || Bills.num(row, "invoiceStatus") != 1) {
            throw new Fail("该订单不可申请发票");
        }
        for (String key : INVOICE) {
            if (c.body.has(key) && key.matches("billingType|strBillingType|invoiceContent|invoiceTitie|subjectUnicode")) {
                row.put(key, c.str(key));
            }
        }
        row.put("invoicePhone", Login.required(c, "invoicePhone"));
        row.put("invoiceEmail", Login.required(c, "invoiceEmail"));
        row.put("invoiceTitieType", c.num("invoiceTitieType"));
        row.put("billingType", c.num("billingType"));
        row.put("invoiceStatus", 2);
        row.put("strInvoiceStatus", "开票中");
        return null;
    }

    /** Applies, for a paid order line, for its e-contract with this signing subject (the platform then issues the contract). */
    private static Object applyContract(Call c) {
        Map<String, Object> row = order(c);
        if (Bills.num(row, "status") != 2) {
            throw new Fail("订单未支付");
        }
        if (row.get("contractApplicant") != null) {
            throw new Fail("合同已申请");
        }
        row.put("contractApplicant", Login.required(c, "subjectName"));
        row.put("contractSubjectUnicode", Login.required(c, "subjectUnicode"));
        row.put("contractPhone", Login.required(c, "phone"));
        row.put("contractAddress", Login.required(c, "address"));
        row.put("contractTime", Bills.now());
        return null;
    }
}
