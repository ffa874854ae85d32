/*
 * Fills BillDetailFragment.id from the "Id" string argument and type from the "Type" int argument.
 * A missing Id leaves id null and a missing Type gives 0, since those are what Bundle's getters
 * return.
 */
package com.valnevo.axz.landlord.fragment.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillDetailFragment substitute = (BillDetailFragment)target;
    substitute.id = substitute.getArguments().getString("Id");
    substitute.type = substitute.getArguments().getInt("Type");
  }
}
