/*
 * Copies the parcelable extra keyed "BillBySingleVo" from the launching Intent into
 * CodeReceiveActivity.billBySingleVo when ARouter injects that activity.
 */
package com.valnevo.axz.landlord.ui.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;

public class CodeReceiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodeReceiveActivity substitute = (CodeReceiveActivity)target;
    // The key must match the @Autowired name on the field, and if the Intent has no such extra the
    // field is set to null, which initView checks for.
    substitute.billBySingleVo = (com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo)substitute.getIntent().getParcelableExtra("BillBySingleVo");
  }
}
