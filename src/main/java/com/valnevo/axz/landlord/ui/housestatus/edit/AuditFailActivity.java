/*
 * Shows why an audit failed. The failure type comes from an intent extra and is shown as text. The
 * reason string is read as a JSON list, and the first element's content is shown. If parsing
 * throws, the raw reason string is shown instead.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.GsonUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.edit.CheckFailBean;

import java.util.List;

/**
 * The views are bound by AuditFailActivity_ViewBinding. The two strings are filled from intent
 * extras by AuditFailActivity$$ARouter$$Autowired.
 */
public class AuditFailActivity extends BaseActivity {

  @BindView(R.id.tv_audit_fail_type)
  TextView tv_audit_fail_type;
  @BindView(R.id.tv_reason)
  TextView tv_reason;

  @Autowired(name = "AuditFailType")
  String auditFailType;
  @Autowired(name = "AuditFailReason")
  String auditFailReason;

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    initStatus(R.color.white,true);

    tv_audit_fail_type.setText(auditFailType);
    try {
      // Reads the reason string as a JSON array of CheckFailBean items.
      List<CheckFailBean> beans = GsonUtils.fromJson(auditFailReason,GsonUtils.getListType(CheckFailBean.class));
      // A null or empty result leaves tv_reason unchanged, and only the first item is shown even
      // if there are several.
      if (beans!=null&&beans.size()>0){
        tv_reason.setText(beans.get(0).getContent());
      }
    }catch (Exception e){
      e.printStackTrace();
      tv_reason.setText(auditFailReason);
    }
  }

  @Override
  protected int getResId() {
    return R.layout.house_status_activity_audit_fail;
  }


}
