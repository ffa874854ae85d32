/*
 * Picks colours for house status codes using the same groups in all three methods: {1,2},
 * {3,4,31,41,42}, {5,6,51,52} and {7}. getStatusColor and getStatusColor2 give the same colour for
 * every listed status and differ only in their fallback. getStatusBgColor returns the same hue as
 * the text colour at low alpha, so it tints whatever is drawn behind it.
 */
package com.valnevo.axz.landlord.utils;

import android.graphics.Color;

public class HouseStatusUtils {
    public static int getStatusColor(int status) {
        switch (status) {
            case 1:
            case 2:
                return Color.parseColor("#FF46C6A7");
            case 3:
            case 4:
            case 31:
            case 41:
            case 42:
                return Color.parseColor("#FF226EF8");
            case 5:
            case 51:
            case 52:
            case 6:
                return Color.parseColor("#FFFFB64E");
            case 7:
                return Color.parseColor("#FFFF7030");
        }

        // Any unlisted status, such as 0 or 8, gets #FF333333 here, while getStatusColor2 uses
        // #FF99A6BD.
        return Color.parseColor("#FF333333");
    }

    public static int getStatusColor2(int status) {
        switch (status) {
            case 1:
            case 2:
                return Color.parseColor("#FF46C6A7");
            case 3:
            case 4:
            case 31:
            case 41:
            case 42:
                return Color.parseColor("#FF226EF8");
            case 5:
            case 6:
            case 51:
            case 52:
                return Color.parseColor("#FFFFB64E");
            case 7:
                return Color.parseColor("#FFFF7030");
        }

        return Color.parseColor("#FF99A6BD");
    }

    public static int getStatusBgColor(int status) {
        switch (status) {
            case 1:
            case 2:
                // The alpha byte 0x0F is 15/255, about 6% opacity.
                return Color.parseColor("#0F46C6A7");
            case 3:
            case 4:
            case 31:
            case 41:
            case 42:
                return Color.parseColor("#0F226EF8");
            case 5:
            case 6:
            case 51:
            case 52:
                return Color.parseColor("#0FFFB64E");
            case 7:
                return Color.parseColor("#0FFF7030");
        }

        // Unlisted statuses get opaque white instead of a tint.
        return Color.WHITE;
    }
}
