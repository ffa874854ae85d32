/*
 * Copies the launching Intent's extras into a ServicePayOrderActivity's routed fields, using each
 * extra key as named on the field's annotation.
 */
package com.valnevo.axz.landlord.ui.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.service.ServiceOrderResp;

public class ServicePayOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServicePayOrderActivity substitute = (ServicePayOrderActivity)target;
    // Primitive extras default to the field's current value, so a missing Type leaves 0 and a
    // missing TotalAmount leaves 0.0, since neither field has an initialiser.
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
    substitute.totalAmount = substitute.getIntent().getDoubleExtra("TotalAmount", substitute.totalAmount);
    // No default here: without the extra, orderResp becomes null, and the activity's payment
    // requests later call getId on it.
    substitute.orderResp = (ServiceOrderResp) substitute.getIntent().getParcelableExtra("ServiceOrderResp");
  }
}
