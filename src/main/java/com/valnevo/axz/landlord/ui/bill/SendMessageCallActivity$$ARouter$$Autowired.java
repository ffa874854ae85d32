/*
 * Sets SendMessageCallActivity's billBySingleVo from the Parcelable extra "BillBySingleVo" of its
 * launching intent. The field stays null when the extra is absent, and the cast fails if a
 * Parcelable of another type is stored under that key.
 */
package com.valnevo.axz.landlord.ui.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;

public class SendMessageCallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendMessageCallActivity substitute = (SendMessageCallActivity)target;
    substitute.billBySingleVo = (BillBySingleVo) substitute.getIntent().getParcelableExtra("BillBySingleVo");
  }
}
