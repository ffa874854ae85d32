/*
 * Sets ContractInfoActivity.id from the launching intent's "Id" string extra when ARouter injects
 * it; a missing extra leaves id null.
 */
package com.valnevo.axz.landlord.ui.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractInfoActivity substitute = (ContractInfoActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
