/*
 * Keeps one shared list of audit status options behind a lazily created singleton; callers replace
 * the list through the setter and read it through the getter.
 */
package com.valnevo.axz.landlord.bean.provider;

import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核状态管理类
 */
public class HSAuditStatusProvider {

    private static volatile HSAuditStatusProvider instance;

    private HSAuditStatusProvider() {
    }

    public static HSAuditStatusProvider getInst() {
        // The unlocked check skips the lock once the instance exists; the recheck under the lock
        // stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (HSAuditStatusProvider.class) {
                if (instance == null) {
                    instance = new HSAuditStatusProvider();
                }
            }
        }
        return instance;
    }

    private List<DictChannelNameVo> auditStatusList = new ArrayList<>();

    public List<DictChannelNameVo> getAuditStatusList() {
        return auditStatusList;
    }

    public void setAuditStatusList(List<DictChannelNameVo> auditStatusList) {
        this.auditStatusList = auditStatusList;
    }
}
