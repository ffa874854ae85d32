/*
 * Copies the int extra "Type" from BillListActivity's intent into its type field. When the extra
 * is absent, it keeps the field's current value, which the activity initialises to 0.
 */
package com.valnevo.axz.landlord.ui.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillListActivity substitute = (BillListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
  }
}
