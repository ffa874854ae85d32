/*
 * Fills a caller-supplied map from route key to RouteMeta with the lock screens and fragments.
 * Each entry pairs a key with its destination class, its route type and the "lock" group.
 * Activities that take arguments also carry a map from argument name to an integer kind code. The
 * other routes pass null in place of that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.fragment.lock.LockAuthorizationFragment;
import com.valnevo.axz.landlord.fragment.lock.LockInfoFragment;
import com.valnevo.axz.landlord.fragment.lock.LockPositionTypeFragment;
import com.valnevo.axz.landlord.fragment.lock.MenuAuthBottomDialogFragment;
import com.valnevo.axz.landlord.fragment.lock.MenuAuthBottomDialogFragment2;
import com.valnevo.axz.landlord.fragment.lock.MenuAuthBottomDialogFragment3;
import com.valnevo.axz.landlord.ui.lock.AddLockAuth2Activity;
import com.valnevo.axz.landlord.ui.lock.AddLockAuth2SuccessActivity;
import com.valnevo.axz.landlord.ui.lock.AddLockAuth3Activity;
import com.valnevo.axz.landlord.ui.lock.AddLockAuthActivity;
import com.valnevo.axz.landlord.ui.lock.DeviceLockAuth2Activity;
import com.valnevo.axz.landlord.ui.lock.DeviceLockAuth3Activity;
import com.valnevo.axz.landlord.ui.lock.DeviceLockAuthActivity;
import com.valnevo.axz.landlord.ui.lock.LockAuthOpenLogsActivity;
import com.valnevo.axz.landlord.ui.lock.LockAuthorizationActivity;
import com.valnevo.axz.landlord.ui.lock.LockInfoActivity;
import com.valnevo.axz.landlord.ui.lock.LockRecordsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "lock"; every RouteMeta.build call below passes "lock" as the group, which
 * is also the first segment of each path.
 */
