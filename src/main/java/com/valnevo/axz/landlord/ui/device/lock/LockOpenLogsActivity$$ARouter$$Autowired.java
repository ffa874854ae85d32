/*
 * Fills a LockOpenLogsActivity's imei, lockInfoId and authTypeId fields from the string and int
 * extras of the intent that started it; the target must be that activity type or the cast fails.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LockOpenLogsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LockOpenLogsActivity substitute = (LockOpenLogsActivity)target;
    substitute.imei = substitute.getIntent().getStringExtra("IMEI");


    substitute.lockInfoId = substitute.getIntent().getStringExtra("LockInfoId");


    // A missing AuthTypeId extra keeps the field's existing value instead of overwriting it.
    substitute.authTypeId = substitute.getIntent().getIntExtra("AuthTypeId", substitute.authTypeId);

  }
}
