/*
 * Copies the string intent extra "Id" into the activity's id field when ARouter injects it, and
 * looks up ARouter's SerializationService along the way.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseManageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseManageDetailActivity substitute = (HouseManageDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
