package com.priritec.qunongzhuang.entry;

/**
 * A movie of a MovieGroupEntry. No caller reads its fields.
 */
public class MovieEntry {
}
