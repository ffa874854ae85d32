/*
 * Picks display colours for contract status codes, each as a strong text colour plus a pale
 * background tint used behind it. getStatusColor and getStatusBgColor use the same groups,
 * {0,1,2}, {3,4}, {5} and {6}, so one status always gets a matching pair. The four boolean methods
 * reuse those same hues for perform and disappear labels.
 */
package com.valnevo.axz.landlord.utils;

import android.graphics.Color;

public class ContractStatusUtils {
    public static int getStatusColor(int status) {
        switch (status) {
            case 0:
            case 1:
            case 2:
                return Color.parseColor("#FF46C6A7");
            case 3:
            case 4:
                return Color.parseColor("#FF226EF8");
            case 5:
                return Color.parseColor("#FFFFB64E");
            case 6:
                return Color.parseColor("#FFFF7030");
        }

        // Any status outside 0–6, including negatives, gets the same pair as statuses 3 and 4.
        return Color.parseColor("#FF226EF8");
    }

    public static int getStatusBgColor(int status) {
        switch (status) {
            case 0:
            case 1:
            case 2:
                return Color.parseColor("#FFF4FCFA");
            case 3:
            case 4:
                return Color.parseColor("#FFF2F6FF");
            case 5:
                return Color.parseColor("#FFFFFBF5");
            case 6:
                return Color.parseColor("#FFFFF7F3");
        }

        return Color.parseColor("#FFF2F6FF");
    }

    /**
     * A released perform label uses status 5's colours and an unreleased one uses status 3's
     * colours.
     */
    public static int getPerformColor(boolean isReleaseStatus) {
        if (isReleaseStatus) {
            return Color.parseColor("#FFFFB64E");
        } else {
            return Color.parseColor("#FF226EF8");
        }
    }

    public static int getPerformBgColor(boolean isReleaseStatus) {
        if (isReleaseStatus) {
            return Color.parseColor("#FFFFFBF5");
        } else {
            return Color.parseColor("#FFF2F6FF");
        }
    }

    /**
     * A released disappear label uses status 6's colours, and an unreleased one drops to status
     * 5's colours.
     */
    public static int getDisappearColor(boolean isReleaseStatus) {
        if (isReleaseStatus) {
            return Color.parseColor("#FFFF7030");
        } else {
            return Color.parseColor("#FFFFB64E");
        }
    }

    public static int getDisapperBgColor(boolean isReleaseStatus) {
        if (isReleaseStatus) {
            return Color.parseColor("#FFFFF7F3");
        } else {
            return Color.parseColor("#FFFFFBF5");
        }
    }
}
