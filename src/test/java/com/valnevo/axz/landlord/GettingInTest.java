/*
 * Runs the app's sign-in flows against the stub server's Store: login by phone and code or by
 * account and password for landlords and staff, the forced password change on a staff member's
 * first login, registration, password resets by email or phone, certification and resubmission
 * after refusal, scan-to-login confirm and cancel, and logout with an expired token. Tests seed
 * landlords and staff in the Store, drive screens through AppDriver, then check both the app's
 * static login state and the Store rows the app changed. openLogin and readCaptcha share
 * captchaSeen, so a login screen must be opened through openLogin before its captcha is read.
 * documentPhoto and cameraApp play the camera steps by taking started intents in order and feeding
 * results back.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.shown;
import static com.valnevo.axz.landlord.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.dialog.AccountAuthDialogFragment;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.ui.LoginActivity;
import com.valnevo.axz.landlord.ui.forgetpass.ResetPassOwnerActivity;
import com.valnevo.axz.landlord.ui.forgetpass.ResetPassStaffActivity;
import com.valnevo.axz.landlord.ui.registerinfo.CameraActivity;
import com.valnevo.axz.landlord.ui.registerinfo.RegisterActivity;
import com.valnevo.axz.landlord.ui.registerinfo.RegisterAuthActivity;
import com.valnevo.axz.landlord.view.GridShowAllView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import stubserver.Store;

/** Log in, first-login password change, register, reset a password, certification, scan-to-login, log out. */
@RunWith(RobolectricTestRunner.class)
public class GettingInTest {

    private final AppDriver app = new AppDriver();
    private final Store store = AppDriver.server().store();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void landlordLogsInByPhoneAndSmsCode() {
        // The Store creates the landlord with an account, a phone and AppDriver.PASSWORD; the
        // returned row supplies the brandName expected after login.
        Map<String, Object> landlord = store.addLandlord("sms13900010001", "13900010001", AppDriver.PASSWORD);
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, "13900010001");
        // Asking for a code makes the Store record one for the phone, and the wait ends once
        // lastCode returns it.
        app.tap(login, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("13900010001") != null);
        // Types a code that is surely wrong: if the real one is "000000" the test types "111111",
        // otherwise it types "000000".
        type(login, R.id.et_code, "000000".equals(store.lastCode("13900010001")) ? "111111" : "000000");
        type(login, R.id.et_vCode, readCaptcha(login));
        app.tap(login, R.id.tv_login);
        // With the consent box unchecked, the tap is refused with this toast.
        assertEquals("未勾选《隐私政策》和《服务协议》无法进行下一步操作", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(login, R.id.tv_login);
        // The server refuses the wrong SMS code, and the screen then shows a new captcha, so both
        // the code and the captcha are typed again below.
        app.toast("验证码错误");

        type(login, R.id.et_code, store.lastCode("13900010001"));
        type(login, R.id.et_vCode, readCaptcha(login));
        submit(login);
        assertEquals(landlord.get("brandName"), StoreManager.getInst().getStore().getName());
        // A landlord login leaves user type 3 in the app's login info, while the staff test
        // expects 4.
        assertEquals(3, AXZApplication.loginInfo.getUserType());
    }

