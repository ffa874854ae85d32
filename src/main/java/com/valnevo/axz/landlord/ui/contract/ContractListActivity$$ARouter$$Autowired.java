/*
 * Copies launch extras into a ContractListActivity passed as target. An absent HouseInfoDetailId
 * or Name extra sets that field to null, while an absent Type extra keeps the field's current
 * value.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractListActivity substitute = (ContractListActivity)target;
    substitute.houseInfoDetailId = substitute.getIntent().getStringExtra("HouseInfoDetailId");
    substitute.name = substitute.getIntent().getStringExtra("Name");
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
  }
}
