package com.valnevo.axz.landlord.utils;

/**
 * Colours of a contract's bill statuses: the same codes and colours as BillStatusUtils.
 */
public class ContractBillStatusUtils extends BillStatusUtils {
}
