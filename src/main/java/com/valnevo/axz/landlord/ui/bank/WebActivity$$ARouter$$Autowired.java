/*
 * Copies the "WebUrl" string extra of the launching Intent into WebActivity.url, which initView
 * then loads; a missing extra leaves url null.
 */
package com.valnevo.axz.landlord.ui.bank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("WebUrl");
  }
}
