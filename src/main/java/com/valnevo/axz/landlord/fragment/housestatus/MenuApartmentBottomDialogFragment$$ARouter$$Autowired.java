/*
 * Fills MenuApartmentBottomDialogFragment.dto from the fragment's arguments bundle by reading the
 * Parcelable stored under the key ApartmentBean.ListDTO.
 */
package com.valnevo.axz.landlord.fragment.housestatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentBean;

public class MenuApartmentBottomDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MenuApartmentBottomDialogFragment substitute = (MenuApartmentBottomDialogFragment)target;
    // getArguments is dereferenced directly, so the fragment must be created with arguments. If
    // the key is missing, dto ends up null.
    substitute.dto = (ApartmentBean.ListDTO) substitute.getArguments().getParcelable("ApartmentBean.ListDTO");
  }
}
