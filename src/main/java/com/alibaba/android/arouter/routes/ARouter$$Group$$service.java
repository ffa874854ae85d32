/*
 * Registers the routes of the "service" group with ARouter. When a /service path is first used,
 * the router calls loadInto and adds these entries to its shared map from path to RouteMeta. Each
 * entry links the path to a target class, a route type, the group name and a map from parameter
 * name to type code, which field injection uses to read the target's extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valnevo.axz.landlord.fragment.service.DeviceBookingDialogFragment;
import com.valnevo.axz.landlord.fragment.service.PlatformServiceDialogFragment;
import com.valnevo.axz.landlord.fragment.service.ThirdServiceDialogFragment;
import com.valnevo.axz.landlord.ui.service.ApplyBillingActivity;
import com.valnevo.axz.landlord.ui.service.BillingDetailActivity;
import com.valnevo.axz.landlord.ui.service.ConfirmOrderActivity;
import com.valnevo.axz.landlord.ui.service.OrderDetailActivity;
import com.valnevo.axz.landlord.ui.service.PayHelpActivity;
import com.valnevo.axz.landlord.ui.service.ServicePayOrderActivity;
import com.valnevo.axz.landlord.ui.service.TransferPublicActivity;
import com.valnevo.axz.landlord.ui.service.detail.AddHouseActivity;
import com.valnevo.axz.landlord.ui.service.detail.EleContractActivity;
import com.valnevo.axz.landlord.ui.service.detail.PersonComparisonActivity;
import com.valnevo.axz.landlord.ui.service.detail.SendMessageActivity;
import com.valnevo.axz.landlord.ui.service.detail.TimeExpandActivity;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  /**
   * Each put is keyed by the exact path string, so putting the same path again would replace the
   * earlier entry. Every entry passes -1 as the priority and Integer.MIN_VALUE as the extra flags.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type codes follow ARouter's TypeKind order: 3 is int and 9 is Serializable, so "Type" is
    // read as an int and "ServiceMealList" as a Serializable.
    atlas.put("/service/act/confirm/order", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/service/act/confirm/order", "service", new java.util.HashMap<String, Integer>(){{put("Type", 3); put("ServiceMealList", 9); }}, -1, Integer.MIN_VALUE));
    // A null map means no parameters are declared for injection.
    atlas.put("/service/act/pay/help", RouteMeta.build(RouteType.ACTIVITY, PayHelpActivity.class, "/service/act/pay/help", "service", null, -1, Integer.MIN_VALUE));
    // Code 7 is double and 10 is Parcelable. TransferPublicActivity below takes the same three
    // keys with the same types.
    atlas.put("/service/act/pay/order", RouteMeta.build(RouteType.ACTIVITY, ServicePayOrderActivity.class, "/service/act/pay/order", "service", new java.util.HashMap<String, Integer>(){{put("Type", 3); put("TotalAmount", 7); put("ServiceOrderResp", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/service/act/transfer/public", RouteMeta.build(RouteType.ACTIVITY, TransferPublicActivity.class, "/service/act/transfer/public", "service", new java.util.HashMap<String, Integer>(){{put("Type", 3); put("TotalAmount", 7); put("ServiceOrderResp", 10); }}, -1, Integer.MIN_VALUE));
    // Several paths contain "frag" but register ACTIVITY targets. The route type alone decides how
    // the destination is opened.
    atlas.put("/service/frag/add/house", RouteMeta.build(RouteType.ACTIVITY, AddHouseActivity.class, "/service/frag/add/house", "service", null, -1, Integer.MIN_VALUE));
    // Code 8 is String, so "Id" arrives as a String extra.
    atlas.put("/service/frag/billing/detail", RouteMeta.build(RouteType.ACTIVITY, BillingDetailActivity.class, "/service/frag/billing/detail", "service", new java.util.HashMap<String, Integer>(){{put("Id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/service/frag/billing/info", RouteMeta.build(RouteType.ACTIVITY, ApplyBillingActivity.class, "/service/frag/billing/info", "service", new java.util.HashMap<String, Integer>(){{put("Id", 8); }}, -1, Integer.MIN_VALUE));
    // A FRAGMENT route is not started by the router. Navigation returns a new instance with the
    // extras set as its arguments, and the caller must show the dialog.
    atlas.put("/service/frag/device/booking", RouteMeta.build(RouteType.FRAGMENT, DeviceBookingDialogFragment.class, "/service/frag/device/booking", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/frag/ele/contract", RouteMeta.build(RouteType.ACTIVITY, EleContractActivity.class, "/service/frag/ele/contract", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/frag/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/service/frag/order/detail", "service", new java.util.HashMap<String, Integer>(){{put("Id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/service/frag/person/comparison", RouteMeta.build(RouteType.ACTIVITY, PersonComparisonActivity.class, "/service/frag/person/comparison", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/frag/platform/service", RouteMeta.build(RouteType.FRAGMENT, PlatformServiceDialogFragment.class, "/service/frag/platform/service", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/frag/send/message", RouteMeta.build(RouteType.ACTIVITY, SendMessageActivity.class, "/service/frag/send/message", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/frag/third/service", RouteMeta.build(RouteType.FRAGMENT, ThirdServiceDialogFragment.class, "/service/frag/third/service", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/frag/time/expand", RouteMeta.build(RouteType.ACTIVITY, TimeExpandActivity.class, "/service/frag/time/expand", "service", null, -1, Integer.MIN_VALUE));
  }
}
