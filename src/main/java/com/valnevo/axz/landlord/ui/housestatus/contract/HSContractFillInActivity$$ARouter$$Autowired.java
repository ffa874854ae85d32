/*
 * Generated injector that, given an HSContractFillInActivity, reads the Parcelable extra
 * "HSContractBean" from its launching intent into the activity's hsContractBean field.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;

public class HSContractFillInActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up and stored, but inject only uses the Parcelable extra
    // below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HSContractFillInActivity substitute = (HSContractFillInActivity)target;
    // Leaves the field null when the intent carries no such extra.
    substitute.hsContractBean = substitute.getIntent().getParcelableExtra("HSContractBean");
  }
}
