/*
 * When ARouter injects a SeePhotoActivity, copies the "Title" and "ImageUrl" string extras of its
 * launching intent into its title and imageUrl fields; any other target fails the cast.
 */
package com.valnevo.axz.landlord.ui.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeePhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeePhotoActivity substitute = (SeePhotoActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("Title");
    substitute.imageUrl = substitute.getIntent().getStringExtra("ImageUrl");
  }
}
