/*
 * Copies two launch extras into the ApartmentDetailEditActivity passed to inject: the AuditStatus
 * int, which keeps the field's current value when the extra is absent, and the HouseInfoId string,
 * which becomes null when absent.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApartmentDetailEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApartmentDetailEditActivity substitute = (ApartmentDetailEditActivity)target;
    substitute.auditStatus = substitute.getIntent().getIntExtra("AuditStatus", substitute.auditStatus);
    substitute.houseInfoId = substitute.getIntent().getStringExtra("HouseInfoId");
  }
}
