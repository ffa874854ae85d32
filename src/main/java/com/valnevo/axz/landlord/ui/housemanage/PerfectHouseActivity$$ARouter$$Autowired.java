/*
 * Copies the "Id" string extra from the launching intent into PerfectHouseActivity's id field, the
 * key named by that field's @Autowired annotation. inject needs the activity's intent to exist
 * already.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PerfectHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PerfectHouseActivity substitute = (PerfectHouseActivity)target;
    // If the extra is absent, id becomes null and the later list request sends that null as its
    // "id" parameter.
    substitute.id = substitute.getIntent().getStringExtra("Id");
    
  }
}
