/*
 * Copies the int extra "LeasingMode" from the launching Intent into
 * AddTenancyActivity.leasingMode, keeping the field's current value when the extra is absent. It
 * also looks up ARouter's SerializationService, which inject does not otherwise use.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddTenancyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTenancyActivity substitute = (AddTenancyActivity)target;
    substitute.leasingMode = substitute.getIntent().getIntExtra("LeasingMode", substitute.leasingMode);
  }
}
