package com.priritec.qunongzhuang.entry;

/**
 * One row of the bundled city list. A row with id "0" and a non-zero pid is a city; a row with a
 * non-zero id is an area of the city cityid.
 */
public class City {
	private String id;
	private String pid;
	private String cityid;
	private String cityname;
	private String name;

	public String getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public String getCityid() {
		return cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public String getName() {
		return name;
	}
}
