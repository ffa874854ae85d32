/*
 * Copies the "HousingType" string extra from the launching intent into ChooseHouseTypeActivity's
 * housingType field when ARouter injects that activity.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseHouseTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseHouseTypeActivity substitute = (ChooseHouseTypeActivity)target;
    // Null when the extra is absent.
    substitute.housingType = substitute.getIntent().getStringExtra("HousingType");
  }
}
