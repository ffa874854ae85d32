package com.valnevo.axz.landlord.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.valnevo.axz.landlord.ui.SplashActivity;

/**
 * Opens the system page where the user allows this app's notifications.
 */
public class NotificationsUtils {

    public static void gotoSet(SplashActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
