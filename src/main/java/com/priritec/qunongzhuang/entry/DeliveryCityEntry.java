package com.priritec.qunongzhuang.entry;

/**
 * One region of the bundled delivery region list: region_level "2" province, "3" city, "4"
 * district; pid is the parent region's id.
 */
public class DeliveryCityEntry {
	private String id;
	private String pid;
	private String name;
	private String region_level;

	public String getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public String getName() {
		return name;
	}

	public String getRegion_level() {
		return region_level;
	}
}
