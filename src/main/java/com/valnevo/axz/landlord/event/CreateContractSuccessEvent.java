package com.valnevo.axz.landlord.event;

/**
 * Describe: 签合同成功
 */
public class CreateContractSuccessEvent {
}
