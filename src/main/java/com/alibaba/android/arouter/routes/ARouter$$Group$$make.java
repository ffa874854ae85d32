/*
 * Registers the "make" group, made up of two note activities, a note fragment and a house-picker
 * activity, each keyed by path in the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.fragment.makenote.MakeNoteFragment;
import com.valnevo.axz.landlord.ui.makenote.MakeNoteActivity;
import com.valnevo.axz.landlord.ui.makenote.MakeNoteRecordActivity;
import com.valnevo.axz.landlord.ui.makenote.SelectHouseActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$make implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/make/note/flag", RouteMeta.build(RouteType.ACTIVITY, MakeNoteActivity.class, "/make/note/flag", "make", null, -1, -2147483648));
        // "/make/note/flag/operation" starts with "/make/note/flag" but is its own map key with
        // its own class; only this route and the house picker declare arguments.
        atlas.put("/make/note/flag/operation", RouteMeta.build(RouteType.ACTIVITY, MakeNoteRecordActivity.class, "/make/note/flag/operation", "make", new HashMap<String, Integer>() {{put("Status", 3); put("Type", 3); put("MakeNoteVo", 10); }}, -1, -2147483648));
        atlas.put("/make/note/flag/recording", RouteMeta.build(RouteType.FRAGMENT, MakeNoteFragment.class, "/make/note/flag/recording", "make", null, -1, -2147483648));
        // The argument here is "houseInfoDetailId" with a lowercase h, unlike "HouseInfoDetailId"
        // in the lock group; argument names are case-sensitive map keys.
        atlas.put("/make/note/select/house", RouteMeta.build(RouteType.ACTIVITY, SelectHouseActivity.class, "/make/note/select/house", "make", new HashMap<String, Integer>() {{put("houseInfoDetailId", 8); }}, -1, -2147483648));
    }
}
