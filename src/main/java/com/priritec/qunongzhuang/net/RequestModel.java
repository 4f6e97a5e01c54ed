/*
 * Names the three modes a data request can run in: first load, refresh, or loading more.
 */
package com.priritec.qunongzhuang.net;

public enum RequestModel {
    /**
     * 加载首次数据
     */
    REQUEST_LOADFIRST,

    /**
     * 加载刷新数据
     */
    REQUEST_REFRESH,

    /**
     * 加载更多数据
     */
    REQUEST_LOADMORE
}
