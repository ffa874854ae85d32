/*
 * Maps each route group name to the class that registers that group's paths, so ARouter loads only
 * this index at start-up and fills in each group on demand. The router takes a path's group from
 * its first segment, looks the class up here, creates it and calls its loadInto. Each name must
 * therefore equal the group string that its class passes to RouteMeta.build, as "service", "staff"
 * and "store" do.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("add", ARouter$$Group$$add.class);
    routes.put("assign", ARouter$$Group$$assign.class);
    routes.put("auth", ARouter$$Group$$auth.class);
    routes.put("bank", ARouter$$Group$$bank.class);
    routes.put("bill", ARouter$$Group$$bill.class);
    routes.put("billStatus", ARouter$$Group$$billStatus.class);
    routes.put("business", ARouter$$Group$$business.class);
    routes.put("buy", ARouter$$Group$$buy.class);
    routes.put("cancel", ARouter$$Group$$cancel.class);
    routes.put("check", ARouter$$Group$$check.class);
    routes.put("checkIn", ARouter$$Group$$checkIn.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("contract", ARouter$$Group$$contract.class);
    routes.put("contractDetail", ARouter$$Group$$contractDetail.class);
    routes.put("contractStatus", ARouter$$Group$$contractStatus.class);
    routes.put("deal", ARouter$$Group$$deal.class);
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("doc", ARouter$$Group$$doc.class);
    routes.put("feed", ARouter$$Group$$feed.class);
    routes.put("gathering", ARouter$$Group$$gathering.class);
    routes.put("house", ARouter$$Group$$house.class);
    routes.put("houseStatus", ARouter$$Group$$houseStatus.class);
    routes.put("hydro", ARouter$$Group$$hydro.class);
    routes.put("in", ARouter$$Group$$in.class);
    routes.put("info", ARouter$$Group$$info.class);
    routes.put("lock", ARouter$$Group$$lock.class);
    routes.put("make", ARouter$$Group$$make.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("meter", ARouter$$Group$$meter.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("platform", ARouter$$Group$$platform.class);
    routes.put("receive", ARouter$$Group$$receive.class);
    routes.put("rent", ARouter$$Group$$rent.class);
    routes.put("reserve", ARouter$$Group$$reserve.class);
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("select", ARouter$$Group$$select.class);
    // If any of these three lines were removed, the paths in that group would have no route to
    // load.
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("staff", ARouter$$Group$$staff.class);
    routes.put("store", ARouter$$Group$$store.class);
  }
}
