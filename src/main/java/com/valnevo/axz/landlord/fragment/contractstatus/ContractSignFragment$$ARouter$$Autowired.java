/*
 * Reads the "HouseInfoDetailId" string from the fragment's argument bundle into houseInfoDetailId
 * when the router injects it. This overwrites the empty default and needs the arguments bundle to
 * be set.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractSignFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractSignFragment substitute = (ContractSignFragment)target;
    substitute.houseInfoDetailId = substitute.getArguments().getString("HouseInfoDetailId");
  }
}
