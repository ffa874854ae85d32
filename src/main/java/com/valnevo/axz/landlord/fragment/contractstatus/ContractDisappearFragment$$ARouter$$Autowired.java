/*
 * Copies the "HouseInfoDetailId" string from the fragment's arguments Bundle into
 * houseInfoDetailId, after fetching a SerializationService from ARouter.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractDisappearFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractDisappearFragment substitute = (ContractDisappearFragment)target;
    // The fragment needs an arguments Bundle before inject runs; a missing key sets the field to
    // null, replacing its "" default.
    substitute.houseInfoDetailId = substitute.getArguments().getString("HouseInfoDetailId");
  }
}
