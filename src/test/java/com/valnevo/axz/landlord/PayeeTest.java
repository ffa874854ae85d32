/*
 * Exercises the landlord's payee account under Robolectric: the certification gate in front of it,
 * binding the phone and a bank card by SMS code, unbinding the card, and a withdrawal that freezes
 * part of the balance. Each test drives the screens through its own AppDriver. It moves
 * server-side state, such as the certification status or the balance, by editing records of the
 * shared Store, then waits for the screens or the store to reflect it. gathering opens the account
 * entry from the mine tab, and accountWithPhone builds on it to return an opened account whose
 * phone is already bound.
 */
package com.valnevo.axz.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.valnevo.axz.landlord.ui.bank.BindSuccessActivity;
import com.valnevo.axz.landlord.ui.bank.CashMoneyActivity;
import com.valnevo.axz.landlord.ui.bank.DrawCashActivity;
import com.valnevo.axz.landlord.ui.bank.PaymentAccountActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import stubserver.Store;

/** The payee account, its phone and bank card, and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class PayeeTest {

    private final AppDriver app = new AppDriver();
    /**
     * The Store comes from the server AppDriver.server() returns, so a field put here is what the
     * app gets on its next request.
     */
    private final Store store = AppDriver.server().store();
    /**
     * Set by gathering; the withdrawal test taps this main screen again to reopen the account
     * entry.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        app.close();
    }

    private Map<String, Object> landlord(String phone) {
        // The record is found by an accountNo equal to the sign-in phone. The tests put fields
        // into the returned map and expect the app to see them.
        return store.one("landlordInfo", "accountNo", phone);
    }

    /** Signs in and opens 收款账户 from the mine tab. */
    private Activity gathering(String phone, int certification) {
        main = app.signIn(phone);
        // Written after sign-in and before the tab opens. In these tests, 1 blocks opening the
        // account, 2 shows it under review and 3 lets it open.
        landlord(phone).put("status", certification);
        main.findViewById(R.id.fragmentNavigation4).performClick();
        // Lets the tab's pending work finish before the entry is tapped.
        app.settle();
        app.tap(main, R.id.ll_gathering);
        return app.next();
    }

    /** An opened account of a certified landlord, with its phone bound by SMS code. */
    private PaymentAccountActivity accountWithPhone(String phone) {
        // Status 3 makes tv_register go straight to PaymentAccountActivity.
        Activity gathering = gathering(phone, 3);
        app.tap(gathering, R.id.tv_register);
        PaymentAccountActivity account = (PaymentAccountActivity) app.next();
        app.tap(account, R.id.tv_add_phone);
        Activity bind = app.next();
        AppDriver.type(bind, R.id.et_phone, phone);
        app.tap(bind, R.id.tv_get_code);
        // The code is read from the store once the server has recorded one for this phone.
        app.waitUntil(() -> store.lastCode(phone) != null);
        AppDriver.type(bind, R.id.et_code, store.lastCode(phone));
        app.tap(bind, R.id.tv_next);
        app.waitUntil(bind::isFinishing);
        // Returns only after the account screen shows the bound phone, so callers start from a
        // refreshed account.
        app.waitUntil(() -> AppDriver.texts(account).contains(phone));
        return account;
    }

    @Test
    public void accountOpensOnceTheCertificationPasses() {
        Activity gathering = gathering("13900130001", 1);
        app.tap(gathering, R.id.tv_register);
        app.toast("请先完成实名认证");
        assertEquals(View.VISIBLE, gathering.findViewById(R.id.cl_register).getVisibility());

        // Changing the record without reopening the screen is enough, because each tap on
        // tv_register checks again.
        landlord("13900130001").put("status", 2);
        app.tap(gathering, R.id.tv_register);
        app.waitUntil(() -> AppDriver.texts(gathering).contains("审核中"));
        assertEquals(View.VISIBLE, gathering.findViewById(R.id.cl_refresh).getVisibility());

        landlord("13900130001").put("status", 3);
        // cl_refresh is shown while the account is under review; with status 3 it now opens the
        // account.
        app.tap(gathering, R.id.cl_refresh);
        Activity account = app.next();
        assertTrue(account instanceof PaymentAccountActivity);
        assertTrue(AppDriver.texts(account).contains("￥ 0.00"));
        assertEquals(View.VISIBLE, account.findViewById(R.id.tv_add_phone).getVisibility());
    }

    @Test
    public void bankCardIsBoundBySmsCodeAndUnbound() {
        PaymentAccountActivity account = accountWithPhone("13900130002");
        app.tap(account, R.id.tv_add_bank);
        Activity card = app.next();
        // A four-digit card number is refused before any code is requested.
        AppDriver.type(card, R.id.et_card_no, "1234");
        app.tap(card, R.id.tv_get_code);
        app.toast("请输入正确的银行卡号");
        AppDriver.type(card, R.id.et_card_no, "6222020000001234");
        app.tap(card, R.id.tv_get_code);
        app.waitUntil(() -> store.lastCode("13900130002") != null);
        AppDriver.type(card, R.id.et_code, store.lastCode("13900130002"));
        app.tap(card, R.id.tv_next);
        Activity done = app.next();
        assertTrue(done instanceof BindSuccessActivity);
        assertTrue(AppDriver.texts(done).contains("绑定成功"));
        // The account screen refreshes to show the bank name and only the last four digits of the
        // card.
        app.waitUntil(() -> AppDriver.texts(account).contains("中国工商银行 ****1234"));

        app.tap(account, R.id.tv_add_bank_name);
        Activity unbind = app.next();
        assertTrue(AppDriver.texts(unbind).contains("6222020000001234"));
        app.tap(unbind, R.id.tv_next);
        assertTrue(AppDriver.texts(app.next()).contains("解绑成功"));
        app.waitUntil(() -> account.findViewById(R.id.tv_add_bank).getVisibility() == View.VISIBLE);
        // Unbinding keeps the allinpay record but clears its cardNo.
        assertNull(store.one("allinpay", "landlordInfoId", landlord("13900130002").get("id")).get("cardNo"));
    }

    @Test
    public void withdrawalAfterSigningTheProtocolFreezesTheAmount() throws Exception {
        PaymentAccountActivity account = accountWithPhone("13900130003");
        // Withdrawal is refused while no card is bound.
        app.tap(account, R.id.tv_withdraw);
        app.toast("请先绑定银行卡");
        app.tap(account, R.id.tv_add_bank);
        Activity card = app.next();
        AppDriver.type(card, R.id.et_card_no, "6217000000005678");
        app.tap(card, R.id.tv_get_code);
        app.waitUntil(() -> store.lastCode("13900130003") != null);
        AppDriver.type(card, R.id.et_code, store.lastCode("13900130003"));
        app.tap(card, R.id.tv_next);
        app.next().finish();
        Map<String, Object> record = store.one("allinpay", "landlordInfoId", landlord("13900130003").get("id"));
        // The balance is put straight into the allinpay record that the account reads.
        record.put("allAmount", 500.0);
        // Finishing the account makes the next visit load the new balance.
        account.finish();

        // The account again, from the mine tab, now with a balance (tenants' payments that the stand-in keeps).
        app.tap(main, R.id.ll_gathering);
        // The first screen started is passed over; the second is the account.
        app.next();
        Activity again = app.next();
        assertTrue(AppDriver.texts(again).contains("￥ 500.00"));
        app.tap(again, R.id.tv_withdraw);
        Activity web = app.next();
        String url = web.getIntent().getStringExtra("WebUrl");
        // The page at the WebUrl extra is fetched outside the app, as a browser visiting the
        // signing page would.
        try (InputStream page = new URL(url).openStream()) {
            page.readAllBytes();
        }
        // After 2000 ms of advanced time the app moves on from the web screen to DrawCashActivity.
        app.advance(2000);
        Activity draw = app.next();
        assertTrue(draw instanceof DrawCashActivity);
        app.waitUntil(() -> AppDriver.texts(draw).contains("6217000000005678"));
        // 600 exceeds the balance of 500.
        AppDriver.type(draw, R.id.et_price, "600");
        app.tap(draw, R.id.tv_next);
        app.toast("超过可提现金额");
        // A lone dot counts as no amount entered.
        AppDriver.type(draw, R.id.et_price, ".");
        app.tap(draw, R.id.tv_next);
        app.toast("请输入提现金额");
        AppDriver.type(draw, R.id.et_price, "200");
        ((CheckBox) draw.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(draw, R.id.tv_next);
        Activity verify = app.next();
        assertTrue(verify instanceof CashMoneyActivity);
        AppDriver.type(verify, R.id.et_code, store.lastCode("13900130003"));
        app.tap(verify, R.id.tv_next);
        app.waitUntil(verify::isFinishing);
        // Of the 500 balance, the 200 withdrawn is frozen, and exactly one withdrawal row is added
        // for this landlord.
        assertEquals(200.0, (Double) record.get("freezenAmount"), 0.001);
        assertEquals(1, store.where("withdrawal", "landlordInfoId", landlord("13900130003").get("id")).size());
    }
}
