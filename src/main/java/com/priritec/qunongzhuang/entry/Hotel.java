/*
 * Extends AllGroup with four private boolean flags and declares no methods.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 酒店实体类,继承了所有团购实体类
 */
public class Hotel extends AllGroup {

	// 是否有团，是否有房，是否有订
	private boolean isTuangou;
	private boolean isYouFang;
	private boolean isDing;

	// 是否是优惠
	private boolean preferential;
}
