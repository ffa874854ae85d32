package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

/**
 * sendPassword is an int, so an omitted value reads as 0.
 */
@Data
public class CleaningRepairArg {
	/**房屋明细id**/
	private String houseInfoDetailId;
	/**类型**/
	private int type;
	/**是否发送密码**/
	private int sendPassword;
	/**人员姓名**/
	private String name;
	/**手机号**/
	private String phone;
	/**开始时间**/
	private String startTime;
	/**结束时间**/
	private String endTime;
	/**备注**/
	private String remark;
}
