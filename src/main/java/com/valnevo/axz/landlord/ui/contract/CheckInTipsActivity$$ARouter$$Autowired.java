/*
 * Copies the check-in screen's routing extras into CheckInTipsActivity fields when ARouter injects
 * it. The int fields use their current value as the fallback, so a missing "LeasingMode" or "type"
 * extra keeps the field's default. The string fields become null when their extra is absent. The
 * keys must match those put by whoever builds the route.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckInTipsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckInTipsActivity substitute = (CheckInTipsActivity)target;
    substitute.leasingMode = substitute.getIntent().getIntExtra("LeasingMode", substitute.leasingMode);
    substitute.houseInfoId = substitute.getIntent().getStringExtra("HouseInfoId");
    substitute.houseInfoDetailId = substitute.getIntent().getStringExtra("HouseInfoDetailId");
    substitute.tenantId = substitute.getIntent().getStringExtra("TenantId");
    substitute.contractInfoId = substitute.getIntent().getStringExtra("ContractInfoId");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
