/*
 * Fills BookingLockActivity's datas from the intent extra named LockModelBeanList, read as a
 * Serializable and cast to an ArrayList of LockModelBean.
 */
package com.valnevo.axz.landlord.ui.device.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class BookingLockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookingLockActivity substitute = (BookingLockActivity)target;
    // If the extra is absent, datas is left null.
    substitute.datas = (ArrayList<com.valnevo.axz.landlord.bean.vo.device.LockModelBean>) substitute.getIntent().getSerializableExtra("LockModelBeanList");
  }
}
