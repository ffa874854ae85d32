/*
 * Copies two intent extras into a QualificationActivity: the string "HouseInfoId" goes into
 * houseInfoId, and the int "LeasingMode" goes into leasingMode, which keeps its current value when
 * that extra is missing. It also looks up ARouter's SerializationService.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QualificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QualificationActivity substitute = (QualificationActivity)target;
    substitute.houseInfoId = substitute.getIntent().getStringExtra("HouseInfoId");
    substitute.leasingMode = substitute.getIntent().getIntExtra("LeasingMode", substitute.leasingMode);
  }
}
