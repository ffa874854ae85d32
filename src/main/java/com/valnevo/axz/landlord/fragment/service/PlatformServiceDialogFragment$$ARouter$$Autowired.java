/*
 * Fills a PlatformServiceDialogFragment from its arguments bundle when ARouter injects into it. It
 * sets platformService from the "PlatformServiceBean" parcelable, datas from the "DiscountList"
 * serializable and count from the "Count" int.
 */
package com.valnevo.axz.landlord.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;

import java.util.ArrayList;

public class PlatformServiceDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlatformServiceDialogFragment substitute = (PlatformServiceDialogFragment)target;
    // Returns null if the key is absent, and the fragment's init dereferences platformService
    // right away.
    substitute.platformService = (PlatformServiceBean) substitute.getArguments().getParcelable("PlatformServiceBean");
    // The generic element type is not checked by this cast; a wrong element type only fails when
    // the fragment reads an entry.
    substitute.datas = (ArrayList<com.valnevo.axz.landlord.bean.vo.PlatformServicePriceBean>)substitute.getArguments().getSerializable("DiscountList");
    // Defaults to 0 when absent; the fragment's init overwrites it with the used-room count
    // anyway.
    substitute.count = substitute.getArguments().getInt("Count");
  }
}
