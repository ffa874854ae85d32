/*
 * Describes one entry in the house-status "more" menu. Its type field takes one of the int TYPE_
 * codes below, and icon, name, note and note colour describe how the entry is shown. Lombok adds a
 * no-arg constructor and one taking every field in declaration order.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 房源状态更多中的菜单类
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MenuBean {
    /**
     * Every TYPE_ value is distinct, so a switch on type can match each one exactly.
     */
    public static final int TYPE_CONTRACT_SIGN = 1;
    public static final int TYPE_CONTRACT_SIGN_STATUS = 2;
    public static final int TYPE_CANCEL_CONTRACT = 3;
    public static final int TYPE_RENEWAL = 4;
    public static final int TYPE_CANCEL_RENEWAL_CONTRACT = 5;
    public static final int TYPE_HANDLE_CHECK_IN = 6;
    public static final int TYPE_HANDLE_CHECK_OUT = 7;
    public static final int TYPE_SEND_SMS = 8;
    public static final int TYPE_ADD_NEW_BILL = 9;
    public static final int TYPE_CONTRACT_DETAIL = 10;
    public static final int TYPE_TENANT_INFO = 11;
    public static final int TYPE_EDIT_HOUSE_INFO = 12;
    public static final int TYPE_HISTORY_CONTRACT = 13;
    public static final int TYPE_LOCK_INFO = 14;
    public static final int TYPE_AUDIT_STATUS = 15;
    //房屋资质
    public static final int TYPE_HOUSE_QUALIFICATION = 16;
    public static final int TYPE_TURN_INTO_EMPTY_HOUSE= 17;
    public static final int TYPE_CLEAN_REPAIR = 18;
    public static final int TYPE_TURN_INTO_CLEAN_REPAIR = 19;
    public static final int TYPE_FREEZE_LOCK = 20;
    public static final int TYPE_THAW_LOCK = 21;
    public static final int TYPE_DELETE = 22;
    /**
     * Declared before 23 and 24 and skipping 25 to 29; lookups compare by value, so declaration
     * order has no effect.
     */
    public static final int TYPE_TENANT_AUTH = 30;
    public static final int TYPE_TEMP_AUTH = 31;
    public static final int TYPE_LIVING_FEE_RECHARGE = 23;
    public static final int TYPE_LIVING_FEE_REFUND = 24;
    // 选择电表
    public static final int TYPE_ELE = -1;
    // 选择水表
    public static final int TYPE_WATER = -2;
    /**
     * The all-args constructor takes these fields in this order, so reordering or adding a field
     * changes its signature for positional callers.
     */
    private int icon;
    /**
     * Expected to hold one of the TYPE_ codes, but nothing enforces that range.
     */
    private int type;
    private String menuName;
    private int childType;
    private String menuNote;
    /**
     * An int that defaults to 0 when left unset.
     */
    private int noteTextColor;

}
