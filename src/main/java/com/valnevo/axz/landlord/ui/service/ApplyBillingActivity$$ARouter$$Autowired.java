/*
 * Copies the launching Intent's "Id" string extra into ApplyBillingActivity.id when ARouter runs
 * injection, and casts target, so it must be given that activity.
 */
package com.valnevo.axz.landlord.ui.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyBillingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyBillingActivity substitute = (ApplyBillingActivity)target;
    // getStringExtra yields null when the extra is absent, so id can be null.
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
