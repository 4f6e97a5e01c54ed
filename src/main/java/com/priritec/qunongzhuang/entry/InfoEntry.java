/*
 * Holds one page of system messages as read from a reply: the messages in order and the paging
 * block that tells how many pages there are.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * One page of system messages.
 */
public class InfoEntry {
	private ArrayList<Sys_msgsEntity> sys_msgs;
	private Page page;

	public ArrayList<Sys_msgsEntity> getSys_msgs() {
		return sys_msgs;
	}

	public Page getPage() {
		return page;
	}

	public static class Sys_msgsEntity {
		private String title;
		private String content;
		/**
		 * Creation time is kept as the text sent, with no date parsing.
		 */
		private String create_time;
		private String link;

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}

		public String getCreate_time() {
			return create_time;
		}

		public String getLink() {
			return link;
		}
	}
}
