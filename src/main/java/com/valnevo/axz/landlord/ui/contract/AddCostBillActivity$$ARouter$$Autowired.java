/*
 * Copies the launching intent's "ContractId" and "DetailId" string extras into an
 * AddCostBillActivity's fields. Absent extras leave those fields null. The serialization service
 * is looked up on each inject call.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddCostBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCostBillActivity substitute = (AddCostBillActivity)target;
    substitute.contractId = substitute.getIntent().getStringExtra("ContractId");
    substitute.detailId = substitute.getIntent().getStringExtra("DetailId");
  }
}
