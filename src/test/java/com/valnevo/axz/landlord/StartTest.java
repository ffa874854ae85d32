package com.valnevo.axz.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.valnevo.axz.landlord.dialog.ProtocolDialog;
import com.valnevo.axz.landlord.ui.LoginActivity;
import com.valnevo.axz.landlord.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1: consent, then the version check, then LoginActivity for a user with no saved token. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void consentThenVersionCheckThenLogin() {
        AppDriver.server();
        SplashActivity splash = app.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(ProtocolDialog.class.getSimpleName());
        assertTrue(consent.getDialog().isShowing());

        consent.getDialog().findViewById(R.id.tv_sure).performClick();
        Activity next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            app.settle();
            app.advance(500);
            next = app.follow();
        }
        assertEquals(LoginActivity.class, next.getClass());
        assertTrue(splash.isFinishing());
    }
}
