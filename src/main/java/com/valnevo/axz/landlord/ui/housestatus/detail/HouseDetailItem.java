/*
 * Plain data holder for one detail row and its nested child entries, with Lombok generating
 * accessors, equality and an all-fields constructor.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HouseDetailItem {
    private int type;
    private String str1;
    private String str2;
    private int str2Color;
    private List<ChildItem> datas;
    private String value;

    /**
     * PhotoAdapter reads only imgUrl from these entries.
     */
    @Data
    @AllArgsConstructor
    public static class ChildItem {
        private int type;
        private String imgUrl;
        private String content;
    }
}
