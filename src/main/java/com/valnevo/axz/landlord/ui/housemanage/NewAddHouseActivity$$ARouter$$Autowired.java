/*
 * Copies the launching intent's extras into a NewAddHouseActivity before it uses them. The
 * Parcelable extra "HouseRoomListVo" goes into houseRoomListVo, and the int extra "Type" goes into
 * type.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomListVo;

public class NewAddHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewAddHouseActivity substitute = (NewAddHouseActivity)target;
    substitute.houseRoomListVo = (HouseRoomListVo) substitute.getIntent().getParcelableExtra("HouseRoomListVo");
    // Passing the field's own value as the default keeps the initial 1 (add mode) when the extra
    // is missing.
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
  }
}
