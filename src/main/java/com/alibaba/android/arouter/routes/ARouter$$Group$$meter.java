/*
 * Registers the "meter" group in the atlas passed to loadInto. Two activities choose and list
 * meters, and a third is the main water/electric info screen. Two fragments show water and
 * electric info, and only the activities declare arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.fragment.device.meter.EleMeterInfoFragment;
import com.valnevo.axz.landlord.fragment.device.meter.WaterMeterInfoFragment;
import com.valnevo.axz.landlord.ui.device.meter.ChooseMeterActivity;
import com.valnevo.axz.landlord.ui.device.meter.MeterListActivity;
import com.valnevo.axz.landlord.ui.device.meter.WaterEleMeterInfoMainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$meter implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // MeterDto (code 10) appears on all three activity routes and RoomType (code 3) on both
        // the choose and list routes, so these names are shared across them.
        atlas.put("/meter/act/choose", RouteMeta.build(RouteType.ACTIVITY, ChooseMeterActivity.class, "/meter/act/choose", "meter", new HashMap<String, Integer>() {{put("MeterDto", 10); put("RoomType", 3); }}, -1, -2147483648));
        // With four arguments the list route declares the most in this group, adding MeterNo (code
        // 8) and Type (code 3).
        atlas.put("/meter/act/device/list", RouteMeta.build(RouteType.ACTIVITY, MeterListActivity.class, "/meter/act/device/list", "meter", new HashMap<String, Integer>() {{put("MeterDto", 10); put("MeterNo", 8); put("Type", 3); put("RoomType", 3); }}, -1, -2147483648));
        atlas.put("/meter/act/waterele/info", RouteMeta.build(RouteType.ACTIVITY, WaterEleMeterInfoMainActivity.class, "/meter/act/waterele/info", "meter", new HashMap<String, Integer>() {{put("MeterDto", 10); }}, -1, -2147483648));
        // The water and electric info fragments pass null for the argument map.
        atlas.put("/meter/frag/ele/info", RouteMeta.build(RouteType.FRAGMENT, EleMeterInfoFragment.class, "/meter/frag/ele/info", "meter", null, -1, -2147483648));
        atlas.put("/meter/frag/water/info", RouteMeta.build(RouteType.FRAGMENT, WaterMeterInfoFragment.class, "/meter/frag/water/info", "meter", null, -1, -2147483648));
    }
}
