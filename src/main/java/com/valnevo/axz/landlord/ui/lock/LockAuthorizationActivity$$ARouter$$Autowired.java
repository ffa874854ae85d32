/*
 * Reads the ARouter extra "LockAuthorizationActDto" from the activity's launch Intent into its dto
 * field. The activity reads dto in getHouseLock, so inject must run before that.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.LockAuthorizationActDto;

public class LockAuthorizationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LockAuthorizationActivity substitute = (LockAuthorizationActivity)target;
    // getParcelableExtra returns null when the extra is absent, so dto is then null.
    substitute.dto = (LockAuthorizationActDto) substitute.getIntent().getParcelableExtra("LockAuthorizationActDto");
  }
}
