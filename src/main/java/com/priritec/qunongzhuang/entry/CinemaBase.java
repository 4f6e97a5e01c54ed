package com.priritec.qunongzhuang.entry;

/**
 * 影院最基本要用到的属性
*/
public class CinemaBase {
	/**
	 * No accessors exist, so only reflection can set or read these.
	 */
	private String name;// 名称
	private String place;// 地点
	private float score;// 评分
	private String Preferential;// 优惠说明
	private boolean isSeatSelect;// 是否有在线选座
	private boolean isSeatSelectPreferential;// 是否是选座优惠价
	private boolean isTuangou;// 是否是团购

	private float lowstprice;// 最低价格
	
	
	
}
