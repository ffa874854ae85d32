/*
 * Registers one activity route, "/my/order/flag", in group "my" with no argument map, priority -1
 * and extra flags Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.ui.service.MyOrderActivity;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/my/order/flag", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/my/order/flag", "my", null, -1, -2147483648));
    }
}
