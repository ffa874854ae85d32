/*
 * Copies two route extras from the launching intent into a ConfirmOrderActivity when ARouter
 * injects it: the int "Type" and the serializable "ServiceMealList".
 */
package com.valnevo.axz.landlord.ui.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    // If the intent has no "Type" extra, getIntExtra returns the field's current value, so type
    // keeps its default of 0.
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);

    // A missing extra leaves serviceMealList null, which the activity checks before each loop over
    // it.
    substitute.serviceMealList = (ArrayList<com.valnevo.axz.landlord.bean.vo.service.ServiceMealBean>)substitute.getIntent().getSerializableExtra("ServiceMealList");
  }
}
