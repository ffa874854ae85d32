/*
 * Copies the "houseInfoDetailId" string from the fragment's arguments bundle into its
 * selectPosition field when ARouter injection runs. A missing key makes getString return null,
 * which replaces the "" default.
 */
package com.valnevo.axz.landlord.fragment.makenote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectHouseSharingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectHouseSharingFragment substitute = (SelectHouseSharingFragment)target;
    substitute.selectPosition = substitute.getArguments().getString("houseInfoDetailId");
  }
}
