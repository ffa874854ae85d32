/*
 * Tests the startup path under Robolectric: each test starts SplashActivity through the shared
 * AppDriver, accepts the ProtocolDialog consent, and checks which screen the splash starts next.
 * freshInstall wipes the preferences and both copies of the token before each test, so every run
 * starts with no consent and no sign-in. tearDown closes the driver and empties the appVersion
 * table, so a release inserted by one test cannot reach another test's version check. afterSplash
 * moves the clock forward until the splash hands over.
 */
package com.valnevo.axz.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.dialog.ProtocolDialog;
import com.valnevo.axz.landlord.ui.LoginActivity;
import com.valnevo.axz.landlord.ui.SplashActivity;
import com.valnevo.axz.landlord.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import update.UpdateAppActivity;

/** Consent, the notification prompt, the version check, then LoginActivity without a saved token or MainActivity with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppDriver app = new AppDriver();

    /** A fresh install: the app's preference singletons outlive a test's Application, so earlier tests' consent and token go. */
    @Before
    public void freshInstall() {
        // The preference singletons survive from test to test, so consent and token are reset both
        // in storage and in the static field the app reads.
        SPStaticUtils.clear();
        SPUtil.getSpUtil().saveValue("", "token");
        AXZApplication.token = "";
    }

    @After
    public void tearDown() {
        app.close();
        // The release row inserted in the first test stays in the backend's store unless it is
        // cleared here.
        AppDriver.server().store().table("appVersion").clear();
    }

    /** Lets the splash's delay run on until the version check has come back and the next screen starts; opens it. */
    private Activity afterSplash() {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the started activity back to the caller.
        Activity[] next = new Activity[1];
        app.waitUntil(() -> {
            // Each poll moves the clock 500 ms and then checks for a started activity, so the wait
            // ends on the first step after the delay and the version check have finished.
            app.advance(500);
            return (next[0] = app.follow()) != null;
        });
        return next[0];
    }

    @Test
    public void consentThenVersionCheckThenLogin() {
        // Called first, with its result unused, so the backend answers the splash's requests.
        AppDriver.server();
        SplashActivity splash = app.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The consent dialog is looked up by the tag equal to ProtocolDialog's simple name.
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(ProtocolDialog.class.getSimpleName());
        assertTrue(consent.getDialog().isShowing());

        consent.getDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class, afterSplash().getClass());
        // Having started the next screen, the splash finishes itself.
        assertTrue(splash.isFinishing());

        // A type 2 release in appVersion makes the second launch's version check return it, so the
        // splash opens UpdateAppActivity instead of LoginActivity, and the prompt shows the notes
        // given here.
        Map<String, Object> release = new HashMap<>();
        release.put("type", 2);
        release.put("version", "9.9.9");
        release.put("notes", "修复已知问题");
        AppDriver.server().store().insert("appVersion", release);
        app.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity prompt = afterSplash();
        assertEquals(UpdateAppActivity.class, prompt.getClass());
        assertTrue(AppDriver.texts(prompt).containsAll(Arrays.asList("发现新版本", "修复已知问题", "确认", "取消")));
    }

    @Test
    public void aSignedInUserIsAskedForNotificationsThenReturnsToMain() {
        // Signing in and then closing leaves a saved token, so the splash launched next takes the
        // signed-in path to MainActivity.
        app.signIn("13900010014");
        app.close();
        // With notifications turned off, the splash shows its notification prompt once consent is
        // given.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SplashActivity splash = app.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(ProtocolDialog.class.getSimpleName());
        consent.getDialog().findViewById(R.id.tv_sure).performClick();
        // Runs the main looper's queued work so the consent dialog closes and the notification
        // dialog appears before it is looked up.
        app.idle();
        DialogFragment notice = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(NormalNoGravityDialogFragment.class.getSimpleName());
        assertTrue(AppDriver.texts(splash).contains("“通知”可能包括提醒、声音和图标。这些可在“设置”中配置"));
        // Cancelling the prompt lets the splash go on to the screen the saved token selects.
        notice.getDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(MainActivity.class, afterSplash().getClass());
    }

    /** Leaving the app during the splash's delay and coming back starts the next screen once. */
    @Test
    public void comingBackDuringTheDelayStartsTheNextScreenOnce() {
        AppDriver.server();
        // Consent is preset, so no dialog stops the splash and its delay starts during setup.
        SPStaticUtils.put("SP_HAS_PROTOCOL", true);
        // The activity is built with a controller instead of app.launch so its lifecycle can be
        // driven step by step.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        splash.pause().stop().restart().resume();
        app.settle();
        // 2500 ms lets the delay that started during setup run out.
        app.advance(2500);
        assertEquals(LoginActivity.class, app.follow().getClass());
        // After the one start taken by follow, no other start is queued, so the resume did not
        // schedule a second one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The controller was built outside the driver, so it is destroyed here.
        splash.destroy();
    }
}
