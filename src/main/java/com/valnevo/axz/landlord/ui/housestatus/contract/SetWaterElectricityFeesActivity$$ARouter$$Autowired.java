/*
 * Fills a SetWaterElectricityFeesActivity's hsContractBean from the Parcelable extra keyed
 * "HSContractBean" in its launching intent. This must run before the activity's initView, which
 * reads prices from the bean straight away.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;

public class SetWaterElectricityFeesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetWaterElectricityFeesActivity substitute = (SetWaterElectricityFeesActivity)target;
    substitute.hsContractBean = (HSContractBean) substitute.getIntent().getParcelableExtra("HSContractBean");
  }
}
