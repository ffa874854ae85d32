/*
 * Copies two routed intent extras into an ApartmentDetailActivity: the parcelable apartment entry,
 * and the house status id.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApartmentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApartmentDetailActivity substitute = (ApartmentDetailActivity)target;
    substitute.dto = substitute.getIntent().getParcelableExtra("ApartmentBean.ListDTO");
    // Passing the field as the default keeps its current value, zero unless already set, when the
    // extra is missing.
    substitute.houseStatusId = substitute.getIntent().getIntExtra("HouseStatusId", substitute.houseStatusId);
  }
}
