package com.valnevo.axz.landlord.bean.vo.device;

import java.util.List;

import lombok.Data;

/**
 * One page of the store's lock list.
 */
@Data
public class LockListBean {

    private int total;

    private List<LockInfoBean> list;
}
