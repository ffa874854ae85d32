/*
 * Lombok bean pairing income and expenditure totals, held as strings, with a BasePage of T.
 */
package com.valnevo.axz.landlord.bean.vo.makenote;

import com.valnevo.axz.landlord.base.BasePage;

import lombok.Data;

@Data
public class MakeNoteBaseVo<T> {

    private String incomeAmount;

    private String expenditureAmount;

    private BasePage<T> rememberBillPages;
}
