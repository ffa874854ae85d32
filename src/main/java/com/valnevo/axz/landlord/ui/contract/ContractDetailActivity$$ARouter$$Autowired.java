/*
 * Fills ContractDetailActivity's type, contractId and renewalContractId from the launching intent.
 * type reads the "type" int extra and falls back to the field's current value when it is absent.
 * The two ids read string extras and become null when missing.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractDetailActivity substitute = (ContractDetailActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.contractId = substitute.getIntent().getStringExtra("ContractId");
    substitute.renewalContractId = substitute.getIntent().getStringExtra("RenewalContractId");
  }
}
