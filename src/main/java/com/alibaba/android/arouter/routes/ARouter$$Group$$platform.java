/*
 * Registers the single "platform" route: "/platform/service/detail" opens an activity and declares
 * no arguments, so its argument map is null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.ui.service.PlatformServiceDetailActivity;

import java.util.Map;

public class ARouter$$Group$$platform implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/platform/service/detail", RouteMeta.build(RouteType.ACTIVITY, PlatformServiceDetailActivity.class, "/platform/service/detail", "platform", null, -1, -2147483648));
    }
}
