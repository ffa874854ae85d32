/*
 * Copies the "LockModelId" string extra from the launching Intent into a BleScanActivity; unlike
 * the primitive extras, it has no fallback, so an absent extra leaves the field null.
 */
package com.valnevo.axz.landlord.ui.device.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BleScanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BleScanActivity substitute = (BleScanActivity)target;
    substitute.lockModelId = substitute.getIntent().getStringExtra("LockModelId");
  }
}
