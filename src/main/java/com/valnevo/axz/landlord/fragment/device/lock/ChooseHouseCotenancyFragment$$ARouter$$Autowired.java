/*
 * Copies two values from the fragment's arguments bundle into its injected fields: the lock under
 * "LockListBean.ListDTO" as a Parcelable, and the bind mode under "BindType" as an int. inject
 * must run before either field is read. A missing key leaves the lock null and the bind mode 0,
 * which means a new binding.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class ChooseHouseCotenancyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseHouseCotenancyFragment substitute = (ChooseHouseCotenancyFragment)target;
    substitute.lockDto = (com.valnevo.axz.landlord.bean.vo.device.LockInfoBean)substitute.getArguments().getParcelable("LockListBean.ListDTO");
    substitute.bindType = substitute.getArguments().getInt("BindType");
  }
}
