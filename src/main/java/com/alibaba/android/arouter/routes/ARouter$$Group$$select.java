/*
 * Registers the house-selection group, made up of an estate picker activity and fragments for
 * apartment, sharing and whole-rent listings, keyed by path into the caller's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.fragment.makenote.SelectHouseApartmentFragment;
import com.valnevo.axz.landlord.fragment.makenote.SelectHouseRentFragment;
import com.valnevo.axz.landlord.fragment.makenote.SelectHouseSharingFragment;
import com.valnevo.axz.landlord.ui.makenote.SelectEstateActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$select implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/select/house/apartment", RouteMeta.build(RouteType.FRAGMENT, SelectHouseApartmentFragment.class, "/select/house/apartment", "select", null, -1, -2147483648));
        // The only route in this group with arguments, Type with code 3 and Id with code 8.
        atlas.put("/select/house/estate", RouteMeta.build(RouteType.ACTIVITY, SelectEstateActivity.class, "/select/house/estate", "select", new HashMap<String, Integer>() {{put("Type", 3); put("Id", 8); }}, -1, -2147483648));
        atlas.put("/select/house/sharing", RouteMeta.build(RouteType.FRAGMENT, SelectHouseSharingFragment.class, "/select/house/sharing", "select", null, -1, -2147483648));
        // Like the apartment and sharing routes, this fragment passes null for its argument map;
        // the three share the "/select/house/" prefix but are separate keys, all under group
        // "select".
        atlas.put("/select/house/whole/rent", RouteMeta.build(RouteType.FRAGMENT, SelectHouseRentFragment.class, "/select/house/whole/rent", "select", null, -1, -2147483648));
    }
}
