/*
 * Stand-in for SmartRefreshLayout v1's OnLoadMoreListener; the v1 SmartRefreshLayout stand-in
 * calls it when the v2 kernel starts loading more.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
