/*
 * Copies the "ContractId" string from a ContractOverTimeFragment's arguments bundle into its
 * contractId field when inject is called with that fragment.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractOverTimeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractOverTimeFragment substitute = (ContractOverTimeFragment)target;
    // The target must be a ContractOverTimeFragment with a non-null arguments bundle, or the cast
    // or getString call throws.
    substitute.contractId = substitute.getArguments().getString("ContractId");
  }
}
