/*
 * Copies the launching intent's MeterId and MeterType extras into a SetMeterActivity's fields; a
 * missing MeterType keeps the field's current value, while a missing MeterId leaves meterId null.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetMeterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetMeterActivity substitute = (SetMeterActivity)target;
    substitute.meterId = substitute.getIntent().getStringExtra("MeterId");
    substitute.meterType = substitute.getIntent().getIntExtra("MeterType", substitute.meterType);
  }
}
