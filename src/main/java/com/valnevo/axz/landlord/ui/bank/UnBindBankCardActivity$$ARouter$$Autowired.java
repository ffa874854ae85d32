/*
 * Sets UnBindBankCardActivity's bankName and cardNo from the "BankName" and "CardNo" string extras
 * of its launching Intent.
 */
package com.valnevo.axz.landlord.ui.bank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnBindBankCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnBindBankCardActivity substitute = (UnBindBankCardActivity)target;
    // A missing extra yields null, which replaces the field's "" default.
    substitute.bankName = substitute.getIntent().getStringExtra("BankName");
    substitute.cardNo = substitute.getIntent().getStringExtra("CardNo");
  }
}
