package com.valnevo.axz.landlord.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.bean.vo.RegisterVo;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;

/**
 * The app's saved values: the login token and user, the chosen store of each login (kept under
 * the token it was chosen with) and plain key-value settings.
 */
public class SPUtil {

    private static final String FILE = "axz_landlord";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN_INFO = "loginInfo";
    private static final String KEY_STORE = "store_";

    private static volatile SPUtil instance;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SPUtil(Context context) {
        sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SPUtil getSpUtil() {
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil(AXZApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Value first, key second.
     */
    public void saveValue(String value, String key) {
        sp.edit().putString(key, value).commit();
    }

    public void saveValue(int value, String key) {
        sp.edit().putInt(key, value).commit();
    }

    public String getValue(String key) {
        return sp.getString(key, "");
    }

    /**
     * -1 when nothing was saved under the key.
     */
    public int getInt(String key) {
        return sp.getInt(key, -1);
    }

    public void saveLoginAndToken(String token, RegisterVo loginInfo) {
        sp.edit().putString(KEY_TOKEN, token).putString(KEY_LOGIN_INFO, gson.toJson(loginInfo)).commit();
    }

    public void saveLoginInfo(RegisterVo loginInfo) {
        sp.edit().putString(KEY_LOGIN_INFO, gson.toJson(loginInfo)).commit();
    }

    /**
     * The saved user, or null when none was saved.
     */
    public RegisterVo getLoginInfo() {
        String json = sp.getString(KEY_LOGIN_INFO, "");
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, RegisterVo.class);
    }

    public void saveStoreInfo(StoreInfoBean store, String token) {
        sp.edit().putString(KEY_STORE + token, gson.toJson(store)).commit();
    }

    /**
     * The store saved with this token, or null when this login has none yet.
     */
    public StoreInfoBean getStore(String token) {
        String json = sp.getString(KEY_STORE + token, "");
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, StoreInfoBean.class);
    }
}
