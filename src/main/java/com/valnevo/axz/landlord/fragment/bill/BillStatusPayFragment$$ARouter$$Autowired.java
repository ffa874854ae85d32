/*
 * Copies the "Status" and "Type" integers from a BillStatusPayFragment's arguments into its status
 * and type fields when ARouter injects it.
 */
package com.valnevo.axz.landlord.fragment.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillStatusPayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillStatusPayFragment substitute = (BillStatusPayFragment)target;
    // getArguments() must be non-null here, and a missing key reads as 0.
    substitute.status = substitute.getArguments().getInt("Status");
    substitute.type = substitute.getArguments().getInt("Type");
  }
}
