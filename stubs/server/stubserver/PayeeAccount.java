// Stand-in for the app's backend: endpoints (the payee account: opening it, phone, bank card, protocol, withdrawals).
package stubserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * The payee account (table allinpay, one a landlord): its review follows the landlord's certification
 * (status 1 to be certified, 2 under review, 3 passed, 4 refused); a bound phone, a bank card of a seeded
 * card BIN, the signed account protocol, the balance (allAmount) and the withdrawals not yet arrived
 * (freezenAmount; table withdrawal). Every code is sent to the bound phone and checked when used.
 */
class PayeeAccount {

    private static final String ACCOUNT = "allinpay";
    private static final String[] STATUS = {"未注册", "待认证", "审核中", "审核通过", "审核不通过"};

    static void register(StubServer server) {
        server.register("allinpay/findAllinpayInfo", false, c -> info(c, account(c)));
        server.register("allinpay/findSignAcctProtocolResult", false, c -> info(c, account(c)));
        server.register("landlordInfo/synLandlordStatus", false, c -> {
            info(c, account(c));
            return null;
        });
        server.register("allinpay/register", false, PayeeAccount::open);
        server.register("allinpay/sendVerificationCode", false, c -> {
            c.store.sendCode(Login.required(c, "phone"), "SMS");
            return null;
        });
        server.register("allinpay/bindPhone", false, PayeeAccount::bindPhone);
        server.register("allinpay/applyBindBankCard", false, PayeeAccount::applyCard);
        server.register("allinpay/bindBankCard", false, PayeeAccount::bindCard);
        server.register("allinpay/unbindBankCard", false, c -> {
            Map<String, Object> account = opened(c);
            if (account.get("cardNo") == null) {
                throw new Fail("未绑定银行卡");
            }
            account.put("cardNo", null);
            account.put("bankName", null);
            return null;
        });
        server.register("allinpay/signAcctProtocolUrl", false, c -> c.store.baseUrl + "allinpay/signAcctProtocol?id=" + opened(c).get("id"));
        // The signing page (a browser opens it, no token): opening it signs the protocol.
        server.register("allinpay/signAcctProtocol", true, c -> {
            Map<String, Object> account = c.store.byId(ACCOUNT, c.query.get("id"));
            if (account == null) {
                throw new Fail("账户不存在");
            }
            account.put("acctProtocolNo", "P" + account.get("id"));
            return "签约成功";
        });
        server.register("allinpay/findBalanceInfo", false, PayeeAccount::balance);
        server.register("allinpay/withdrawApply", false, PayeeAccount::withdrawApply);
        server.register("allinpay/withdrawConfirm", false, PayeeAccount::withdrawConfirm);
    }

    /** The caller's payee account, or null before it is opened; its status follows the certification. */
    private static Map<String, Object> account(Call c) {
        Map<String, Object> account = c.store.one(ACCOUNT, "landlordInfoId", c.session.landlordInfoId);
        if (account != null) {
            int status = Bills.num(Login.landlord(c), "status");
            account.put("status", status < 1 || status > 4 ? 1 : status);
        }
        return account;
    }

    private static Map<String, Object> opened(Call c) {
        Map<String, Object> account = account(c);
        if (account == null || Bills.num(account, "status") != 3) {
            throw new Fail("收款账户未开通");
        }
        return account;
    }

    private static Map<String, Object> info(Call c, Map<String, Object> account) {
        Map<String, Object> landlord = Login.landlord(c);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("status", 0);
        if (account != null) {
            info.putAll(account);
        }
        info.put("statusName", STATUS[Bills.num(info, "status")]);
        info.put("subjectName", landlord.get("subjectName") != null ? landlord.get("subjectName") : landlord.get("brandName"));
        info.put("landlordPhone", landlord.get("phone"));
        return info;
    }

