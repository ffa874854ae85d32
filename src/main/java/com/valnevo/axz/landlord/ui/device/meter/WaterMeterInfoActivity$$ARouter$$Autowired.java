/*
 * Fills WaterMeterInfoActivity.meterId from the launch intent's "MeterId" string extra when
 * ARouter injects the target activity, and also fetches a SerializationService through ARouter.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaterMeterInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaterMeterInfoActivity substitute = (WaterMeterInfoActivity)target;
    // If the intent carries no "MeterId" extra, getStringExtra returns null, and that null then
    // goes into the detail request and every route the activity opens.
    substitute.meterId = substitute.getIntent().getStringExtra("MeterId");
  }
}
