package com.priritec.qunongzhuangseller.entry;

import java.util.ArrayList;

/**
 * Reply of the kuaidi100 query: status ("201" = nothing found) and the tracking steps.
 */
public class ExpressEntry {
	private String status;
	private ArrayList<Data> data;

	public String getStatus() {
		return status;
	}

	public ArrayList<Data> getData() {
		return data;
	}

	/** One tracking step: when and what. */
	public static class Data {
		private String time;
		private String context;

		public String getTime() {
			return time;
		}

		public String getContext() {
			return context;
		}
	}
}
