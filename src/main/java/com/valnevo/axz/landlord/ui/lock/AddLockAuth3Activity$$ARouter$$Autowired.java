/*
 * Fills the activity's routed fields from the Intent that launched it. CanSwitch keeps the field's
 * current value when the extra is absent. The two DTO extras come back null when missing. This
 * must run before the activity reads those fields.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.dto.RetryAuthLockDto;

public class AddLockAuth3Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddLockAuth3Activity substitute = (AddLockAuth3Activity)target;
    substitute.canSwitch = substitute.getIntent().getBooleanExtra("CanSwitch", substitute.canSwitch);
    substitute.dto = (AddLockAuthDto) substitute.getIntent().getParcelableExtra("AddLockAuthDto");
    substitute.retryAuthLockDto = (RetryAuthLockDto) substitute.getIntent().getParcelableExtra("RetryAuthLockDto");
  }
}
