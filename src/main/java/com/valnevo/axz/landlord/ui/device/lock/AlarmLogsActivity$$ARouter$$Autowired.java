/*
 * Fills AlarmLogsActivity's lockDto with the parcelable extra stored under "LockListBean.ListDTO"
 * in the launching intent, the name given in the field's @Autowired annotation; ARouter's
 * SerializationService is also looked up on each inject call.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class AlarmLogsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlarmLogsActivity alarmLogsActivity = (AlarmLogsActivity)target;
    alarmLogsActivity.lockDto = alarmLogsActivity.getIntent().getParcelableExtra("LockListBean.ListDTO");
  }
}
