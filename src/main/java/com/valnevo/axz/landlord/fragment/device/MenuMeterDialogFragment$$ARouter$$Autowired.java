/*
 * Fills the fragment's meterDto field from its arguments Bundle under the key
 * "MeterPageBean.ListDTO" when ARouter injects into it.
 */
package com.valnevo.axz.landlord.fragment.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.device.MeterPageBean;

public class MenuMeterDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MenuMeterDialogFragment substitute = (MenuMeterDialogFragment)target;
    // Needs a non-null arguments Bundle, so the fragment must be given its arguments before
    // injection runs.
    substitute.meterDto = (MeterPageBean.ListDTO) substitute.getArguments().getParcelable("MeterPageBean.ListDTO");
  }
}
