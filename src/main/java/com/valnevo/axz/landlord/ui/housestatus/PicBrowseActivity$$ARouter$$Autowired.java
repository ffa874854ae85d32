/*
 * Fills PicBrowseActivity's picList and pos from the launching intent, reading the list as a
 * serializable extra under "PicList" and the start index as an int extra under "Pos".
 */
package com.valnevo.axz.landlord.ui.housestatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PicBrowseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicBrowseActivity substitute = (PicBrowseActivity)target;
    substitute.picList = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("PicList");
    // Passing the current pos as the default keeps its value when the intent has no "Pos" extra.
    substitute.pos = substitute.getIntent().getIntExtra("Pos", substitute.pos);
  }
}
