/*
 * Carries a note request: header fields plus a list of bill entries, with Lombok generating
 * accessors for both classes.
 */
package com.valnevo.axz.landlord.bean.arg;

import java.util.List;

import lombok.Data;

@Data
public class MakeNoteArg {
    private int type;
    private String id;
    private String storeInfoId;
    private List<RememberBillVo> rememberBillList;


    @Data
    public static class RememberBillVo {
        private int type;
        private int payWay;
        private String houseInfoDetailId;
        private String remark;
        /**
         * Kept as text, and nothing here parses or checks it.
         */
        private String payAmount;
        private String payTime;
        private int project;
    }
}
