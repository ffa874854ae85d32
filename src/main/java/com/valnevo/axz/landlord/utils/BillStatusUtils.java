/*
 * Maps an integer bill status to an ARGB colour for its label text, and to a matching background
 * colour. Both methods switch on the same cases, so text and background for one status always come
 * from the same branch.
 */
package com.valnevo.axz.landlord.utils;

import android.graphics.Color;

public class BillStatusUtils {

    /**
     * 账单状态文字的颜色
     */
    public static int getStatusColor(int status) {
        // Statuses 3 and 4 share one colour. Any other value outside 2 to 6, such as 0, 1 or a
        // negative number, takes the default. Color.parseColor parses the "#AARRGGBB" string on
        // each call.
        switch (status) {
            case 2:
                return Color.parseColor("#FF46C6A7");
            case 3:
            case 4:
                return Color.parseColor("#FFFFB64E");
            case 5:
                return Color.parseColor("#FF2F3C53");
            case 6:
                return Color.parseColor("#FFFF7030");
            default:
                return Color.parseColor("#FF226EF8");
        }
    }

    /**
     * 账单状态文字的背景颜色
     */
    public static int getStatusBgColor(int status) {
        // Uses the same case split as getStatusColor; each status gets a paler colour here than
        // its text colour.
        switch (status) {
            case 2:
                return Color.parseColor("#FFF4FCFA");
            case 3:
            case 4:
                return Color.parseColor("#FFFFFBF5");
            case 5:
                return Color.parseColor("#FFF3F4F5");
            case 6:
                return Color.parseColor("#FFFFF7F3");
            default:
                return Color.parseColor("#FFF2F6FF");
        }
    }
}
