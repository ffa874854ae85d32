/*
 * Copies the route extras "MeterId" and "MeterType" from the launching intent into a
 * MeterRefundActivity's fields when ARouter injects it.
 */
package com.valnevo.axz.landlord.ui.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeterRefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeterRefundActivity substitute = (MeterRefundActivity)target;
    substitute.meterId = substitute.getIntent().getStringExtra("MeterId");
    // The field's current value is the default, so a missing "MeterType" extra leaves meterType
    // unchanged.
    substitute.meterType = substitute.getIntent().getIntExtra("MeterType", substitute.meterType);
  }
}
