/*
 * Copies the integer under the "Type" key of the fragment's argument bundle into
 * MakeNoteFragment.type when ARouter injects it; Bundle.getInt gives 0 for a missing key, which
 * replaces the field's initial 7.
 */
package com.valnevo.axz.landlord.fragment.makenote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MakeNoteFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MakeNoteFragment substitute = (MakeNoteFragment)target;
    substitute.type = substitute.getArguments().getInt("Type");
  }
}
