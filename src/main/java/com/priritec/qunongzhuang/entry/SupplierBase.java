package com.priritec.qunongzhuang.entry;

/**
 * A supplier location of a deal. No caller reads its fields.
 */
public class SupplierBase {
}
