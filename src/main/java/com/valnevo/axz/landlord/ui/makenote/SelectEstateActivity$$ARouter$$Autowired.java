/*
 * Copies launch extras into SelectEstateActivity when ARouter injects into it. The "Type" int goes
 * into type and falls back to the field's current value when absent. The "Id" string goes into
 * estateId.
 */
package com.valnevo.axz.landlord.ui.makenote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectEstateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectEstateActivity substitute = (SelectEstateActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
    // getStringExtra returns null when "Id" is absent, so estateId's "" default is replaced by
    // null in that case.
    substitute.estateId = substitute.getIntent().getStringExtra("Id");
  }
}
