package com.valnevo.axz.landlord;

import android.app.Activity;
import android.content.Intent;

import com.valnevo.axz.landlord.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the backend stand-in, then the Application and SplashActivity under
 * Robolectric, lets the app go where it goes by itself (it plays no user) and prints each screen it reaches.
 * Not part of the test run (its name matches no test pattern); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppDriver.server();
        AppDriver app = new AppDriver();
        Activity screen = app.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        print(screen);
        for (int second = 0; second < 10; second++) {
            app.settle();
            app.advance(1000);
            Activity next = app.follow();
            if (next != null) {
                screen = next;
                print(screen);
            }
        }
        System.out.println("== the app waits on " + screen.getClass().getSimpleName() + ": " + AppDriver.texts(screen));
        app.close();
    }

    private static void print(Activity screen) {
        System.out.println("== screen " + screen.getClass().getName());
        for (String text : AppDriver.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
