/*
 * Stand-in for SmartRefreshLayout 1.x's refresh layout interface (1.x is not served).
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Only the two finishing calls are declared. The library's RefreshLayout declares many more.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
