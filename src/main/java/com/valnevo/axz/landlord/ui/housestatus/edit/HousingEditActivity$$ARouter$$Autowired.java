/*
 * Copies the "HouseInfoId" and "Type" extras from the launching Intent into the edit activity's
 * houseInfoId and type fields when ARouter injects it; a missing "Type" extra leaves the field's
 * starting value, which the activity sets to 0.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HousingEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HousingEditActivity substitute = (HousingEditActivity)target;
    substitute.houseInfoId = substitute.getIntent().getStringExtra("HouseInfoId");
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
  }
}
