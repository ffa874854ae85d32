/*
 * Fills HouseExtendFlatsItemFragment.type from the "Type" int in the fragment's arguments when
 * inject runs, so a missing key gives Bundle.getInt's default of 0 in place of the field's initial
 * 1.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseExtendFlatsItemFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseExtendFlatsItemFragment substitute = (HouseExtendFlatsItemFragment)target;
    substitute.type = substitute.getArguments().getInt("Type");
  }
}
