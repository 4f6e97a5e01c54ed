/*
 * Holds the reply to an image upload: an error code, a message, and three image paths. The URL
 * getters build full addresses from those paths using ApiUrls.BASE_URL.
 */
package com.priritec.qunongzhuang.entry;

import unnamed.ApiUrls;

public class UploadImageResult {
	
	/** The image URLs are stored as paths; the getters prepend the site host. */
	private String big_url ;
	/**
	 * An int code stored as given. Nothing here reads it or changes any URL based on it.
	 */
	private int error ;
	private String middle_url ;
	private String msg ;
	private String small_url ;
	public String getBig_url(){
		// If big_url was never set, Java concatenation turns null into the text "null", giving
		// BASE_URL followed by "null".
		return ApiUrls.BASE_URL +this.big_url;
	}
	public int getError(){
		return this.error;
	}
	public String getMiddle_url(){
		return ApiUrls.BASE_URL + this.middle_url;
	}
	public String getMsg(){
		return this.msg;
	}
	public String getSmall_url(){
		return ApiUrls.BASE_URL + this.small_url;
	}
	public void setBig_url(String big_url){
		// Expects a path without the host. Passing getBig_url()'s result back in would add
		// BASE_URL twice, for example BASE_URL + BASE_URL + "/a.jpg".
		this.big_url = big_url;
	}
	public void setError(int error){
		this.error = error;
	}
	public void setMiddle_url(String middle_url){
		this.middle_url = middle_url;
	}
	public void setMsg(String msg){
		this.msg = msg;
	}
	public void setSmall_url(String small_url){
		this.small_url = small_url;
	}
}
