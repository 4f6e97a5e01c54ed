package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * Home page data: ads and the characteristic and objective buttons.
 */
public class IndexEntry {
	private ArrayList<Advs> advs;
	private ArrayList<Characteristic> characteristic;
	private ArrayList<Objective> objective;

	public ArrayList<Advs> getAdvs() {
		return advs;
	}

	public ArrayList<Characteristic> getCharacteristic() {
		return characteristic;
	}

	public ArrayList<Objective> getObjective() {
		return objective;
	}

	/** One ad: its picture and the page it opens. */
	public static class Advs {
		private String img;
		private String url;

		public String getImg() {
			return img;
		}

		public String getUrl() {
			return url;
		}
	}

	public static class Characteristic {
		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}

	/** An objective button carries the same id and name as a characteristic one. */
	public static class Objective extends Characteristic {
	}
}
