/*
 * Copies the "LockModelId" string extra of the launching intent into a ScanDeviceActivity's
 * lockModelId field when ARouter injects into it. The target passed in must be that activity,
 * because it is cast without a check.
 */
package com.valnevo.axz.landlord.ui.device.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanDeviceActivity substitute = (ScanDeviceActivity)target;
    substitute.lockModelId = substitute.getIntent().getStringExtra("LockModelId");
  }
}
