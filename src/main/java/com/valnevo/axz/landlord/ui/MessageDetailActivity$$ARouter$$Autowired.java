/*
 * Fills MessageDetailActivity's messageNewsVo from the launching intent's Parcelable extra under
 * the key "MessageNewsVo". inject casts its argument, so the argument must be that activity, and
 * an absent extra leaves the field null.
 */
package com.valnevo.axz.landlord.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.MessageNewsVo;

public class MessageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailActivity substitute = (MessageDetailActivity)target;
    substitute.messageNewsVo = (MessageNewsVo) substitute.getIntent().getParcelableExtra("MessageNewsVo");
  }
}
