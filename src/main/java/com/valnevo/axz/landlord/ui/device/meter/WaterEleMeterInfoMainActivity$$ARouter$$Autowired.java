/*
 * Fills the activity's meterDto field from the Parcelable extra keyed "MeterDto" in its launching
 * intent. The target must be a WaterEleMeterInfoMainActivity, or the cast throws. If the extra is
 * absent, meterDto becomes null.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.MeterDto;

public class WaterEleMeterInfoMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaterEleMeterInfoMainActivity substitute = (WaterEleMeterInfoMainActivity)target;
    substitute.meterDto = (MeterDto) substitute.getIntent().getParcelableExtra("MeterDto");
  }
}
