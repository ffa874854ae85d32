/*
 * Covers the landlord's own profile under Robolectric: changing the brand name, phone and
 * password, viewing the certification details, deleting the account, and the help, agreement,
 * hotline and consent entries. Tests sign in through AppDriver, seed or read records of the shared
 * Store, then tap views and wait on screen text, toasts or started intents. mineTab waits until
 * the mine tab has loaded. login signs in on a fresh LoginActivity and reports either the next
 * screen or a toast. started digs one screen out of the queue of started intents.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPStaticUtils;

import com.valnevo.axz.landlord.fragment.MineFragment;
import com.valnevo.axz.landlord.ui.LoginActivity;
import com.valnevo.axz.landlord.ui.personal.CancelAccountFourActivity;
import com.valnevo.axz.landlord.ui.personal.AuthInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/** Own profile, password, certification details, deleting the account, help and legal. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final AppDriver app = new AppDriver();
    /**
     * Records put into this Store are what the app's requests read back.
     */
    private final Store store = AppDriver.server().store();

    @After
    public void tearDown() {
        app.close();
    }

    /** Signs in and opens the mine tab. */
    private MainActivity mine(String phone) {
        MainActivity main = app.signIn(phone);
        mineTab(app, main);
        return main;
    }

    /** Opens the mine tab once it shows the personal and service info it loads, which its entries read (cached app-wide). */
    static View mineTab(AppDriver app, MainActivity main) {
        main.findViewById(R.id.fragmentNavigation4).performClick();
        // A one-slot array lets the lambda hand out the view it found.
        View[] tab = new View[1];
        // The tab counts as ready only when its fragment has a view and both the name and number
        // text views are non-empty.
        app.waitUntil(() -> (tab[0] = HomeTest.fragment(main, MineFragment.class).getView()) != null
                && ((TextView) tab[0].findViewById(R.id.tv_name)).length() > 0 && ((TextView) tab[0].findViewById(R.id.tv_num)).length() > 0);
        return tab[0];
    }

    /** Opens the screen of this class once the app has started it, passing over the login screen that MainActivity's status
     *  poll (every 2 s) starts once the session or account is gone: a screen the app finished still polls here, as
     *  Robolectric does not stop it, and a covered one polls on a device too. */
    private Activity started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        app.waitUntil(() -> {
            // Each pass drains the queue, so unmatched intents, such as the login ones, are
            // consumed and dropped.
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Matches on the class name of the intent's component.
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // Launches the screen with the intent that was found, so it gets the extras the app
        // passed.
        return app.launch(type, found[0]);
    }

    /** Logs in on LoginActivity by account and password; returns the next screen, or null with a toast. */
    private Activity login(String account, String password) {
        LoginActivity login = app.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // ll_account_change switches the screen to account-and-password entry.
        app.tap(login, R.id.ll_account_change);
        AppDriver.type(login, R.id.et_account, account);
        AppDriver.type(login, R.id.et_pass, password);
        // The captcha is read off the screen by the driver.
        AppDriver.type(login, R.id.et_vCode, app.readCaptcha(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Clearing old toasts and started screens keeps anything from earlier in the test from
        // ending the wait below.
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        app.tap(login, R.id.tv_login);
        Activity[] next = new Activity[1];
        // Stops at the first started screen or the first toast; follow gives null while nothing
        // has started.
        app.waitUntil(() -> (next[0] = app.follow()) != null || ShadowToast.getTextOfLatestToast() != null);
        // Null means a toast came instead of a screen.
        return next[0];
    }

    @Test
    public void profileBrandNameAndPhoneAreChanged() {
        MainActivity main = mine("13900020011");
        app.tap(main, R.id.iv_see_personal_info);
        AuthInfoActivity info = (AuthInfoActivity) app.next();
        // The phone is shown masked, keeping only its first three and last three digits.
        assertTrue(AppDriver.texts(info).contains("139*****011"));

        app.tap(info, R.id.ll_brand_name);
        DialogFragment brand = shown(info, com.valnevo.axz.landlord.dialog.BrandNameDialogFragment.class);
        // Confirming an empty field shows a toast and leaves the dialog open for a second try.
        brand.getDialog().findViewById(R.id.tv_sure).performClick();
        app.toast("输入框不能为空");
        ((EditText) brand.getDialog().findViewById(R.id.et_value)).setText("安心公寓");
        brand.getDialog().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(() -> "安心公寓".contentEquals(((TextView) info.findViewById(R.id.tv_brand_name)).getText()));
        // The new brand name is written to the landlord record.
        assertEquals("安心公寓", store.one("landlordInfo", "accountNo", "13900020011").get("brandName"));

        app.tap(info, R.id.ll_phone);
        Activity phone = app.next();
        // Completing without a phone number is refused.
        app.tap(phone, R.id.tv_complete);
        app.toast("请输入手机号");
        AppDriver.type(phone, R.id.et_phone, "13900020012");
        // tv_code requests a code for the typed number, which the store then holds.
        app.tap(phone, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("13900020012") != null);
        AppDriver.type(phone, R.id.et_code, store.lastCode("13900020012"));
        app.tap(phone, R.id.tv_complete);
        app.waitUntil(phone::isFinishing);
        app.waitUntil(() -> "139*****012".contentEquals(((TextView) info.findViewById(R.id.tv_phone)).getText()));
        // Only the phone field changes; the record is still found by its old accountNo.
        assertEquals("13900020012", store.one("landlordInfo", "accountNo", "13900020011").get("phone"));
    }

    @Test
    public void passwordChangedWhileLoggedInIsTheOneToLogInWith() {
        MainActivity main = mine("13900020013");
        app.tap(main, R.id.iv_see_personal_info);
        Activity info = app.next();
        app.tap(info, R.id.ll_change_pass);
        Activity change = app.next();
        // No phone is typed here, so the code goes to the signed-in account's own phone.
        app.tap(change, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("13900020013") != null);
        AppDriver.type(change, R.id.et_code, store.lastCode("13900020013"));
        AppDriver.type(change, R.id.et_pass, "Newpass1!");
        AppDriver.type(change, R.id.et_again_pass, "Newpass1!");
        app.tap(change, R.id.tv_complete);
        app.waitUntil(change::isFinishing);

        // The old password now fails with the wrong-credentials toast, while the new one reaches
        // MainActivity.
        assertNull(login("13900020013", AppDriver.PASSWORD));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(login("13900020013", "Newpass1!") instanceof MainActivity);
    }

    @Test
    public void certificationDetailsShowTheSubmittedDocuments() {
        MainActivity main = app.signIn("13900020014");
        Map<String, Object> landlord = store.one("landlordInfo", "accountNo", "13900020014");
        // All fields are set before the tab opens, because the status the entry reads arrives with
        // the tab. operationType 1 and idType 1 show up as the personal type and the ID card.
        landlord.put("operationType", 1);
        landlord.put("subjectName", "张三");
        landlord.put("idType", 1);
        landlord.put("idNo", "330106199001011234");
        landlord.put("frontOfIdCard", "http://127.0.0.1:8089/files/front.jpg");
        landlord.put("address", "西湖区文三路1号");
        landlord.put("status", 3);
        main.findViewById(R.id.fragmentNavigation4).performClick();
        app.waitUntil(() -> "已认证".equals(AppDriver.text(main, R.id.tv_office_manage))); // the status the entry reads comes with the tab
        app.tap(main, R.id.tv_office_manage);
        Activity details = app.next();
        app.waitUntil(() -> AppDriver.texts(details).contains("330106199001011234"));
        assertTrue(AppDriver.texts(details).containsAll(java.util.Arrays.asList("张三", "个人", "身份证", "西湖区文三路1号")));
        ListView list = details.findViewById(R.id.list_view);
        // The last list item is the operating qualification; with none on file, tapping it only
        // shows a toast.
        int proof = list.getAdapter().getCount() - 1;
        list.performItemClick(list, proof, proof);
        app.toast("暂无运营资质");

        // Set a qualification, then reopen the details so they load again; the same item then
        // opens a photo screen.
        landlord.put("operationQualification", "http://127.0.0.1:8089/files/licence.jpg");
        details.finish();
        app.tap(main, R.id.tv_office_manage);
        Activity again = app.next();
        app.waitUntil(() -> AppDriver.texts(again).contains("330106199001011234"));
        ListView list2 = again.findViewById(R.id.list_view);
        // The same index still points at the last item, since the list keeps its length.
        list2.performItemClick(list2, proof, proof);
        Activity photo = app.next();
        assertTrue(AppDriver.texts(photo).contains("运营资质"));
    }

    @Test
    public void accountWithALeaseInForceIsKeptThenDeletedBySmsCode() {
        MainActivity main = mine("13900020015");
        Map<String, Object> landlord = store.one("landlordInfo", "accountNo", "13900020015");
        Map<String, Object> lease = new LinkedHashMap<>();
        // The lease is tied to the landlord by id.
        lease.put("landlordInfoId", landlord.get("id"));
        lease.put("status", 5); // checked in
        store.insert("contractInfo", lease);
        app.tap(main, R.id.iv_see_personal_info);
        Activity info = app.next();
        app.tap(info, R.id.tv_cancellation);
        Activity cancel = app.next();
        app.tap(cancel, R.id.cl_out);
        // With a lease in force the flow stops at CancelAccountTwoActivity, checked here by its
        // simple name.
        assertEquals("CancelAccountTwoActivity", app.next().getClass().getSimpleName());

        // The inserted map is changed in place, and the next tap sees the ended lease.
        lease.put("status", 6); // ended
        app.tap(cancel, R.id.cl_out);
        Activity verify = app.next();
        // Going on without requesting a code is refused.
        app.tap(verify, R.id.cl_out);
        app.toast("请获取验证码");
        app.tap(verify, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("13900020015") != null);
        AppDriver.type(verify, R.id.et_code, store.lastCode("13900020015"));
        app.tap(verify, R.id.cl_out);
        // The deletion screen has to be picked out of the started intents, because the status poll
        // is already starting login screens.
        Activity done = started(CancelAccountFourActivity.class);
        assertEquals("CancelAccountFourActivity", done.getClass().getSimpleName());
        // The landlord record is gone from the store.
        assertNull(store.one("landlordInfo", "accountNo", "13900020015"));
        // After 6 s the app moves on to the login screen.
        app.advance(6000);
        assertTrue(app.next() instanceof LoginActivity);
        // The screens left behind stop asking the server (MainActivity's status check would meet -999 and open login).
        app.close();
        // Settling and then clearing the queue keep leftover tasks and intents from reaching the
        // login below.
        app.settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A deleted account cannot log in with its old password.
        assertNull(login("13900020015", AppDriver.PASSWORD));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpFeedbackGuidesAgreementsHotlineAndWithdrawingConsent() {
        MainActivity main = mine("13900020016");
        app.tap(main, R.id.ll_feed_back);
        Activity feedback = app.next();
        AppDriver.type(feedback, R.id.et_content, "列表加载慢");
        app.tap(feedback, R.id.tv_submit);
        // Submitting without a title is refused.
        app.toast("请输入标题");
        AppDriver.type(feedback, R.id.et_title, "建议");
        AppDriver.type(feedback, R.id.et_name, "张三");
        AppDriver.type(feedback, R.id.et_phone, "13900020016");
        app.tap(feedback, R.id.tv_submit);
        app.waitUntil(feedback::isFinishing);
        // The feedback is stored under its title along with the typed content.
        assertEquals("列表加载慢", store.one("feedbackInfo", "title", "建议").get("content"));

        app.tap(main, R.id.ll_common_problem);
        Activity faq = app.next();
        ListView questions = faq.findViewById(R.id.list_view);
        // The question list fills from the server with a single entry.
        app.waitUntil(() -> questions.getAdapter().getCount() == 1);
        questions.performItemClick(questions, 0, 0);
        Activity answer = app.next();
        assertTrue(AppDriver.texts(answer).contains("常见问题"));

        app.tap(main, R.id.ll_agreement);
        Activity agreements = app.next();
        app.tap(agreements, R.id.cl_2);
        Activity web = app.next();
        // The WebView is the first child of ll_web.
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(R.id.ll_web)).getChildAt(0);
        // The license page is loaded from a URL ending in its file name.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("software_license_and_service_agreement_landlord.html"));
        app.tap(agreements, R.id.cl_5);
        assertEquals("SystemDescriptionActivity", app.next().getClass().getSimpleName());

        // Both permissions are granted so the hotline tap goes straight to the dialer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE);
        app.tap(main, R.id.ll_service_hotline);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only fills in the number; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-00000000", dial.getDataString());

        app.tap(agreements, R.id.cl_6);
        // Confirming this dialog withdraws consent.
        shown((FragmentActivity) agreements, com.valnevo.axz.landlord.dialog.NormalDialogFragment.class).getDialog().findViewById(R.id.tv_sure).performClick();
        app.waitUntil(() -> !SPStaticUtils.getBoolean("SP_HAS_PROTOCOL")); // written on a thread of its own; the splash reads it
        // started is needed because the splash is started among other screens.
        Activity splash = started(com.valnevo.axz.landlord.ui.SplashActivity.class);
        assertEquals(com.valnevo.axz.landlord.ui.SplashActivity.class, splash.getClass());
        // With consent withdrawn, the splash shows the protocol dialog again.
        assertTrue(shown((FragmentActivity) splash, com.valnevo.axz.landlord.dialog.ProtocolDialog.class).getDialog().isShowing());
    }
}