public class ARouter$$Group$$lock implements IRouteGroup {
    /**
     * loadInto only adds entries and never clears atlas; put replaces any earlier value under the
     * same key, so a repeated key keeps only its last registration.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Keys such as "/lock/act/add/lockAuth" are mixed case while the path stored in the
        // RouteMeta is "/lock/act/add/lockauth"; String map lookup is case-sensitive, so the key
        // must be used exactly as written. The trailing -1 and -2147483648 are the priority and
        // the extra flags (Integer.MIN_VALUE), repeated on every route in this file.
        atlas.put("/lock/act/add/lockAuth", RouteMeta.build(RouteType.ACTIVITY, AddLockAuthActivity.class, "/lock/act/add/lockauth", "lock", new HashMap<String, Integer>() {{put("RetryAuthLockDto", 10); put("CanSwitch", 0); put("AddLockAuthDto", 10); }}, -1, -2147483648));
        // The three add-auth activities declare the same three argument names with the same codes,
        // RetryAuthLockDto and AddLockAuthDto at 10 and CanSwitch at 0.
        atlas.put("/lock/act/add/lockAuth2", RouteMeta.build(RouteType.ACTIVITY, AddLockAuth2Activity.class, "/lock/act/add/lockauth2", "lock", new HashMap<String, Integer>() {{put("RetryAuthLockDto", 10); put("CanSwitch", 0); put("AddLockAuthDto", 10); }}, -1, -2147483648));
        atlas.put("/lock/act/add/lockAuth3", RouteMeta.build(RouteType.ACTIVITY, AddLockAuth3Activity.class, "/lock/act/add/lockauth3", "lock", new HashMap<String, Integer>() {{put("RetryAuthLockDto", 10); put("CanSwitch", 0); put("AddLockAuthDto", 10); }}, -1, -2147483648));
        // Codes differ per argument within one route: AuthorizationTypeId carries 3 while BatchId
        // and LockInfoId carry 8.
        atlas.put("/lock/act/auth/openLogs", RouteMeta.build(RouteType.ACTIVITY, LockAuthOpenLogsActivity.class, "/lock/act/auth/openlogs", "lock", new HashMap<String, Integer>() {{put("AuthorizationTypeId", 3); put("BatchId", 8); put("LockInfoId", 8); }}, -1, -2147483648));
        atlas.put("/lock/act/auth2/success", RouteMeta.build(RouteType.ACTIVITY, AddLockAuth2SuccessActivity.class, "/lock/act/auth2/success", "lock", new HashMap<String, Integer>() {{put("Pwd", 8); }}, -1, -2147483648));
        atlas.put("/lock/act/authorization", RouteMeta.build(RouteType.ACTIVITY, LockAuthorizationActivity.class, "/lock/act/authorization", "lock", new HashMap<String, Integer>() {{put("LockAuthorizationActDto", 10); }}, -1, -2147483648));
        // An argument name may contain a dot, as "LockListBean.ListDTO" does; here it is only a
        // string key in the argument map, shared by all three device-auth routes.
        atlas.put("/lock/act/device/lockAuth", RouteMeta.build(RouteType.ACTIVITY, DeviceLockAuthActivity.class, "/lock/act/device/lockauth", "lock", new HashMap<String, Integer>() {{put("LockListBean.ListDTO", 10); put("RetryAuthLockDto", 10); put("AddLockAuthDto", 10); }}, -1, -2147483648));
        atlas.put("/lock/act/device/lockAuth2", RouteMeta.build(RouteType.ACTIVITY, DeviceLockAuth2Activity.class, "/lock/act/device/lockauth2", "lock", new HashMap<String, Integer>() {{put("LockListBean.ListDTO", 10); put("RetryAuthLockDto", 10); put("AddLockAuthDto", 10); }}, -1, -2147483648));
        atlas.put("/lock/act/device/lockAuth3", RouteMeta.build(RouteType.ACTIVITY, DeviceLockAuth3Activity.class, "/lock/act/device/lockauth3", "lock", new HashMap<String, Integer>() {{put("LockListBean.ListDTO", 10); put("RetryAuthLockDto", 10); put("AddLockAuthDto", 10); }}, -1, -2147483648));
        // HouseInfoDetailId has code 8 both here and on "/lock/act/records", so the two routes
        // declare it with the same kind.
        atlas.put("/lock/act/main", RouteMeta.build(RouteType.ACTIVITY, LockInfoActivity.class, "/lock/act/main", "lock", new HashMap<String, Integer>() {{put("HouseInfoId", 8); put("HouseInfoDetailId", 8); put("LeasingMode", 3); }}, -1, -2147483648));
        atlas.put("/lock/act/records", RouteMeta.build(RouteType.ACTIVITY, LockRecordsActivity.class, "/lock/act/records", "lock", new HashMap<String, Integer>() {{put("HouseInfoDetailId", 8); }}, -1, -2147483648));
        // Fragment routes pass null for the argument map, so they declare no arguments; menu/auth,
        // auth2 and auth3 are separate keys, each with its own class.
        atlas.put("/lock/frag/authorization", RouteMeta.build(RouteType.FRAGMENT, LockAuthorizationFragment.class, "/lock/frag/authorization", "lock", null, -1, -2147483648));
        atlas.put("/lock/frag/main", RouteMeta.build(RouteType.FRAGMENT, LockInfoFragment.class, "/lock/frag/main", "lock", null, -1, -2147483648));
        atlas.put("/lock/frag/menu/auth", RouteMeta.build(RouteType.FRAGMENT, MenuAuthBottomDialogFragment.class, "/lock/frag/menu/auth", "lock", null, -1, -2147483648));
        atlas.put("/lock/frag/menu/auth2", RouteMeta.build(RouteType.FRAGMENT, MenuAuthBottomDialogFragment2.class, "/lock/frag/menu/auth2", "lock", null, -1, -2147483648));
        atlas.put("/lock/frag/menu/auth3", RouteMeta.build(RouteType.FRAGMENT, MenuAuthBottomDialogFragment3.class, "/lock/frag/menu/auth3", "lock", null, -1, -2147483648));
        // Same case split as the activity keys: the key is "/lock/frag/positionType", the stored
        // path "/lock/frag/positiontype".
        atlas.put("/lock/frag/positionType", RouteMeta.build(RouteType.FRAGMENT, LockPositionTypeFragment.class, "/lock/frag/positiontype", "lock", null, -1, -2147483648));
    }
}
