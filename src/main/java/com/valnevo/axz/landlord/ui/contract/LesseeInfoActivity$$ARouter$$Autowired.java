/*
 * Copies navigation extras into a LesseeInfoActivity when inject is called. TenantId is read as a
 * string. type and status are read as ints, and a missing extra leaves the field's current value
 * in place, which defaults to 1 for both.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LesseeInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LesseeInfoActivity substitute = (LesseeInfoActivity)target;
    substitute.tenantId = substitute.getIntent().getStringExtra("TenantId");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
