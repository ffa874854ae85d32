/*
 * Adds the "/rent/free/bill" activity route in group "rent" with one argument, "data", whose code
 * 9 appears on no other route in these groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.ui.contract.RentFreeBillActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$rent implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/rent/free/bill", RouteMeta.build(RouteType.ACTIVITY, RentFreeBillActivity.class, "/rent/free/bill", "rent", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    }
}
