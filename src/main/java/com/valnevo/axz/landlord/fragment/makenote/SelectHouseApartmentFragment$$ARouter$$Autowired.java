/*
 * Fills the fragment's selectPosition from its arguments before use: inject casts the target and
 * copies the "houseInfoDetailId" string, which the row binder compares with each row's id to mark
 * the chosen house.
 */
package com.valnevo.axz.landlord.fragment.makenote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectHouseApartmentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectHouseApartmentFragment substitute = (SelectHouseApartmentFragment)target;
    // Bundle.getString returns null when the key is absent, which replaces the "" default; a null
    // here never equals a row id, so no row is shown as selected.
    substitute.selectPosition = substitute.getArguments().getString("houseInfoDetailId");
  }
}
