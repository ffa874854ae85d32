/*
 * Holds the input for a password reset: user and operation types, a contact with its verification
 * code, the new password entered twice, and a landlord ID.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; unset int fields stay zero.
 */
@Data
public class ResetPassArg {
	/**
	 * 用户类型
	 */
	private int userType;
	
	/**
	 * 操作类型
	 */
	private int optType;

	/**
	 * 手机或邮箱
	 */
	private String photoOrEmail;

	/**
	 * 手机或邮箱验证码
	 */
	private String code;

	/**
	 * 密码
	 */
	private String password;

	/**
	 * 确认密码
	 */
	private String checkPassword;
	
	/**
	 * 房东信息ID
	 */
	private String landlordInfoId;

}
