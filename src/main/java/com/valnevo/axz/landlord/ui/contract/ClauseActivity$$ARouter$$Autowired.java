/*
 * Fills a ClauseActivity's title from the string extra named "Title" on the Intent that started
 * it, when ARouter runs injection on that activity.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClauseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClauseActivity substitute = (ClauseActivity)target;
    // Null if no such extra was sent.
    substitute.title = substitute.getIntent().getStringExtra("Title");
  }
}
