/*
 * Copies the three launch extras into HouseDetailActivity: inject casts the target, reads
 * "HouseInfoId" and "RoomId" as strings, and reads "LeasingMode" as an int that keeps the field's
 * current value when the extra is absent.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseDetailActivity substitute = (HouseDetailActivity)target;
    substitute.houseInfoId = substitute.getIntent().getStringExtra("HouseInfoId");
    substitute.roomId = substitute.getIntent().getStringExtra("RoomId");
    substitute.leasingMode = substitute.getIntent().getIntExtra("LeasingMode", substitute.leasingMode);
  }
}
