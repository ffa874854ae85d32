/*
 * Injects routing arguments into an EleMeterInfoFragment. inject reads the room type and the two
 * parcelable beans from the fragment's arguments bundle, using the keys the router extras carry,
 * so the arguments must be set before inject runs.
 */
package com.valnevo.axz.landlord.fragment.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.MeterDto;
import com.valnevo.axz.landlord.bean.vo.device.MeterInfoFromHouseBean;

public class EleMeterInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EleMeterInfoFragment substitute = (EleMeterInfoFragment)target;
    // A missing "RoomType" key yields 0, and a missing parcelable yields null.
    substitute.roomType = substitute.getArguments().getInt("RoomType");
    substitute.detailBean = (MeterInfoFromHouseBean) substitute.getArguments().getParcelable("MeterInfoFromHouseBean");
    substitute.meterDto = (MeterDto) substitute.getArguments().getParcelable("MeterDto");
  }
}
