/*
 * Pairs an initial and a group name with a list of SingleCity entries. The setter stores the given
 * list itself, and the getter returns it, or null until it is set.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

public class GroupCitys {

    private String initial;
    private String groupname;
    private ArrayList<SingleCity> citys;

    public ArrayList<SingleCity> getCitys() {
        return citys;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getInitial() {
        return initial;
    }

    public void setCitys(ArrayList<SingleCity> citys) {
        this.citys = citys;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

}
