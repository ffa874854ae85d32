/*
 * Fills CheckFailActivity's checkFailList from the launching intent's serializable extra under the
 * key "CheckFailList", so the list is on the activity object before code that reads it runs.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class CheckFailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckFailActivity substitute = (CheckFailActivity)target;
    // The cast is unchecked, so the sender must have stored an ArrayList of CheckFailBean under
    // this same key.
    substitute.checkFailList = (ArrayList<com.valnevo.axz.landlord.bean.vo.edit.CheckFailBean>)substitute.getIntent().getSerializableExtra("CheckFailList");
  }
}
