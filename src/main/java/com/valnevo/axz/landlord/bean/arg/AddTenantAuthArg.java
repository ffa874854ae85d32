package com.valnevo.axz.landlord.bean.arg;

import java.util.List;

import lombok.Data;

/**
 * Arguments for granting a tenant lock access. Unset int fields read as 0, so an omitted type,
 * operation or count looks the same as 0. Times stay strings and are not parsed here.
 */
@Data
public class AddTenantAuthArg {
	/**
	 * 开锁方式类型
	 */
	private int type;		
	/**
	 * 选择的合同id
	 */
	private String contractInfoId;
	/**
	 * 选择的合同明细id
	 */
	private String contractDetailId;
	/**
	 * 租户id
	 */
	private String customerInfoId;
	/**
	 * 门店id
	 */
	private String storeInfoId;
	/**
	 * 选择的锁列表
	 */
	private List<String> lockInfoIdList;
	
	/**
	 * 选择的开锁方式列表
	 */
	private List<String> openTypeList;
	/**
	 * 授权有效期-开始时间
	 */
	private String startTime;
	/**
	 * 授权有效期-结束时间
	 */
	private String endTime;
	/**
	 * 用户姓名
	 */
	private String name;
	/**
	 * 电话
	 */
	private String phone;
	/**
	 * 卡号
	 */
	private String icCardNo;
	/**
	 * 操作类型
	 */
	private int operation;
	/**
	 * 密码开始时间
	 */
	private String startTimePwd;
	/**
	 * 密码结束时间
	 */
	private String endTimePwd;
	/**
	 * 循环密码的类型
	 */
	private int cycleType;
	/**
	 * 循环密码的某一天
	 */
	private int currentDay;
	/**
	 * 循环开始时间
	 */
	private String cycleStartTime;
	/**
	 * 循环结束时间
	 */
	private String cycleEndTime;
	/**
	 * 密码类型
	 */
	private int pwdType;
	/**
	 * 密码使用次数
	 */	
	private int count;
	/**
	 * 密码
	 */
	private String password;
}
