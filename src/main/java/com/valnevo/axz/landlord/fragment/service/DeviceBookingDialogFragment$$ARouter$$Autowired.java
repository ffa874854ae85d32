/*
 * Copies the "DeviceType" int from a DeviceBookingDialogFragment's arguments bundle into its
 * deviceType field when ARouter injects into that fragment.
 */
package com.valnevo.axz.landlord.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceBookingDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceBookingDialogFragment substitute = (DeviceBookingDialogFragment)target;
    // getArguments() must be non-null here. Bundle.getInt returns 0 when "DeviceType" is absent,
    // and the fragment treats 0 as the door-lock case.
    substitute.deviceType = substitute.getArguments().getInt("DeviceType");
  }
}
