/*
 * Copies three launch-intent extras into the activity's fields. type and totalAmount keep their
 * current values when "Type" or "TotalAmount" is absent, while orderResp is read from the
 * "ServiceOrderResp" parcelable extra.
 */
package com.valnevo.axz.landlord.ui.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.service.ServiceOrderResp;

public class TransferPublicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferPublicActivity substitute = (TransferPublicActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
    substitute.totalAmount = substitute.getIntent().getDoubleExtra("TotalAmount", substitute.totalAmount);
    // No default is passed here, so orderResp is overwritten even when the extra is missing.
    substitute.orderResp = (ServiceOrderResp) substitute.getIntent().getParcelableExtra("ServiceOrderResp");
  }
}
