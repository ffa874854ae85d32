/*
 * Adds one fragment route, "/receive/summary/survey", under group "receive", which matches the
 * first path segment; it passes no argument map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.fragment.survey.ReceiveSummaryFragment;

import java.util.Map;

public class ARouter$$Group$$receive implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/receive/summary/survey", RouteMeta.build(RouteType.FRAGMENT, ReceiveSummaryFragment.class, "/receive/summary/survey", "receive", null, -1, -2147483648));
    }
}
