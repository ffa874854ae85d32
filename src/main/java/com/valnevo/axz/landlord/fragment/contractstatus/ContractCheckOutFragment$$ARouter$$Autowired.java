/*
 * Copies the "ContractId" fragment argument into ContractCheckOutFragment.contractId when inject
 * receives that fragment.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractCheckOutFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractCheckOutFragment substitute = (ContractCheckOutFragment)target;
    // Needs an arguments bundle on the target; an absent key gives null, which the fragment later
    // sends as its request id.
    substitute.contractId = substitute.getArguments().getString("ContractId");
  }
}
