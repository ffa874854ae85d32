/*
 * Copies the "IMEI" and "LockModelId" intent extras into AddLockActivity's imei and lockModelId
 * fields when inject is called; a missing extra leaves its field null.
 */
package com.valnevo.axz.landlord.ui.device.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddLockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Fails with a ClassCastException if the target is not an AddLockActivity.
    AddLockActivity substitute = (AddLockActivity)target;
    substitute.imei = substitute.getIntent().getStringExtra("IMEI");
    substitute.lockModelId = substitute.getIntent().getStringExtra("LockModelId");
  }
}
