/*
 * Copies the four route extras from the launching intent into a CheckInActivity's fields each time
 * inject is called with that activity. The int extras fall back to the field's current value when
 * absent, while the string extras become null when absent.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckInActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckInActivity substitute = (CheckInActivity)target;
    // The field itself is the default, so a missing LeasingMode or FindType leaves the declared
    // value 0 in place.
    substitute.leasingMode = substitute.getIntent().getIntExtra("LeasingMode", substitute.leasingMode);
    substitute.findType = substitute.getIntent().getIntExtra("FindType", substitute.findType);
    substitute.houseInfoId = substitute.getIntent().getStringExtra("HouseInfoId");
    substitute.houseInfoDetailId = substitute.getIntent().getStringExtra("HouseInfoDetailId");
  }
}
