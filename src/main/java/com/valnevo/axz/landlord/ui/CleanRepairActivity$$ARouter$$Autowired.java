/*
 * Copies three intent extras into the fields of the CleanRepairActivity passed to inject. If an
 * extra is missing, the int and the boolean keep their current values, while the string becomes
 * null.
 */
package com.valnevo.axz.landlord.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CleanRepairActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleanRepairActivity substitute = (CleanRepairActivity)target;
    substitute.leasingMode = substitute.getIntent().getIntExtra("LeasingMode", substitute.leasingMode);
    substitute.isCleanRepair = substitute.getIntent().getBooleanExtra("IsCleanRepair", substitute.isCleanRepair);
    // No default is passed here, so a missing extra sets houseInfoDetailId to null, and that null
    // is later sent as the request id.
    substitute.houseInfoDetailId = substitute.getIntent().getStringExtra("HouseInfoDetailId");
  }
}
