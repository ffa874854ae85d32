/*
 * Stand-in for SmartRefreshLayout v1's RefreshLayout interface: what a refresh or load-more
 * listener may call on the layout that started it (the SmartRefreshLayout stand-in implements it).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
