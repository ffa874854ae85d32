/*
 * Fills the fields of an AddLivingPersonActivity from the intent that started it: a parcelable
 * LivingPersonBean under "LivingPersonBean", an int under "Position" and a boolean under "IsEdit".
 * It runs when injection is requested for that activity.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;

public class AddLivingPersonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddLivingPersonActivity substitute = (AddLivingPersonActivity)target;
    substitute.bean = substitute.getIntent().getParcelableExtra("LivingPersonBean");
    // A missing extra leaves the field as it was, because the field's current value is passed as
    // the default.
    substitute.position = substitute.getIntent().getIntExtra("Position", substitute.position);
    substitute.isEdit = substitute.getIntent().getBooleanExtra("IsEdit", substitute.isEdit);
  }
}
