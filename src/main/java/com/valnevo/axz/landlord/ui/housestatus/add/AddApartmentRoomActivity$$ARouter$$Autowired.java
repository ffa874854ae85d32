/*
 * Copies the launching intent's "ApartmentHouses" serializable extra into the activity's datas
 * field when inject is called with that activity. The cast requires the target to be an
 * AddApartmentRoomActivity and the extra to hold ApartmentHouseBean items.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class AddApartmentRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddApartmentRoomActivity substitute = (AddApartmentRoomActivity)target;
    substitute.datas = (java.util.ArrayList<com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentHouseBean>)substitute.getIntent().getSerializableExtra("ApartmentHouses");
  }
}
