/*
 * Fills MakeNoteRecordActivity's injected fields from the intent that launched it, and must run
 * before the activity reads them. Type and Status keep their current field values when the extra
 * is absent, which is 0 for unset ints. MakeNoteVo is read as a Parcelable and becomes null when
 * it was not passed.
 */
package com.valnevo.axz.landlord.ui.makenote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.makenote.MakeNoteVo;

public class MakeNoteRecordActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        MakeNoteRecordActivity substitute = (MakeNoteRecordActivity) target;
        substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);

        substitute.status = substitute.getIntent().getIntExtra("Status", substitute.status);

        substitute.makeNoteVo = (MakeNoteVo) substitute.getIntent().getParcelableExtra("MakeNoteVo");

    }
}
