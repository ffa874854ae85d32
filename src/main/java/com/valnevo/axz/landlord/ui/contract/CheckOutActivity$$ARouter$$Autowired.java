/*
 * Injects the "ContractId" intent extra into a CheckOutActivity's contractId field when ARouter
 * autowiring runs on that activity.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckOutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckOutActivity substitute = (CheckOutActivity)target;
    // The cast assumes target is a CheckOutActivity; contractId becomes null when the intent has
    // no such extra.
    substitute.contractId = substitute.getIntent().getStringExtra("ContractId");
  }
}
