package com.valnevo.axz.landlord.utils;

/**
 * Display names of status codes.
 */
public class TitleSelectUtil {

    private static final TitleSelectUtil INSTANCE = new TitleSelectUtil();

    public static TitleSelectUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The landlord's qualification status, with the same labels as the mine page.
     */
    public String getAuthStatus(int status) {
        switch (status) {
            case 1:
                return "未认证";
            case 2:
                return "认证中";
            case 3:
                return "已认证";
            case 4:
                return "认证失败";
            default:
                return "";
        }
    }
}
