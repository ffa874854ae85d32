package com.valnevo.axz.landlord;

import android.Manifest;

/**
 * App-wide values shared between screens.
 */
public class Constant {

    /**
     * Set by the home page before it jumps to the house status lists: 1 shows every rent status,
     * 2 filters the lists to the rent status with key 1.
     */
    public static int HOUSE_STATUS_FILTER_TYPE = 0;

    /**
     * Leasing mode of the room the current contract flow started from.
     */
    public static int MENU_LEASING_MODE_STAMP = 0;

    /**
     * Times of the last meter switch and the last cloud meter reading, shared by every meter
     * screen so the 30 s cooldown holds across them.
     */
    public static long BrakeTime = 0;
    public static long ReadEleMeterTime = 0;

    /**
     * Permissions asked for before taking or picking a photo.
     */
    public static String[] permissionCamera = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The last keyword searched on each list, kept while the app runs.
     */
    public static class SEARCH_NAME {
        public static String COTENANCY = "";
        public static String ENTIRE_TENANCY = "";
        public static String APARTMENT = "";
        public static String LOCK = "";
        public static String ELE_METER = "";
        public static String WATER_METER = "";
        public static String RECHARGE = "";
        public static String REFUND = "";
        public static String LOCK_LOGS = "";
        public static String LOCK_LOGS_ALL = "";
        public static String LOCK_LOGS_MENU = "";
    }
}
