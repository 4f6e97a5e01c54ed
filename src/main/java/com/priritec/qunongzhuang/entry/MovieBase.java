/*
 * Plain holder for a movie's name, float score and image address.
 */
package com.priritec.qunongzhuang.entry;

public class MovieBase {
    private String movieName;
    private float score;
    private String imageurl;
 
}
