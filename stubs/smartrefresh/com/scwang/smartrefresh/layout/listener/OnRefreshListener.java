/*
 * Stand-in for SmartRefreshLayout v1's OnRefreshListener; the v1 SmartRefreshLayout stand-in
 * calls it when the v2 kernel starts a refresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
