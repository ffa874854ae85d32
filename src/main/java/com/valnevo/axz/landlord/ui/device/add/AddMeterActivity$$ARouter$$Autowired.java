/*
 * Copies launch extras into an AddMeterActivity. The "MeterType" int and "IsFromHouse" boolean
 * extras overwrite those fields, and each one falls back to the field's current value when the
 * Intent lacks that extra, so field defaults survive.
 */
package com.valnevo.axz.landlord.ui.device.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddMeterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddMeterActivity substitute = (AddMeterActivity)target;
    substitute.meterType = substitute.getIntent().getIntExtra("MeterType", substitute.meterType);
    substitute.isFromHouse = substitute.getIntent().getBooleanExtra("IsFromHouse", substitute.isFromHouse);
  }
}
