package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

/**
 * “续租合同”的入参对象
 */
@Data
public class RenewalContractArg {
	/**
	 * 出租信息详情ID
	 */
	private String houseInfoDetailId;
	
	/**
	 * 合同类型
	 */
	private int type;
	
	/**
	 * 出租房屋地址
	 */
	private String address;
	
	/**
	 * 紧急联系人姓名
	 */
	private String emergencyContact;
	
	/**
	 * 紧急联系人电话
	 */
	private String emergencyContactPhone;
	
	/**
	 * 出租方式
	 */
	private int rentType;
	
	/**
	 *不动产权证号 或 证书号
	 */
	private String propertyRightCertificateNo;
	
	/**
	 * 月租金
	 */
	private String price;
	
	/**
	 * 押金
	 */
	private String deposit;
	
	/**
	 * 合同期限
	 */
	private int contractTerm;
	
	/**
	 * 付款方式
	 */
	private int payType;
	
	/**
	 * 合同开始时间
	 */
	private String startTime;
	
	/**
	 * 合同结束时间
	 */
	private String endTime;
	
	/**
	 * 提前几天
	 */
	private int daysInAdvance;
	
	/**
	 * 电表起始读数
	 */
	private int electricityMeterReading;
	
	/**
	 * 水表起始读数
	 */
	private int waterMeterReading;
	
	/**
	 * 燃气表起始读数
	 */
	private int gasMeterReading;
	
	/**
	 * 其他约定
	 */
	private String supplementaryProvisions;
	
	/**
	 * 电费
	 */
	private String electricityPrice;
	
	/**
	 * 水费
	 */
	private String waterPrice;
	
	/**
	 * 燃气费
	 */
	private String gasPrice;
	
	/**
	 * 电价ID
	 */
	private String electricityMeterPriceId;
	
	/**
	 * 水价ID
	 */
	private String waterMeterPriceId;
	
	/**
	 * 其他押金
	 */
	private String otherDeposit;
	
	/**
	 * 其他押金说明
	 */
	private String otherDepositExplain;
	
	/**
	 * 备注
	 */
	private String notes;
	
	/**
	 * 交割单上传种类
	 */
	private int handoverListType = 1;
	
	/**
	 * 交割单上传地址
	 */
	private String handoverListUrl;
	
	/**
	 * 发票或收据类型
	 */
	private int receiptType = 1;
	
	/**
	 * 发票或收据地址
	 */
	private String receiptUrl;
	
	/**
	 * 合同编号
	 */
	private String code;
	
	/**
	 * 签名地址
	 */
	private String signUrl;

}