    @Test
    public void staffLogsInByPhoneAndSmsCodeWithTheirOnlySubject() {
        Map<String, Object> landlord = store.addLandlord("boss13900010002", "13900010002", AppDriver.PASSWORD);
        // firstLogin set to false skips the forced password change, so submit reaches MainActivity
        // directly.
        store.addStaff((String) landlord.get("id"), "小王", "13900010003", AppDriver.PASSWORD, "LISTINGS").put("firstLogin", false);
        LoginActivity login = openLogin();
        app.tap(login, R.id.tv_staff);
        type(login, R.id.et_phone, "13900010003");
        // Typing the phone makes the screen look up the staff member's subject; when there is only
        // one, it is filled in without a choice.
        app.waitUntil(() -> "boss13900010002".contentEquals(((TextView) login.findViewById(R.id.tv_subject)).getText()));
        app.tap(login, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("13900010003") != null);
        type(login, R.id.et_code, store.lastCode("13900010003"));
        type(login, R.id.et_vCode, readCaptcha(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        submit(login);
        assertEquals(4, AXZApplication.loginInfo.getUserType());
        assertEquals(landlord.get("brandName"), StoreManager.getInst().getStore().getName());
    }

    @Test
    public void landlordLogsInByAccountAndPassword() {
        Map<String, Object> landlord = store.addLandlord("acct13900010004", "13900010004", AppDriver.PASSWORD);
        LoginActivity login = openLogin();
        // Switches the screen to account-and-password mode.
        app.tap(login, R.id.ll_account_change);
        type(login, R.id.et_account, "acct13900010004");
        type(login, R.id.et_pass, "Wrong123!");
        type(login, R.id.et_vCode, readCaptcha(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(login, R.id.tv_login);
        // A wrong password refuses the login, and the next readCaptcha waits for the refreshed
        // picture.
        app.toast("账号或密码错误");

        type(login, R.id.et_pass, AppDriver.PASSWORD);
        type(login, R.id.et_vCode, readCaptcha(login));
        submit(login);
        assertEquals(landlord.get("brandName"), StoreManager.getInst().getStore().getName());
    }

    @Test
    public void staffPicksTheirSubjectAndMustChangeThePasswordOnFirstLogin() {
        Map<String, Object> east = store.addLandlord("east13900010005", "13900010005", AppDriver.PASSWORD);
        Map<String, Object> west = store.addLandlord("west13900010007", "13900010007", AppDriver.PASSWORD);
        // The same phone is used under two landlords, so the login screen cannot settle on one
        // subject and asks for a choice.
        store.addStaff((String) east.get("id"), "小李", "13900010006", "Given123!", "");
        store.addStaff((String) west.get("id"), "小李", "13900010006", "Given123!", "");
        LoginActivity login = openLogin();
        app.tap(login, R.id.tv_staff);
        app.tap(login, R.id.ll_account_change);
        type(login, R.id.et_account, "13900010006");
        type(login, R.id.et_pass, "Given123!");
        type(login, R.id.et_vCode, readCaptcha(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(login, R.id.tv_login);
        assertEquals("请选择运营主体", ShadowToast.getTextOfLatestToast());
        // Picks the west landlord as the subject; the login then goes on to the password change
        // instead of the home page.
        app.pick(login, R.id.ll_subject, "west13900010007");
        app.tap(login, R.id.tv_login);

        FragmentActivity change = (FragmentActivity) app.next();
        assertEquals(ResetPassStaffActivity.class, change.getClass());
        app.advance(600);
        tapInDialog(change, NormalDialogFragment.class, R.id.tv_sure);
        // The change screen carries over the chosen subject.
        assertEquals("west13900010007", ((TextView) change.findViewById(R.id.tv_subject)).getText().toString());
        app.tap(change, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("13900010006") != null);
        type(change, R.id.et_code, store.lastCode("13900010006"));
        type(change, R.id.et_pass, "Chosen123!");
        type(change, R.id.et_again_pass, "Chosen123!");
        // tv_complete saves the new password with the SMS code, and the screen finishing shows
        // that it succeeded.
        app.tap(change, R.id.tv_complete);
        app.waitUntil(change::isFinishing);

        // Asks for a new captcha picture, because readCaptcha returns only once the picture
        // differs from the last one read.
        app.tap(login, R.id.iv_code);
        type(login, R.id.et_pass, "Chosen123!");
        type(login, R.id.et_vCode, readCaptcha(login));
        submit(login);
        // The logged-in store belongs to the chosen west subject.
        assertEquals(west.get("id"), StoreManager.getInst().getStore().getLandlordInfoId());
    }

    @Test
    public void landlordRegistersAndLandsOnTheirFirstStore() {
        LoginActivity login = openLogin();
        app.tap(login, R.id.tv_register);
        Activity select = app.next();
        // Takes the company route, which the landlord row later records as operationType 2.
        app.tap(select, R.id.iv_company);
        RegisterActivity register = (RegisterActivity) app.next();
        type(register, R.id.et_name, "北城公寓");
        app.tap(register, R.id.tv_register);
        // The channel is checked first, so a register tap with only a name filled in is refused
        // with the channel toast.
        assertEquals("请选择了解渠道", ShadowToast.getTextOfLatestToast());
        app.pick(register, R.id.tv_channel, "朋友推荐");
        app.pick(register, R.id.tv_area, "宁波市");
        type(register, R.id.et_account, "north13900010008");
        type(register, R.id.et_phone, "13900010008");
        app.tap(register, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("13900010008") != null);
        type(register, R.id.et_code, store.lastCode("13900010008"));
        type(register, R.id.et_pass, "North123!");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(register, R.id.tv_register);

        // Cancelling the dialog shown after registration leads straight on to MainActivity.
        tapInDialog(register, NormalDialogFragment.class, R.id.tv_cancel);
        MainActivity main = (MainActivity) app.next();
        Map<String, Object> landlord = store.one("landlordInfo", "accountNo", "north13900010008");
        assertEquals("102", landlord.get("operateAreaPricingId"));
        assertEquals(2, landlord.get("operationType"));
        assertEquals("北城公寓", StoreManager.getInst().getStore().getName());
        assertEquals(landlord.get("id"), StoreManager.getInst().getStore().getLandlordInfoId());
    }

    @Test
    public void landlordResetsAForgottenPasswordByEmailThenLogsInWithIt() {
        // The email is put on the row after creation so that the reset by email can find the
        // landlord.
        store.addLandlord("mail13900010009", "13900010009", AppDriver.PASSWORD).put("email", "m13900010009@example.com");
        LoginActivity login = openLogin();
        app.tap(login, R.id.tv_forget_pass);
        Activity reset = app.next();
        assertEquals(ResetPassOwnerActivity.class, reset.getClass());
        ((RadioButton) reset.findViewById(R.id.rb_email)).setChecked(true);
        type(reset, R.id.et_email, "m13900010009@example.com");
        app.tap(reset, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("m13900010009@example.com") != null);
        type(reset, R.id.et_code, store.lastCode("m13900010009@example.com"));
        type(reset, R.id.et_pass, "Fresh123!");
        // The confirmation differs in its last character (Fresh124! against Fresh123!), so the
        // screen refuses with the mismatch toast.
        type(reset, R.id.et_again_pass, "Fresh124!");
        app.tap(reset, R.id.tv_complete);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_again_pass, "Fresh123!");
        app.tap(reset, R.id.tv_complete);
        app.toast("重置成功");
        // Success finishes the reset screen, and the login screen opened before it is used again
        // below.
        assertTrue(reset.isFinishing());

        app.tap(login, R.id.ll_account_change);
        type(login, R.id.et_account, "mail13900010009");
        type(login, R.id.et_pass, "Fresh123!");
        type(login, R.id.et_vCode, readCaptcha(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        submit(login);
        assertEquals("mail13900010009", StoreManager.getInst().getStore().getName());
    }

    @Test
    public void landlordIsAskedToCertifySubmitsTheDetailsAndIsUnderReview() {
        // Permissions are granted in advance so that the camera and picture steps go ahead without
        // a permission request.
        grantCameraAndStorage();
        MainActivity main = app.signIn("13900010010");
        // A landlord who is not yet certified is offered certification in a dialog after sign-in,
        // and its sure button opens the form.
        tapInDialog(main, AccountAuthDialogFragment.class, R.id.tv_sure);
        RegisterAuthActivity auth = (RegisterAuthActivity) app.next();
        app.settle();
        assertEquals("杭州市", ((TextView) auth.findViewById(R.id.tv_area)).getText().toString());
        type(auth, R.id.et_personal_name, "张三");
        app.tap(auth, R.id.tv_open_camera);
        // Opening the camera before choosing a document type is refused with a toast.
        assertEquals("请选择证件类型", ShadowToast.getTextOfLatestToast());
        app.pick(auth, R.id.tv_papers_type, "护照");
        ImageView passport = auth.findViewById(R.id.iv_papers_passport);
        // The passport image's drawable before the photo, compared below to tell when the taken
        // picture has been shown.
        Drawable placeholder = passport.getDrawable();
        app.tap(auth, R.id.tv_open_camera);
        documentPhoto(auth);
        app.waitUntil(() -> passport.getDrawable() != placeholder);
        type(auth, R.id.et_papers_card, "E12345678");
        type(auth, R.id.et_address, "杭州市西湖区1号");
        GridShowAllView grid = auth.findViewById(R.id.grid_view);
        // The grid's first cell is built straight from its adapter and clicked, which opens the
        // picture-source dialog.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        app.waitUntil(() -> shown(auth, GetImageDialogFragment.class) != null);
        GetImageDialogFragment source = shown(auth, GetImageDialogFragment.class);
        source.getDialog().findViewById(R.id.tv_camera).performClick();
        // The fake camera app writes into the dialog's own camera file, which is where the app
        // looks for the picture.
        cameraApp(auth, source.getFileCamera());
        // The grid's count reaching 2 shows that the picture was added.
        app.waitUntil(() -> grid.getAdapter().getCount() == 2);
        app.tap(auth, R.id.tv_submit);

        tapInDialog(auth, SingleCenterDialogFragment.class, R.id.tv_sure);
        MainActivity again = (MainActivity) app.next();
        Map<String, Object> landlord = store.one("landlordInfo", "phone", "13900010010");
        // After submission the Store holds status 2 with the typed name and document number, and
        // the profile tab's office label then reads as under review.
        assertEquals(2, landlord.get("status"));
        assertEquals("张三", landlord.get("subjectName"));
        assertEquals("E12345678", landlord.get("idNo"));
        app.tap(again, R.id.fragmentNavigation4);
        app.waitUntil(() -> "认证中".contentEquals(((TextView) again.findViewById(R.id.tv_office_manage)).getText()));
    }

    @Test
    public void landlordScansTheConsoleCodeThenConfirmsOrCancelsItsLogin() {
        grantCameraAndStorage();
        MainActivity main = app.signIn("13900010012");
        app.tap(main, R.id.fragmentNavigation4);
        app.tap(main, R.id.iv_scan);
        Activity scanner = app.next();
        // A scanned text that is not a login code must be refused with the parse-error toast.
        CaptureFragment.setScannedText("https://example.com/not-a-login-code");
        app.idle();
        assertEquals("二维码解析异常，请重新扫描", ShadowToast.getTextOfLatestToast());
        // The Store makes a login code as JSON carrying qrCodeId, and handing it to the capture
        // fragment plays a scan.
        String confirmed = store.newQrCode();
        CaptureFragment.setScannedText(confirmed);
        app.idle();
        assertTrue(scanner.isFinishing());
        Activity confirm = app.next();
        Map<String, Object> first = store.byId("qrCode", JsonParser.parseString(confirmed).getAsJsonObject().get("qrCodeId").getAsString());
        // Waits for the app's request on the scanned code to move its status to 1 before
        // confirming.
        app.waitUntil(() -> Integer.valueOf(1).equals(first.get("status")));
        app.tap(confirm, R.id.tv_login);
        app.toast("登录成功");
        // Confirming sets status 2 and binds the code to this landlord's id.
        assertEquals(2, first.get("status"));
        assertEquals(store.one("landlordInfo", "phone", "13900010012").get("id"), first.get("landlordInfoId"));

        app.tap(main, R.id.iv_scan);
        // Moves past the scanner screen, which this part does not need.
        app.next();
        String cancelled = store.newQrCode();
        CaptureFragment.setScannedText(cancelled);
        app.idle();
        Activity cancel = app.next();
        Map<String, Object> second = store.byId("qrCode", JsonParser.parseString(cancelled).getAsJsonObject().get("qrCodeId").getAsString());
        app.waitUntil(() -> Integer.valueOf(1).equals(second.get("status")));
        app.tap(cancel, R.id.tv_cancel);
        app.toast("取消登录");
        // Cancelling sets status 3 and closes the confirm screen.
        assertEquals(3, second.get("status"));
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void landlordLogsOutAndAnExpiredTokenLeadsBackToLogin() {
        MainActivity main = app.signIn("13900010013");
        // Keeps the token so it can be brought back after logout.
        String token = AXZApplication.token;
        app.tap(main, R.id.fragmentNavigation4);
        app.tap(main, R.id.iv_see_personal_info);
        Activity info = app.next();
        app.tap(info, R.id.cl_out_login);
        assertEquals(LoginActivity.class, app.next().getClass());
        assertTrue(main.isFinishing());
        // Logging out empties the token and finishes the home screen.
        assertEquals("", AXZApplication.token);

        // the saved token the server has since dropped
        AXZApplication.token = token;
        // Opening the home screen with the restored token must send the user to login and empty
        // the token again.
        app.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(LoginActivity.class, app.next().getClass());
        assertEquals("", AXZApplication.token);
    }

    @Test
    public void aRefusedCertificationShowsWhyAndIsSentAgain() {
        MainActivity main = app.signIn("13900010015");
        Map<String, Object> landlord = store.one("landlordInfo", "phone", "13900010015");
        // as the platform's reviewer left it, before the app's first status check (doNext) two seconds on
        landlord.put("subjectName", "李四");
        landlord.put("idType", 2);
        landlord.put("idNo", "E7654321");
        landlord.put("frontOfIdCard", "http://127.0.0.1:8089/files/passport.jpg");
        landlord.put("address", "宁波市海曙区2号");
        landlord.put("operationQualification", "http://127.0.0.1:8089/files/licence.jpg");
        landlord.put("status", 4);
        landlord.put("auditFailureReason", "护照照片不清晰");
        // The row is edited between sign-in and the certification dialog, so the form opens from
        // the refused state.
        tapInDialog(main, AccountAuthDialogFragment.class, R.id.tv_sure);
        RegisterAuthActivity auth = (RegisterAuthActivity) app.next();
        app.settle();
        // The form opens filled from the refused row, showing both the reason and the passport
        // type.
        assertEquals("护照照片不清晰", ((TextView) auth.findViewById(R.id.tv_fail_reason)).getText().toString());
        assertEquals("护照", ((TextView) auth.findViewById(R.id.tv_papers_type)).getText().toString());
        app.tap(auth, R.id.tv_submit);
        tapInDialog(auth, SingleCenterDialogFragment.class, R.id.tv_sure);
        assertEquals(2, landlord.get("status"));
        // Resubmitting puts the row back to status 2 and clears the failure reason.
        assertEquals(null, landlord.get("auditFailureReason"));
    }

    @Test
    public void aRefusedCompanyWithALegalPassportRetakesTheLicenceAndIsSentAgain() {
        grantCameraAndStorage();
        MainActivity main = app.signIn("13900010018");
        Map<String, Object> landlord = store.one("landlordInfo", "phone", "13900010018");
        landlord.put("operationType", 2);
        landlord.put("subjectName", "宁波安居公司");
        landlord.put("subjectUnicode", "91330203MA2H0000X1");
        landlord.put("businessLicense", "http://127.0.0.1:8089/files/licence.jpg");
        landlord.put("legalPerson", "王五");
        landlord.put("idType", 2);
        landlord.put("idNo", "E7654321");
        landlord.put("frontOfIdCard", "http://127.0.0.1:8089/files/passport.jpg");
        landlord.put("address", "宁波市海曙区2号");
        landlord.put("corporateAccountNo", "6222000011112222");
        landlord.put("parentBankName", "工商银行");
        landlord.put("bankName", "海曙支行");
        landlord.put("unionBank", "102332000011");
        landlord.put("operationQualification", "http://127.0.0.1:8089/files/licence.jpg");
        landlord.put("status", 4);
        landlord.put("auditFailureReason", "营业执照不清晰");
        tapInDialog(main, AccountAuthDialogFragment.class, R.id.tv_sure);
        RegisterAuthActivity auth = (RegisterAuthActivity) app.next();
        app.settle();
        // Retakes only the licence picture, through the camera screen.
        app.tap(auth, R.id.iv_credit);
        documentPhoto(auth);
        // recognition reads nothing here, so the user types the licence's fields again
        app.waitUntil(() -> ((TextView) auth.findViewById(R.id.et_credit_code)).length() == 0);
        type(auth, R.id.et_company_name, "宁波安居公司");
        type(auth, R.id.et_credit_code, "91330203MA2H0000X1");
        app.tap(auth, R.id.tv_submit);
        tapInDialog(auth, SingleCenterDialogFragment.class, R.id.tv_sure);
        assertEquals(2, landlord.get("status"));
        // The legal person's passport picture stays as it was, since only the licence was retaken.
        assertEquals("http://127.0.0.1:8089/files/passport.jpg", landlord.get("frontOfIdCard"));
    }

    @Test
    public void staffResetsAForgottenPasswordForTheSubjectFoundByPhone() {
        Map<String, Object> boss = store.addLandlord("south13900010016", "13900010016", AppDriver.PASSWORD);
        Map<String, Object> staff = store.addStaff((String) boss.get("id"), "小赵", "13900010017", "Given123!", "");
        LoginActivity login = openLogin();
        app.tap(login, R.id.tv_staff);
        app.tap(login, R.id.tv_forget_pass);
        Activity reset = app.next();
        assertEquals(ResetPassStaffActivity.class, reset.getClass());
        type(reset, R.id.et_phone, "13900010017");
        // The staff reset screen finds the subject by phone, as the login screen does.
        app.waitUntil(() -> "south13900010016".contentEquals(((TextView) reset.findViewById(R.id.tv_subject)).getText()));
        app.tap(reset, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("13900010017") != null);
        type(reset, R.id.et_code, store.lastCode("13900010017"));
        type(reset, R.id.et_pass, "New123!x");
        type(reset, R.id.et_again_pass, "New123!x");
        app.tap(reset, R.id.tv_complete);
        app.toast("重置成功");
        // The Store row changes in place: it holds the new password and firstLogin false, so the
        // next login skips the forced change.
        assertEquals("New123!x", staff.get("password"));
        assertEquals(false, staff.get("firstLogin"));
    }

    /** A staff member who types another number is not logged in with the subject found for the first. */
    @Test
    public void staffMustPickTheSubjectOfTheNumberNowTyped() {
        Map<String, Object> east = store.addLandlord("east13900010031", "13900010031", AppDriver.PASSWORD);
        Map<String, Object> west = store.addLandlord("west13900010032", "13900010032", AppDriver.PASSWORD);
        store.addStaff((String) east.get("id"), "小周", "13900010033", AppDriver.PASSWORD, "").put("firstLogin", false);
        store.addStaff((String) east.get("id"), "小吴", "13900010034", AppDriver.PASSWORD, "").put("firstLogin", false);
        store.addStaff((String) west.get("id"), "小吴", "13900010034", AppDriver.PASSWORD, "").put("firstLogin", false);
        LoginActivity login = openLogin();
        app.tap(login, R.id.tv_staff);
        type(login, R.id.et_phone, "13900010033");
        // The first number has a single subject, which is filled in.
        app.waitUntil(() -> "east13900010031".contentEquals(((TextView) login.findViewById(R.id.tv_subject)).getText()));
        // The second number belongs to two subjects, and the subject found for the first number
        // must not carry over.
        type(login, R.id.et_phone, "13900010034");
        app.settle();
        app.tap(login, R.id.tv_code);
        app.waitUntil(() -> store.lastCode("13900010034") != null);
        type(login, R.id.et_code, store.lastCode("13900010034"));
        type(login, R.id.et_vCode, readCaptcha(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        app.tap(login, R.id.tv_login);
        // The login is refused until a subject is picked for the new number.
        assertEquals("请选择运营主体", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers -------------------------------------------------------------------------------

    private LoginActivity openLogin() {
        // Clears the captcha seen before, since a new screen starts with its own picture.
        captchaSeen = null;
        return app.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * The last captcha drawable read on the current login screen, shared by openLogin and
     * readCaptcha.
     */
    private Drawable captchaSeen;

    /** Reads the captcha picture as a user does, once the screen shows a new one (on opening, after a refused login). */
    private String readCaptcha(LoginActivity login) {
        ImageView image = login.findViewById(R.id.iv_code);
        // Waiting for a different drawable ties the text read to the picture now shown and not to
        // one already used.
        app.waitUntil(() -> image.getDrawable() != null && image.getDrawable() != captchaSeen);
        captchaSeen = image.getDrawable();
        // The Store's current captcha text, which matches the newest picture.
        return store.captchaText();
    }

    /** Taps log in and follows the app to MainActivity. */
    private MainActivity submit(LoginActivity login) {
        app.tap(login, R.id.tv_login);
        // Fails with a ClassCastException if the next screen is not MainActivity.
        return (MainActivity) app.next();
    }

    /** Taps a view of the dialog of this type, once the screen shows it. */
    private void tapInDialog(FragmentActivity activity, Class<? extends DialogFragment> type, int id) {
        app.waitUntil(() -> shown(activity, type) != null);
        // shown is called again after the wait, so the dialog used is the one now showing; idle
        // then runs the work that the click posted.
        shown(activity, type).getDialog().findViewById(id).performClick();
        app.idle();
    }

    private static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE);
    }

    /** Takes a document photo through the app's CameraActivity, which the host started for its result. */
    private void documentPhoto(Activity host) {
        // The host started CameraActivity for a result, so that intent is taken off the started
        // queue and launched by hand.
        Intent toCamera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CameraActivity camera = app.launch(CameraActivity.class, toCamera);
        // CameraActivity names its target file in the outputFilePath extra, and the fake camera
        // writes there.
        cameraApp(camera, new File(toCamera.getStringExtra("outputFilePath")));
        assertTrue(camera.isFinishing());
        // Passes CameraActivity's result code back to the host with no data, since the picture is
        // already in the file.
        shadowOf(host).receiveResult(toCamera, shadowOf(camera).getResultCode(), null);
        app.idle();
    }

    /** Plays the device's camera app that the activity asked for: writes a picture into the file and answers OK. */
    private void cameraApp(Activity activity, File file) {
        // Takes the next started intent, which must be the image-capture request the activity has
        // just made.
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40×30 picture, compressed to JPEG at quality 90, gives the app a real image
            // file to load.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Answers RESULT_OK with null data, so the app reads the picture from the file it named.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        app.idle();
    }
}
