/*
 * Copies the parcelable "RoomBean" extra of the launching intent into
 * HSContractRenewalActivity.roomBean when inject is called with that activity. initView
 * dereferences roomBean right away, so injection has to happen before it runs.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;

public class HSContractRenewalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HSContractRenewalActivity substitute = (HSContractRenewalActivity)target;
    substitute.roomBean = (RoomBean) substitute.getIntent().getParcelableExtra("RoomBean");
  }
}
