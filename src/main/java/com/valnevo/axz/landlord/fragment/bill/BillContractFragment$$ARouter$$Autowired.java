/*
 * Copies the int argument "Type" from the fragment's arguments Bundle into
 * BillContractFragment.type. Bundle.getInt yields 0 when the key is absent, which equals the
 * field's default.
 */
package com.valnevo.axz.landlord.fragment.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillContractFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillContractFragment substitute = (BillContractFragment)target;
    substitute.type = substitute.getArguments().getInt("Type");
  }
}
