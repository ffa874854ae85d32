/*
 * Copies the "HouseInfoDetailId" and "Name" strings from a ContractPerformFragment's arguments
 * bundle into its houseInfoDetailId and mainName fields when inject is called with that fragment.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractPerformFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractPerformFragment substitute = (ContractPerformFragment)target;
    substitute.houseInfoDetailId = substitute.getArguments().getString("HouseInfoDetailId");
    // A key missing from the bundle overwrites the field's "" default with null. The target needs
    // a non-null arguments bundle, or getString is called on null.
    substitute.mainName = substitute.getArguments().getString("Name");
  }
}
