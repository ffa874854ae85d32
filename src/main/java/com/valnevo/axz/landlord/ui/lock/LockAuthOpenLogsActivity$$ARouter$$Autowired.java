/*
 * Copies the LockInfoId, AuthorizationTypeId and BatchId intent extras into
 * LockAuthOpenLogsActivity's fields when inject is called. A missing AuthorizationTypeId keeps the
 * field's current value, while either string field becomes null when its extra is absent.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LockAuthOpenLogsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LockAuthOpenLogsActivity substitute = (LockAuthOpenLogsActivity)target;
    substitute.lockInfoId = substitute.getIntent().getStringExtra("LockInfoId");
    substitute.authorizationTypeId = substitute.getIntent().getIntExtra("AuthorizationTypeId", substitute.authorizationTypeId);
    substitute.batchId = substitute.getIntent().getStringExtra("BatchId");
  }
}
