/*
 * Registers the "message" group, made up of a detail activity that takes one argument,
 * MessageNewsVo, and two fragments that declare none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.fragment.message.NewsFragment;
import com.valnevo.axz.landlord.fragment.message.NoticeFragment;
import com.valnevo.axz.landlord.ui.MessageDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // MessageNewsVo carries code 10, the same code given to the Dto and Vo arguments in the
        // lock, make and meter groups.
        atlas.put("/message/detail/flag", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/detail/flag", "message", new HashMap<String, Integer>() {{put("MessageNewsVo", 10); }}, -1, -2147483648));
        atlas.put("/message/news/flag", RouteMeta.build(RouteType.FRAGMENT, NewsFragment.class, "/message/news/flag", "message", null, -1, -2147483648));
        atlas.put("/message/notice/flag", RouteMeta.build(RouteType.FRAGMENT, NoticeFragment.class, "/message/notice/flag", "message", null, -1, -2147483648));
    }
}
