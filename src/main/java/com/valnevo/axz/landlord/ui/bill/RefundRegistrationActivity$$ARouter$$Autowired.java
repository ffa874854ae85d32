/*
 * Fills RefundRegistrationActivity's totalAmount and id from the string extras "TotalAmount" and
 * "Id" of its launching intent.
 */
package com.valnevo.axz.landlord.ui.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundRegistrationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundRegistrationActivity substitute = (RefundRegistrationActivity)target;
    // A missing extra leaves the field null. The keys must match exactly what the caller put into
    // the intent.
    substitute.totalAmount = substitute.getIntent().getStringExtra("TotalAmount");
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
