/*
 * Registers the two "scan" routes, one a scan-and-login activity that takes Type (code 3) and
 * Result (code 8) and the other a scan activity with no arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.ui.ScanActivity;
import com.valnevo.axz.landlord.ui.ScanAndLoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/scan/and/login", RouteMeta.build(RouteType.ACTIVITY, ScanAndLoginActivity.class, "/scan/and/login", "scan", new HashMap<String, Integer>() {{put("Type", 3); put("Result", 8); }}, -1, -2147483648));
        // Although the path contains "frag", this route is registered as RouteType.ACTIVITY with
        // ScanActivity as its destination, and it passes null for arguments.
        atlas.put("/scan/frag/code", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/scan/frag/code", "scan", null, -1, -2147483648));
    }
}
