/*
 * Registers the two staff-management screens in the "staff" group, adding them to the router's
 * path map when a /staff path is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.ui.staff.AddStaffActivity;
import com.valnevo.axz.landlord.ui.staff.StaffListActivity;

import java.util.Map;

public class ARouter$$Group$$staff implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AddStaffActivity reads "Type" as an int (code 3) and "StaffListVo" as a Parcelable (code
    // 10). The list screen declares no parameters.
    atlas.put("/staff/manage/add", RouteMeta.build(RouteType.ACTIVITY, AddStaffActivity.class, "/staff/manage/add", "staff", new java.util.HashMap<String, Integer>(){{put("Type", 3); put("StaffListVo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/staff/manage/list", RouteMeta.build(RouteType.ACTIVITY, StaffListActivity.class, "/staff/manage/list", "staff", null, -1, Integer.MIN_VALUE));
  }
}
