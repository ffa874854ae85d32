/*
 * Copies the "EmergencyContact" and "EmergencyContactPhone" string extras of the launching intent
 * into the matching EmergencyContactActivity fields. A missing extra leaves its field null, and
 * initView puts both values into the edit fields.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EmergencyContactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EmergencyContactActivity substitute = (EmergencyContactActivity)target;
    substitute.EmergencyContact = substitute.getIntent().getStringExtra("EmergencyContact");
    substitute.EmergencyContactPhone = substitute.getIntent().getStringExtra("EmergencyContactPhone");
  }
}
