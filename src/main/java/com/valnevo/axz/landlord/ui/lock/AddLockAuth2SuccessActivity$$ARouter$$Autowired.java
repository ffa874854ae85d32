/*
 * Injects the Pwd string extra into AddLockAuth2SuccessActivity.pwd; getStringExtra leaves the
 * field null when the launching Intent lacks that key, and the screen then shows empty text.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddLockAuth2SuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddLockAuth2SuccessActivity substitute = (AddLockAuth2SuccessActivity)target;
    substitute.pwd = substitute.getIntent().getStringExtra("Pwd");
  }
}
