/*
 * Fills the routed fields of a UseMeterRecordActivity from its launch Intent. If there is no
 * "MeterType" int extra, meterType keeps its current value. If there is no "MeterId" extra,
 * meterId becomes null.
 */
package com.valnevo.axz.landlord.ui.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UseMeterRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is this activity. Any other object throws ClassCastException.
    UseMeterRecordActivity substitute = (UseMeterRecordActivity)target;
    substitute.meterType = substitute.getIntent().getIntExtra("MeterType", substitute.meterType);
    substitute.meterId = substitute.getIntent().getStringExtra("MeterId");
  }
}
