package com.priritec.qunongzhuang.myenum;

/**
 * Which group-buy orders a list tab shows: all, unpaid, or paid (pay_status 1 / 2).
 */
public enum OrderListType {
    All,
    UN_PAY,
    UN_CONSUME
}
