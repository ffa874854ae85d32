/*
 * Copies the route arguments "type", "ContractId" and "DetailId" from the fragment's argument
 * Bundle into its fields when inject is called, after looking up the serialization service.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractCheckOutPayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractCheckOutPayFragment substitute = (ContractCheckOutPayFragment)target;
    // getArguments must be non-null here, and Bundle.getInt yields 0 when "type" is absent, which
    // replaces the field's default of 1.
    substitute.type = substitute.getArguments().getInt("type");
    substitute.contractId = substitute.getArguments().getString("ContractId");
    substitute.detailId = substitute.getArguments().getString("DetailId");
  }
}
