/*
 * When ARouter injects an EleMeterInfoActivity, this copies the activity's MeterId intent extra
 * into meterId. A missing extra leaves meterId null, and a target of any other type makes the cast
 * throw.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EleMeterInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EleMeterInfoActivity substitute = (EleMeterInfoActivity)target;
    substitute.meterId = substitute.getIntent().getStringExtra("MeterId");
  }
}
