/*
 * Holds the current staff member's permission record in a lazily created singleton and turns it
 * into yes/no checks for each feature area, plus a dialog for refused actions. A user type of 3
 * passes every check; any other type passes only where the matching record field equals 1. Because
 * getUserType reports 3 when no record is set, every check returns true until setPermissionsVo
 * stores a record.
 */
package com.valnevo.axz.landlord.bean.provider;

import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.StaffPermissionsVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;

public class PermissionsManager {
    private static volatile PermissionsManager instance;

    private PermissionsManager() { }

    /**
     * Double-checked locking with a volatile field keeps one instance even when threads race on
     * first use.
     */
    public static PermissionsManager getInst() {
        if (instance == null) {
            synchronized (PermissionsManager.class) {
                if (instance == null) {
                    instance = new PermissionsManager();
                }
            }
        }
        return instance;
    }

    /**
     * 员工权限
     */
    private StaffPermissionsVo permissionsVo;

    /**
     * 设置员工权限
     *
     * @param permissionsVo
     */
    public void setPermissionsVo(StaffPermissionsVo permissionsVo) {
        this.permissionsVo = permissionsVo;
    }

    /**
     * @return 获取员工权限
     */
    public StaffPermissionsVo getPermissionsVo() {
        return permissionsVo;
    }

    /**
     * @return 获取员工类型
     */
    public int getUserType() {
        // No record counts as type 3, which makes every permission check below return true.
        if (permissionsVo == null) {
            return 3;
        }
        return permissionsVo.getUserType();
    }

    /**
     * @return 获取房源管理权限
     */
    public boolean getListings() {
        // Type 3 returns early, so permissionsVo is read only when it is non-null; for any other
        // type, a value of 1 grants access and 0 or any other number denies it.
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getListings() == 1;
    }

    /**
     * @return 获取设备管理权限
     */
    public boolean getDevice() {
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getDevice() == 1;
    }

    /**
     * @return 获取财务管理权限
     */
    public boolean getFinance() {
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getFinance() == 1;
    }

    /**
     * @return 获取记事本权限
     */
    public boolean getMakeANote() {
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getMake_a_note() == 1;
    }

    /**
     * @return 获取租客管理权限
     */
    public boolean getTenantManagement() {
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getTenant_management() == 1;
    }

    /**
     * @return 获取合同管理权限
     */
    public boolean getContractManagement() {
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getContract_management() == 1;
    }

    /**
     * @return 获取账单管理权限
     */
    public boolean getBillManagement() {
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getBill_management() == 1;
    }

    /**
     * @return 获取门店管理权限
     */
    public boolean getStoreManagement() {
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getStore_management() == 1;
    }

    /**
     * @return 获取员工管理权限
     */
    public boolean getStaffManagement() {
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getStaff_management() == 1;
    }

    /**
     * @return 获取订单中心权限
     */
    public boolean getOrderCenter() {
        if (getUserType() == 3) {
            return true;
        }
        return permissionsVo.getOrder_center() == 1;
    }

    /**
     * @return 获取水电价格设置权限
     */
    public boolean getWaterSetting() {
        if (getUserType() == 3) {
            return true;
        }
        // Example: user type 1 with water_electricity_price_setting 0 returns false, while the
        // same record with type 3 returns true.
        return permissionsVo.getWater_electricity_price_setting() == 1;
    }

    /**
     * 提示无权限
     * @param activity
     */
    public void showDialogPermissions(BaseActivity activity){
        PermissionsDialogFragment dialog = PermissionsDialogFragment.getInstance();
        // If the dialog from getInstance is already added, return at once so it is not shown a
        // second time.
        if (dialog.isAdded())return;
        dialog.setContent("暂无操作权限");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                // The confirm button only closes the dialog; nothing else happens on confirm.
                dialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(),null);
    }
}
