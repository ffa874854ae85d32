/*
 * Registers the two store-management screens in the "store" group, adding them to the router's
 * path map when a /store path is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.ui.store.AddNewStoreActivity;
import com.valnevo.axz.landlord.ui.store.StoreListActivity;

import java.util.Map;

public class ARouter$$Group$$store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AddNewStoreActivity reads "Type" as an int (code 3) and "StoreInfoBean" as a Parcelable
    // (code 10). The list screen declares no parameters.
    atlas.put("/store/manage/add", RouteMeta.build(RouteType.ACTIVITY, AddNewStoreActivity.class, "/store/manage/add", "store", new java.util.HashMap<String, Integer>(){{put("Type", 3); put("StoreInfoBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/manage/list", RouteMeta.build(RouteType.ACTIVITY, StoreListActivity.class, "/store/manage/list", "store", null, -1, Integer.MIN_VALUE));
  }
}
