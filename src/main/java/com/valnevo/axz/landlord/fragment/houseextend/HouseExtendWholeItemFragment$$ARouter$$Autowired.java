/*
 * Copies the "Status" and "Type" ints from the fragment's arguments Bundle into its status and
 * type fields when inject is called, after looking up ARouter's SerializationService.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseExtendWholeItemFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseExtendWholeItemFragment substitute = (HouseExtendWholeItemFragment)target;
    // The arguments Bundle must be set, and a missing key reads as 0, which replaces the field
    // default of 1.
    substitute.status = substitute.getArguments().getInt("Status");
    substitute.type = substitute.getArguments().getInt("Type");
  }
}
