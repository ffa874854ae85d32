/*
 * Copies the launching Intent's "Id" string extra into OrderDetailActivity's id field when ARouter
 * injects the activity, and looks up ARouter's SerializationService; requestData later sends that
 * id to load the order.
 */
package com.valnevo.axz.landlord.ui.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
