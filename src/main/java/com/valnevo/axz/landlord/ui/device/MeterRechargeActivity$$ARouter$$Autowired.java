/*
 * Copies the "MeterId" string extra and "MeterType" int extra from a MeterRechargeActivity's
 * launching Intent into its fields. A missing "MeterType" leaves the field's current value, and 0
 * means an electricity meter.
 */
package com.valnevo.axz.landlord.ui.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeterRechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeterRechargeActivity substitute = (MeterRechargeActivity)target;
    substitute.meterId = substitute.getIntent().getStringExtra("MeterId");
    substitute.meterType = substitute.getIntent().getIntExtra("MeterType", substitute.meterType);
  }
}
