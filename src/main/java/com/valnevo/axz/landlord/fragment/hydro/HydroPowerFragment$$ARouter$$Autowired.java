/*
 * Fills HydroPowerFragment.type from the fragment's argument bundle under the key "Type". The
 * fragment must have arguments set, and getInt returns 0 when the key is absent.
 */
package com.valnevo.axz.landlord.fragment.hydro;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HydroPowerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HydroPowerFragment substitute = (HydroPowerFragment)target;
    substitute.type = substitute.getArguments().getInt("Type");
  }
}
