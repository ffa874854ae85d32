/*
 * Copies route extras into BillCancelActivity's fields when inject is called with that activity:
 * the parcelable under "BillBySingleVo" and the int under "Type". The current value of type is
 * passed as the default, so a missing Type extra leaves the field unchanged, which is 0 for an
 * unset int.
 */
package com.valnevo.axz.landlord.ui.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;

public class BillCancelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillCancelActivity substitute = (BillCancelActivity)target;
    substitute.billBySingleVo = (BillBySingleVo) substitute.getIntent().getParcelableExtra("BillBySingleVo");
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
  }
}
