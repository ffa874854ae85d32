/*
 * Copies three launch extras into LockInfoActivity's fields. getHouseLock and the records button
 * read them, so injection must happen before initView.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LockInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LockInfoActivity substitute = (LockInfoActivity)target;
    // A missing LeasingMode keeps the field's current value, 0 unless set earlier; the two string
    // extras become null when absent.
    substitute.leasingMode = substitute.getIntent().getIntExtra("LeasingMode", substitute.leasingMode);
    substitute.houseInfoId = substitute.getIntent().getStringExtra("HouseInfoId");
    substitute.houseInfoDetailId = substitute.getIntent().getStringExtra("HouseInfoDetailId");
  }
}
