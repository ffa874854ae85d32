/*
 * Fills the fragment's deviceMeterDto field from the parcelable stored under the "DeviceMeterDto"
 * argument key, after fetching ARouter's SerializationService.
 */
package com.valnevo.axz.landlord.fragment.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.DeviceMeterDto;

public class MeterListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeterListFragment substitute = (MeterListFragment)target;
    // This needs an arguments bundle on the fragment, or getArguments() returns null and the call
    // throws; a missing key leaves deviceMeterDto null.
    substitute.deviceMeterDto = (DeviceMeterDto) substitute.getArguments().getParcelable("DeviceMeterDto");
  }
}
