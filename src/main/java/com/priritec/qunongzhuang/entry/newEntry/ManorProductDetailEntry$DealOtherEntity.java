package com.priritec.qunongzhuang.entry.newEntry;

/**
 * Another deal of the same store. No caller reads its fields.
 */
public class ManorProductDetailEntry$DealOtherEntity {
}
