/*
 * Fills HouseDetailActivity's id field from the launching intent's "Id" string extra when the
 * router injects into that activity; it also looks up the router's SerializationService before the
 * cast.
 */
package com.valnevo.axz.landlord.ui.houseextend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseDetailActivity substitute = (HouseDetailActivity)target;
    // getStringExtra returns null when the extra is absent, which replaces the field's
    // empty-string default.
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
