package com.priritec.qunongzhuang.entry;

/**
 * A deal of a MerchantTwo. No caller reads its fields.
 */
public class MerchantTwoGroupon {
}
