/*
 * Copies AddStaffActivity's routed fields from the Intent that started it. The int extra "Type"
 * keeps the field's current value when absent, and the parcelable extra "StaffListVo" is cast into
 * staffListVo. It first looks up ARouter's SerializationService.
 */
package com.valnevo.axz.landlord.ui.staff;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.StaffListVo;

public class AddStaffActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddStaffActivity substitute = (AddStaffActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
    substitute.staffListVo = (StaffListVo) substitute.getIntent().getParcelableExtra("StaffListVo");
  }
}
