/*
 * When inject is called, copies the "landlordInfoId" and "phone" string extras from the launching
 * intent into CancelaccountActivity's fields of the same names. An absent extra leaves its field
 * null, and the target must be a CancelaccountActivity or the cast fails.
 */
package com.valnevo.axz.landlord.ui.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelaccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelaccountActivity substitute = (CancelaccountActivity)target;
    substitute.landlordInfoId = substitute.getIntent().getStringExtra("landlordInfoId");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
