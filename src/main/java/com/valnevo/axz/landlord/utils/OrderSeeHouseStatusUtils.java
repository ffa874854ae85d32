/*
 * Picks a text colour and matching pale background for order statuses 1 to 3; both methods give
 * any other status the same pair as status 1.
 */
package com.valnevo.axz.landlord.utils;

import android.graphics.Color;

public class OrderSeeHouseStatusUtils {

    public static int getStatusColor(int status) {
        switch (status) {
            case 1:
                return Color.parseColor("#FF226EF8");
            case 2:
                return Color.parseColor("#FF46C6A7");
            case 3:
                return Color.parseColor("#FFFF7030");
        }
        return Color.parseColor("#FF226EF8");
    }

    public static int getStatusBgColor(int status) {
        switch (status) {
            case 1:
                return Color.parseColor("#FFF2F6FF");
            case 2:
                return Color.parseColor("#FFF4FCFA");
            case 3:
                return Color.parseColor("#FFFFF7F3");
        }
        return Color.parseColor("#FFF2F6FF");
    }
}
