package com.valnevo.axz.landlord;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.valnevo.axz.landlord.bean.vo.PersonalInfo;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.RegisterVo;
import com.valnevo.axz.landlord.utils.SPUtil;

import java.util.Arrays;
import java.util.HashSet;

public class AXZApplication extends Application {

    /** ARouter's generated route indexes: this app's and arouter-api's own. */
    private static final String[] ROUTE_INDEXES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    private static AXZApplication instance;

    /** 登录令牌，每个请求都会带上 */
    public static String token = "";

    public static RegisterVo loginInfo;

    public static PersonalInfo personalInfoVo;

    public static PlatformUseServiceVo platformUseServiceVo;

    /** 极光推送的注册id */
    public static String registrationID;

    public static AXZApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        seedRouteCache();
        ARouter.init(this);
        //恢复保存的登录信息
        token = SPUtil.getSpUtil().getValue("token");
        loginInfo = SPUtil.getSpUtil().getLoginInfo();
    }

    /**
     * ARouter finds its route indexes by scanning the APK's dex files and caches their names; a start whose
     * version matches the cache reads them from there. The cache is filled here, so no scan is needed.
     */
    private void seedRouteCache() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_INDEXES)))
                .commit();
    }

    /**
     * 关闭除名为 activityName 的页面以外的所有页面
     */
    public void exit(String activityName) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (!activity.getClass().getSimpleName().equals(activityName)) {
                activity.finish();
            }
        }
    }

    /** Never called on a device; Robolectric calls it after each test, so the next one re-inits ARouter. */
    @Override
    public void onTerminate() {
        ARouter.getInstance().destroy();
        super.onTerminate();
    }
}
