/*
 * Fills RentFreeBillActivity.rentFreeBillList from the Serializable extra named data, cast to
 * ArrayList. When the extra is absent, the field becomes null.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class RentFreeBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RentFreeBillActivity substitute = (RentFreeBillActivity)target;
    substitute.rentFreeBillList = (ArrayList) substitute.getIntent().getSerializableExtra("data");
  }
}
