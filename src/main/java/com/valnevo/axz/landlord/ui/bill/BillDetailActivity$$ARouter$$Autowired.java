/*
 * Copies the String extra "Id" and the int extra "Type" from BillDetailActivity's intent into its
 * fields. A missing Id gives null, while a missing Type keeps the field's existing value.
 */
package com.valnevo.axz.landlord.ui.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillDetailActivity substitute = (BillDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("Id");
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
  }
}
