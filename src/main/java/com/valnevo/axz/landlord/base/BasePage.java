package com.valnevo.axz.landlord.base;

import java.util.List;

import lombok.Data;

/**
 * One page of a paged list (requests send pageNo and pageSize); total counts every row.
 */
@Data
public class BasePage<T> {

    private List<T> list;

    private int total;
}
