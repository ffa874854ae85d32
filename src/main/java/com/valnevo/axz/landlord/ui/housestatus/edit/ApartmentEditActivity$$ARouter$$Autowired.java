/*
 * Fills ApartmentEditActivity's apartmentId from the "ApartmentId" string extra of the Intent that
 * launched it, after first fetching ARouter's SerializationService. The target passed to inject
 * must be an ApartmentEditActivity, because it is cast without a check.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApartmentEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApartmentEditActivity substitute = (ApartmentEditActivity)target;
    substitute.apartmentId = substitute.getIntent().getStringExtra("ApartmentId");
  }
}
