/*
 * Three string properties with Lombok-generated accessors, such as getContractUrl for ContractUrl.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class ContractInfoShowVo {
    private String ContractUrl;
    private String ContractTime;
    private String ContractApplicant;
}
