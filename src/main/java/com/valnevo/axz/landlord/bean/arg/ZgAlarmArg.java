/*
 * Holds one lock alarm; Lombok adds accessors, toString and a four-argument constructor taking the
 * fields in declared order.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@AllArgsConstructor
@ToString
public class ZgAlarmArg {
    private String alarmTime;
    private int alarmType;
    private String lastOpenTime;
    private String lockerId;
}
