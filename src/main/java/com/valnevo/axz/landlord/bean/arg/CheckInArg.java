package com.valnevo.axz.landlord.bean.arg;

import java.util.List;

import lombok.Data;

/**
 * Check-in arguments. authType and operationType are strings, while operation and pwdType are ints
 * that read as 0 when omitted.
 */
@Data
public class CheckInArg {
	/**合同id**/
	private String id;
	/**关联的详单**/
	private String houseInfoDetailId;
	/**操作类型**/
	private String operationType;
	/**脸部识别图片**/
	private String faceUrl;
	/**开门权限的类型**/
	private String authType;
	/**开锁方式列表**/
	private List<String> openTypeList;
	/**锁id列表**/
	private List<String> lockInfoIdList;
	/**卡号**/
	private String icCardNo;
	/**操作类型**/
	private int operation;
	/**密码开始时间**/
	private String startTimePwd;
	/**密码结束时间**/
	private String endTimePwd;
	/**密码类型**/
	private int pwdType;
	/**密码**/
	private String password;
}
