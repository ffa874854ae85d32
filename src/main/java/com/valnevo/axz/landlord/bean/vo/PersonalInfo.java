package com.valnevo.axz.landlord.bean.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PersonalInfo implements Serializable {
  //主键id
  private String id;
  //商家信息id
  private String landlordInfoId;
  //成员角色
  private int userType;
  //品牌名称
  private String brandName;
  //账号
  private String accountNo;
  //邮箱
  private String email;
  //电话
  private String phone;
  //状态
  private int status;
  private int serviceStatus;
  //性别
  private int sex;
  //主体名称
  private String subjectName;
  //姓名
  private String name;
  //职务
  private String post;
  //门店信息名称
  private String storeInfoNames;
  private int operationType;

}
