/*
 * Copies the launching Intent's "Id" string extra into the id field of the target
 * HouseManageApartActivity.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseManageApartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseManageApartActivity substitute = (HouseManageApartActivity)target;
    // Any other target type fails the cast; a missing extra leaves id null.
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
