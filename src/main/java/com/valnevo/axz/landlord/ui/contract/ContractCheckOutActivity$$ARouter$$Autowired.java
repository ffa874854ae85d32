/*
 * Fills ContractCheckOutActivity's contractId and detailId from the launching intent's
 * "ContractId" and "DetailId" string extras. inject has to run before the activity reads those
 * fields, and either field stays null when its extra is absent.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractCheckOutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractCheckOutActivity substitute = (ContractCheckOutActivity)target;
    substitute.contractId = substitute.getIntent().getStringExtra("ContractId");
    substitute.detailId = substitute.getIntent().getStringExtra("DetailId");
  }
}
