/*
 * Reads the Parcelable extra "BillBySingleVo" from ThirdReceiveActivity's launching intent into
 * its billBySingleVo field. The field stays null when the extra is missing, and initView then
 * leaves every bill and tenant view unfilled.
 */
package com.valnevo.axz.landlord.ui.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;

public class ThirdReceiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThirdReceiveActivity substitute = (ThirdReceiveActivity)target;
    substitute.billBySingleVo = (BillBySingleVo) substitute.getIntent().getParcelableExtra("BillBySingleVo");
  }
}
