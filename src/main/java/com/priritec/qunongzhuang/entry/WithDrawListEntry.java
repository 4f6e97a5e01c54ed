/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.priritec.qunongzhuang.entry;

public class WithDrawListEntry {}
