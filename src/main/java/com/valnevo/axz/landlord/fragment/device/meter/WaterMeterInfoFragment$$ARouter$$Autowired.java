/*
 * Copies the fragment's argument bundle into its RoomType, MeterInfoFromHouseBean and MeterDto
 * fields when inject is called with a WaterMeterInfoFragment.
 */
package com.valnevo.axz.landlord.fragment.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaterMeterInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaterMeterInfoFragment substitute = (WaterMeterInfoFragment)target;
    // The fragment must have an arguments bundle; a missing RoomType key yields 0 and a missing
    // parcelable yields null.
    substitute.roomType = substitute.getArguments().getInt("RoomType");
    substitute.detailBean = substitute.getArguments().getParcelable("MeterInfoFromHouseBean");
    substitute.meterDto = substitute.getArguments().getParcelable("MeterDto");
  }
}
