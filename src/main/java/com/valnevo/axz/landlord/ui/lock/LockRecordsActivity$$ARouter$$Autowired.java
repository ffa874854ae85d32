/*
 * Copies the "HouseInfoDetailId" string extra from the target activity's launching intent into its
 * houseInfoDetailId field, through ARouter's ISyringe hook.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LockRecordsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LockRecordsActivity, or this cast throws.
    LockRecordsActivity substitute = (LockRecordsActivity)target;
    substitute.houseInfoDetailId = substitute.getIntent().getStringExtra("HouseInfoDetailId");
  }
}
