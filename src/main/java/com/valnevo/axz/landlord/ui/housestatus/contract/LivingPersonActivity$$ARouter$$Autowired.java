/*
 * Fills LivingPersonActivity.hsContractBean from the intent's "HSContractBean" parcelable extra.
 * If the extra is missing, the field is set to null.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;

public class LivingPersonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivingPersonActivity substitute = (LivingPersonActivity)target;
    substitute.hsContractBean = (HSContractBean) substitute.getIntent().getParcelableExtra("HSContractBean");
  }
}
