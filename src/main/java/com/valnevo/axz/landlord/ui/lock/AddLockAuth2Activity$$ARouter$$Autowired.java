/*
 * Copies values from the launching Intent's extras into an AddLockAuth2Activity when ARouter
 * injects it: one boolean flag and two parcelable DTOs, each read under the extra key shown.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.dto.RetryAuthLockDto;

public class AddLockAuth2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddLockAuth2Activity substitute = (AddLockAuth2Activity)target;
    // Falls back to the field's current value when the CanSwitch extra is absent, so the
    // activity's own initializer acts as the default.
    substitute.canSwitch = substitute.getIntent().getBooleanExtra("CanSwitch", substitute.canSwitch);
    substitute.dto = (AddLockAuthDto) substitute.getIntent().getParcelableExtra("AddLockAuthDto");
    substitute.retryAuthLockDto = (RetryAuthLockDto) substitute.getIntent().getParcelableExtra("RetryAuthLockDto");
  }
}
