/*
 * Holds three string lists, with accessors generated by Lombok's @Data.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import java.util.List;

import lombok.Data;

@Data
public class MeterEchartsRecordBean {

    private List<String> data1;
    private List<String> data2;
    private List<String> xaxisData;
}
