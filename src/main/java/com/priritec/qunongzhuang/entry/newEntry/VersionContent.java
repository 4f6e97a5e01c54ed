/*
 * Wraps one list of string-to-string maps, stored and returned exactly as given.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import java.util.HashMap;
import java.util.List;

public class VersionContent {
	private List<HashMap<String, String>> cont;

	public List<HashMap<String, String>> getCont() {
		return cont;
	}

	public void setCont(List<HashMap<String, String>> cont) {
		this.cont = cont;
	}

}
