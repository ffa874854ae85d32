/*
 * Injects route arguments into ApartmentExtensionDetailActivity for ARouter: inject reads the
 * ApartmentId string extra from the launching intent into the activity's apartmentId field.
 */
package com.valnevo.axz.landlord.ui.houseextend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApartmentExtensionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApartmentExtensionDetailActivity substitute = (ApartmentExtensionDetailActivity)target;
    // getStringExtra returns null when the extra is absent, so apartmentId stays null in that
    // case.
    substitute.apartmentId = substitute.getIntent().getStringExtra("ApartmentId");
  }
}
