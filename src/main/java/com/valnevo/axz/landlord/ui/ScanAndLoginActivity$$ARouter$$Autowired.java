/*
 * Copies the "Result" and "Type" extras from the launching intent into a ScanAndLoginActivity's
 * result and type fields whenever ARouter injection runs for it.
 */
package com.valnevo.axz.landlord.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanAndLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanAndLoginActivity substitute = (ScanAndLoginActivity)target;
    substitute.result = substitute.getIntent().getStringExtra("Result");
    // The current field value is the default, so a missing "Type" extra leaves type at its initial
    // 0.
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
  }
}
