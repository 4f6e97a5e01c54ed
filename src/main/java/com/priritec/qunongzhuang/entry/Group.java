/*
 * Pairs an initial string with a list of College objects. setColleges stores the given list
 * itself, and its parameter is named citys.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

public class Group {

    private String initial;
    private ArrayList<College> colleges;

    public ArrayList<College> getColleges() {
        return colleges;
    }

    public String getInitial() {
        return initial;
    }

    public void setColleges(ArrayList<College> citys) {
        this.colleges = citys;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

}
