/*
 * Copies the launching intent's "id" string extra into ReserveInfoActivity's id field when inject
 * receives that activity; without the extra, id becomes null. The target must be a
 * ReserveInfoActivity, or the cast fails.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReserveInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReserveInfoActivity substitute = (ReserveInfoActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
