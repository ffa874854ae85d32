/*
 * Copies the "HousingEstate" string extra from the launching intent into ChooseEstateActivity's
 * housingEstate field when ARouter injects that activity.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseEstateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseEstateActivity substitute = (ChooseEstateActivity)target;
    // Null when the extra is absent; the activity then highlights no row.
    substitute.housingEstate = substitute.getIntent().getStringExtra("HousingEstate");
  }
}
