/*
 * When inject is called with a CancelAccountThreeActivity, copies the "phone" string extra from
 * its launching intent into the activity's phone field. If the extra is absent, the field is left
 * null, and any other target type fails at the cast.
 */
package com.valnevo.axz.landlord.ui.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelAccountThreeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelAccountThreeActivity substitute = (CancelAccountThreeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