    /** Opens the account of a landlord who has applied for certification. */
    private static Object open(Call c) {
        if (Bills.num(Login.landlord(c), "status") <= 1) {
            throw new Fail("请先完成实名认证");
        }
        Map<String, Object> account = account(c);
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("landlordInfoId", c.session.landlordInfoId);
            account.put("memberType", Login.landlord(c).get("operationType"));
            account.put("allAmount", 0.0);
            account.put("freezenAmount", 0.0);
            c.store.insert(ACCOUNT, account);
            account.put("bizUserId", "AXZ" + account.get("id"));
            account = account(c);
        }
        return info(c, account);
    }

    private static Object bindPhone(Call c) {
        Map<String, Object> account = opened(c);
        String phone = Login.required(c, "phone");
        c.store.checkCode(phone, c.str("verificationCode"));
        account.put("phone", phone);
        return null;
    }

    /** The bank of a card number by its seeded BIN (first six digits). */
    private static String bankName(Call c, String cardNo) {
        if (!cardNo.matches("\\d{16,19}")) {
            throw new Fail("请输入正确的银行卡号");
        }
        for (JsonElement bin : c.store.seedList("cardBins")) {
            if (cardNo.startsWith(bin.getAsJsonObject().get("bin").getAsString())) {
                return bin.getAsJsonObject().get("bankName").getAsString();
            }
        }
        throw new Fail("暂不支持该银行卡");
    }

    /** Sends a code to the bound phone for this card and answers the transaction number to bind it with. */
    private static Object applyCard(Call c) {
        Map<String, Object> account = opened(c);
        String cardNo = Login.required(c, "cardNo");
        bankName(c, cardNo);
        if (account.get("phone") == null || !account.get("phone").equals(c.str("phone"))) {
            throw new Fail("请先绑定手机号");
        }
        c.store.sendCode((String) account.get("phone"), "SMS");
        account.put("tranceNum", "T" + System.nanoTime());
        account.put("tranceCardNo", cardNo);
        return account.get("tranceNum");
    }

    private static Object bindCard(Call c) {
        Map<String, Object> account = opened(c);
        String cardNo = Login.required(c, "cardNo");
        if (!cardNo.equals(account.get("tranceCardNo")) || !Login.required(c, "tranceNum").equals(account.get("tranceNum"))) {
            throw new Fail("请先获取验证码");
        }
        c.store.checkCode((String) account.get("phone"), c.str("verificationCode"));
        account.put("cardNo", cardNo);
        account.put("bankName", bankName(c, cardNo));
        account.remove("tranceNum");
        account.remove("tranceCardNo");
        return null;
    }

    private static BigDecimal amount(Map<String, Object> account, String field) {
        return new BigDecimal(Bills.text(account, field).isEmpty() ? "0" : Bills.text(account, field));
    }

    private static Object balance(Call c) {
        Map<String, Object> account = opened(c);
        Map<String, Object> landlord = Login.landlord(c);
        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("id", account.get("id"));
        balance.put("name", info(c, account).get("subjectName"));
        balance.put("subjectName", info(c, account).get("subjectName"));
        balance.put("idCardNo", landlord.get("idNo"));
        balance.put("cardNo", account.get("cardNo"));
        balance.put("allAmount", amount(account, "allAmount"));
        balance.put("freezenAmount", amount(account, "freezenAmount"));
        return balance;
    }

    /** A withdrawal to the bound card, waiting for the SMS code sent to the bound phone; answers its id. */
    private static Object withdrawApply(Call c) {
        Map<String, Object> account = opened(c);
        if (account.get("cardNo") == null) {
            throw new Fail("请先绑定银行卡");
        }
        if (account.get("acctProtocolNo") == null) {
            throw new Fail("请先签署账户协议");
        }
        BigDecimal amount = new BigDecimal(Login.required(c, "amount"));
        if (amount.signum() <= 0 || amount.compareTo(amount(account, "allAmount").subtract(amount(account, "freezenAmount"))) > 0) {
            throw new Fail("超过可提现金额");
        }
        Map<String, Object> withdrawal = new LinkedHashMap<>();
        withdrawal.put("landlordInfoId", c.session.landlordInfoId);
        withdrawal.put("amount", amount.toPlainString());
        withdrawal.put("cardNo", account.get("cardNo"));
        withdrawal.put("status", 0);
        withdrawal.put("createTime", Bills.now());
        c.store.insert("withdrawal", withdrawal);
        c.store.sendCode((String) account.get("phone"), "SMS");
        return withdrawal.get("id");
    }

    /** Confirms a withdrawal by its code: the amount is frozen until the bank pays it out. */
    private static Object withdrawConfirm(Call c) {
        Map<String, Object> account = opened(c);
        Map<String, Object> withdrawal = c.store.byId("withdrawal", Login.required(c, "id"));
        if (withdrawal == null || !c.session.landlordInfoId.equals(withdrawal.get("landlordInfoId")) || Bills.num(withdrawal, "status") != 0) {
            throw new Fail("提现申请不存在");
        }
        BigDecimal amount = new BigDecimal(Bills.text(withdrawal, "amount"));
        if (amount.compareTo(amount(account, "allAmount").subtract(amount(account, "freezenAmount"))) > 0) {
            throw new Fail("超过可提现金额");
        }
        c.store.checkCode((String) account.get("phone"), c.str("verificationCode"));
        withdrawal.put("status", 1);
        account.put("freezenAmount", amount(account, "freezenAmount").add(amount).doubleValue());
        return null;
    }
}
