/*
 * Copies the launching Intent's "HouseInfoDetailId" string extra and
 * "HouseTenantBean.TenantInfoListDTO" Parcelable extra into the matching fields of the
 * AddLivingPersonAPIActivity passed in as target.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseTenantBean;

public class AddLivingPersonAPIActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target; a missing dto extra leaves dto
    // null, which the activity treats as adding a new tenant.
    AddLivingPersonAPIActivity substitute = (AddLivingPersonAPIActivity)target;
    substitute.houseInfoDetailId = substitute.getIntent().getStringExtra("HouseInfoDetailId");
    substitute.dto = (HouseTenantBean.TenantInfoListDTO) substitute.getIntent().getParcelableExtra("HouseTenantBean.TenantInfoListDTO");
  }
}
