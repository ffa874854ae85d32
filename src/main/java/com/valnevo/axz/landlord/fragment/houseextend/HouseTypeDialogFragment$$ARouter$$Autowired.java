/*
 * Fills HouseTypeDialogFragment's houseType field from the Parcelable stored under HouseTypeDto in
 * its arguments when ARouter injects the fragment.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.ExtensionApartmentDetailBean;

public class HouseTypeDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseTypeDialogFragment substitute = (HouseTypeDialogFragment)target;
    // getArguments() must be non-null here, so the dialog has to be created with an arguments
    // bundle; a missing key leaves houseType null.
    substitute.houseType = (ExtensionApartmentDetailBean.HouseTypeListDTO)substitute.getArguments().getParcelable("HouseTypeDto");
  }
}
