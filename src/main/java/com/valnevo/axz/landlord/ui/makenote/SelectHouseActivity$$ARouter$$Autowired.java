/*
 * When ARouter injects into SelectHouseActivity, copies the "houseInfoDetailId" extra into the
 * field of the same name. That value is then passed to each of the activity's three pages.
 */
package com.valnevo.axz.landlord.ui.makenote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectHouseActivity substitute = (SelectHouseActivity)target;
    // Becomes null when the extra is absent, replacing the "" default.
    substitute.houseInfoDetailId = substitute.getIntent().getStringExtra("houseInfoDetailId");
  }
}
