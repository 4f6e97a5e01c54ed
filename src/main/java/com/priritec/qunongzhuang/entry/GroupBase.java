package com.priritec.qunongzhuang.entry;

/**
 * Base of a deal list item (AllGroup, deal_other of a deal). No caller reads its fields.
 */
public class GroupBase {
}
