/*
 * Copies the launching Intent's "LockModelId" string extra into ZgScanDeviceActivity's lockModelId
 * field when ARouter injects the activity.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZgScanDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZgScanDeviceActivity substitute = (ZgScanDeviceActivity)target;
    // The field is left null when the Intent has no such extra.
    substitute.lockModelId = substitute.getIntent().getStringExtra("LockModelId");
  }
}
