/*
 * Copies the launching intent's "RoomType" int and "MeterDto" parcelable into a
 * ChooseMeterActivity, keeping the current roomType when that extra is absent.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.MeterDto;

public class ChooseMeterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseMeterActivity substitute = (ChooseMeterActivity)target;
    substitute.roomType = substitute.getIntent().getIntExtra("RoomType", substitute.roomType);
    // No fallback here, and initView reads meterDto at once, so the launcher must put this extra.
    substitute.meterDto = (MeterDto) substitute.getIntent().getParcelableExtra("MeterDto");
  }
}
