/*
 * Carries two chart data arrays with their x-axis labels, plus vacant, signed and relet room
 * counts as strings.
 */
package com.valnevo.axz.landlord.bean.vo.work;

import lombok.Data;

@Data
public class IncomeAndExpenditureVo {
    private String[] data1; //图表数据1
    private String[] data2; //图表数据2
    private String[] xaxisData; //横轴数据

    private String vacantRoomCount; //空置房屋
    private String signRoomCount; //已签约房屋
    private String reletRoomCount; //续租房屋
}
