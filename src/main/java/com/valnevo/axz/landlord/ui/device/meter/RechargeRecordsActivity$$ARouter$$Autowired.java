/*
 * Copies the MeterId string extra from the launching Intent into RechargeRecordsActivity.meterId
 * when ARouter injects that activity.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeRecordsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeRecordsActivity substitute = (RechargeRecordsActivity)target;
    // An absent extra leaves meterId null, and that null value is then sent as meterInfoId with
    // each records request.
    substitute.meterId = substitute.getIntent().getStringExtra("MeterId");
  }
}
