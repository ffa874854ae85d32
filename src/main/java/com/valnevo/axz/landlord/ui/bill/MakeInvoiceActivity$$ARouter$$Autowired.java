/*
 * Sets MakeInvoiceActivity.id from the Intent's string extra "Id" when ARouter injects that
 * activity. The key matches the @Autowired name, and a missing extra leaves id null.
 */
package com.valnevo.axz.landlord.ui.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MakeInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MakeInvoiceActivity substitute = (MakeInvoiceActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
