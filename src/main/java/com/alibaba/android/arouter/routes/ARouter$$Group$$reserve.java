/*
 * Adds the "/reserve/info/flag" activity route in group "reserve"; its one argument is a lowercase
 * "id" with code 8, the code the "Id" argument has on "/select/house/estate".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.ui.mineinfo.ReserveInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$reserve implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/reserve/info/flag", RouteMeta.build(RouteType.ACTIVITY, ReserveInfoActivity.class, "/reserve/info/flag", "reserve", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    }
}
