/*
 * Holds one lock-open record; Lombok's constructor takes all six fields in declared order, so
 * reordering them breaks callers.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@AllArgsConstructor
@ToString
public class ZgOpenRecordInfoArg {
    private String lockerId;
    private int opStatus;
    private String lockerUserId;
    private int openMode;
    private int openTime;
    private int electricity;
}
