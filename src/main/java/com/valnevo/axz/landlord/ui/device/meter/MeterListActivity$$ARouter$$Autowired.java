/*
 * Copies the launching intent's extras into MeterListActivity's four injected fields when ARouter
 * injection is run on that activity.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.MeterDto;

public class MeterListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeterListActivity substitute = (MeterListActivity)target;
    // The int extras fall back to the field's current value when absent. MeterNo and MeterDto
    // become null instead, and the list screen reads MeterDto's meter type.
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
    substitute.roomType = substitute.getIntent().getIntExtra("RoomType", substitute.roomType);
    substitute.meterNo = substitute.getIntent().getStringExtra("MeterNo");
    substitute.meterDto = substitute.getIntent().getParcelableExtra("MeterDto");
  }
}
