package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

public class MovieGroupEntry {

	/**
	 * Package-private, so classes in this package can set these directly, bypassing the setters.
	 * movies stays null until set.
	 */
	String groupname;
	ArrayList<MovieEntry> movies;

	/**
	 * @return the groupname
	 */
	public String getGroupname() {
		return groupname;
	}

	/**
	 * @return the movies
	 */
	public ArrayList<MovieEntry> getMovies() {
		return movies;
	}

	/**
	 * @param groupname
	 *            the groupname to set
	 */
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	/**
	 * @param movies
	 *            the movies to set
	 */
	public void setMovies(ArrayList<MovieEntry> movies) {
		this.movies = movies;
	}

}
