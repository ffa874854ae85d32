/*
 * Holds one page of meter reading records with paging metadata and summary income and expenditure
 * amounts, each element of list being a ListDTO row. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for both classes.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import java.util.List;

import lombok.Data;

@Data
public class MeterRecordBean {

    private String dayPrice;
    private String dayYield;
    private int endRow;
    private double expenditureAmount;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    private double incomeAmount;
    /**
     * Lombok drops the is prefix for boolean fields, so the accessors here are isFirstPage() and
     * setFirstPage(), and likewise isLastPage() and setLastPage().
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    private List<ListDTO> list;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int navigatePages;
    private List<Integer> navigatepageNums;
    private int nextPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int prePage;
    private int size;
    private int startRow;
    private long total;

    @Data
    public static class ListDTO {

        private String amountDesc;
        private String id;
        private String jdqzt;
        private String jdqztDesc;
        private String lastTelletTime;
        private String priceDesc;
        private double reading;
        private String usedDesc;
    }
}
