/*
 * Fills a ChooseHouseEntireTenancyFragment's lockDto and bindType from its arguments bundle: the
 * parcelable under "LockListBean.ListDTO" and the int under "BindType". The fragment must already
 * have arguments set when inject runs.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class ChooseHouseEntireTenancyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseHouseEntireTenancyFragment substitute = (ChooseHouseEntireTenancyFragment)target;
    substitute.lockDto = (LockInfoBean) substitute.getArguments().getParcelable("LockListBean.ListDTO");
    // Bundle.getInt returns 0 when "BindType" is absent, and the fragment treats 0 as a first-time
    // bind rather than a rebind.
    substitute.bindType = substitute.getArguments().getInt("BindType");
  }
}
