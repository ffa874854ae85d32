/*
 * Reads the "RoomBean" parcelable extra from the launching Intent into HSCertificateScanActivity's
 * package-private roomBean field during ARouter field injection.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;

public class HSCertificateScanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HSCertificateScanActivity substitute = (HSCertificateScanActivity)target;
    // The sender must put a RoomBean under exactly this key. A missing extra leaves the field
    // null, and initView dereferences it straight away.
    substitute.roomBean = (RoomBean) substitute.getIntent().getParcelableExtra("RoomBean");
  }
}
