/*
 * ARouter injector for AddRoomActivity: inject casts the target and copies the Parcelable extra
 * keyed "RoomInfoBean" from the target's launching Intent into its roomInfoBean field. It also
 * looks up SerializationService from ARouter into a field.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomInfoBean;

public class AddRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddRoomActivity substitute = (AddRoomActivity)target;
    substitute.roomInfoBean = substitute.getIntent().getParcelableExtra("RoomInfoBean");
  }
}
